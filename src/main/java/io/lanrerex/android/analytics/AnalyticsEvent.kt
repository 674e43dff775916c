package io.lanrerex.android.analytics

/**
 * An event sent to the analytics sinks: its name and optional properties; null property values
 * are left out by the sinks.
 */
open class AnalyticsEvent(
    val name: String,
    val properties: List<Pair<String, Any?>>? = null,
) {

    /**
     * A property kept on the user rather than on one event.
     */
    interface SuperProperty {
        val name: String
    }

    enum class UserProperty : SuperProperty {
        ActiveWalletsCount,
        AllNetworksModeSet,
        AppLanguage,
        AppTheme,
        Backup,
        BaseCurrency,
        Biometry,
        BrowserBookmarksCount,
        ContactsCount,
        CustomTokensCount,
        HideBalancesOnAppLaunch,
        NftCount,
        OSLanguage,
        PassCodeType,
        TrxNotifications,
        WCNotifications,
    }

    @Suppress("EnumEntryName")
    enum class PassCodeValue {
        notSet,
        fourDigits,
        sixDigits,
        alphanumeric,
    }

    enum class AppearanceTheme {
        Automatic,
        Dark,
        Light,
    }

    enum class Screen {
        Account,
        Activity,
        ActivityFilters,
        AddressBook,
        Assets,
        AutoHideModal,
        CardMenu,
        ContactEdit,
        DerivationBackUpWarning,
        HiddenTokens,
        HistoryTokenSelector,
        Main,
        MyWallets,
        NewWallet,
        NotificationSettings,
        Onboarding,
        Portfolio,
        Receive,
        ReceiveTokenSelector,
        SelectRecipient,
        Send,
        SendTokenSelector,
        SetRecoveryPhraseBackup,
        Settings,
        Swap,
        SwapConfirm,
        SwapTokenSelector,
        TokenDetails,
        TransactionConfirmation,
        TxDetails,
        Undefined,
        ViewPrivateKey,
        ViewRecoveryPhrase,
        WCConnectionApprove,
        WalletActions,
        WalletImport,
        WalletSelector,
    }

    /**
     * Something that happened on [screen]; null when the screen is not one that is tracked.
     */
    class ScreenEvent(screen: Screen?) : AnalyticsEvent("ScreenEvent", listOf("Screen" to screen?.name))

    /**
     * A screen shown; only the Firebase sink logs these.
     */
    class ScreenView(screen: Screen) : AnalyticsEvent("screen_view") {
        val screenName: String = screen.name
    }

    object DriveOn : AnalyticsEvent("DriveOn")

    object DriveOff : AnalyticsEvent("DriveOff")

    object Web3Catalog : AnalyticsEvent("Web3Catalog")
}
