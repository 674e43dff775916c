/*
 * Supplies a LayoutInflater from the parent's context, so inflated rows use that context's theme.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

object MnemonicConfirmedViewCreator : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
