package io.lanrerex.android.presentation.ui.settings.wallets

import androidx.fragment.app.viewModels
import app.wallets.inject.RecentlyDeletedWalletsFragmentBase
import app.wallets.inject.RecentlyDeletedWalletsViewModel

/**
 * The recently deleted wallets (WalletsFragment) over RecentlyDeletedWalletsViewModel.
 */
class RecentlyDeletedWalletsFragment : RecentlyDeletedWalletsFragmentBase<RecentlyDeletedWalletsViewModel>() {
    override val viewModel: RecentlyDeletedWalletsViewModel by viewModels()
}
