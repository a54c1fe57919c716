/*
 * Computes the haversine great-circle distance between two latitude/longitude points on a sphere
 * of radius EARTH_RADIUS, callable from Java as a static method.
 */
package com.telredex.linker.functional.main

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object MyLocationUtils {

    private const val EARTH_RADIUS = 6378137.0

    /** Great-circle distance in metres between two points given in degrees. */
    @JvmStatic
    fun getDistance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val radLat1 = Math.toRadians(lat1)
        val radLat2 = Math.toRadians(lat2)
        val a = radLat1 - radLat2
        val b = Math.toRadians(lng1) - Math.toRadians(lng2)
        // For example, two points 1° of longitude apart on the equator give s ≈ 0.01745 rad, which
        // times the radius is about 111 km.
        val s = 2 * asin(sqrt(sin(a / 2).pow(2) + cos(radLat1) * cos(radLat2) * sin(b / 2).pow(2)))
        return s * EARTH_RADIUS
    }
}
