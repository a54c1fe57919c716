package com.telredex.linker.ui.activity_.customer

/**
 * The reply to unbinding a customer (handled by UnbindCustomerCallback).
 */
typealias UntyingCustomerCallback = UnbindCustomerCallback
