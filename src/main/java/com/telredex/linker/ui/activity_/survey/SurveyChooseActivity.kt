/*
 * Screen for composing choice-type survey questions: a title, two to four options that each hold
 * text and an optional uploaded image, and switches for single/multiple choice and required.
 * Option rows live in optionList, which the inner adapter renders and edits in place and which
 * saveChoose validates into a SurveyItem appended to surveyItemList. Tapping an option's image
 * area stores its index in picPosition and opens the gallery. onActivityResult then decodes and
 * shrinks the picked image, saves it, compresses it with Luban and uploads it, and the returned
 * path lands on optionList[picPosition]. Sticky EventBus events set the question type, or prefill
 * the form for editing, and the finished list leaves as a sticky event.
 */
package com.telredex.linker.ui.activity_.survey

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.rxjava.rxlife.RxLife
import com.suke.widget.SwitchButton
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.functional.common.FileDBean
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.Tip
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.survey.SurveyItem
import com.telredex.linker.utils.eventbus.MessageEvent
import com.telredex.linker.utils.utils.BitMapUtils
import com.telredex.linker.utils.utils.FileUtils
import com.telredex.linker.utils.utils.ImageUtils
import com.telredex.linker.utils.utils.MyTextUtils

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.BufferedOutputStream
import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rxhttp.RxHttp

import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Uses EmptyPresenter/EmptyView, so all logic lives in the activity itself; views are looked up
 * lazily on first access.
 */
class SurveyChooseActivity : BaseActivity_<EmptyView, EmptyPresenter>() {
    private val et_title by lazy { this.findViewById<EditText>(R.id.et_title) }
    private val rv by lazy { this.findViewById<RecyclerView>(R.id.rv) }
    private val tv_add by lazy { this.findViewById<TextView>(R.id.tv_add) }
    private val tv_swap by lazy { this.findViewById<TextView>(R.id.tv_swap) }
    private val sw_choose by lazy { this.findViewById<SwitchButton>(R.id.sw_choose) }
    private val sw_necessary by lazy { this.findViewById<SwitchButton>(R.id.sw_necessary) }
    private val tv_save by lazy { this.findViewById<TextView>(R.id.tv_save) }
    /**
     * Becomes true only when a SurveyItem with a subjectType arrives for editing; it then stops
     * the back button from posting surveyItemList.
     */
    var isEdit = false

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    /**
     * Shared by the adapter, which reads and writes option text and images in place, and by
     * saveChoose, which filters it; the UI keeps its size between 2 and 4.
     */
    var optionList = mutableListOf<SurveyItem.Option>()
    var isSingle = false
    var isRequired = false
    /**
     * Grows by one SurveyItem per successful saveChoose, so several questions can be built before
     * the list is posted.
     */
    var surveyItemList = mutableListOf<SurveyItem>()
    override fun initData() {
        MyTextUtils.setEditTextInhibitInputSpeChat(et_title, 120)
        surveyItemList.clear()
        tv_right?.text = "确定"
        tv_right?.visibility = View.VISIBLE
        freshData()
    }

    /**
     * Resets the form to two blank options and an empty title; the single/required switches and
     * their flags are left as they are. The adapter is created on the first call and only
     * refreshed after that.
     */
    fun freshData() {
        optionList.clear()
        optionList.add(SurveyItem.Option())
        optionList.add(SurveyItem.Option())
        if (adapter == null) {
            val layoutManager = LinearLayoutManager(this)
            rv.layoutManager = layoutManager
            adapter = MyAdapter(this)
            rv.adapter = adapter
        } else {
            adapter!!.notifyDataSetChanged()
        }
        et_title.setText(null)
    }

    override fun initListener() {


        // Caps the option count at four: the fifth tap only shows a toast.
        tv_add.setOnClickListener {
            if (optionList.size < 4) {
                optionList.add(SurveyItem.Option())
                adapter!!.notifyDataSetChanged()
            } else {
                UIUtils.showToast("最多4个选项")
            }
        }

        // Saves the current question and, on success, clears the form for the next one while
        // keeping the already saved questions.
        tv_save.setOnClickListener {
            LogUtils.e("save")
            if (saveChoose())
                freshData()

        }
        // Confirm saves the current question first; if validation fails nothing is posted and the
        // screen stays open.
        tv_right?.setOnClickListener {
            if (saveChoose()) {
                EventBus.getDefault().postSticky(surveyItemList)
                finish()
            }
        }

        // Back posts the list only when at least one question was saved and the screen is not
        // editing an existing item; in every case it finishes.
        iv_back?.setOnClickListener {
            if (surveyItemList.size > 0) if (!isEdit)
                EventBus.getDefault().postSticky(surveyItemList)
            finish()
        }
        sw_necessary.setOnCheckedChangeListener { view, isChecked -> isRequired = isChecked }
        // Flips isSingle on every change, whatever the switch's checked state, so the flag depends
        // on its starting value from recivre.
        sw_choose.setOnCheckedChangeListener { view, isChecked -> isSingle = !isSingle }


    }

