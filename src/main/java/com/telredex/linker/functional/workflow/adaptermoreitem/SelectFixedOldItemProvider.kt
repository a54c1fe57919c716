/*
 * Shows and handles taps for the fixed form rows named FixedJumpOpera, FixedLocation, FixedPeople
 * and FixedImportForm, all of which the adapter routes here through the FixedLocation view type.
 * convert fills tv_content from the row's value, mostly through DataUtils.dealFormDataValue, and
 * sets the arrow and required mark by perm and name. onClick branches on name, then field or perm,
 * and either opens a screen, shows a dialog or starts a picker for a result. Before each picker
 * starts, the row's FormBean and view holder are stored in GlobalVar.currentFormBean and
 * currentViewHolder, so the host activity's result handling can find the row to update. The people
 * pickers also fill the shared AppConst.SELECTLIST with the current choice first, and every
 * startActivityForResult call casts context to AppCompatActivity.
 */
package com.telredex.linker.functional.workflow.adaptermoreitem

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kongzue.dialog.util.TextInfo
import com.kongzue.dialog.v3.BottomMenu
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.functional.workflow.DataUtils
import com.telredex.linker.functional.workflow.FormContainerActivity
import com.telredex.linker.functional.workflow.SearchImportFormActivity
import com.telredex.linker.functional.workflow.SignListActivity
import com.telredex.linker.functional.workflow.SimpleListActivity
import com.telredex.linker.functional.workflow.WorkFlowFormActivity
import com.telredex.linker.functional.workflow.bean.FormBean
import com.telredex.linker.functional.workflow.bean.FormTypeEnum
import com.telredex.linker.functional.workflow.bean.SimpleBean
import com.telredex.linker.ui.activity.CompanyUserActivity
import com.telredex.linker.ui.activity.OutUserActivity
import com.telredex.linker.ui.activity.SelectAddressActivity2
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.TeamUser
import com.telredex.linker.utils.dialog.ShowCodeDialog
import com.telredex.linker.utils.utils.ImageUtils
import java.io.Serializable

class SelectFixedOldItemProvider : BaseItemProvider<FormBean>() {
    override val itemViewType: Int
        get() = FormTypeEnum.FixedLocation.ordinal

    override fun convert(helper: BaseViewHolder, item: FormBean) {
        helper.setGone(R.id.view_divider, item.isHideDivider)
        helper.setText(R.id.tv_title, item.title)
        val tvContent = helper.getView<TextView>(R.id.tv_content)
        // Holders are recycled, so text and arrow are reset on every bind before the branches
        // below may change them.
        tvContent.text = ""
        val drawable = context.resources.getDrawable(R.drawable.icon_right_arrow)
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first, or nothing would show.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tvContent.setCompoundDrawables(null, null, drawable, null)
        // the required mark is hidden unless the field is editable and required
        val isEditRequire = if (item.perm == "E") {
            val formProps = item.props
            formProps != null && !formProps.isRequired
        } else true
        helper.setGone(R.id.tv_require, isEditRequire)
        if (item.name == "FixedJumpOpera") {
            if (item.field == "qiandaoma") {
                tvContent.text = "点击查看"
            } else if (item.field == "shijicanhuirenyuan") {
                // The count starts at zero: each entry in operaPersonMap with delFlag "1" takes
                // one off and every other entry adds one. For example, three entries with one
                // deleted give 1.
                val operaPersonMap = GlobalVar.operaPersonMap
                var realPeople = 0
                operaPersonMap.forEach {
                    if (it.value.delFlag == "1") {
                        //已经删除
                        realPeople--
                    } else {
                        realPeople++
                    }
                }
                // The stored value is then added when it parses as an Int, so 1 plus a value of
                // "5" shows 6; a null or non-numeric value adds 0.
                realPeople += item.value?.toString()?.toIntOrNull() ?: 0
                tvContent.text = realPeople.toString()
            } else if (item.value != null) {
                // A non-empty String is shown as it is and a SimpleBean shows its name when that
                // is not empty; any other type leaves the text empty.
                if (item.value is String && item.value != "") {
                    tvContent.text = item.value.toString()
                } else if (item.value is SimpleBean) {
                    val simpleBean: SimpleBean = item.value as SimpleBean
                    if (simpleBean.name != "") {
                        tvContent.text = simpleBean.name
                    }
                }
            }
        } else {
            val strRes = "请选择"
            // The hint only shows while the text stays empty, that is, when dealFormDataValue
            // returns no entries.
            tvContent.hint = item.props.placeholder ?: strRes
            val datas = DataUtils.dealFormDataValue(item)
            // Several entries show only their count, so three chosen people display "3"; a single
            // entry shows its name.
            if (datas.size > 1) {
                tvContent.text = datas.size.toString()
            } else if (datas.size == 1) {
                tvContent.text = datas[0].name
            }

            // For read-only rows, the arrow stays only where a tap opens something: more than one
            // entry, or an import form with a name.
            if (item.perm == "R") {
                if (datas.size <= 1 && item.name != "FixedImportForm") {
                    tvContent.setCompoundDrawables(null, null, null, null)
                }
                if (item.name == "FixedImportForm") {
                    val str = tvContent.text
                    if (str.isEmpty()) {
                        tvContent.setCompoundDrawables(null, null, null, null)
                    }
                }
                // An empty read-only row shows "-" in place of the placeholder hint.
                if (tvContent.text.isEmpty()) {
                    tvContent.text = "-"
                }
            } else {
                // An editable FixedPeople row with comType 0 and sourceType 1 always displays the
                // current user from AppConst.USER and loses its arrow; onClick starts no picker
                // for this combination.
                if (item.name == "FixedPeople" && item.props.comType == 0 && item.props.sourceType == 1) {
                    tvContent.setCompoundDrawables(null, null, null, null)
                    datas.clear()
                    datas.add(SimpleBean(AppConst.USER.id, AppConst.USER.name))
                    tvContent.text = datas[0].name
                }
            }
        }
    }

