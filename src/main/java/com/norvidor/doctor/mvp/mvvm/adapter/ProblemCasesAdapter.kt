package com.norvidor.doctor.mvp.mvvm.adapter

import com.norvidor.doctor.mvp.data.entity.ProblemCaseEntity
import com.norvidor.doctor.mvp.mvvm.base.BaseBindAdapter
import com.norvidor.xingye.BR
import com.norvidor.xingye.R

/** The problem cases waiting for the user, one bound row each. */
class ProblemCasesAdapter :
    BaseBindAdapter<ProblemCaseEntity>(R.layout.item_new_problem_case, BR.problemcase)
