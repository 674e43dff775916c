/*
 * Creates an ItemEditableTxRawItemBinding by finding its static inflate method through reflection
 * and invoking it.
 */
package ui.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.ItemEditableTxRawItemBinding

/**
 * Passing false keeps the view out of parent; a missing inflate method fails only when first used.
 */
object EditableTxRawBindingInflater : Function2<LayoutInflater, ViewGroup, ItemEditableTxRawItemBinding> by { inflater: LayoutInflater, parent: ViewGroup ->
    ItemEditableTxRawItemBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, false) as ItemEditableTxRawItemBinding
}
