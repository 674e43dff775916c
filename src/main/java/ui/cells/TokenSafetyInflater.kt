package ui.cells

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.CellTokenSafetyBinding

// Inflates through the binding's generated static inflate method.
val TokenSafetyInflater: (LayoutInflater, ViewGroup) -> CellTokenSafetyBinding = { inflater, parent ->
    CellTokenSafetyBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null, inflater, parent, false) as CellTokenSafetyBinding
}
