package io.lanrerex.android.presentation.ui.settings.appearance

import android.os.Bundle
import androidx.fragment.app.viewModels
import events.toAnalyticsTheme
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import settings.AppearanceOption
import settings.AppearanceTypeMapper
import settings.BaseFragment
import app.settings.SettingsViewModel
import settings.ThemeActionBinder
import settings.ThemeItemFactory
import settings.ThemeViewGroupInflater
import theme.ThemeMode
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class AppearanceFragment : BaseFragment() {

    override val viewModel: SettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val adapterDelegate = adapterDelegateViewBinding(
            viewBinding = ThemeItemFactory,
            on = AppearanceTypeMapper(3),
            block = ThemeActionBinder<AppearanceOption> { item ->
                val settingsViewModel = viewModel
                val activity = requireActivity()
                val section = settingsViewModel.appearanceSection
                // Clearing every option in the section first keeps exactly one option selected
                // once the tapped item is marked below.
                for (option in section.options) {
                    option.isSelected = false
                }
                item.isSelected = true
                // Option ids 3 and 4 stand for the dark and system themes, anything else for light.
                val themeMode = when (item.id) {
                    3 -> ThemeMode.DARK
                    4 -> ThemeMode.SYSTEM
                    else -> ThemeMode.LIGHT
                }
                // The theme is applied to the hosting activity before the event is tracked and the
                // list is refreshed.
                settingsViewModel.themeManager.applyTheme(themeMode, activity)
                settingsViewModel.analytics.track(AnalyticsEvent.ThemeChanged(themeMode.toAnalyticsTheme()))
                // Publishes the section's position in the view model's item list so only that
                // section is redrawn; a section missing from the list gives -1.
                settingsViewModel.itemChanges.publish(settingsViewModel.items.indexOf(section))
            },
            layoutInflater = ThemeViewGroupInflater,
        )
        // The delegate goes into the adapter during onCreate, before any view exists, so theme
        // rows can already be bound.
        adapter.addDelegate(adapterDelegate)
    }

    override fun provideTitle(): String {
        return requireContext().getString(R.string.text_appearance)
    }
}
