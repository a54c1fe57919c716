/*
 * Camera state is shared between the lifecycle and the surface callbacks: onResume and a granted
 * permission both call openCamera, which does nothing while a camera is open, and surfaceCreated
 * attaches the preview to a camera opened before the surface existed. onPause releases any open
 * camera, so it is reopened on each return. The frame path and the album path both end in found,
 * which ignores null, closes the camera, sets the result and finishes.
 */
package com.telredex.linker.google.zxing.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.telredex.linker.art.base.BaseActivity;
import com.telredex.linker.art.mvp.BasePresenter;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.databinding.ActivityScannerBinding;
import com.telredex.linker.utils.UIUtils;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * Scans a QR code with the camera (the preview runs on scanner_view under the viewfinder; each
 * frame is decoded with ZXing) or from a picture of the album, and hands its text back to the
 * caller (started for AppConst.REQUEST_CODE_SCAN) as the extra RESULT.
 */
public class ScannerActivity extends BaseActivity<ActivityScannerBinding, BasePresenter>
        implements Camera.PreviewCallback, SurfaceHolder.Callback {

    public static final String RESULT = "result";
    /**
     * Request code of the album picker; onActivityResult ignores any other result.
     */
    private static final int REQUEST_ALBUM = 2;

    /** The open camera, null while paused or when the device has none. */
    public Camera camera;
    /**
     * Torch state as last asked for; closeCamera and a failed switch reset it to off.
     */
    private boolean torch;
    /**
     * The preview surface once created, null after it is destroyed; openCamera attaches it only
     * when set.
     */
    private SurfaceHolder surface;

    @Override
    protected BasePresenter getPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void initAny() {
        vb.toolbar.scannerToolbarTitle.setText("扫一扫");
        vb.toolbar.scannerToolbarBack.setOnClickListener(v -> finish());
        vb.scannerView.getHolder().addCallback(this);
        vb.ivLeft.setOnClickListener(v -> switchTorch());
        vb.ivRight.setOnClickListener(v -> startActivityForResult(
                Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), "选择二维码图片"), REQUEST_ALBUM));
        // Without the grant the camera stays closed; onRequestPermissionsResult opens it once
        // granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, AppConst.REQUEST_CODE_SCAN);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        closeCamera();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is cancelled, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            vb.tv.setText("没有相机权限，可从相册选择二维码图片");
        }
    }

    private void openCamera() {
        // Opens at most one camera: returns at once while one is open or the permission is
        // missing.
        if (camera != null || ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            camera = Camera.open();
            // Camera.open returns null when the device has no back-facing camera.
            if (camera == null) return;
            // Rotates only what is shown by 90 degrees; frames given to onPreviewFrame keep the
            // sensor orientation.
            camera.setDisplayOrientation(90);
            // Skipped before the surface exists; surfaceCreated attaches it later.
            if (surface != null) camera.setPreviewDisplay(surface);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            // Releases a half-opened camera so the next openCamera can start over.
            closeCamera();
            vb.tv.setText("相机打开失败，可从相册选择二维码图片");
        }
    }

    private void closeCamera() {
        if (camera == null) return;
        // Removing the callback first stops frames from reaching onPreviewFrame during release.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
        torch = false;
    }

    private void switchTorch() {
        if (camera == null) return;
        try {
            Camera.Parameters p = camera.getParameters();
            // Flipped before the call; a RuntimeException, as from a camera without torch mode,
            // sets it back off.
            torch = !torch;
            p.setFlashMode(torch ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(p);
        } catch (RuntimeException e) {
            torch = false;
            UIUtils.showToast("无法打开闪光灯");
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surface = holder;
        try {
            // setPreviewDisplay may throw; the surface is still kept so a later openCamera can use
            // it.
            if (camera != null) camera.setPreviewDisplay(holder);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        surface = null;
    }

    /** A preview frame (NV21): its luminance plane is decoded; the first code read ends the scan. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 starts with width*height luminance bytes, so a 1280x720 frame needs at least
        // 921600; shorter data is skipped.
        if (data == null || size == null || data.length < size.width * size.height) return;
        // The crop covers the whole frame; a failed decode gives null, found does nothing and the
        // next frame is tried.
        found(decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false), false));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_ALBUM || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        Bitmap bitmap = null;
        // An unreadable URI or stream leaves bitmap null, which falls through to the toast below.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception ignored) {
        }
        String text = null;
        if (bitmap != null) {
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            LuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            // A saved code is often the picture itself; a photo holding one is searched for it.
            text = decode(source, true);
            if (text == null) text = decode(source, false);
        }
        // On failure the toast shows and found(null) returns, so the scanner stays open.
        if (text == null) UIUtils.showToast("未识别到二维码");
        found(text);
    }

    private void found(String text) {
        // isFinishing stops a second hit, such as a frame arriving before finish completes, from
        // setting the result again.
        if (text == null || isFinishing()) return;
        closeCamera();
        setResult(RESULT_OK, new Intent().putExtra(RESULT, text));
        finish();
    }

    /** ZXing's thorough search; [pure]: the picture is only the code. */
    private static String decode(LuminanceSource source, boolean pure) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        if (pure) hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        try {
            // HybridBinarizer turns luminance into black and white; any decode failure, whether no
            // code, a bad checksum or a bad format, returns null.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
