/*
 * Returns a LayoutInflater taken from the parent view's context, for inflating load-more rows.
 */
package app.tokendetails

import android.view.LayoutInflater
import android.view.ViewGroup

internal object LoadMoreParentFactory : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
