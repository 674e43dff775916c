package app.tokendetails

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.feature.token_details.impl.databinding.ItemTokenDetailsBalanceBinding

// Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean), looked up by reflection
val BalanceBindingInflater: (LayoutInflater, ViewGroup) -> ItemTokenDetailsBalanceBinding = { inflater, parent ->
    ItemTokenDetailsBalanceBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null, inflater, parent, false) as ItemTokenDetailsBalanceBinding
}
