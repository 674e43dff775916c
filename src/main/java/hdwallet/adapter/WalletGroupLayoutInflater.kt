/*
 * Returns a LayoutInflater built from the given parent view's context.
 */
package hdwallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

internal object WalletGroupLayoutInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
