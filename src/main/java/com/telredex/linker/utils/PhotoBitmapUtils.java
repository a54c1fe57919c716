/*
 * Names new camera photos by timestamp and turns a saved JPEG upright. getPhotoUri and
 * getPhotoFileName both take their name from photoName. The first creates a MediaStore entry; the
 * second only builds a path in app-specific storage. amendRotatePhoto reads the EXIF orientation.
 * Only for 90, 180 or 270 does it decode, rotate and rewrite the file at the same path.
 */
package com.telredex.linker.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Where the camera writes a photo, and turning a saved photo upright.
 */
public class PhotoBitmapUtils {
    private static String photoName() {
        // The fixed locale keeps the date digits ASCII whatever the device language is.
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg";
    }

    /** A new photo entry in the media store for the camera to fill. */
    public static Uri getPhotoUri(Context context) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, photoName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // insert can return null when the provider refuses the row, and that null goes straight
        // back to the caller.
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** A new file path in the app's picture folder. */
    public static String getPhotoFileName(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, so internal app
        // storage is used instead.
        if (dir == null) dir = context.getFilesDir();
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, photoName()).getAbsolutePath();
    }

    /** Rotates the photo at path by its EXIF orientation and saves it in place; returns path. */
    public static String amendRotatePhoto(String path, Context context) {
        int degree = 0;
        try {
            // A missing tag reads as ORIENTATION_NORMAL, and an unreadable file lands in the
            // catch. Either way degree stays 0 and the file is left untouched.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) degree = 90;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) degree = 180;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) degree = 270;
        } catch (Exception e) {
            LogJ.w(e.toString());
        }
        if (degree == 0) return path;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // decodeFile gives null for data it can't decode, and the path is then returned unchanged.
        if (bitmap == null) return path;
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // A 90 or 270 degree turn swaps the sides, so 4000x3000 becomes 3000x4000. The filter flag
        // smooths the resampled pixels.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // Overwrites the original at the same path at JPEG quality 90. A write error is only
        // logged, and the path is still returned.
        try (FileOutputStream out = new FileOutputStream(path)) {
            rotated.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            LogJ.w(e.toString());
        }
        return path;
    }
}
