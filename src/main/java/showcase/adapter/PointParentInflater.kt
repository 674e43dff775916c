/*
 * Gets the LayoutInflater for Point rows from the parent ViewGroup through
 * LayoutInflaterExtensions.inflaterFrom.
 */
package showcase.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.view2.LayoutInflaterExtensions

internal object PointParentInflater : Function1<ViewGroup, LayoutInflater> {
    override fun invoke(viewGroup: ViewGroup): LayoutInflater {
        return LayoutInflaterExtensions.inflaterFrom(viewGroup, "parent", "from(parent.context)")
    }
}