    /**
     * Returns true and appends a SurveyItem only when the title is non-blank, at least two options
     * have text or an image, and no two non-empty texts match; each failure shows a toast and
     * returns false.
     */
    private fun saveChoose(): Boolean {
        val title = et_title.text.toString().trim()
        if (!TextUtils.isEmpty(title)) {
            val list = mutableListOf<SurveyItem.Option>()
            // Keeps an option if it has either a non-empty address (image) or non-empty text; e.g.
            // texts "A", "" (no image), "B" keep two options.
            optionList.forEach {
                if ((it.address != null && !TextUtils.isEmpty(it.address)) || (it.optionContent != null && !TextUtils.isEmpty(
                        it.optionContent
                    ))
                )
                    list.add(it)
            }
            if (list.size < 2) {
                UIUtils.showToast("最少选择两道题")
                return false
            }
            // Counts options whose optionContent is non-null, including an empty string left after
            // typing and deleting, so it is zero only when every kept option never had text set.
            var hasImage = 0
            for (index in 0 until list.size) {
                val optionContent = list.get(index).optionContent
                if (optionContent != null) {
                    hasImage++
                }
                // Pairwise comparison of non-empty texts; e.g. "A", "B", "A" fails at index 0 vs
                // 2. Image-only options with null text are skipped.
                for (j in index + 1 until list.size) {
                    val optionContent2 = list.get(j).optionContent
                    if (optionContent != null && optionContent2 != null && optionContent.length > 0 && optionContent2.length > 0) {
                        if (optionContent == optionContent2) {
                            LogUtils.e(optionContent + "::" + optionContent2)
                            UIUtils.showToast("选项不能相同")
                            return false
                        }
                    }
                }

            }
            val surveyItem = SurveyItem()
            surveyItem.subjectContent = title
            surveyItem.options = list
            surveyItem.subjectName = subjectName
            // layoutMark is "1" when no kept option has non-null text, otherwise "0".
            if (hasImage == 0) {
                surveyItem.layoutMark = "1"
            } else
                surveyItem.layoutMark = "0"
            // subjectType is "10" when isSingle is set and "11" otherwise; recivre(SurveyItem)
            // reads these same two values back.
            if (isSingle) {
                surveyItem.subjectType = "10"
            } else surveyItem.subjectType = "11"
            if (isRequired) surveyItem.required = 1 else surveyItem.required = 0
            surveyItemList.add(surveyItem)
            return true
        } else {
            UIUtils.showToast("标题不能为空")

        }
        return false
    }

