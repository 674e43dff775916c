package ui.cells

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.CellTokenBinding

// Inflates the binding through its static inflate method, looked up reflectively
val TokenCellInflater: (
    LayoutInflater, ViewGroup,
) -> CellTokenBinding =
    { layoutInflater: LayoutInflater, root: ViewGroup ->
        CellTokenBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, layoutInflater, root, false) as CellTokenBinding
    }
