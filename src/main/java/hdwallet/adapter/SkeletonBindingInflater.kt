package hdwallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.SkeletonItemWalletDerivedBinding

// The generated static inflate method is looked up by name.
val SkeletonBindingInflater = { inflater: LayoutInflater, parent: ViewGroup ->
    SkeletonItemWalletDerivedBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null, inflater, parent, false) as SkeletonItemWalletDerivedBinding
}
