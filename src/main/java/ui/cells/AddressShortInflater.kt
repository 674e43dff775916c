package ui.cells

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.CellAddressShortBinding

// Inflates through the binding's generated static inflate method.
val AddressShortInflater: (LayoutInflater, ViewGroup) -> CellAddressShortBinding = { inflater, parent ->
    CellAddressShortBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null, inflater, parent, false) as CellAddressShortBinding
}
