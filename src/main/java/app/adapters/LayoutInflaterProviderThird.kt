/*
 * Returns a LayoutInflater made from the parent ViewGroup's context, so item views pick up its
 * theme.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

object LayoutInflaterProviderThird : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
