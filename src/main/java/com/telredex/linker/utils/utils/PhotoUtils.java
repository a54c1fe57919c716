/*
 * Camera and album helpers that produce a finished photo file and then upload it. Pictures come
 * from the system picker, from the camera writing to a caller-given file or URI, or from an
 * EasyPhotos camera. The createPhoto variants take a path or a Bitmap, shrink it when it is over
 * LinkerHelper.PIC_SIZE megabytes, rotate it by its EXIF angle, optionally add a watermark, and
 * write it to a timestamp-named file. upLoadFile compresses that file with Luban and posts it to
 * the enclosure endpoint, which hands the server's file name and path back through
 * activity.getUploadFileInfo together with the caller's requestCode.
 */
package com.telredex.linker.utils.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.huantansheng.easyphotos.EasyPhotos;
import com.rxjava.rxlife.RxLife;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.functional.common.FileDBean;
import com.telredex.linker.rxhttpCusAbout.error.ErrorInfo;
import com.telredex.linker.rxhttpCusAbout.error.OnError;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.BitmapUtils;
import com.telredex.linker.utils.CreateTimeUtils;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.LinkerHelper;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.MyPermissionHelper;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.Tip;
import com.telredex.linker.utils.UIUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rxhttp.RxHttp;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 拍照或者选择相册的工具类
 */
public class PhotoUtils {

    /**
     * 打开系统相册
     */
    public static void openAlbum(BaseActivity activity, int openAlbumRequestCode) {
        // Opens the picker for images from external media; the chosen image comes back in the
        // activity's onActivityResult under openAlbumRequestCode.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/images"), "image/*");
        activity.startActivityForResult(intent, openAlbumRequestCode);
    }

