package com.telredex.linker.functional.utils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * Deep copies of serializable objects.
 */
object ObjCloneBySerializable {
    @Suppress("UNCHECKED_CAST", "FunctionName")
    fun <T : Serializable> CloneObj(obj: T): T {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(obj) }
        return ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() as T }
    }
}
