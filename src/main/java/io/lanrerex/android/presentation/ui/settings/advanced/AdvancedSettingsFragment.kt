package io.lanrerex.android.presentation.ui.settings.advanced

import androidx.fragment.app.viewModels
import app.base.BaseViewModel
import io.lanrerex.android.R
import advanced.AdvancedSettingsViewModel
import advanced.BaseFragment

class AdvancedSettingsFragment : BaseFragment() {

    private val viewModel: AdvancedSettingsViewModel by viewModels()

    override fun provideViewModel(): BaseViewModel = viewModel

    /**
     * Needs an attached context; calling before attach throws.
     */
    override fun provideTitle(): String = requireContext().getString(R.string.title_settings_advanced)

}
