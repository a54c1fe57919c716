/*
 * Draws the window's decor view into an off-screen bitmap. It then writes that bitmap as a JPEG
 * into a newly inserted MediaStore image entry.
 */
package com.telredex.linker.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.OutputStream;

/**
 * Saves what an activity shows to the photo gallery.
 */
public class ScreenShotUtils {
    public static void shotScreen2(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // Before the first layout the decor view has zero size, and createBitmap would throw. In
        // that case nothing is saved.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "screenshot_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // insert can return null when the row is refused, which leaves no stream to write to.
        if (uri == null) return;
        // try-with-resources closes the stream. Compression or IO errors are only logged.
        try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (Exception e) {
            LogJ.w(e.toString());
        }
    }
}
