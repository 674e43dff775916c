package ui.cells

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.CellPlaceholderBinding

// Inflates the binding through its static inflate method, looked up reflectively
val PlaceholderCellInflater: (
    LayoutInflater, ViewGroup,
) -> CellPlaceholderBinding =
    { layoutInflater: LayoutInflater, root: ViewGroup ->
        CellPlaceholderBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(
                null, layoutInflater, root, false
            ) as CellPlaceholderBinding
    }
