package com.telredex.linker.ui.activity_.customer

/**
 * The reply to saving an edited customer (handled by EditCustomerCallback).
 */
typealias CreateCustomerCallback = EditCustomerCallback
