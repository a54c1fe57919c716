/*
 * Carries one mutable Int value, read and replaced through getFresh and setFresh.
 */
package com.telredex.linker.ui.activity_.online.eventbus

class FreshDeviceEvent (private var fresh: Int){

    fun getFresh(): Int{
        return fresh
    }

    fun setFresh( fresh: Int){
        this.fresh = fresh
    }
}