    /**
     * FixedJumpOpera is tested before perm, so its fields react to taps whether the row is
     * editable or read-only.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: FormBean, position: Int) {
        if (data.name == "FixedJumpOpera") {
            if (data.field == "dianZiQianDao") {
                context.startActivity(
                    Intent(
                        context,
                        SignListActivity::class.java
                    ).putExtra("id", data.id ?: "")
                )
            } else if (data.field == "shijicanhuirenyuan") {
                // The sign list for attendees needs the row id, so a missing id stops here with a
                // toast and starts nothing.
                if (data.id.isNullOrEmpty()) {
                    UIUtils.showToast("请先选择引入表单")
                    return
                }
                // Stored before the activity starts, so the result for
                // REQUEST_CODE_SELECT_SIGN_USER can be applied to this row and holder.
                GlobalVar.currentFormBean = data
                GlobalVar.currentViewHolder = helper
                //实际参会人员
                (context as AppCompatActivity).startActivityForResult(//实际签到人员 列表
                    Intent(
                        context,
                        SignListActivity::class.java
                    ).putExtra("id", data.id ?: "").putExtra("perm", data.perm ?: "R")
                        .putExtra("from", "shijicanhuirenyuan"), AppConst.REQUEST_CODE_SELECT_SIGN_USER
                )
            } else if (data.field == "qiandaoma" && data.value is String) {
                // The code dialog only opens when the value is a String; showErCodeDialog also
                // ignores an empty one.
                showErCodeDialog(data.value as String)
            }
        } else if (data.perm == "E") {
            if (data.name == "FixedLocation") {
                //位置选择
                GlobalVar.currentFormBean = data
                GlobalVar.currentViewHolder = helper
                (context as AppCompatActivity).startActivityForResult(
                    Intent(
                        context,
                        SelectAddressActivity2::class.java
                    ), AppConst.REQUEST_CODE_SELECT_ADDRESS
                )
            } else if (data.name == "FixedPeople") {
                // An internalLecturer field lets the user pick the source: menu index 0 opens the
                // inner picker and index 1 the outer one.
                if ("internalLecturer" == data.field) {
                    BottomMenu.show(
                        (context as AppCompatActivity),
                        arrayOf("从内部人选择", "从外部人选择")
                    ) { _, index ->
                        if (index == 0) {
                            selectInner(data, helper)
                        } else if (index == 1) {
                            selectOuter(data, helper)
                        }
                    }.setCancelButtonTextInfo(TextInfo().setFontColor(Color.parseColor("#222222")))//设置取消按钮字符串颜色
                } else {
                    //从内部人选择
                    if (data.props.comType == 0 && data.props.sourceType != 1) {
                        selectInner(data, helper)
                    } else if (data.props.comType == 1) { //从外部人选择
                        selectOuter(data, helper)
                    }
                }
            } else if (data.name == "FixedImportForm") {
                GlobalVar.currentFormBean = data
                GlobalVar.currentViewHolder = helper

                // The first selected entry's value is sent as processInstanceId so the search
                // screen knows the current choice; it stays null when the value is not a list or
                // the list is empty.
                var processInstanceId: String? = null
                if (data.value is List<*>) {
                    val list = data.value as List<SimpleBean>
                    if (list.isNotEmpty()) {
                        processInstanceId = list[0].value.toString()
                    }
                }
                (context as AppCompatActivity).startActivityForResult(
                    Intent(
                        context,
                        SearchImportFormActivity::class.java
                    ).putExtra("processInstanceId", processInstanceId)
                        .putExtra("formType", data.props.formType)
                        .putExtra("modelKey", data.props.modelKey), AppConst.REQUEST_CODE_SELECT_FORM
                )
            }
        } else if (data.perm == "R") {
            val datas: MutableList<SimpleBean> = DataUtils.dealFormDataValue(data)
            if (datas.size > 0) {
                if (data.name == "FixedImportForm") {
                    val bean = datas[0]
                    val formName = bean.name
                    // A read-only import entry with no name opens nothing.
                    if (formName.isNullOrEmpty()) {
                        return
                    }
                    val intent: Intent =
                        if (data.props.modelKey == "KSH_HX" || data.props.modelKey == "KSH_SQ") {
                            Intent(context, FormContainerActivity::class.java).putExtra("modelKey", "KSH_SQ")
                        } else {
                            Intent(context, WorkFlowFormActivity::class.java)
                        }
                    context.startActivity(
                        intent
                            .putExtra("processInstanceId", bean.value)
                            .putExtra("from", "lookForm")
                            .putExtra("title", formName ?: "")
                    )
                } else {
                    // A single entry is already shown in full by convert, so the list screen only
                    // opens for two or more.
                    if (datas.size > 1) {
                        context.startActivity(
                            Intent(
                                context,
                                SimpleListActivity::class.java
                            ).putExtra("list", datas as Serializable)
                                .putExtra("title", data.title)
                        )
                    }
                }
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.item_form_select_input


    private fun showErCodeDialog(url: String) {
        if (url.isEmpty()) {
            return
        }
        // Long-pressing the image saves it to the gallery and a tap dismisses the dialog.
        val dialog = ShowCodeDialog(context, R.style.new_circle_progress)
        dialog.setUrl(url, false)
        dialog.setImageOnLongClickListener { cBitmap ->
            ImageUtils.saveImageToGallery2(context, cBitmap, dialog)
            // 图片的长按保存
        }
        dialog.setImageClickListener {
            dialog.dismiss()                    // 图片的点击监听
        }
        dialog.show()
    }

    /**
     * 从外部人选择
     */
    private fun selectOuter(data: FormBean, helper: BaseViewHolder) {
        // The row and holder are stored so the result for REQUEST_CODE_SELECT_OUT_USER can reach
        // this row.
        GlobalVar.currentFormBean = data
        GlobalVar.currentViewHolder = helper

        // AppConst.SELECTLIST is shared and cleared on each call, then seeded from otherValue as
        // TeamUser objects if present, or else from the SimpleBean list, with name copied to name
        // and cusName and value to id.
        val selectlist = AppConst.SELECTLIST
        selectlist.clear()
        if (data.otherValue != null) {
            selectlist.addAll(data.otherValue as List<TeamUser>)
        } else if (data.value != null && data.value is List<*>) {
            (data.value as List<SimpleBean>).forEach {
                val newUser: TeamUser = TeamUser()
                newUser.name = it.name
                newUser.cusName = it.name
                newUser.id = it.value
                selectlist.add(newUser)
            }
        }
        (context as AppCompatActivity).startActivityForResult(
            Intent(
                context,
                OutUserActivity::class.java
            ).putExtra("title", "选择外部人员").putExtra("maxSize", data.props.maxlength)
                .putExtra("self", false).putExtra("code", AppConst.REQUEST_CODE_SELECT_OUT_USER), AppConst.REQUEST_CODE_SELECT_OUT_USER
        )
    }

