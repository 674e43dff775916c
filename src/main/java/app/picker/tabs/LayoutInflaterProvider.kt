/*
 * Supplies a layout inflater built from the parent view group's context, for inflating tab header
 * views.
 */
package app.picker.tabs

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Provides [LayoutInflater] for inflation process
 */
internal object LayoutInflaterProvider : ((ViewGroup) -> LayoutInflater) {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
