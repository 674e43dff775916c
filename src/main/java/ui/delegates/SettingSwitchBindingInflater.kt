/*
 * Creates an ItemSettingSwitchBinding by calling its static inflate method through reflection.
 */
package ui.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.ItemSettingSwitchBinding

/**
 * False leaves the view unattached to parent; a missing inflate method fails only at first use.
 */
object SettingSwitchBindingInflater : Function2<LayoutInflater, ViewGroup, ItemSettingSwitchBinding> by { inflater: LayoutInflater, parent: ViewGroup ->
    ItemSettingSwitchBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, false) as ItemSettingSwitchBinding
}
