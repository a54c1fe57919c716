/*
 * Shows a map screen that puts an id from the launching intent into the title. It then configures
 * the map held by a fragment in the layout and draws a dashed route with a marker at each end.
 * initAny drives the flow: the title first, then initMap, which must assign tencentMap before
 * drawlLine uses it. The presenter and the IView callbacks do nothing specific to this screen
 * beyond showing or hiding a waiting dialog.
 */
package com.telredex.linker.test

import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.BasePresenter
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.ActivityTestKtMapBinding

//腾讯地图
class TestMapActivity :
    BaseActivity<ActivityTestKtMapBinding, BasePresenter>(), IView

{

    // Assigned in initMap; reading it before then throws, because it is lateinit.
    private lateinit var tencentMap: TencentMap

    override fun initAny() {

        // A missing extra becomes an empty string, so the title shows only its fixed prefix.
        val id = intent.getStringExtra("id") ?: ""
        vb.includeTitle.tvTitle.text = "地图" + id

        initMap()
    }

    private fun initMap() {
        // The cast requires R.id.map_frag to be a SupportMapFragment; a null result or another
        // fragment type throws here.
        val fragment = supportFragmentManager.findFragmentById(R.id.map_frag) as SupportMapFragment
        tencentMap = fragment.map

        //当前用的是基础地图
        tencentMap.uiSettings.setLogoScale(0.7f)//缩小logo图标
        // Rotation and tilt are switched off, so users can only pan and zoom.
        tencentMap.uiSettings.setRotateGesturesEnabled(false)// 旋转
        tencentMap.uiSettings.setTiltGesturesEnabled(false) //倾斜手势（以双指下滑为参考）

        drawlLine()
    }

    private fun drawlLine() {
        // Points are added in drawing order, so the polyline runs from ll1 through ll7.
        val mList = ArrayList<LatLng>()

        val ll1 = LatLng(39.984864, 116.305756)
        mList.add(ll1)
        val ll2 = LatLng(39.983618, 116.305848)
        mList.add(ll2)
        val ll3 = LatLng(39.982347, 116.305966)
        mList.add(ll3)
        val ll4 = LatLng(39.982412, 116.308111)
        mList.add(ll4)
        val ll5 = LatLng(39.984122, 116.308224)
        mList.add(ll5)
        val ll6 = LatLng(39.984955, 116.308099)
        mList.add(ll6)
        val ll7 = LatLng(39.514955, 116.218099)
        mList.add(ll7)
        // Markers are placed only on the first and last points, and both use the same drawable.
        val marker1 = tencentMap.addMarker(MarkerOptions(ll1))
        val marker2 = tencentMap.addMarker(MarkerOptions(ll7))
        marker1.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.hongsedingwei))
        marker2.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.hongsedingwei))
        val opts = PolylineOptions().addAll(mList).width(15f)
        // The pattern alternates dash and gap lengths, 35 then 20, repeating along the line to
        // make it dashed.
        val pattern = ArrayList<Int>().apply {
            add(35)
            add(20)
        }
        opts.pattern(pattern)
        // The polyline is drawn after the markers have been added.
        this@TestMapActivity.tencentMap.addPolyline(opts)
    }

    override fun getPresenter(): BasePresenter {
        return BasePresenter()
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
