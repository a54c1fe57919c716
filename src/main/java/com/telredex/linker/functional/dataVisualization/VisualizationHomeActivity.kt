/*
 * Shows a data dashboard and a Tencent map: a sales-versus-target gauge with a period change, four
 * organization counts drawn as bars, four product counts ranked, and coloured region polygons.
 * initData sends four presenter requests built from the shared FilterUtils parameters, and
 * handleMessage routes each reply by its what code to a UI setter or to the map drawing. Polygons
 * come from two paths: drawMapShape2 matches area codes against a child-district list fetched once
 * from the Tencent web service and then cached, while drawMapShape queries each district through
 * the SDK. Every drawn polygon is kept in polygonList so that a new reply or area choice can
 * remove it, and its tag carries code and name to the detail screen. Filter and area choices come
 * back through onActivityResult, and OrgData holds the selected team tree.
 */
package com.telredex.linker.functional.dataVisualization

import android.content.Intent
import android.graphics.Color
import android.view.View
import com.lxj.xpopup.XPopup
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.httpresponse.BaseObject
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.param.DistrictSearchParam
import com.tencent.lbssearch.`object`.result.DistrictResultObject
import com.tencent.map.tools.json.JsonUtils
import com.tencent.mmkv.MMKV
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar2
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.databinding.ActivityVisualizationHomeBinding
import com.telredex.linker.functional.common.CommonPresenterKt
import com.telredex.linker.functional.dataVisualization.bean.ObjectBean
import com.telredex.linker.functional.dataVisualization.bean.VAreaListBean
import com.telredex.linker.functional.dialog.CustomListTipPopup
import com.telredex.linker.functional.dialog.TipBean
import com.telredex.linker.functional.team.bean.TeamBean
import com.telredex.linker.functional.utils.MyMathUtils
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.ui.activity_.org.utils.OrgData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.json.JSONObject
import rxhttp.RxHttp
import java.io.Serializable
import java.util.ArrayList
import kotlin.math.max

class VisualizationHomeActivity : BaseActivity<ActivityVisualizationHomeBinding, VisualizationPresenter>(), IView {

    /**
     * Last level passed to mapZoomToByLevel, so that repeated calls with the same level do not
     * move the camera again.
     */
    private var currentLevel: Int = 0
    /**
     * Zoom picked by mapZoomToByLevel. It keeps its old value when a level matches no branch.
     */
    private var currentZoom: Float = 0f

    private val commonPresenterKt = CommonPresenterKt()

    /**
     * Every polygon drawn by drawPolygon, so that the handlers for codes 14 and -14 and the
     * area-selection result can take them off the map.
     */
    private val polygonList= mutableSetOf<Polygon>();
    private lateinit var tencentMap: TencentMap
    /**
     * Last area list received with code 14. It is redrawn on reset and passed to the area picker.
     */
    private var vAreaList: List<VAreaListBean>? = null;
    /**
     * Pending child-district web request. onDestroy disposes it.
     */
    private var tencentDisposable: Disposable? = null
    /**
     * Child districts from the first successful web request. Once it is set, drawMapShape2 matches
     * against it without going back to the network.
     */
    private var countryDataList : List<DistrictResultObject.DistrictResult>? = null

    private val haveDataArea = mutableMapOf<String, VAreaListBean>()
    var companyName: String = "";

    override fun getPresenter(): VisualizationPresenter {
        return VisualizationPresenter()
    }

    override fun initAny() {
        vb.includeTitle.tvTitle.text = "数据可视化"
        initListener()
        initMap()
        vb.includeTitle.ivRight.visibility = View.VISIBLE
        vb.includeTitle.ivRight.setImageResource(R.mipmap.icon_group)
        initData()
    }



