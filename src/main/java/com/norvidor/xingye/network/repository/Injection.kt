/*
 * Builds the repository from the remote source, which wraps the service, and the local source. The
 * repository caches its first instance, so repeated calls return that same repository.
 */
package com.norvidor.xingye.network.repository

import com.norvidor.xingye.network.XingyeRetrofitClient
import com.norvidor.xingye.network.repository.local.XingyeLocalDataSource
import com.norvidor.xingye.network.repository.remote.XingyeRemoteDataSource

object Injection {

    fun provideXingyeRepository(): XingyeRepository {
        return XingyeRepository.getInstance(
            XingyeRemoteDataSource.getInstance(
                XingyeRetrofitClient.obtainXingyeService()
            ),
            XingyeLocalDataSource.getInstance()
        )
    }
}
