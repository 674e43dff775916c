/*
 * Registers a settings-card adapter delegate that turns a tap on an appearance option into a theme
 * change. On a click, every option in the view model's appearance section is cleared and the
 * clicked one is marked selected. Its titleRes is then mapped to a theme mode, which is passed
 * with the activity to the theme manager and reported to analytics. The section's position is
 * finally written to the view model.
 */
package io.lanrerex.android.presentation.ui.settings.appearance

import android.os.Bundle
import androidx.fragment.app.viewModels
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import app.events.toAnalyticsTheme
import app.settings8.AppearanceItem
import app.settings8.AppearanceItemHolder
import io.lanrerex.android.databinding.ItemSettingsCardBlockBinding
import app.settings8.InjectableFragment
import app.settings8.IsSettingsCardPredicate
import app.settings8.SettingsCardAdapterDelegate
import app.settings8.SettingsCardBlockInflater
import app.settings8.SettingsCardInflater
import app.settings8.SettingsViewModel
import app.appearance.AppTheme as ThemeMode
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class AppearanceFragment : InjectableFragment<SettingsViewModel>() {

    override val viewModel: SettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val adapterDelegate = adapterDelegateViewBinding<AppearanceItemHolder, Any, ItemSettingsCardBlockBinding>(
            viewBinding = SettingsCardBlockInflater.instance,
            on = IsSettingsCardPredicate(),
            block = SettingsCardAdapterDelegate { item: AppearanceItem ->
                val activity = requireActivity()
                val section = viewModel.appearanceSection
                // Clearing every option before marking the clicked one leaves a single selected
                // option within the section.
                for (option in section.items) {
                    option.selected = false
                }
                item.selected = true
                // Option ids 3 and 4 stand for the dark and system themes, anything else for light.
                val themeMode = when (item.titleRes) {
                    3 -> ThemeMode.DARK
                    4 -> ThemeMode.SYSTEM
                    else -> ThemeMode.LIGHT
                }
                viewModel.themeManager.observe(themeMode, activity)
                viewModel.analytics.track(AnalyticsEvent.ThemeChanged(themeMode.toAnalyticsTheme()))
                // indexOf yields the section's position in the view model's item list, or -1 if
                // the section is not among the items.
                viewModel.secondsLeft.value = viewModel.items.indexOf(section)
            },
            layoutInflater = SettingsCardInflater.instance,
        )
        itemDelegates.addDelegate(adapterDelegate)
    }

    /**
     * The title comes from a string resource, so it needs an attached context, and requireContext
     * throws without one.
     */
    override fun provideTitle(): String {
        return requireContext().getString(R.string.text_appearance)
    }
}
