/*
 * Holds four mutable strings, name, message, type and desc, each nullable.
 */
package com.telredex.linker.utils.eventbus

class QRcodeString (var name:String?,var message:String?,var type:String?,var desc:String?){
}
