package com.telredex.linker.functional.customer

/**
 * A department picked in a form, as the form's JSON holds it (keys such as "departmentId").
 */
typealias Department = Map<String, String>
