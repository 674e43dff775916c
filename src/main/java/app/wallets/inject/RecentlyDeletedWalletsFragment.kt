package io.lanrerex.android.presentation.ui.settings.wallets

import androidx.fragment.app.viewModels
import app.wallets.inject.RecentlyDeletedWalletsFragmentBase
import app.wallets.inject.RecentlyDeletedWalletsViewModel

/** The wallets deleted lately, each of which can be brought back. */
class RecentlyDeletedWalletsFragment : RecentlyDeletedWalletsFragmentBase<RecentlyDeletedWalletsViewModel>() {
    override val viewModel: RecentlyDeletedWalletsViewModel by viewModels()
}
