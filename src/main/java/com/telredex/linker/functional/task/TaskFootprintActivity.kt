/*
 * Shows one user's footprint records for a date, either as a timeline list or as a map of markers
 * joined by a line. initAny reads the intent extras and picks the starting view, then sets up
 * listeners and the adapter, asks TaskPresenter for both datasets, and prepares the map. Results
 * come back through handleMessage: code 11 fills the list, -11 empties it, and 12 clears the map
 * and redraws it. orgSignMap is filled while drawing and read by marker clicks, which open a
 * bottom popup of the records behind that marker. Choosing another user through SelectUserActivity
 * (request 1112) reloads both datasets for the same date.
 */
package com.telredex.linker.functional.task

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.ActivityTaskFootprintBinding
import com.telredex.linker.functional.dialog.ShowTaskFootprintListBottomDialog
import com.telredex.linker.functional.main.SelectUserActivity
import com.telredex.linker.functional.main.TaskFootprintDetailActivity
import com.telredex.linker.functional.task.adapter.TaskFootprintAdapter
import com.telredex.linker.functional.task.bean.TrajectoryBean
import com.telredex.linker.utils.DensityUtil
import com.telredex.linker.utils.MyDialogView
import java.util.ArrayList
import java.util.HashMap

class TaskFootprintActivity : BaseActivity<ActivityTaskFootprintBinding, TaskPresenter>(), IView {

    private lateinit var adapter: TaskFootprintAdapter
    private lateinit var tencentMap: TencentMap
    /**
     * When the "from" extra is "home", the screen starts on the timeline, shows the user selector
     * and builds the adapter with isHome set.
     */
    private lateinit var from: String
    private lateinit var userId: String
    private lateinit var userName: String
    /**
     * The date never changes after initAny; only userId and userName are replaced when a different
     * user is selected.
     */
    private lateinit var date: String

    // 标记点的tag作为key（个人为 orgId-orgName，否则为 orgId），该点对应的足迹列表作为value
    private val orgSignMap = mutableMapOf<String, MutableList<TrajectoryBean>>()

    override fun initAny() {
        // A missing extra becomes an empty string, so every lateinit field here is set before it
        // is read.
        from = intent.getStringExtra("from") ?: ""
        userId = intent.getStringExtra("userId") ?: ""
        userName = intent.getStringExtra("userName") ?: ""
        date = intent.getStringExtra("date") ?: ""
        vb.include.tvTitle.text = if (userName.isNotEmpty()) {
            userName + "的足迹"
        } else {
            "足迹"
        }
        vb.include.tvRight.visibility = View.VISIBLE

        // The right-hand button always names the view it switches to, not the one on screen.
        if (from == "home") {
            vb.tvSelectUser.visibility = View.VISIBLE
            vb.include.tvTitle.text = "拜访明细"
            vb.include.tvRight.text = "地图"
            // 隐藏地图
            vb.viewMap.visibility = View.GONE
            // 显示时间轴
            vb.viewTime.visibility = View.VISIBLE
        } else {
            vb.include.tvRight.text = "时间轴"
            // 显示地图
            vb.viewMap.visibility = View.VISIBLE
            // 隐藏时间轴
            vb.viewTime.visibility = View.GONE
        }
        // initAdapter runs before initData, so the adapter field is set before any list result
        // reaches handleMessage.
        initListener()
        initAdapter()
        initData(date, userId)
        initMap()
    }

    private fun initMap() {
        val mapFragment = supportFragmentManager.findFragmentById(R.id.fragment_map) as SupportMapFragment
        tencentMap = mapFragment.map
        tencentMap.uiSettings.logoScale = 0.7f
        tencentMap.uiSettings.isRotateGesturesEnabled = false
        tencentMap.uiSettings.isTiltGesturesEnabled = false
        // A marker click looks up its String tag in orgSignMap and, on a hit, shows every record
        // grouped under that tag in a popup that is destroyed when dismissed.
        tencentMap.setOnMarkerClickListener { marker: Marker ->
            if (marker.tag is String) {
                val tag = marker.tag as String
                if (orgSignMap[tag] != null) {
                    val list = orgSignMap[tag]

                    XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asCustom(ShowTaskFootprintListBottomDialog(this, list!!))
                        .show()
                }
            }

            return@setOnMarkerClickListener false
        }
        // drawlLine later recentres only with newLatLng, which keeps this zoom level of 15.
        tencentMap.moveCamera(CameraUpdateFactory.zoomTo(15f))

    }

    /**
     * Both presenter calls get the same dateDay and userId map, one for the timeline list and one
     * for the map points; the selector label is updated first so it matches the user being loaded.
     */
    private fun initData(date: String, userId: String) {
        vb.tvSelectUser.text = userName
        val map = HashMap<String, Any>()
        map["dateDay"] = date
        map["userId"] = userId
        showLoading()
        mPresenter.trajectoryList(Message.obtain(this), map)
        mPresenter.trajectoryMap(Message.obtain(this), map)
    }

