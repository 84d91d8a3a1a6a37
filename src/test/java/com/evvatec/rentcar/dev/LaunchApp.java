/*
 * Runs as a single Robolectric test on a 360×640 dp xhdpi screen with native graphics; main()
 * starts it through JUnitCore and turns its result into exit code 0 or 1. The activity to start
 * comes from system property launch.activity, with WelComeActivity as the default, and the image
 * path comes from launch.screenshot. The server's address is handed over in system property
 * rentcar.api.
 */
package com.evvatec.rentcar.dev;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvatec.rentcar.server.StandInServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** Start command: stand-in server on 127.0.0.1, the app pointed at it, the launcher started; prints the screen's texts and writes launch.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        StandInServer server = new StandInServer();
        // Set before the activity is built, so a read of rentcar.api during start-up finds the
        // server.
        System.setProperty("rentcar.api", server.start());
        Class<?> cls = Class.forName(System.getProperty("launch.activity", "com.evvatec.rentcar.mvp.ui.activity.WelComeActivity"));
        @SuppressWarnings("unchecked")
        Activity a = Robolectric.buildActivity((Class<Activity>) cls).setup().get();
        // Runs work posted to the main looper during start-up, so posted views and dialogs exist
        // before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + cls.getName() + " against " + server.url());
        View root = a.getWindow().getDecorView();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        print(root);
        if (d != null && d.isShowing()) {
            print(d.getWindow().getDecorView());
        }
        // At xhdpi (density 2), a 360×640 dp window gives a bitmap of about 720×1280 pixels.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        root.draw(c);
        if (d != null && d.isShowing()) {
            View dv = d.getWindow().getDecorView();
            // The dialog is drawn centred over the screen by shifting the canvas by half the size
            // difference: a 600-pixel-wide dialog on a 720-pixel screen shifts 60 pixels right.
            c.translate((root.getWidth() - dv.getWidth()) / 2f, (root.getHeight() - dv.getHeight()) / 2f);
            dv.draw(c);
        }
        File png = new File(System.getProperty("launch.screenshot", "launch.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        server.stop();
    }

    /**
     * Walks the tree depth first; a view that is not VISIBLE ends the walk for its whole subtree,
     * and empty texts are not printed.
     */
    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    public static void main(String[] args) {
        // Makes Robolectric instrument the Android jar itself instead of using pre-instrumented
        // jars, and is set before runClasses so the runner sees it.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.exit(JUnitCore.runClasses(LaunchApp.class).wasSuccessful() ? 0 : 1);
    }
}
