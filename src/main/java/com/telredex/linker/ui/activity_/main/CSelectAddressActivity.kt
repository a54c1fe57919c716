/*
 * Lets the user pick an address from a Tencent map, listing nearby points of interest that come
 * from a reverse address lookup around the device location. initData waits briefly, then reads an
 * optional preselected PoiBean from the intent extra "point", starts location updates and builds
 * the list. Each later location fix refreshes that list through getRoundList, and the first fix
 * also places markers and centers the camera. The header row opens SearchMapActivity with request
 * code 2001, and its result replaces the list with the one chosen place. Tapping a row returns
 * that PoiBean with result code 2000, and the list can be dragged so it snaps to one of two top
 * margins.
 */
package com.telredex.linker.ui.activity_.main

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.TextureMapView
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.httpservice.RemoteAPI
import com.telredex.linker.httpservice.bean.PoiBean
import com.telredex.linker.network.core.HttpServer
import com.telredex.linker.network.core.JsonParser
import com.telredex.linker.ui.activity_.SearchMapActivity
import com.telredex.linker.ui.adapter.NewMapAddressAdapter2
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.utils.ThreadPoolManager

import java.io.Serializable

import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivityForResult

/**
 * Registers itself as the TencentLocationListener, so the fixes requested in
 * initTencentLocationRequest arrive in onLocationChanged.
 */
