package app.history.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.feature.history.impl.databinding.ItemHistoryFiltersButtonsGroupBinding

/**
 * Inflates the buttons group binding with the given parent's layout params but leaves it
 * unattached, so the caller adds the view.
 */
internal object FilterButtonsGroupInflater : Function2<LayoutInflater, ViewGroup, ItemHistoryFiltersButtonsGroupBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemHistoryFiltersButtonsGroupBinding {
        return ItemHistoryFiltersButtonsGroupBinding.inflate(inflater, parent, false)
    }
}
