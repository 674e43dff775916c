/*
 * Gives a LayoutInflater taken from the context of the parent view passed in.
 */
package hdwallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

internal object WalletLayoutInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
