/*
 * Gives the adapter delegate a layout inflater built from the parent view's context.
 */
package app.wallets.card

import android.view.LayoutInflater
import android.view.ViewGroup

object ViewGroupLayoutInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
