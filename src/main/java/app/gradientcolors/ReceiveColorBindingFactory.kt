/*
 * Supplies a layout inflater taken from the parent's context for building color rows.
 */
package app.gradientcolors

import android.view.LayoutInflater
import android.view.ViewGroup

internal object ReceiveColorBindingFactory : Function1<ViewGroup, LayoutInflater> {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
