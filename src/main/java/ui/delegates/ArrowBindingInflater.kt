/*
 * Creates an ItemArrowBinding by calling its static inflate method through reflection.
 */
package ui.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.ItemArrowBinding

/**
 * False leaves the new view unattached to parent; a missing inflate method fails on first use.
 */
object ArrowBindingInflater : Function2<LayoutInflater, ViewGroup, ItemArrowBinding> by { inflater: LayoutInflater, parent: ViewGroup ->
    ItemArrowBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, false) as ItemArrowBinding
}
