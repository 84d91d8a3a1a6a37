/*
 * Shrinks an image so neither side exceeds 1280 px, using a power-of-two sample size. The result
 * is re-encoded as JPEG at quality 80 into a temp file in the app cache, and that file is
 * returned. If decoding or writing fails, the original file is returned instead.
 */
package com.evvatec.rentcar.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PicUtils {

    public static File zipImage(String path) {
        File file = new File(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // For example, with a 4000x3000 image: 4000/1 and 4000/2 both exceed 1280, but 4000/4 =
        // 1000 and 3000/4 = 750 do not, so sample ends at 4.
        while (options.outWidth / sample > 1280 || options.outHeight / sample > 1280) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return file;
        }
        try {
            File out = File.createTempFile("zip", ".jpg", Utils.getApp().getCacheDir());
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            }
            return out;
        } catch (IOException e) {
            return file;
        } finally {
            bitmap.recycle();
        }
    }
}
