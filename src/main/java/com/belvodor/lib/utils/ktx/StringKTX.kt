package com.belvodor.lib.utils.ktx

/** An http or https address. */
fun String?.isUrl(): Boolean =
    this != null && (startsWith("http://", ignoreCase = true) || startsWith("https://", ignoreCase = true))

/** A GIF picture, by its name. */
fun String?.isGif(): Boolean =
    this != null && substringBefore('?').endsWith(".gif", ignoreCase = true)
