/* Stand-in for PictureSelector 2.x (com.luck.picture.lib), the photo picker: it picks the image file named by system property rentcar.picker.image. */
package com.luck.picture.lib.tools;

import android.content.Context;
import android.widget.Toast;

public class ToastManage {
    public static void s(Context context, String s) {
        Toast.makeText(context.getApplicationContext(), s, Toast.LENGTH_SHORT).show();
    }
}
