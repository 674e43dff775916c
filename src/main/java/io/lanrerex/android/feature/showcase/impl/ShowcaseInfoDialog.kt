/*
 * Dialog that hands its lazily created view model to the base class and reports every dismissal to
 * it.
 */
package io.lanrerex.android.feature.showcase.impl

import android.content.DialogInterface
import androidx.fragment.app.viewModels
import app.base.BaseViewModel
import app.showcase.ShowcaseInfoDialogInjectBase
import app.showcase.ShowcaseInfoViewModel

class ShowcaseInfoDialog : ShowcaseInfoDialogInjectBase<ShowcaseInfoViewModel>() {

    private val viewModel: ShowcaseInfoViewModel by viewModels()

    override fun createViewModel(): BaseViewModel = viewModel

    override fun onDismiss(dialog: DialogInterface) {
        // Sent before super.onDismiss, so the view model hears of the dismissal first.
        viewModel.sendDialogDismissed()

        super.onDismiss(dialog)
    }
}
