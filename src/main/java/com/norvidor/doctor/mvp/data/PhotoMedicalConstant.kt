/*
 * Enumerates medical photo categories. Each entry gives its Chinese label through get(), and all
 * four labels are distinct.
 */
package com.norvidor.doctor.mvp.data

enum class PhotoMedicalConstant {

    CERTIFICATES_OF_KINSHIP{
        override fun get():String{
            return "关系证明"
        }
    },

    MEDICAL_TREATMENT_CHARGE_SOURCE_DOCUMENTS{
        override fun get():String{
            return "医疗费用原始凭证"
        }
    },

    ID_RELATED_IMAGES{
        override fun get():String{
            return "身份证相关影像"
        }
    },

    BANK_RELATED_IMAGES{
        override fun get():String{
            return "银行相关影像"
        }
    };

    abstract fun get():String
}
