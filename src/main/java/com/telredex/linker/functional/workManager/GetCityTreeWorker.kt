/*
 * Downloads the province, city and district tree once, synchronously, and caches it in
 * SharedPreferences as two JSON maps built from the same response. savaCityMap2 keeps the
 * hierarchy under cityTree2, with each level keyed by value and children in childMap. savaCityMap
 * flattens all three levels into one map keyed by label under cityTree. Each parses the response
 * on its own, and neither writes anything when meta reports failure or data is null or empty,
 * which leaves any earlier stored copy in place. Network errors are only logged, and the worker
 * reports success regardless.
 */
package com.telredex.linker.functional.workManager

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.gson.Gson
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.functional.taskVisualization.bean.PCABean
import com.telredex.linker.functional.taskVisualization.bean.PCAChildrenBean
import com.telredex.linker.utils.LogJ
import com.telredex.linker.utils.SharedPreferencesUtil

import rxhttp.RxHttp

/**
 * 类名：用于获取城市树map集合
 */

class GetCityTreeWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {
    /*cityTree:{ label:{""} }*/
    /*cityTree2:{ value:{""} }*/
    override fun doWork(): Result {

        //获取城市检索
            RxHttp.get(AppConst.BASE_URL + "api/utils/getCityTree")
                .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")

                .setSync()
                .asString()
                .subscribe(
                    { s: String ->
                        savaCityMap2(s)
                        // cityTree2 is written first, so an exception thrown while building it
                        // keeps this second call from running.
                        savaCityMap(s)

                    }
                ) { throwable: Throwable? ->
                    LogJ.w("throwable:" + throwable!!.message)
                }.dispose()
        return Result.success()
    }

    /**
     * Builds a nested copy of at most three levels: top-level nodes keyed by value, each with a
     * childMap of its children keyed by value, and each of those with a childMap of grandchildren.
     * Any deeper levels are dropped.
     */
    private fun savaCityMap2(s: String) {

        val pcaBean = Gson().fromJson(
            s,
            PCABean::class.java
        )
        if (pcaBean.meta.isSuccess) {

            val pcaChildrenBeanMap = HashMap<String, PCAChildrenBean>()
            if (pcaBean.data != null && pcaBean.data!!.size > 0) {
                for (pcaBean1 in pcaBean.data!!) {
                    val pcaChildrenBean1 = PCAChildrenBean()
                    pcaChildrenBean1.label = pcaBean1.label
                    pcaChildrenBean1.lat = pcaBean1.lat
                    pcaChildrenBean1.lng = pcaBean1.lng
                    pcaChildrenBean1.adcode = pcaBean1.adcode
                    pcaChildrenBean1.value = pcaBean1.value

                    // Keying by value means two nodes at one level with the same value collapse
                    // into the one read last.
                    pcaChildrenBeanMap[pcaBean1.value] = pcaChildrenBean1


                    // A node whose children list is null is stored with no childMap at all.
                    if (pcaBean1.children == null) {
                        continue
                    }

                    // For a province with value 11, a city with value 1101 and a district with
                    // value 110101, the stored JSON nests as 11, then childMap 1101, then childMap
                    // 110101.
                    pcaChildrenBean1.childMap = HashMap<String, PCAChildrenBean>()

                    for (pcaChildrenBean in pcaBean1.children) {
                        val pcaChildrenBean2 = PCAChildrenBean()
                        pcaChildrenBean2.label = pcaChildrenBean.label
                        pcaChildrenBean2.lat = pcaChildrenBean.lat
                        pcaChildrenBean2.lng = pcaChildrenBean.lng
                        pcaChildrenBean2.adcode = pcaChildrenBean.adcode
                        pcaChildrenBean2.value = pcaChildrenBean.value
                        pcaChildrenBean1.childMap!![pcaChildrenBean.value] = pcaChildrenBean2


                        if (pcaChildrenBean.children == null) {
                            continue
                        }


                        pcaChildrenBean2.childMap = HashMap<String, PCAChildrenBean>()

                        for (pcaChildrenBean3 in pcaChildrenBean.children) {
                            val pcaChildrenBean4 = PCAChildrenBean()
                            pcaChildrenBean4.label = pcaChildrenBean3.label
                            pcaChildrenBean4.lat = pcaChildrenBean3.lat
                            pcaChildrenBean4.lng = pcaChildrenBean3.lng
                            pcaChildrenBean4.adcode = pcaChildrenBean3.adcode
                            pcaChildrenBean4.value = pcaChildrenBean3.value
                            // Third-level nodes always get an empty map, even though their source
                            // children are never read.
                            pcaChildrenBean4.childMap = HashMap<String, PCAChildrenBean>()

                            pcaChildrenBean2.childMap!![pcaChildrenBean3.value] = pcaChildrenBean4
                        }
                    }
                }
                // Only the top-level map is serialized; the lower levels reach the stored JSON
                // through the nested childMap fields.
                val toJson = Gson().toJson(pcaChildrenBeanMap)
                SharedPreferencesUtil.saveStringData(
                    LinkerApplication.getInstance(),
                    "cityTree2",
                    toJson
                )

            }
        }

    }

