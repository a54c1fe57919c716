package com.telredex.linker.functional.workflow

import com.telredex.linker.functional.workflow.bean.SimpleBean

/**
 * An entry of the read-only value list: the form's SimpleBean.
 */
typealias SimpleListBean = SimpleBean
