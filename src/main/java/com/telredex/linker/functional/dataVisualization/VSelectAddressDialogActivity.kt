/*
 * Shows a bottom-sheet style picker where the user first chooses a province, then a city, from a
 * list passed in under "dataBean", and returns the choice to the caller. A province tap fills
 * cityList with that province's children and swaps the RecyclerView to the city adapter. A city
 * tap fills areaList and commits at once. The chosen ids decide the result level: cityId gives
 * level 2, provinceId alone gives level 1, and neither gives level 0. Both adapters wrap the
 * activity's own lists, so those lists are changed in place and then refreshed with
 * notifyDataSetChanged.
 */
package com.telredex.linker.functional.dataVisualization

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.databinding.ActivitySelectAddressDialogBinding
import com.telredex.linker.functional.dataVisualization.bean.VAreaListBean

import java.io.Serializable

class VSelectAddressDialogActivity  : Activity() {
    private lateinit var vb: ActivitySelectAddressDialogBinding

    private lateinit var provinceAdapter: AddressAdapter
    private lateinit var cityAdapter: AddressAdapter
    private var provinceList = mutableListOf<VAreaListBean>()
    private var cityList = mutableListOf<VAreaListBean>()
    private var areaList = mutableListOf<VAreaListBean>()

    /**
     * Empty means no province or city is chosen; commitResult tests these ids to pick the result
     * level.
     */
    private var provinceId = ""
    private var cityId= ""

    private var allProvinceStr = "全部"
    /**
     * Tab labels in order province, city, area, so their indexes match the argument to
     * showHideSelectLine.
     */
    private lateinit var tvList: MutableList<TextView>


    override fun onCreate(savedInstanceState: Bundle?) {
        // Same slide animation as in finish, so the dialog enters and leaves from the bottom.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out)
        super.onCreate(savedInstanceState)
        vb = ActivitySelectAddressDialogBinding.inflate(layoutInflater)
        setContentView(vb.root)
        initListener()
        tvList = mutableListOf(
            vb.tvSelectProvince, vb.tvSelectCity, vb.tvSelectArea)
        showHideSelectLine(0)

        if (intent.getSerializableExtra("dataBean") != null) {
            val list = intent.getSerializableExtra("dataBean") as List<VAreaListBean>
            provinceList.addAll(list)
        }
        // Entry without a code stands for "all provinces"
        val allAreaBean = VAreaListBean().apply { areaName = allProvinceStr }
        // Inserted at index 0 after the passed-in provinces, so the "all" entry is always listed
        // first.
        provinceList.add(0, allAreaBean)
        initAdapter()
        vb.tvSelectProvince.setTextColor(Color.parseColor("#ff05ba9a"))
        vb.tvSelectProvince.text = "请选择"
        showHideSelectLine(0)
    }

    private fun initListener() {
        vb.viewYinying.setOnClickListener { finish() }
        vb.tvCancel.setOnClickListener { finish() }
        vb.tvConfirm.setOnClickListener { commitResult() }
        // Going back to the province tab drops the city choice: clearing cityId makes a later
        // commit fall back to level 1 or 0.
        vb.tvSelectProvince.setOnClickListener {
            vb.tvSelectArea.text = ""
            vb.tvSelectCity.text = ""
            vb.tvSelectProvince.setTextColor(Color.parseColor("#ff05ba9a"))
            showHideSelectLine(0)
            vb.rv.adapter = provinceAdapter
            for (bean in cityList) {
                bean.isCheck = false
            }
            cityId = ""
        }
        vb.tvSelectCity.setOnClickListener {
            vb.tvSelectArea.text = ""
            vb.tvSelectCity.setTextColor(Color.parseColor("#ff05ba9a"))
            showHideSelectLine(1)
            vb.rv.adapter = cityAdapter
        }
    }