    /**
     * 打开相机，然后请求onActivityResult回调,拍照的图片就保存到path路径下
     */
    public static void takePhotos(Activity activity, String path, int takePhotoRequestCode) {
        // The activity must be a FragmentActivity: this cast runs before the try block, so a
        // ClassCastException reaches the caller instead of producing the toast.
        MyPermissionHelper.checkCameraPermission((FragmentActivity) activity);
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(path);
            // Creates an empty file at path first, so that the file URI handed to the camera names
            // an existing file; if creation fails, the error is only printed and the intent is
            // still sent.
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // 指定存储路径，这样就可以保存原图了
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            // Because EXTRA_OUTPUT is set, the camera writes the full-size picture to path, and
            // the caller reads it from there once takePhotoRequestCode comes back.
            activity.startActivityForResult(intent, takePhotoRequestCode);
        } catch (Exception e) {
            UIUtils.showToast("请打开相机权限");
            e.printStackTrace();
        }
    }

    /**
     * Same flow as takePhotos, except that the caller supplies the output URI and this method
     * creates no file.
     */
    public static void takePhotos2(Activity activity, Uri uri, int takePhotoRequestCode) {
        MyPermissionHelper.checkCameraPermission((FragmentActivity) activity);
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 指定存储路径，这样就可以保存原图了
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            activity.startActivityForResult(intent, takePhotoRequestCode);
        } catch (Exception e) {
            UIUtils.showToast("请打开相机权限");
            e.printStackTrace();
        }
    }

    /**
     * Starts the EasyPhotos camera with the application's FileProvider authority, so the result
     * arrives in EasyPhotos' own format under takePhotoRequestCode. The false flag is passed
     * through to createCamera unchanged.
     */
    public static void takePhotos2(Activity activity, int takePhotoRequestCode) {
        MyPermissionHelper.checkCameraPermission((FragmentActivity) activity);

        EasyPhotos.createCamera(activity, false)
                .setFileProviderAuthority(LinkerApplication.getInstance().getProviderName())
                .start(takePhotoRequestCode);
    }

    /**
     * 对图片进行旋转处理，以及添加水印
     */
    public static File createPhoto(Activity activity, String data, int isWaterMark, String address) {
        // Returns null for a null or empty path. It also returns null when any later step throws,
        // because the outer catch leaves file unset.
        if (TextUtils.isEmpty(data)) return null;
        File file = null;
        // Reads the EXIF angle from the file before decoding, because BitmapFactory ignores
        // orientation. If decodeFile returns null, getByteCount throws on the next line and the
        // method returns null.
        int bitmapDegree = getBitmapDegree(data);
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(data); //解析图片
            LogUtils.e("压缩前图片的大小" + (bitmap.getByteCount() / 1024f / 1024f) + "M宽度为" + bitmap.getWidth() + "高度为" + bitmap.getHeight());
            // Shrinks each side by 1/sqrt(sizeInMB / PIC_SIZE), so the byte count falls by that
            // ratio. For example, if the ratio comes to 4, scale is 2, each side is halved and the
            // byte count is quartered. 4000x3000 ARGB_8888 gives 48,000,000 bytes, which is 45 MB
            // after the two integer divisions.
            if (bitmap.getByteCount() / 1024 / 1024 > LinkerHelper.PIC_SIZE) { //单位是m，超过PIC_SIZE开始压缩
                Matrix matrix = new Matrix();
                LogUtils.e(1f / ((bitmap.getByteCount() / 1024 / 1024) / LinkerHelper.PIC_SIZE) + "");
                double scale = Math.sqrt(bitmap.getByteCount() / 1024 / 1024 / LinkerHelper.PIC_SIZE);
                LogUtils.e(scale + "");
                matrix.setScale((float) (1.0 / scale), (float) (1.0 / scale));
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                LogUtils.e("压缩后图片的大小" + (bitmap.getByteCount() / 1024f / 1024f) + "M宽度为" + bitmap.getWidth() + "高度为" + bitmap.getHeight());
            }
            // 按旋转角度旋转图片
            Bitmap degreeBitmap = rotateBitmapByDegree(bitmap, bitmapDegree);
            // The rotation above recycles the scaled bitmap whenever it returns a new one, so only
            // degreeBitmap may be used from here on.
            Bitmap markbitmap = null;
            // Adds a watermark only when isWaterMark is exactly 0. Any other value, and any
            // failure while drawing the mark, leaves the rotated image unmarked.
            if (isWaterMark == 0) {
                try {
                    markbitmap = BitmapUtils.INSTANCE.createWaterMarkUseBitmap(degreeBitmap, address);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (markbitmap == null) {
                markbitmap = degreeBitmap;
            }
            // Writes the image under a timestamp name through BitmapUtils.bitmapToFile; the
            // returned File is what upLoadFile later receives.
            file = BitmapUtils.INSTANCE.bitmapToFile(markbitmap, CreateTimeUtils.getInstance().createTimeStamp());
        } catch (Exception e) {
            LogUtils.e(e.toString());
            e.printStackTrace();
        }

        return file;
    }

    /**
     * Bitmap-based version of createPhoto for callers that have already decoded the image and read
     * its angle. It does no downscaling, and it returns null only for a null bitmap or when
     * writing the file fails.
     */
    public static File createPhoto2(Activity activity, Bitmap bitmap, int bitmapDegree, int isWaterMark, String address) {
        if (bitmap == null) return null;
        // The album copy must be saved before rotation, because rotateBitmapByDegree recycles the
        // passed bitmap whenever it creates a rotated copy. The album therefore receives the
        // unrotated, unmarked image.
        if (AppConst.saveAlbumFlag) {
            BitmapUtils.INSTANCE.saveBitmapToAlbum(bitmap, activity);
        }
        // 按旋转角度旋转图片
        Bitmap degreeBitmap = rotateBitmapByDegree(bitmap, bitmapDegree);
        Bitmap markbitmap = null;
        File file = null;
        // Failures while watermarking are swallowed here, so a file is still written from the
        // rotated bitmap.
        if (isWaterMark == 0) {
            try {
                markbitmap = BitmapUtils.INSTANCE.createWaterMarkUseBitmap(degreeBitmap, address);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            if (markbitmap == null) {
                markbitmap = degreeBitmap;
            }
            file = BitmapUtils.INSTANCE.bitmapToFile(markbitmap, CreateTimeUtils.getInstance().createTimeStamp());
        } catch (Exception e) {
            LogUtils.e(e.toString());
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 对图片进行压缩处理，以及添加水印
     */
    public static File createPhotoH5(Activity activity, Bitmap bitmap, int isWaterMark) {
        // Downscales by the same square-root rule as createPhoto but never rotates, and it returns
        // null on a null bitmap or any exception.
        if (bitmap == null) return null;
        File file = null;
        try {
            if (bitmap.getByteCount() / 1024 / 1024 > LinkerHelper.PIC_SIZE) { //单位是m，超过PIC_SIZE开始压缩
                Matrix matrix = new Matrix();
                double scale = Math.sqrt(bitmap.getByteCount() / 1024 / 1024 / LinkerHelper.PIC_SIZE);
                matrix.setScale((float) (1.0 / scale), (float) (1.0 / scale));
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }

            Bitmap markbitmap = null;
            if (isWaterMark == 0) {
                try {
                    // Uses the overload without an address, unlike the path-based and rotated
                    // variants, which pass the caller's address.
                    markbitmap = BitmapUtils.INSTANCE.createWaterMarkUseBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (markbitmap == null) {
                markbitmap = bitmap;
            }
            file = BitmapUtils.INSTANCE.bitmapToFile(markbitmap, CreateTimeUtils.getInstance().createTimeStamp());
        } catch (Exception e) {
            LogUtils.e(e.toString());
            e.printStackTrace();
        }

        return file;
    }

    /**
     * 根据图片的Uri获取图片的旋转角度
     *
     * @param context Context
     * @param uri     图片的Uri
     * @return 图片的旋转角度
     */
    public static int getOrientation(Context context, Uri uri) {
        // Resolves the angle through the content resolver, so it works for content URIs that have
        // no file path. A null URI, a null stream or an IOException all give 0.
        if (uri == null) {
            return 0;
        }
        int degree = 0;
        InputStream input = null;
        try {
            input = context.getContentResolver().openInputStream(uri);
            if (input == null) {
                return 0;
            }

            // The InputStream constructor of ExifInterface reads only the metadata needed; the
            // finally block closes the stream on every path, including the early return.
            ExifInterface exifInterface = new ExifInterface(input);
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            // Only the three plain rotations are mapped. Mirrored or transposed orientations, and
            // a missing tag, fall through and leave degree at 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
        }
        return degree;
    }

    /**
     * File-path counterpart of getOrientation, with the same mapping; an unreadable file logs the
     * exception and yields 0.
     */
    public static int getBitmapDegree(String path) {
        int degree = 0;
        try {
            // 从指定路径下读取图片，并获取其EXIF信息
            ExifInterface exifInterface = new ExifInterface(path);
            // 获取图片的旋转信息
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 旋转Bitmap
     *
     * @param bitmap  原始图片
     * @param degrees 旋转角度
     * @return Bitmap
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degrees) {
        // Returns a bitmap rotated about the origin. createBitmap with filtering recomputes the
        // bounds, so for 90 or 270 degrees a 4000x3000 image comes back as 3000x4000.
        Bitmap returnBm = null;
        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        try {
            // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
            returnBm = Bitmap.createBitmap(
                    bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
        }
        // On OutOfMemoryError the original is returned unrotated, so callers always get a non-null
        // bitmap for a non-null input.
        if (returnBm == null) {
            returnBm = bitmap;
        }
        // Recycles the input only when a different bitmap came back. The identity check keeps a
        // bitmap that createBitmap handed back unchanged from being recycled, and it means callers
        // must not touch the argument afterwards.
        if (bitmap != returnBm) {
            bitmap.recycle();
        }
        return returnBm;
    }

    /**
     * 创建带时间和地址文字的水印图片，宽度与原始图片一致
     *
     * @param originalImage 原始图片
     * @return Bitmap
     */

    public static Bitmap CreateWatermark(Bitmap originalImage) {
        // Draws a transparent strip that is as wide as the image and 300 pixels tall. The current
        // time and the cached location are right-aligned 20 pixels from the right edge, with each
        // text line drawn again in translucent grey one pixel left of and below it as a shadow.
        int w = originalImage.getWidth();
        Bitmap markbitmap = Bitmap.createBitmap(w, 300, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(markbitmap);
        Paint markpaint = new Paint();

        Typeface font = Typeface.create("黑体", Typeface.NORMAL);
        markpaint.setColor(Color.WHITE);//水印文字
        markpaint.setTypeface(font);
        markpaint.setTextSize(18f);
        markpaint.setStrokeWidth(4f);

        Paint shadowpaint = new Paint();
        shadowpaint.setColor(Color.parseColor("#55888888"));//水印文字的阴影
        shadowpaint.setTypeface(font);
        shadowpaint.setTextSize(18f);
        shadowpaint.setStrokeWidth(4f);

        markpaint.setTextAlign(Paint.Align.RIGHT);
        shadowpaint.setTextAlign(Paint.Align.RIGHT);
        // The time goes at baseline y=90, and the address lines start at baseline 123 with 30
        // pixels between them.
        canvas.drawText(CreateTimeUtils.createCurrentTime_Min(), w - 20, 90, markpaint);
        canvas.drawText(CreateTimeUtils.createCurrentTime_Min(), w - 21, 91, shadowpaint);

        int k = 0;//记录换行数
        // Without province or district, the strip holds only the time. The city is not checked
        // here, so a null city becomes the text "null" unless it equals the province.
        if (LinkerApplication.province == null || LinkerApplication.district == null) return markbitmap;
        // The province is written once when it equals the city, as for a city-level region, and
        // otherwise followed by the city and the district. When name is null, the whole text is
        // replaced by the district alone.
        String addressString = ((LinkerApplication.province.equals(LinkerApplication.city)) ? LinkerApplication.province : (LinkerApplication.province + LinkerApplication.city)) + (LinkerApplication.district == null ? ""
                : LinkerApplication.district);
        // 没有名称时只显示区
        addressString = LinkerApplication.name == null ? LinkerApplication.district
                : addressString + LinkerApplication.name;

        // 地址过长时每25个字符换一行，文字和阴影各画一遍
        while (addressString.length() > 24) {
            // Takes 25-character chunks while more than 24 characters remain. A 60-character
            // address gives lines of 25, 25 and 10 at baselines 123, 153 and 183.
            String temp = addressString.substring(0, 25);
            canvas.drawText(temp, w - 20, 123 + k * 30, markpaint);
            canvas.drawText(addressString.substring(0, 25), w - 21, 124 + k * 30, shadowpaint);
            addressString = addressString.substring(25);
            k = k + 1;
        }
        // Draws the remainder, which after the loop has at most 24 characters and is empty when
        // the length was an exact multiple of 25.
        canvas.drawText(addressString, w - 20, 123 + k * 30, markpaint);
        canvas.drawText(addressString, w - 21, 124 + k * 30, shadowpaint);

        return markbitmap;

    }

    /**
     * 创建两个图片重叠在一起
     *
     * @param originalImage 原始图片
     * @param watermark     水印图片
     * @return Bitmap
     */

    public static Bitmap combineBitmap(Bitmap originalImage, Bitmap watermark,
                                       float padding) {
        // 如果原始图片为空的话，则直接返回
        if (originalImage == null) {
            return null;
        }
        // Copies the original to a new ARGB_8888 bitmap and draws the watermark at the left edge
        // with its bottom padding pixels above the image bottom. For example, a 1920-high image, a
        // 300-high strip and padding 20 put its top at y=1600. Only originalImage is null-checked,
        // so watermark must not be null.
        int width = originalImage.getWidth();
        int height = originalImage.getHeight();
        int width2 = watermark.getWidth();
        int height2 = watermark.getHeight();
        LogUtils.e("PhotoUtils:" + width + ":" + width2);
        Bitmap newBitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        // 在指定位置叠加原始图片
        canvas.drawBitmap(originalImage, 0, 0, null);
        // 在指定位置叠加水印图片
        canvas.drawBitmap(watermark, 0, height - height2 - padding,
                null);
        // 对画布的保存与恢复
        canvas.save();
        canvas.restore();
        return newBitmap;
    }

    /**
     * 上传文件并更新界面显示
     */
    public static void upLoadFile(BaseActivity activity, File file,
                                  final int requestCode) {
        // Shows the waiting dialog, which stays up until upLoadFileToNet's success or error
        // handler hides it. Luban compresses the file asynchronously into the cache directory.
        activity.showWaitingDialog("压缩上传中...");
        Luban.with(activity)
                .load(file.getPath()) // 传入要压缩的图片
                .setTargetDir(activity.getCacheDir().getAbsolutePath())// 缓存压缩图片路径
                .filter(new CompressionPredicate() {  //设置过滤
                    @Override
                    public boolean apply(String path) {
                        // Luban compresses only the paths for which this returns true. Empty paths
                        // and .gif files are passed through uncompressed.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")) && !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { // 设置监听
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file2) {
                        // With superCompressPic set, runs a second, synchronous Luban pass on the
                        // already compressed file and uploads its first result. An IOException
                        // here is only printed, so no upload happens.
                        if (AppConst.superCompressPic) {
                            List<File> fileList = null;
                            try {
                                fileList = Luban.with(LinkerApplication.getInstance())
                                        .load(file2) // 再次压缩
                                        .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")) && !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))).get();
                                upLoadFileToNet(activity, fileList.get(0), requestCode);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            upLoadFileToNet(activity, file2, requestCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If compression fails, the original file is uploaded as it is.
                        upLoadFileToNet(activity, file, requestCode);
                    }
                }).launch();//启动压缩

    }

    /**
     * OkHttp version of the upload. It posts an appFlag field and the image as "img" with the
     * bearer token, then reads meta.success and the data object from the raw JSON by hand.
     */
    private static void upLoadFileToNet2(BaseActivity activity, File image, final int requestCode) {
        //创建okHttpClient对象
        OkHttpClient mOkHttpClient = new OkHttpClient();

        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("appFlag", "android")
                .addFormDataPart("img", image.getName(), RequestBody.create(MediaType.parse("image/*"), image))
                .build();

        Request request = new Request.Builder()
                .url(AppConst.BASE_URL + "api/utils/uploadEnclosure")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .post(multipartBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        // OkHttp runs these callbacks on its own worker threads, not on the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(e.toString());
                Tip.show("网络错误，图片上传失败");
                activity.hideWaitingDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                activity.hideWaitingDialog();
                String res = response.body().string();
                LogUtils.e(res);
                try {
                    JSONObject resObj = JSONObject.parseObject(res);
                    // On success, the server's domain is stored before getUploadFileInfo is
                    // called. The temporary photo files are deleted even when data is null.
                    if (resObj.getJSONObject("meta").getBoolean("success")) {
                        JSONObject data = resObj.getJSONObject("data");
                        if (data != null) {
                            String relativelyPath = data.getString("filePath");
                            String netPath = data.getString("accessUrl");
                            String baseUrl = data.getString("domain");
                            if (!TextUtils.isEmpty(baseUrl)) {
                                AppConst.picBaseUrl = baseUrl;
                                try {
                                    SharedPreferencesUtil.saveStringData(activity, "domain", baseUrl);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            String name = data.getString("fileName");
                            activity.getUploadFileInfo(name, relativelyPath, requestCode);
                            activity.hideWaitingDialog();
                        }
                        FileUtils.deleteTakePhotoAboutFile();
                    } else {
                        activity.hideWaitingDialog();
                        Tip.show("图片上传失败：" + JsonUtils.getFeedBackMessage(res));
                    }
                } catch (Exception e) {
                    activity.hideWaitingDialog();
                    Tip.show("图片上传失败：" + e.getMessage());
                }
            }
        });
    }

    private static void upLoadFileToNet(BaseActivity activity, File image, int requestCode) {
        // RxHttp version of the upload, with 30-second write and read timeouts. The response is
        // parsed into FileDBean and delivered on the main thread. RxLife binds the subscription to
        // the activity's lifecycle, so no callback runs after that lifecycle ends.
        RxHttp.postForm(AppConst.BASE_URL + "api/utils/uploadEnclosure")
                .writeTimeout(30 * 1000)
                .readTimeout(30 * 1000)
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addFile("img", image)
                .asBaseBean(FileDBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(activity))
                .subscribe(u -> {
                    activity.hideWaitingDialog();
                    FileDBean data = u;
                    String baseUrl = data.getDomain();
                    String relativelyPath = data.getFilePath();
                    String netPath = data.getAccessUrl();
                    String name = data.getFileName();
                    // Here getUploadFileInfo runs before AppConst.picBaseUrl is updated, so code
                    // inside it that reads picBaseUrl still sees the previous domain.
                    activity.getUploadFileInfo(name, relativelyPath, requestCode);
                    if (!TextUtils.isEmpty(baseUrl)) {
                        AppConst.picBaseUrl = baseUrl;
                        try {
                            SharedPreferencesUtil.saveStringData(activity, "domain", baseUrl);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    FileUtils.deleteTakePhotoAboutFile();
                }, (OnError) error -> {
                    // Network and server failures both end here: the dialog is hidden and the
                    // message from ErrorInfo is shown, and the temporary files are kept.
                    activity.hideWaitingDialog();
                    ErrorInfo mError = error;
                    Tip.show("图片上传失败：" + mError.getErrorMsg());
                });
    }

    /**
     * 创建两个图片重叠在一起
     *
     * @param originalImage 原始图片
     * @param watermark     水印图片
     * @return Bitmap
     */

    public static Bitmap CreateBitmapWithWatermark(Bitmap originalImage, Bitmap watermark) {
        // 如果原始图片为空的话，则直接返回
        if (originalImage == null) {
            return null;
        }
        // Draws the watermark at the bottom-right, pushed 5 pixels past both edges. A 1080x1920
        // image with a 200x100 mark places it at (885, 1825), so its last 5 columns and rows fall
        // outside the canvas.
        int width = originalImage.getWidth();
        int height = originalImage.getHeight();
        int width2 = watermark.getWidth();
        int height2 = watermark.getHeight();

        Bitmap newBitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(newBitmap);
        // 在指定位置叠加原始图片
        canvas.drawBitmap(originalImage, 0, 0, null);
        // 在指定位置叠加水印图片
        canvas.drawBitmap(watermark, width - width2 + 5,
                height - height2 + 5, null);
        // 对画布的保存与恢复
        canvas.save();
        canvas.restore();
        return newBitmap;
    }

    /**
     * Writes bmp as JPEG at quality 80 and returns whether compress succeeded, or false when
     * anything throws.
     */
    public static Boolean saveImage(Bitmap bmp, String file) {
        boolean flag = true;
        try {
            File input = new File(file);
            // A path without a parent makes getParent return null; the resulting exception is
            // caught and gives false.
            File parent = new File(input.getParent());
            if (!parent.exists()) {
                parent.mkdirs();
            }
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(input));
            // If compress throws, the stream is left open because close is only reached on the
            // normal path.
            flag = bmp.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        }
        return flag;

    }


    /**
     * Encodes the whole JPEG at quality 100 in memory, then writes it to the root of external
     * storage.
     */
    public static File compressImage(Bitmap image) {
        //创建字节输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //将Bitmap压缩到字节输出流当中，结果放到baos当中
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        // The name has one-second resolution, so two calls within the same second write to the
        // same file and the second overwrites the first.
        String fileName = sdf.format(new Date(System.currentTimeMillis()));
        File file = new File(Environment.getExternalStorageDirectory(), fileName + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        // null is returned when opening or writing the file failed.
        return file;
    }
}
