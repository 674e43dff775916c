/*
 * Returns a LayoutInflater built from the parent ViewGroup's context, for inflating rows into that
 * parent.
 */
package addressbook.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

object ParentLayoutInflaterFactory :
    ((ViewGroup) -> LayoutInflater) {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