    private var adapter: MyAdapter? = null
    val GALLERY_REQUEST_CODE = 1
    /**
     * Handles any returned Intent that carries a data Uri, without checking the request or result
     * code; the image goes to the option stored in picPosition.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            imageUri = data.data
            if (imageUri != null) {
                LogUtils.e(imageUri.toString())
                val options = BitmapFactory.Options()
                // RGB_565 stores 2 bytes per pixel instead of 4, halving memory before any
                // scaling.
                options.inPreferredConfig = Bitmap.Config.RGB_565
                var bitmap: Bitmap? = BitmapFactory.decodeStream(
                    contentResolver.openInputStream(imageUri!!),
                    null,
                    options
                )
                // A stream that cannot be decoded ends handling quietly, with no upload and no
                // message.
                if (bitmap == null) return
                LogUtils.e("压缩前图片的大小" + (bitmap!!.byteCount / 1024f / 1024f) + "M" + "宽度为"+bitmap.width + "高度为"+bitmap.height)
                // The check uses whole megabytes after integer division, so a 2.9 MB bitmap counts
                // as 2 MB against PIC_SIZE.
                if (bitmap.byteCount / 1024 / 1024 > LinkerHelper.PIC_SIZE) {
                    val matrix = Matrix()
                    LogUtils.e("" + 1 / (bitmap.byteCount / 1024f / 1024f / LinkerHelper.PIC_SIZE))
                    // Each side is scaled by 1/sqrt(ratio), so the pixel count and byte count drop
                    // by the ratio; e.g. a bitmap 4× PIC_SIZE gets scale 0.5 and ends near
                    // PIC_SIZE.
                    val sqrt = Math.sqrt((bitmap.byteCount / 1024f / 1024f / LinkerHelper.PIC_SIZE).toDouble())
                    LogUtils.e("" + sqrt)
                    matrix.setScale(
                        (1 / sqrt).toFloat(),
                        (1 / sqrt).toFloat()
                    )
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    LogUtils.e("压缩后图片的大小" + (bitmap!!.byteCount / 1024f / 1024f) + "M"+"宽度为"+bitmap!!.width+"高度为"+bitmap!!.height)
                }

                // The timestamp file name keeps successive picks from overwriting one another in
                // the app's private files directory.
                val file: File = saveFile(bitmap!!, System.currentTimeMillis().toString() + ".jpg")

                upLoadFile(file)
            }
        }
    }

    /**
     * Shows the waiting dialog, which upLoadFileToNet hides on success or failure. Luban leaves
     * files under 100 KB uncompressed, skips GIF paths, and writes its output to cacheDir.
     */
    fun upLoadFile(file1: File) {
        showWaitingDialog("图片压缩上传中...")
        Luban.with(this)
            .load(file1.path)
            .ignoreBy(100)
            .setTargetDir(cacheDir.absolutePath)
            .filter(object : CompressionPredicate {
                override fun apply(path: String?): Boolean {
                    return !TextUtils.isEmpty(path) && !path!!.lowercase().endsWith(".gif")
                }
            })
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {}
                override fun onSuccess(file: File) {

                    upLoadFileToNet(file)
                }

                // If compression fails, the uncompressed saved file is uploaded instead, so the
                // upload and the dialog-closing step still run.
                override fun onError(e: Throwable) {

                    upLoadFileToNet(file1)
                }
            }).launch()

    }

    /**
     * Index of the option whose image area was tapped last; it must be set before the gallery
     * returns because the upload result is written to this index.
     */
    var picPosition = 0
    /**
     * Posts the file as multipart field "img" with the bearer token and 30 s read and write
     * timeouts. Results come back on the main thread and are tied to this activity's lifecycle
     * through RxLife.
     */
    private fun upLoadFileToNet(file: File) {
        RxHttp.postForm(AppConst.BASE_URL + "api/utils/uploadEnclosure")
            .writeTimeout(30000)
            .readTimeout(30000)
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addFile("img", file)
            .asBaseBean(FileDBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this))
            .subscribe({
                hideWaitingDialog()
                var domain = it.domain
                var filePath = it.filePath
                var accessUrl = it.accessUrl
                var fileName = it.fileName
                // A non-empty domain replaces the global picture base URL and is saved to
                // preferences; a failure while saving is only printed.
                if (!TextUtils.isEmpty(domain)) {
                    AppConst.picBaseUrl = domain
                    try {
                        SharedPreferencesUtil.saveStringData(mContext, "domain", domain)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                LogUtils.e("" + picPosition)
                // The option's address becomes the server filePath, which makes it count as filled
                // in saveChoose and shows its thumbnail on rebind.
                optionList.get(picPosition).address = filePath
                adapter?.notifyDataSetChanged()
                FileUtils.deleteTakePhotoAboutFile()

            }, OnError {

                hideWaitingDialog()
                Tip.show("图片上传失败：${it.errorMsg}")

            })

    }

    private var imageUri: Uri? = null
    /**
     * Writes the bitmap as JPEG at quality 100 into the private files directory and returns a File
     * for that same path.
     */
    fun saveFile(bm: Bitmap, fileName: String): File {
        val fos = openFileOutput(fileName, Context.MODE_PRIVATE)
        val bos = BufferedOutputStream(fos)
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        bos.flush();
        bos.close();
        return File(filesDir, fileName)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_survey_choose
    }

    /**
     * Inner class so rows can read and change the activity's optionList and picPosition directly.
     */
    inner class MyAdapter(context: Context) :
        RecyclerView.Adapter<MyAdapter.ListViewHolder>() {
        private val mContext = context


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
            return ListViewHolder(
                LayoutInflater.from(mContext)
                    .inflate(R.layout.rv_survey_choose, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return optionList.size
        }

        /**
         * Each bind captures position and option in its listeners. Every list change calls
         * notifyDataSetChanged, so all rows rebind and the captured indexes stay current.
         */
        override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
            val option = optionList.get(position)
            // Detaches the watcher from this holder's previous bind before setText, so filling the
            // recycled view cannot write into another position's option.
            holder.watcher?.let { holder.et.removeTextChangedListener(it) }
            MyTextUtils.setEditTextInhibitInputSpeChat(holder.et, 120)
            if (option.optionContent != null) {
                holder.et.setText(option.optionContent)
            } else {
                holder.et.setText(null)
                holder.et.hint = "请输入选项${position + 1}"
            }
            // A non-null address shows the image through Glide with a derived thumbnail URL;
            // otherwise the image view is hidden.
            if (option.address != null) {
                holder.iv.visibility = (View.VISIBLE)
                val urlStory = option.address
                Glide.with(mContext)
                    .load(BitMapUtils.getMinPath(ImageUtils.getUrl(urlStory)))
                    .apply(LinkerHelper.centerCropOptions())
                    .into(holder.iv)

            } else {
                holder.iv.visibility = (View.GONE)

            }
            // Writes each keystroke straight into optionList[position].optionContent; nothing else
            // copies text out of the row.
            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    optionList.get(position).optionContent = s.toString()
                    LogUtils.e(s.toString() + "" + position)
                }

                override fun afterTextChanged(s: Editable?) {
                }


            }
            // The watcher is attached only while the field has focus, so programmatic setText
            // calls during binding do not overwrite option text.
            holder.et.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    holder.et.addTextChangedListener(textWatcher)
                } else {
                    holder.et.removeTextChangedListener(textWatcher)
                }
            }
            holder.watcher = textWatcher
            // If the recycled view already has focus, no focus change will fire, so the watcher is
            // attached here.
            if (holder.et.hasFocus()) holder.et.addTextChangedListener(textWatcher)
            // Removal is refused at two options, matching the minimum saveChoose requires; it
            // removes by object, not index.
            holder.iv_close.setOnClickListener {
                if (optionList.size <= 2) {
                    UIUtils.showToast("最少选择两道题")

                } else {
                    optionList.remove(option)
                    notifyDataSetChanged()
                }
            }

            // Records which option the picked image belongs to, then opens the gallery picker
            // filtered to images.
            holder.rl_plus.setOnClickListener {
                // 打开图库选择图片
                picPosition = position
                val innerIntent =
                    Intent(Intent.ACTION_PICK, null)
                innerIntent.setDataAndType(
                    Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "/images"),
                    "image/*"
                )
                startActivityForResult(innerIntent, GALLERY_REQUEST_CODE) //将这个动作返回给本页面处理
            }

        }

        inner class ListViewHolder(view: View) :
            RecyclerView.ViewHolder(view) {

            var iv_close: ImageView = view.findViewById(R.id.iv_close)
            var iv: ImageView = view.findViewById(R.id.iv)
            var et: EditText = view.findViewById(R.id.et)
            var rl_plus: RelativeLayout = view.findViewById(R.id.rl_plus)
            var watcher: TextWatcher? = null
        }
    }

    /**
     * Set from the MessageEvent text and copied into each saved SurveyItem's subjectName.
     */
    var subjectName = ""

    /**
     * Sticky, so a message posted before this screen opened is still delivered; only the two
     * matching texts change isSingle and the swap label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun recivre(messageEvent: MessageEvent) {
        tv_title?.text = messageEvent.message
       subjectName= "${messageEvent.message}"
        if ("单选题" == messageEvent.message) {
            isSingle = true
            tv_swap.setText("切换至多选题")
        } else if ("多选题" == messageEvent.message) {
            isSingle = false
            tv_swap.setText("切换至单选题")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun recivre(surveyItem: SurveyItem) {
        // Waits 100 ms on a worker thread, then applies the item on the UI thread, replacing any
        // options freshData already placed.
        Thread {
            Thread.sleep(100)
            runOnUiThread {
                if (surveyItem.subjectType != null) {
                    isEdit = true
                    if ("10".equals(surveyItem.subjectType)) {
                        isSingle = true
                        tv_swap.setText("切换至多选题")
                        tv_title?.setText("单选题")

                    } else if ("11".equals(surveyItem.subjectType)) {
                        isSingle = false
                        tv_swap.setText("切换至单选题")
                        tv_title?.setText("多选题")

                    }
                    LogUtils.e(surveyItem.subjectContent)
                    et_title.setText(surveyItem.subjectContent)
                    // Only a required value of 1 changes the switch and flag; otherwise both keep
                    // their current state.
                    if (surveyItem.required== 1) {
                        sw_necessary.setChecked(true)
                        isRequired = true
                    }
                    // The received options are copied into the shared list, so edits change those
                    // same Option objects.
                    optionList.clear()
                    optionList.addAll(surveyItem.options)

                    if (adapter == null) {
                        val layoutManager = LinearLayoutManager(this)
                        rv.layoutManager = layoutManager
                        adapter = MyAdapter(this)
                        rv.adapter = adapter
                    } else {
                        adapter!!.notifyDataSetChanged()
                    }
                }

            }
        }.start()

    }
}
