/*
 * Returns LayoutInflater.from for the parent's context, tying inflated views to the parent's
 * themed context.
 */
package addressbook.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.internal.Lambda

internal object ViewGroupParentInflater : Lambda<LayoutInflater>(1), Function1<ViewGroup, LayoutInflater> {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
