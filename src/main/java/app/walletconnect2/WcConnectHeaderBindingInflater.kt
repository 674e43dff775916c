/*
 * Creates the connect header binding by calling the generated static inflate through reflection.
 * Passing false keeps the view unattached to the parent, and any mismatch fails only at runtime.
 */
package app.walletconnect2

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemWcConnectHeaderBinding

val WcConnectHeaderBindingInflater: (inflater: LayoutInflater, parent: ViewGroup) -> ItemWcConnectHeaderBinding =
    { inflater, parent ->
        ItemWcConnectHeaderBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, inflater, parent, false) as ItemWcConnectHeaderBinding
    }
