/*
 * Loads the signed-in user's card, lets them edit title, phone, email and address, and lets them
 * choose which card fields others can see. getData fetches the card and fills the edit boxes, the
 * preview text views and the cached company/zhiwei/phone/email/address fields. It also seeds
 * selectList from the server's is* flags and then builds the horizontal chooser through
 * initRecycleView. Taps in that chooser replace selectList and call freshUi to redraw the preview.
 * The address comes back from CSelectAddressActivity into point, and the right title button posts
 * the edits, point and the visibility flags through saveData.
 */
package com.telredex.linker.ui.activity_.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.httpservice.bean.LocationBean
import com.telredex.linker.httpservice.bean.PoiBean
import com.telredex.linker.ui.activity_.main.adapter.OpenInfomationAdapter
import com.telredex.linker.ui.activity_.main.gson.CardDetail
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.JsonUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.utils.OkHttpUtils_
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivityForResult

class EditMyCardActivity : BaseActivity_<EmptyView, EmptyPresenter>() {

    /**
     * Each view is looked up on its first access rather than at construction, so the first use
     * must come after the layout has been set on the window.
     */
    private val tv_company by lazy { findViewById<TextView>(R.id.tv_company) }
    private val tv_name by lazy { findViewById<TextView>(R.id.tv_name) }
    private val tv_position by lazy { findViewById<TextView>(R.id.tv_position) }
    private val iv_head by lazy { findViewById<ImageView>(R.id.iv_head) }
    private val tv_head by lazy { findViewById<TextView>(R.id.tv_head) }
    private val tv_phone by lazy { findViewById<TextView>(R.id.tv_phone) }
    private val tv_mail by lazy { findViewById<TextView>(R.id.tv_mail) }
    private val tv_address by lazy { findViewById<TextView>(R.id.tv_address) }
    private val rv by lazy { findViewById<RecyclerView>(R.id.rv) }
    private val tv_user_name by lazy { findViewById<TextView>(R.id.tv_user_name) }
    private val tv_user_company by lazy { findViewById<TextView>(R.id.tv_user_company) }
    private val et_zhiwei by lazy { findViewById<EditText>(R.id.et_zhiwei) }
    private val et_phone by lazy { findViewById<EditText>(R.id.et_phone) }
    private val et_mail by lazy { findViewById<EditText>(R.id.et_mail) }
    private val rl_location by lazy { findViewById<LinearLayout>(R.id.rl_location) }
    private val tv_user_address by lazy { findViewById<TextView>(R.id.tv_user_address) }

    private val layoutId: Int = R.layout.activity_mycard_edit

