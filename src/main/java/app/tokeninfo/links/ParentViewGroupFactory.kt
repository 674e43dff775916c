/*
 * Gets a LayoutInflater from the parent view's context.
 */
package app.tokeninfo.links

import android.view.LayoutInflater
import android.view.ViewGroup

internal object ParentViewGroupFactory : (ViewGroup) -> LayoutInflater {
  override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
