/*
 * Supplies a LayoutInflater from the parent's context, so inflated rows use that context's theme
 * and resources.
 */
package addressbook.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.internal.Lambda

internal object ViewGroupParentBinder : Lambda<LayoutInflater>(1), Function1<ViewGroup, LayoutInflater> {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
