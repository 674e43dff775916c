/*
 * Holds the terms screen's parameters, which are read from saved state when the view model is
 * built.
 */
package app.terms

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import io.lanrerex.android.feature.terms.impl.TermsParams

class TermsViewModel(
    val application: Application,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    val params: TermsParams = run {
        // A missing value throws IllegalArgumentException. A value of another type fails the cast
        // instead.
        savedStateHandle.get<Any>("arg_terms") as TermsParams?
    } ?: throw IllegalArgumentException("no arguments passed")
}
