// Stand-in for EasyPhotos (com.huantansheng.easyphotos), not served by any registry here: the camera and
// the gallery are hosts, so this activity hands over to the system's camera (or picker) and returns
// the picture(s) under "keyOfEasyPhotosResult" as the library does.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.utils.file.FileUtils;

import java.io.File;
import java.util.ArrayList;

public class EasyPhotosActivity extends Activity {
    public static final String EXTRA_CAMERA = "camera", EXTRA_COUNT = "count", EXTRA_AUTHORITY = "authority";
    private File photoFile;
    private Uri photoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent i = getIntent();
        if (i.getBooleanExtra(EXTRA_CAMERA, false)) {
            File dir = getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getCacheDir();
            photoFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            try {
                photoUri = FileProvider.getUriForFile(this, i.getStringExtra(EXTRA_AUTHORITY), photoFile);
            } catch (Exception e) {
                photoUri = Uri.fromFile(photoFile);
            }
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), 1);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, i.getIntExtra(EXTRA_COUNT, 1) > 1), 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Photo> photos = new ArrayList<>();
        if (resultCode == RESULT_OK && requestCode == 1 && photoFile.length() > 0) {
            photos.add(new Photo(photoFile.getName(), photoUri, photoFile.getPath()));
        } else if (resultCode == RESULT_OK && requestCode == 2 && data != null) {
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            for (int k = 0; clip != null && k < clip.getItemCount(); k++) uris.add(clip.getItemAt(k).getUri());
            if (clip == null && data.getData() != null) uris.add(data.getData());
            int count = getIntent().getIntExtra(EXTRA_COUNT, 1);
            for (Uri u : uris) {
                String path = FileUtils.getPath(this, u);
                // Items past EXTRA_COUNT or without a resolvable file path are dropped; EasyPhotos
                // instead caps the count in its own album screen.
                if (path != null && photos.size() < count) photos.add(new Photo(new File(path).getName(), u, path));
            }
        }
        if (photos.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            // The original flag is always false here, whereas EasyPhotos reports whether the user
            // chose original photos.
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos)
                    .putExtra("keyOfEasyPhotosResultSelectedOriginal", false));
        }
        finish();
    }
}
