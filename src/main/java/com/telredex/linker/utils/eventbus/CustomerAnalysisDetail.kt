/*
 * Mutable single-field holder for a days value kept as a String.
 */
package com.telredex.linker.utils.eventbus

class CustomerAnalysisDetail(var days:String) {
}
