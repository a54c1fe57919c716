/*
 * Lets the user pick products, departments, diseases, labels and question types as a filter, and
 * hands the choices back to the calling screen. initAny seeds the selection fields from intent
 * extras and shows them. initListener then wires the title and row clicks, and initAdapter builds
 * the question-type list. Each row opens a bottom dialog that is given the matching selection map.
 * The confirm button packs all four maps and the checked type labels into a result intent with
 * RESULT_OK and finishes.
 */
package com.telredex.linker.functional.other

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.ActivityStudyTestFilterBinding
import com.telredex.linker.functional.common.DictBean
import com.telredex.linker.functional.dialog.SelectProductBottomDialog
import com.telredex.linker.functional.dialog.SelectThingBottomDialog
import com.telredex.linker.functional.org.OrgCustomerPresenter
import com.telredex.linker.functional.other.adapter.SelectTypeAdapter
import java.io.Serializable

class StudyTestFilterActivity : BaseActivity<ActivityStudyTestFilterBinding, OrgCustomerPresenter>(), IView {
    /**
     * Each selection map is seeded from the extra of the same name in initAny and returned under
     * that name on confirm. Only its values are shown, joined by montageText.
     */
    private val selectedProductMap: MutableMap<String, Any> = mutableMapOf()
    private val selectedDepartmentMap: MutableMap<String, Any> = mutableMapOf()
    private val selectedDiseaseMap: MutableMap<String, Any> = mutableMapOf()
    private val selectedLabelMap: MutableMap<String, Any> = mutableMapOf()
    /**
     * Holds type labels rather than ids. initAdapter reads it to pre-check items, and the confirm
     * handler rebuilds it from the adapter.
     */
    private val selectedQuestionTypeList: ArrayList<String> = ArrayList()

    private lateinit var adapter: SelectTypeAdapter

    override fun initAny() {
        (intent.getSerializableExtra("selectedProductMap"))?.let {
            // The unchecked cast assumes the caller put a Map under this key. putAll copies the
            // entries into this activity's own map, which is the object later handed to the dialog
            // and returned.
            val map = it as Map<String, Any>
            selectedProductMap.putAll(map)
            vb.tvProduct.text = montageText(map)
        }

        (intent.getSerializableExtra("selectedDepartmentMap"))?.let {
            val map = it as Map<String, Any>
            selectedDepartmentMap.putAll(map)
            vb.tvDepartment.text = montageText(map)
        }

        (intent.getSerializableExtra("selectedDiseaseMap"))?.let {
            val map = it as Map<String, Any>
            selectedDiseaseMap.putAll(map)
            vb.tvDisease.text = montageText(map)
        }

        (intent.getSerializableExtra("selectedLabelMap"))?.let {
            val map = it as Map<String, Any>
            selectedLabelMap.putAll(map)
            vb.tvLabel.text = montageText(map)
        }

        (intent.getStringArrayListExtra("selectedQuestionTypeList"))?.let {
            // Labels are kept as given. initAdapter matches them against its fixed labels, so a
            // label that matches none checks nothing.
            selectedQuestionTypeList.addAll(it)
        }

        val from = intent.getStringExtra("from")
        vb.includeTitle.tvTitle.text = "筛选"
        vb.includeTitle.tvRight.visibility= View.VISIBLE
        // Only a caller that sends "AddTestActivity" as from gets the first right-hand text. A
        // missing extra falls to the else branch.
        if("AddTestActivity" == from){
            vb.includeTitle.tvRight.text = "查找"
        }else{
            vb.includeTitle.tvRight.text = "确定"
        }
        vb.includeTitle.ivBack.setOnClickListener {
            finish()
        }
        // The confirm handler reads the lateinit adapter only when clicked, after initAdapter
        // below has assigned it. initAdapter in turn needs selectedQuestionTypeList already filled
        // from the extras above.
        initListener()

        initAdapter()
        initData()
    }

