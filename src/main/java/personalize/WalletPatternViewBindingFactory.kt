/*
 * Returns the LayoutInflater for the parent's context rather than a binding.
 */
package personalize

import android.view.LayoutInflater
import android.view.ViewGroup

val WalletPatternViewBindingFactory: (parent: ViewGroup) -> LayoutInflater = { parent ->
    LayoutInflater.from(parent.context)
}
