/*
 * Binds the create variant of the personalization screen to a CreatePersonalizeWalletViewModel
 * scoped to this fragment and created lazily on first access.
 */
package io.lanrerex.android.presentation.ui.newWallet.personalize

import androidx.fragment.app.viewModels
import personalize.BaseCreatePersonalizeWalletFragment
import personalize.BasePersonalizeWalletViewModel
import personalize.CreatePersonalizeWalletViewModel
import app.base.BaseViewModel

class CreatePersonalizeWalletFragment : BaseCreatePersonalizeWalletFragment() {

    private val createViewModel: CreatePersonalizeWalletViewModel by viewModels()
    override fun getPersonalizeViewModel(): BasePersonalizeWalletViewModel = createViewModel
    /**
     * Both accessors yield the same instance, so base-class code shares one view model.
     */
    override fun getBaseViewModel(): BaseViewModel = getPersonalizeViewModel()
}
