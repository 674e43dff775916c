/*
 * Supplies a LayoutInflater from the parent's context, so inflated cards use that theme.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

object WalletCardViewCreator : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
