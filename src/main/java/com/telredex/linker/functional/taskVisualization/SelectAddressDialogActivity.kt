/*
 * Shows a bottom-sheet style picker where the user drills down a three-level province, city and
 * area list passed in the launching intent, then returns the chosen ids and a joined address
 * string as the activity result. The three tab TextViews and the single RecyclerView share all
 * state: a click on one level fills the next level's list from the clicked item's children, swaps
 * the adapter and moves the underline through showHideSelectLine. Tapping an earlier tab clears
 * the ids below it. Confirm reads the tab texts back, so the shown labels become the address.
 */
package com.telredex.linker.functional.taskVisualization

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
import com.telredex.linker.functional.taskVisualization.bean.PCABean
import com.telredex.linker.functional.taskVisualization.bean.PCAChildrenBean

/**
 * **Description** 选择地址弹窗
 */
class SelectAddressDialogActivity : Activity() {
    private lateinit var vb: ActivitySelectAddressDialogBinding
    private var provinceList = mutableListOf<PCAChildrenBean>()
    /**
     * cityList and areaList are only cleared and refilled in place, never reassigned, because
     * cityAdapter and areaAdapter are built around these same list objects.
     */
    private var cityList = mutableListOf<PCAChildrenBean>()
    private var areaList = mutableListOf<PCAChildrenBean>()
    /**
     * An empty id means nothing chosen at that level; confirm checks the lengths of cityId and
     * areaId to decide how many labels to join.
     */
    private var provinceId = ""
    private var cityId = ""
    private var areaId = ""
    private var allProvinceStr="全部"
    private lateinit var provinceAdapter: AddressAdapter
    private lateinit var cityAdapter: AddressAdapter
    private lateinit var areaAdapter: AddressAdapter
    /**
     * Order is province, city, area, matching the index given to showHideSelectLine.
     */
    private lateinit var tvList:List<TextView>

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out)
        super.onCreate(savedInstanceState)
        vb = ActivitySelectAddressDialogBinding.inflate(
            layoutInflater
        )
        setContentView(vb.root)
        initListener()
        // Must be assigned before showHideSelectLine runs, or the lateinit access throws.
        tvList = mutableListOf(vb.tvSelectProvince,vb.tvSelectCity,vb.tvSelectArea)
        showHideSelectLine(0)
        // Only a successful response replaces provinceList; otherwise the list stays empty and no
        // "全部" row is added. The inserted row has no value, which the province click handler uses
        // to recognise it.
        val dataBean = intent.getSerializableExtra("dataBean") as PCABean?
        if (dataBean!=null&&dataBean.meta!=null&&dataBean.meta.isSuccess){
            provinceList=dataBean.data
            val bean = PCAChildrenBean()
            bean.label = allProvinceStr
            provinceList.add(0,bean)//添加默认数据
        }
        // Runs after provinceList is replaced so provinceAdapter is built on the loaded data.
        initAdapter()
        vb.tvSelectProvince.setTextColor(Color.parseColor("#ff05ba9a"))
        vb.tvSelectProvince.text="请选择"
        showHideSelectLine(0)
    }

    private fun initListener() {
        vb.viewYinying.setOnClickListener { finish() }
        vb.tvCancel.setOnClickListener { finish() }
        vb.tvConfirm.setOnClickListener {
            val intent = Intent()
            intent.putExtra("provinceId",provinceId)
            intent.putExtra("cityId",cityId)
            intent.putExtra("areaId",areaId)
            var provinceStr=vb.tvSelectProvince.text.toString()//省
            val cityStr=vb.tvSelectCity.text.toString()//城市
            val areaStr=vb.tvSelectArea.text.toString()//区县

            // With areaId set all three labels are joined; with only cityId, province and city;
            // with only a province, its label. If the province tab still reads "请选择", the address
            // is empty. Picking "全部" returns "全部" with an empty provinceId.
            var addressStr=if (areaId.length>0) provinceStr+cityStr+areaStr else if (cityId.length>0) provinceStr+cityStr else if (provinceStr.length>0&&provinceStr!="请选择") provinceStr else ""
            intent.putExtra("address",addressStr)
            setResult(RESULT_OK,intent)
            finish()
        }
        // Returning to the province level blanks the lower tabs but keeps provinceId, so
        // confirming right away still returns the earlier province.
        vb.tvSelectProvince.setOnClickListener {
            vb.tvSelectArea.setText("")
            vb.tvSelectCity.setText("")
            vb.tvSelectProvince.setTextColor(Color.parseColor("#ff05ba9a"))
            showHideSelectLine(0)
            vb.rv.setAdapter(provinceAdapter)
            cityList.forEach { it.isCheck=false  }
            cityId = ""
            areaId = ""
        }
        // Same as the province tab one level down: provinceId and cityId are kept, only areaId is
        // cleared.
        vb.tvSelectCity.setOnClickListener {
            vb.tvSelectArea.setText("")
            vb.tvSelectCity.setTextColor(Color.parseColor("#ff05ba9a"))
            showHideSelectLine(1)
            vb.rv.setAdapter(cityAdapter)
            areaList.forEach { it.isCheck=false }
            areaId = ""
        }
    }

    private fun initAdapter() {
        vb.rv.layoutManager = LinearLayoutManager(this)
        provinceAdapter = AddressAdapter(provinceList)
        cityAdapter = AddressAdapter(cityList)
        areaAdapter = AddressAdapter(areaList)
        vb.rv.adapter = provinceAdapter
        provinceAdapter.setOnItemClickListener{baseQuickAdapter, view, i ->

            cityList.clear()
            val pcaChildrenBean = provinceList[i]
            // isEmpty is true for null or "", which matches the default row added in onCreate.
            if (TextUtils.isEmpty(pcaChildrenBean.value)){
                //点击了默认的全部
                provinceList.forEach{it.isCheck = false}//全部变为未选中
                pcaChildrenBean.isCheck=true
                vb.tvSelectProvince.setText(allProvinceStr)
                provinceId=""
                vb.tvSelectProvince.setTextColor(Color.parseColor("#ff05ba9a"))
                showHideSelectLine(0)

                provinceAdapter.notifyDataSetChanged()
            }else{
                cityList.addAll(pcaChildrenBean.children)
                provinceList.forEach{it.isCheck = false}//全部变为未选中
                pcaChildrenBean.isCheck=true
                vb.tvSelectProvince.setText(pcaChildrenBean.label)
                provinceId=pcaChildrenBean.value
                vb.tvSelectProvince.setTextColor(Color.parseColor("#404040"))
                vb.tvSelectCity.setText("请选择")
                vb.tvSelectCity.setTextColor(Color.parseColor("#ff05ba9a"))
                showHideSelectLine(1)
                vb.rv.setAdapter(cityAdapter)
                cityAdapter.notifyDataSetChanged()
            }
        }
        // position indexes cityList directly, which holds because this adapter displays that same
        // list.
        cityAdapter.setOnItemClickListener{adapter, view, position ->
            val pcaChildrenBean = cityList[position]
            areaList.clear()
            areaList.addAll(pcaChildrenBean.children)
            cityList.forEach{it.isCheck = false}//全部变为未选中
            pcaChildrenBean.isCheck=true
            vb.tvSelectCity.setText(pcaChildrenBean.label)
            cityId=pcaChildrenBean.value
            vb.tvSelectCity.setTextColor(Color.parseColor("#404040"))
            vb.tvSelectArea.setText("请选择")
            vb.tvSelectArea.setTextColor(Color.parseColor("#ff05ba9a"))
            showHideSelectLine(2)
            vb.rv.setAdapter(areaAdapter)
            areaAdapter.notifyDataSetChanged()

        }
        // Area is the last level, so the adapter is not swapped; the user must press confirm to
        // return the result.
        areaAdapter.setOnItemClickListener{adapter, view, i ->
            val pcaChildrenBean = areaList[i]
            areaList.forEach{it.isCheck = false}//全部变为未选中
            pcaChildrenBean.isCheck=true
            vb.tvSelectArea.setText(pcaChildrenBean.label)
            areaId=pcaChildrenBean.value
            areaAdapter.notifyDataSetChanged()

        }
    }
    /**
     * An index outside 0..2 leaves every tab underlined as unselected.
     */
    fun showHideSelectLine(index:Int){
        for (i in 0 until tvList.size){
            tvList[i].background=
                if (index==i) this.resources.getDrawable(R.drawable.et_underline_selected) else this.resources.getDrawable(R.drawable.et_underline_unselected_bai)
        }
    }
    override fun finish() {
        super.finish()
        // Called after super.finish so the closing transition uses the bottom animations.
        overridePendingTransition(R.anim.bottom_in,R.anim.bottom_out)
    }
    /**
     * Checked items are drawn in the highlight colour and others in grey; a null label shows as
     * blank text.
     */
    class AddressAdapter(data:MutableList<PCAChildrenBean>):BaseQuickAdapter<PCAChildrenBean,BaseViewHolder>(R.layout.item_textview_14sp,data) {
        override fun convert(baseViewHolder: BaseViewHolder, item: PCAChildrenBean) {
            baseViewHolder.setText(R.id.textview,item.label?:"")
                .setTextColor(R.id.textview,if (item.isCheck)Color.parseColor("#ff05ba9a") else Color.parseColor("#404040"))
        }

    }


}