    private fun initListener() {
        vb.includeTitle.tvRight.setOnClickListener {
            val intent = Intent().apply {
                putExtra("selectedProductMap", selectedProductMap as Serializable)
                putExtra("selectedDepartmentMap", selectedDepartmentMap as Serializable)
                putExtra("selectedDiseaseMap", selectedDiseaseMap as Serializable)
                putExtra("selectedLabelMap", selectedLabelMap as Serializable)
                // Clearing and refilling from the checked adapter items means toggles made on
                // screen replace whatever list the caller passed in.
                selectedQuestionTypeList.clear()
                adapter.data.forEach {
                    if (it.isChecked) {
                        selectedQuestionTypeList.add(it.label)
                    }
                }
                putStringArrayListExtra("selectedQuestionTypeList", selectedQuestionTypeList)
            }
            // Leaving through the back arrow sets no result, so the caller sees a cancel.
            setResult(RESULT_OK, intent)
            finish()
        }

        vb.rlProduct.setOnClickListener {
            // The dialog receives the field itself, so the map put in the result on confirm is
            // that same object. The callback only refreshes the shown text from the map it is
            // given.
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .autoFocusEditText(false)
                .moveUpToKeyboard(false)
                .asCustom(
                    SelectProductBottomDialog(this, selectedProductMap) {
                        val map =
                            (it as Map<String, Any>)
                        vb.tvProduct.text = montageText(map)
                    }
                )
                .show()
        }

        // The department, disease and label rows share one dialog class. They differ only in the
        // integer argument and in the map and text view each one uses.
        vb.rlDepartment.setOnClickListener {
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .autoFocusEditText(false)
                .moveUpToKeyboard(false)
                .asCustom(
                    SelectThingBottomDialog(this, 0, selectedDepartmentMap) {
                        val map =
                            (it as Map<String, Any>)
                        vb.tvDepartment.text = montageText(map)
                    }
                )
                .show()
        }

        vb.rlDisease.setOnClickListener {
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .autoFocusEditText(false)
                .asCustom(
                    SelectThingBottomDialog(this, 1, selectedDiseaseMap) {
                        val map =
                            (it as Map<String, Any>)
                        vb.tvDisease.text = montageText(map)
                    }
                )
                .show()
        }

        vb.rlLabel.setOnClickListener {
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .autoFocusEditText(false)
                .asCustom(
                    SelectThingBottomDialog(this, 2, selectedLabelMap) {
                        val map =
                            (it as Map<String, Any>)
                        vb.tvLabel.text = montageText(map)
                    }
                )
                .show()
        }
    }

    private fun initAdapter() {
        vb.rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        adapter = SelectTypeAdapter()
        adapter.setEmptyView(R.layout.view_empty)
        vb.rv.adapter = adapter
        val tempList = mutableListOf<DictBean>()
        // The four types are fixed here and start unchecked. A type becomes checked when its label
        // equals an entry in selectedQuestionTypeList, so a passed list holding only the second
        // label checks only the second item.
        tempList.add(DictBean("1", "单选题", false))
        tempList.add(DictBean("2", "多选题", false))
        tempList.add(DictBean("3", "判断题", false))
        tempList.add(DictBean("4", "填空题", false))
        if(selectedQuestionTypeList.isNotEmpty()){
            tempList.forEach {
                for (label in selectedQuestionTypeList){
                    if(it.label == label){
                        it.isChecked = true
                    }
                }
            }
        }

        // Without a passed-in selection, every question type starts selected
        val selectedQuestionTypeList = intent.getStringArrayListExtra("selectedQuestionTypeList")
        // The local val above shadows the field, hence the this. prefix below. An extra that is
        // present but empty skips this branch and leaves every item unchecked.
        if(selectedQuestionTypeList == null){
            this.selectedQuestionTypeList.clear()
            tempList.forEach {
                it.isChecked = true
                this.selectedQuestionTypeList.add(it.label)
            }
        }
        
        adapter.setList(tempList)
        adapter.setOnItemClickListener { adapter, view, position -> 
            val bean = adapter.data[position] as DictBean
            // Only the bean's flag changes and only that row is redrawn. The selection list is not
            // touched until confirm.
            bean.isChecked = !bean.isChecked
            adapter.notifyItemChanged(position)
        }
    }

    override fun getPresenter(): OrgCustomerPresenter {
        return OrgCustomerPresenter()
    }

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) {
    }

    /**
     * Joins the map's values in its iteration order with commas, ignoring keys. For values A and B
     * the loop builds "A,B," and the substring drops the last character to give "A,B". An empty
     * map returns before the substring, which would otherwise get an end index of -1.
     */
    private fun montageText(map: Map<String, Any>): String {
        var str = ""
        if (map.isEmpty()) {
            return str
        } else {
            map.forEach {
                str += "${it.value},"
            }
            str = str.substring(0, str.length - 1)
            return str
        }
    }

    override fun handleMessage(message: Message) {
    }

    private fun initData() {

    }

}
