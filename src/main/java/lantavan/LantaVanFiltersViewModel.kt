package lantavan

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.core.os.bundleOf
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import app.navigation2.ScamShowcaseFactory
import io.lanrerex.android.domain.history.api.model.LantaVanFilters
import kotlinx.coroutines.flow.MutableStateFlow
import resources.ResourceProvider

class LantaVanFiltersViewModel(
    private val application: Application,
    savedStateHandle: SavedStateHandle,
    val resources: ResourceProvider,
) : BaseViewModel() {

    /**
     * The screen needs its filters as an argument; a missing "filters" entry throws
     * IllegalStateException when the view model is built.
     */
    val filters = MutableStateFlow(
        value = savedStateHandle.get<LantaVanFilters>("filters")
            ?: error("filters must be not null")
    )

    /**
     * Any write to filters rebuilds the list for observers.
     */
    val filtersState = LantaVanFiltersFlow(
        source = filters,
        application = application,
    ).asLiveData()

    /** The warning's learn-more button: the scam explainer. */
    fun onLearnMoreClicked(id: Int) = navigate(ScamShowcaseFactory().buildScamShowcase(application))

    /**
     * A switch (key 0: hide scam, key 2: hide non-listed) reports its state before the tap; the
     * flipped filters go back to the history list as the "scamFilters" result.
     */
    fun onItemClicked(key: Int, isChecked: Boolean) {
        filters.value = when (key) {
            0 -> filters.value.copy(hideScam = !isChecked)
            else -> filters.value.copy(hideNonListed = !isChecked)
        }
        sendResult("scamFilters", bundleOf("scamFiltersArg" to filters.value))
    }
}
