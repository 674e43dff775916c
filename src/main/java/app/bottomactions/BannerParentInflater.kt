/*
 * Gets a LayoutInflater from the parent view's context for inflating cells.
 */
package app.bottomactions

import android.view.LayoutInflater
import android.view.ViewGroup

object BannerParentInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater =
        LayoutInflater.from(parent.context)
}
