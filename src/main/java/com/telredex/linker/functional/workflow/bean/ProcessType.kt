package com.telredex.linker.functional.workflow.bean

/**
 * The first five constants are node kinds; E, R, H and Array mark participant roles.
 */
enum class ProcessType {
    ROOT,       // 根节点
    APPROVAL,   // 审批节点
    ASSIGN_USER,// 指派成员节点
    CC,         // 抄送节点
    AND,        // 并行节点
    E,          //执行人
    R,          //抄送人
    H,          //实际参与客户
    Array       //多人的
}
