package com.telredex.linker.functional.main

import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telredex.linker.art.mvp.BasePresenter
import com.telredex.linker.art.mvp.IView
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest

/**
 * Locates the user while the screen is shown: updates start on resume and stop on pause. The
 * first fix ends the screen's loading state; the latest one is kept in [location].
 */
class LocationObserver(
    context: Context,
    private val view: IView,
    presenter: BasePresenter?
) : LifecycleEventObserver, TencentLocationListener {

    private val manager = TencentLocationManager.getInstance(context.applicationContext)
    private var first = true
    var location: LocationBean? = null
        private set

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> manager.requestLocationUpdates(
                TencentLocationRequest.create().setInterval(3000), this, Looper.getMainLooper()
            )
            Lifecycle.Event.ON_PAUSE -> manager.removeUpdates(this)
            Lifecycle.Event.ON_DESTROY -> source.lifecycle.removeObserver(this)
            else -> {}
        }
    }

    override fun onLocationChanged(result: TencentLocation, error: Int, reason: String?) {
        if (error != TencentLocation.ERROR_OK) return
        location = LocationBean(result.latitude, result.longitude, result.address)
        if (first) {
            first = false
            view.hideLoading()
        }
    }

    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {}
}
