package hdwallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemWalletDerivedBinding

// The generated static inflate method is looked up by name.
val DerivedWalletBindingInflater = { inflater: LayoutInflater, parent: ViewGroup ->
    ItemWalletDerivedBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null, inflater, parent, false) as ItemWalletDerivedBinding
}
