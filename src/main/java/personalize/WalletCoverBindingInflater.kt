package personalize

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemWalletCoverBinding

// Inflates the binding through its generated static inflate(LayoutInflater, ViewGroup, boolean)
val WalletCoverBindingInflater: (LayoutInflater, ViewGroup) -> ItemWalletCoverBinding =
    { inflater, parent ->
        ItemWalletCoverBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, parent, false) as ItemWalletCoverBinding
    }
