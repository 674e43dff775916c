/*
 * Creates the header binding by calling the generated static inflate through reflection. Passing
 * false leaves the view unattached to the parent, and a wrong signature fails only at runtime.
 */
package app.walletconnect2

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemPeerInfoHeaderBinding

val PeerInfoHeaderInflater: (inflater: LayoutInflater, parent: ViewGroup) -> ItemPeerInfoHeaderBinding =
    { inflater, parent ->
        ItemPeerInfoHeaderBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, inflater, parent, false) as ItemPeerInfoHeaderBinding
    }
