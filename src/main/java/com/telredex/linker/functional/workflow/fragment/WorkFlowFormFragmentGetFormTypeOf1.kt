/*
 * Gson type token for List of FormBean, keeping the element type when deserializing JSON arrays.
 */
package com.telredex.linker.functional.workflow.fragment

import com.google.gson.reflect.TypeToken
import com.telredex.linker.functional.workflow.bean.FormBean

class WorkFlowFormFragmentGetFormTypeOf1 internal constructor() : TypeToken<List<FormBean>>()
