package app.di3;

import addressbookcontact.AddressBookContactInjector;
import addressbook.book.AddressBookFragmentInjector;
import addressbook.book.ContactFragmentInjector;
import createaddress.CreateAddressInjector;
import createaddress.CreateAddressScreenInjector;
import app.addressbook.delete.DeleteAddressWarningInjector;
import app.addressbook.delete.DeleteContactWarningInjector;
import app.addressbook.inject.AddressContactPickerInjector;
import app.addressbook.inject.AvatarPickerInjector;
import addressbook.qr.di.QrFragmentInjector;
import sendaddress.SendAddressInjector;
import results.ResultsInjector;
import app.addwallet.AddWalletOptionsInjector;
import app.addwallet.ui.AddWalletEntryPointInjector;
import app.bottomactions.BottomActionsDialogInjector;
import hiddentokens.HiddenTokenInjector;
import app.gas.speedup.SpeedUpOrCancelInjector;
import tokenprice.TokenPriceInjector;
import fiat.FiatInjector;
import hardwareqr.HardwareQrInjector;
import history2.FusionSwapCancelDialogInjector;
import app.history.cancel2.HistoryCancelOrderFragmentInjector;
import app.history.ui.HistoryCancelTxInjector;
import historyfilter.HistoryFilterInjector;
import history.details.jobs.HistoryDetailsFragmentInjector;
import history4.HistoryFillsFragmentInjector;
import app.history2.StalledSheetInjector;
import history3.HistoryListInjector;
import app.filters.HistoryFiltersInjector;
import historychart.HistoryChartInjector;
import app.history.period.HistoryPeriodInjector;
import lantavan.LantaVanInjector;
import historyexport.HistoryExportInjector;
import videoplayer.VideoPlayerInjector;
import nft.NftInjector;
import delegates.DelegateProvider;
import portfolio.ui.PortfolioFragmentInjector;
import app.dialog2.DialogInjector;
import receive.ReceiveRequestInjector;
import app.gradientcolors.BottomSheetInjector;
import receiveqr.ReceiveQrDialogInjector;
import tooltip.TooltipInjector;
import tooltipdialog.TooltipDialogInjector;
import app.showcase.ShowcaseInfoDialogInjector;
import app.showcase.ShowcaseInfoHeaderDialogInjector;
import showcase.ShowcaseInjector;
import swapscreen.SwapScreenInjector;
import swapconfirmation.SwapConfirmationInjector;
import fusionconfirmation.FusionConfirmationInjector;
import slippage.SlippageInjector;
import slippage.SlippageSettingsInjector;
import terms.TermsInjector;
import approvetoken.ApproveTokenInjector;
import app.base.fragment.TokenInfoDialogInjector;
import app.assets.settings.AssetsSettingsInjector;
import app.backup.googledrive.GoogleDriveBackupErrorDialogInjector;
import app.dialog.BackupVersionErrorDialogInjector;
import app.bottomactions2.BottomQuickActionsInjector;
import quickactions.QuickActionsInjector;
import app.ui.confirm.ConfirmCallDataFragmentInjector;
import nonce.NonceInjector;
import app.confirmations.ApproveConfirmInjector;
import sysavik.SysaVikInjector;
import txsubmitted.TxSubmittedInjector;
import txsubmitted.TxSubmittedDialogInjector;
import app.brileria.ui.BuyDisclaimerInjector;
import app.brileria.ui.ProviderPickerInjector;
import app.soldemex.SoldeMexFragmentInjector;
import solletra.SolleTraInjector;
import fiatonrampbuy.BrileRiaBuyInjector;
import walletsetup.WalletSetupInjector;
import walletsetup.WalletSetupDialogInjector;
import evbelix.EvbeLixInjector;
import networkselector.NetworkSelectorInjector;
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
import personalize.PersonalizeInjector;
import personalize.PersonalizeBadgesInjector;
import config.ConfigInjector;
import app.ui.passcode.PassCodeOptionsDialogInjector;
import passcode.PasscodeInjector;
import unlockpasscode.UnlockPasscodeInjector;
import app.qrscanner.QrScannerInjector;
import appreset.AppResetInjector;
import analytics.AnalyticsInjector;
import sendconfirm.SendConfirmInjector;
import app.send.flow.SendFragmentInjector;
import app.send.ui.SendSettingsInjector;
import app.elmevia.ElmeViaFragmentInjector;
import settings.SettingsInjector;
import swap.SwapInjector;
import alronix.AlroNixInjector;
import token.TokenInjector;
import backup.BackupInjector;
import drivebackupprefs.DriveBackupPrefsInjector;
import app.ui.backup.DriveBackupInjector;
import d40.DriveBackupDisableDialogInjector;
import app.backup4.DriveBackupLogoutDialogInjector;
import app.driveBackup.hilt.DriveBackupSettingsInjector;
import backupsettings.BackupSettingsInjector;
import restorebackup.RestoreBackupInjector;
import export.ExportInjector;
import app.zenvatra.ZenvaTraPasswordInjector;
import security.SecurityInjector;
import confirmdelete.ConfirmDeleteInjector;
import support.SupportInjector;
import currency.CurrencyInjector;
import pelvavio.PelvaVioInjector;
import theme.ThemeInjector;
import themesettings.ThemeSettingsInjector;
import app.wallet.ui.EditWalletInjector;
import app.braderex.BradeRexDialogInjector;
import intercom.IntercomInjector;
import diagnostics.DiagnosticsInjector;
import language.LanguageInjector;
import notifications.NotificationsSettingsInjector;
import txnotifications.TxWalletsNotificationsInjector;
import app.passcode.PasscodeDelayInjector;
import app.passcode.SecurityFragmentInjector;
import app.ui.seed.SeedPhraseInjector;
import app.wallets.inject.MyWalletsFragmentInjector;
import app.wallets.inject.RecentlyDeletedWalletsInjector;
import app.hilt.stories.HideAllStoriesAfterReadDialogInjector;
import app.dalraNo.DalraNoInjector;
import swapui.SwapUiInjector;
import stories.StoriesInjector;
import stories.StoryViewerInjector;
import walletconnectconfirm.WalletConnectConfirmInjector;
import app.walletconnect.list.WcConnectionsListInjector;
import settingsscreen.SettingsScreenInjector;
import walletconnectstatus.WalletConnectStatusInjector;
import quabemex.QuabeMexInjector;
import walletsmain.WalletsMainInjector;
import walletsbanner.WalletsBannerInjector;
import app.web3.browser.Web3BrowserInjector;
import app.web3.browser.Web3ConfirmInjector;
import app.web3.bookmark.EditBookmarksInjector;
import bookmarks.BookmarksInjector;
import web3screen.Web3ScreenInjector;
import app.web3search.Web3SearchFragmentInjector;
import app.webview.hilt.WebViewFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Gathers every per-screen injector interface into one type, so the app component can inject every
 * screen listed here. To inject a new screen, add its injector to this list.
 */
