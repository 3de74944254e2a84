/*
 * Holds only the task score returned after personnel information is edited.
 */
package com.norvidor.doctor.mvp.data.response

/**
 * 修改人员信息
 */
class ModifyUserResponse {
    var task_score: Int? = 0
}
