package app.terms

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import io.lanrerex.android.feature.terms.impl.TermsParams

class TermsViewModel(
    val application: Application,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Read once from saved state under "arg_terms". A missing or null entry makes construction
     * fail immediately.
     */
    val params: TermsParams = run {
        val self = savedStateHandle
        val key = "arg_terms"
        self.get<Any>(key) as TermsParams?
    } ?: throw IllegalArgumentException("no arguments passed")
}
