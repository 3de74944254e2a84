/*
 * Maps signing modes to integer codes through get().
 */
package com.norvidor.doctor.mvp.data

enum class PhotoClaimSignConstant {
    SIGN_DEFAULT_NO_TYPE{
        override fun get():Int{
            return -2
        }
    },

    SIGN_NO_TYPE{
        override fun get():Int{
            return 0
        }
    },

    /**
     * The codes do not follow declaration order: this third entry (ordinal 2) returns -1. Compare
     * get() values, not ordinals.
     */
    SIGN_EVERY_TIME_TYPE{
        override fun get():Int{
            return -1
        }
    },

    SIGN_ONCE_TYPE{
        override fun get():Int{
            return 1
        }
    };

    abstract fun get():Int
}