    /**
     * 从内部人选择
     */
    private fun selectInner(data: FormBean, helper: BaseViewHolder) {
        // Seeds SELECTLIST just as selectOuter does but opens CompanyUserActivity with self true
        // under REQUEST_CODE_SELECT_INNER_USER, so the host tells the two results apart by request
        // code.
        GlobalVar.currentFormBean = data
        GlobalVar.currentViewHolder = helper

        val selectlist = AppConst.SELECTLIST
        selectlist.clear()
        if (data.otherValue != null) {
            selectlist.addAll(data.otherValue as List<TeamUser>)
        } else if (data.value != null && data.value is List<*>) {
            (data.value as List<SimpleBean>).forEach {
                val newUser: TeamUser = TeamUser()
                newUser.name = it.name
                newUser.cusName = it.name
                newUser.id = it.value
                selectlist.add(newUser)
            }
        }
        (context as AppCompatActivity).startActivityForResult(
            Intent(
                context,
                CompanyUserActivity::class.java
            ).putExtra("title", "选择内部人员").putExtra("maxSize", data.props.maxlength)
                .putExtra("self", true).putExtra("code", AppConst.REQUEST_CODE_SELECT_INNER_USER), AppConst.REQUEST_CODE_SELECT_INNER_USER
        )
    }
}
