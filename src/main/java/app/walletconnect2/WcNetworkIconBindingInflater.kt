/*
 * Creates the network icon binding through reflective inflate. Passing false keeps the view
 * unattached to the parent, and a mismatch fails only at runtime.
 */
package app.walletconnect2

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemWcNetworkIconBinding

val WcNetworkIconBindingInflater: (inflater: LayoutInflater, parent: ViewGroup) -> ItemWcNetworkIconBinding =
    { inflater, parent ->
        ItemWcNetworkIconBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, inflater, parent, false) as ItemWcNetworkIconBinding
    }
