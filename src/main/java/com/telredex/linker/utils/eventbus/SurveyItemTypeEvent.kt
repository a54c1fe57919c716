/*
 * Holds two mutable nullable strings, type and format, with no behavior.
 */
package com.telredex.linker.utils.eventbus

class SurveyItemTypeEvent(var type:String?,var format:String?) {
}
