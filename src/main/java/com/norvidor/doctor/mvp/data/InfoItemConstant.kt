/*
 * Enumerates form fields, each giving a Chinese label through get() and placeholder prompt text
 * through hint(). Callers pick an entry and read both strings. The entries carry no other state
 * and both methods return constant text, so the same entry always yields the same label and hint.
 */
package com.norvidor.doctor.mvp.data

enum class InfoItemConstant {

    NAME{
        override fun get():String{
            return "姓名"
        }

        override fun hint():String{
            return "请填写家属姓名"
        }
    },

    ID_NUMBER{
        override fun get():String{
            return "证件号码"
        }

        override fun hint():String{
            return "请填写证件号码"
        }
    },

    THE_TIME{
        override fun get():String{
            return "入行时间"
        }

        override fun hint():String{
            return "请选择入行时间"
        }
    },

    GENDER{
        override fun get():String{
            return "性别"
        }

        // An empty hint leaves this field with no prompt text, unlike most entries.
        override fun hint():String{
            return ""
        }
    },

    RELATIONSHIP{
        override fun get():String{
            return "与本人关系"
        }

        override fun hint():String{
            return "请填写家属与本人关系"
        }
    },

    BIRTHDAY{
        override fun get():String{
            return "出生日期"
        }

        override fun hint():String{
            return "请选择出生日期"
        }
    },

    ID_TYPE{
        override fun get():String{
            return "证件类型"
        }

        override fun hint():String{
            return "请选择证件类型"
        }
    },

    WORK_CITY{
        override fun get():String{
            return "工作城市"
        }

        // This hint tells the user they may skip the field when they have no work, instead of
        // asking them to fill it in.
        override fun hint():String{
            return "未工作或无工作可忽略此项"
        }
    },

    HEALTH_INSURED{
        override fun get():String{
            return "参加医保类型"
        }

        // Empty hint, like GENDER, so callers must not assume hint() is non-empty.
        override fun hint():String{
            return ""
        }
    },

    HEALTH_INSURED_CITY{
        override fun get():String{
            return "医保所在地"
        }

        override fun hint():String{
            return "请选择医保所在地"
        }
    },

    PHONE_NUMBER{
        override fun get():String{
            return "手机号码"
        }

        override fun hint():String{
            return "请填写家属手机号码"
        }
    },

    WORK_UNIT{
        override fun get():String{
            return "工作单位"
        }

        override fun hint():String{
            // The hint asks the user to write 无 when there is no work unit, so the field gets a
            // value either way.
            return "请填写家属工作单位，没有则填写无"
        }
    },

    CHILDREN_SCHOOL{
        override fun get():String{
            return "学校"
        }

        override fun hint():String{
            return "请选择子女就读学校"
        }
    },

    CLASS_NAME{
        override fun get():String{
            return "班级"
        }

        override fun hint():String{
            // The hint asks for 无 when there is no class, matching the WORK_UNIT pattern.
            return "请填写班级，没有则填写无"
        }
    },

    PRESERVATION_TIME{
        override fun get():String{
            return "保全加入时间"
        }

        override fun hint():String{
            return "请选择保全加入时间"
        }
    };

    /**
     * Each entry overrides this to return the field's display label.
     */
    abstract fun get():String
    /**
     * Returns the prompt text. It may be empty, as for GENDER and HEALTH_INSURED.
     */
    abstract fun hint():String
}
