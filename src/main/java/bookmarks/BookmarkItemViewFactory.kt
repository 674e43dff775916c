/*
 * Builds the row LayoutInflater from the parent view's context.
 */
package bookmarks

import android.view.LayoutInflater
import android.view.ViewGroup

internal object BookmarkItemViewFactory :
    (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
