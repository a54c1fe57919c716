/*
 * Lists the kinds of form item a workflow form can contain. Every constant takes the defaults, so
 * code is 0 and description is empty.
 */
package com.telredex.linker.functional.workflow.bean

enum class FormTypeEnum(val code: Int = 0, val description: String = "") {
    Unknown, Divider, Process, TextareaInput, SelectInput, DateTime, ImageUpload, FileUpload, FixedTitle, TextInput, FixedOrg, FixedDepartment, FixedProduct, FixedLocation, FixedPeople, FixedJumpOpera, FixedImportForm, SelectProductShowSales,
    TextInputSales,
    TextInputFee,
}
