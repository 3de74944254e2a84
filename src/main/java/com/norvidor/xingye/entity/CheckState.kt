/*
 * Declares a runtime-retained annotation whose companion holds integer codes for member add,
 * modify and remove states, plus frozen; the codes skip values such as 1 and 11.
 */
package com.norvidor.xingye.entity

/**
 * 检测当前的添加成员的状态
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class CheckState {
    companion object {
        const val STATE_ADD_CHECK_PENDING = -1
        const val STATE_ADD_AUDITING = 0
        const val STATE_ADD_AUDITED_FAILED = 2
        const val STATE_MODIFY_TPA_WAITING_AUDI = 3
        const val STATE_MODIFY_TPA_AUDITING = 4
        const val STATE_MODIFY_TPA_AUDIT_FAILED = 5
        const val STATE_REMOVE_AUDITING = 10
        const val STATE_REMOVE_AUDITED_FAILED = 12
        const val STATE_FROZEN = 99
    }
}
