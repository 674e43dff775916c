package lantavan

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import io.lanrerex.android.domain.history.api.model.LantaVanFilters
import kotlinx.coroutines.flow.MutableStateFlow
import resources.ResourceProvider

class LantaVanFiltersViewModel(
    application: Application,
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
}
