package ui.cells

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.CellSettingBinding

// Inflates the binding through its static inflate method, looked up reflectively
val SettingCellInflater: (
    LayoutInflater, ViewGroup,
) -> CellSettingBinding =
    { layoutInflater: LayoutInflater, root: ViewGroup ->
        CellSettingBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(
                null, layoutInflater, root, false
            ) as CellSettingBinding
    }