class CSelectAddressActivity : BaseActivity_<EmptyView, EmptyPresenter>(),
    TencentLocationListener {

    override fun createPresenter(): EmptyPresenter = EmptyPresenter(this)

    /**
     * Each view is looked up on first use, which must come after the layout from getLayoutId has
     * been set, since the declared types are non-null.
     */
    private val map_view: TextureMapView by lazy { findViewById<TextureMapView>(R.id.map_view) }
    private val v_dark: View by lazy { findViewById<View>(R.id.v_dark) }
    private val rv: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv) }
    private val iv_dingwei_back: ImageView by lazy { findViewById<ImageView>(R.id.iv_dingwei_back) }
    private val rl_saomiao: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_saomiao) }
    private val iv_saomiao: ImageView by lazy { findViewById<ImageView>(R.id.iv_saomiao) }
    private val back_finish: ImageView by lazy { findViewById<ImageView>(R.id.back_finish) }

    /**
     * 布局id
     */
    override fun getLayoutId(): Int =
        R.layout.activity_cselect_address
    /**
     * Single place returned by SearchMapActivity, kept so the camera and a marker can be placed at
     * its coordinates.
     */
    private var poisList: PoiBean? = null
    /**
     * Last fix as "latitude,longitude" text, sent to the reverse lookup and to SearchMapActivity
     * as "location"; before the first fix, the header tap sends the text "null".
     */
    private var location: String? = null
    /**
     * Point the locate button recenters on: the first fix, the preselected point or the search
     * result, whichever set it last.
     */
    var lat: Double = 0.toDouble()
    var lon: Double = 0.toDouble()
    var tencentMap: TencentMap? = null
    /**
     * True until the first successful fix, so marker setup and the first camera move happen once;
     * later fixes only refresh the list, region and zoom.
     */
    var first = true
    /** marker */
    private var marker: Marker? = null
    /**
     * Preselected place from the intent extra, later the tapped row; when set, the first fix
     * centers on it instead of the device, and matching rows are checked.
     */
    private var point: PoiBean? = null
    var mapAddressAdapter: NewMapAddressAdapter2? = null
    private var region = "北京"
    /**
     * Handed to the adapter in initRcyView; it is cleared and refilled in place, each time
     * followed by notifyDataSetChanged.
     */
    private val poisLists = ArrayList<PoiBean>()
    var mapKey: String = ""

    override fun onLocationChanged(
        tencentLocation: TencentLocation,
        p1: Int,
        p2: String?
    ) {
        // A fix with any error code other than ERROR_OK is ignored entirely, so nothing changes
        // until a good fix arrives.
        if (p1 != TencentLocation.ERROR_OK) return

        tencentMap = map_view.map
        location =
                tencentLocation.latitude.toString() + "," + tencentLocation.longitude.toString()

        if (first) {

            tencentMap?.clearAllOverlays()

            // This first marker sits at the fixed AppConst coordinates with the wodeweizhi icon,
            // not at the fix.
            marker = tencentMap?.addMarker(
                MarkerOptions(
                    LatLng(
                        AppConst.LATITUDE,
                        AppConst.LONGITUDE
                    )
                )
            )
            marker?.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.wodeweizhi))
            marker?.setDraggable(true)

            first = false
            // Without a preselected point, the camera and a default marker go to the device
            // position; with one they go to the point's coordinates, whose lat and lng must be
            // non-null or the !! throws.
            if (point == null) {
                lat = tencentLocation.latitude
                lon = tencentLocation.longitude
                tencentMap?.moveCamera(
                    CameraUpdateFactory.newLatLng(
                        LatLng(
                            tencentLocation.latitude,
                            tencentLocation.longitude
                        )
                    )
                )

                marker = tencentMap?.addMarker(
                    MarkerOptions(
                        LatLng(
                            tencentLocation.latitude,
                            tencentLocation.longitude
                        )
                    )
                )
                marker?.setIcon(BitmapDescriptorFactory.defaultMarker())
                marker?.setDraggable(true)
            } else {
                lat = point?.location?.lat!!.toDouble()
                lon = point?.location?.lng!!.toDouble()
                tencentMap?.moveCamera(
                    CameraUpdateFactory.newLatLng(
                        LatLng(
                            point?.location?.lat!!.toDouble(),
                            point?.location?.lng!!.toDouble()
                        )
                    )
                )

                marker = tencentMap?.addMarker(
                    MarkerOptions(
                        LatLng(
                            point?.location?.lat!!.toDouble(),
                            point?.location?.lng!!.toDouble()
                        )
                    )
                )
                marker?.setIcon(BitmapDescriptorFactory.defaultMarker())
                marker?.setDraggable(true)
            }
        }
        try {
            // Every successful fix, not just the first, reloads the nearby list, so it is
            // refreshed at the update interval set in initTencentLocationRequest; exceptions here
            // are swallowed.
            getRoundList(location!!, "")
        } catch (e: Exception) {
        }
        try {
            // The region is cut at the first "省", else at "市"; for a name "A省B市" the split gives
            // ["A","B"] and index 0 keeps "A", while a name with neither falls back to "北京".
            region = tencentLocation.name
            if (region.contains("省")) {
                region =
                        region.split("省".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            } else if (region.contains("市")) {
                region =
                        region.split("市".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            } else {
                region = "北京"
            }
        } catch (e: Exception) {
            region = "北京"
            e.printStackTrace()
        }
        // Zoom is reset to 18 on every fix, so a zoom the user changed is undone at the next
        // update.
        tencentMap?.moveCamera(
            CameraUpdateFactory.zoomTo(
                18.0f
            )
        )
        tencentMap?.uiSettings?.isZoomGesturesEnabled = true
    }

    override fun onStatusUpdate(p0: String?, p1: Int, p2: String?) {
    }

    private fun getRoundList(location: String, key: String) {
        showWaitingDialog("")
        // Only an empty key sends a request, and the one call here passes ""; the "1" argument and
        // the location text go to getInverseAddressList.
        if (key.isEmpty()) {
            RemoteAPI.getInstance().getInverseAddressList(
                this@CSelectAddressActivity,
                "1",
                location,
                object : HttpServer.HttpResponse {
                    override fun onSucceed(code: Int, value: String) {
                        hideWaitingDialog()

                        val result = JsonParser.parse(value, "meta")
                        // A nonzero meta code shows its message and leaves the current list
                        // untouched.
                        if (result.code != 0) {
                            UIUtils.showToast(result.message)
                        } else {


                            // The list is cleared before parsing, so a missing or empty pois array
                            // leaves an empty list after the notify.
                            poisLists.clear()
                            val mata = JsonParser.parse(value, "data").json
                            // The pois array is reached by taking data first, then the result>pois
                            // path inside it.
                            val data1 = JsonParser.parse(mata, "result>pois").json
                            val poisdatas = JSON.parseArray(data1, PoiBean::class.java)


                            if (poisdatas != null && poisdatas.size > 0) {
                                poisLists.addAll(poisdatas)
                                // Rows that match the preselected point on both title and address
                                // are checked; if several match, setChecked is called for each in
                                // order, ending on the last.
                                if (point != null) {
                                    for (i in poisLists.indices) {
                                        if (poisLists[i].title == point!!.title && poisLists[i].address == point!!.address) {
                                            mapAddressAdapter?.setChecked(i)
                                        }
                                    }

                                }
                            }
                            mapAddressAdapter?.notifyDataSetChanged()
                        }
                    }

                    // Failure only hides the dialog; the list keeps its previous contents.
                    override fun onFailed(code: Int, error: String?) {
                        hideWaitingDialog()
                    }
                })
        }
    }

    /**
     * Each lifecycle callback is forwarded to the TextureMapView so the map follows the activity's
     * lifecycle.
     */
    override fun onStart() {
        super.onStart()
        map_view.onStart()
    }

    override fun onResume() {
        super.onResume()
        map_view.onResume()
    }

    override fun onPause() {
        super.onPause()
        map_view.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        map_view.onDestroy()
    }

    override fun initData() {
        setAndroidNativeLightStatusBar(this, true)
        val translateAnimation =
            AnimationUtils.loadAnimation(this, R.anim.saomiao)
        // The linear interpolator gives the iv_saomiao animation a constant speed while rl_saomiao
        // is shown.
        val lin = LinearInterpolator()
        translateAnimation.interpolator = lin
        iv_saomiao.startAnimation(translateAnimation) //开始动画
        // Work goes to the priority pool with priority 10: after a 500 ms sleep, setup runs on the
        // UI thread, and after about 500 ms more rl_saomiao is hidden, so views are only touched
        // on the main thread.
        ThreadPoolManager.priorityThreadPool.execute(object :
            ThreadPoolManager.PriorityRunnable(10) {
            override fun priorityRun() {
                Thread.sleep(500)
                runOnUiThread {
                    try {
                        val extras = intent.extras
                        if (extras != null) {
                            // A missing extra leaves point null, and a wrong type makes the cast
                            // throw, which the catch below absorbs.
                            val serializable: Any? = extras.get("point")
                            if (serializable != null) {
                                point = serializable as PoiBean
                            }
                        }
                    } catch (e: Exception) {
                    }

                    mapKey = LinkerHelper.getMapKey()

                    //设置定位模式

                    initTencentLocationRequest()

                    initRcyView()
                }
                Thread.sleep(500)
                runOnUiThread {
                    rl_saomiao.visibility = View.GONE
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 2001 with RESULT_OK is handled; the "poisList" extra must be a PoiBean
        // with non-null lat and lng, or the cast or !! throws.
        if (resultCode == Activity.RESULT_OK && requestCode == 2001) {
            data?.let {
                poisList = data.getSerializableExtra("poisList") as PoiBean
                poisLists.clear()
                // The list becomes that single search result, and lat and lon move to it, so the
                // locate button now recenters there.
                poisLists.add(poisList!!)
                mapAddressAdapter?.notifyDataSetChanged()
                lat = poisList!!.location?.lat!!.toDouble()
                lon = poisList!!.location?.lng!!.toDouble()
                tencentMap = map_view.map
                tencentMap?.moveCamera(
                    CameraUpdateFactory.newLatLng(
                        LatLng(
                            poisList!!.location?.lat!!.toDouble(),
                            poisList!!.location?.lng!!.toDouble()
                        )
                    )
                )

                // A new default marker is added without clearing the map, so markers from earlier
                // fixes or searches stay.
                marker = tencentMap?.addMarker(
                    MarkerOptions(
                        LatLng(
                            poisList!!.location?.lat!!.toDouble(),
                            poisList!!.location?.lng!!.toDouble()
                        )
                    )
                )
                marker?.setIcon(BitmapDescriptorFactory.defaultMarker())
                marker?.setDraggable(true)
            }
        }
    }


    override fun initListener() {
        rv.setOnTouchListener(SettleTouch)
        val layoutParams: RelativeLayout.LayoutParams =
            rv.layoutParams as RelativeLayout.LayoutParams
        // The list starts 850 px from the top, the same margin the drag handler snaps back to for
        // its lower position.
        layoutParams.topMargin = 850
        rv.layoutParams = layoutParams
        // The locate button turns off buildings, scales the logo to 0.7 and recenters on lat and
        // lon without changing zoom or markers.
        iv_dingwei_back.onClick {
            tencentMap = map_view.map
            tencentMap?.isBuildingEnable = false
            tencentMap?.uiSettings?.setLogoScale(0.7f)
            tencentMap?.moveCamera(
                CameraUpdateFactory.newLatLng(
                    LatLng(
                        lat,
                        lon
                    )
                )
            )
        }
        back_finish.onClick {
            finish()
        }
    }

    //手指移动的列表
    private val SettleTouch = object : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            return settouch(v, event)
        }

        // Last raw pointer position, set on ACTION_DOWN and after each move, so each ACTION_MOVE
        // applies only the change since the previous event.
        var lastX: Int = 0
        var lastY: Int = 0


        private fun settouch(v: View, event: MotionEvent): Boolean {
            val action = event.action
            val dm = resources.displayMetrics
            val mScreenWidth = dm.widthPixels
            val mScreenHeight = dm.heightPixels


            // Every path returns false, so the RecyclerView still receives the touch for its own
            // scrolling and item clicks.
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.rawX.toInt()
                    lastY = event.rawY.toInt()
                }

                MotionEvent.ACTION_MOVE -> {

                    //获取手指触摸点移动的相对坐标量
                    val dx = event.rawX.toInt() - lastX
                    // Example: with v.top 900 and the finger moving up 300 px, dy is -300 and top
                    // becomes 600 before clamping.
                    val dy = event.rawY.toInt() - lastY

                    //获取该view的顶部坐标+偏移量
                    var left = v.left + dx
                    var bottom = v.bottom + dy
                    var right = v.right + dx
                    var top = v.top + dy

                    //若坐标抵达边界则保持坐标为边界值
                    if (left < 0) {
                        left = 0
                        right = left + v.width
                    }

                    // Only the left, top and right edges are clamped to the screen, each keeping
                    // the view's width or height; bottom has no bound.
                    if (top < 0) {
                        top = 0
                        bottom = top + v.height
                    }

                    if (right > mScreenWidth) {
                        right = mScreenWidth
                        left = right - v.width
                    }

                    // A top above 2000 is drawn at 850 instead, keeping the computed bottom, so
                    // the height becomes bottom minus 850 until release.
                    if (top <= 2000) {

                        //刷新该view在手机屏幕上的位置
                        v.layout(left, top, right, bottom)
                    } else {
                        //刷新该view在手机屏幕上的位置
                        v.layout(left, 850, right, bottom)
                    }

                    //重新设置初始坐标
                    lastX = event.rawX.toInt()
                    // Resetting the anchor after each move keeps the next delta relative to this
                    // event rather than to ACTION_DOWN.
                    lastY = event.rawY.toInt()


                    //将该view显示区域重新回传给系统以调整显示大小
                    v.postInvalidate()
                }

                MotionEvent.ACTION_UP -> {
                    val rl = v.layoutParams as RelativeLayout.LayoutParams
                    // On release the list snaps by its current top: under 700 it moves to a 100 px
                    // margin, shows v_dark and hides the locate button, otherwise it returns to
                    // 850 px and reverses both; in the example, a top of 600 snaps up to 100.
                    if (v.top < 700) {
                        rl.topMargin = 100
                        iv_dingwei_back.setVisibility(View.GONE)
                        v_dark.setVisibility(View.VISIBLE)
                    } else {
                        rl.topMargin = 850
                        iv_dingwei_back.setVisibility(View.VISIBLE)
                        v_dark.setVisibility(View.GONE)

                    }

                    // Setting layoutParams requests a new layout, and the margin then decides the
                    // position, replacing where v.layout put the view during the drag.
                    v.layoutParams = rl
                }
            }

            return false
        }
    }

    private fun initRcyView() {
        rv.layoutManager = LinearLayoutManager(this@CSelectAddressActivity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // The adapter is built over poisLists, the list that getRoundList and onActivityResult
        // refill.
        mapAddressAdapter =
                NewMapAddressAdapter2(
                    poisLists
                )
        rv.adapter = mapAddressAdapter

        val inflate =
            LayoutInflater.from(this@CSelectAddressActivity)
                .inflate(R.layout.map_address_item_header, rv, false)
        mapAddressAdapter?.addHeaderView(inflate)
        // The header opens SearchMapActivity with request code 2001 and the current location text,
        // and its reply arrives in onActivityResult.
        inflate.setOnClickListener {
            startActivityForResult<SearchMapActivity>(2001, "location" to "" + location)
        }
        mapAddressAdapter?.setOnItemClickListener { adapter, view, position ->


            point = poisLists[position]
            val returnIntent = Intent()
            returnIntent.putExtra(
                "point",
                point as Serializable
            )
            // The result code is 2000 rather than RESULT_OK, so the caller must check for 2000 to
            // read the "point" extra.
            setResult(2000, returnIntent)
            finish()
        }

    }

    /**
     * 初始化腾讯定位请求
     */
    private fun initTencentLocationRequest() {
        val request = TencentLocationRequest.create()
        // Updates are requested every 60000 ms with request level 1 and are delivered to this
        // activity's onLocationChanged and onStatusUpdate.
        request.setInterval(60000).setRequestLevel(1)

        TencentLocationManager.getInstance(this)
            .requestLocationUpdates(request, this)
    }
}
