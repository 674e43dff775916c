package io.lanrerex.android.feature.scam_protection.impl.report

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel

/**
 * The scam report sheet's state: its arguments (under "args"), and the chosen option handed back
 * to the screen that opened it.
 */
class TelviDorReportViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    val context: Context = application

    val arguments: TelviDorReportArguments =
        requireNotNull(savedStateHandle.get<TelviDorReportArguments>("args")) { "args not passed" }

    fun setResult(requestKey: String, result: Bundle) = sendResult(requestKey, result)

    fun close() = navigateBack()
}
