/*
 * Supplies a LayoutInflater from the parent's context.
 */
package settings

import android.view.LayoutInflater
import android.view.ViewGroup

object ImageItemParentFactory : (ViewGroup) -> LayoutInflater {
    override fun invoke(viewGroup: ViewGroup) = LayoutInflater.from(viewGroup.context)
}
