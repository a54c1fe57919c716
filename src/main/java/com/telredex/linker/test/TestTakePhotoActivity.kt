/*
 * A test screen that lists 31 numbered cells in a 4-column grid, where tapping the first cell
 * opens the camera. PictureSelector's callback returns the photo path. When photos are saved to
 * the album on Android Q or above, that path is converted from a content uri. handlePicFile then
 * compresses the photo with Luban on an io thread, optionally compresses it a second time, stamps
 * a watermark and shows the result in vb.iv1. Tapping that image opens LookPicActivity with its
 * path. AppConst.saveAlbumFlag and AppConst.superCompressPic are read at each use, and they set
 * the camera output directory and the number of compression passes.
 */
package com.telredex.linker.test

import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.BasePresenter
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.databinding.ActivityTestKt3Binding
import com.telredex.linker.functional.lookpic.LookPicActivity
import com.telredex.linker.functional.utils.MyUriUtils
import com.telredex.linker.utils.BitmapUtils
import com.telredex.linker.utils.LogJ
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Locale
import top.zibin.luban.Luban

class TestTakePhotoActivity :
    BaseActivity<ActivityTestKt3Binding, BasePresenter>(), IView {

    override fun initAny() {
        LogJ.w("用户id：${AppConst.USER.id}")

        // When the extra is absent, the title keeps its text from the layout.
        val id = intent.getStringExtra("id")
        if (id != null) vb.includeTitle.tvTitle.text = id

        initAdapter()
    }

    override fun getPresenter(): BasePresenter {
        return BasePresenter()
    }

    /**
     * Each Int item is shown as "t" followed by the number, so 7 is shown as t7.
     */
    class MyAdapter(data: MutableList<Int> ) :
        BaseQuickAdapter<Int, BaseViewHolder>( R.layout.item_test_textview,data) {
        override fun convert(holder: BaseViewHolder, item: Int) {
            holder.setText(R.id.tv, "t$item")
        }

    }

    private fun initAdapter() {
        // The range 0..30 is inclusive, which gives 31 items.
        val myAdapter = MyAdapter(ArrayList<Int>().apply {
            for (i in 0..30) add(i)
        })
        // With four columns, the 31 cells fill 7 full rows plus 3 cells.
        val manager = GridLayoutManager(mContext, 4)
        vb.rv.layoutManager = manager
        vb.rv.adapter = myAdapter
        // Only position 0 does anything; taps on every other position are ignored.
        myAdapter.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> takePhoto();
                else -> {
                }
            }
        }
    }

    private fun takePhoto() {
        //调用相机
        val openCamera =
            PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
        //不存相册，需要指定相片目录
        if (!AppConst.saveAlbumFlag) {
            // When photos are not saved to the album, they go into a linkerPhoto folder under the
            // app's external cache directory.
            openCamera.setOutputCameraDir("${externalCacheDir?.absolutePath}${"/linkerPhoto"}")
        }
        openCamera.forResult(object : OnResultCallbackListener<LocalMedia> {
            // Only the first item in the result list is used.
            override fun onResult(result: ArrayList<LocalMedia>) {
                // 结果回调，取原图path
                var photoFile = result[0].path
                //保存相册时，Android Q 以上需把 uri 转成文件路径
                if (AppConst.saveAlbumFlag && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // With album saving on Q and above, the returned path is parsed as a uri and
                    // resolved to a file; a null path becomes an empty string.
                    photoFile = MyUriUtils.uriToFileApiQ(
                        this@TestTakePhotoActivity,
                        Uri.parse(photoFile)
                    ).path?:""
                }
                this@TestTakePhotoActivity.handlePicFile(photoFile)
            }

            override fun onCancel() {
            }
        })

    }

    private fun handlePicFile(filePath: String) {
        val file = File(filePath)
        //水印图（on/off）
        val addWater = true
        // subscribeOn puts the map step on Schedulers.io(). No observeOn is set, so the subscribe
        // callbacks also run on that thread, which is why the view work goes through
        // runOnUiThread.
        Flowable.just(file)
            //压缩
            .map { file ->
                val mutableList =
                    Luban.with(LinkerApplication.getInstance())
                        .load(file)
                        .filter { path ->
                            !TextUtils.isEmpty(path) &&
                                    !(path.lowercase(Locale.getDefault()).endsWith(".gif"))
                        }.get()
                // With superCompressPic set, the files already compressed are passed through Luban
                // a second time.
                if (AppConst.superCompressPic)
                    Luban.with(LinkerApplication.getInstance()).load(mutableList).get()
                else mutableList
            }
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Only the first compressed file is shown.
                var pic = it[0]
                if (addWater) {
                    val bit = BitmapUtils.createWaterMarkUseFile(pic, "测试水印")
                    // If createWaterMarkUseFile returns null, the file without a watermark is
                    // kept.
                    if (bit != null) pic = bit
                }
                //显示图片，点击查看大图
                runOnUiThread {
                if (pic != null) {
                    // Glide is loaded with the application context, so the request is tied to the
                    // app rather than to this activity's lifecycle.
                    Glide.with(LinkerApplication.getInstance()).load(pic).into(vb.iv1)
                    vb.iv1.setOnClickListener {

                        val array = ArrayList<String>()
                        array.add(pic.path)
                        // The list holds only this image's path, and the viewer opens it at index
                        // 0.
                        LookPicActivity.jumpActivity(
                            this@TestTakePhotoActivity,
                            0,
                            array,
                            true
                        )
                    }
                }
                }


            }, {
                // Failures in the chain are only logged with their message.
                LogJ.w("" + it.message)
            })
    }


    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun handleMessage(message: Message) {
    }

    override fun showMessage(message: String) {
    }
}
