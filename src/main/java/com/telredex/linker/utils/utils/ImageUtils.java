/*
 * Builds Glide RequestOptions presets for placeholder, error, circle-crop and original-size
 * loading, turns relative image paths into full addresses, and saves bitmaps as JPEG files to
 * shared storage. The address helpers share one rule: a string containing "http" anywhere is kept
 * as given; otherwise AppConst.picBaseUrl is prefixed directly when it is set, else
 * AppConst.DOMAIN_URL plus a slash. Saving normally starts in saveImageToGallery2, which asks for
 * storage permission and then either hands the bitmap to BitmapUtils or falls back to writing the
 * file itself, after which the media scanner is notified.
 */
package com.telredex.linker.utils.utils;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.utils.BitmapUtils;
import com.telredex.linker.utils.MyPermissionHelper3;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.dialog.ShowCodeDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片处理工具类
 *
 * ClassPath:com.telredex.linker.utils.utils.ImageUtils
 */

public class ImageUtils {
    /**
     * 按图片原始尺寸加载
     */
    public static RequestOptions getRequestOptions() {
        // Target.SIZE_ORIGINAL on both sides makes Glide decode at the source's own pixel size
        // instead of scaling to the target view, so large sources are decoded in full.
        RequestOptions options = new RequestOptions();

        options.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        return options;
    }
    /**
     * 加载中和加载失败时使用默认占位图，居中裁剪
     */
    public static RequestOptions getCustomerRequestOptions() {
        // Nothing is written to or read from Glide's disk cache, so a load not held in memory
        // fetches the source again; one drawable covers both loading and failure.
        return new RequestOptions()
                .error(R.drawable.linker_placeholder)
                .placeholder(R.drawable.linker_placeholder)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop();

    }
    /**
     * 标签加载失败
     */
    public static RequestOptions getMarkRequestOptions() {
        // Same setup as getCustomerRequestOptions but with the tag-specific failure drawable for
        // both placeholder and error.
        return new RequestOptions()
                .error(R.drawable.biaoqianjiazaishibai)
                .placeholder(R.drawable.biaoqianjiazaishibai)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop();

    }

    /**
     * 请求图片失败时的默认占位图
     */
    public static RequestOptions getErrorOptions(int errorImage) {
        // Only the error drawable is set, so no placeholder shows while loading and the caller's
        // resource id appears on failure.
        RequestOptions options = new RequestOptions();
        options.error(errorImage);
        return options;
    }

    /**
     * 圆形头像请求失败时的默认占位图
     */
    public static RequestOptions getRoundRequestOptions() {
        // CircleCrop is applied as a transform to the loaded bitmap only; Glide does not apply
        // transformations to the placeholder or error drawables.
        return new RequestOptions()
                .transform(new CircleCrop())
                .error(R.drawable.linker_placeholder)
                .placeholder(R.drawable.linker_placeholder)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    /**
     * 圆形头像请求
     */
    public static RequestOptions getRoundRequestOptions_space() {
        // Differs from getRoundRequestOptions only by having no placeholder or error drawable, so
        // nothing is shown while loading or on failure.
        return new RequestOptions()
                .transform(new CircleCrop())
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }


    /**
     * 补全图片地址，空地址返回空字符串
     */
    public static String getUrl(String url) {
        // Empty or null input returns "" before any prefixing. For "img/a.png" with picBaseUrl
        // empty the result is DOMAIN_URL + "/img/a.png"; with picBaseUrl set it is picBaseUrl +
        // "img/a.png", joined with no separator added.
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("http")) {
                return url;
            } else {
                if (!TextUtils.isEmpty(AppConst.picBaseUrl)) {
                    return AppConst.picBaseUrl + url;
                } else {
                    return AppConst.DOMAIN_URL + "/" + url;
                }
            }
        }

