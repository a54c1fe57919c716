/*
 * Shows the basic details of the organization given by orgId, together with its related community
 * center and stations. initAny asks OrgCustomerPresenter for the details and for the relationship
 * list, and both replies come back through handleMessage. Message what 4 fills the detail fields
 * and sets up the map button. Message what 15 parses JSON into Devices for RelationshipOrgAdapter.
 * Tapping a related org checks permission inside the fragment's MainScope before opening
 * OrgVeryDetailActivity, and onDestroy cancels that scope.
 */
package com.telredex.linker.functional.org.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseFragment
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.FragmentOrgBaseInfoBinding
import com.telredex.linker.functional.org.OrgCustomerPresenter
import com.telredex.linker.functional.org.OrgVeryDetailActivity
import com.telredex.linker.functional.org.adapter.RelationshipOrgAdapter
import com.telredex.linker.map.MapDialogActivity
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Device
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.Serializable

class OrgBaseInfoFragment(val orgId: String) : BaseFragment<FragmentOrgBaseInfoBinding, OrgCustomerPresenter>(), IView,
    CoroutineScope by MainScope() {

    /**
     * Created only in initAdapter, which runs once the relationship reply holds at least one
     * entry; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: RelationshipOrgAdapter

    override fun initAny() {
        showLoading()
        mPresenter.getOrgDetail(Message.obtain(this as IView), orgId)
        mPresenter.relationshipOrg(Message.obtain(this as IView), orgId)
    }

    private fun initAdapter() {
        vb.rv.layoutManager = LinearLayoutManager(activity)
        adapter = RelationshipOrgAdapter()
        vb.rv.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty)
        adapter.setOnItemClickListener { adapter, view, position ->
            val device = adapter.data[position] as Device
            // Entries are matched by orgId, falling back to id, so tapping the org already on
            // screen only shows a toast.
            val id = device.orgId ?: device.id
            if (id == orgId) {
                UIUtils.showToast("当前已是该终端")
            } else {
                launch(Dispatchers.Main) {
                    // The permission lookup runs on Dispatchers.IO, and its Boolean result is used
                    // back on the main thread. True opens the detail screen with the Device as a
                    // Serializable extra; false shows a no-permission toast.
                    val jurisdiction = withContext(Dispatchers.IO) {
                        mPresenter.lookOrgPermission(device.orgId ?: device.id ?: "")
                    }
                    if (jurisdiction) {
                        val intent = Intent(activity, OrgVeryDetailActivity::class.java)
                        startActivity(intent.putExtra("device", device as Serializable))
                    } else {
                        UIUtils.showToast("您暂无权限")
                    }
                }
            }
        }
    }

    override fun getPresenter(): OrgCustomerPresenter {
        return OrgCustomerPresenter()
    }

    override fun onDestroy() {
        // Cancelling the scope stops a pending permission check from starting an activity after
        // the fragment is gone.
        cancel()
        super.onDestroy()
    }

    override fun showLoading() {
        showWaitingDialog("", true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) {
    }

    override fun handleMessage(message: Message) {
        when (message.what) {
            4 -> {
                val device = message.obj as Device

                // Missing detail values are shown as "-".
                vb.tvName.text = device.orgName ?: "-"
                vb.tvAddress.text = device.orgAddress ?: "-"
                vb.tvTel.text = device.hosTelephone ?: "-"
                vb.tvLon.text = device.lon ?: "-"
                vb.tvLat.text = device.lat ?: "-"
                vb.tvLevel.text = device.hosLevelName ?: "-"
                // The area line is written only when province is non-empty; otherwise tv_area
                // keeps its layout text.
                if (!device.province.isNullOrEmpty()) {
                    vb.tvArea.text = (device.province ?: "-") + "/" + (device.city ?: "-") + "/" + (device.area ?: "-")
                }
                vb.tvMap.setOnClickListener {
                    // The map opens only when both coordinates are present, are not "0" or "null",
                    // and parse as doubles. For example, lat "31.2" with lon "0" shows the tip
                    // dialog instead.
                    if (device.lat != null && device.lon != null && device.lat != "0" && device.lon != "0" && device.lat != "null" && device.lon != "null" && device.lat?.toDoubleOrNull() != null && device.lon?.toDoubleOrNull() != null) {
                        MapDialogActivity.jumpActivity(
                            activity, device.lat!!.toDouble(), device.lon!!.toDouble(),
                            "当前终端:   " + device.orgName, device.orgType, 0, false
                        )
                    } else MyDialogView.getInstance().showTipDialog(
                        activity, "暂无" + device.orgName + "终端位置信息，请联系管理员核实", null
                    )
                }
            }
            15 -> { //获取关联社区中心与服务站列表
                val s = message.obj as String
                // A reply of "ok" carries no list, so the relationship section is left as it is.
                if (s == "ok") return
                val obj = JSONObject(s)
                var center: Device? = null
                try {
                    // A missing or malformed orgCentral is swallowed and leaves center null.
                    center = Gson().fromJson(obj.getString("orgCentral"), Device::class.java)
                } catch (e: Exception) {
                }
                val list: MutableList<Device> = mutableListOf()
                val itemType = object : TypeToken<List<Device>>() {}.type
                try {
                    // A missing or malformed station list is swallowed and leaves the list empty.
                    list.addAll(Gson().fromJson<List<Device>>(obj.getString("orgCentralStationFranList"), itemType))
                }catch (e:Exception){}
                if (center != null) {
                    center.isCenter  = true
                    // The center is flagged and put at index 0, so the adapter shows it above the
                    // stations.
                    list.add(0, center)
                }
                if (list.isNotEmpty()) {
                    vb.llRelationship.visibility = View.VISIBLE
                    // The section becomes visible and gets a fresh adapter only when there is at
                    // least one entry; each such reply replaces the adapter.
                    initAdapter()
                    adapter.setList(list)
                }
            }
        }
    }

}
