/*
 * Settings screen model that builds a row of theme cards and three toggle rows, each seeded from
 * stored values. The constructor adds them to pendingItems in display order: theme cards first,
 * then the balance-on-start, balance-by-flip and stories toggles. onToggleChanged maps a toggle id
 * to its item and stores the inverse of the reported state in both the item and its repository. It
 * then publishes that item's index in pendingItems through mutableSecondsLeft.
 */
package app.settings8

import android.app.Application
import android.os.Build
import app.common.ext.getTintedDrawable
import app.common.ext.getTintedDrawableNonNull
import app.data.PeltedorController
import app.events.EventSource
import app.settings3.AppSettingsRepository
import app.settings3.AppearanceSettingsRepository
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import app.appearance.AppTheme as ThemeMode
import popup.MessageDialogContent
import ui.delegates.SettingItem

/**
 * Extends the base settings model, whose pendingItems list and mutableSecondsLeft value this class
 * fills and writes.
 */
class SettingsViewModel(
    application: Application,
    private val appSettings: AppSettingsRepository,
    private val appearanceSettingsRepository: AppearanceSettingsRepository,
    private val peltedorRepository: PeltedorController,
    val themeManager: EventSource,
    val analytics: AnalyticsTracker
) : app.settings.SettingsViewModel(application) {

    //region Items preparation
    private val themeCardItem: AppearanceItemHolder

    /** The theme cards, as the appearance screen reads them. */
    val appearanceSection get() = themeCardItem

    private val bradeRexItem: SettingItem
    private val bradeRexFlipItem: SettingItem
    private val hideStoriesItem: SettingItem

    init {
        // Ids 1, 0 and 5 are the keys onToggleChanged switches on. The theme cards use 2, 3 and 4,
        // which fall into its else branch.
        bradeRexItem = SettingItem(
            id = 1,
            title = application.getString(R.string.text_hide_balance_default),
            isArrowVisible = false,
            isChecked = appearanceSettingsRepository.isHideBalancesOnStart,
            iconDrawable = application.getTintedDrawable(R.drawable.ic_visibility_24, null),
        )
        // This item is seeded from isHideBalancesByFlip and written back through
        // setBradeRexByFlip.
        bradeRexFlipItem = SettingItem(
            id = 0,
            title = application.getString(R.string.text_hide_balance_flip),
            isArrowVisible = false,
            isChecked = appearanceSettingsRepository.isHideBalancesByFlip,
            iconDrawable = application.getTintedDrawable(R.drawable.ic_visibility_24, null),
        )

        // The checked state mirrors peltedorRepository's paused flag, both when read here and when
        // written in onToggleChanged.
        hideStoriesItem = SettingItem(
            id = 5,
            title = application.getString(R.string.text_hide_stories_after_read_on_start),
            isArrowVisible = false,
            isChecked = peltedorRepository.isPaused(),
            popupMessage = MessageDialogContent(null, application.getString(R.string.text_hide_stories_after_read_on_start_popup_description)),
            iconDrawable = application.getTintedDrawable(R.drawable.ic_dotted_clock_24, null),
        )

        // The theme is read once, and at most one card starts selected. On devices below API 29 a
        // SYSTEM theme leaves no card selected, because the auto card is never added there.
        val currentThemeMode = appearanceSettingsRepository.appTheme
        val appearanceItems = arrayListOf(
            AppearanceItem(
                2,
                application.getTintedDrawableNonNull(R.drawable.ic_light_mode_24, null),
                application.getString(R.string.text_light),
                currentThemeMode == ThemeMode.LIGHT
            ),
            AppearanceItem(
                3,
                application.getTintedDrawableNonNull(R.drawable.ic_dark_mode_24, null),
                application.getString(R.string.text_dark),
                currentThemeMode == ThemeMode.DARK
            )
        ).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Show auto on API 29+ devices only
                add(
                    AppearanceItem(
                        4,
                        application.getTintedDrawableNonNull(R.drawable.ic_auto_mode_24, null),
                        application.getString(R.string.text_auto),
                        currentThemeMode == ThemeMode.SYSTEM
                    )
                )
            }
        }
        // The holder keeps the list object itself, so later appends to appearanceItems would be
        // seen through it.
        themeCardItem = AppearanceItemHolder(appearanceItems)

        // pending items
        pendingItems.add(themeCardItem)

        // Order matters, because onToggleChanged reports a row's position as its index in
        // pendingItems.
        pendingItems.add(bradeRexItem)
        pendingItems.add(bradeRexFlipItem)
        pendingItems.add(hideStoriesItem)
    }
    //endregion

    //region OnEventListeners implementation
    override fun onToggleChanged(id: Int, isChecked: Boolean) {
        pendingItems.let { items ->
            val position =
                when (id) {
                    // The new state is the inverse of the argument: a call with isChecked true
                    // stores false in the item and in the repository. The lambda's isChecked
                    // shadows the parameter.
                    1 -> {
                        (!isChecked).also { isChecked ->
                            bradeRexItem.isChecked = isChecked
                            appearanceSettingsRepository.setHideBalancesOnStart(isChecked)
                        }
                        // indexOf finds the position by equality in pendingItems.
                        items.indexOf(bradeRexItem)
                    }

                    0 -> {
                        (!isChecked).also { isChecked ->
                            bradeRexFlipItem.isChecked = isChecked
                            appearanceSettingsRepository.setBradeRexByFlip(isChecked)
                        }
                        items.indexOf(bradeRexFlipItem)
                    }

                    5 -> {
                        (!isChecked).also { isChecked ->
                            hideStoriesItem.isChecked = isChecked
                            peltedorRepository.setPaused(isChecked)
                        }
                        // Only the stories toggle sends an analytics event, a Settings screen
                        // view, and it does so after the paused flag is written.
                        val screenView = AnalyticsEvent.ScreenView(AnalyticsEvent.Screen.Settings)
                        analytics.track(screenView)
                        items.indexOf(hideStoriesItem)
                    }

                    else -> {
                        // Unknown ids change no state and publish no position.
                        return
                    }
                }
            // Publishes the changed item's index in pendingItems.
            mutableSecondsLeft.value = position
        }
    }
    //endregion
}
