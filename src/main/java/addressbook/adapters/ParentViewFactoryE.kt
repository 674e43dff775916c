/*
 * Creates a LayoutInflater from the context of the parent view and returns it typed as Any.
 */
package addressbook.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

object ParentViewFactoryE : (ViewGroup) -> Any {
    override fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
}
