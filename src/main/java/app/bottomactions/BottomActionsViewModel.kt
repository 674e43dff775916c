/*
 * Holds the items of a bottom action sheet built from the BottomActionParams in saved state, and
 * sends clicked ids back as a result bundle. Items stay null, and state emits nothing, until
 * initState runs: automatically when withInitState is true, otherwise when its user calls it.
 */
package app.bottomactions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import io.lanrerex.android.feature.bottom_actions.api.BottomActionParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import app.compat.BundleUtils

open class BottomActionsViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    val params: BottomActionParams? = savedStateHandle["params"]

    val _items = MutableStateFlow<List<Any>?>(null)
    val state = _items.filterNotNull().asLiveData()

    val title = params?.title
    val subTitle = params?.subTitle

    init {
        if (params?.withInitState == true) initState()
    }

    open fun resolveItems(): List<Any> = params?.items ?: emptyList()

    fun initState() {
        launchJob { _items.value = resolveItems() }
    }

    open fun onItemClicked(optionId: Int) {
        // With no request code the click is ignored and nothing is closed.
        val requestCode = params?.requestCode ?: return
        val result = BundleUtils.bundleOf("clicked_id" to optionId)
        sendResult(requestCode, result)
        if (params.isCloseOnSelect) navigateBack()
    }
}