    /**
     * Returns the deepest chosen level. For example, with province text "A" and city "B", both ids
     * are set, so areaType is 2, areaList holds B's children and the address is "AB". With only a
     * province chosen, areaType is 1 and cityList holds its cities.
     */
    private fun commitResult() {
        val intent = Intent()
        var new_address = vb.tvSelectProvince.text.toString()
        val city = vb.tvSelectCity.text.toString()
        if (cityId.isNotEmpty()) {
            intent.putExtra("areaType", 2)
            intent.putExtra("areaList", areaList as Serializable)
            new_address = "$new_address$city"
        } else if (provinceId.isNotEmpty()) {
            intent.putExtra("areaType", 1)
            intent.putExtra("cityList", cityList as Serializable)
        } else {
            intent.putExtra("areaType", 0)
            new_address = "全部"
        }

        intent.putExtra("address", new_address)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun initAdapter() {
        vb.rv.layoutManager = LinearLayoutManager(this)
        provinceAdapter = AddressAdapter(provinceList)
        cityAdapter = AddressAdapter(cityList)
        // The province list is shown first, and the adapter is swapped rather than the data when
        // the user moves between tabs.
        vb.rv.adapter = provinceAdapter
        provinceAdapter.setOnItemClickListener { _, _, position ->
            cityList.clear()
            val bean = provinceList[position]
            // Only the synthetic "all" entry is expected to have an empty code.
            val isAllProvince = TextUtils.isEmpty(bean.code)
            if (isAllProvince) {
                for (c in provinceList) {
                    c.isCheck = false
                }
                bean.isCheck = true
                vb.tvSelectProvince.text = allProvinceStr
                provinceId = ""
                vb.tvSelectProvince.setTextColor(Color.parseColor("#ff05ba9a"))
                showHideSelectLine(0)
                provinceAdapter.notifyDataSetChanged()
            } else {
                // cityAdapter wraps this same list instance, so the refresh below shows the new
                // province's cities.
                cityList.addAll(bean.areaChild)
                for (c in provinceList) {
                    c.isCheck = false
                }
                bean.isCheck = true
                vb.tvSelectProvince.text = bean.areaName
                provinceId = bean.code
                vb.tvSelectProvince.setTextColor(Color.parseColor("#404040"))
                vb.tvSelectCity.text = "请选择"
                vb.tvSelectCity.setTextColor(Color.parseColor("#ff05ba9a"))
                showHideSelectLine(1)
                vb.rv.adapter = cityAdapter
                cityAdapter.notifyDataSetChanged()
            }
        }
        cityAdapter.setOnItemClickListener { _, _, position ->
            val bean = cityList[position]
            areaList.clear()
            areaList.addAll(bean.areaChild)
            for (c in cityList) {
                c.isCheck = false
            }
            bean.isCheck = true
            vb.tvSelectCity.text = bean.areaName
            cityId = bean.code
            vb.tvSelectCity.setTextColor(Color.parseColor("#404040"))

            // Choosing a city ends the dialog immediately with a level-2 result, without waiting
            // for the confirm button.
            commitResult()
        }
    }

    /**
     * Gives the selected underline to the tab at index and the plain one to the others; an index
     * outside 0 to 2 leaves every tab unselected.
     */
    fun showHideSelectLine(index: Int) {
        for (i in 0 until tvList.size) {
            tvList[i].background = if (index == i) {
                resources.getDrawable(R.drawable.et_underline_selected)
            } else {
                resources.getDrawable(R.drawable.et_underline_unselected_bai)
            }
        }
    }

    /**
     * Runs for every close path, including cancel, the shade and commitResult, so the exit
     * animation is always applied.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out)
    }

    class AddressAdapter(data: MutableList<VAreaListBean>) :
        BaseQuickAdapter<VAreaListBean, BaseViewHolder>(R.layout.item_textview_14sp, data) {
        /**
         * A null areaName is shown as empty text, and checked items are drawn in the same
         * highlight color used for the active tab.
         */
        override fun convert(baseViewHolder: BaseViewHolder, item: VAreaListBean) {
            baseViewHolder.setText(R.id.textview, item.areaName?:"")
                .setTextColor(
                    R.id.textview,
                    if (item.isCheck) Color.parseColor("#ff05ba9a") else Color.parseColor("#404040")
                )
        }
    }
}