    override fun showLoading() {
        showWaitingDialog(true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    /**
     * Each request gets its own Message bound to this view, and all four share one parameter map
     * filled from the current filter.
     */
    private fun initData() {
        val paramsMap = mutableMapOf<String, Any>()
        FilterUtils.setParam(paramsMap)
        showLoading()
        mPresenter.getDataVisualizationTarget(Message.obtain(this), paramsMap)
        mPresenter.getDataVisualizationOrg(Message.obtain(this), paramsMap)
        mPresenter.getDataVisualizationProduct(Message.obtain(this), paramsMap)
        mPresenter.getDataVisualizationArea(Message.obtain(this), paramsMap)
    }

    /**
     * Replies are dispatched by what: 1 target, 2 organization progress, 3 products, 14 area list,
     * -14 reset, 213 team.
     */
    override fun handleMessage(message: Message) {
        when(message.what) {
            //目标
            1->{
                val data = JSONObject(message.obj as String)
                // The target reply is a JSON string with sales, targets and periodDiff.
                setDashboardDataToUI(data.getInt("sales"), data.getInt("targets"), data.getDouble("periodDiff"))
            }
            //进度
            2->{
                val data = JSONObject(message.obj as String)
                setProgressOrgDataToUI(data.getInt("franOrg"),
                                        data.getInt("devOrg"),
                                        data.getInt("taskOrg"),
                                        data.getInt("salesOrg"))
            }
            //产品
            3->{
                val data = JSONObject(message.obj as String)
                setProductDataToUI(
                    listOf(ObjectBean("授权产品", data.getInt("franProduct")), ObjectBean("开发成功", data.getInt("devProduct")), ObjectBean("拜访产品", data.getInt("taskProduct")), ObjectBean("流向产品", data.getInt("salesProduct"))))
            }
            //数据分析
            14->{
                // Existing polygons are removed before the new list is drawn, so shapes from the
                // previous list do not stay on screen.
                vb.tvSelectArea.text = "全部"
                polygonList.forEach {
                    it.remove()
                }
                vAreaList = message.obj as List<VAreaListBean>
                drawMapShape2(vAreaList)
                // With no areas, the map falls back to level 0 and, if a location is known, to
                // that point.
                if (vAreaList.isNullOrEmpty()) {
                    //执行到默认展示
                    mapZoomToByLevel(0)
                    if (AppConst.LATITUDE != 0.0 && AppConst.LONGITUDE != 0.0) {
                        val latLng = LatLng(AppConst.LATITUDE, AppConst.LONGITUDE)
                        tencentMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
                    }
                }
            }
            //重置数据
            -14->{
                // Reset keeps the cached vAreaList and redraws it after returning to level 0
                // around the known location.
                vb.tvSelectArea.text = "全部"
                polygonList.forEach {
                    it.remove()
                }
                mapZoomToByLevel(0)
                if (AppConst.LATITUDE != 0.0 && AppConst.LONGITUDE != 0.0) {
                    val latLng = LatLng(AppConst.LATITUDE, AppConst.LONGITUDE)
                    tencentMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
                }
                drawMapShape2(vAreaList)
            }
            //组织
            213 -> {
                val data = message.obj as TeamBean
                handleTeamDataAndRequestDataAndUpdateUI(data)
            }
        }
    }

    /**
     * The list is sorted by count, largest first, and fills four fixed slots. sortedByDescending
     * is stable, so equal counts keep the order given by the caller. It indexes 0 to 3 and needs
     * at least four items, which the code-3 branch always supplies.
     */
    private fun setProductDataToUI(productList : List<ObjectBean>) {
        val productList3 = productList.sortedByDescending { it.num }
        vb.tvPDes1.text = productList3[0].name
        vb.tvPNum1.text = productList3[0].num.toString()
        vb.tvPDes2.text = productList3[1].name
        vb.tvPNum2.text = productList3[1].num.toString()
        vb.tvPDes3.text = productList3[2].name
        vb.tvPNum3.text = productList3[2].num.toString()
        vb.tvPDes4.text = productList3[3].name
        vb.tvPNum4.text = productList3[3].num.toString()
    }

    private fun setProgressOrgDataToUI(franOrg : Int , devOrg : Int, taskOrg : Int, salesOrg : Int) {
        // The bar scale is the largest of the four counts, raised to the next multiple of 4.
        // Example: counts 13, 7, 2, 9 give 13, raised to 16. The bars then get 0.8125, 0.4375,
        // 0.125 and 0.5625, and the axis label reads 16.
        var max = max(max(franOrg, devOrg), max(taskOrg, salesOrg))
        while (max % 4 > 0) {
            max += 1
        }
        vb.includeProgress.tvSqzd.text = franOrg.toString()
        vb.includeProgress.tvKfcg.text = devOrg.toString()
        vb.includeProgress.tvBfzd.text = taskOrg.toString()
        vb.includeProgress.tvLxzd.text = salesOrg.toString()
        vb.includeProgress.pv1.setProgress1(franOrg / max.toFloat())
        vb.includeProgress.pv2.setProgress1(devOrg / max.toFloat())
        vb.includeProgress.pv3.setProgress1(taskOrg / max.toFloat())
        vb.includeProgress.pv4.setProgress1(salesOrg / max.toFloat())
        vb.includeProgress.dashedLine.setXMaxText(max)
    }

    /**
     * value is sales and otherValue is the target. Progress is sales/target when the target is
     * positive. With no target it is 0 for zero sales and 1 (100%) otherwise. Example: 45 of 60
     * gives 0.75, formatted "75", so the gauge gets 75.
     */
    private fun setDashboardDataToUI(value : Int, otherValue : Int, tongbi : Double){
        var progress = if(otherValue > 0) value.toDouble() / otherValue else if(value == 0) 0.0 else 1.0
        val roundProgress = String.format("%.0f", progress * 100)
        vb.dashboard.udDataSpeed(roundProgress.toInt())
        vb.tvSalesVolume.text = value.toString()
        // tongbi is the period difference as a fraction, so it is scaled by 100 before formatting.
        // Its sign picks the icon and colour: green up for positive, red down for negative. For
        // zero the icon is hidden and the text colour is left as it was.
        vb.tvTongbi.text = MyMathUtils.percentTrans(tongbi * 100)
        if(tongbi == 0.0) {
            vb.ivTongbi.visibility = View.GONE
        } else if(tongbi > 0) {
            vb.ivTongbi.visibility = View.VISIBLE
            vb.ivTongbi.setBackgroundResource(R.mipmap.icon_shangshen_lv)
            vb.tvTongbi.setTextColor(Color.parseColor("#05BA9A"))
        } else {
            vb.ivTongbi.visibility = View.VISIBLE
            vb.ivTongbi.setBackgroundResource(R.mipmap.icon_xiajian_hong)
            vb.tvTongbi.setTextColor(Color.parseColor("#FE5C5C"))
        }
    }

    private fun initMap() {
        // The map container is given the page's scroll view.
        vb.mapContainer.setScrollView(vb.sv)
        val mapContainer = supportFragmentManager.findFragmentById(R.id.map_frag) as SupportMapFragment
        tencentMap = mapContainer.map
        tencentMap.uiSettings.logoScale = 0.7F  //腾讯地图LOGO缩小
        tencentMap.uiSettings.isRotateGesturesEnabled = false//禁止通过手势旋转地图
        tencentMap.uiSettings.isTiltGesturesEnabled = false//禁止地图倾斜手势

        // The camera is centred on the app's stored location only when both coordinates are
        // non-zero, and the my-location layer is enabled only in that case.
        if (AppConst.LATITUDE != 0.0 && AppConst.LONGITUDE != 0.0) {
            val latLng = LatLng(AppConst.LATITUDE, AppConst.LONGITUDE)
            tencentMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
            tencentMap.isMyLocationEnabled = true
        }
        // Level -1 matches no zoom branch. It zooms to the zoom value held at this point and
        // records -1, so the next call with any level from 0 to 4 moves the camera.
        mapZoomToByLevel(-1)
        // Tags set by drawPolygon have the form "code-name". Any polygon carrying a string tag
        // opens the area detail screen with that text.
        tencentMap.setOnPolygonClickListener { polygon, _ ->
            val tag = polygon.tag
            if(tag != null && tag is String) {
                startActivity(Intent(this, VAreaDataDetailActivity::class.java).putExtra("adCodeAndName", tag))
            }
        }
    }

    /**
     * Draws one area by looking up its adcode through the SDK district search. It uses the same
     * polygon and offset settings as the web request in drawMapShape2. The zoom is applied at
     * once, before the asynchronous reply. Only the first match of the first result group is
     * drawn. moveCenter also centres the camera on that district. Failures draw nothing.
     */
    private fun drawMapShape(adcode: String, areaName : String = "", areaType: Int = 0, fillColor: Int = Color.parseColor("#FF45D4A8"), moveCenter : Boolean = false) {
        mapZoomToByLevel(areaType)
        val tencentSearch = TencentSearch(this)
        val districtSearchParam = DistrictSearchParam()
        districtSearchParam.keyword(adcode)
        districtSearchParam.polygon(2)
        districtSearchParam.maxOffset(500)
        tencentSearch.getDistrictSearch(districtSearchParam, object : HttpResponseListener<BaseObject?> {
            override fun onSuccess(statusCode: Int, baseObject: BaseObject?) {
                baseObject ?: return
                if (baseObject.isStatusOk) {
                    val resultObj = baseObject as DistrictResultObject
                    // 行政区域列表，第一个元素为查询的行政区域
                    if (resultObj.result.size > 0) {
                        // 查询的行政区域可能有歧义，result长度大于1，因此取出第一个行政区
                        val curDistrict = resultObj.result[0]
                        if (curDistrict != null && curDistrict[0] != null) {
                            val polygonLatLngList = curDistrict[0].polygon
                            if (moveCenter) {
                                val latLng = curDistrict[0].latLng
                                tencentMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
                            }
                            drawPolygon(polygonLatLngList, fillColor, adcode, areaName)
                        }
                    }
                }
            }

            override fun onFailure(statusCode: Int, responseString: String?, throwable: Throwable?) {
            }
        })
    }

    /**
     * More than six areas zoom out to level 4 (zoom 3), otherwise level 0 (zoom 5). Both branches
     * below match districts to areas by comparing the district id, as text, with the area code.
     * Matched areas take colours in turn from colorsTransparent50.
     */
    private fun drawMapShape2(areaList: List<VAreaListBean>?) {
        if(areaList != null && areaList.size > 6) {
            mapZoomToByLevel(4)
        } else {
            mapZoomToByLevel(0)
        }
        val paramsMap = mutableMapOf<String, Any>()
        paramsMap["key"] = LinkerApplication.TencentMapSDK
        paramsMap["get_polygon"] = 2
        paramsMap["max_offset"] = 500
        // index is raised before it is used, so the first matched area takes colour slot 1 and the
        // sixth takes slot 0. Index % 6 keeps cycling through six slots.
        var index = 0
        showLoading()
        // Cached path: it draws synchronously and hides the loading dialog at once.
        if(countryDataList != null) {
            if (!areaList.isNullOrEmpty()) {
                // After the loops, latLng is the centre of the last matched district, and the
                // camera is moved there.
                var latLng : LatLng? = null
                for (districtResult in countryDataList!!) {
                    for (vAreaListBean in areaList) {
                        if(districtResult.id.toString() == vAreaListBean.code) {
                            latLng = districtResult.latLng
                            index++
                            districtResult.polygon?.let {
                                val colorsTransparent =
                                    GlobalVar2.colorsTransparent50[index % 6]
                                drawPolygon(
                                    it,
                                    colorsTransparent,
                                    vAreaListBean.code,
                                    vAreaListBean.areaName
                                )
                            }
                        }
                    }
                }
                if(latLng != null) {
                    tencentMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
                }
            }
            hideLoading()
        } else {
            // First call: it fetches child districts with only the key, polygon and offset
            // parameters, caches the first result group in countryDataList, then draws as in the
            // cached path on the main thread. The loading dialog is hidden on both success and
            // error.
            tencentDisposable = RxHttp.get("https://apis.map.qq.com/ws/district/v1/getchildren")
                .readTimeout(60000)
                .writeTimeout(60000).addAll(paramsMap)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<String?> { str ->
                    val resultObj = JsonUtils.parseToModel(str, DistrictResultObject::class.java)
                    if (resultObj != null && resultObj.isStatusOk) {
                        // 行政区域列表，第一个元素为查询的行政区域
                        if (resultObj.result.size > 0) {
                            // 查询的行政区域可能有歧义，result长度大于1，因此取出第一个行政区
                            val curDistrict = resultObj.result[0]
                            countryDataList = curDistrict
                            if (!areaList.isNullOrEmpty()) {
                                var latLng : LatLng? = null
                                for (districtResult in countryDataList!!) {
                                    for (vAreaListBean in areaList) {
                                        if(districtResult.id.toString() == vAreaListBean.code) {
                                            latLng = districtResult.latLng
                                            index++
                                            districtResult.polygon?.let {
                                                val colorsTransparent =
                                                    GlobalVar2.colorsTransparent50[index % 6]
                                                drawPolygon(
                                                    it,
                                                    colorsTransparent,
                                                    vAreaListBean.code,
                                                    vAreaListBean.areaName
                                                )
                                            }
                                        }
                                    }
                                }
                                if(latLng != null) {
                                    tencentMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
                                }
                            }
                        }
                    }
                    hideLoading()
                }, OnError { hideLoading() });
        }
    }

    private fun handleAreaData() {
    }

    /**
     * Each ring in the list becomes its own polygon, so an area made of several parts adds several
     * entries to polygonList. All of them share the same fill, a grey 3-pixel outline and the
     * "code-name" tag read by the click listener.
     */
    fun drawPolygon(polygonLatLngList: List<List<LatLng>>, fillColor : Int, adcode: String, areaName: String) {
        for (latLngList in polygonLatLngList) {
            val polygonOptions = PolygonOptions()
            polygonOptions.add(latLngList)
            // 将多边形添加到地图上
            val polygon: Polygon? = tencentMap.addPolygon(polygonOptions)
            if (polygon != null) {
                polygon.setLevel(0)
                polygon.fillColor = fillColor
                polygon.strokeColor= Color.parseColor("#FF444444")
                polygon.strokeWidth = 3.0F
                polygon.tag = adcode + "-" + areaName
                polygonList.add(polygon);
            }
        }
    }

    private fun initListener() {
        vb.includeTitle.ivBack.setOnClickListener { //返回
            onBackPressed()
        }
        vb.includeTitle.ivRight.setOnClickListener {
            // Request code 111 is the filter screen, handled in onActivityResult.
            startActivityForResult(Intent(this, VFilterActivity::class.java), 111)
        }
        vb.includeProgress.dashedLine.setOnClickListener {
            startActivity(Intent(this, VOrgDetailActivity::class.java))
        }
        vb.rlProduct.setOnClickListener {
            startActivity(Intent(this, VProductDetailActivity2::class.java))
        }
        vb.llTarget.setOnClickListener {
            startActivity(Intent(this, VTargetDetailActivity2::class.java))
        }
        // The two tip buttons open a list popup explaining each of the four counts under the
        // current filter. The popup is destroyed when dismissed.
        vb.tvZdfxTip.setOnClickListener {
            val tip = ArrayList<TipBean>()
            tip.add(TipBean("授权终端", "当前筛选条件下的授权终端数量"))
            tip.add(TipBean("开发成功", "当前筛选条件下开发成功的终端数量"))
            tip.add(TipBean("拜访终端", "当前筛选条件下拜访过的终端数量"))
            tip.add(TipBean("流向终端", "当前筛选条件下产生流向的终端数量"))
            XPopup.Builder(this).isDestroyOnDismiss(true)
                .asCustom(CustomListTipPopup(this, tip)).show()
        }
        vb.tvCpfxTip.setOnClickListener {
            val tip = ArrayList<TipBean>()
            tip.add(TipBean("授权产品", "当前筛选条件下的授权产品数量"))
            tip.add(TipBean("开发成功", "当前筛选条件下开发成功的产品数量"))
            tip.add(TipBean("拜访产品", "当前筛选条件下产生过拜访的产品数量"))
            tip.add(TipBean("流向产品", "当前筛选条件下产生流向的产品数量"))
            XPopup.Builder(this).isDestroyOnDismiss(true)
                .asCustom(CustomListTipPopup(this, tip)).show()
        }

        // Request code 1010 is the area picker. It receives the last area list as a Serializable
        // extra, or null before any list has arrived.
        vb.tvSelectArea.setOnClickListener {
            startActivityForResult(
                Intent(mContext, VSelectAddressDialogActivity::class.java).putExtra(
                    "dataBean",
                    vAreaList?.let { it as Serializable }
                ), 1010
            )
        }
    }

    /**
     * A team tree cached in MMKV under the user id plus "teamBean" is used right away. Otherwise
     * the team list is requested through commonPresenterKt with this view as the message target.
     */
    private fun getTeamListNew() {
        val mmkv = MMKV.defaultMMKV()!!
        val cacheData = mmkv.decodeParcelable(
            AppConst.USER.id + "teamBean",
            TeamBean::class.java
        )
        if (cacheData != null) {
            handleTeamDataAndRequestDataAndUpdateUI(cacheData)
        } else commonPresenterKt.getTeamList(Message.obtain(this))
    }

    /**
     * Records the team as the global selection, rebuilds the selected id and name lists, then
     * reruns all four data requests.
     */
    private fun handleTeamDataAndRequestDataAndUpdateUI(data : TeamBean) {
        companyName = data.name
        data.isChecked =  true
        OrgData.selectTeamBean = data
        fillSelectList(data)
        initData()
    }

    /**
     * A null team leaves the current selection lists untouched. Otherwise all four lists are
     * cleared first. A user node selects only itself, while a team node selects itself and,
     * through loopData, every descendant.
     */
    private fun fillSelectList(teamBean: TeamBean?) {
        teamBean?.let {
            OrgData.selectedUserNameList.clear()
            OrgData.selectedUserIdList.clear()
            OrgData.selectedTeamIdList.clear()
            OrgData.selectedTeamNameList.clear()
            if (it.isUserdata) {
                OrgData.selectedUserIdList.add(it.id)
                OrgData.selectedUserNameList.add(it.name)
            } else {
                OrgData.selectedTeamIdList.add(it.id)
                OrgData.selectedTeamNameList.add(it.name)
                loopData(it.childList)
            }
        }
    }
    /**
     * Depth-first walk. Users go into the user lists and teams into the team lists, and each
     * team's children are visited right after the team.
     */
    private fun loopData(teamList: List<TeamBean>?) {
        if(teamList.isNullOrEmpty()) {
            return
        }
        for (teamBean in teamList) {
            if(teamBean.isUserdata) {
                OrgData.selectedUserIdList.add(teamBean.id)
                OrgData.selectedUserNameList.add(teamBean.name)
            } else {
                OrgData.selectedTeamIdList.add(teamBean.id)
                OrgData.selectedTeamNameList.add(teamBean.name)
                if(!teamBean.childList.isNullOrEmpty()) {
                    loopData(teamBean.childList)
                }
            }
        }
    }

    /**
     * Maps levels to zooms: 0 gives 5, 1 gives 5.4, 2 gives 7 (city), 3 gives 9 (district), 4
     * gives 3 (wide). The camera moves only when the level differs from the last one, so a manual
     * zoom by the user is not undone by a repeat of the same level.
     */
    private fun mapZoomToByLevel(level : Int) {
        when(level) {
            0 -> {
                currentZoom = 5f
            }
            1 -> {
                currentZoom = 5.4f
            }
            2 -> {
                currentZoom = 7f
            }
            3 -> {
                currentZoom = 9f
            }
            4 -> {
                currentZoom = 3f
            }
        }
        if (currentLevel != level) {
            tencentMap.moveCamera(CameraUpdateFactory.zoomTo(currentZoom));
            currentLevel = level
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a filter change the data is reloaded, and the title icon shows whether the filter
        // is still the default. The new filter is then copied with copyFilter.
        if (resultCode == RESULT_OK && requestCode == 111) {
            initData()
            if(FilterUtils.isDefaultFilter()) {
                vb.includeTitle.ivRight.setImageResource(R.mipmap.icon_group)
            } else {
                vb.includeTitle.ivRight.setImageResource(R.mipmap.icon_group_lv)
            }
            FilterUtils.copyFilter()
        } else if(resultCode == RESULT_OK && requestCode == 1010 && data != null) {
            polygonList.forEach {
                it.remove()
            }
            var address = data.getStringExtra("address")
            vb.tvSelectArea.text = address ?: ""
            val areaType = data.getIntExtra("areaType", 0)
            if(areaType == 0) {
                vAreaList?.let {
                    drawMapShape2(it)
                }
            } else if(areaType == 1) {
                var list = data.getSerializableExtra("cityList") as List<VAreaListBean>
                list.forEachIndexed { index, it ->
                    drawMapShape(it.code, it.areaName, 2, GlobalVar2.colorsTransparent50[index % 6], index == 0)
                }
            } else if(areaType == 2) {
                var list = data.getSerializableExtra("areaList") as List<VAreaListBean>
                list.forEachIndexed { index, it ->
                    drawMapShape(it.code, it.areaName, 3, GlobalVar2.colorsTransparent50[index % 6], index == 0)
                }
            }
        }
    }

    override fun showMessage(message: String) {
    }

    override fun onResume() {
        super.onResume()
        // When FilterUtils flags it, the copied filter is restored on return to this screen.
        if(FilterUtils.needResetCopy) {
            FilterUtils.recoveryCopy()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving the screen resets the shared filter to its default and stops any pending
        // district request.
        FilterUtils.resetDefaultFilter()
        tencentDisposable?.apply {
            if (!this.isDisposed) {
                this.dispose()
            }
        }
    }
}
