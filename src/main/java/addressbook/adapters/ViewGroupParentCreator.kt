/*
 * Creates an inflater from the parent ViewGroup's context; a new row then inherits the parent's
 * theme.
 */
package addressbook.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.internal.Lambda

internal object ViewGroupParentCreator : Lambda<LayoutInflater>(1), Function1<ViewGroup, LayoutInflater> {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
