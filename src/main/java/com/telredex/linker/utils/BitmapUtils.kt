/*
 * Captures, watermarks and saves bitmaps. Saving to the gallery goes through saveBitmapToAlbum. It
 * checks the bitmap and the write permission, then on API 28 and above inserts into MediaStore,
 * and below that writes a file and broadcasts a media scan. The watermark builders take a file or
 * a bitmap, build an address from the shared location fields on LinkerApplication when none is
 * given, and draw the current time and that address near the bottom right. File-based results are
 * written through bitmapToFile into a linkerPhoto folder under the app's external cache.
 */
package com.telredex.linker.utils

import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.telredex.linker.config.LinkerApplication
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.roundToInt

object BitmapUtils {

    /**
     * 使用NestedScrollView截长图
     */
    fun getBitmapByView(scrollView: NestedScrollView): Bitmap {
        // NestedScrollView accepts only one direct child, so the loop runs once and h becomes that
        // child's full content height, which can exceed the view's visible height.
        var h = 0
        for (i in 0 until scrollView.childCount) {
            h = scrollView.getChildAt(i).height
            // The bitmap is RGB_565 and has no alpha, so its pixels start black; painting the
            // child white keeps uncovered areas white.
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"))
        }
        // At 2 bytes per pixel, a 1080 x 5000 capture takes 10,800,000 bytes.
        val bitmap = Bitmap.createBitmap(scrollView.width, h, Bitmap.Config.RGB_565)
        scrollView.draw(Canvas(bitmap))
        return bitmap
    }


