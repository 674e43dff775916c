/*
 * Supplies the advanced settings screen's fragment-scoped view model and resource title to the
 * generic base fragment, whose type argument matches the view model declared here.
 */
package io.lanrerex.android.presentation.ui.settings.advanced

import androidx.fragment.app.viewModels
import app.base.BaseViewModel
import io.lanrerex.android.R
import advanced.AdvancedSettingsViewModel
import app.settings.hilt.HiltAdvancedSettingsFragment

class AdvancedSettingsFragment : HiltAdvancedSettingsFragment<AdvancedSettingsViewModel>() {

    override val viewModel: AdvancedSettingsViewModel by viewModels()

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun provideTitle(): String = requireContext().getString(R.string.title_settings_advanced)

}
