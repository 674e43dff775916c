/*
 * Gives a LayoutInflater built from the parent's context, so inflated items resolve that context's
 * theme.
 */
package belnetia

import android.view.LayoutInflater
import android.view.ViewGroup

object ParentLayoutProvider : (parent: ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = parent.let { LayoutInflater.from(parent.context) }
}