    /**
     * The list must not be empty, because latlngList[0] is read at the end; handleMessage calls
     * this only for a non-empty result.
     */
    private fun drawlLine(list: List<TrajectoryBean>) {
        val latlngList = ArrayList<LatLng>()

        for ((index, it) in list.withIndex()) {
            // For an individual with orgId "7" and orgName "A" the key is "7-A"; any other record
            // uses its orgId, and a null orgId becomes "", so all such records share one key.
            val key = if (it.orgType == "individual") {
                "${it.orgId}-${it.orgName}"
            } else {
                it.orgId ?: ""
            }
            // 加入orgSignMap
            orgSignMap.getOrPut(key) { mutableListOf() }.add(it)
            val latlng = LatLng(it.lat, it.lon)
            latlngList.add(latlng)
            val marker = tencentMap.addMarker(MarkerOptions(latlng).level(1))
            marker.isFastLoad
            // Icons follow position: the first record gets the start icon and isStart = true, the
            // last gets its own icon, and the rest the middle icon; a one-record list only reaches
            // index 0.
            if (index == 0) {
                it.isStart = true
                marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_qidian))
            } else if (index + 1 == list.size) {
                marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_hongquan3x))
            } else {
                marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_lv_quan3))
            }
            marker.tag = key
            marker.isClickable = true
        }
        // The width is 8dp converted to pixels, then multiplied by 1f to pass a Float.
        val optionPolyline = PolylineOptions().addAll(latlngList)
                .width(DensityUtil.dp2px(8f) * 1f)
                .color(Color.parseColor("#05BA9A"))
        tencentMap.addPolyline(optionPolyline)
        tencentMap.moveCamera(CameraUpdateFactory.newLatLng(latlngList[0]))
    }


    private fun initAdapter() {
        vb.rv.layoutManager = LinearLayoutManager(this)
        val isHome = from == "home"
        adapter = TaskFootprintAdapter(isHome)
        vb.rv.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty)
        // Only records with trajectoryType 0 open TaskFootprintDetailActivity with their id; taps
        // on other types do nothing.
        adapter.setOnItemClickListener { adp, view, position ->
            val bean = adp.data[position] as TrajectoryBean
            if (bean.trajectoryType == 0) {
                startActivity(Intent(mContext, TaskFootprintDetailActivity::class.java)
                        .putExtra("id", bean.id))
            }
        }
    }

    private fun initListener() {
        vb.ivTip.setOnClickListener {
            MyDialogView.getInstance().showTipDialog(this,
                    "打卡不参与前往下一节点在途时间的计算") {

            }
        }
        vb.include.ivBack.setOnClickListener { finish() }
        vb.include.tvRight.setOnClickListener {
            // The toggle reads the map's current visibility, so it stays in step with whichever
            // mode initAny started in.
            if (vb.viewMap.visibility == View.VISIBLE) {
                vb.include.tvRight.text = "地图"
                // 隐藏地图
                vb.viewMap.visibility = View.GONE
                // 显示时间轴
                vb.viewTime.visibility = View.VISIBLE
            } else {
                vb.include.tvRight.text = "时间轴"
                // 显示地图
                vb.viewMap.visibility = View.VISIBLE
                // 隐藏时间轴
                vb.viewTime.visibility = View.GONE
            }
        }
        vb.tvSelectUser.setOnClickListener {
            // The request code 1112 must match the one checked in onActivityResult.
            startActivityForResult(Intent(this, SelectUserActivity::class.java),
                    1112)
        }
    }

    override fun getPresenter(): TaskPresenter {
        return TaskPresenter()
    }

    override fun showLoading() {
        showWaitingDialog(true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) {
    }

    override fun handleMessage(message: Message) {
        when (message.what) {
            11 -> {
                //足迹拜访列表
                val obj = message.obj as List<TrajectoryBean>
                adapter.setList(obj)
            }
            -11 -> {
                // The data is cleared in place and the whole list is refreshed, so the registered
                // empty view takes over.
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }
            12 -> {
                // 地图足迹
                val obj = message.obj as List<TrajectoryBean>
                // Clearing the overlays and orgSignMap first stops markers and keys from an
                // earlier load from building up; an empty result leaves the map blank.
                tencentMap.clearAllOverlays()
                orgSignMap.clear()
                if (obj.isNotEmpty()) {
                    drawlLine(obj)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result that carries data for request 1112 triggers a reload, using the new
        // user and the original date.
        if (Activity.RESULT_OK == resultCode && 1112 == requestCode && data != null) {
            userId = data.getStringExtra("userId") ?: ""
            userName = data.getStringExtra("userName") ?: ""
            initData(date, userId)
        }
    }
}
