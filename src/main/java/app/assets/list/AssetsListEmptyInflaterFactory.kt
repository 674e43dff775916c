/*
 * Gets the inflater from the parent's own context, so inflated rows use that context's theme.
 */
package app.assets.list

import android.view.LayoutInflater
import android.view.ViewGroup

object AssetsListEmptyInflaterFactory : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
