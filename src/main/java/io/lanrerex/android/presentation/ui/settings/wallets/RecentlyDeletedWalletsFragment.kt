package io.lanrerex.android.presentation.ui.settings.wallets

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.wallets.inject.RecentlyDeletedWalletsFragmentBase
import app.wallets.inject.RecentlyDeletedWalletsViewModel
import io.lanrerex.android.R

/**
 * The recently deleted wallets (WalletsFragment) over RecentlyDeletedWalletsViewModel.
 */
class RecentlyDeletedWalletsFragment : RecentlyDeletedWalletsFragmentBase<RecentlyDeletedWalletsViewModel>() {
    override val viewModel: RecentlyDeletedWalletsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.walletsToolbar.setTitle(R.string.text_recently_deleted)
    }
}
