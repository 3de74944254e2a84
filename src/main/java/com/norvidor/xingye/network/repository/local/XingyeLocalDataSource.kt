/*
 * Keeps one lazily created shared instance of an empty local data source, handed out by
 * getInstance.
 */
package com.norvidor.xingye.network.repository.local

class XingyeLocalDataSource {

    companion object {
        private var INSTANCE: XingyeLocalDataSource? = null

        @JvmStatic
        fun getInstance(): XingyeLocalDataSource {
            if (INSTANCE == null) INSTANCE = XingyeLocalDataSource()
            return INSTANCE!!
        }
    }
}
