package com.telredex.linker.functional.main

import com.tencent.map.geolocation.TencentLocation

/**
 * Receives one location fix: the SDK's result and the position taken from it.
 */
interface OnLocationCallBack {
    fun callBack(result: TencentLocation, location: LocationBean)
}
