package com.telredex.linker.functional.main

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.kongzue.dialog.v3.CustomDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import com.rxjava.rxlife.ObservableLife
import com.rxjava.rxlife.RxLife
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.thridPicSelectorAbout.GlideEngine
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.ActivityFeedbackBinding
import com.telredex.linker.functional.common.CommonPresenterKt
import com.telredex.linker.functional.lookpic.LookPicActivity
import com.telredex.linker.functional.main.adapter.CustomerAdapter
import com.telredex.linker.functional.main.adapter.ImageAdapter
import com.telredex.linker.functional.main.adapter.ImageAddAdapter
import com.telredex.linker.functional.main.adapter.SummaryAdapter
import com.telredex.linker.functional.main.presenter.Main2Presenter
import com.telredex.linker.functional.main.presenter.TaskPresenter
import com.telredex.linker.functional.utils.MyUriUtils
import com.telredex.linker.functional.utils.PictureSelectorStyleUtils
import com.telredex.linker.ui.activity_.customer.AddressBookActivity
import com.telredex.linker.ui.activity_.task.CallListDialogActivity
import com.telredex.linker.ui.activity_.task.bean.CustomerPhoneListBean
import com.telredex.linker.utils.AppValidationMgr
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.TeamUser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.io.File
import java.util.Arrays
import kotlinx.coroutines.CoroutineScope
import rxhttp.RxHttp

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding, TaskPresenter>(), IView, CoroutineScope {
    private val commonPresenterKt = CommonPresenterKt()
    private val main2Presenter = Main2Presenter()
    private var customerAdapter: CustomerAdapter? = null
    private var editPhonePopupView: ConfirmPopupView? = null
    private var etPhoneInput: EditText? = null

    private var imageAdapter: ImageAdapter? = null
    private var imageAddAdapter: ImageAddAdapter<String>? = null
    private lateinit var summaryAdapter: SummaryAdapter
    private var taskLayoutAdapter: TaskLayoutAdapter? = null
    private var taskLayoutPicAdapter: TaskLayoutPicAdapter? = null
    private val jpPicUrlList: MutableList<String> = ArrayList()
    private val jpPicNameList: MutableList<String> = ArrayList()
    private var taskTypeStr = ""

    /**
     * Shows three message lines, and the confirm button only dismisses the dialog.
     */
    private fun showReserveDialog(msg1: String, msg2: String, msg3: String): CustomDialog {
        return CustomDialog.show(mContext as AppCompatActivity, R.layout.dialog_message_i_know
        ) { dialog, v1 ->
            val mTvConfirm = v1.findViewById<TextView>(R.id.tv_confirm)
            val mTvMessage1 = v1.findViewById<TextView>(R.id.tv_message1)
            val mTvMessage2 = v1.findViewById<TextView>(R.id.tv_message2)
            val mTvMessage3 = v1.findViewById<TextView>(R.id.tv_message3)

            mTvMessage1.text = msg1
            mTvMessage2.text = msg2
            mTvMessage3.text = msg3

            mTvConfirm.setOnClickListener { dialog.doDismiss() }
        }
    }

    private fun requestCusPhone(cusId: String, cusName: String) {
        val mLife: ObservableLife<String> = RxHttp
            .postForm(AppConst.BASE_URL + "api/customer/queryCusPhoByCusId")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .add("id", cusId)
            .asString()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`<String>(this))
        mLife.subscribe(
            Consumer { s: String ->
                val bean = Gson().fromJson(s, CustomerPhoneListBean::class.java)
                // The call list opens only when the request succeeded and returned at least one
                // number. Any other reply, including a failed meta, asks the user to type a number
                // instead.
                if (bean.meta.success && bean.data != null && bean.data.size > 0) {
                    val intent = Intent(this@FeedbackActivity, CallListDialogActivity::class.java)
                    intent.putExtra("bean", bean)
                    intent.putExtra("customerId", cusId)
                    startActivityForResult(intent, 1111)
                } else {
                    showEditPhoneDialog(cusId, cusName)
                }
            },
            Consumer { throwable: Throwable -> throwable.printStackTrace() })
    }

    private fun showEditPhoneDialog(cusId: String, cusName: String) {
        // The popup is destroyed on dismiss, so its views are looked up again on every show, and
        // etPhoneInput always points at the latest one.
        editPhonePopupView = XPopup.Builder(this).isDestroyOnDismiss(true)
            .asConfirm("客户：$cusName",  //标题
                ""
                , "取消", "保存并拨号",
                null,
                null, false, R.layout.dialog_edit_phone)
        val mIvBook = editPhonePopupView?.findViewById<ImageView>(R.id.iv_book)
        etPhoneInput = editPhonePopupView?.findViewById(R.id.et_input)
        val mTvConfirm2 = editPhonePopupView?.findViewById<TextView>(R.id.tv_confirm2)
        mIvBook?.setOnClickListener { v -> startActivityForResult(Intent(mContext, AddressBookActivity::class.java), 2000) }
        mTvConfirm2?.setOnClickListener { v ->
            val phone = etPhoneInput!!.text.toString()
            // An invalid number keeps the dialog open and starts no request.
            if (!AppValidationMgr.isPhone(phone)) {
                UIUtils.showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            // The bind result comes back through the Message sent to this activity.
            showLoading()
            main2Presenter.bindPhoneByCusId(Message.obtain(this@FeedbackActivity), cusId, phone)
        }
        editPhonePopupView?.show()
    }

    private fun initAdapter() {
        //jp图片展示
        imageAddAdapter = ImageAddAdapter<String>(mContext, jpPicUrlList, 8)
        val gridLayoutManager = GridLayoutManager(mContext, 4)
        vb.rvPicJp.layoutManager = gridLayoutManager
        vb.rvPicJp.adapter = imageAddAdapter
        // jpPicUrlList and jpPicNameList must stay the same length and order, because a close tap
        // removes the same index from both.
        imageAddAdapter!!.setOnItemClickListener { v: View, position: Int ->
            when (v.id) {
                R.id.iv_pic -> LookPicActivity.jumpActivity(mContext, position, jpPicUrlList)
                R.id.iv_close -> {
                    jpPicUrlList.removeAt(position)
                    jpPicNameList.removeAt(position)
                    imageAddAdapter!!.notifyDataSetChanged()
                }
                // The add cell passes -123, a value no row position can take.
                R.id.iv_add -> takePhoto(-123)
            }
        }

        //客户列表
        customerAdapter = CustomerAdapter()
        val decoration = MyItemDecoration(mContext, LinearLayoutManager.VERTICAL)
        decoration.setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp, null))
        vb.rvCustomer.addItemDecoration(decoration)
        vb.rvCustomer.layoutManager = LinearLayoutManager(mContext)
        vb.rvCustomer.adapter = customerAdapter
        customerAdapter?.addChildClickViewIds(R.id.iv_call)
        // Only iv_call is registered as a child click, and every row is a TeamUser.
        customerAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val cusId = (adapter.data[position] as TeamUser).id
            val cusName = (adapter.data[position] as TeamUser).cusName
            requestCusPhone(cusId, cusName)
        }

        //布局板块数据填充(基本信息，图片主题等)
        taskLayoutPicAdapter = TaskLayoutPicAdapter(taskTypeStr)
        taskLayoutAdapter = TaskLayoutAdapter()
        vb.rvPicLayout.layoutManager = LinearLayoutManager(this)
        //图片列表
        summaryAdapter = SummaryAdapter()
        vb.rvSummary.layoutManager = LinearLayoutManager(this)
        vb.rvSummary.adapter = summaryAdapter
    }

    private var takePhotoForPublish = false

    /**
     * takeType 1 opens the camera and anything else opens the album. With addWater, mapAddress is
     * sent as the watermark text; without it, null is sent.
     */
    private fun takePhoto(_forces: Int = -1, takeType: Int = 1, addWater: Boolean = false) {
        if (takeType == 1) {
            val instance = PictureSelector.create(this).openCamera(
                SelectMimeType.ofImage()
            )
            // Unless photos are saved to the album, camera output goes to the app's external cache
            // under linkerPhoto.
            if (!AppConst.saveAlbumFlag) {
                instance.setOutputCameraDir(externalCacheDir?.absolutePath + "/linkerPhoto")
            }
            instance.forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Only the first result is used, and the list is assumed non-empty.
                    var uPath: String = result[0].path
                    if (AppConst.saveAlbumFlag) {
                        //保存到相册的话
                        if (Build.VERSION.SDK_INT >= 29) {
                            //如果是安卓Q的话，则需要将uri转化为普通文件
                            uPath = MyUriUtils.uriToFileApiQ(this@FeedbackActivity, Uri.parse(uPath)).path ?: ""
                        }
                    }
                    showLoading()
                    // 222 is the same value as uploadPhotoRequestCode.
                    commonPresenterKt.upFilesGetUrls(
                        Message.obtain(this@FeedbackActivity),
                        File(uPath), 222, if (addWater) mapAddress else null, _forces
                    )
                }

                override fun onCancel() {}
            })
        } else {
            //从相册选择
            takePhotoFromAlbum(_forces, addWater)
        }
    }

    private fun takePhotoFromAlbum(_forces: Int = -1, addWater: Boolean = false) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(PictureSelectorStyleUtils.greenStyle(mContext))
            .setImageEngine(GlideEngine.createGlideEngine())
            .isDisplayCamera(false)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Selection mode is SINGLE, so result[0] is the only pick.
                    val uPath: String = result[0].path
                    var file: File
                    if (Build.VERSION.SDK_INT >= 29) {
                        //如果是安卓Q的话，则需要将uri转化为普通文件
                        file = File(MyUriUtils.uriToFileApiQ(mContext, Uri.parse(uPath)).path ?: "")
                    } else {
                        file = File(uPath)
                    }
                    showLoading()
                    commonPresenterKt.upFilesGetUrls(
                        Message.obtain(this@FeedbackActivity),
                        file, 222, if (addWater) mapAddress else null, _forces
                    )
                }

                override fun onCancel() {}
            })
    }


    private fun initShowJpPicAdapter() {
        imageAdapter = ImageAdapter(jpPicUrlList)
        // Replaces the editable grid on rvPicJp with a view-only adapter over the same URL list.
        vb.rvPicJp.adapter = imageAdapter
        imageAdapter!!.setOnItemClickListener { _, _, position ->
            LookPicActivity.jumpActivity(
                mContext,
                position,
                jpPicUrlList
            )
        }
    }

    private var mapAddress: String? = null

    companion object {
        private const val uploadPhotoRequestCode: Int = 222
    }

    private class TaskLayoutPicAdapter(taskTypeStr: String) :
        BaseQuickAdapter<LayoutItemBean, BaseViewHolder>(R.layout.item_layout_pic) {
        /**
         * This class is nested rather than inner, so it gets the activity through this lookup,
         * made once when the adapter is created.
         */
        private val activity: FeedbackActivity? = UIUtils.getActivity()

        init {
            addChildClickViewIds(R.id.iv_pic,R.id.iv_remove)
            setOnItemChildClickListener { adapter, _view, position ->
                val imgView = _view as ImageView
                val itemData = adapter.getItem(position) as LayoutItemBean
                // An untagged photo cell on any item other than "经营监查" only shows the
                // shooting-position hint and returns. The capture branch below is reached only by
                // such "经营监查" items.
                if (imgView.tag ==null &&  imgView.id == R.id.iv_pic && itemData.itemName!="经营监查"){
                    // positionInList indexes both string arrays directly and must stay within
                    // their length.
                    val msg1 = activity!!.resources.getStringArray(R.array.image_reserve_position)[itemData.positionInList]
                    val msg2 = activity.resources.getStringArray(R.array.description)[itemData.positionInList]
                    val msg3 = "*默认为“拍照上传”如有特殊情况可走“手机AP加”"
                    activity.showReserveDialog(msg1, msg2, msg3).show()
                    return@setOnItemChildClickListener
                }
                if (imgView.id == R.id.iv_pic) {
                    if (imgView.tag !=null&&imgView.tag.toString().isNotEmpty()){
                        //查看图片
                        getItem(position).apply {
                            val keyName = getItem(position).keyName
                            if(isWaterPhoto){
                                //场景拍摄图片
                                CollectMapActivity.showImgAndMapActivityForWaterPhoto(activity, this.itemName,keyName)
                            }else{
                                // The viewer is keyed by keyName when there is one, otherwise by
                                // itemName.
                                CollectMapActivity.showImgAndMapActivity(activity,if (TextUtils.isEmpty(keyName)) this.itemName else keyName)

                            }
                        }
                        return@setOnItemChildClickListener

                    }
                    when (itemData.type) {
                        1 -> { //拍照
                            if (itemData.isWaterPhoto){
                                activity?.apply {
                                    // takePhotoForPublish is set before the location check starts.
                                    takePhotoForPublish = true
                                    checkWaterPhotoLocations(position, uploadPhotoRequestCode, itemData.isGallery)
                                }
                            }else{
                                // The row position travels as _forces into the upload call.
                                if (!itemData.isGallery) activity?.takePhoto(position) else activity?.takePhotoFromAlbum(position)

                            }
                        }
                        2 -> {
                            activity?.apply {
                                takePhotoForPublish = true
                                checkWaterPhotoLocations(position, uploadPhotoRequestCode, itemData.isGallery)
                            }
                        }
                        3 -> {
                        }
                    }
                }else if (imgView.id == R.id.iv_remove){
                    when (itemData.type) {
                        1 -> { //拍照
                            // Removing moves the uploaded name back into imgUrl and clears appUrl.
                            // The rebind then hides the remove button and leaves the tag null, so
                            // the next tap captures again.
                            itemData.imgUrl = "http://file.company.example/"+itemData.appUrl
                            itemData.appUrl = ""
                           notifyItemChanged(position)
                        }
                        2 -> {
                            itemData.imgUrl = "http://file.company.example/"+itemData.appUrl
                            itemData.appUrl = ""
                            notifyItemChanged(position)
                        }
                    }
                }
            }
        }

        private fun checkWaterPhotoLocations(inf: Int, requestCodeZ: Int, isTakePhotoFromAlbum: Boolean) {
            val itemData = getItem(inf)
            //圈定拍照有效位置(默认当前位置)
            val insertY: Int = itemData.insertY
            val insertX: Int = itemData.insertX
            // The shared image path is cleared before the location request, so a result can't
            // reuse the previous shot.
            activity!!.imagePath = "" //参数置空
            activity.showLoading()
            executeRequestLocation(object : OnLocationCallBack {
                override fun callBack(
                    result: AMapLocation,
                    location: LocationBean
                ) {
                    // With no address from the location fix, loading is dismissed and no capture
                    // starts.
                    if (TextUtils.isEmpty(result.address)) {
                        activity.dismissLoading()
                    } else {
                        // A negative insertX or insertY means the item has no location limit.
                        if (insertX < 0 || insertY < 0) {
                            //无范围限制
                            if (!isTakePhotoFromAlbum) activity.takePhoto(
                                requestCodeZ,
                                1,
                                true
                            ) else activity.takePhotoFromAlbum(requestCodeZ, true)
                        } else {
                            // insertY is passed as the latitude and insertX as the longitude,
                            // matching the order of the current position.
                            val distance = MyLocationUtils.getDistance(
                                AppConst.latitude.toDouble(),
                                AppConst.longitude.toDouble(),
                                insertY.toDouble(),
                                insertX.toDouble()
                            )
                            if (distance <= 600) {
                                //距离小于600米允许直接拍照
                                if (!isTakePhotoFromAlbum) activity.takePhoto(
                                    requestCodeZ,
                                    1,
                                    true
                                ) else activity.takePhotoFromAlbum(requestCodeZ, true)
                            } else {
                                UIUtils.showToast("不在离店附近不允许拍照：)")
                                activity.dismissLoading()
                            }
                        }
                        // mapAddress is assigned right after the picker is launched. The picker
                        // result arrives later, so the watermark text read in onResult is already
                        // set. It is assigned even when the distance check rejects the shot.
                        activity.mapAddress =
                            (result.province + result.city + result.district + result.street
                                    + result.streetNum)
                    }
                }
            })
        }

        override fun convert(holder: BaseViewHolder, item: LayoutItemBean) {
            holder.setText(R.id.tv_pic, item.itemName)
            val mIvPic = holder.getView<ImageView>(R.id.iv_pic)
            val ivRemove = holder.getView<ImageView>(R.id.iv_remove)
            // The remove button shows only when an upload name is present.
            ivRemove.visibility = if (item.appUrl !="") View.VISIBLE else View.GONE

            // Views are recycled, so the tag is cleared on every bind. A non-null tag is what the
            // click handler reads as "an image exists, open the viewer".
            mIvPic.tag = null
            if (item.appUrl !=""){
                when (item.type) {
                    // Type 2 images come from AppConst.IMG, types 1 and 3 from AppConst.ALI_IMG.
                    // Any other type keeps its existing imgUrl.
                    2 -> item.imgUrl = AppConst.IMG + item.appUrl
                    1, 3 -> item.imgUrl = AppConst.ALI_IMG + item.appUrl
                }
                mIvPic.tag = item.imgUrl
            }

            mIvPic.load(item.imgUrl, R.drawable.transparent)


        }

    }

    private inner class TaskLayoutAdapter : BaseQuickAdapter<LayoutItemBean, BaseViewHolder>(
        R.layout.item_layout_info
    ) {
        private val activity: FeedbackActivity? = UIUtils.getActivity()

        init {

            addChildClickViewIds(R.id.iv_pic)
            setOnItemChildClickListener { adapter, _view, position ->
                val rootView: View = getViewByPosition(adapter.recyclerView, position, R.id.iv_pic)!!
                val imgView = _view as ImageView
                val itemData = adapter.getItem(position) as LayoutItemBean
                // Here the logic runs the other way: an untagged iv_pic on a normal item falls
                // through to capture below. Tagged cells and "经营监查" items open the viewer if any
                // URL exists, and otherwise show the hint dialog.
                if (imgView.tag !=null||imgView.id != R.id.iv_pic|| itemData.itemName=="经营监查"){
                    if (itemData.appUrl.isNotEmpty()||itemData.imgUrl.isNotEmpty()){
                        //查看图片
                        getItem(position).apply {
                            val keyName = getItem(position).keyName
                            if(isWaterPhoto){
                                //场景拍摄图片
                                activity?.apply {
                                    // The watermark viewer opens only while the activity's hint
                                    // text view is non-empty.
                                    if (binding.textInReserveDialog.text.isNotEmpty()){
                                        CollectMapActivity.showImgAndMapActivityForWaterPhoto(activity, this.itemName,keyName)
                                    }
                                }
                            }else{
                                CollectMapActivity.showImgAndMapActivity(activity,if (TextUtils.isEmpty(keyName)) this.itemName else keyName)

                            }
                        }
                        return@setOnItemChildClickListener

                    }else{
                    //拍照
                    val gridView =
                        rootView.findViewById<RecyclerView>(R.id.text_in_reserve_dialog)
                    val data= (gridView.adapter as GridExtraAdapter?)!!.data
                    val msg1 = activity!!.resources.getStringArray(R.array.image_reserve_position)[itemData.positionInList]
                    // Joins the grid labels with ", ", e.g. ["a","b","c"] gives "a, b, c". An
                    // empty or null list leaves msg2 as "".
                    var msg2 = ""
                    if (data != null && data.size>0){
                        msg2 = data[0]
                        for (str in data.stream().skip(1).toList()){
                            msg2 += ", $str"
                        }
                    }
                    val msg3 = "*默认为“拍照上传”如有特殊情况可走“手机AP加”"
                    activity.showReserveDialog(msg1, msg2, msg3).show()
                    return@setOnItemChildClickListener
                }
                }
                if (imgView.id == R.id.iv_pic) {
                    when (itemData.type) {
                        1 -> { //拍照
                            if (!itemData.isGallery) activity?.takePhoto(position) else activity!!.takePhotoFromAlbum(
                                position
                            )
                        }
                        2 -> {
                            activity?.apply {
                                takePhotoForPublish = true
                                checkWaterPhotoLocations(position, uploadPhotoRequestCode, itemData.isGallery)
                            }
                        }
                        3 -> {

                        }
                    }
                }
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun convert(holder: BaseViewHolder, item: LayoutItemBean) {
            val rvTakePosition = holder.getView<RecyclerView>(R.id.rvTakePosition)
            // The grid adapter wraps the item's current wingThread list.
            val gridExtraAdapter = GridExtraAdapter(item.wingThread)

            val mIvPic = holder.getView<ImageView>(R.id.iv_pic)
            val ivRemove = holder.getView<ImageView>(R.id.iv_remove)

            ivRemove.visibility = if (item.appUrl !="") View.VISIBLE else View.GONE
            mIvPic.tag=null
            mIvPic.background = null

            if (item.appUrl !=""){
                when (item.type) {
                    2 -> item.imgUrl = AppConst.IMG + item.appUrl
                    1, 3 -> item.imgUrl = AppConst.ALI_IMG + item.appUrl
                }

                val sceneList = mutableListOf<String>()
                // The file name gets "-1" when there is no keyName and "+keyName" otherwise, so
                // "abc" becomes "abc-1" or "abc+k".
                var waterAppUrl = item.appUrl
                if (TextUtils.isEmpty(item.keyName)) {
                    waterAppUrl+="-1" //提示水印
                }
                else {
                    waterAppUrl+="+${item.keyName}" //查询图片
                    val imgReserves =EventBusActivityScope.getInstance(UIUtils.getActivity()).imgReserves
                    val divider = sceneList.stream().skip(1).toList()
                    // wingThread is rebuilt with a status label at its head: "点此拍摄" when no
                    // reserve is stored under this keyName, "拍摄过" once one is.
                    if (imgReserves[item.keyName].isNullOrEmpty()){
                        item.wingThread.clear()
                        item.wingThread.add("点此拍摄")
                        for (str in divider){
                            item.wingThread.add(str)
                        }
                    }else {
                        val map = divider.toMutableList()
                        item.wingThread.forEachIndexed { _index, _item ->
                            if (map.contains(_item))
                                map.remove(_item)
                        }
                        item.wingThread.clear()
                        item.wingThread.add("拍摄过")
                        for (str in map){
                            item.wingThread.add(str)
                        }
                    }
                }
                // Drawable.createFromPath returns null when the file is missing or cannot be
                // decoded, so the tag also ends up null and a tap treats the row as not yet
                // photographed. The path is TASK_PHOTO_DIR + appUrl + "/" + waterAppUrl, e.g.
                // appUrl "abc" with keyName "k" gives TASK_PHOTO_DIR + "abc/abc+k".
                mIvPic.background = Drawable.createFromPath(AppConst.TASK_PHOTO_DIR+item.appUrl+"/$waterAppUrl")
                mIvPic.tag= mIvPic.background
            }

            mIvPic.load(item.imgUrl, R.drawable.transparent)

            // The layout manager is replaced on every bind.
            rvTakePosition.layoutManager = LinearLayoutManager(EventBusActivityScope.getInstance(activity as AppCompatActivity))
            // Row 0 is skipped, so the positionInList - 1 index below is never -1.
            if (item.positionInList != 0) {
                if (item.wingThread.isEmpty() || gridExtraAdapter.data.isEmpty()) {
                    val array = activity!!.resources.getStringArray(R.array.description)
                    // Full-width commas are normalised before splitting, and trailing empty pieces
                    // are dropped, e.g. "a，b,c," gives ["a","b","c"].
                    val input = array[item.positionInList-1].replace("，", ",")
                    item.wingThread = ArrayList(Arrays.asList(*input.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) as List<String>)
                }
            }
            rvTakePosition.adapter = gridExtraAdapter
            gridExtraAdapter.notifyDataSetChanged()
        }
    }

}
