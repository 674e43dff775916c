package wallets.banner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel

internal class FullScreenWebViewViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * A missing "uri" argument becomes an empty string rather than null, so observers always
     * receive a non-null value.
     */
    private val uri: String = savedStateHandle["uri"] ?: ""

    private val uriData: MutableLiveData<String> = MutableLiveData(uri)

    val uriView: LiveData<String>
        get() = uriData

    /** Loads the page again, as when the screen comes back into view. */
    fun reload() {
        uriData.value = uri
    }
}
