/*
 * Supplies the LayoutInflater from the parent view's context for inflating rows.
 */
package app.walletconnect

import android.view.LayoutInflater
import android.view.ViewGroup

object WcConnectionParentFactory : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
