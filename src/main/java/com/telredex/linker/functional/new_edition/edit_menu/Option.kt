package com.telredex.linker.functional.new_edition.edit_menu

/**
 * 菜单项在编辑状态下的操作按钮: 无, 添加到常用, 从常用移除
 */
enum class Option {
    NONE, ADD, REMOVE
}
