package io.lanrerex.android.feature.showcase_watch_only.impl

import androidx.fragment.app.viewModels
import app.base.BaseViewModel
import dialog.BaseDialogFragment
import dialog.WatchOnlyViewModel

class WatchOnlyDialog : BaseDialogFragment() {

    /**
     * Typed as BaseViewModel to satisfy the base override; a WatchOnlyViewModel is created per
     * dialog.
     */
    override val viewModel: BaseViewModel by viewModels<WatchOnlyViewModel>()
}