    /**
     * Inserts a MediaStore image row named linker_<millis> and streams a quality-80 JPEG into it;
     * returns false when insert yields no Uri, while exceptions from openOutputStream propagate to
     * the caller.
     */
    fun saveBitmapPhoto(bm: Bitmap, context: Context): Boolean {
        val resolver = context.contentResolver
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "linker_${System.currentTimeMillis()}")
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        return uri?.let {
            // use closes the stream even if compress throws.
            resolver.openOutputStream(it).use { os ->
                bm.compress(Bitmap.CompressFormat.JPEG, 80, os)
            }
            true
        } ?: false
    }


    /**
     * 把图片保存至相册
     * @param bitmap 图片数据
     * @param mContext 上下文
     */
    fun saveImageToGallery(bitmap: Bitmap, mContext: Context): Boolean {
        // 首先保存图片
        val appDir = File(Environment.getExternalStorageDirectory(), "linker")
        // mkdir creates only the single linker level under the external storage root.
        if (!appDir.exists()) {
            appDir.mkdir()
        }
        // The name is the current millis, so two saves in the same millisecond write to the same
        // file.
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val file = File(appDir, fileName)
        return try {
            val fos = FileOutputStream(file)
            //通过io流的方式来压缩保存图片
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
            fos.flush()
            fos.close()
            //保存图片后发送广播通知更新数据库
            mContext.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(file.path))))
            true
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            false
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }


    /**
     * 图片保存到相册中
     */
    fun saveBitmapToAlbum(bm: Bitmap?, context: Context): Boolean {
        if (bm == null) return false
        // WRITE_EXTERNAL_STORAGE must be granted on every API level, or nothing is saved.
        if (!checkWritePermission(context)) return false
        // API 28 (P) and above go through MediaStore; older versions take the direct-file path
        // plus scan broadcast.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            saveBitmapPhoto(bm, context)
        } else {
            saveImageToGallery(bm, context)
        }
    }

    /**
     * 通过Glide加载图片地址并保存到相册
     */
    fun savePicUrlToFile(context: Context, picUrl: String) {
        // The load is asynchronous, so this returns before anything is saved. A failed load never
        // reaches onResourceReady, and the save's Boolean result is dropped.
        Glide.with(context)
            .asBitmap()
            .load(picUrl)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    saveBitmapPhoto(resource, context)
                }
            })
    }


    /**
     * 校验相册权限
     */
    fun checkWritePermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED


    /**
     * 图片添加水印
     */
    fun createWaterMarkUseFile(file: File): File? {
        // Passing null makes the overload fall back to the global location fields.
        return createWaterMarkUseFile(file, null)
    }

    /**
     * 图片添加水印
     */
    fun createWaterMarkUseFile(file: File, mapAddress: String?): File? {
        // orEmpty maps null to "", so null and empty addresses both take the fallback.
        var address = mapAddress.orEmpty()
        // 如果地址为空壳,取全局的APP信息
        if (address.isEmpty()) {
            address = "暂无地理位置"
            if (LinkerApplication.name.isNullOrEmpty()) {
                // With no place name, a non-null LinkerApplication.address replaces the default
                // text.
                LinkerApplication.address?.let { address = it }
            } else {
                val province = LinkerApplication.province
                if (province != null) {
                    // Province equal to city drops the repeat: province "A", city "A", district
                    // "B", name "C" gives "ABC"; province "P", city "Q" gives "PQBC".
                    address = if (province == LinkerApplication.city) {
                        LinkerApplication.city + (LinkerApplication.district ?: "") + (LinkerApplication.name ?: "")
                    } else {
                        LinkerApplication.province + LinkerApplication.city + (LinkerApplication.district ?: "") + (LinkerApplication.name ?: "")
                    }
                }
            }
        }
        // 开始绘制水印
        val bitmap: Bitmap = BitmapFactory.decodeFile(file.path)
        // The time and address are drawn in two passes, the second onto the first's result. The
        // time gets scaled values 5 and 12, the address 5 and 5.
        val bit = WaterImageUtils.drawTextToRightBottom(LinkerApplication.getInstance(), bitmap, CreateTimeUtils.createCurrentTime_Min()
                ?: "时间错误", 8, Color.WHITE, dpBySize(bitmap, 5), dpBySize(bitmap, 12))
        val bitMap = WaterImageUtils.drawTextToRightBottom(LinkerApplication.getInstance(), bit, address, 8, Color.WHITE, dpBySize(bitmap, 5), dpBySize(bitmap, 5))
        // Prefers the two-pass result, falls back to the time-only bitmap, and returns null only
        // if both passes failed.
        return if (bitMap != null) {
            val bitFile = bitmapToFile(bitMap, file.name)
            // The decoded source is recycled after writing, because the output file now holds the
            // result.
            if (!bitmap.isRecycled) bitmap.recycle()
            if (!bitMap.isRecycled) bitMap.recycle()
            bitFile
        } else if (bit != null) {
            val bitFile = bitmapToFile(bit, file.name)
            if (!bitmap.isRecycled) bitmap.recycle()
            if (!bit.isRecycled) bit.recycle()
            bitFile
        } else {
            null
        }
    }




    /**
     * 图片添加水印 new Style
     */
    fun createWaterMarkUseFileNew(file: File, mapAddress: String?): File? {
        var address = mapAddress.orEmpty()
        // 如果地址为空壳,取全局的APP信息
        if (address.isEmpty()) {
            address = "暂无地理位置"
            if (LinkerApplication.name.isNullOrEmpty()) {
                LinkerApplication.address?.let { address = it }
            } else {
                val province = LinkerApplication.province
                if (province != null) {
                    address = if (province == LinkerApplication.city) {
                        LinkerApplication.city + (LinkerApplication.district ?: "") + (LinkerApplication.name ?: "")
                    } else {
                        LinkerApplication.province + LinkerApplication.city + (LinkerApplication.district ?: "") + (LinkerApplication.name ?: "")
                    }
                }
            }
        }
        // 开始绘制水印
        val bitmap: Bitmap = BitmapFactory.decodeFile(file.path)
        // The newline makes the StaticLayout in createWatermarkNew lay the text out as two lines:
        // time above address.
        val markString = "${CreateTimeUtils.createCurrentTime_Min() ?: "时间错误"}\n${address}"
        val bit = createWatermarkNew(bitmap, markString)
        return if (bit != null) {
            val bitFile = bitmapToFile(bit, file.name)
            if (!bitmap.isRecycled) bitmap.recycle()
            if (!bit.isRecycled) bit.recycle()
            bitFile
        } else {
            null
        }
    }

    /**
     * Scales against a 720 x 1280 reference by the smaller ratio; a 1440 x 2560 image gives ratio
     * 2, so an sp2px result of 15 becomes 30.
     */
    private fun dpBySize(bit: Bitmap, size: Int): Int {
        val ratio = (bit.width / 720f).coerceAtMost(bit.height / 1280f)
        // 按720x1280基准缩放,结果为0时退回原始大小
        var sp = (ratio * WaterImageUtils.sp2px(LinkerApplication.getInstance(), size)).roundToInt()
        // A tiny image can round to 0 (e.g. ratio 0.02 x 15 = 0.3), and then the raw size is
        // returned unscaled.
        if (sp == 0) sp = size
        return sp
    }

    /**
     * 图片添加水印
     */
    fun createWaterMarkUseBitmap(bit: Bitmap): Bitmap? {
        return createWaterMarkUseBitmap(bit, null)
    }

    /**
     * 图片添加水印
     */
    fun createWaterMarkUseBitmap(bit: Bitmap, mapAddress: String?): Bitmap? {
        var address = mapAddress.orEmpty()
        // 如果地址为空壳,取全局的APP信息
        if (address.isEmpty()) {
            address = "暂无地理位置"
            if (LinkerApplication.name.isNullOrEmpty()) {
                LinkerApplication.address?.let { address = it }
            } else {
                val province = LinkerApplication.province
                if (province != null) {
                    address = if (province == LinkerApplication.city) {
                        LinkerApplication.city + (LinkerApplication.district ?: "") + (LinkerApplication.name ?: "")
                    } else {
                        LinkerApplication.province + LinkerApplication.city + (LinkerApplication.district ?: "") + (LinkerApplication.name ?: "")
                    }
                }
            }
        }
        // 开始绘制水印
        val bitTemp = WaterImageUtils.drawTextToRightBottom(LinkerApplication.getInstance(), bit, CreateTimeUtils.createCurrentTime_Min()
                ?: "时间错误", 10, Color.WHITE, dpBySize(bit, 5), dpBySize(bit, 12))
        // Draws the address onto the time-stamped bitmap; no bitmaps are recycled here, so the
        // caller owns whatever is returned.
        var bitNew = WaterImageUtils.drawTextToRightBottom(LinkerApplication.getInstance(), bitTemp, address, 10, Color.WHITE, dpBySize(bit, 5), dpBySize(bit, 5))
        if (bitNew == null) bitNew = bitTemp
        return bitNew
    }


    // 图片底部合成水印条
    @Throws(IOException::class)
    fun createWaterMarkUseFile2(file: File): File? {
        // 开始绘制水印
        val bitmapSource: Bitmap = BitmapFactory.decodeFile(file.path)
        // The strip is 300 px tall and as wide as the source image.
        val waterMark = createWaterMark(bitmapSource)
        waterMark?.let { bitmap ->
            val bitmapTemp = combineBitmap(bitmapSource, bitmap, -100f)
            bitmapTemp?.let {
                // The output name is file.name plus ".jpg"; the decoded source is not recycled
                // here.
                return bitmapToFile(bitmapTemp, file.name)

            }
        }
        return null
    }

    /**
     * 绘制创建水印
     */
    fun createWaterMark(bitmap: Bitmap): Bitmap? {
        // 水印图片的宽
        val width = bitmap.width
        //水印的高
        val height = 300
        //创建画布
        val tempBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(tempBitmap)

        //画笔
        val textPaint = Paint()
        val typeface = Typeface.create("黑体", Typeface.NORMAL)//字体样式
        textPaint.color = Color.WHITE
        textPaint.typeface = typeface
        textPaint.textSize = 18f
        textPaint.strokeWidth = 4f

        //阴影
        val shadowPaint = Paint()
        shadowPaint.color = Color.parseColor("#55888888")
        shadowPaint.typeface = typeface
        shadowPaint.textSize = 18f
        shadowPaint.strokeWidth = 4f

        //设置文本居右
        textPaint.textAlign = Paint.Align.RIGHT
        shadowPaint.textAlign = Paint.Align.RIGHT

        //先绘制文字,再偏移1像素绘制阴影
        val createTime0 = CreateTimeUtils.createCurrentTime_Min()

        val createTime1 = CreateTimeUtils.createCurrentTime_Min()

        val startX0 = (width - 20).toFloat()
        val startY0 = 90f
        canvas.drawText(createTime0, startX0, startY0, textPaint)
        val startX1 = startX0 - 1f
        val startY1 = startY0 + 1f
        // The shadow is drawn after the text, offset 1 px left and 1 px down, so it lies over the
        // text.
        canvas.drawText(createTime1, startX1, startY1, shadowPaint)

        //绘制地址,每行最多25个字符
        val build = if (LinkerApplication.name.isNullOrEmpty()) {
            LinkerApplication.address ?: "暂无地理位置"
        } else {
            if (LinkerApplication.province == LinkerApplication.city)
                LinkerApplication.city + (LinkerApplication.district ?: "") + (LinkerApplication.name ?: "")
            else
                LinkerApplication.province + LinkerApplication.city + (LinkerApplication.district ?: "") + (LinkerApplication.name ?: "")
        }
        var build0 = build
        var sec = 0
        while (build0.length > 24) {
            canvas.drawText(build0.substring(0, 25), startX0, startY0 + 33f + (sec * 30), textPaint)
            canvas.drawText(build0.substring(0, 25), startX1, startY1 + 33f + (sec * 30), shadowPaint)
            build0 = build0.substring(25)
            ++sec
        }
        canvas.drawText(build0, startX0, startY0 + 33f + (sec * 30), textPaint)
        canvas.drawText(build0, startX1, startY1 + 33f + (sec * 30), shadowPaint)

        return tempBitmap
    }

    /**
     * Returns null only for a null background; the output always has the background's size.
     */
    private fun combineBitmap(background: Bitmap?, foreground: Bitmap, paddingSize: Float): Bitmap? {
        if (background == null) {
            return null
        }
        val bgWidth = background.width
        val bgHeight = background.height
        val fgWidth = foreground.width
        val fgHeight = foreground.height
        val newMap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newMap)
        canvas.drawBitmap(background, 0f, 0f, null)
        // The foreground's left edge is at x 0, and its top is fgHeight plus padding above the
        // bottom, so negative padding pushes it lower.
        canvas.drawBitmap(foreground, 0f, bgHeight - fgHeight - paddingSize, null)
        canvas.save()
        canvas.restore()
        return newMap
    }

    @Throws(IOException::class)
    fun bitmapToFile(bm: Bitmap, fileName: String): File {
        // Output lives in externalCacheDir/linkerPhoto; mkdir creates only that last level.
        val path = LinkerApplication.getInstance().externalCacheDir?.path + "/linkerPhoto"
        val myDir = File(path)
        if (!myDir.exists()) {
            myDir.mkdir()
        }
        // ".jpg" is always appended, so a fileName of "123.jpg" becomes "123.jpg.jpg".
        val targetFile = File("$path/$fileName.jpg")
        // FileOutputStream truncates an existing file of the same name; IOException propagates to
        // the caller.
        val bos = BufferedOutputStream(FileOutputStream(targetFile))
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        bos.flush()
        bos.close()
        return targetFile
    }


    /**
     * Copies the image onto a new ARGB_8888 canvas and draws the text only when it is non-empty;
     * otherwise the copy is returned.
     */
    private fun createWatermarkNew(bitmap: Bitmap, markText: String): Bitmap? {
        val w = bitmap.width
        val h = bitmap.height
        val newMap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newMap)
        //在canvas上绘制原图
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        if (!TextUtils.isEmpty(markText)) {
            val screenWidth = getScreenWidth()
            //文本大小按10dp相对屏幕宽度缩放;布局宽度需减去2倍文本大小
            val textSize = DensityUtil.dp2px(10f).toFloat() * w / screenWidth
            val textPaint = TextPaint()
            try {
                // If the asset font cannot be loaded, the error is logged and the paint keeps its
                // default typeface.
                val typeface = Typeface.createFromAsset(LinkerApplication.getInstance().assets, "fdbsjw.ttf")
                textPaint.typeface = typeface
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val bounds = Rect()
            textPaint.textSize = textSize //文本大小
            textPaint.setShadowLayer(0.5f, 0f, 1f, Color.BLACK)
            textPaint.isAntiAlias = true
            textPaint.getTextBounds(markText, 0, markText.length, bounds)
            textPaint.color = Color.WHITE
            // The layout is w - 2 * textSize wide. ALIGN_OPPOSITE right-aligns left-to-right text,
            // and 1.5 px is added between lines.
            val staticLayout = StaticLayout(markText, 0, markText.length, textPaint, (w - 2 * textSize).toInt(),
                    Layout.Alignment.ALIGN_OPPOSITE, 1f, 1.5f, true)
            // Shifts the layout in by 8dp scaled the same way, and up so that its bottom sits
            // textSize pixels above the image bottom.
            canvas.translate(DensityUtil.dp2px(8f).toFloat() * w / screenWidth,
                    h - staticLayout.height.toFloat() - textSize) //在canvas上绘制文本
            staticLayout.draw(canvas)
        }
        canvas.save()
        canvas.restore()
        return newMap
    }


    private fun getScreenWidth(): Int {
        val dm = DisplayMetrics()
        (LinkerApplication.getInstance().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(dm)
        // This is the pixel width of the default display, used as the reference for scaling dp
        // values to image width.
        return dm.widthPixels //像素宽度
    }


}
