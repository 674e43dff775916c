package ui.cells

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.CellBulletBinding

// Inflates the binding through its static inflate method, looked up reflectively
val BulletCellInflater: (
    LayoutInflater, ViewGroup,
) -> CellBulletBinding =
    { layoutInflater: LayoutInflater, root: ViewGroup ->
        CellBulletBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(
                null, layoutInflater, root, false
            ) as CellBulletBinding
    }
