// Stand-in for the AnyLayer library (per.goweii.layer): Kotlin fluent helpers for dialog layers.
package per.goweii.layer.dialog.ktx

import per.goweii.layer.core.Layer
import per.goweii.layer.dialog.DialogLayer

fun <T : DialogLayer> T.contentView(layoutId: Int): T = apply { setContentView(layoutId) }

fun <T : DialogLayer> T.backgroundDimDefault(): T = apply { setBackgroundDimDefault() }

fun <T : DialogLayer> T.cancelableOnTouchOutside(enable: Boolean): T = apply { setCancelableOnTouchOutside(enable) }

fun <T : DialogLayer> T.gravity(gravity: Int): T = apply { setGravity(gravity) }

fun <T : DialogLayer> T.contentAnimator(creator: Layer.AnimatorCreator): T = apply { setContentAnimator(creator) }

fun <T : DialogLayer> T.outsideInterceptTouchEvent(enable: Boolean): T = apply { setOutsideInterceptTouchEvent(enable) }
