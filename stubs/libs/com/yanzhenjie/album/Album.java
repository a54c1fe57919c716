// Stand-in for Album 1.x (com.yanzhenjie.album), not served by any registry here: the gallery is a
// host, so startAlbum asks the system picker for images and parseResult gives their file paths.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

public class Album {
    private static Context appContext;

    public static void startAlbum(Activity activity, int requestCode, int limitCount, int toolbarColor, int statusBarColor) {
        appContext = activity.getApplicationContext();
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limitCount > 1), requestCode);
    }

    public static ArrayList<String> parseResult(Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        if (data == null) return paths;
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        if (clip == null && data.getData() != null) uris.add(data.getData());
        for (Uri u : uris) {
            String p = path(u);
            if (p != null) paths.add(p);
        }
        return paths;
    }

    /** file: uris give their path; content: uris their _data column. */
    private static String path(Uri u) {
        if (ContentResolver.SCHEME_CONTENT.equals(u.getScheme()) && appContext != null) {
            try (Cursor c = appContext.getContentResolver().query(u, new String[]{"_data"}, null, null, null)) {
                if (c != null && c.moveToFirst() && c.getColumnIndex("_data") >= 0) return c.getString(c.getColumnIndex("_data"));
            } catch (Exception e) {
                return null;
            }
            return null;
        }
        return u.getPath();
    }
}
