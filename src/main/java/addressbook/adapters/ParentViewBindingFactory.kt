/*
 * Gives the LayoutInflater for the context of the parent ViewGroup that a row is inflated into.
 */
package addressbook.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

object ParentViewBindingFactory :
    ((ViewGroup) -> LayoutInflater) {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
