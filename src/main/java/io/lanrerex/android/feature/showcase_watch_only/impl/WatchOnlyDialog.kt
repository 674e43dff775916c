package io.lanrerex.android.feature.showcase_watch_only.impl

import androidx.fragment.app.viewModels
import app.base.BaseViewModel
import dialog.BaseDialogFragment
import ui.watchonly.WatchOnlyDialogViewModel as WatchOnlyViewModel

class WatchOnlyDialog : BaseDialogFragment() {

    /**
     * A WatchOnlyViewModel is created per dialog; the base reads it through createViewModel.
     */
    private val viewModel: WatchOnlyViewModel by viewModels()

    override fun createViewModel(): BaseViewModel = viewModel
}
