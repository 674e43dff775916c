package app.di3;

import androidx.fragment.app.Fragment;

import app.addwallet.ui.AddWalletEntryPointInjector;

import io.lanrerex.android.feature.add_new_wallet.impl.entry_point.AddWalletEntryPointFragment;

import app.base.BaseBottomNavigationFragment;
import appreset.AppResetDialog;
import bottomnavigation.BottomNavigationViewModelFactory;
import currentwallet.GetCurrentWalletUseCase;
import appreset.HiltFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Fragment-level component for the screens the start shows (the add-wallet entry point, the app
 * reset dialog), built by
 * ActivityScopeHolder while FragmentInjectorImpl, which injects every screen AppComponentBase
 * lists, cannot be compiled yet. Like FragmentInjectorImpl it hands fragments the activity's
 * view-model factory.
 */
public final class StartFragmentComponent implements
    DefaultViewModelFactories.FragmentEntryPoint,
    AddWalletEntryPointInjector,
    HiltFragmentInjector,
    // Onboarding and wallets: injectors
    app.wallet.ui.PrivateKeyInjector,
    app.wallet.ui.EditWalletInjector,
    app.derivation.SeedBackupRequiredInjector,
    app.derivation.WalletToDerivativePickerInjector,
    app.derivation.DerivationTypePickerInjector,
    app.derivation.DerivationInjector,
    app.derivation.DerivedWalletEditNameInjector,
    app.backup.inject.BackupReminderInjector,
    app.backup.inject.BackupPhraseInfoInjector,
    app.wallets.inject.MyWalletsFragmentInjector,
    app.wallets.inject.RecentlyDeletedWalletsInjector,
    app.ui.seed.SeedPhraseInjector,
    app.wallet.backup.ConfirmBackupPhraseInjector,
    app.wallet.backup.SuccessBackUpPhraseInjector,
    newwallet.WalletFragmentInjector,
    app.wallet.backup.BackupMnemonicNewWalletInjector,
    personalize.PersonalizeWalletInjector,
    app.addwallet.AddWalletOptionsInjector,
    terms.TermsInjector,
    app.bottomactions.BottomActionsDialogInjector,
    app.wallet.importation.ImportWalletFragmentInjector,
    dialog.WatchOnlyDialogInjector,
    analytics.RestrictedInfoDialogInjector,
    // Hardware wallets: injectors
    app.ledger.bluetooth.BluetoothCheckFragmentInjector,
    app.ledger.bluetooth.LedgerStateFragmentInjector,
    app.ralvavik.connect.ConnectRalvaVikFragmentInjector,
    app.ralvavik.qr.SignDataQrCodeBottomSheetInjector,
    // Home and assets: injectors
    app.hilt.stories.HideAllStoriesAfterReadDialogInjector,
    app.braderex.BradeRexDialogInjector,
    mainwallets.MainWalletsFragmentInjector,
    evbelix.EvbeLixInjector,
    app.bottomactions2.BottomQuickActionsInjector,
    app.assets.settings.AssetsSettingsInjector,
    app.showcase.ShowcaseInfoDialogInjector,
    // Token details, portfolio and NFTs: injectors
    portfolio.ui.PortfolioFragmentInjector,
    tokendetails2.FragmentInjector,
    app.base.fragment.TokenInfoDialogInjector,
    token.details.approve.DialogInjector,
    io.lanrerex.android.feature.nft.impl.presentation.details.NftDetailsFragmentInjector,
    // Send, receive and QR: injectors
    app.viewmodel.delegates.TokensPickerInjector,
    app.qrscanner.ScanQrFragmentInjector,
    app.send.flow.SendFragmentInjector,
    confirm.SendConfirmationInjector,
    app.elmevia.ElmeViaFragmentInjector,
    receive.ReceiveRequestInjector,
    app.gradientcolors.BottomSheetInjector,
    app.send.ui.SendSettingsInjector,
    // Confirm, fees and scam protection: injectors
    app.gas.speedup.SpeedUpOrCancelInjector,
    app.ui.txsubmitted.NewDalraNoFragmentInjector,
    sysavik.SysaVikEntryPoint,
    app.web3.browser.Web3ConfirmInjector,
    app.ui.confirm.ConfirmCallDataFragmentInjector,
    app.dialog2.DialogInjector,
    app.ui.txsubmitted.DalraNoFragmentInjector,
    nonce.EditNonceFragmentInjector,
    // dApps and WalletConnect: injectors
    app.webview.hilt.WebViewFragmentInjector,
    app.walletconnect.confirm.ConfirmFragmentInjector,
    app.walletconnect.list.WcConnectionsListInjector,
    app.walletconnect.status.FragmentInjector,
    app.web3search.Web3SearchFragmentInjector,
    allenix.FragmentInjector,
    app.web3.browser.Web3BrowserInjector,
    app.web3.bookmark.Web3CatalogInjector,
    app.web3.bookmark.EditBookmarksInjector,
    web3screen.Web3ScreenInjector,
    // Swap and buy: injectors
    app.brileria.buy.BuyFragmentInjector,
    solletra.SolleTraInjector,
    app.soldemex.SoldeMexFragmentInjector,
    app.brileria.ui.ProviderPickerInjector,
    app.brileria.ui.BuyDisclaimerInjector,
    app.ui.hilt.IPBlockedFragmentInjector,
    app.slippage.SlippageOptionsInjector,
    app.slippage.CustomSlippageInjector,
    app.swap2.SwapFragmentInjector,
    app.swap.confirmation.SwapConfirmationInjector,
    fusion.confirmation.FusionConfirmationInjector,
    app.confirmations.ApproveConfirmInjector,
    app.ui.hilt.UsSignFragmentInjector,
    // History: injectors
    speedup.SpeedUpFragmentInjector,
    app.history.ui.HistoryCancelTxInjector,
    app.history.period.HistoryPeriodInjector,
    history.details.jobs.HistoryDetailsFragmentInjector,
    app.history2.StalledSheetInjector,
    history3.HistoryListInjector,
    app.sheet.HistoryInjector,
    history4.HistoryFillsFragmentInjector,
    app.history.cancel2.HistoryCancelOrderFragmentInjector,
    app.filters.HistoryFiltersInjector,
    history2.FusionSwapCancelDialogInjector,
    lantavan.LantaVanInjector,
    // Address book: injectors
    addressbook.send.SendAddressBookInjector,
    addressbook.book.AddressBookFragmentInjector,
    addressbook.book.ContactFragmentInjector,
    addressbook.create.EnsProceedFragmentInjector,
    addressbook.qr.di.QrFragmentInjector,
    app.addressbook.delete.DeleteAddressWarningInjector,
    app.addressbook.delete.DeleteContactWarningInjector,
    app.addressbook.inject.AddressContactPickerInjector,
    app.addressbook.inject.AvatarPickerInjector,
    addressbook.create.EditContactFragmentInjector,
    // Settings, security, backup and notifications: injectors
    drivebackup.DriveBackupFragmentInjector,
    app.driveBackup.hilt.DriveBackupSettingsInjector,
    app.backup4.DriveBackupLogoutDialogInjector,
    d40.DriveBackupDisableDialogInjector,
    app.ui.backup.DriveBackupInjector,
    app.backup.googledrive.GoogleDriveBackupErrorDialogInjector,
    app.ui.passcode.PassCodeOptionsDialogInjector,
    app.backup.BackupDialogInjector,
    filebackup.FileBackupFragmentInjector,
    setupbackup.SetupBackupPasswordInjector,
    app.zenvatra.ZenvaTraPasswordInjector,
    restorebackup.RestoreBackupInjector,
    security.RestoreSuccessInjector,
    intercom.IntercomFragmentInjector,
    app.notifications.txwallets.NotificationsFragmentInjector,
    passcode.PasscodeInjector,
    ui.passcode.unlock.PassCodeUnlockInjector,
    fragments.BiometricSetupInjector,
    settingsscreen.SettingsScreenInjector,
    app.passcode.SecurityFragmentInjector,
    app.about.AboutFragmentInjector,
    app.settings8.AppearanceInjector,
    currency.CurrencyFragmentInjector,
    app.language.LanguageFragmentInjector,
    app.settings.hilt.AdvancedSettingsFragmentInjector,
    app.notifications.NotificationsSettingsFragmentInjector,
    app.passcode.PasscodeDelayInjector,
    app.dialog.BackupVersionErrorDialogInjector,
    pelvavio.PelvaVioInjector,
    hiddentoken.HiddenTokenListInjector,
    app.showcase.ShowcaseInfoHeaderDialogInjector,
    FragmentComponent,
    GeneratedComponent {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public final Fragment fragment;

  public StartFragmentComponent(AppComponent appComponent, ActivityComponent activityComponent,
      Fragment fragment) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
    this.fragment = fragment;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return activityComponent.getHiltInternalFactoryFactory();
  }

  /**
   * The one field the screens' bases inject: a bottom-navigation screen's view-model factory, built
   * as FragmentInjectorImpl builds it. Other screens and dialogs inject nothing.
   */
  void injectScreen(Fragment screen) {
    if (screen instanceof BaseBottomNavigationFragment) {
      ((BaseBottomNavigationFragment<?, ?>) screen).factory = new BottomNavigationViewModelFactory(screen,
          appComponent.appSettingsHolder.get(), appComponent.pendingActionsHolder.get(),
          appComponent.walletsHolder.get(), new GetCurrentWalletUseCase(appComponent.appSettingsHolder.get(),
              appComponent.walletsHolder.get()), appComponent.analyticsHolder.get());
    }
  }

  /**
   * The entry screen has no injected fields; its view model comes from the factory above.
   */
  @Override
  public void injectAddWalletEntryPointFragment(AddWalletEntryPointFragment entryPointFragment) {
  }

  /**
   * The reset dialog has no injected fields either.
   */
  @Override
  public void injectFragment(AppResetDialog dialog) {
  }


  // Onboarding and wallets: screens
  @Override public void injectPrivateKeyFragment(io.lanrerex.android.presentation.ui.settings.key.PrivateKeyFragment x) { injectScreen(x); }
  @Override public void injectEditWallet(io.lanrerex.android.presentation.ui.settings.edit.EditWalletFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.presentation.ui.newWallet.derivation.SeedBackupRequiredFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.presentation.ui.newWallet.derivation.WalletToDerivativePickerFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.presentation.ui.newWallet.derivation.DerivationTypePickerFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.presentation.ui.newWallet.derivation.DerivationFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.presentation.ui.newWallet.derivation.DerivedWalletEditNameFragment x) { injectScreen(x); }
  @Override public void injectBackupReminderFragment(io.lanrerex.android.presentation.ui.newWallet.backup.BackupReminderFragment x) { injectScreen(x); }
  @Override public void injectBackupPhraseInfoFragment(io.lanrerex.android.presentation.ui.newWallet.backup.BackupPhraseInfoFragment x) { injectScreen(x); }
  @Override public void injectMyWalletsFragment(io.lanrerex.android.presentation.ui.settings.wallets.MyWalletsFragment x) { injectScreen(x); }
  @Override public void injectRecentlyDeletedWalletsFragment(io.lanrerex.android.presentation.ui.settings.wallets.RecentlyDeletedWalletsFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.presentation.ui.settings.seed.SeedPhraseFragment x) { injectScreen(x); }
  @Override public void injectConfirmBackupPhraseFragment(io.lanrerex.android.presentation.ui.newWallet.generate.ConfirmBackupPhraseFragment x) { injectScreen(x); }
  @Override public void injectSuccessBackUpPhraseFragment(io.lanrerex.android.presentation.ui.newWallet.generate.SuccessBackUpPhraseFragment x) { injectScreen(x); }
  @Override public void injectFragment(io.lanrerex.android.presentation.ui.newWallet.SuccessCreatedWalletFragment x) { injectScreen(x); }
  @Override public void injectBackupMnemonicNewWalletFragment(io.lanrerex.android.presentation.ui.newWallet.generate.BackupMnemonicNewWalletFragment x) { injectScreen(x); }
  @Override public void injectCreatePersonalizeWalletFragment(io.lanrerex.android.presentation.ui.newWallet.personalize.CreatePersonalizeWalletFragment x) { injectScreen(x); }
  @Override public void injectPersonalizeWalletFragment(io.lanrerex.android.presentation.ui.newWallet.personalize.PersonalizeWalletFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.feature.add_new_wallet.impl.options.AddWalletOptionsDialog x) { injectScreen(x); }
  @Override public void injectCommonTermsFragment(io.lanrerex.android.feature.terms.impl.CommonTermsFragment x) { injectScreen(x); }
  @Override public void injectBottomActionsDialog(io.lanrerex.android.feature.bottom_actions.impl.BottomActionsDialog x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.presentation.ui.newWallet.importation.ImportWalletFragment x) { injectScreen(x); }
  @Override public void injectWatchOnlyDialog(io.lanrerex.android.feature.showcase_watch_only.impl.WatchOnlyDialog x) { injectScreen(x); }
  @Override public void injectRestrictedInfoDialog(io.lanrerex.android.presentation.ui.restricted.RestrictedInfoDialog x) { injectScreen(x); }

  // Hardware wallets: screens
  @Override public void injectBluetoothCheckFragment(io.lanrerex.android.presentation.ui.ledger.BluetoothCheckFragment x) { injectScreen(x); }
  @Override public void injectLedgerStateFragment(io.lanrerex.android.presentation.ui.ledger.LedgerStateFragment x) { injectScreen(x); }
  @Override public void injectConnectRalvaVikFragment(io.lanrerex.android.feature.ralvavik.impl.connect.ConnectRalvaVikFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.feature.ralvavik.impl.sign.SignDataQrCodeBottomSheet x) { injectScreen(x); }

  // Home and assets: screens
  @Override public void injectBradeRexDialog(io.lanrerex.android.presentation.ui.settings.braderex.BradeRexDialog x) { injectScreen(x); }
  @Override public void injectHideAllStoriesAfterReadDialog(io.lanrerex.android.presentation.ui.stories.HideAllStoriesAfterReadDialog x) { injectScreen(x); }
  @Override public void injectMainWalletsFragment(io.lanrerex.android.presentation.ui.wallets.MainWalletsFragment x) { injectScreen(x); }
  @Override public void injectEvbeLixDialog(io.lanrerex.android.presentation.ui.evbeLix.EvbeLixDialog x) { injectScreen(x); }

  @Override public void inject(io.lanrerex.android.presentation.ui.bottom_navigation.quick_actions.BottomQuickActionsDialog x) { injectScreen(x); }
  @Override public void injectAssetsSettings(io.lanrerex.android.presentation.ui.assets.AssetsViewSettingsFragment x) { injectScreen(x); }
  @Override public void injectShowcaseInfoDialog(io.lanrerex.android.feature.showcase.impl.ShowcaseInfoDialog x) { injectScreen(x); }

  // Token details, portfolio and NFTs: screens
  @Override public void injectPortfolioFragment(io.lanrerex.android.feature.portfolio.impl.PortfolioFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.feature.token_details.impl.presentation.details.TokenDetailsFragment x) { injectScreen(x); }
  @Override public void injectTokenInfoDialog(io.lanrerex.android.feature.token_details.impl.presentation.info.TokenInfoDialog x) { injectScreen(x); }
  @Override public void injectDialog(io.lanrerex.android.feature.token_details.impl.presentation.TokenDetailsApproveDeleteDialog x) { injectScreen(x); }
  @Override public void injectNftDetailsFragment(io.lanrerex.android.feature.nft.impl.presentation.details.NftDetailsFragment x) { injectScreen(x); }

  // Send, receive and QR: screens
  @Override public void injectTokensPicker(io.lanrerex.android.feature.picker.tokens.TokensPickerFragment x) { injectScreen(x); }
  @Override public void injectScanQrFragment(io.lanrerex.android.presentation.ui.qrScanner.ScanQrCodeFragment x) { injectScreen(x); }
  @Override public void injectElmeViaFragment(io.lanrerex.android.presentation.ui.send.submitted.SendDalraNoFragment x) { injectScreen(x); }
  @Override public void injectSendConfirmation(io.lanrerex.android.presentation.ui.send.confirm.SendConfirmationFragment x) { injectScreen(x); }
  @Override public void injectFragment(io.lanrerex.android.presentation.ui.send.main.SendFragment x) { injectScreen(x); }
  @Override public void injectReceiveRequestFragment(io.lanrerex.android.feature.receive.impl.ReceiveRequestFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.feature.receive.impl.color.GradientColorsBottomSheet x) { injectScreen(x); }
  @Override public void injectSendSettings(io.lanrerex.android.presentation.ui.send.settings.SendSettingsDialogFragment x) { injectScreen(x); }

  // Confirm, fees and scam protection: screens
  @Override public void inject(io.lanrerex.android.feature.gas.impl.txchange.SpeedUpOrCancelSysaVikBottomSheet x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.presentation.ui.confirmations.tx_submitted.NewDalraNoFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.presentation.ui.confirmations.gas_selection.ConfirmSysaVikDialog x) { injectScreen(x); }
  @Override public void injectConfirmFragment(io.lanrerex.android.presentation.ui.web3.browser.Web3ConfirmFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.presentation.ui.confirm.calldata.ConfirmCallDataFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.feature.raw_data_full.impl.RawDataFullDialog x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.presentation.ui.confirmations.tx_submitted.DalraNoFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.presentation.ui.confirm.nonce.EditNonceFragment x) { injectScreen(x); }

  // dApps and WalletConnect: screens
  @Override public void inject(io.lanrerex.android.presentation.ui.webview.WebViewFragment x) { injectScreen(x); }
  @Override public void injectFragment(io.lanrerex.android.presentation.ui.walletConnect.confirm.Wc2ConfirmFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.presentation.ui.walletConnect.connections_list.WcConnectionsListFragment x) { injectScreen(x); }
  @Override public void injectWcStatusFragment(io.lanrerex.android.presentation.ui.walletConnect.status.WcStatusFragment x) { injectScreen(x); }
  @Override public void injectWeb3SearchFragment(io.lanrerex.android.presentation.ui.web3.search.Web3SearchFragment x) { injectScreen(x); }
  @Override public void injectFragment(io.lanrerex.android.presentation.ui.walletConnect.connect_approve.WcAlleNixFragment x) { injectScreen(x); }
  @Override public void injectBrowserFragment(io.lanrerex.android.presentation.ui.web3.browser.Web3BrowserFragment x) { injectScreen(x); }
  @Override public void injectWeb3CatalogFragment(io.lanrerex.android.presentation.ui.web3.catalog.Web3CatalogFragment x) { injectScreen(x); }
  @Override public void injectEditBookmarksDialog(io.lanrerex.android.presentation.ui.web3.catalog.EditBookmarksDialog x) { injectScreen(x); }
  @Override public void injectNewsFragment(io.lanrerex.android.presentation.ui.web3.catalog.news.list.NewsFragment x) { injectScreen(x); }

  // Swap and buy: screens
  @Override public void injectBuyFragment(io.lanrerex.android.presentation.ui.brileria.token.quote.BuyFragment x) { injectScreen(x); }
  @Override public void injectBuyAlroNixFragment(io.lanrerex.android.presentation.ui.brileria.token.list.BuyAlroNixFragment x) { injectScreen(x); }
  @Override public void injectSoldeMexFragment(io.lanrerex.android.presentation.ui.brileria.token.fiat_picker.SoldeMexFragment x) { injectScreen(x); }
  @Override public void injectProviderPicker(io.lanrerex.android.presentation.ui.brileria.ProviderPickerFragment x) { injectScreen(x); }
  @Override public void injectBuyDisclaimer(io.lanrerex.android.presentation.ui.brileria.BuyDisclaimerFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.presentation.ui.swap.us.IPBlockedFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.feature.swap.impl.settings.SlippageOptionsFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.feature.swap.impl.settings.CustomSlippageFragment x) { injectScreen(x); }
  @Override public void injectFragment(io.lanrerex.android.feature.swap.impl.SwapFragment x) { injectScreen(x); }
  @Override public void injectSwapConfirmation(io.lanrerex.android.feature.swap.impl.confirmation.SwapConfirmationFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.feature.swap.impl.confirmation.fusion.FusionConfirmationFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.presentation.ui.confirmations.ApproveConfirmFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.presentation.ui.swap.us.UsSignFragment x) { injectScreen(x); }

  // History: screens
  @Override public void injectHistorySpeedUpFragment(io.lanrerex.android.feature.history.impl.confirmation.speedup.HistorySpeedUpFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.feature.history.impl.confirmation.cancel.tx.HistoryCancelTxFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.feature.history.impl.list.period.HistoryPeriodBottomSheet x) { injectScreen(x); }
  @Override public void injectLantaVanFiltersBottomSheet(io.lanrerex.android.feature.history.impl.list.scam.LantaVanFiltersBottomSheet x) { injectScreen(x); }
  @Override public void injectHistoryDetailsFragment(io.lanrerex.android.feature.history.impl.details.HistoryDetailsFragment x) { injectScreen(x); }
  @Override public void injectStalledSheet(io.lanrerex.android.feature.history.impl.details.stalled.TransactionStalledBottomSheet x) { injectScreen(x); }
  @Override public void injectHistoryListFragment(io.lanrerex.android.feature.history.impl.list.HistoryListFragment x) { injectScreen(x); }
  @Override public void injectBottomSheet(io.lanrerex.android.feature.history.impl.list.transaction.HistoryTransactionTypeBottomSheet x) { injectScreen(x); }
  @Override public void injectFragment(io.lanrerex.android.feature.history.impl.details.fills.HistoryLimitOrderFillsFragment x) { injectScreen(x); }
  @Override public void injectFragment(io.lanrerex.android.feature.history.impl.confirmation.cancel.order.HistoryCancelOrderFragment x) { injectScreen(x); }
  @Override public void injectHistoryFilters(io.lanrerex.android.feature.history.impl.list.filters.HistoryFiltersFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.feature.history.impl.confirmation.cancel.fusion.FusionSwapCancelDialog x) { injectScreen(x); }

  // Address book: screens
  @Override public void inject(io.lanrerex.android.addressbook.send.SendAddressBookFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.addressbook.book.AddressBookFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.addressbook.book.ContactFragment x) { injectScreen(x); }
  @Override public void injectFragment(io.lanrerex.android.addressbook.create.EnsProceedFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.addressbook.qr.ContactQrFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.addressbook.delete.DeleteAddressWarningFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.addressbook.delete.DeleteContactWarningFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.addressbook.picker.AddressContactPickerFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.addressbook.picker.AvatarPickerFragment x) { injectScreen(x); }
  @Override public void injectFragment(io.lanrerex.android.addressbook.create.EditContactFragment x) { injectScreen(x); }

  // Settings, security, backup and notifications: screens
  @Override public void injectDriveBackupFragment(io.lanrerex.android.presentation.ui.settings.backup.drive.DriveBackupFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.presentation.ui.settings.backup.drive.settings.DriveBackupSettingsFragment x) { injectScreen(x); }
  @Override public void injectDriveBackupLogoutDialog(io.lanrerex.android.presentation.ui.settings.backup.drive.logout.DriveBackupLogoutDialog x) { injectScreen(x); }
  @Override public void injectDriveBackupDisableDialog(io.lanrerex.android.presentation.ui.settings.backup.drive.disable.DriveBackupDisableDialog x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.presentation.ui.settings.backup.drive.delete.DriveBackupConfirmDeleteDialog x) { injectScreen(x); }
  @Override public void injectGoogleDriveBackupErrorDialog(io.lanrerex.android.presentation.ui.backup.googleDriveError.GoogleDriveBackupErrorDialog x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.presentation.ui.passcode.options.PassCodeOptionsDialog x) { injectScreen(x); }
  @Override public void injectBackupDialog(io.lanrerex.android.presentation.ui.settings.backup.BackupDialog x) { injectScreen(x); }
  @Override public void injectFileBackupFragment(io.lanrerex.android.presentation.ui.settings.backup.file.FileBackupFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.presentation.ui.settings.backup.password.setup.SetupBackupPasswordFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.presentation.ui.settings.backup.password.verification.ZenvaTraPasswordFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.presentation.ui.settings.backup.password.restore.RestoreBackupFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.presentation.ui.settings.backup.success.RestoreSuccessFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.presentation.ui.settings.intercom.IntercomFragment x) { injectScreen(x); }
  @Override public void injectNotificationsFragment(io.lanrerex.android.presentation.ui.settings.notifications.tx_wallets.NotificationsTxWalletsFragment x) { injectScreen(x); }
  @Override public void inject(io.lanrerex.android.presentation.ui.settings.appearance.AppearanceFragment x) { injectScreen(x); }
  @Override public void injectNotificationsSettingsFragment(io.lanrerex.android.presentation.ui.settings.notifications.NotificationsSettingsFragment x) { injectScreen(x); }
  @Override public void injectAdvancedSettingsFragment(io.lanrerex.android.presentation.ui.settings.advanced.AdvancedSettingsFragment x) { injectScreen(x); }
  @Override public void injectLanguageFragment(io.lanrerex.android.presentation.ui.settings.language.LanguageFragment x) { injectScreen(x); }
  @Override public void injectCurrencyFragment(io.lanrerex.android.presentation.ui.settings.currency.CurrencyFragment x) { injectScreen(x); }
  @Override
  public void injectPasscodeDelayDialog(
      io.lanrerex.android.presentation.ui.settings.security.PasscodeDelaySettingsDialog f) {
    injectScreen(f);
  }

  @Override
  public void inject(io.lanrerex.android.presentation.ui.backup.versionError.BackupVersionErrorDialog f) {
    injectScreen(f);
  }

  @Override
  public void injectPelvaVioDialog(
      io.lanrerex.android.presentation.ui.settings.custom_tokens.verified_providers.PelvaVioDialog f) {
    injectScreen(f);
  }

  @Override
  public void injectHiddenTokenListDialog(io.lanrerex.android.feature.custom.impl.HiddenTokenListDialog f) {
    injectScreen(f);
  }

  @Override
  public void injectShowcaseInfoHeaderDialog(
      io.lanrerex.android.feature.showcase.impl.ShowcaseInfoHeaderDialog f) {
    injectScreen(f);
  }

  @Override
  public void injectAboutFragment(io.lanrerex.android.presentation.ui.settings.about.AboutFragment f) {
    injectScreen(f);
  }

  @Override
  public void injectPassCodeSetupFragment(
      io.lanrerex.android.presentation.ui.passcode.setup.PassCodeSetupFragment f) {
    injectScreen(f);
  }

  @Override
  public void inject(io.lanrerex.android.presentation.ui.passcode.unlock.PassCodeUnlockFragment f) {
    injectScreen(f);
  }

  @Override
  public void injectBiometricSetupFragment(
      io.lanrerex.android.presentation.ui.passcode.biometric.BiometricSetupFragment f) {
    injectScreen(f);
  }

  @Override
  public void injectSettingsFragment(io.lanrerex.android.presentation.ui.settings.SettingsFragment f) {
    injectScreen(f);
  }

  @Override
  public void injectSecurityFragment(
      io.lanrerex.android.presentation.ui.settings.security.SecurityFragment f) {
    injectScreen(f);
  }
}
