/*
 * Enumerates the image categories of a photo claim. Each entry returns a Chinese label through
 * get(), and no two labels are the same.
 */
package com.norvidor.doctor.mvp.data

enum class PhotoClaimImageConstant {

    MAIN_INSURANCE_MAN{
        override fun get():String{
            return "被保险人身份证"
        }
    },

    MAIN_INSURANCE_MAN_BANK{
        override fun get():String{
            return "被保险人银行卡"
        }
    },

    ACCIDENT_MAN{
        override fun get():String{
            return "就诊人身份证"
        }
    },

    ACCIDENT_MAN_DOCUMENTS{
        override fun get():String{
            return "就诊人证件"
        }
    },

    POWER_OF_ATTORNEY{
        override fun get():String{
            return "授权委托书"
        }
    };

    /**
     * Each entry returns a constant label.
     */
    abstract fun get():String
}
