package hdwallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemWalletDerivedEditNameBinding

// The generated static inflate method is looked up by name.
val DerivedEditNameBindingInflater = { inflater: LayoutInflater, parent: ViewGroup ->
    ItemWalletDerivedEditNameBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null, inflater, parent, false) as ItemWalletDerivedEditNameBinding
}
