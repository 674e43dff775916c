package app.tokendetails

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.feature.token_details.impl.databinding.ItemTokenDetailsChartTypePickerBinding

// Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean), looked up by reflection
val ChartTypePickerBindingInflater: (LayoutInflater, ViewGroup) ->
ItemTokenDetailsChartTypePickerBinding = { inflater, parent ->
    ItemTokenDetailsChartTypePickerBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null, inflater, parent, false) as ItemTokenDetailsChartTypePickerBinding
}
