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

    // Token details
    /** The chart's period was changed; isPercentMode: the chart shows the price, not the change. */
    class ChartIntervalChanged(interval: String, isPercentMode: Boolean) :
        AnalyticsEvent("ChartIntervalChanged", listOf("Interval" to interval, "IsPercentMode" to isPercentMode))

    object SafetyPopupOpened : AnalyticsEvent("SafetyPopupOpened")

    /** The portfolio chart's period was picked. */
    class ChartIntervalSelected(interval: String) : AnalyticsEvent("ChartIntervalSelected", listOf("Interval" to interval))

    /** An NFT's details were shown (NftDetailsViewModel's load). */
    class NftViewed(chainId: Int, chain: String, contentType: NftContentKind) :
        AnalyticsEvent("NftViewed", listOf("ChainId" to chainId, "Chain" to chain, "ContentType" to contentType.name))

    enum class NftContentKind { Gif, Image, Model3d, Music, Video, Unknown }

    /** The token details menu hid or showed the token again. */
    class TokenHiddenEvent(chainId: Int, chain: String, uiOrigin: Screen, symbol: String) :
        AnalyticsEvent("TokenHidden", listOf("ChainId" to chainId, "Chain" to chain, "UIOrigin" to uiOrigin.name, "Symbol" to symbol))

    class TokenUnhiddenEvent(chainId: Int, chain: String, uiOrigin: Screen, symbol: String) :
        AnalyticsEvent("TokenUnhidden", listOf("ChainId" to chainId, "Chain" to chain, "UIOrigin" to uiOrigin.name, "Symbol" to symbol))

    class ContractViewedEvent(chainId: Int, uiOrigin: Screen, chain: String) :
        AnalyticsEvent("ContractViewed", listOf("ChainId" to chainId, "UIOrigin" to uiOrigin.name, "Chain" to chain))

    /** The hidden tokens list showed a token again. */
    class HiddenTokenUnhide(chainId: Int, chainName: String, screen: Screen, contractTicker: String) :
        AnalyticsEvent("HiddenTokenUnhide", listOf("ChainId" to chainId, "Chain" to chainName, "Screen" to screen.name, "Ticker" to contractTicker))

    class ExplorerLinkOpenedEvent(chainId: Int, uiOrigin: Screen, chain: String) :
        AnalyticsEvent("ExplorerLinkOpened", listOf("ChainId" to chainId, "UIOrigin" to uiOrigin.name, "Chain" to chain))

    /** An action picked in a token's menu. */
    enum class ActionType { Swap, Send, Explorer }

    class ActionEvent(type: ActionType) : AnalyticsEvent("ActionEvent", listOf("Action" to type.name))

    /** The kind of token a menu action was on (TokenModel.tokenTag by name). */
    enum class TokenTag { Tokens }

    class ProviderLinkEvent(tag: TokenTag) : AnalyticsEvent("ProviderLinkOpened", listOf("TokenTag" to tag.name))

    object CopyAddressClicked : AnalyticsEvent("CopyAddressClicked")

    class DeleteTokenEvent(tag: TokenTag) : AnalyticsEvent("DeleteToken", listOf("TokenTag" to tag.name))

    // Home and quick actions
    class BuyClickedEvent(screen: Screen, token: String) : AnalyticsEvent("BuyClicked", listOf("Screen" to screen.name, "Token" to token))

    class MainScreenOpenedEvent(screen: Screen) : AnalyticsEvent("SendClicked", listOf("Screen" to screen.name))

    class ReceiveClickedEvent(screen: Screen) : AnalyticsEvent("ReceiveClicked", listOf("Screen" to screen.name))

    class SwapClickedEvent(sourceScreenName: Screen) : AnalyticsEvent("SwapClicked", listOf("Screen" to sourceScreenName.name))

    object BannerPromoShownEvent : AnalyticsEvent("BannerPromoShown")

    object BannerPromoHiddenEvent : AnalyticsEvent("BannerPromoHidden")

    // Asset view settings: the home's settings button and the screen's switches and options
    object AssetsSettingsClicked : AnalyticsEvent("AssetsSettingsClicked")

    /** Hide small balances switched on or off. */
    object FirstToggleOn : AnalyticsEvent("HideSmallBalancesOn")

    object FirstToggleOff : AnalyticsEvent("HideSmallBalancesOff")

    /** Hide non-listed tokens switched on or off. */
    object SecondToggleOn : AnalyticsEvent("HideNonListedOn")

    object SecondToggleOff : AnalyticsEvent("HideNonListedOff")

    enum class SortOrder { HighToLow, LowToHigh }

    class SortOrderChanged(order: SortOrder) : AnalyticsEvent("SortOrderChanged", listOf("SortOrder" to order.name))

    enum class GroupingMode { TokenList, GroupByNetwork }

    class GroupingChanged(mode: GroupingMode) : AnalyticsEvent("GroupingChanged", listOf("Grouping" to mode.name))

    object ImportNewToken : AnalyticsEvent("ImportNewToken")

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

    class BalanceLoadedEvent(chainId: Int, networkName: String?, walletAddress: String) :
        AnalyticsEvent("BalanceLoaded", listOf("ChainId" to chainId, "Network" to networkName, "WalletAddress" to walletAddress))

    /**
     * A screen shown; only the Firebase sink logs these.
     */
    class ScreenView(screen: Screen) : AnalyticsEvent("screen_view") {
        val screenName: String = screen.name
    }

    // The home's review request banner

    enum class Answer { Yes, No, NotReally, Ok }

    class ReviewFeedback(answer: Answer) : AnalyticsEvent("ReviewFeedback", listOf("Answer" to answer.name))

    object ReviewDismissed : AnalyticsEvent("ReviewDismissed")

    class ReviewAnswered(answer: Answer) : AnalyticsEvent("ReviewAnswered", listOf("Answer" to answer.name))

    class ReviewRatingAnswered(answer: Answer) : AnalyticsEvent("ReviewRatingAnswered", listOf("Answer" to answer.name))

    class HighlightsBannerClick(walletType: WalletType, chainId: Int, chainName: String?, address: String) : AnalyticsEvent(
        "HighlightsBannerClick",
        listOf("WalletType" to walletType.name, "ChainId" to chainId, "Network" to chainName, "Address" to address),
    )

    // Settings tab

    object SettingsAdvanced : AnalyticsEvent("SettingsAdvanced")

    object SettingsHelpCenter : AnalyticsEvent("SettingsHelpCenter")

    object SettingsAbout : AnalyticsEvent("SettingsAbout")

    class PasscodeDelay(seconds: Int) : AnalyticsEvent("PasscodeDelay", listOf("Seconds" to seconds))

    object SettingsContactUs : AnalyticsEvent("SettingsContactUs")

    object SettingsNoMoreCustoms : AnalyticsEvent("SettingsNoMoreCustoms")

    object SettingsAddressBook : AnalyticsEvent("SettingsAddressBook")

    object SettingsReportScam : AnalyticsEvent("SettingsReportScam")

    class ThemeChanged(theme: AppearanceTheme) : AnalyticsEvent("ThemeChanged", listOf("Theme" to theme.name))

    class CurrencyChanged(currency: String) : AnalyticsEvent("CurrencyChanged", listOf("Currency" to currency))

    object FeedbackForm : AnalyticsEvent("FeedbackForm")

    class BackupStart(screen: Screen) : AnalyticsEvent("BackupStart", listOf("Screen" to screen.name))

    object BackupSetupSkipped : AnalyticsEvent("BackupSetupSkipped")

    sealed class Backup(name: String) : AnalyticsEvent(name) {
        object PASSWORD_VERIFIED : Backup("BackupPasswordVerified")
    }

    sealed class RestoreResult(result: String) : AnalyticsEvent("RestoreResult", listOf("Result" to result)) {
        object Success : RestoreResult("Success")
    }

    class SettingsLinkOpened(screenOpenedFrom: Screen) :
        AnalyticsEvent("SettingsLinkOpened", listOf("Screen" to screenOpenedFrom.name))

    object DriveOn : AnalyticsEvent("DriveOn")

    object DriveOff : AnalyticsEvent("DriveOff")

    class WalletNotificationEnabled(screen: Screen, walletAddress: String) :
        AnalyticsEvent("WalletNotificationEnabled", listOf("Screen" to screen.name))

    class WalletNotificationDisabled(screen: Screen, walletAddress: String) :
        AnalyticsEvent("WalletNotificationDisabled", listOf("Screen" to screen.name))

    object Web3Catalog : AnalyticsEvent("Web3Catalog")

    // Address book

    class AddressDeletedEvent(screen: Screen) : AnalyticsEvent("AddressDeleted", listOf("Screen" to screen.name))

    object ContactDeleteEvent : AnalyticsEvent("ContactDeleted")

    class PresentingScreenEvent(screen: Screen) : AnalyticsEvent("ContactCreated", listOf("Screen" to screen.name))

    class AddressCountEvent(count: Int, diff: Int, presentingScreen: Screen) :
        AnalyticsEvent("ContactAddressCount", listOf("Count" to count, "Diff" to diff, "Screen" to presentingScreen.name))

    class EnsAddressFound(protocol: String) : AnalyticsEvent("EnsAddressFound", listOf("Protocol" to protocol))

    enum class ContactActionType { Delete, Send, Copy, Favorite }

    class ContactAction(fromSheet: Boolean, type: ContactActionType) :
        AnalyticsEvent("ContactAction", listOf("FromSheet" to fromSheet, "Action" to type.name))

    object AddressBookProfilePicSelected : AnalyticsEvent("AddressBookProfilePicSelected")

    enum class SendAddressSource { MyWallets, Address, Contacts, Recents }

    @Suppress("PropertyName")
    class SendAddressSelected(address_source: SendAddressSource) :
        AnalyticsEvent("SendAddressSelected", listOf("address_source" to address_source.name))

    sealed class NoContactSelected(kind: String) : AnalyticsEvent("NoContactSelected", listOf("Kind" to kind)) {
        object Unsaved : NoContactSelected("Unsaved")
    }

    object PasteFromClipboard : AnalyticsEvent("PasteFromClipboard")

    object BaanxBannerClickedEvent : AnalyticsEvent("BaanxBannerClicked")

    object DeepLinkOpened : AnalyticsEvent("DeepLinkOpened")

    class GasSelectedEvent(chainId: Int, sourceScreen: Screen, networkName: String) :
        AnalyticsEvent("GasSelected", listOf("ChainId" to chainId, "Screen" to sourceScreen.name, "Network" to networkName))

    // Confirm screens
    enum class ThreatStatus { Benign, Malicious, Warning, Error }

    enum class SignType { SignTransaction, SignTypedData }

    class ConfirmEvent(
        dappName: String, dappUrl: String?, chainName: String, transactionType: String,
        rabbitHoleEnabled: Boolean, threatDetected: ThreatStatus, providerType: SignType?,
    ) : AnalyticsEvent("ConfirmReject", listOf(
        "DappName" to dappName, "DappUrl" to dappUrl, "ChainName" to chainName, "TransactionType" to transactionType,
        "RabbitHole" to rabbitHoleEnabled, "Threat" to threatDetected.name, "ProviderType" to providerType?.name,
    ))

    class ConfirmSubmittedEvent(
        dappName: String, dappUrl: String?, chainId: Int, chainName: String, transactionType: String, txHash: String,
        fromAddress: String, isContractInteraction: Boolean, threatDetected: ThreatStatus, providerType: SignType?,
    ) : AnalyticsEvent("ConfirmSubmitted", listOf(
        "DappName" to dappName, "DappUrl" to dappUrl, "ChainId" to chainId, "ChainName" to chainName,
        "TransactionType" to transactionType, "TxHash" to txHash, "From" to fromAddress,
        "ContractInteraction" to isContractInteraction, "Threat" to threatDetected.name, "ProviderType" to providerType?.name,
    ))

    class ThreatDetectedEvent(chainId: Int, walletTag: String?, dappUrl: String?, chainName: String) :
        AnalyticsEvent("ThreatDetected", listOf("ChainId" to chainId, "Wallet" to walletTag, "DappUrl" to dappUrl, "ChainName" to chainName))

    object HistoryTabClick : AnalyticsEvent("HistoryTabClick")

    object HistoryLimitOrderFillsOpened : AnalyticsEvent("HistoryLimitOrderFillsOpened")

    // Onboarding and wallets

    /** How an imported wallet's credentials were given. */
    enum class ImportFormat { Mnemonic, PrivateKey, Address }

    enum class WalletImportType { Invalid, Bip32, PrivateKey, Address }

    object AddWalletClicked : AnalyticsEvent("AddWalletClicked")

    class CreateWalletClick(screen: Screen) : AnalyticsEvent("CreateWalletClick", listOf("Screen" to screen.name))

    class ImportWalletClick(screen: Screen) : AnalyticsEvent("ImportWalletClick", listOf("Screen" to screen.name))

    class RalvaVikClick(screen: Screen) : AnalyticsEvent("RalvaVikClick", listOf("Screen" to screen.name))

    class DeriveHdWalletClick(screen: Screen, mnemonic: String?) :
        AnalyticsEvent("DeriveHdWalletClick", listOf("Screen" to screen.name, "FromMnemonic" to (mnemonic != null)))

    class WalletCreated(screen: Screen, walletsCount: Int) :
        AnalyticsEvent("WalletCreated", listOf("Screen" to screen.name, "WalletsCount" to walletsCount))

    class WalletImported(screen: Screen, importedManually: Boolean, format: ImportFormat, walletsCount: Int) :
        AnalyticsEvent(
            "WalletImported",
            listOf("Screen" to screen.name, "Manually" to importedManually, "Format" to format.name, "WalletsCount" to walletsCount),
        )

    object WalletNameChanged : AnalyticsEvent("WalletNameChanged")

    object ImportWithMnemonic : AnalyticsEvent("ImportWithMnemonic")

    object ImportWithInvalidMnemonic : AnalyticsEvent("ImportWithInvalidMnemonic")

    object AddressCheckPassed : AnalyticsEvent("AddressCheckPassed")

    object AddressListLoaded : AnalyticsEvent("AddressListLoaded")

    object BackupPhraseSuccess : AnalyticsEvent("BackupPhraseSuccess")

    object BackupPhraseError : AnalyticsEvent("BackupPhraseError")

    class WalletClicked(screen: Screen) : AnalyticsEvent("WalletClicked", listOf("Screen" to screen.name))

    object DoneClicked : AnalyticsEvent("DoneClicked")

    /** The kind of wallet more accounts are derived from. */
    enum class DerivationType { Bip32, LedgerNanoX }

    enum class WalletFilter { All, Private, Watching, Groups }

    class DerivationOpened(screen: Screen, type: DerivationType) :
        AnalyticsEvent("DerivationOpened", listOf("Screen" to screen.name, "Type" to type.name))

    class LedgerDerivationOpened(screen: Screen) : AnalyticsEvent("LedgerDerivationOpened", listOf("Screen" to screen.name))

    class DerivationTypeSelected(type: String) : AnalyticsEvent("DerivationTypeSelected", listOf("Type" to type))

    class DerivationGroup(wallets: Int, service: String, path: String, type: WalletType) :
        AnalyticsEvent("DerivationGroup", listOf("Wallets" to wallets, "Service" to service, "Path" to path, "Type" to type.name))

    class WalletsCreated(walletsCount: Int, created: Int, bip44: Int, ledgerLive: Int, legacy: Int, custom: Int, type: WalletType) :
        AnalyticsEvent(
            "WalletsCreated",
            listOf(
                "WalletsCount" to walletsCount, "Created" to created, "Bip44" to bip44, "LedgerLive" to ledgerLive,
                "Legacy" to legacy, "Custom" to custom, "Type" to type.name,
            ),
        )

    class WalletSelected(type: WalletType, derivable: Boolean) :
        AnalyticsEvent("WalletSelected", listOf("Type" to type.name, "Derivable" to derivable))

    // Wallet picker (QuabeMex) and its wallet menu

    class WalletBaseEvent(screen: Screen, walletBase: WalletType) :
        AnalyticsEvent("WalletBase", listOf("Screen" to screen.name, "Base" to walletBase.name))

    class HierarchyWalletEvent(screen: Screen) : AnalyticsEvent("HierarchyWallet", listOf("Screen" to screen.name))

    class WalletListEvent(walletBase: WalletType, walletFilter: WalletFilter, fromScreen: Screen) :
        AnalyticsEvent("WalletList", listOf("Base" to walletBase.name, "Filter" to walletFilter.name, "Screen" to fromScreen.name))

    class WalletActionTapped(action: String) : AnalyticsEvent("WalletActionTapped", listOf("Action" to action))

    class WalletBaseSelected(screen: Screen, walletBase: WalletType) :
        AnalyticsEvent("WalletBaseSelected", listOf("Screen" to screen.name, "Base" to walletBase.name))

    class LedgerScreenShown(screen: Screen) : AnalyticsEvent("LedgerScreenShown", listOf("Screen" to screen.name))

    class ScreenShown(screen: Screen) : AnalyticsEvent("ScreenShown", listOf("Screen" to screen.name))

    class EditWalletOpened(screen: Screen) : AnalyticsEvent("EditWalletOpened", listOf("Screen" to screen.name))

    class ShareBookmark(fromCatalog: Boolean) : AnalyticsEvent("ShareBookmark", listOf("FromCatalog" to fromCatalog))

    class WatchOnlyInfoShown(screen: Screen) : AnalyticsEvent("WatchOnlyInfoShown", listOf("Screen" to screen.name))

    /** The view of a screen that tracks nothing else (the restricted-wallet info sheet's view model). */
    object SELL_ORDER_SCREEN_VIEW : AnalyticsEvent("SellOrderScreenView")

    // WalletConnect

    class WcDomainMalicious(url: String) : AnalyticsEvent("WcDomainMalicious", listOf("Url" to url))

    class WcConnectApproved(url: String?, status: DomainStatus) :
        AnalyticsEvent("WcConnectApproved", listOf("Url" to url, "DomainStatus" to status.name))

    class WcConnectRejected(url: String?, status: DomainStatus) :
        AnalyticsEvent("WcConnectRejected", listOf("Url" to url, "DomainStatus" to status.name))

    enum class DomainStatus { Benign, Warning, Malicious, Unverified }

    class WcDisconnect(url: String?) : AnalyticsEvent("WcDisconnect", listOf("Url" to url))

    object WcDisconnectAll : AnalyticsEvent("WcDisconnectAll")

    // Home and network picker

    class NetworkSelected(chainId: Int, screen: Screen, network: String) :
        AnalyticsEvent("NetworkSelected", listOf("ChainId" to chainId, "Screen" to screen.name, "Network" to network))

    class NetworkFiltered(screen: Screen, chainId: Int?, network: String) :
        AnalyticsEvent("NetworkFiltered", listOf("Screen" to screen.name, "ChainId" to chainId, "Network" to network))

    // Receive

    enum class ReceiveShareAction { SaveImage, ShareImage, ShareAddress, ShareLink }

    class ReceiveShareEvent(action: ReceiveShareAction) :
        AnalyticsEvent("ReceiveShare", listOf("Action" to action.name))

    class RequestLinkShared(
        chainId: Int,
        tokenName: String,
        tokenAddress: String,
        tokenTag: String,
        fiatAmount: String,
        tokenAmount: String,
        network: String,
    ) : AnalyticsEvent(
        "RequestLinkShared",
        listOf(
            "ChainId" to chainId, "TokenName" to tokenName, "TokenAddress" to tokenAddress, "TokenTag" to tokenTag,
            "FiatAmount" to fiatAmount, "TokenAmount" to tokenAmount, "Network" to network,
        ),
    )

    object LedgerAddressFound : AnalyticsEvent("LedgerAddressFound")

    enum class WalletType { Bip32, PrivateKey, LedgerNanoX, RalvaVik1inch, Address }

    /** The history transaction type filter as analytics reports it. */
    enum class AnalyticsTransactionType { Trade, Send, Receive, Claim, Stake, Other }

    /** History filters: the transaction type picked. */
    class TransactionTypeChanged(type: AnalyticsTransactionType, screen: Screen) :
        AnalyticsEvent("TransactionTypeChanged", listOf("Type" to type.name, "Screen" to screen.name))

    /** History filters: the scam filters set. */
    class ScamFiltersChanged(hideScam: Boolean, hideSuspicious: Boolean, hideNonListed: Boolean, screen: Screen) :
        AnalyticsEvent(
            "ScamFiltersChanged",
            listOf("HideScam" to hideScam, "HideSuspicious" to hideSuspicious, "HideNonListed" to hideNonListed, "Screen" to screen.name),
        )

    /** History filters: the token picked. */
    class TokenFilterChanged(screen: Screen, token: String) :
        AnalyticsEvent("TokenFilterChanged", listOf("Screen" to screen.name, "Token" to token))

    class ReceiveTabSelected(walletType: WalletType) :
        AnalyticsEvent("ReceiveTabSelected", listOf("WalletType" to walletType.name))

    object RequestTabSelected : AnalyticsEvent("RequestTabSelected")

    enum class QrImageActionType { SaveImage, ShareImage }

    class QrImageAction(type: QrImageActionType) : AnalyticsEvent("QrImageAction", listOf("Action" to type.name))
    object LedgerSessionStart : AnalyticsEvent("LedgerSessionStart")
    object BluetoothCheck : AnalyticsEvent("BluetoothCheck")

    class StoryGroupOpened(screen: Screen, group: String) :
        AnalyticsEvent("StoryGroupOpened", listOf("Screen" to screen.name, "Group" to group))

    class StoryGroupCompleted(group: String) : AnalyticsEvent("StoryGroupCompleted", listOf("Group" to group))

    class StoryGroupClosed(group: String) : AnalyticsEvent("StoryGroupClosed", listOf("Group" to group))

    class StoryViewed(group: String, screen: Screen, story: String, storyName: String) :
        AnalyticsEvent("StoryViewed", listOf("Group" to group, "Screen" to screen.name, "Story" to story, "StoryName" to storyName))

    class StoryClosed(group: String, screen: Screen, story: String, storyName: String) :
        AnalyticsEvent("StoryClosed", listOf("Group" to group, "Screen" to screen.name, "Story" to story, "StoryName" to storyName))

    class StoryShared(group: String, story: String, storyName: String) :
        AnalyticsEvent("StoryShared", listOf("Group" to group, "Story" to story, "StoryName" to storyName))

    class StoryCtaClicked(group: String, story: String, storyName: String, actionUrl: String) :
        AnalyticsEvent("StoryCtaClicked", listOf("Group" to group, "Story" to story, "StoryName" to storyName, "ActionUrl" to actionUrl))

    class StoryLiked(group: String, story: String, storyName: String) :
        AnalyticsEvent("StoryLiked", listOf("Group" to group, "Story" to story, "StoryName" to storyName))

    class CountryCodeDetected(code: String?, isApi: Boolean = false, isCache: Boolean = false) :
        AnalyticsEvent("CountryCodeDetected", listOf("Code" to code, "IsApi" to isApi, "IsCache" to isCache))

    /** A sent transaction succeeded; [label] is its history label. */
    class TxHistoryLabel(label: String, hash: String, network: String, chainId: Int, walletAddress: String) :
        AnalyticsEvent(
            "TxHistoryLabel",
            listOf("Label" to label, "Hash" to hash, "Network" to network, "ChainId" to chainId, "WalletAddress" to walletAddress),
        )

    /** A sent transaction failed; [label] is its history label as stored. */
    class TxHistoryLabelRaw(label: String, hash: String, network: String, chainId: Int, walletAddress: String) :
        AnalyticsEvent(
            "TxHistoryLabelRaw",
            listOf("Label" to label, "Hash" to hash, "Network" to network, "ChainId" to chainId, "WalletAddress" to walletAddress),
        )

    /** A quote on the buy screen for an amount of fiat; [usdValue] is that amount in USD ("" when unknown). */
    class FiatEntered(fiat: String, tokenSymbol: String, usdValue: String, fiatValue: String) : AnalyticsEvent(
        "FiatEntered",
        listOf("Fiat" to fiat, "TokenSymbol" to tokenSymbol, "UsdValue" to usdValue, "FiatValue" to fiatValue),
    )

    class SwapCompleted(
        chainId: Int, network: String, fromTokenAddress: String, hash: String, isCustomGas: Boolean,
        fromAmount: java.math.BigDecimal, toAmount: java.math.BigDecimal, fromFiatAmount: java.math.BigDecimal,
        toFiatAmount: java.math.BigDecimal, fromToken: String, toToken: String, walletAddress: String, walletType: WalletType,
    ) : AnalyticsEvent(
        "SwapCompleted",
        listOf(
            "ChainId" to chainId, "Network" to network, "FromTokenAddress" to fromTokenAddress, "Hash" to hash,
            "CustomGas" to isCustomGas, "FromAmount" to fromAmount.toDouble(), "ToAmount" to toAmount.toDouble(), "FromFiatAmount" to fromFiatAmount.toDouble(),
            "ToFiatAmount" to toFiatAmount.toDouble(), "FromToken" to fromToken, "ToToken" to toToken, "WalletAddress" to walletAddress,
            "WalletType" to walletType.name,
        ),
    )

    /** A swap ended; [isPrivateRelay] tells whether it was sent through the private relay. */
    class SwapCompletedWithFlag(
        chainId: Int, network: String, fromTokenAddress: String, hash: String, isCustomGas: Boolean, isPrivateRelay: Boolean,
        fromAmount: java.math.BigDecimal, toAmount: java.math.BigDecimal, fromFiatAmount: java.math.BigDecimal,
        toFiatAmount: java.math.BigDecimal, fromToken: String, toToken: String, walletAddress: String, walletType: WalletType,
    ) : AnalyticsEvent(
        "SwapCompletedWithFlag",
        listOf(
            "ChainId" to chainId, "Network" to network, "FromTokenAddress" to fromTokenAddress, "Hash" to hash,
            "CustomGas" to isCustomGas, "PrivateRelay" to isPrivateRelay, "FromAmount" to fromAmount.toDouble(), "ToAmount" to toAmount.toDouble(),
            "FromFiatAmount" to fromFiatAmount.toDouble(), "ToFiatAmount" to toFiatAmount.toDouble(), "FromToken" to fromToken, "ToToken" to toToken,
            "WalletAddress" to walletAddress, "WalletType" to walletType.name,
        ),
    )

    /** A Fusion order created in the app was filled. */
    class FusionTxCompleted(
        chainId: Int, network: String, fromTokenAddress: String, fromAmount: java.math.BigDecimal, toAmount: java.math.BigDecimal,
        fromFiatAmount: java.math.BigDecimal, toFiatAmount: java.math.BigDecimal, fromToken: String, toToken: String,
        walletAddress: String, walletType: WalletType,
    ) : AnalyticsEvent(
        "FusionTxCompleted",
        listOf(
            "ChainId" to chainId, "Network" to network, "FromTokenAddress" to fromTokenAddress, "FromAmount" to fromAmount.toDouble(),
            "ToAmount" to toAmount.toDouble(), "FromFiatAmount" to fromFiatAmount.toDouble(), "ToFiatAmount" to toFiatAmount.toDouble(), "FromToken" to fromToken,
            "ToToken" to toToken, "WalletAddress" to walletAddress, "WalletType" to walletType.name,
        ),
    )
    // Home wallet card events
    object WalletMenuOpened : AnalyticsEvent("WalletMenuOpened")

    object AddressCopied : AnalyticsEvent("AddressCopied")

    object WalletConnectClicked : AnalyticsEvent("WalletConnectClicked")

    object AddToAddressBookClicked : AnalyticsEvent("AddToAddressBookClicked")

    class AddressBookScreenOpened(fromScreen: Screen) : AnalyticsEvent("AddressBookScreenOpened", listOf("Screen" to fromScreen.name))

    class SeedBackupOpened(screen: Screen) : AnalyticsEvent("SeedBackupOpened", listOf("Screen" to screen.name))

    class ChartPeriodChanged(period: String) : AnalyticsEvent("ChartPeriodChanged", listOf("Period" to period))

    class AddressCopy(copyFromType: WalletType, chainId: Int?, address: String, networkName: String?) : AnalyticsEvent(
        "AddressCopy",
        listOf("CopyFromType" to copyFromType.name, "ChainId" to chainId, "Address" to address, "Network" to networkName),
    )

    // Asked for by the scanner and the history
    class ScanQrPresented(screen: Screen) : AnalyticsEvent("ScanQrPresented", listOf("Screen" to screen.name))

    class TxCancelSubmitted(screen: Screen, txType: String) : AnalyticsEvent("TxCancelSubmitted", listOf("Screen" to screen.name, "TxType" to txType))

    enum class PeriodType { CurrentMonth, Last7Days, Custom }

    class PeriodSelected(period: PeriodType, screen: Screen) : AnalyticsEvent("PeriodSelected", listOf("Period" to period.name, "Screen" to screen.name))
    // Token picker
    enum class AssetPickType { Address, Name }

    class TokenSelected(
        presentingScreen: Screen,
        tokenName: String,
        tokenListName: String,
        listName: String,
        isListed: Boolean,
        providersNumber: Int,
        assetPickType: AssetPickType,
    ) : AnalyticsEvent(
        "TokenSelected",
        listOf(
            "Screen" to presentingScreen.name, "TokenName" to tokenName, "TokenListName" to tokenListName, "ListName" to listName,
            "IsListed" to isListed, "ProvidersNumber" to providersNumber, "AssetPickType" to assetPickType.name,
        ),
    )

    class CustomTokenSelected(presentingScreen: Screen) : AnalyticsEvent("CustomTokenSelected", listOf("Screen" to presentingScreen.name))

    class TokenSelectedEvent(chainId: Int, tokenName: String, networkName: String, direction: String) : AnalyticsEvent(
        "TokenSelected",
        listOf("ChainId" to chainId, "TokenName" to tokenName, "Network" to networkName, "Direction" to direction),
    )

    // Swap
    class SwapNetworkEvent(chainId: Int, networkName: String) : AnalyticsEvent(
        "SwapNetwork",
        listOf("ChainId" to chainId, "Network" to networkName),
    )

    /** A swap's target token check, TokenStatus by name; Unverified where there was no check. */
    enum class TokenRisk { Benign, Warning, Malicious, Unverified }

    object SwapScreenOpened : AnalyticsEvent("SwapScreenOpened")

    object SwapConfirmBackClicked : AnalyticsEvent("SwapConfirmBackClicked")

    object SwapConfirmActionClicked : AnalyticsEvent("SwapConfirmActionClicked")

    object RabbitHoleLearnMoreClicked : AnalyticsEvent("RabbitHoleLearnMoreClicked")

    class TokenApproved(tokenName: String, networkName: String, chainId: Int, gasLimit: Long) : AnalyticsEvent(
        "TokenApproved",
        listOf("TokenName" to tokenName, "Network" to networkName, "ChainId" to chainId, "GasLimit" to gasLimit),
    )

    // The swap button's taps, by the button's state
    object NoBalanceSwapClick : AnalyticsEvent("NoBalanceSwapClick")

    object ReadySwapClick : AnalyticsEvent("ReadySwapClick")

    object WatchOnlySwapClick : AnalyticsEvent("WatchOnlySwapClick")

    // The swap screen's slippage row
    object SlippageClick : AnalyticsEvent("SlippageClick")

    object RabbitHoleEnabled : AnalyticsEvent("RabbitHoleEnabled")

    /** A classic swap was signed and sent from the confirm screen. */
    class SwapSubmitted(
        networkId: Int, networkName: String, fromTokenAddress: String, transactionHash: String, hasSlippageWarning: Boolean,
        rabbitHole: Boolean, fromAmount: java.math.BigDecimal, toAmount: java.math.BigDecimal, fromAmountUsd: java.math.BigDecimal,
        toAmountUsd: java.math.BigDecimal, fromTokenSymbol: String, toTokenSymbol: String, quoteType: String, walletAddress: String,
        walletType: WalletType, activityTarget: String,
    ) : AnalyticsEvent(
        "SwapSubmitted",
        listOf(
            "ChainId" to networkId, "Network" to networkName, "FromTokenAddress" to fromTokenAddress, "Hash" to transactionHash,
            "SlippageWarning" to hasSlippageWarning, "RabbitHole" to rabbitHole, "FromAmount" to fromAmount.toDouble(), "ToAmount" to toAmount.toDouble(),
            "FromAmountUsd" to fromAmountUsd.toDouble(), "ToAmountUsd" to toAmountUsd.toDouble(), "FromToken" to fromTokenSymbol, "ToToken" to toTokenSymbol,
            "QuoteType" to quoteType, "WalletAddress" to walletAddress, "WalletType" to walletType.name, "ActivityTarget" to activityTarget,
        ),
    )

    /** A Fusion order is about to be submitted from the Fusion confirm screen. */
    class FusionSwapEvent(
        fromToken: String, toToken: String, chainId: Int, chainName: String, fromTokenAddress: String,
        inputAmount: java.math.BigDecimal, outputAmount: java.math.BigDecimal, outputAmountUsd: java.math.BigDecimal,
        inputAmountUsd: java.math.BigDecimal, currency: String, suggested: Boolean, isWithoutAllowance: Boolean,
        walletType: WalletType, walletAddress: String, sideTriggered: String, swapType: String,
    ) : AnalyticsEvent(
        "FusionSwap",
        listOf(
            "FromToken" to fromToken, "ToToken" to toToken, "ChainId" to chainId, "Network" to chainName,
            "FromTokenAddress" to fromTokenAddress, "InputAmount" to inputAmount.toDouble(), "OutputAmount" to outputAmount.toDouble(),
            "OutputAmountUsd" to outputAmountUsd.toDouble(), "InputAmountUsd" to inputAmountUsd.toDouble(), "Currency" to currency,
            "Suggested" to suggested, "WithoutAllowance" to isWithoutAllowance, "WalletType" to walletType.name,
            "WalletAddress" to walletAddress, "SideTriggered" to sideTriggered, "SwapType" to swapType,
        ),
    )

    /** A Fusion order was submitted from the Fusion confirm screen. */
    class SwapEvent(
        fromToken: String, toToken: String, chainId: Int, chainName: String, fromTokenAddress: String,
        inputAmount: java.math.BigDecimal, outputAmount: java.math.BigDecimal, outputAmountUsd: java.math.BigDecimal,
        inputAmountUsd: java.math.BigDecimal, walletType: WalletType, walletAddress: String, sideTriggered: String,
    ) : AnalyticsEvent(
        "Swap",
        listOf(
            "FromToken" to fromToken, "ToToken" to toToken, "ChainId" to chainId, "Network" to chainName,
            "FromTokenAddress" to fromTokenAddress, "InputAmount" to inputAmount.toDouble(), "OutputAmount" to outputAmount.toDouble(),
            "OutputAmountUsd" to outputAmountUsd.toDouble(), "InputAmountUsd" to inputAmountUsd.toDouble(),
            "WalletType" to walletType.name, "WalletAddress" to walletAddress, "SideTriggered" to sideTriggered,
        ),
    )

    class SwapResultEvent(
        fromToken: String, toToken: String, chainId: Int, networkName: String, sourceRouter: String, tokenRisk: TokenRisk,
    ) : AnalyticsEvent(
        "SwapResult",
        listOf(
            "FromToken" to fromToken, "ToToken" to toToken, "ChainId" to chainId, "Network" to networkName,
            "SourceRouter" to sourceRouter, "TokenRisk" to tokenRisk.name,
        ),
    )

    class ValidationAlertEvent(
        fromToken: String, toToken: String, chainId: Int, networkName: String, sourceRouter: String, tokenRisk: TokenRisk,
    ) : AnalyticsEvent(
        "ValidationAlertShown",
        listOf(
            "FromToken" to fromToken, "ToToken" to toToken, "ChainId" to chainId, "Network" to networkName,
            "SourceRouter" to sourceRouter, "TokenRisk" to tokenRisk.name,
        ),
    )
}
