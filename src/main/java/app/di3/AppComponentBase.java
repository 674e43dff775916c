/*
 * Gathers, in one abstract type with no members of its own, Hilt's FragmentEntryPoint, the
 * generated component marker and a long list of per-screen injector and entry point interfaces. A
 * concrete class that extends it inherits every abstract method of those interfaces and must
 * supply each one, so a single object can inject any of the listed screens. Callers reach that
 * object by casting it to the interface they need, as BaseApplication does with AppInjector. The
 * cast throws ClassCastException for any interface that is not listed here.
 */
package app.di3;

import addressbookcontact.AddressBookContactInjector;
import addressbook.book.AddressBookFragmentInjector;
import addressbook.book.ContactFragmentInjector;
import app.addressbook.delete.DeleteAddressWarningInjector;
import app.addressbook.delete.DeleteContactWarningInjector;
import app.addressbook.inject.AddressContactPickerInjector;
import app.addressbook.inject.AvatarPickerInjector;
import addressbook.qr.di.QrFragmentInjector;
import app.addwallet.AddWalletOptionsInjector;
import app.addwallet.ui.AddWalletEntryPointInjector;
import app.bottomactions.BottomActionsDialogInjector;
import app.gas.speedup.SpeedUpOrCancelInjector;
import tokenprice.TokenPriceInjector;
import history2.FusionSwapCancelDialogInjector;
import app.history.cancel2.HistoryCancelOrderFragmentInjector;
import app.history.ui.HistoryCancelTxInjector;
import history.details.jobs.HistoryDetailsFragmentInjector;
import history4.HistoryFillsFragmentInjector;
import app.history2.StalledSheetInjector;
import history3.HistoryListInjector;
import app.filters.HistoryFiltersInjector;
import historychart.HistoryChartInjector;
import app.history.period.HistoryPeriodInjector;
import lantavan.LantaVanInjector;
import portfolio.ui.PortfolioFragmentInjector;
import app.dialog2.DialogInjector;
import receive.ReceiveRequestInjector;
import app.gradientcolors.BottomSheetInjector;
import receiveqr.ReceiveQrDialogInjector;
import tooltip.TooltipInjector;
import tooltipdialog.TooltipDialogInjector;
import app.showcase.ShowcaseInfoDialogInjector;
import app.showcase.ShowcaseInfoHeaderDialogInjector;
import terms.TermsInjector;
import app.base.fragment.TokenInfoDialogInjector;
import app.assets.settings.AssetsSettingsInjector;
import app.backup.googledrive.GoogleDriveBackupErrorDialogInjector;
import app.dialog.BackupVersionErrorDialogInjector;
import app.bottomactions2.BottomQuickActionsInjector;
import quickactions.QuickActionsInjector;
import app.ui.confirm.ConfirmCallDataFragmentInjector;
import app.confirmations.ApproveConfirmInjector;
import app.brileria.ui.BuyDisclaimerInjector;
import app.brileria.ui.ProviderPickerInjector;
import app.soldemex.SoldeMexFragmentInjector;
import solletra.SolleTraInjector;
import evbelix.EvbeLixInjector;
import app.backup.inject.BackupPhraseInfoInjector;
import app.backup.inject.BackupReminderInjector;
import app.derivation.DerivationInjector;
import app.derivation.DerivationTypePickerInjector;
import app.derivation.DerivedWalletEditNameInjector;
import app.derivation.SeedBackupRequiredInjector;
import app.derivation.WalletToDerivativePickerInjector;
import app.wallet.backup.BackupMnemonicNewWalletInjector;
import app.wallet.backup.ConfirmBackupPhraseInjector;
import app.wallet.backup.SuccessBackUpPhraseInjector;
import app.wallet.importation.ImportWalletFragmentInjector;
import app.ui.passcode.PassCodeOptionsDialogInjector;
import passcode.PasscodeInjector;
import analytics.RestrictedInfoDialogInjector;
import app.send.flow.SendFragmentInjector;
import app.send.ui.SendSettingsInjector;
import app.elmevia.ElmeViaFragmentInjector;
import app.ui.backup.DriveBackupInjector;
import d40.DriveBackupDisableDialogInjector;
import app.backup4.DriveBackupLogoutDialogInjector;
import app.driveBackup.hilt.DriveBackupSettingsInjector;
import restorebackup.RestoreBackupInjector;
import app.zenvatra.ZenvaTraPasswordInjector;
import confirmdelete.ConfirmDeleteInjector;
import support.SupportInjector;
import pelvavio.PelvaVioInjector;
import theme.DebugPanelInjector;
import themesettings.DeletedWalletDialogInjector;
import app.wallet.ui.EditWalletInjector;
import app.braderex.BradeRexDialogInjector;
import app.passcode.PasscodeDelayInjector;
import app.passcode.SecurityFragmentInjector;
import app.ui.seed.SeedPhraseInjector;
import app.wallets.inject.MyWalletsFragmentInjector;
import app.wallets.inject.RecentlyDeletedWalletsInjector;
import app.hilt.stories.HideAllStoriesAfterReadDialogInjector;
import app.dalraNo.DalraNoInjector;
import swapui.SwapUiInjector;
import app.walletconnect.list.WcConnectionsListInjector;
import settingsscreen.SettingsScreenInjector;
import quabemex.QuabeMexInjector;
import walletsbanner.WalletsBannerInjector;
import app.web3.browser.Web3BrowserInjector;
import app.web3.browser.Web3ConfirmInjector;
import app.web3.bookmark.EditBookmarksInjector;
import web3screen.Web3ScreenInjector;
import app.web3search.Web3SearchFragmentInjector;
import app.webview.hilt.WebViewFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The list has no required order. Some simple names repeat across packages, such as DialogInjector
 * in app.dialog2 and in token.details.approve, and FragmentInjector in tokendetails2, allenix and
 * app.walletconnect.status. Java allows only one import per simple name, so only
 * app.dialog2.DialogInjector is imported and the others are written fully qualified. Adding an
 * import for a second one would stop the file compiling. If two listed interfaces declare the same
 * method signature, one implementation in the concrete class serves both.
 */
