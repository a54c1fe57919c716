/*
 * Starts the camera to capture a photo into a Uri made beforehand, and returns that Uri only when
 * the capture succeeds. createIntent keeps the Uri in a field that parseResult reads later, so one
 * instance tracks one capture at a time.
 */
package com.telredex.linker.functional.takePhoto

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

import androidx.activity.result.contract.ActivityResultContract

import com.telredex.linker.utils.LogJ
import com.telredex.linker.utils.PhotoBitmapUtils

class TakePhotoContract: ActivityResultContract<Unit, Uri?>() {

    private var uri: Uri? = null
    override fun createIntent(context: Context, input: Unit): Intent {
        uri = PhotoBitmapUtils.getPhotoUri (context)
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        LogJ.d(TAG, "Take photo, resultCode: $resultCode, uri: $uri")
        // A cancelled or failed capture gives null, even though the Uri was already created.
        return if (resultCode == Activity.RESULT_OK) uri else null
    }

    companion object {
        private const val TAG = "TakePhotoContract"
    }
}
