/*
 * Supplies a LayoutInflater built from the context of the given parent.
 */
package settings

import android.view.LayoutInflater
import android.view.ViewGroup

internal object AboutImageParentFactory : (ViewGroup) -> LayoutInflater {
    override fun invoke(viewGroup: ViewGroup) = LayoutInflater.from(viewGroup.context)
}
