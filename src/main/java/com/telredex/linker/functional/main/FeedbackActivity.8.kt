package com.telredex.linker.functional.main

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.lxj.xpopup.XPopup
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.databinding.ActivityFeedbackBinding
import com.telredex.linker.functional.dialog.CusReservationBottomDialog
import com.telredex.linker.functional.main.presenter.TaskPresenter
import com.telredex.linker.functional.scenephoto.ScenePicActivity
import com.telredex.linker.functional.scenephoto.bean.IdsFormBean
import com.telredex.linker.functional.scenephoto.bean.PhotoBean
import com.telredex.linker.httpservice.bean.PoiBean
import com.telredex.linker.map.MapDialogActivity
import com.telredex.linker.map.MyAddressDialog
import com.telredex.linker.ui.activity.SelectAddressActivity2
import com.telredex.linker.ui.activity_.customer.bean.PhoneBean
import com.telredex.linker.ui.activity_.task.bean.LayoutItemBean
import com.telredex.linker.utils.AppValidationMgr
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.MapUtils
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.MyPermissionHelper
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Task
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.json.JSONObject

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding, TaskPresenter>(),IView,
    CoroutineScope by MainScope() {
    private var taskBean: Task? = null
    private var etPhoneInput: EditText?=null

    private var selectLatitude: Double = 0.toDouble()
    private var selectLongitude: Double = 0.toDouble()
    private var mapAddress: String? = null
    private var submitSavesDraft: Boolean=false

    private var taskTypeStr: String = ""
    private var deviceLat: String? = null
    private var deviceLon: String? = null

    private val jpPicUrlList: MutableList<String> = mutableListOf()
    private val jpPicNameList: MutableList<String> = mutableListOf()
    private val selectedPicFromAlum = HashSet<IdsFormBean>()

    private val layoutPicList= mutableListOf<LayoutItemBean>()
    private lateinit var taskLayoutAdapter: TaskLayoutAdapter

    //底部弹窗
    private var cusReservationBottomDialog: CusReservationBottomDialog?=null

    private fun goToLinkerAlbum(item:LayoutItemBean) {
            val orgName = vb.tvOrg.text.toString()
            val orgType = taskBean!!.orgType
            // Remaining slots for this item, e.g. picLimit 9 with 4 pictures already added gives
            // maxNum 5.
            val maxNum = item.picLimit - item.picUrlList.size
            val intent = Intent(mContext, ScenePicActivity::class.java).putExtra("from", "feedBackTask")
                .putExtra("deviceLat", deviceLat).putExtra("deviceLon", deviceLon)
                .putExtra("orgType", orgType).putExtra("orgName", orgName)
                .putExtra("maxNum", maxNum)
                .putExtra("picLimit",item.picLimit) //进联客影像列表的图片数量
            // The request code is the item's picType, and the album branch of onActivityResult
            // matches it back to the layout item, so picType values must not equal 2000, 1001,
            // 10011 or 1111.
            startActivityForResult(intent, item.picType.toInt())
    }

    /**
     * With addWater false, every location and radius check is skipped and the photo is taken
     * straight away.
     */
    private fun addBitmapShoots(picType:Int,checkDistance:Boolean,access:Int=1,addWater:Boolean=true,) {
        if(addWater){
            if(checkDistance){
                val hasLatLon = MyPermissionHelper.checkLatLon(mContext as AppCompatActivity)
                if (!hasLatLon) {
                    return
                }
            }
            if (taskTypeStr != "individual") {
                var mdistance = 0.toDouble()
                // Missing terminal coordinates are measured against 0.0, 0.0 rather than skipping
                // the check.
                if (deviceLat == null || deviceLon == null) {
                    mdistance = MapUtils.getDistance(
                        AppConst.LATITUDE,
                        AppConst.LONGITUDE,
                        0.0,
                        0.0
                    )
                } else {
                    mdistance = MapUtils.getDistance(
                        AppConst.LATITUDE,
                        AppConst.LONGITUDE,
                        deviceLat!!.toDoubleOrNull() ?: 0.0,
                        deviceLon!!.toDoubleOrNull() ?: 0.0
                    )
                }
                // After a manual address pick, checkDistance is false, so the distance is forced
                // to 0. The radius test then passes and the user is not sent back to address
                // selection again.
                if (!checkDistance) {
                    mdistance = 0.0
                }
                if (mdistance > MapUtils.getRadiusByOrgType(taskBean!!.orgType)) { //根据机构类型获取不同的半径范围
                    MyDialogView.getInstance().showConfirmDialog(this, "当前定位到的位置不在终端范围内，是否前往选择正确位置") {
                        val intent = Intent(mContext, SelectAddressActivity2::class.java)
                        intent.putExtra("autoExtend", 0)
                        intent.putExtra("radius", AppConst.Sign_select_pic_distance)
                        intent.putExtra("feedbackPicPosition",picType) //返回的时候处理
                        // picType 1 maps to 1001 and any other value to 10011. On return these
                        // become access 1 and 2, and picType comes back through
                        // "feedbackPicPosition".
                        startActivityForResult(intent,if(picType==1) 1001 else 10011)
                    }
                } else {
                    // Only the distance-checked path replaces mapAddress with the org text, so an
                    // address picked in onActivityResult is kept.
                    if (checkDistance) {
                        val mAddressText = this.vb.tvOrg.text.toString()
                        if (!TextUtils.isEmpty(mAddressText)) {
                            this.mapAddress = mAddressText
                        }
                    }
                    takePhoto(picType,access,addWater)
                }
            } else {
                // Individual tasks have no terminal radius. mapAddress is made non-null and the
                // watermark is always added.
                if (mapAddress == null) {
                    mapAddress = ""
                }
                takePhoto(picType,access,true)
            }
        }else{
            takePhoto(picType,access,addWater)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //处理底部弹窗中的结果
        cusReservationBottomDialog?.activityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            if (2000 == requestCode) {
                //select phone
                if(data!=null){
                    val phoneBean = data.getSerializableExtra("phoneBean") as PhoneBean?
                    if(phoneBean!=null){
                        // Dashes and spaces are removed, e.g. "123-456 789" becomes "123456789".
                        etPhoneInput?.setText(phoneBean.telPhone.replace("-".toRegex(),"").replace(" ","").trim())
                    }
                }
            }  else if (1001==requestCode || 10011==requestCode) {
                // 选择经纬度返回，并继续拍摄
                val poiBean: PoiBean = data?.getSerializableExtra("poiBean") as PoiBean? ?: return;
                val lat = poiBean.location.lat
                selectLatitude = lat.toDouble()
                val lng = poiBean.location.lng
                selectLongitude = lng.toDouble()
                if (TextUtils.isEmpty(poiBean.title)) {
                    mapAddress=poiBean.address ?: ""
                } else {
                    mapAddress=poiBean.adInfo.city + poiBean.adInfo.district + poiBean.title
                    // The province is prefixed only when it differs from the city, so a place
                    // whose province equals its city does not show the name twice.
                    if (poiBean.adInfo.province != poiBean.adInfo.city) {
                        mapAddress =poiBean.adInfo.province + poiBean.adInfo.city + poiBean.adInfo.district + poiBean.title
                    }
                }
                UIUtils.showToast("位置选择成功(" + mapAddress + ")")
                val access=if(1001==requestCode)  1 else 2
                addBitmapShoots(data!!.getIntExtra("feedbackPicPosition", 0),checkDistance=false,access,addWater=true)
            } else if (1111==requestCode) {
                val phone = data!!.getStringExtra("phone")
                val customerId = data.getStringExtra("customerId")
                showCallPopWindow(phone,customerId)
            } else {
                // Album pictures go to every layout item whose picType equals the request code.
                // They are also recorded in selectedPicFromAlum.
                val estateSub = data?.getSerializableExtra("picUrlList") as HashSet<PhotoBean>?
                if (estateSub != null) {
                    for(item in layoutPicList){
                        if (requestCode == item.picType.toInt()) {
                            for (url in estateSub) {
                                item.picUrlList.add(url.address)
                                item.picNameList.add(url.name)
                                item.picIdList.add(url.id)
                            }
                        }
                    }
                    for (url in estateSub) {
                        selectedPicFromAlum.add(IdsFormBean(url.id,""+url.whichYear,url.address))
                    }
                }
                // The list is refreshed for any other OK result, even when no pictures came back.
                taskLayoutAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun showCallPopWindow(phone:String?,cusId: String?){
        if(phone.isNullOrEmpty()){
            UIUtils.showToast("电话获取失败")
            return
        }
        val maskPhone = AppValidationMgr.numberMask(phone, 3, 4)
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asBottomList(null, arrayOf("呼叫  $maskPhone"),
                )
            { position, item->
                AppConst.PHONETASK = taskBean
                LinkerHelper.call(this,phone,cusId)
            }.show()
    }

    override fun onBackPressed() {
       back()
    }

    fun back(){
        val feedBackStatus = vb.includeTitle.tvRight.text.toString()
        // "提交并签退" always saves a draft. "提交" saves one only when submitSavesDraft is set. The
        // activity finishes in every case.
        if ("提交并签退" == feedBackStatus) {
           saveDraft()
        }else if("提交" == feedBackStatus){
            if(submitSavesDraft){
                saveDraft()
            }
        }
        finish()
    }
    private fun initMapAddress() {
        // The current fix is the default selection until an address is picked.
        selectLatitude = AppConst.LATITUDE
        selectLongitude = AppConst.LONGITUDE
        if (!TextUtils.isEmpty(LinkerApplication.province)) {
            if (TextUtils.isEmpty(LinkerApplication.name)) {
                this.mapAddress = LinkerApplication.address ?: ""
            } else {
                this.mapAddress = LinkerApplication.city + LinkerApplication.district + LinkerApplication.name
                if (LinkerApplication.province != LinkerApplication.city) {
                    this.mapAddress = LinkerApplication.province + LinkerApplication.city + LinkerApplication.district + LinkerApplication.name
                }
            }
        }
    }

    private fun showOrgMap() {
        if("individual" == taskBean?.orgType){
            val addressDialog = MyAddressDialog(this, R.style.new_circle_progress)
            addressDialog.show()
            addressDialog.setCanceledOnTouchOutside(true)
            addressDialog.setImageOnclickListener { addressDialog.dismiss() }
        }else{
            // The strings "0" and "null" count as missing coordinates, the same as null.
            if (deviceLat == null  || deviceLon == null || "0" == deviceLat || "0" == deviceLon || "null" == deviceLat || "null" == deviceLon) {
                MyDialogView.getInstance().showTipDialog(mContext,"暂无"+taskBean?.orgName + "终端位置信息，请联系管理员核实", null)
                return
            }
            // Unparsable coordinates fall back to 0.0.
            MapDialogActivity.jumpActivity(mContext, deviceLat!!.toDoubleOrNull() ?: 0.0, deviceLon!!.toDoubleOrNull() ?: 0.0,"当前终端:   " +vb.tvOrg.text, taskBean?.orgType, 0)
        }

    }

    /**
     * An empty list returns "" rather than "[]", so callers check the size first. One entry with
     * mark 3 gives [{"fb_type":"3","fb_title":"a","fb_address":"u"}]. nameList must be at least as
     * long as picList.
     */
    private fun getPicJson(picList: MutableList<String>, nameList: MutableList<String>,mark:Int,picIdList: MutableList<String>?=null): String {
        if (picList.isEmpty()) {
            return ""
        }
        val buffer = StringBuilder()
        buffer.append("[")
        for (i in 0 until picList.size) {
            if (i == 0) {
                buffer.append("{")
                buffer.append("\"fb_type\":\"" + mark + "\"")
                buffer.append(",\"fb_title\":\"" + nameList[i] + "\"")
                // picId is written only when picIdList is non-null and non-empty.
                if (picIdList!=null && picIdList.size>0){
                    buffer.append(",\"picId\":\"" + picIdList[i] + "\"")
                }
                buffer.append(",\"fb_address\":\"").append(picList[i]).append("\"}")
            } else {
                buffer.append(",{")
                buffer.append("\"fb_type\":\"" + mark + "\"")
                buffer.append(",\"fb_title\":\"" + nameList[i] + "\"")
                // Later entries get a picId only while picIdList still has an element at index i.
                if (picIdList!=null && picIdList.size>i){
                    buffer.append(",\"picId\":\"" + picIdList[i] + "\"")
                }
                buffer.append(",\"fb_address\":\"").append(picList[i]).append("\"}")
            }
        }
        buffer.append("]")
        return buffer.toString()
    }


    private fun getJingpinJson(): String {
        val buffer = StringBuilder()
        val jpName = vb.etJpName.text.toString().trim()
        var jpPrice = vb.etJpPrice.text.toString().trim()
        // A blank price is sent as "0.00", so a named entry always carries a price.
        if(TextUtils.isEmpty(jpPrice)) jpPrice = "0.00"
        val jpDesc = vb.etJpDescribe.text.toString().trim()
        // A blank name yields "", and price, description and pictures are then dropped as well.
        if (!TextUtils.isEmpty(jpName)) {
            // user input is quoted so that quotes or backslashes keep the JSON valid
            buffer.append("[{\"name\":").append(JSONObject.quote(jpName))
            if (!TextUtils.isEmpty(jpPrice)) {
                buffer.append(",\"price\":").append(JSONObject.quote(jpPrice))
            }
            if (!TextUtils.isEmpty(jpDesc)) {
                buffer.append(",\"description\":").append(JSONObject.quote(jpDesc))
            }
            // The pictures array is omitted when empty, because getPicJson would return "" here.
            if (jpPicUrlList.size != 0) {
                buffer.append(",\"jingpinDescriptionPicture\":")
                buffer.append(getPicJson(jpPicUrlList, jpPicNameList, 3))
            }
            buffer.append("}]")
        }
        return buffer.toString()
    }
}