    override fun onCreate(savedInstanceState: Bundle?) {
        // Setting the mode before super.onCreate puts it in place before the base class runs;
        // ADJUST_PAN moves the window up rather than resizing it when the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int = layoutId

    override fun createPresenter(): EmptyPresenter = EmptyPresenter(this)

    /**
     * getData is asynchronous, so the chooser and preview stay empty until its success callback
     * runs.
     */
    override fun initData() {
        tv_title?.text = "名片编辑"
        getData()
    }

    /**
     * list holds the six labels the adapter draws, and selectList holds the labels currently
     * marked visible to others; both are matched by exact label string everywhere below.
     */
    var adapter: OpenInfomationAdapter? = null
    var list: ArrayList<String> = ArrayList()
    var selectList: ArrayList<String> = ArrayList()

    /**
     * list is cleared and refilled on every call, so repeated calls never duplicate labels. The
     * adapter, its horizontal layout manager and its click listener are created only once, and
     * later calls just ask the existing adapter to redraw.
     */
    private fun initRecycleView() {
        list.clear()
        list.add("头像")
        list.add("公司")
        list.add("职位")
        list.add("手机")
        list.add("邮箱")
        list.add("地址")
        if (adapter == null) {
            adapter = OpenInfomationAdapter(this, list, selectList)
            rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            rv.adapter = adapter
            adapter!!.setOnItemClickListener(object : OpenInfomationAdapter.OnItemClickListener {
                override fun onClick(mselectList: ArrayList<String>) {
                    // The field is replaced by the list the adapter hands back, so freshUi and the
                    // save button read the adapter's selection from here on.
                    selectList = mselectList
                    freshUi()
                }
            })
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * For each label, the preview shows the cached value when the label is selected and a "not
     * visible" placeholder otherwise. Unlike getData, an empty cached value is shown as an empty
     * string rather than a "not filled" text, and only iv_head is toggled, never tv_head.
     */
    private fun freshUi() {
        if (selectList.contains("头像")) {
            iv_head.visibility = View.VISIBLE
        } else {
            iv_head.visibility = View.INVISIBLE
        }

        if (selectList.contains("公司")) {
            tv_company.text = company
        } else {
            tv_company.text = "公司对外不可见"
        }
        if (selectList.contains("职位")) {
            tv_position.text = zhiwei
        } else {
            tv_position.text = "职位对外不可见"
        }
        if (selectList.contains("手机")) {
            tv_phone.text = phone
        } else {
            tv_phone.text = "手机对外不可见"
        }
        if (selectList.contains("邮箱")) {
            tv_mail.text = email
        } else {
            tv_mail.text = "邮箱对外不可见"
        }
        if (selectList.contains("地址")) {
            tv_address.text = address
        } else {
            tv_address.text = "地址对外不可见"
        }
    }

    /**
     * Address chosen for the card. It stays null until the loaded card has a detailAddress or the
     * picker returns one, and while it is null the save sends no address keys.
     */
    private var point: PoiBean? = null

    private fun getData() {
        // Queries the card by the current user's id; any failure closes the screen at once.
        OkHttpUtils_.getInstance(this).doGet("api/card/userCard/getCard", "id=" + AppConst.USER.id, true, object : OkHttpUtils_.OkHttpCallBackLinener {
            override fun failure(e: String) {
                finish()
            }

            override fun success(json: String) {
                Gson().fromJson(json, CardDetail::class.java).apply {
                    // When meta reports failure nothing is filled in and the chooser is never
                    // built.
                    if (meta.isSuccess) {
                        data.apply {
                            tv_name.text = userName
                            tv_user_company.text = office
                            tv_user_name.text = userName
                            et_zhiwei.setText(title)
                            et_phone.setText(phone)
                            et_mail.setText(email)
                            company = office
                            // If an assignment throws, the cached property keeps its previous
                            // value, an empty string on first load, and the rest of the card is
                            // still processed.
                            try {
                                zhiwei = title
                            } catch (e: Exception) {
                            }
                            try {
                                this@EditMyCardActivity.phone = phone
                            } catch (e: Exception) {
                            }
                            try {
                                this@EditMyCardActivity.email = email
                            } catch (e: Exception) {
                            }

                            if (detailAddress != null) {
                                try {
                                    this@EditMyCardActivity.address = detailAddress
                                    // Rebuilds the picker's starting point from the card:
                                    // data.address becomes the title, detailAddress the address,
                                    // and the coordinates are turned into strings, so a lat of
                                    // 31.23 is stored as "31.23".
                                    point = PoiBean().apply {
                                        this.title = data.address
                                        this.address = detailAddress
                                        location = LocationBean().apply {
                                            lat = "${data.lat}"
                                            lng = "$lon"
                                        }
                                    }
                                } catch (e: Exception) {
                                }
                            }
                            // A flag of 0 means the field is shown to others
                            if (isCompany == 0) {
                                tv_company.text = office
                                selectList.add("公司")
                            } else {
                                tv_company.text = "公司对外不可见"
                                selectList.remove("公司")
                            }
                            if (isTitle == 0) {
                                // An empty title still counts as visible and is added to
                                // selectList; only the preview text changes.
                                if (title != null && title.isNotEmpty()) {
                                    tv_position.text = title
                                } else {
                                    tv_position.text = "职位信息未填写"
                                }
                                selectList.add("职位")
                            } else {
                                tv_position.text = "职位对外不可见"
                                selectList.remove("职位")
                            }
                            if (isPhone == 0) {
                                if (phone != null && phone.isNotEmpty()) {
                                    tv_phone.text = phone
                                } else {
                                    tv_phone.text = "手机信息未填写"
                                }
                                selectList.add("手机")
                            } else {
                                tv_phone.text = "手机对外不可见"
                                selectList.remove("手机")
                            }
                            if (isEmail == 0) {
                                if (email != null && email.isNotEmpty()) {
                                    tv_mail.text = email
                                } else {
                                    tv_mail.text = "邮箱信息未填写"
                                }
                                selectList.add("邮箱")
                            } else {
                                tv_mail.text = "邮箱对外不可见"
                                selectList.remove("邮箱")
                            }
                            // The address preview is filled first, whatever the flag; the
                            // isAddress branch below may then overwrite it.
                            if (detailAddress != null && detailAddress.isNotEmpty()) {
                                tv_address.text = detailAddress
                                tv_user_address.setTextColor(Color.parseColor("#404040"))
                                tv_user_address.text = detailAddress
                            } else {
                                tv_address.text = "地理信息未填写"
                                tv_user_address.setTextColor(Color.parseColor("#B5B5B5"))
                                tv_user_address.text = "请选择地址"
                            }
                            if (isAddress == 0) {
                                selectList.add("地址")
                            } else {
                                // The "not filled" text is kept when there is no address, so
                                // hiding only replaces a real address with the "not visible" text.
                                if (tv_address.text.toString() != "地理信息未填写") {
                                    tv_address.text = "地址对外不可见"                                }
                                selectList.remove("地址")
                            }
                            if (isPhoto == 0) {
                                if (avatarUrl == null || avatarUrl.isEmpty()) {
                                    tv_head.visibility = View.VISIBLE
                                    // Without an avatar URL, the last two characters of the user's
                                    // name stand in for the picture, so "Alice" shows "ce" and a
                                    // two-character name is shown whole.
                                    if (AppConst.USER.name.length <= 2) {
                                        tv_head.text = AppConst.USER.name
                                    } else {
                                        tv_head.text = AppConst.USER.name.substring(AppConst.USER.name.length - 2)
                                    }
                                } else {
                                    try {
                                        Glide.with(this@EditMyCardActivity).load(avatarUrl).apply(RequestOptions.bitmapTransform(CircleCrop())).into(iv_head)
                                    } catch (e: Exception) {
                                    }
                                    iv_head.visibility = View.VISIBLE
                                }
                                selectList.add("头像")
                            } else {
                                // A hidden avatar is still loaded into the invisible view, so
                                // selecting it later in freshUi reveals the picture without
                                // loading it again.
                                if (avatarUrl != null && avatarUrl.isNotEmpty()) {
                                    Glide.with(this@EditMyCardActivity).load(avatarUrl).apply(RequestOptions.bitmapTransform(CircleCrop())).into(iv_head)
                                }
                                iv_head.visibility = View.INVISIBLE
                                selectList.remove("头像")
                            }
                            // Runs after selectList is seeded, so the adapter starts with the
                            // loaded visibility choices.
                            initRecycleView()
                        }
                    }
                }
            }
        })
    }

    override fun initListener() {
        iv_back?.onClick { finish() }
        // Request code 2000 must match the check in onActivityResult; the current point is passed
        // so the picker can start from it.
        rl_location.onClick {
            if (point != null) {
                startActivityForResult<CSelectAddressActivity>(2000, "point" to point!!)
            } else {
                startActivityForResult<CSelectAddressActivity>(2000)
            }
        }
        tv_right?.onClick {
            // Empty inputs are left out of the map, so clearing a box does not send an empty
            // value; the six visibility flags are always sent, "0" for visible and "1" for hidden,
            // the same encoding getData reads.
            val map = HashMap<String, String>()
            et_zhiwei.text.toString().apply { if (isNotEmpty()) map["title"] = this }
            et_phone.text.toString().apply { if (isNotEmpty()) map["phone"] = this }
            et_mail.text.toString().apply { if (isNotEmpty()) map["email"] = this }
            point?.apply {
                map["address"] = title
                map["detailAddress"] = address
                map["lat"] = location.lat
                map["lon"] = location.lng
            }
            if (selectList.contains("头像")) {
                map["isPhoto"] = "0"
            } else {
                map["isPhoto"] = "1"
            }
            if (selectList.contains("公司")) {
                map["isCompany"] = "0"
            } else {
                map["isCompany"] = "1"
            }
            if (selectList.contains("职位")) {
                map["isTitle"] = "0"
            } else {
                map["isTitle"] = "1"
            }
            if (selectList.contains("手机")) {
                map["isPhone"] = "0"
            } else {
                map["isPhone"] = "1"
            }
            if (selectList.contains("邮箱")) {
                map["isEmail"] = "0"
            } else {
                map["isEmail"] = "1"
            }
            if (selectList.contains("地址")) {
                map["isAddress"] = "0"
            } else {
                map["isAddress"] = "1"
            }
            saveData(map)
        }
    }

    /**
     * Any exception here, such as null data when the picker is cancelled or a point of another
     * type, is swallowed and leaves the current address unchanged. If the extras have no "point",
     * the label is rewritten with the previously held point's address.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2000) {
            try {
                val b = data!!.extras
                if (b != null) {
                    b.get("point")?.let { point = it as PoiBean }
                }
                tv_user_address.setTextColor(Color.parseColor("#ff404040"))
                tv_user_address.text = point!!.address
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The failure callback is empty, so a network error keeps the screen open with no message. A
     * success status shows a toast and closes the screen; otherwise the server's message is shown.
     */
    private fun saveData(params: HashMap<String, String>) {
        OkHttpUtils_.getInstance(this).doPost("api/card/userCard/card", params, true, object : OkHttpUtils_.OkHttpCallBackLinener {
            override fun failure(e: String) {
            }

            override fun success(json: String) {
                if (JsonUtils.getFeedBackStatus(json)) {
                    UIUtils.showToast("保存成功")
                    finish()
                } else {
                    try {
                        UIUtils.showToast(JsonUtils.getFeedBackMessage(json))
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    /**
     * Values cached from the loaded card and read only by freshUi. Nothing here copies the edit
     * boxes into them, so the preview keeps showing loaded values rather than typed ones.
     */
    var company = ""
    var zhiwei = ""
    var phone = ""
    var email = ""
    var address = ""

}
