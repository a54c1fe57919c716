package com.telredex.linker.functional.workflow.adaptermoreitem

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.workflow.bean.FormBean
import com.telredex.linker.functional.workflow.bean.FormTypeEnum
import com.telredex.linker.utils.UIUtils

/**
 * The rows of a workflow form, each drawn by the provider of its kind (FormBean.name).
 * Fixed pickers of organisations, departments and products share one provider; locations,
 * people, imported forms and jump fields share another; a form title is a text row. Dividers and
 * unknown kinds are drawn as a gap.
 */
class ProviderMultiAdapter : BaseProviderMultiAdapter<FormBean>() {
    init {
        addItemProvider(DividerProvider())
        addItemProvider(ProcessProvider())
        addItemProvider(TextareaInputItemProvider())
        addItemProvider(SelectInputItemProvider())
        addItemProvider(SelectTimeItemProvider())
        addItemProvider(ImageUploadItemProvider())
        addItemProvider(FileUploadItemProvider())
        addItemProvider(TextInputProvider())
        addItemProvider(SelectFixedItemProvider())
        addItemProvider(SelectFixedOldItemProvider())
        addItemProvider(SelectProductLinkSalesModuleProvider())
        addItemProvider(SalesModuleItemProvider())
        addItemProvider(FeeModuleItemProvider())
    }

    override fun getItemType(data: List<FormBean>, position: Int): Int {
        val type = when (data[position].name) {
            "FixedTitle" -> FormTypeEnum.TextInput
            "FixedDepartment", "FixedProduct" -> FormTypeEnum.FixedOrg
            "FixedPeople", "FixedJumpOpera", "FixedImportForm" -> FormTypeEnum.FixedLocation
            else -> FormTypeEnum.values().firstOrNull { it.name == data[position].name } ?: FormTypeEnum.Unknown
        }
        return if (type == FormTypeEnum.Unknown) FormTypeEnum.Divider.ordinal else type.ordinal
    }

    private class DividerProvider : BaseItemProvider<FormBean>() {
        override val itemViewType: Int
            get() = FormTypeEnum.Divider.ordinal
        override val layoutId: Int
            get() = R.layout.item_form_divider

        override fun convert(helper: BaseViewHolder, item: FormBean) {
            helper.itemView.minimumHeight = UIUtils.dip2Px(8)
        }
    }
}