public abstract class AppComponentBase implements
    DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent,
    AddressBookContactInjector,
    AddressBookFragmentInjector,
    ContactFragmentInjector,
    addressbook.create.EditContactFragmentInjector,
    addressbook.create.EnsProceedFragmentInjector,
    DeleteAddressWarningInjector,
    DeleteContactWarningInjector,
    AddressContactPickerInjector,
    AvatarPickerInjector,
    QrFragmentInjector,
    addressbook.send.SendAddressBookInjector,
    AddWalletEntryPointInjector,
    AddWalletOptionsInjector,
    BottomActionsDialogInjector,
    hiddentoken.HiddenTokenListInjector,
    SpeedUpOrCancelInjector,
    TokenPriceInjector,
    app.ralvavik.connect.ConnectRalvaVikFragmentInjector,
    app.ralvavik.qr.SignDataQrCodeBottomSheetInjector,
    FusionSwapCancelDialogInjector,
    HistoryCancelOrderFragmentInjector,
    HistoryCancelTxInjector,
    speedup.SpeedUpFragmentInjector,
    HistoryDetailsFragmentInjector,
    HistoryFillsFragmentInjector,
    StalledSheetInjector,
    HistoryListInjector,
    HistoryFiltersInjector,
    HistoryChartInjector,
    HistoryPeriodInjector,
    LantaVanInjector,
    app.sheet.HistoryInjector,
    io.lanrerex.android.feature.nft.impl.presentation.details.NftDetailsFragmentInjector,
    app.nft.NftMarketsDialogInjector,
    app.viewmodel.delegates.TokensPickerInjector,
    PortfolioFragmentInjector,
    DialogInjector,
    ReceiveRequestInjector,
    BottomSheetInjector,
    ReceiveQrDialogInjector,
    TooltipInjector,
    TooltipDialogInjector,
    ShowcaseInfoDialogInjector,
    ShowcaseInfoHeaderDialogInjector,
    dialog.WatchOnlyDialogInjector,
    app.swap2.SwapFragmentInjector,
    app.swap.confirmation.SwapConfirmationInjector,
    fusion.confirmation.FusionConfirmationInjector,
    app.slippage.CustomSlippageInjector,
    app.slippage.SlippageOptionsInjector,
    TermsInjector,
    token.details.approve.DialogInjector,
    tokendetails2.FragmentInjector,
    TokenInfoDialogInjector,
    AssetsSettingsInjector,
    GoogleDriveBackupErrorDialogInjector,
    BackupVersionErrorDialogInjector,
    BottomQuickActionsInjector,
    QuickActionsInjector,
    ConfirmCallDataFragmentInjector,
    nonce.EditNonceFragmentInjector,
    ApproveConfirmInjector,
    sysavik.SysaVikEntryPoint,
    app.ui.txsubmitted.NewDalraNoFragmentInjector,
    app.ui.txsubmitted.DalraNoFragmentInjector,
    BuyDisclaimerInjector,
    ProviderPickerInjector,
    SoldeMexFragmentInjector,
    SolleTraInjector,
    app.brileria.buy.BuyFragmentInjector,
    app.ledger.bluetooth.BluetoothCheckFragmentInjector,
    app.ledger.bluetooth.LedgerStateFragmentInjector,
    EvbeLixInjector,
    newwallet.WalletFragmentInjector,
    BackupPhraseInfoInjector,
    BackupReminderInjector,
    DerivationInjector,
    DerivationTypePickerInjector,
    DerivedWalletEditNameInjector,
    SeedBackupRequiredInjector,
    WalletToDerivativePickerInjector,
    BackupMnemonicNewWalletInjector,
    ConfirmBackupPhraseInjector,
    SuccessBackUpPhraseInjector,
    ImportWalletFragmentInjector,
    personalize.PersonalizeWalletInjector,
    fragments.BiometricSetupInjector,
    PassCodeOptionsDialogInjector,
    PasscodeInjector,
    ui.passcode.unlock.PassCodeUnlockInjector,
    app.qrscanner.ScanQrFragmentInjector,
    appreset.HiltFragmentInjector,
    RestrictedInfoDialogInjector,
    confirm.SendConfirmationInjector,
    SendFragmentInjector,
    SendSettingsInjector,
    ElmeViaFragmentInjector,
    settings.SettingsInjector,
    app.about.AboutFragmentInjector,
    app.settings.hilt.AdvancedSettingsFragmentInjector,
    app.settings8.AppearanceInjector,
    app.backup.BackupDialogInjector,
    drivebackup.DriveBackupFragmentInjector,
    DriveBackupInjector,
    DriveBackupDisableDialogInjector,
    DriveBackupLogoutDialogInjector,
    DriveBackupSettingsInjector,
    filebackup.FileBackupFragmentInjector,
    RestoreBackupInjector,
    setupbackup.SetupBackupPasswordInjector,
    ZenvaTraPasswordInjector,
    security.RestoreSuccessInjector,
    ConfirmDeleteInjector,
    SupportInjector,
    currency.CurrencyFragmentInjector,
    PelvaVioInjector,
    DebugPanelInjector,
    DeletedWalletDialogInjector,
    EditWalletInjector,
    BradeRexDialogInjector,
    intercom.IntercomFragmentInjector,
    app.wallet.ui.PrivateKeyInjector,
    app.language.LanguageFragmentInjector,
    app.notifications.NotificationsSettingsFragmentInjector,
    app.notifications.txwallets.NotificationsFragmentInjector,
    PasscodeDelayInjector,
    SecurityFragmentInjector,
    SeedPhraseInjector,
    MyWalletsFragmentInjector,
    RecentlyDeletedWalletsInjector,
    HideAllStoriesAfterReadDialogInjector,
    DalraNoInjector,
    SwapUiInjector,
    app.ui.hilt.IPBlockedFragmentInjector,
    app.ui.hilt.UsSignFragmentInjector,
    app.walletconnect.confirm.ConfirmFragmentInjector,
    allenix.FragmentInjector,
    WcConnectionsListInjector,
    SettingsScreenInjector,
    app.walletconnect.status.FragmentInjector,
    QuabeMexInjector,
    mainwallets.MainWalletsFragmentInjector,
    WalletsBannerInjector,
    Web3BrowserInjector,
    Web3ConfirmInjector,
    EditBookmarksInjector,
    app.web3.bookmark.Web3CatalogInjector,
    Web3ScreenInjector,
    Web3SearchFragmentInjector,
    WebViewFragmentInjector {
}
