/*
 * Stores drafts as Gson JSON strings in the default MMKV instance under caller keys. Each
 * successful save also records its key in a string set under draftKeys, so delKeyAndData can
 * remove either one draft or every draft. getDraft returns the raw JSON, and the caller must parse
 * it back.
 */
package com.telredex.linker.functional.utils

import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/**
 * @Description: 本地草稿工具类
 */
object DraftUtils {

    private const val draftKeys = "draft-keys"

    fun saveDraft(key: String, obj: Any) {
        val json = Gson().toJson(obj)  //  将任何一个对象转化为Json长字符串
        MMKV.defaultMMKV()?.also {
            if (it.encode(key, json)){    //  根据对应的key存储草稿值
                // The key is recorded only when encode reports success, so failed writes leave no
                // stale key.
                saveKeys(key)  //  一旦保存成功，将key添加至key组
            }
        }
    }

    fun getDraft(key: String): String? {
        // A missing key gives "". The result is null only when no default MMKV instance is
        // available.
        return MMKV.defaultMMKV()?.decodeString(key, "")
    }

    private fun saveKeys(key: String) {
        var keySet = MMKV.defaultMMKV()?.decodeStringSet(draftKeys)
        if (keySet.isNullOrEmpty()) {
            // A missing or empty set is replaced by a new mutable set. Re-saving the same key adds
            // no duplicate.
            keySet = mutableSetOf()
        }
        keySet.add(key)
        MMKV.defaultMMKV()?.encode(draftKeys, keySet)
    }

    fun delKeyAndData(key: String?) {
        val mmkv = MMKV.defaultMMKV()
        val keys = mmkv?.decodeStringSet(draftKeys)
        // A null or empty key means delete every draft listed in the key set.
        if (key == null || key.isEmpty()) { //  删除全部
            if (keys != null && keys.isNotEmpty()) { //  先清除草稿key
                // Only keys that went through saveDraft are removed, so other MMKV data is left
                // alone.
                MMKV.defaultMMKV()?.remove(draftKeys)
                for (k in keys) { //  再清除草稿数据
                    MMKV.defaultMMKV()?.remove(k)
                }
            }
        } else { //  删除指定keypath
            if (keys != null && keys.isNotEmpty()) { //  先清除草稿key
                // If the key is not in the set, the set is written back unchanged. The draft data
                // is removed below either way.
                keys.remove(key)
                MMKV.defaultMMKV()?.encode(draftKeys, keys)
            }
            //  根据key 清除保存的草稿
            MMKV.defaultMMKV()?.remove(key)
        }
    }
}
