package com.telredex.linker.functional.main

/**
 * A located position: coordinates and the address found for them.
 */
data class LocationBean(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var address: String? = null
)