    /**
     * Builds a flat lookup by label. Provinces, cities and districts all go into one map without
     * childMap, so a name from any level resolves directly to its lat, lng, adcode and value.
     */
    private fun savaCityMap(s: String) {
        val pcaBean = Gson().fromJson(
            s,
            PCABean::class.java
        )
        if (pcaBean.meta.isSuccess) {

            val pcaChildrenBeanMap = HashMap<String, PCAChildrenBean>()
            if (pcaBean.data != null && pcaBean.data!!.size > 0) {
                for (pcaBean1 in pcaBean.data!!) {
                    val pcaChildrenBean1 = PCAChildrenBean()
                    pcaChildrenBean1.label = pcaBean1.label
                    pcaChildrenBean1.lat = pcaBean1.lat
                    pcaChildrenBean1.lng = pcaBean1.lng
                    pcaChildrenBean1.adcode = pcaBean1.adcode
                    pcaChildrenBean1.value = pcaBean1.value

                    // Labels from all three levels share one key space, so a later node with the
                    // same label replaces an earlier one. For example, two districts both labelled
                    // X keep only the one visited last.
                    pcaChildrenBeanMap[pcaBean1.label] = pcaChildrenBean1


                    if (pcaBean1.children == null) {
                        continue
                    }

                    for (pcaChildrenBean in pcaBean1.children) {
                        val pcaChildrenBean2 = PCAChildrenBean()
                        pcaChildrenBean2.label = pcaChildrenBean.label
                        pcaChildrenBean2.lat = pcaChildrenBean.lat
                        pcaChildrenBean2.lng = pcaChildrenBean.lng
                        pcaChildrenBean2.adcode = pcaChildrenBean.adcode
                        pcaChildrenBean2.value = pcaChildrenBean.value

                        pcaChildrenBeanMap[pcaChildrenBean.label] = pcaChildrenBean2


                        if (pcaChildrenBean.children == null) {
                            continue
                        }

                        for (pcaChildrenBean3 in pcaChildrenBean.children) {
                            val pcaChildrenBean4 = PCAChildrenBean()
                            pcaChildrenBean4.label = pcaChildrenBean3.label
                            pcaChildrenBean4.lat = pcaChildrenBean3.lat
                            pcaChildrenBean4.lng = pcaChildrenBean3.lng
                            pcaChildrenBean4.adcode = pcaChildrenBean3.adcode
                            pcaChildrenBean4.value = pcaChildrenBean3.value

                            // Nodes below this third level are never read, so they are absent from
                            // cityTree.
                            pcaChildrenBeanMap[pcaChildrenBean3.label] = pcaChildrenBean4
                        }
                    }
                }
                val toJson = Gson().toJson(pcaChildrenBeanMap)
                SharedPreferencesUtil.saveStringData(
                    LinkerApplication.getInstance(),
                    "cityTree",
                    toJson
                )
            }
        }
    }

}
