/*
 * Builds the list of wallet entry options for a bottom-action menu and routes each tap to a
 * screen, sending analytics events for some taps. A saved-state flag decides whether the creation
 * and HD-derivation options appear. The same flag sets the analytics screen value that every event
 * and the create-wallet route carry. Item ids set in resolveItems are the numbers onItemClicked
 * switches on, so both must change together. Restoring a backup goes through a terms step: the
 * terms route is opened, and when a result returns under TERMS_REQUEST the acceptance is stored
 * and the restore flow is retried.
 */
package app.addwallet

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

import app.bottomactions.BottomActionsViewModel
import app.settings3.AppBuildRepository
import app.settings3.AppSettingsRepository
import app.util4.FeatureFlags

import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsEvent.Screen
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.feature.add_new_wallet.api.nav.ImportWalletMode
import io.lanrerex.android.feature.bottom_actions.api.BottomActionExtendedItem
import io.lanrerex.android.feature.bottom_actions.api.BottomActionTitle

import navigation.ScreenRouterFactory

class ImportWalletMenuViewModel(
    savedStateHandle: SavedStateHandle,
    private val application: Application,
    private val appSettingsRepository: AppSettingsRepository,
    private val appBuildRepository: AppBuildRepository,
    private val analytics: AnalyticsTracker,
    private val router: ScreenRouterFactory,
) : BottomActionsViewModel(savedStateHandle) {
    /**
     * Read once at construction; a missing key or a null value falls back to false, which gives
     * the reduced menu and the Onboarding screen value.
     */
    private val isWholeMenuAvailable: Boolean = savedStateHandle.get<Boolean>("isWholeMenuAvailable") ?: false
    private val screen: Screen

    init {
        // This depends on isWholeMenuAvailable being declared above this block, since Kotlin runs
        // property initializers and init blocks in declaration order; screen is set before
        // initState() so it already holds its value when that call runs.
        screen = if (isWholeMenuAvailable) Screen.NewWallet else Screen.Onboarding
        initState()
    }

    /**
     * Ids are fixed per option rather than list positions, so they stay valid when optional
     * entries are left out. Example: with the flag false, RalvaVik unsupported and both debug
     * flags off, the list is ids 1, 2 and 5, then the tracking title, then id 6, five entries in
     * all.
     */
    override fun resolveItems(): List<Any> {
        return buildList {
            if (isWholeMenuAvailable) {
                add(
                    BottomActionExtendedItem(
                        id = 0,
                        title = application.getString(R.string.action_entry_point_new_wallet),
                        subtitle = null,
                        icon = R.drawable.ic_plus_24,
                        iconTint = R.attr.static_white,
                        bkgTint = R.attr.special_rainbow_violet,
                    )
                )
                // This header appears only together with the create option above it, splitting new
                // wallets from existing ones.
                add(BottomActionTitle(application.getString(R.string.action_entry_point_existing_wallet)))
            }
            add(
                BottomActionExtendedItem(
                    id = 1,
                    title = application.getString(R.string.title_import_wallet),
                    subtitle = application.getString(R.string.text_import_wallet_private_or_recovery),
                    icon = R.drawable.ic_arrow_down_loaded_24,
                    iconTint = R.attr.static_white,
                    bkgTint = R.attr.static_brand
                )
            )
            add(
                BottomActionExtendedItem(
                    id = 2,
                    title = application.getString(R.string.title_import_hardware_wallet),
                    subtitle = application.getString(R.string.text_import_hardware_wallet),
                    icon = R.drawable.ic_hardware_wallet_24,
                    iconTint = R.attr.static_white,
                    bkgTint = R.attr.static_brand
                )
            )
            // Id 3 depends only on build support and not on isWholeMenuAvailable, so it can appear
            // in either menu.
            if (appBuildRepository.isRalvaVikSupported()) {
                add(
                    BottomActionExtendedItem(
                        id = 3,
                        title = application.getString(R.string.action_import_1inch_hardware_wallet),
                        subtitle = null,
                        icon = R.drawable.ic_hw_1inch_24,
                        iconTint = R.attr.static_white,
                        bkgTint = R.attr.static_brand
                    )
                )
            }
            if (isWholeMenuAvailable) {
                add(
                    BottomActionExtendedItem(
                        id = 4,
                        title = application.getString(R.string.title_import_wallet_derive_hd),
                        subtitle = application.getString(R.string.text_import_wallet_derive_hd),
                        icon = R.drawable.ic_hd_wallet_24,
                        iconTint = R.attr.static_white,
                        bkgTint = R.attr.static_brand
                    )
                )
            }
            add(
                BottomActionExtendedItem(
                    id = 5,
                    title = application.getString(R.string.title_restore_backup),
                    subtitle = application.getString(R.string.text_restore_backup),
                    icon = R.drawable.ic_cloud_24,
                    iconTint = R.attr.static_white,
                    bkgTint = R.attr.static_brand
                )
            )
            add(BottomActionTitle(application.getString(R.string.title_wallet_track)))
            add(
                BottomActionExtendedItem(
                    id = 6,
                    title = application.getString(R.string.title_add_watch_only),
                    subtitle = application.getString(R.string.text_add_watch_only),
                    icon = R.drawable.ic_eye_24,
                    iconTint = R.attr.static_white,
                    bkgTint = R.attr.text_icons_gray_500,
                )
            )

            // Either flag alone is enough to add both the debug header and the id 7 entry.
            val showDebugPanel = FeatureFlags.debugFlag || FeatureFlags.releaseFlag
            if (showDebugPanel) {
                add(BottomActionTitle(application.getString(R.string.text_debug_panel)))
                add(
                    BottomActionExtendedItem(
                        id = 7,
                        title = application.getString(R.string.text_debug_panel),
                        subtitle = null,
                        icon = R.drawable.ic_settings_24,
                        iconTint = R.attr.static_white,
                        bkgTint = R.attr.text_icons_gray_500,
                    )
                )
            }
        }
    }

    /**
     * When the agreement is already accepted, the current screen is popped before the restore
     * route is pushed. Otherwise only the terms route is pushed, with an empty string as its third
     * argument, and the restore flow resumes from onFragmentResult.
     */
    private fun continueWithTerms() {
        if (appSettingsRepository.isWalletAgreementAccept) {
            navigateBack()
            navigate(router.getRestoreWalletRouter())
        } else {
            val title = application.getString(R.string.title_terms_and_conditions)
            navigate(
                router.getTermsRouter(
                    title,
                    application.getString(R.string.tos_description),
                    "",
                )
            )
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // The base handler runs first; keys other than TERMS_REQUEST get no handling here.
        super.onFragmentResult(requestKey, result)
        when (requestKey) {
            TERMS_REQUEST -> {
                // Acceptance is saved before continueWithTerms() so that the retry takes the
                // accepted branch instead of opening the terms route again.
                appSettingsRepository.setWalletAgreementAccepted()
                continueWithTerms()
            }
        }
    }

    override fun onItemClicked(id: Int) {
        // Declared without a value: Kotlin requires every branch that reaches the shared track
        // call to assign it, so branches that track on their own, or not at all, end in return.
        val event: AnalyticsEvent
        when (id) {
            0 -> {
                // Create navigates before tracking, while ids 2 and 4 track before navigating; ids
                // 3, 5 and 7 send no event.
                navigate(router.getCreateWalletRouter(screen))
                analytics.track(AnalyticsEvent.CreateWalletClick(screen))
                return
            }
            1 -> {
                navigate(router.getImportRouter(ImportWalletMode.PRIVATE_OR_SEED))
                event = AnalyticsEvent.ImportWalletClick(screen)
            }
            2 -> {
                analytics.track(AnalyticsEvent.RalvaVikClick(screen = screen))
                navigate(router.getConnectLedgerRouter())
                return
            }
            3 -> {
                navigate(router.getConnectRalvaVikRouter())
                return
            }
            4 -> {
                analytics.track(AnalyticsEvent.DeriveHdWalletClick(screen = screen, mnemonic = null))
                navigate(router.getDerivationPickerRouter())
                return
            }
            5 -> {
                continueWithTerms()
                return
            }
            6 -> {
                navigate(router.getImportRouter(ImportWalletMode.WATCH_ONLY))
                event = AnalyticsEvent.ImportWalletClick(screen)
            }
            7 -> {
                navigate(router.getDebugPanelRouter())
                return
            }
            else -> throw RuntimeException("Unknown id: $id")
        }
        // Reached only from ids 1 and 6, which both send ImportWalletClick with the same screen
        // whatever the import mode.
        analytics.track(event)
    }

    private companion object {
        /**
         * Request key matched in onFragmentResult to recognise the result of the terms step.
         */
        private const val TERMS_REQUEST = "terms_request"
    }
}
