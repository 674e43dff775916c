/*
 * Returns a LayoutInflater made from the parent ViewGroup's context, so inflated rows use that
 * context's theme.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

object LayoutInflaterProvider : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
