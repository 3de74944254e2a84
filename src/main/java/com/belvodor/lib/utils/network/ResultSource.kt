package com.belvodor.lib.utils.network

/** Where a result came from. */
enum class ResultSource {
    NETWORK,
    CACHE
}
