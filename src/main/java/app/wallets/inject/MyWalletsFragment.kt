package io.lanrerex.android.presentation.ui.settings.wallets

import androidx.fragment.app.viewModels
import app.wallets.inject.MyWalletsFragmentBase
import app.wallets.inject.MyWalletsViewModel

/** The list of the user's wallets (settings, or the start when only deleted wallets are left). */
class MyWalletsFragment : MyWalletsFragmentBase<MyWalletsViewModel>() {
    override val viewModel: MyWalletsViewModel by viewModels()
}
