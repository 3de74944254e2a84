/*
 * Enumerates the fields of a photo claim. Each entry returns its Chinese display label through
 * get(). The labels are not unique: MAIN_INSURANCE_MAN_ID and ACCIDENT_MAN_ID both return 证件号码, so
 * a label cannot be mapped back to a single entry.
 */
package com.norvidor.doctor.mvp.data

enum class PhotoClaimConstant {

    MAIN_INSURANCE_MAN{
        override fun get():String{
            return "主被保险人"
        }
    },

    /**
     * Has the same label as ACCIDENT_MAN_ID. Use the enum entry, not the text, to tell the two
     * apart.
     */
    MAIN_INSURANCE_MAN_ID{
        override fun get():String{
            return "证件号码"
        }
    },

    ACCIDENT_MAN{
        override fun get():String{
            return "就诊人"
        }
    },
    /**
     * Has the same label as MAIN_INSURANCE_MAN_ID.
     */
    ACCIDENT_MAN_ID{
        override fun get():String{
            return "证件号码"
        }
    },
    ACCIDENT_MAN_RELATIONSHIP{
        override fun get():String{
            return "与主被保险人关系"
        }
    },
    APPLY_DATE{
        override fun get():String{
            return "申请日期"
        }
    },
    CONTRACT_MOBILE{
        override fun get():String{
            return "联系电话"
        }
    },
    CONTRACT_ADDRESS{
        override fun get():String{
            return "联系地址"
        }
    },
    INSURED_UNIT{
        override fun get():String{
            return "投保单位"
        }
    },
    CASE_TYPE{
        override fun get():String{
            return "案件类型"
        }
    },
    NETWORK_ORGANIZATION{
        override fun get():String{
            return "网点机构"
        }
    },
    TRANSFER_MAN_NAME{
        override fun get():String{
            return "转账开户人"
        }
    },
    TRANSFER_BANK{
        override fun get():String{
            return "转账开户行"
        }
    },
    TRANSFER_ACCOUNT_NO{
        override fun get():String{
            return "转账账号"
        }
    },
    TRANSFER_ACCOUNT_TYPE{
        override fun get():String{
            return "账户类型"
        }
    },
    TRANSFER_SUB_BANK{
        override fun get():String{
            return "开户行支行"
        }
    },
    EXTRA_INFO{
        override fun get():String{
            return "专属信息"
        }
    },
    /**
     * The label itself contains the unit 元.
     */
    APPLY_CLAIM_MONEY{
        override fun get():String{
            return "发票总金额(元)"
        }
    };

    /**
     * Each entry returns a fixed label.
     */
    abstract fun get():String
}
