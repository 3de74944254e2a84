// Stand-in for the AnyLayer library (per.goweii.layer): Kotlin fluent helpers for any layer.
package per.goweii.layer.core.ktx

import android.view.View
import per.goweii.layer.core.Layer

fun <T : Layer> T.cancelableOnClickKeyBack(enable: Boolean): T = apply {
    setCancelableOnClickKeyBack(enable)
}

@Suppress("UNCHECKED_CAST")
fun <T : Layer> T.onClick(vararg viewIds: Int, onClickListener: T.(view: View) -> Unit): T = apply {
    addOnClickListener({ layer, view -> (layer as T).onClickListener(view) }, *viewIds)
}

@Suppress("UNCHECKED_CAST")
fun <T : Layer> T.onClickToDismiss(vararg viewIds: Int, onClickListener: (T.(view: View) -> Unit)? = null): T = apply {
    addOnClickToDismissListener({ layer, view -> onClickListener?.invoke(layer as T, view) }, *viewIds)
}

@Suppress("UNCHECKED_CAST")
fun <T : Layer> T.onPreShow(onPreShow: T.() -> Unit): T = apply {
    addOnPreShowListener { layer -> (layer as T).onPreShow() }
}
