/*
 * Creates an ItemSettingSectionHeaderBinding by looking up its static inflate method through
 * reflection and invoking it.
 */
package ui.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.ItemSettingSectionHeaderBinding

/**
 * With false, parent only supplies layout params and the view is not added to it.
 */
object SettingSectionHeaderBindingInflater : Function2<LayoutInflater, ViewGroup, ItemSettingSectionHeaderBinding> by { inflater: LayoutInflater, parent: ViewGroup ->
    ItemSettingSectionHeaderBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, false) as ItemSettingSectionHeaderBinding
}
