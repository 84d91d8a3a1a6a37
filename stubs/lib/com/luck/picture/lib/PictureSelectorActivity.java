/* Stand-in for PictureSelector 2.x (com.luck.picture.lib), the photo picker: it picks the image file named by system property rentcar.picker.image. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;

// The picker screen: the earlier selection plus the image, while there is room; nothing chosen = cancelled.
public class PictureSelectorActivity extends Activity {
    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        String path = System.getProperty("rentcar.picker.image");
        if (path == null || !new File(path).isFile()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<LocalMedia> chosen = in.getBooleanExtra("single", false)
                ? new ArrayList<>() : (ArrayList<LocalMedia>) in.getSerializableExtra("selection");
        if (chosen.size() < in.getIntExtra("max", 9)) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            if (in.getBooleanExtra("compress", false)) {
                media.setCompressPath(path);
                media.setCompressed(true);
            }
            chosen.add(media);
        }
        setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, chosen));
        finish();
    }
}