public abstract class AppComponentBase implements
    DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent,
    AddressBookContactInjector,
    AddressBookFragmentInjector,
    ContactFragmentInjector,
    CreateAddressInjector,
    CreateAddressScreenInjector,
    DeleteAddressWarningInjector,
    DeleteContactWarningInjector,
    AddressContactPickerInjector,
    AvatarPickerInjector,
    QrFragmentInjector,
    SendAddressInjector,
    ResultsInjector,
    AddWalletOptionsInjector,
    AddWalletEntryPointInjector,
    BottomActionsDialogInjector,
    HiddenTokenInjector,
    SpeedUpOrCancelInjector,
    TokenPriceInjector,
    FiatInjector,
    HardwareQrInjector,
    FusionSwapCancelDialogInjector,
    HistoryCancelOrderFragmentInjector,
    HistoryCancelTxInjector,
    HistoryFilterInjector,
    HistoryDetailsFragmentInjector,
    HistoryFillsFragmentInjector,
    StalledSheetInjector,
    HistoryListInjector,
    HistoryFiltersInjector,
    HistoryChartInjector,
    HistoryPeriodInjector,
    LantaVanInjector,
    HistoryExportInjector,
    VideoPlayerInjector,
    NftInjector,
    DelegateProvider,
    PortfolioFragmentInjector,
    DialogInjector,
    ReceiveRequestInjector,
    BottomSheetInjector,
    ReceiveQrDialogInjector,
    TooltipInjector,
    TooltipDialogInjector,
    ShowcaseInfoDialogInjector,
    ShowcaseInfoHeaderDialogInjector,
    ShowcaseInjector,
    SwapScreenInjector,
    SwapConfirmationInjector,
    FusionConfirmationInjector,
    SlippageInjector,
    SlippageSettingsInjector,
    TermsInjector,
    ApproveTokenInjector,
    tokendetails2.FragmentInjector,
    TokenInfoDialogInjector,
    AssetsSettingsInjector,
    GoogleDriveBackupErrorDialogInjector,
    BackupVersionErrorDialogInjector,
    BottomQuickActionsInjector,
    QuickActionsInjector,
    ConfirmCallDataFragmentInjector,
    NonceInjector,
    ApproveConfirmInjector,
    SysaVikInjector,
    TxSubmittedInjector,
    TxSubmittedDialogInjector,
    BuyDisclaimerInjector,
    ProviderPickerInjector,
    SoldeMexFragmentInjector,
    SolleTraInjector,
    BrileRiaBuyInjector,
    WalletSetupInjector,
    WalletSetupDialogInjector,
    EvbeLixInjector,
    NetworkSelectorInjector,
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
    PersonalizeInjector,
    PersonalizeBadgesInjector,
    ConfigInjector,
    PassCodeOptionsDialogInjector,
    PasscodeInjector,
    UnlockPasscodeInjector,
    QrScannerInjector,
    AppResetInjector,
    AnalyticsInjector,
    SendConfirmInjector,
    SendFragmentInjector,
    SendSettingsInjector,
    ElmeViaFragmentInjector,
    SettingsInjector,
    SwapInjector,
    AlroNixInjector,
    TokenInjector,
    BackupInjector,
    DriveBackupPrefsInjector,
    DriveBackupInjector,
    DriveBackupDisableDialogInjector,
    DriveBackupLogoutDialogInjector,
    DriveBackupSettingsInjector,
    BackupSettingsInjector,
    RestoreBackupInjector,
    ExportInjector,
    ZenvaTraPasswordInjector,
    SecurityInjector,
    ConfirmDeleteInjector,
    SupportInjector,
    CurrencyInjector,
    PelvaVioInjector,
    ThemeInjector,
    ThemeSettingsInjector,
    EditWalletInjector,
    BradeRexDialogInjector,
    IntercomInjector,
    DiagnosticsInjector,
    LanguageInjector,
    NotificationsSettingsInjector,
    TxWalletsNotificationsInjector,
    PasscodeDelayInjector,
    SecurityFragmentInjector,
    SeedPhraseInjector,
    MyWalletsFragmentInjector,
    RecentlyDeletedWalletsInjector,
    HideAllStoriesAfterReadDialogInjector,
    DalraNoInjector,
    SwapUiInjector,
    StoriesInjector,
    StoryViewerInjector,
    WalletConnectConfirmInjector,
    allenix.FragmentInjector,
    WcConnectionsListInjector,
    SettingsScreenInjector,
    WalletConnectStatusInjector,
    QuabeMexInjector,
    WalletsMainInjector,
    WalletsBannerInjector,
    Web3BrowserInjector,
    Web3ConfirmInjector,
    EditBookmarksInjector,
    BookmarksInjector,
    Web3ScreenInjector,
    Web3SearchFragmentInjector,
    WebViewFragmentInjector {
}
