/*
 * Supplies a LayoutInflater taken from the parent view group's context.
 */
package app.news.catalog

import android.view.LayoutInflater
import android.view.ViewGroup

object NewsListInflaterProvider : (ViewGroup) -> LayoutInflater {
    override operator fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
}
