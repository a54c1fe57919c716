/*
 * Login screen callbacks: success, failure with a code, and choosing a company.
 */
package com.telredex.linker.ui.activity_.login.view

interface LoginView {
    fun login()
    fun fail(code: Int, error: String?, companyId: String? = null)
    fun chooseCompany(userName: String?, password: String?, companyCode: String?)
}
