/*
 * Defines the adapter's page kinds, each supplying its tab title; both online-shop entries share
 * one title and both offline entries share another.
 */
package com.norvidor.doctor.mvp.mvvm.ui.bookingexamination

enum class PageType {
    PAGE_ONLINE_SHOP_OLD {
        override val title: String
            get() = "在线购买"
    },
    PAGE_OFFLINE_BOOKING {
        override val title: String
            get() = "线下预约"
    },
    PAGE_ONLINE_SHOP_NEW {
        override val title: String
            get() = "在线购买"
    },
    PAGE_DENTAL_CLINIC {
        override val title: String
            get() = "线下预约"
    };
    abstract val title: String
}
