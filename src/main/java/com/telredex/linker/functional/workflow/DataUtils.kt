package com.telredex.linker.functional.workflow

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telredex.linker.functional.workflow.bean.FormBean
import com.telredex.linker.functional.workflow.bean.SimpleBean
import org.json.JSONObject

object DataUtils {

    /**
     * Rewrites item.value in place as a list. A non-empty JSON string is parsed only when
     * valueType is "Array". An existing list is kept, and anything else becomes an empty list. A
     * parse error also leaves an empty list.
     */
    fun dealFormDataValue(item: FormBean): MutableList<SimpleBean> {
        try {
            val value = item.value
            item.value = if (value is String && value.length > 0 && item.valueType == "Array") {
                val listType = object : TypeToken<List<SimpleBean>>() {}.type
                val gson = Gson()
                gson.fromJson(value, listType)
            } else if (item.value is List<*>) item.value else ArrayList<SimpleBean>()
        } catch (e: Exception) {
            item.value = ArrayList<SimpleBean>()
        }
        return item.value as MutableList<SimpleBean>
    }

    /**
     * 适配整理数据
     */
    fun mappingBean(list: MutableList<String>, response: SimpleBean): MutableList<SimpleBean> {
        val responseList = mutableListOf<SimpleBean>()
        list.forEach { v ->
            val jsonObject = JSONObject(v)
            val responseV = jsonObject.optString(response.value)
            val responseN = jsonObject.optString(response.name)
            val formData: MutableMap<String, String> = mutableMapOf()
            // For a product, given value="id" and name="productName", the row
            // {"id":"7","productName":"A"} gives
            // SimpleBean("7","A",{productName:"A",productGuige:"",productFactory:""}). Other rows
            // get an empty formData.
            if ("productName" == response.name) {
                val responseGuiG = jsonObject.optString("productGuige")
                val responseFac = jsonObject.optString("productFactory")
                formData["productName"] = responseN
                formData["productGuige"] = responseGuiG
                formData["productFactory"] = responseFac
            }

            responseList.add(SimpleBean(responseV, responseN, formData))
        }
        return responseList
    }
}
