package com.telredex.linker.ui.activity_.customer

/**
 * The reply to creating a customer (handled by AddCustomerCallback).
 */
typealias CreateCustomerSimpleCallback = AddCustomerCallback
