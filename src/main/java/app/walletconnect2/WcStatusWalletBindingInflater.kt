/*
 * Creates the wallet status binding through reflective inflate. Passing false keeps the view
 * unattached to the parent, and a mismatch fails only at runtime.
 */
package app.walletconnect2

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemWcStatusWalletBinding

val WcStatusWalletBindingInflater: (inflater: LayoutInflater, parent: ViewGroup) -> ItemWcStatusWalletBinding =
    { inflater, parent ->
        ItemWcStatusWalletBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, inflater, parent, false) as ItemWcStatusWalletBinding
    }
