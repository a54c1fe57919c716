/*
 * Wraps a nullable Device in a mutable holder, read and replaced through its getter and setter.
 */
package com.telredex.linker.ui.activity_.online.eventbus

import com.telredex.linker.utils.bean.Device

class DeviceEvent(private var device: Device?){
    fun getDevice(): Device?{
        return device
    }

    fun setDevice(device: Device?){
        this.device = device
    }
}
