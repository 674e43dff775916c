/*
 * Keeps the search query as a StateFlow with a debounced copy in state. It exposes the subclass's
 * pickerState as LiveData that first shows an empty, shimmering placeholder.
 */
package app.picker.tabs

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

abstract class BasePickerViewModel : BaseViewModel() {
    protected abstract val pickerState: StateFlow<PickerState>

    internal val query = MutableStateFlow("")

    @OptIn(FlowPreview::class)
    internal val state = query
        .debounce(300)
        .stateIn(viewModelScope, SharingStarted.Lazily, query.value)

    var searchText = ""

    /**
     * The LiveData is built once on first access, so every observer shares it.
     */
    val lazyState by lazy {
        pickerState
            .onStart { emit(PickerState(tabs = emptyList(), isLoading = false, isShimmering = true)) }
            .asLiveData()
    }

    open fun onAddClicked() = Unit
}
