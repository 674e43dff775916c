package io.lanrerex.android.presentation.ui.settings.wallets

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.wallets.inject.MyWalletsFragmentBase
import app.wallets.inject.MyWalletsViewModel
import io.lanrerex.android.R

/**
 * The list of the user's wallets (WalletsFragment) over MyWalletsViewModel; a back press with no
 * active wallets left closes the app.
 */
class MyWalletsFragment : MyWalletsFragmentBase<MyWalletsViewModel>() {
    override val viewModel: MyWalletsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.walletsToolbar.setTitle(R.string.text_my_wallets)
        viewModel.exitEvent.observe(viewLifecycleOwner) { requireActivity().finish() }
    }
}
