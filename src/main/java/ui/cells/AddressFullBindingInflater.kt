/*
 * Inflates a full-address cell binding without attaching it to the parent.
 */
package ui.cells

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.CellAddressFullBinding

/**
 * Calls the binding's static inflate(LayoutInflater, ViewGroup, Boolean) through reflection, which
 * is why the receiver is null, and passes false for attachToParent.
 */
val AddressFullBindingInflater: (LayoutInflater, ViewGroup) -> CellAddressFullBinding =
    { layoutInflater, parent ->
        CellAddressFullBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, layoutInflater, parent, false) as CellAddressFullBinding
    }
