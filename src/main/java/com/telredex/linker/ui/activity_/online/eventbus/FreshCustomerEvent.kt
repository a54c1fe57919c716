/*
 * Carries one mutable Boolean flag, read and replaced through getFresh and setFresh.
 */
package com.telredex.linker.ui.activity_.online.eventbus

class FreshCustomerEvent (private var fresh: Boolean){

    fun getFresh(): Boolean{
        return fresh
    }

    fun setFresh(fresh: Boolean){
        this.fresh = fresh
    }
}
