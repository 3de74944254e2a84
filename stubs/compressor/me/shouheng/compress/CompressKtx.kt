// Stand-in for Compressor (me.shouheng.compress): the Kotlin entry point of the "concrete" strategy.
package me.shouheng.compress

import me.shouheng.compress.strategy.Concrete

fun Compress.concrete(block: Concrete.() -> Unit): Concrete {
    val concrete = Concrete(context, uri, quality, targetDir, cacheNameFactory, compressListener)
    concrete.block()
    return concrete
}
