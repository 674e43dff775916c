/*
 * Binds the general personalization screen to a PersonalizeWalletViewModel scoped to this fragment
 * and created lazily on first access.
 */
package io.lanrerex.android.presentation.ui.newWallet.personalize

import androidx.fragment.app.viewModels
import personalize.BasePersonalizeWalletFragment
import personalize.BasePersonalizeWalletViewModel
import personalize.PersonalizeWalletViewModel
import app.base.BaseViewModel

class PersonalizeWalletFragment : BasePersonalizeWalletFragment() {

    private val personalizeViewModel: PersonalizeWalletViewModel by viewModels()
    override fun getPersonalizeViewModel(): BasePersonalizeWalletViewModel = personalizeViewModel
    /**
     * Delegates to getPersonalizeViewModel so both accessors return one shared instance.
     */
    override fun getBaseViewModel(): BaseViewModel = getPersonalizeViewModel()
}
