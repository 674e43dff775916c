package app.webview.hilt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel

/**
 * The web view screen's page: a page address to load ("url") or markup shown as it is ("html",
 * as ToWebView passes it).
 */
class WebViewViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    val url: LiveData<String?> = MutableLiveData(savedStateHandle.get<String>("url"))
    val htmlOutput: LiveData<String?> = MutableLiveData(savedStateHandle.get<String>("html"))
}