        return "";
    }

    /**
     * 补全地址，始终基于域名
     */
    public static String getShareUrl(String url) {
        // Unlike getUrl, picBaseUrl is ignored and empty input gets no special case: "" yields
        // DOMAIN_URL + "/".
        if (!TextUtils.isEmpty(url) && url.contains("http")) {
            return url;
        } else {
            return AppConst.DOMAIN_URL + "/" + url;
        }

    }

    /**
     * 获取16:1的图片
     */
    public static String get167Url(String url) {
        // The marker swap runs before the empty check, so url must be non-null; an address without
        // "_one2one" passes through unchanged apart from the prefixing below.
        String replace = url.replace("_one2one", "_one16one");
        if (!TextUtils.isEmpty(replace) && replace.contains("http")) {
            return replace;
        } else {
            if (!TextUtils.isEmpty(AppConst.picBaseUrl)) {
                return AppConst.picBaseUrl + replace;
            } else {
                return AppConst.DOMAIN_URL + "/" + replace;
            }
        }
    }

    /**
     * 将16:1的图片地址转回2:1
     */
    public static String getone2oneUrl(String url) {
        // Reverses get167Url's marker swap and then applies the same prefixing rule.
        String replace = url.replace("_one16one", "_one2one");
        if (!TextUtils.isEmpty(replace) && replace.contains("http")) {
            return replace;
        } else {
            if (!TextUtils.isEmpty(AppConst.picBaseUrl)) {
                return AppConst.picBaseUrl + replace;
            } else {
                return AppConst.DOMAIN_URL + "/" + replace;
            }
        }
    }
    /**
     * 将图片从2:1转化为4:1
     */
    public static String get2to4Url(String url) {
        // Same replace-then-prefix flow as get167Url, swapping in the "_one4one" marker; url must
        // be non-null.
        String replace = url.replace("_one2one", "_one4one");
        if (!TextUtils.isEmpty(replace) && replace.contains("http")) {
            return replace;
        } else {
            if (!TextUtils.isEmpty(AppConst.picBaseUrl)) {
                return AppConst.picBaseUrl + replace;
            } else {
                return AppConst.DOMAIN_URL + "/" + replace;
            }
        }
    }
    /**
     * 补全地址并取缩略图路径
     */
    public static String getMinUrl(String url) {
        // Absolute addresses are returned as given without going through BitMapUtils.getMinPath;
        // only relative paths are prefixed and then passed to it.
        if (!TextUtils.isEmpty(url) && url.contains("http")) {
            return url;
        } else {
            if (!TextUtils.isEmpty(AppConst.picBaseUrl)) {
                return BitMapUtils.getMinPath(AppConst.picBaseUrl + url);
            } else {
                return BitMapUtils.getMinPath(AppConst.DOMAIN_URL + "/" + url);
            }
        }
    }

    /**
     * 保存图片到本地，刷新相册
     *
     * @param context 上下文
     * @param photo   要保存的图片
     * @param dialog  保存成功后关闭的弹窗，可为空
     */
    public static void saveImageToGallery(Context context, Bitmap photo, ShowCodeDialog dialog) {
        // Writes into a "linker" folder at the root of external storage; mkdir's result is not
        // checked, so a failed create surfaces as FileNotFoundException below.
        File appDir = new File(Environment.getExternalStorageDirectory(), "linker");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // A millisecond timestamp name keeps repeated saves from overwriting each other unless two
        // happen in the same millisecond.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG at quality 100, so any transparency in the bitmap is lost.
            photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            UIUtils.showToast("保存失败");
            e.printStackTrace();
            // Returning here skips both the dialog dismissal and the scanner broadcast, so the
            // dialog stays open after a failed save.
            return;
        } catch (IOException e) {
            UIUtils.showToast("保存失败");
            e.printStackTrace();
            return;
        }
        UIUtils.showToast("保存成功");
        if (dialog != null) {
            dialog.dismiss();
        }
        // 通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));

    }

    /**
     * Same steps as the ShowCodeDialog overload but accepts any Dialog; saveImageToGallery2
     * reaches this one on older Android versions.
     */
    public static void saveImageToGallery(Context context, Bitmap photo, Dialog dialog) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "linker");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            UIUtils.showToast("保存失败");
            e.printStackTrace();
            return;
        } catch (IOException e) {
            UIUtils.showToast("保存失败");
            e.printStackTrace();
            return;
        }
        UIUtils.showToast("保存成功");
        if (dialog != null) {
            dialog.dismiss();
        }
        // 通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));

    }

    /**
     * context is cast to FragmentActivity, so callers must pass one. If permission is refused
     * nothing further happens here and no message is shown.
     */
    public static void saveImageToGallery2(Context context, Bitmap photo, Dialog dialog) {
        String[] writeReadPermArr = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        MyPermissionHelper3.INSTANCE.expressPermissionAndRequest((FragmentActivity) context, "申请读写权限是为了生成图片保存到本地并且分享出去", writeReadPermArr, (granted) -> {
            if (granted) {
                // From Android P onward the bitmap goes to BitmapUtils.saveBitmapPhoto, the
                // success toast follows it directly and the dialog is not dismissed; below P the
                // file-writing overload handles saving, toasting and dismissal.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    BitmapUtils.INSTANCE.saveBitmapPhoto(photo, context);

                    UIUtils.showToast("保存成功");
                } else {
                    saveImageToGallery(context, photo, dialog);
                }
            }
        });

    }
}
