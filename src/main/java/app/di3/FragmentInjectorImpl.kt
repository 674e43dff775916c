package app.di3

import androidx.fragment.app.Fragment
import dagger.hilt.android.components.FragmentComponent


import bottomnavigation.BottomNavigationViewModelFactory
import appreset.AppResetDialog

import io.lanrerex.android.addressbook.address_contact.NewAddressToContactFragment
import io.lanrerex.android.addressbook.book.AddressBookFragment
import io.lanrerex.android.addressbook.book.ContactFragment
import io.lanrerex.android.addressbook.create.EditContactFragment
import io.lanrerex.android.addressbook.create.EnsProceedFragment
import io.lanrerex.android.addressbook.delete.DeleteAddressWarningFragment
import io.lanrerex.android.addressbook.delete.DeleteContactWarningFragment
import io.lanrerex.android.addressbook.picker.AddressContactPickerFragment
import io.lanrerex.android.addressbook.picker.AvatarPickerFragment
import io.lanrerex.android.addressbook.qr.ContactQrFragment
import io.lanrerex.android.addressbook.send.SendAddressBookFragment
import io.lanrerex.android.feature.add_new_wallet.impl.entry_point.AddWalletEntryPointFragment
import io.lanrerex.android.feature.add_new_wallet.impl.options.AddWalletOptionsDialog
import io.lanrerex.android.feature.bottom_actions.impl.BottomActionsDialog
import io.lanrerex.android.feature.custom.impl.HiddenTokenListDialog
import io.lanrerex.android.feature.gas.impl.txchange.SpeedUpOrCancelSysaVikBottomSheet
import io.lanrerex.android.feature.gas.impl.txcost.SysaVikWithTxCostFragment
import io.lanrerex.android.feature.ralvavik.impl.connect.ConnectRalvaVikFragment
import io.lanrerex.android.feature.ralvavik.impl.sign.SignDataQrCodeBottomSheet
import io.lanrerex.android.feature.history.impl.confirmation.cancel.fusion.FusionSwapCancelDialog
import io.lanrerex.android.feature.history.impl.confirmation.cancel.order.HistoryCancelOrderFragment
import io.lanrerex.android.feature.history.impl.confirmation.cancel.tx.HistoryCancelTxFragment
import io.lanrerex.android.feature.history.impl.confirmation.speedup.HistorySpeedUpFragment
import io.lanrerex.android.feature.history.impl.details.HistoryDetailsFragment
import io.lanrerex.android.feature.history.impl.details.fills.HistoryLimitOrderFillsFragment
import io.lanrerex.android.feature.history.impl.details.stalled.TransactionStalledBottomSheet
import io.lanrerex.android.feature.history.impl.list.HistoryListFragment
import io.lanrerex.android.feature.history.impl.list.filters.HistoryFiltersFragment
import io.lanrerex.android.feature.history.impl.list.nft.HistoryNftBottomSheet
import io.lanrerex.android.feature.history.impl.list.period.HistoryPeriodBottomSheet
import io.lanrerex.android.feature.history.impl.list.scam.LantaVanFiltersBottomSheet
import io.lanrerex.android.feature.history.impl.list.transaction.HistoryTransactionTypeBottomSheet
import io.lanrerex.android.feature.nft.impl.presentation.details.NftDetailsFragment
import io.lanrerex.android.feature.nft.impl.presentation.markets.NftMarketsDialog
import io.lanrerex.android.feature.picker.tokens.TokensPickerFragment
import io.lanrerex.android.feature.portfolio.impl.PortfolioFragment
import io.lanrerex.android.feature.raw_data_full.impl.RawDataFullDialog
import io.lanrerex.android.feature.receive.impl.ReceiveRequestFragment
import io.lanrerex.android.feature.receive.impl.color.GradientColorsBottomSheet
import io.lanrerex.android.feature.receive.impl.request.RequestQrBottomSheet
import io.lanrerex.android.feature.scam_protection.impl.TelviDorThreatsFragment
import io.lanrerex.android.feature.scam_protection.impl.report.TelviDorReportDialog
import io.lanrerex.android.feature.showcase.impl.ShowcaseInfoDialog
import io.lanrerex.android.feature.showcase.impl.ShowcaseInfoHeaderDialog
import io.lanrerex.android.feature.showcase_watch_only.impl.WatchOnlyDialog
import io.lanrerex.android.feature.swap.impl.SwapFragment
import io.lanrerex.android.feature.swap.impl.confirmation.SwapConfirmationFragment
import io.lanrerex.android.feature.swap.impl.confirmation.fusion.FusionConfirmationFragment
import io.lanrerex.android.feature.swap.impl.settings.CustomSlippageFragment
import io.lanrerex.android.feature.swap.impl.settings.SlippageOptionsFragment
import io.lanrerex.android.feature.terms.impl.CommonTermsFragment
import io.lanrerex.android.feature.token_details.impl.presentation.TokenDetailsApproveDeleteDialog
import io.lanrerex.android.feature.token_details.impl.presentation.details.TokenDetailsFragment
import io.lanrerex.android.feature.token_details.impl.presentation.info.TokenInfoDialog
import io.lanrerex.android.presentation.ui.assets.AssetsViewSettingsFragment
import io.lanrerex.android.presentation.ui.backup.googleDriveError.GoogleDriveBackupErrorDialog
import io.lanrerex.android.presentation.ui.backup.versionError.BackupVersionErrorDialog
import io.lanrerex.android.presentation.ui.bottom_navigation.quick_actions.BottomQuickActionsDialog
import io.lanrerex.android.presentation.ui.common.PopupMenuDialog
import io.lanrerex.android.presentation.ui.confirm.calldata.ConfirmCallDataFragment
import io.lanrerex.android.presentation.ui.confirm.nonce.EditNonceFragment
import io.lanrerex.android.presentation.ui.confirmations.ApproveConfirmFragment
import io.lanrerex.android.presentation.ui.confirmations.gas_selection.ConfirmSysaVikDialog
import io.lanrerex.android.presentation.ui.confirmations.tx_submitted.NewDalraNoFragment
import io.lanrerex.android.presentation.ui.confirmations.tx_submitted.DalraNoFragment
import io.lanrerex.android.presentation.ui.brileria.BuyDisclaimerFragment
import io.lanrerex.android.presentation.ui.brileria.ProviderPickerFragment
import io.lanrerex.android.presentation.ui.brileria.token.fiat_picker.SoldeMexFragment
import io.lanrerex.android.presentation.ui.brileria.token.list.BuyAlroNixFragment
import io.lanrerex.android.presentation.ui.brileria.token.quote.BuyFragment
import io.lanrerex.android.presentation.ui.ledger.BluetoothCheckFragment
import io.lanrerex.android.presentation.ui.ledger.LedgerStateFragment
import io.lanrerex.android.presentation.ui.evbeLix.EvbeLixDialog
import io.lanrerex.android.presentation.ui.newWallet.SuccessCreatedWalletFragment
import io.lanrerex.android.presentation.ui.newWallet.backup.BackupPhraseInfoFragment
import io.lanrerex.android.presentation.ui.newWallet.backup.BackupReminderFragment
import io.lanrerex.android.presentation.ui.newWallet.derivation.DerivationFragment
import io.lanrerex.android.presentation.ui.newWallet.derivation.DerivationTypePickerFragment
import io.lanrerex.android.presentation.ui.newWallet.derivation.DerivedWalletEditNameFragment
import io.lanrerex.android.presentation.ui.newWallet.derivation.SeedBackupRequiredFragment
import io.lanrerex.android.presentation.ui.newWallet.derivation.WalletToDerivativePickerFragment
import io.lanrerex.android.presentation.ui.newWallet.generate.BackupMnemonicNewWalletFragment
import io.lanrerex.android.presentation.ui.newWallet.generate.ConfirmBackupPhraseFragment
import io.lanrerex.android.presentation.ui.newWallet.generate.SuccessBackUpPhraseFragment
import io.lanrerex.android.presentation.ui.newWallet.importation.ImportWalletFragment
import io.lanrerex.android.presentation.ui.newWallet.personalize.CreatePersonalizeWalletFragment
import io.lanrerex.android.presentation.ui.newWallet.personalize.PersonalizeWalletFragment
import io.lanrerex.android.presentation.ui.passcode.biometric.BiometricSetupFragment
import io.lanrerex.android.presentation.ui.passcode.options.PassCodeOptionsDialog
import io.lanrerex.android.presentation.ui.passcode.setup.PassCodeSetupFragment
import io.lanrerex.android.presentation.ui.passcode.unlock.PassCodeUnlockFragment
import io.lanrerex.android.presentation.ui.qrScanner.ScanQrCodeFragment
import io.lanrerex.android.presentation.ui.restricted.RestrictedInfoDialog
import io.lanrerex.android.presentation.ui.send.confirm.SendConfirmationFragment
import io.lanrerex.android.presentation.ui.send.main.SendFragment
import io.lanrerex.android.presentation.ui.send.settings.SendSettingsDialogFragment
import io.lanrerex.android.presentation.ui.send.submitted.SendDalraNoFragment
import io.lanrerex.android.presentation.ui.settings.SettingsFragment
import io.lanrerex.android.presentation.ui.settings.about.AboutFragment
import io.lanrerex.android.presentation.ui.settings.advanced.AdvancedSettingsFragment
import io.lanrerex.android.presentation.ui.settings.appearance.AppearanceFragment
import io.lanrerex.android.presentation.ui.settings.backup.BackupDialog
import io.lanrerex.android.presentation.ui.settings.backup.drive.DriveBackupFragment
import io.lanrerex.android.presentation.ui.settings.backup.drive.delete.DriveBackupConfirmDeleteDialog
import io.lanrerex.android.presentation.ui.settings.backup.drive.disable.DriveBackupDisableDialog
import io.lanrerex.android.presentation.ui.settings.backup.drive.logout.DriveBackupLogoutDialog
import io.lanrerex.android.presentation.ui.settings.backup.drive.settings.DriveBackupSettingsFragment
import io.lanrerex.android.presentation.ui.settings.backup.file.FileBackupFragment
import io.lanrerex.android.presentation.ui.settings.backup.password.restore.RestoreBackupFragment
import io.lanrerex.android.presentation.ui.settings.backup.password.setup.SetupBackupPasswordFragment
import io.lanrerex.android.presentation.ui.settings.backup.password.verification.ZenvaTraPasswordFragment
import io.lanrerex.android.presentation.ui.settings.backup.success.RestoreSuccessFragment
import io.lanrerex.android.presentation.ui.settings.confirmDelete.ConfirmDeleteDialog
import io.lanrerex.android.presentation.ui.settings.contact.ContactUsDialog
import io.lanrerex.android.presentation.ui.settings.currency.CurrencyFragment
import io.lanrerex.android.presentation.ui.settings.custom_tokens.verified_providers.PelvaVioDialog
import io.lanrerex.android.presentation.ui.settings.debug_panel.DebugPanelFragment
import io.lanrerex.android.presentation.ui.settings.deleted.DeletedWalletDialog
import io.lanrerex.android.presentation.ui.settings.edit.EditWalletFragment
import io.lanrerex.android.presentation.ui.settings.braderex.BradeRexDialog
import io.lanrerex.android.presentation.ui.settings.intercom.IntercomFragment
import io.lanrerex.android.presentation.ui.settings.key.PrivateKeyFragment
import io.lanrerex.android.presentation.ui.settings.language.LanguageFragment
import io.lanrerex.android.presentation.ui.settings.notifications.NotificationsSettingsFragment
import io.lanrerex.android.presentation.ui.settings.notifications.tx_wallets.NotificationsTxWalletsFragment
import io.lanrerex.android.presentation.ui.settings.security.PasscodeDelaySettingsDialog
import io.lanrerex.android.presentation.ui.settings.security.SecurityFragment
import io.lanrerex.android.presentation.ui.settings.seed.SeedPhraseFragment
import io.lanrerex.android.presentation.ui.settings.wallets.MyWalletsFragment
import io.lanrerex.android.presentation.ui.settings.wallets.RecentlyDeletedWalletsFragment
import io.lanrerex.android.presentation.ui.stories.HideAllStoriesAfterReadDialog
import io.lanrerex.android.presentation.ui.submitted.DalraNoDialog2
import io.lanrerex.android.presentation.ui.swap.fusion.submitted.FusionSubmittedDialog
import io.lanrerex.android.presentation.ui.swap.us.IPBlockedFragment
import io.lanrerex.android.presentation.ui.swap.us.UsSignFragment
import io.lanrerex.android.presentation.ui.walletConnect.confirm.Wc2ConfirmFragment
import io.lanrerex.android.presentation.ui.walletConnect.connect_approve.WcAlleNixFragment
import io.lanrerex.android.presentation.ui.walletConnect.connections_list.WcConnectionsListFragment
import io.lanrerex.android.presentation.ui.walletConnect.no_connections.WcNoConnectionsDialog
import io.lanrerex.android.presentation.ui.walletConnect.status.WcStatusFragment
import io.lanrerex.android.presentation.ui.quabemex.QuabeMexDialog
import io.lanrerex.android.presentation.ui.wallets.MainWalletsFragment
import io.lanrerex.android.presentation.ui.wallets.banner.FullScreenWebViewFragment
import io.lanrerex.android.presentation.ui.web3.browser.Web3BrowserFragment
import io.lanrerex.android.presentation.ui.web3.browser.Web3ConfirmFragment
import io.lanrerex.android.presentation.ui.web3.catalog.EditBookmarksDialog
import io.lanrerex.android.presentation.ui.web3.catalog.Web3CatalogFragment
import io.lanrerex.android.presentation.ui.web3.catalog.news.list.NewsFragment
import io.lanrerex.android.presentation.ui.web3.search.Web3SearchFragment
import io.lanrerex.android.presentation.ui.webview.WebViewFragment

/**
 * Fills the injected fields of each screen from appComponent, one override per screen type. Two
 * shapes are used: full screens get fragmentDependency, fragmentSupport, screenDependency,
 * analytics and a viewModelFactory; lighter screens and dialogs get only screenDependency and
 * analytics. A new screen must use the shape its own fields need, since any field left unset here
 * stays unset.
 */
public class FragmentInjectorImpl(
  val appComponent: AppComponent,
  val activityComponent: ActivityComponent,
  val fragment: Fragment,
) : AppComponentBase(), FragmentComponent {
  /**
   * Full shape. The four holder values are read from appComponent each time the method runs, and
   * viewModelFactory is built new by createViewModelFactory.
   */
  override fun injectAboutFragment(aboutFragment: AboutFragment) {
    val injector = appComponent
    aboutFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    aboutFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    aboutFragment.screenDependency = injector.screenDependencyHolder.get()
    aboutFragment.analytics = injector.analyticsHolder.get()
    aboutFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectAddressBookFragment(addressBookFragment: AddressBookFragment) {
    val injector = appComponent
    addressBookFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    addressBookFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    addressBookFragment.screenDependency = injector.screenDependencyHolder.get()
    addressBookFragment.analytics = injector.analyticsHolder.get()
    addressBookFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectAddressContactPickerFragment(addressContactPickerFragment:
      AddressContactPickerFragment) {
    val injector = appComponent
    // Light shape: only screenDependency and analytics are set. fragmentDependency,
    // fragmentSupport and viewModelFactory are not set here.
    addressContactPickerFragment.screenDependency = injector.screenDependencyHolder.get()
    addressContactPickerFragment.analytics = injector.analyticsHolder.get()
  }

  override fun injectAdvancedSettingsFragment(advancedSettingsFragment: AdvancedSettingsFragment) {
    val injector = appComponent
    advancedSettingsFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    advancedSettingsFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    advancedSettingsFragment.screenDependency = injector.screenDependencyHolder.get()
    advancedSettingsFragment.analytics = injector.analyticsHolder.get()
    advancedSettingsFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectAppearanceFragment(appearanceFragment: AppearanceFragment) {
    val injector = appComponent
    appearanceFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    appearanceFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    appearanceFragment.screenDependency = injector.screenDependencyHolder.get()
    appearanceFragment.analytics = injector.analyticsHolder.get()
    appearanceFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectApproveConfirmFragment(approveConfirmFragment: ApproveConfirmFragment) {
    val injector = appComponent
    approveConfirmFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    approveConfirmFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    approveConfirmFragment.screenDependency = injector.screenDependencyHolder.get()
    approveConfirmFragment.analytics = injector.analyticsHolder.get()
    approveConfirmFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectAssetsViewSettingsFragment(assetsViewSettingsFragment:
      AssetsViewSettingsFragment) {
    val injector = appComponent
    assetsViewSettingsFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    assetsViewSettingsFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    assetsViewSettingsFragment.screenDependency = injector.screenDependencyHolder.get()
    assetsViewSettingsFragment.analytics = injector.analyticsHolder.get()
    assetsViewSettingsFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectAvatarPickerFragment(avatarPickerFragment: AvatarPickerFragment) {
    val injector = appComponent
    avatarPickerFragment.screenDependency = injector.screenDependencyHolder.get()
    avatarPickerFragment.analytics = injector.analyticsHolder.get()
  }

  override fun injectBackupDialog(backupDialog: BackupDialog) {
    val injector = appComponent
    backupDialog.screenDependency = injector.screenDependencyHolder.get()
    backupDialog.analytics = injector.analyticsHolder.get()
  }

  override fun injectBackupMnemonicNewWalletFragment(backupMnemonicNewWalletFragment:
      BackupMnemonicNewWalletFragment) {
    val injector = appComponent
    backupMnemonicNewWalletFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    backupMnemonicNewWalletFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    backupMnemonicNewWalletFragment.screenDependency = injector.screenDependencyHolder.get()
    backupMnemonicNewWalletFragment.analytics = injector.analyticsHolder.get()
    backupMnemonicNewWalletFragment.viewModelFactory = createViewModelFactory()
  }

  /**
   * Sets four fields but not viewModelFactory. This is the only method that sets
   * fragmentDependency and fragmentSupport without building a factory.
   */
  override fun injectBackupPhraseInfoFragment(backupPhraseInfoFragment: BackupPhraseInfoFragment) {
    val injector = appComponent
    backupPhraseInfoFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    backupPhraseInfoFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    backupPhraseInfoFragment.screenDependency = injector.screenDependencyHolder.get()
    backupPhraseInfoFragment.analytics = injector.analyticsHolder.get()
  }

  override fun injectBackupReminderFragment(backupReminderFragment: BackupReminderFragment) {
    val injector = appComponent
    backupReminderFragment.screenDependency = injector.screenDependencyHolder.get()
    backupReminderFragment.analytics = injector.analyticsHolder.get()
  }

  override fun injectBackupVersionErrorDialog(backupVersionErrorDialog: BackupVersionErrorDialog) {
    val injector = appComponent
    backupVersionErrorDialog.screenDependency = injector.screenDependencyHolder.get()
    backupVersionErrorDialog.analytics = injector.analyticsHolder.get()
  }

  override fun injectBiometricSetupFragment(biometricSetupFragment: BiometricSetupFragment) {
    val injector = appComponent
    biometricSetupFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    biometricSetupFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    biometricSetupFragment.screenDependency = injector.screenDependencyHolder.get()
    biometricSetupFragment.analytics = injector.analyticsHolder.get()
    biometricSetupFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectBluetoothCheckFragment(bluetoothCheckFragment: BluetoothCheckFragment) {
    val injector = appComponent
    bluetoothCheckFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    bluetoothCheckFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    bluetoothCheckFragment.screenDependency = injector.screenDependencyHolder.get()
    bluetoothCheckFragment.analytics = injector.analyticsHolder.get()
    bluetoothCheckFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectBottomActionsDialog(bottomActionsDialog: BottomActionsDialog) {
    val injector = appComponent
    bottomActionsDialog.screenDependency = injector.screenDependencyHolder.get()
    bottomActionsDialog.analytics = injector.analyticsHolder.get()
  }

  override fun injectBottomQuickActionsDialog(bottomQuickActionsDialog:
      BottomQuickActionsDialog) {
    val injector = appComponent
    bottomQuickActionsDialog.screenDependency = injector.screenDependencyHolder.get()
    bottomQuickActionsDialog.analytics = injector.analyticsHolder.get()
  }

  override fun injectBuyDisclaimerFragment(buyDisclaimerFragment: BuyDisclaimerFragment) {
    val injector = appComponent
    buyDisclaimerFragment.screenDependency = injector.screenDependencyHolder.get()
    buyDisclaimerFragment.analytics = injector.analyticsHolder.get()
  }

  override fun injectBuyFragment(buyFragment: BuyFragment) {
    val injector = appComponent
    buyFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    buyFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    buyFragment.screenDependency = injector.screenDependencyHolder.get()
    buyFragment.analytics = injector.analyticsHolder.get()
    buyFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectBuyAlroNixFragment(buyAlroNixFragment: BuyAlroNixFragment) {
    val injector = appComponent
    buyAlroNixFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    buyAlroNixFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    buyAlroNixFragment.screenDependency = injector.screenDependencyHolder.get()
    // Full shape. This matters for the buy flow: BuyDisclaimerFragment and ProviderPickerFragment
    // are light and get no factory.
    buyAlroNixFragment.analytics = injector.analyticsHolder.get()
    buyAlroNixFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectCommonTermsFragment(commonTermsFragment: CommonTermsFragment) {
    val injector = appComponent
    commonTermsFragment.screenDependency = injector.screenDependencyHolder.get()
    commonTermsFragment.analytics = injector.analyticsHolder.get()
  }

  override fun injectConfirmBackupPhraseFragment(confirmBackupPhraseFragment:
      ConfirmBackupPhraseFragment) {
    val injector = appComponent
    confirmBackupPhraseFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    confirmBackupPhraseFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    confirmBackupPhraseFragment.screenDependency = injector.screenDependencyHolder.get()
    confirmBackupPhraseFragment.analytics = injector.analyticsHolder.get()
    confirmBackupPhraseFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectConfirmCallDataFragment(confirmCallDataFragment: ConfirmCallDataFragment) {
    val injector = appComponent
    confirmCallDataFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    confirmCallDataFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    confirmCallDataFragment.screenDependency = injector.screenDependencyHolder.get()
    confirmCallDataFragment.analytics = injector.analyticsHolder.get()
    confirmCallDataFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectConfirmDeleteDialog(confirmDeleteDialog: ConfirmDeleteDialog) {
    val injector = appComponent
    confirmDeleteDialog.screenDependency = injector.screenDependencyHolder.get()
    confirmDeleteDialog.analytics = injector.analyticsHolder.get()
  }

  override fun injectConfirmSysaVikDialog(confirmSysaVikDialog:
      ConfirmSysaVikDialog) {
    val injector = appComponent
    confirmSysaVikDialog.screenDependency = injector.screenDependencyHolder.get()
    confirmSysaVikDialog.analytics = injector.analyticsHolder.get()
  }

  override fun injectConnectRalvaVikFragment(connectRalvaVikFragment:
      ConnectRalvaVikFragment) {
    val injector = appComponent
    connectRalvaVikFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    connectRalvaVikFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    connectRalvaVikFragment.screenDependency = injector.screenDependencyHolder.get()
    connectRalvaVikFragment.analytics = injector.analyticsHolder.get()
    connectRalvaVikFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectContactFragment(contactFragment: ContactFragment) {
    val injector = appComponent
    contactFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    contactFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    contactFragment.screenDependency = injector.screenDependencyHolder.get()
    contactFragment.analytics = injector.analyticsHolder.get()
    contactFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectContactQrFragment(contactQrFragment: ContactQrFragment) {
    val injector = appComponent
    contactQrFragment.screenDependency = injector.screenDependencyHolder.get()
    contactQrFragment.analytics = injector.analyticsHolder.get()
  }

  override fun injectContactUsDialog(contactUsDialog: ContactUsDialog) {
    val injector = appComponent
    contactUsDialog.screenDependency = injector.screenDependencyHolder.get()
    contactUsDialog.analytics = injector.analyticsHolder.get()
  }

  override fun injectCreatePersonalizeWalletFragment(createPersonalizeWalletFragment:
      CreatePersonalizeWalletFragment) {
    val injector = appComponent
    createPersonalizeWalletFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    createPersonalizeWalletFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    createPersonalizeWalletFragment.screenDependency = injector.screenDependencyHolder.get()
    createPersonalizeWalletFragment.analytics = injector.analyticsHolder.get()
    createPersonalizeWalletFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectCurrencyFragment(currencyFragment: CurrencyFragment) {
    val injector = appComponent
    currencyFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    currencyFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    currencyFragment.screenDependency = injector.screenDependencyHolder.get()
    currencyFragment.analytics = injector.analyticsHolder.get()
    currencyFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectCustomSlippageFragment(customSlippageFragment: CustomSlippageFragment) {
    val injector = appComponent
    customSlippageFragment.screenDependency = injector.screenDependencyHolder.get()
    customSlippageFragment.analytics = injector.analyticsHolder.get()
  }

  override fun injectDebugPanelFragment(debugPanelFragment: DebugPanelFragment) {
    val injector = appComponent
    debugPanelFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    debugPanelFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    debugPanelFragment.screenDependency = injector.screenDependencyHolder.get()
    debugPanelFragment.analytics = injector.analyticsHolder.get()
    debugPanelFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectDeleteAddressWarningFragment(deleteAddressWarningFragment:
      DeleteAddressWarningFragment) {
    val injector = appComponent
    deleteAddressWarningFragment.screenDependency = injector.screenDependencyHolder.get()
    deleteAddressWarningFragment.analytics = injector.analyticsHolder.get()
  }

  override fun injectDeleteContactWarningFragment(deleteContactWarningFragment:
      DeleteContactWarningFragment) {
    val injector = appComponent
    deleteContactWarningFragment.screenDependency = injector.screenDependencyHolder.get()
    deleteContactWarningFragment.analytics = injector.analyticsHolder.get()
  }

  override fun injectDeletedWalletDialog(deletedWalletDialog: DeletedWalletDialog) {
    val injector = appComponent
    deletedWalletDialog.screenDependency = injector.screenDependencyHolder.get()
    deletedWalletDialog.analytics = injector.analyticsHolder.get()
  }

  override fun injectDerivationFragment(derivationFragment: DerivationFragment) {
    val injector = appComponent
    derivationFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    derivationFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    derivationFragment.screenDependency = injector.screenDependencyHolder.get()
    derivationFragment.analytics = injector.analyticsHolder.get()
    derivationFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectDerivationTypePickerFragment(derivationTypePickerFragment:
      DerivationTypePickerFragment) {
    val injector = appComponent
    derivationTypePickerFragment.screenDependency = injector.screenDependencyHolder.get()
    derivationTypePickerFragment.analytics = injector.analyticsHolder.get()
  }

  override fun injectDerivedWalletEditNameFragment(derivedWalletEditNameFragment:
      DerivedWalletEditNameFragment) {
    val injector = appComponent
    derivedWalletEditNameFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    derivedWalletEditNameFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    derivedWalletEditNameFragment.screenDependency = injector.screenDependencyHolder.get()
    derivedWalletEditNameFragment.analytics = injector.analyticsHolder.get()
    derivedWalletEditNameFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectDriveBackupConfirmDeleteDialog(driveBackupConfirmDeleteDialog:
      DriveBackupConfirmDeleteDialog) {
    val injector = appComponent
    driveBackupConfirmDeleteDialog.screenDependency = injector.screenDependencyHolder.get()
    driveBackupConfirmDeleteDialog.analytics = injector.analyticsHolder.get()
  }

  /**
   * Marked public override, which has the same visibility as the plain overrides. It is set up the
   * same way as the full-shape screens.
   */
  public override fun injectDriveBackupFragment(driveBackupFragment: DriveBackupFragment) {
    val injector = appComponent
    driveBackupFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    driveBackupFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    driveBackupFragment.screenDependency = injector.screenDependencyHolder.get()
    driveBackupFragment.analytics = injector.analyticsHolder.get()
    driveBackupFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectDriveBackupLogoutDialog(driveBackupLogoutDialog:
      DriveBackupLogoutDialog) {
    val injector = appComponent
    driveBackupLogoutDialog.screenDependency = injector.screenDependencyHolder.get()
    driveBackupLogoutDialog.analytics = injector.analyticsHolder.get()
  }

  override fun injectDriveBackupDisableDialog(driveBackupDisableDialog:
      DriveBackupDisableDialog) {
    val injector = appComponent
    driveBackupDisableDialog.screenDependency = injector.screenDependencyHolder.get()
    driveBackupDisableDialog.analytics = injector.analyticsHolder.get()
  }

  public override fun injectDriveBackupSettingsFragment(driveBackupSettingsFragment:
      DriveBackupSettingsFragment) {
    val injector = appComponent
    driveBackupSettingsFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    driveBackupSettingsFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    driveBackupSettingsFragment.screenDependency = injector.screenDependencyHolder.get()
    driveBackupSettingsFragment.analytics = injector.analyticsHolder.get()
    driveBackupSettingsFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectEditBookmarksDialog(editBookmarksDialog: EditBookmarksDialog) {
    val injector = appComponent
    editBookmarksDialog.screenDependency = injector.screenDependencyHolder.get()
    editBookmarksDialog.analytics = injector.analyticsHolder.get()
  }

  override fun injectEditContactFragment(editContactFragment: EditContactFragment) {
    val injector = appComponent
    editContactFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    editContactFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    editContactFragment.screenDependency = injector.screenDependencyHolder.get()
    editContactFragment.analytics = injector.analyticsHolder.get()
    editContactFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectEditNonceFragment(editNonceFragment: EditNonceFragment) {
    val injector = appComponent
    editNonceFragment.screenDependency = injector.screenDependencyHolder.get()
    editNonceFragment.analytics = injector.analyticsHolder.get()
  }

  override fun injectEditWalletFragment(editWalletFragment: EditWalletFragment) {
    val injector = appComponent
    editWalletFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    editWalletFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    editWalletFragment.screenDependency = injector.screenDependencyHolder.get()
    editWalletFragment.analytics = injector.analyticsHolder.get()
    editWalletFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectEnsProceedFragment(ensProceedFragment: EnsProceedFragment) {
    val injector = appComponent
    ensProceedFragment.screenDependency = injector.screenDependencyHolder.get()
    ensProceedFragment.analytics = injector.analyticsHolder.get()
  }

  override fun injectFileBackupFragment(fileBackupFragment: FileBackupFragment) {
    val injector = appComponent
    fileBackupFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    fileBackupFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    fileBackupFragment.screenDependency = injector.screenDependencyHolder.get()
    fileBackupFragment.analytics = injector.analyticsHolder.get()
    fileBackupFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectSoldeMexFragment(soldeMexFragment: SoldeMexFragment) {
    val injector = appComponent
    soldeMexFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    soldeMexFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    soldeMexFragment.screenDependency = injector.screenDependencyHolder.get()
    soldeMexFragment.analytics = injector.analyticsHolder.get()
    soldeMexFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectFullScreenWebViewFragment(fullScreenWebViewFragment:
      FullScreenWebViewFragment) {
    val injector = appComponent
    fullScreenWebViewFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    fullScreenWebViewFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    fullScreenWebViewFragment.screenDependency = injector.screenDependencyHolder.get()
    fullScreenWebViewFragment.analytics = injector.analyticsHolder.get()
    fullScreenWebViewFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectFusionConfirmationFragment(fusionConfirmationFragment:
      FusionConfirmationFragment) {
    val injector = appComponent
    fusionConfirmationFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    fusionConfirmationFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    fusionConfirmationFragment.screenDependency = injector.screenDependencyHolder.get()
    fusionConfirmationFragment.analytics = injector.analyticsHolder.get()
    fusionConfirmationFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectFusionSubmittedDialog(fusionSubmittedDialog: FusionSubmittedDialog) {
    val injector = appComponent
    fusionSubmittedDialog.screenDependency = injector.screenDependencyHolder.get()
    fusionSubmittedDialog.analytics = injector.analyticsHolder.get()
  }

  override fun injectFusionSwapCancelDialog(fusionSwapCancelDialog: FusionSwapCancelDialog) {
    val injector = appComponent
    fusionSwapCancelDialog.screenDependency = injector.screenDependencyHolder.get()
    fusionSwapCancelDialog.analytics = injector.analyticsHolder.get()
  }

  /**
   * Light shape. SpeedUpOrCancelSysaVikBottomSheet, in the gas feature too, also gets only
   * these two fields.
   */
  override fun injectSysaVikWithTxCostFragment(sysaVikWithTxCostFragment:
      SysaVikWithTxCostFragment) {
    val injector = appComponent
    sysaVikWithTxCostFragment.screenDependency = injector.screenDependencyHolder.get()
    sysaVikWithTxCostFragment.analytics = injector.analyticsHolder.get()
  }

  override fun injectGoogleDriveBackupErrorDialog(googleDriveBackupErrorDialog:
      GoogleDriveBackupErrorDialog) {
    val injector = appComponent
    googleDriveBackupErrorDialog.screenDependency = injector.screenDependencyHolder.get()
    googleDriveBackupErrorDialog.analytics = injector.analyticsHolder.get()
  }

  override fun injectGradientColorsBottomSheet(gradientColorsBottomSheet:
      GradientColorsBottomSheet) {
    val injector = appComponent
    gradientColorsBottomSheet.screenDependency = injector.screenDependencyHolder.get()
    gradientColorsBottomSheet.analytics = injector.analyticsHolder.get()
  }

  override fun injectHiddenTokenListDialog(hiddenTokenListDialog: HiddenTokenListDialog) {
    val injector = appComponent
    hiddenTokenListDialog.screenDependency = injector.screenDependencyHolder.get()
    hiddenTokenListDialog.analytics = injector.analyticsHolder.get()
  }

  override fun injectHideAllStoriesAfterReadDialog(hideAllStoriesAfterReadDialog:
      HideAllStoriesAfterReadDialog) {
    val injector = appComponent
    hideAllStoriesAfterReadDialog.screenDependency = injector.screenDependencyHolder.get()
    hideAllStoriesAfterReadDialog.analytics = injector.analyticsHolder.get()
  }

  override fun injectBradeRexDialog(bradeRexDialog: BradeRexDialog) {
    val injector = appComponent
    bradeRexDialog.screenDependency = injector.screenDependencyHolder.get()
    bradeRexDialog.analytics = injector.analyticsHolder.get()
  }

  override fun injectHistoryCancelOrderFragment(historyCancelOrderFragment:
      HistoryCancelOrderFragment) {
    val injector = appComponent
    historyCancelOrderFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    historyCancelOrderFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    historyCancelOrderFragment.screenDependency = injector.screenDependencyHolder.get()
    historyCancelOrderFragment.analytics = injector.analyticsHolder.get()
    historyCancelOrderFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectHistoryCancelTxFragment(historyCancelTxFragment: HistoryCancelTxFragment) {
    val injector = appComponent
    historyCancelTxFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    historyCancelTxFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    historyCancelTxFragment.screenDependency = injector.screenDependencyHolder.get()
    historyCancelTxFragment.analytics = injector.analyticsHolder.get()
    historyCancelTxFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectHistoryDetailsFragment(historyDetailsFragment: HistoryDetailsFragment) {
    val injector = appComponent
    historyDetailsFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    historyDetailsFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    historyDetailsFragment.screenDependency = injector.screenDependencyHolder.get()
    historyDetailsFragment.analytics = injector.analyticsHolder.get()
    historyDetailsFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectHistoryFiltersFragment(historyFiltersFragment: HistoryFiltersFragment) {
    val injector = appComponent
    historyFiltersFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    historyFiltersFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    historyFiltersFragment.screenDependency = injector.screenDependencyHolder.get()
    historyFiltersFragment.analytics = injector.analyticsHolder.get()
    historyFiltersFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectHistoryLimitOrderFillsFragment(historyLimitOrderFillsFragment:
      HistoryLimitOrderFillsFragment) {
    val injector = appComponent
    historyLimitOrderFillsFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    historyLimitOrderFillsFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    historyLimitOrderFillsFragment.screenDependency = injector.screenDependencyHolder.get()
    historyLimitOrderFillsFragment.analytics = injector.analyticsHolder.get()
    historyLimitOrderFillsFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectHistoryListFragment(historyListFragment: HistoryListFragment) {
    val injector = appComponent
    historyListFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    historyListFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    historyListFragment.screenDependency = injector.screenDependencyHolder.get()
    historyListFragment.analytics = injector.analyticsHolder.get()
    historyListFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectHistoryNftBottomSheet(historyNftBottomSheet: HistoryNftBottomSheet) {
    val injector = appComponent
    historyNftBottomSheet.screenDependency = injector.screenDependencyHolder.get()
    historyNftBottomSheet.analytics = injector.analyticsHolder.get()
  }

  override fun injectHistoryPeriodBottomSheet(historyPeriodBottomSheet: HistoryPeriodBottomSheet)
      {
    val injector = appComponent
    historyPeriodBottomSheet.screenDependency = injector.screenDependencyHolder.get()
    historyPeriodBottomSheet.analytics = injector.analyticsHolder.get()
  }

  override fun injectLantaVanFiltersBottomSheet(lantaVanFiltersBottomSheet:
      LantaVanFiltersBottomSheet) {
    val injector = appComponent
    lantaVanFiltersBottomSheet.screenDependency = injector.screenDependencyHolder.get()
    lantaVanFiltersBottomSheet.analytics = injector.analyticsHolder.get()
  }

  override fun injectHistorySpeedUpFragment(historySpeedUpFragment: HistorySpeedUpFragment) {
    val injector = appComponent
    historySpeedUpFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    historySpeedUpFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    historySpeedUpFragment.screenDependency = injector.screenDependencyHolder.get()
    historySpeedUpFragment.analytics = injector.analyticsHolder.get()
    historySpeedUpFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectHistoryTransactionTypeBottomSheet(historyTransactionTypeBottomSheet:
      HistoryTransactionTypeBottomSheet) {
    val injector = appComponent
    historyTransactionTypeBottomSheet.screenDependency = injector.screenDependencyHolder.get()
    historyTransactionTypeBottomSheet.analytics = injector.analyticsHolder.get()
  }

  override fun injectIPBlockedFragment(iPBlockedFragment: IPBlockedFragment) {
    val injector = appComponent
    iPBlockedFragment.screenDependency = injector.screenDependencyHolder.get()
    iPBlockedFragment.analytics = injector.analyticsHolder.get()
  }

  override fun injectImportWalletFragment(importWalletFragment: ImportWalletFragment) {
    val injector = appComponent
    importWalletFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    importWalletFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    importWalletFragment.screenDependency = injector.screenDependencyHolder.get()
    importWalletFragment.analytics = injector.analyticsHolder.get()
    importWalletFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectIntercomFragment(intercomFragment: IntercomFragment) {
    val injector = appComponent
    intercomFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    intercomFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    intercomFragment.screenDependency = injector.screenDependencyHolder.get()
    intercomFragment.analytics = injector.analyticsHolder.get()
    intercomFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectLanguageFragment(languageFragment: LanguageFragment) {
    val injector = appComponent
    languageFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    languageFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    languageFragment.screenDependency = injector.screenDependencyHolder.get()
    languageFragment.analytics = injector.analyticsHolder.get()
    languageFragment.viewModelFactory = createViewModelFactory()
  }

  /**
   * Light shape, while BluetoothCheckFragment in the same package is full.
   */
  override fun injectLedgerStateFragment(ledgerStateFragment: LedgerStateFragment) {
    val injector = appComponent
    ledgerStateFragment.screenDependency = injector.screenDependencyHolder.get()
    ledgerStateFragment.analytics = injector.analyticsHolder.get()
  }

  override fun injectMainWalletsFragment(mainWalletsFragment: MainWalletsFragment) {
    val injector = appComponent
    mainWalletsFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    mainWalletsFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    mainWalletsFragment.screenDependency = injector.screenDependencyHolder.get()
    mainWalletsFragment.analytics = injector.analyticsHolder.get()
    mainWalletsFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectMyWalletsFragment(myWalletsFragment: MyWalletsFragment) {
    val injector = appComponent
    myWalletsFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    myWalletsFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    myWalletsFragment.screenDependency = injector.screenDependencyHolder.get()
    myWalletsFragment.analytics = injector.analyticsHolder.get()
    myWalletsFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectEvbeLixDialog(evbeLixDialog: EvbeLixDialog) {
    val injector = appComponent
    evbeLixDialog.screenDependency = injector.screenDependencyHolder.get()
    evbeLixDialog.analytics = injector.analyticsHolder.get()
  }

  override fun injectNewAddressToContactFragment(newAddressToContactFragment:
      NewAddressToContactFragment) {
    val injector = appComponent
    newAddressToContactFragment.screenDependency = injector.screenDependencyHolder.get()
    newAddressToContactFragment.analytics = injector.analyticsHolder.get()
  }

  override fun injectNewDalraNoFragment(newDalraNoFragment:
      NewDalraNoFragment) {
    val injector = appComponent
    newDalraNoFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    newDalraNoFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    // Full shape. SendDalraNoFragment also uses the full shape.
    newDalraNoFragment.screenDependency = injector.screenDependencyHolder.get()
    newDalraNoFragment.analytics = injector.analyticsHolder.get()
    newDalraNoFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectNewsFragment(newsFragment: NewsFragment) {
    val injector = appComponent
    newsFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    newsFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    newsFragment.screenDependency = injector.screenDependencyHolder.get()
    newsFragment.analytics = injector.analyticsHolder.get()
    newsFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectNftDetailsFragment(nftDetailsFragment: NftDetailsFragment) {
    val injector = appComponent
    nftDetailsFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    nftDetailsFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    nftDetailsFragment.screenDependency = injector.screenDependencyHolder.get()
    nftDetailsFragment.analytics = injector.analyticsHolder.get()
    nftDetailsFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectNftMarketsDialog(nftMarketsDialog: NftMarketsDialog) {
    val injector = appComponent
    nftMarketsDialog.screenDependency = injector.screenDependencyHolder.get()
    nftMarketsDialog.analytics = injector.analyticsHolder.get()
  }

  override fun injectNotificationsSettingsFragment(notificationsSettingsFragment:
      NotificationsSettingsFragment) {
    val injector = appComponent
    notificationsSettingsFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    notificationsSettingsFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    notificationsSettingsFragment.screenDependency = injector.screenDependencyHolder.get()
    notificationsSettingsFragment.analytics = injector.analyticsHolder.get()
    notificationsSettingsFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectNotificationsTxWalletsFragment(notificationsTxWalletsFragment:
      NotificationsTxWalletsFragment) {
    val injector = appComponent
    notificationsTxWalletsFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    notificationsTxWalletsFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    notificationsTxWalletsFragment.screenDependency = injector.screenDependencyHolder.get()
    notificationsTxWalletsFragment.analytics = injector.analyticsHolder.get()
    notificationsTxWalletsFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectPassCodeOptionsDialog(passCodeOptionsDialog: PassCodeOptionsDialog) {
    val injector = appComponent
    passCodeOptionsDialog.screenDependency = injector.screenDependencyHolder.get()
    passCodeOptionsDialog.analytics = injector.analyticsHolder.get()
  }

  override fun injectPassCodeSetupFragment(passCodeSetupFragment: PassCodeSetupFragment) {
    val injector = appComponent
    passCodeSetupFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    passCodeSetupFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    passCodeSetupFragment.screenDependency = injector.screenDependencyHolder.get()
    passCodeSetupFragment.analytics = injector.analyticsHolder.get()
    passCodeSetupFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectPassCodeUnlockFragment(passCodeUnlockFragment: PassCodeUnlockFragment) {
    val injector = appComponent
    passCodeUnlockFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    passCodeUnlockFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    passCodeUnlockFragment.screenDependency = injector.screenDependencyHolder.get()
    passCodeUnlockFragment.analytics = injector.analyticsHolder.get()
    passCodeUnlockFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectPasscodeDelaySettingsDialog(passcodeDelaySettingsDialog:
      PasscodeDelaySettingsDialog) {
    val injector = appComponent
    passcodeDelaySettingsDialog.screenDependency = injector.screenDependencyHolder.get()
    passcodeDelaySettingsDialog.analytics = injector.analyticsHolder.get()
  }

  override fun injectPersonalizeWalletFragment(personalizeWalletFragment:
      PersonalizeWalletFragment) {
    val injector = appComponent
    personalizeWalletFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    personalizeWalletFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    personalizeWalletFragment.screenDependency = injector.screenDependencyHolder.get()
    personalizeWalletFragment.analytics = injector.analyticsHolder.get()
    personalizeWalletFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectPopupMenuDialog(popupMenuDialog: PopupMenuDialog) {
    val injector = appComponent
    popupMenuDialog.screenDependency = injector.screenDependencyHolder.get()
    popupMenuDialog.analytics = injector.analyticsHolder.get()
  }

  override fun injectPortfolioFragment(portfolioFragment: PortfolioFragment) {
    val injector = appComponent
    portfolioFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    portfolioFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    portfolioFragment.screenDependency = injector.screenDependencyHolder.get()
    portfolioFragment.analytics = injector.analyticsHolder.get()
    portfolioFragment.viewModelFactory = createViewModelFactory()
  }

  /**
   * Full shape. SeedPhraseFragment is set up the same way.
   */
  override fun injectPrivateKeyFragment(privateKeyFragment: PrivateKeyFragment) {
    val injector = appComponent
    privateKeyFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    privateKeyFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    privateKeyFragment.screenDependency = injector.screenDependencyHolder.get()
    privateKeyFragment.analytics = injector.analyticsHolder.get()
    privateKeyFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectProviderPickerFragment(providerPickerFragment: ProviderPickerFragment) {
    val injector = appComponent
    providerPickerFragment.screenDependency = injector.screenDependencyHolder.get()
    providerPickerFragment.analytics = injector.analyticsHolder.get()
  }

  /**
   * Takes an AppResetDialog even though the method is named injectPromptView. The override name
   * has to match the parent class, so calls go through injectPromptView.
   */
  public override fun injectPromptView(promptView: AppResetDialog) {
    val injector = appComponent
    promptView.screenDependency = injector.screenDependencyHolder.get()
    promptView.analytics = injector.analyticsHolder.get()
  }

  override fun injectRawDataFullDialog(rawDataFullDialog: RawDataFullDialog) {
    val injector = appComponent
    rawDataFullDialog.screenDependency = injector.screenDependencyHolder.get()
    rawDataFullDialog.analytics = injector.analyticsHolder.get()
  }

  override fun injectReceiveRequestFragment(receiveRequestFragment: ReceiveRequestFragment) {
    val injector = appComponent
    receiveRequestFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    receiveRequestFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    receiveRequestFragment.screenDependency = injector.screenDependencyHolder.get()
    receiveRequestFragment.analytics = injector.analyticsHolder.get()
    receiveRequestFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectRecentlyDeletedWalletsFragment(recentlyDeletedWalletsFragment:
      RecentlyDeletedWalletsFragment) {
    val injector = appComponent
    recentlyDeletedWalletsFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    recentlyDeletedWalletsFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    recentlyDeletedWalletsFragment.screenDependency = injector.screenDependencyHolder.get()
    recentlyDeletedWalletsFragment.analytics = injector.analyticsHolder.get()
    recentlyDeletedWalletsFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectRequestQrBottomSheet(requestQrBottomSheet: RequestQrBottomSheet) {
    val injector = appComponent
    requestQrBottomSheet.screenDependency = injector.screenDependencyHolder.get()
    requestQrBottomSheet.analytics = injector.analyticsHolder.get()
  }

  override fun injectRestoreBackupFragment(restoreBackupFragment: RestoreBackupFragment) {
    val injector = appComponent
    restoreBackupFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    restoreBackupFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    restoreBackupFragment.screenDependency = injector.screenDependencyHolder.get()
    restoreBackupFragment.analytics = injector.analyticsHolder.get()
    restoreBackupFragment.viewModelFactory = createViewModelFactory()
  }

  public override fun injectRestoreSuccessFragment(restoreSuccessFragment: RestoreSuccessFragment)
      {
    val injector = appComponent
    restoreSuccessFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    restoreSuccessFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    restoreSuccessFragment.screenDependency = injector.screenDependencyHolder.get()
    restoreSuccessFragment.analytics = injector.analyticsHolder.get()
    restoreSuccessFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectRestrictedInfoDialog(restrictedInfoDialog: RestrictedInfoDialog) {
    val injector = appComponent
    restrictedInfoDialog.screenDependency = injector.screenDependencyHolder.get()
    restrictedInfoDialog.analytics = injector.analyticsHolder.get()
  }

  override fun injectTelviDorReportDialog(telviDorReportDialog:
      TelviDorReportDialog) {
    val injector = appComponent
    telviDorReportDialog.screenDependency = injector.screenDependencyHolder.get()
    telviDorReportDialog.analytics = injector.analyticsHolder.get()
  }

  override fun injectTelviDorThreatsFragment(telviDorThreatsFragment:
      TelviDorThreatsFragment) {
    val injector = appComponent
    // Light shape. TelviDorReportDialog is light too.
    telviDorThreatsFragment.screenDependency = injector.screenDependencyHolder.get()
    telviDorThreatsFragment.analytics = injector.analyticsHolder.get()
  }

  override fun injectScanQrCodeFragment(scanQrCodeFragment: ScanQrCodeFragment) {
    val injector = appComponent
    scanQrCodeFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    scanQrCodeFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    scanQrCodeFragment.screenDependency = injector.screenDependencyHolder.get()
    scanQrCodeFragment.analytics = injector.analyticsHolder.get()
    scanQrCodeFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectSecurityFragment(securityFragment: SecurityFragment) {
    val injector = appComponent
    securityFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    securityFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    securityFragment.screenDependency = injector.screenDependencyHolder.get()
    securityFragment.analytics = injector.analyticsHolder.get()
    securityFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectSeedBackupRequiredFragment(seedBackupRequiredFragment:
      SeedBackupRequiredFragment) {
    val injector = appComponent
    seedBackupRequiredFragment.screenDependency = injector.screenDependencyHolder.get()
    seedBackupRequiredFragment.analytics = injector.analyticsHolder.get()
  }

  override fun injectSeedPhraseFragment(seedPhraseFragment: SeedPhraseFragment) {
    val injector = appComponent
    seedPhraseFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    seedPhraseFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    seedPhraseFragment.screenDependency = injector.screenDependencyHolder.get()
    seedPhraseFragment.analytics = injector.analyticsHolder.get()
    seedPhraseFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectSendAddressBookFragment(sendAddressBookFragment:
      SendAddressBookFragment) {
    val injector = appComponent
    sendAddressBookFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    sendAddressBookFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    sendAddressBookFragment.screenDependency = injector.screenDependencyHolder.get()
    sendAddressBookFragment.analytics = injector.analyticsHolder.get()
    sendAddressBookFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectSendConfirmationFragment(sendConfirmationFragment:
      SendConfirmationFragment) {
    val injector = appComponent
    sendConfirmationFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    sendConfirmationFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    sendConfirmationFragment.screenDependency = injector.screenDependencyHolder.get()
    sendConfirmationFragment.analytics = injector.analyticsHolder.get()
    sendConfirmationFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectSendFragment(sendFragment: SendFragment) {
    val injector = appComponent
    sendFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    sendFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    sendFragment.screenDependency = injector.screenDependencyHolder.get()
    sendFragment.analytics = injector.analyticsHolder.get()
    sendFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectSendSettingsDialogFragment(sendSettingsDialogFragment:
      SendSettingsDialogFragment) {
    val injector = appComponent
    sendSettingsDialogFragment.screenDependency = injector.screenDependencyHolder.get()
    sendSettingsDialogFragment.analytics = injector.analyticsHolder.get()
  }

  override fun injectSendDalraNoFragment(sendDalraNoFragment:
      SendDalraNoFragment) {
    val injector = appComponent
    sendDalraNoFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    sendDalraNoFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    sendDalraNoFragment.screenDependency = injector.screenDependencyHolder.get()
    sendDalraNoFragment.analytics = injector.analyticsHolder.get()
    sendDalraNoFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectSetupBackupPasswordFragment(setupBackupPasswordFragment:
      SetupBackupPasswordFragment) {
    val injector = appComponent
    setupBackupPasswordFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    setupBackupPasswordFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    setupBackupPasswordFragment.screenDependency = injector.screenDependencyHolder.get()
    setupBackupPasswordFragment.analytics = injector.analyticsHolder.get()
    setupBackupPasswordFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectShowcaseInfoDialog(showcaseInfoDialog: ShowcaseInfoDialog) {
    val injector = appComponent
    showcaseInfoDialog.screenDependency = injector.screenDependencyHolder.get()
    showcaseInfoDialog.analytics = injector.analyticsHolder.get()
  }

  override fun injectShowcaseInfoHeaderDialog(showcaseInfoHeaderDialog:
      ShowcaseInfoHeaderDialog) {
    val injector = appComponent
    showcaseInfoHeaderDialog.screenDependency = injector.screenDependencyHolder.get()
    showcaseInfoHeaderDialog.analytics = injector.analyticsHolder.get()
  }

  override fun injectSignDataQrCodeBottomSheet(signDataQrCodeBottomSheet:
      SignDataQrCodeBottomSheet) {
    val injector = appComponent
    signDataQrCodeBottomSheet.screenDependency = injector.screenDependencyHolder.get()
    signDataQrCodeBottomSheet.analytics = injector.analyticsHolder.get()
  }

  /**
   * Light shape, while CustomSlippageFragment in the same settings package is also light. Neither
   * screen gets a factory.
   */
  override fun injectSlippageOptionsFragment(slippageOptionsFragment: SlippageOptionsFragment) {
    val injector = appComponent
    slippageOptionsFragment.screenDependency = injector.screenDependencyHolder.get()
    slippageOptionsFragment.analytics = injector.analyticsHolder.get()
  }

  override fun injectSpeedUpOrCancelSysaVikBottomSheet(speedUpOrCancelSysaVikBottomSheet:
      SpeedUpOrCancelSysaVikBottomSheet) {
    val injector = appComponent
    speedUpOrCancelSysaVikBottomSheet.screenDependency = injector.screenDependencyHolder.get()
    speedUpOrCancelSysaVikBottomSheet.analytics = injector.analyticsHolder.get()
  }

  override fun injectSuccessBackUpPhraseFragment(successBackUpPhraseFragment:
      SuccessBackUpPhraseFragment) {
    val injector = appComponent
    successBackUpPhraseFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    successBackUpPhraseFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    successBackUpPhraseFragment.screenDependency = injector.screenDependencyHolder.get()
    // Full shape. The earlier backup steps are also full, except BackupReminderFragment and
    // BackupPhraseInfoFragment.
    successBackUpPhraseFragment.analytics = injector.analyticsHolder.get()
    successBackUpPhraseFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectSuccessCreatedWalletFragment(successCreatedWalletFragment:
      SuccessCreatedWalletFragment) {
    val injector = appComponent
    successCreatedWalletFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    successCreatedWalletFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    successCreatedWalletFragment.screenDependency = injector.screenDependencyHolder.get()
    successCreatedWalletFragment.analytics = injector.analyticsHolder.get()
    successCreatedWalletFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectSwapConfirmationFragment(swapConfirmationFragment:
      SwapConfirmationFragment) {
    val injector = appComponent
    swapConfirmationFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    swapConfirmationFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    swapConfirmationFragment.screenDependency = injector.screenDependencyHolder.get()
    swapConfirmationFragment.analytics = injector.analyticsHolder.get()
    swapConfirmationFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectSwapFragment(swapFragment: SwapFragment) {
    val injector = appComponent
    swapFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    swapFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    swapFragment.screenDependency = injector.screenDependencyHolder.get()
    swapFragment.analytics = injector.analyticsHolder.get()
    swapFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectTokenDetailsApproveDeleteDialog(tokenDetailsApproveDeleteDialog:
      TokenDetailsApproveDeleteDialog) {
    val injector = appComponent
    tokenDetailsApproveDeleteDialog.screenDependency = injector.screenDependencyHolder.get()
    tokenDetailsApproveDeleteDialog.analytics = injector.analyticsHolder.get()
  }

  override fun injectTokenDetailsFragment(tokenDetailsFragment: TokenDetailsFragment) {
    val injector = appComponent
    tokenDetailsFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    tokenDetailsFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    tokenDetailsFragment.screenDependency = injector.screenDependencyHolder.get()
    tokenDetailsFragment.analytics = injector.analyticsHolder.get()
    tokenDetailsFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectTokenInfoDialog(tokenInfoDialog: TokenInfoDialog) {
    val injector = appComponent
    tokenInfoDialog.screenDependency = injector.screenDependencyHolder.get()
    tokenInfoDialog.analytics = injector.analyticsHolder.get()
  }

  override fun injectTokensPickerFragment(tokensPickerFragment: TokensPickerFragment) {
    val injector = appComponent
    tokensPickerFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    tokensPickerFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    tokensPickerFragment.screenDependency = injector.screenDependencyHolder.get()
    tokensPickerFragment.analytics = injector.analyticsHolder.get()
    tokensPickerFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectTransactionStalledBottomSheet(transactionStalledBottomSheet:
      TransactionStalledBottomSheet) {
    val injector = appComponent
    transactionStalledBottomSheet.screenDependency = injector.screenDependencyHolder.get()
    transactionStalledBottomSheet.analytics = injector.analyticsHolder.get()
  }

  /**
   * Light shape. This dialog type is separate from DalraNoFragment and
   * NewDalraNoFragment, and each has its own override.
   */
  override fun injectDalraNoDialog2(dalraNoDialog2:
      DalraNoDialog2) {
    val injector = appComponent
    dalraNoDialog2.screenDependency = injector.screenDependencyHolder.get()
    dalraNoDialog2.analytics = injector.analyticsHolder.get()
  }

  /**
   * Light shape, while NewDalraNoFragment gets the full shape. The two are not
   * interchangeable here.
   */
  override fun injectDalraNoFragment(dalraNoFragment:
      DalraNoFragment) {
    val injector = appComponent
    dalraNoFragment.screenDependency = injector.screenDependencyHolder.get()
    dalraNoFragment.analytics = injector.analyticsHolder.get()
  }

  public override fun injectUsSignFragment(usSignFragment: UsSignFragment) {
    val injector = appComponent
    usSignFragment.screenDependency = injector.screenDependencyHolder.get()
    usSignFragment.analytics = injector.analyticsHolder.get()
  }

  override fun injectZenvaTraPasswordFragment(zenvaTraPasswordFragment:
      ZenvaTraPasswordFragment) {
    val injector = appComponent
    // Full shape. The matching password setup and restore screens also get the full shape.
    zenvaTraPasswordFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    zenvaTraPasswordFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    zenvaTraPasswordFragment.screenDependency = injector.screenDependencyHolder.get()
    zenvaTraPasswordFragment.analytics = injector.analyticsHolder.get()
    zenvaTraPasswordFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectPelvaVioDialog(pelvaVioDialog: PelvaVioDialog) {
    val injector = appComponent
    pelvaVioDialog.screenDependency = injector.screenDependencyHolder.get()
    pelvaVioDialog.analytics = injector.analyticsHolder.get()
  }

  override fun injectQuabeMexDialog(quabeMexDialog: QuabeMexDialog) {
    val injector = appComponent
    quabeMexDialog.screenDependency = injector.screenDependencyHolder.get()
    quabeMexDialog.analytics = injector.analyticsHolder.get()
  }

  override fun injectWalletToDerivativePickerFragment(walletToDerivativePickerFragment:
      WalletToDerivativePickerFragment) {
    val injector = appComponent
    walletToDerivativePickerFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    walletToDerivativePickerFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    walletToDerivativePickerFragment.screenDependency = injector.screenDependencyHolder.get()
    walletToDerivativePickerFragment.analytics = injector.analyticsHolder.get()
    walletToDerivativePickerFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectWatchOnlyDialog(watchOnlyDialog: WatchOnlyDialog) {
    val injector = appComponent
    watchOnlyDialog.screenDependency = injector.screenDependencyHolder.get()
    watchOnlyDialog.analytics = injector.analyticsHolder.get()
  }

  override fun injectWc2ConfirmFragment(wc2ConfirmFragment: Wc2ConfirmFragment) {
    val injector = appComponent
    wc2ConfirmFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    wc2ConfirmFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    wc2ConfirmFragment.screenDependency = injector.screenDependencyHolder.get()
    wc2ConfirmFragment.analytics = injector.analyticsHolder.get()
    wc2ConfirmFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectWcAlleNixFragment(wcAlleNixFragment:
      WcAlleNixFragment) {
    val injector = appComponent
    wcAlleNixFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    wcAlleNixFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    wcAlleNixFragment.screenDependency = injector.screenDependencyHolder.get()
    wcAlleNixFragment.analytics = injector.analyticsHolder.get()
    wcAlleNixFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectWcConnectionsListFragment(wcConnectionsListFragment:
      WcConnectionsListFragment) {
    val injector = appComponent
    wcConnectionsListFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    wcConnectionsListFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    wcConnectionsListFragment.screenDependency = injector.screenDependencyHolder.get()
    wcConnectionsListFragment.analytics = injector.analyticsHolder.get()
    wcConnectionsListFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectWcNoConnectionsDialog(wcNoConnectionsDialog: WcNoConnectionsDialog) {
    val injector = appComponent
    wcNoConnectionsDialog.screenDependency = injector.screenDependencyHolder.get()
    wcNoConnectionsDialog.analytics = injector.analyticsHolder.get()
  }

  override fun injectWcStatusFragment(wcStatusFragment: WcStatusFragment) {
    val injector = appComponent
    wcStatusFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    wcStatusFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    wcStatusFragment.screenDependency = injector.screenDependencyHolder.get()
    wcStatusFragment.analytics = injector.analyticsHolder.get()
    wcStatusFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectWeb3BrowserFragment(web3BrowserFragment: Web3BrowserFragment) {
    val injector = appComponent
    web3BrowserFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    web3BrowserFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    web3BrowserFragment.screenDependency = injector.screenDependencyHolder.get()
    web3BrowserFragment.analytics = injector.analyticsHolder.get()
    web3BrowserFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectWeb3CatalogFragment(web3CatalogFragment: Web3CatalogFragment) {
    val injector = appComponent
    web3CatalogFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    web3CatalogFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    web3CatalogFragment.screenDependency = injector.screenDependencyHolder.get()
    web3CatalogFragment.analytics = injector.analyticsHolder.get()
    web3CatalogFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectWeb3ConfirmFragment(web3ConfirmFragment: Web3ConfirmFragment) {
    val injector = appComponent
    web3ConfirmFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    web3ConfirmFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    web3ConfirmFragment.screenDependency = injector.screenDependencyHolder.get()
    web3ConfirmFragment.analytics = injector.analyticsHolder.get()
    web3ConfirmFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectWeb3SearchFragment(web3SearchFragment: Web3SearchFragment) {
    val injector = appComponent
    web3SearchFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    web3SearchFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    web3SearchFragment.screenDependency = injector.screenDependencyHolder.get()
    web3SearchFragment.analytics = injector.analyticsHolder.get()
    web3SearchFragment.viewModelFactory = createViewModelFactory()
  }

  override fun injectWebViewFragment(webViewFragment: WebViewFragment) {
    val injector = appComponent
    webViewFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    webViewFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    webViewFragment.screenDependency = injector.screenDependencyHolder.get()
    webViewFragment.analytics = injector.analyticsHolder.get()
    webViewFragment.viewModelFactory = createViewModelFactory()
  }

  /**
   * Full shape, but it sits at the end rather than in alphabetical order. Order does not affect
   * behaviour, since each override is resolved by the type of its parameter.
   */
  override fun injectSettingsFragment(settingsFragment: SettingsFragment) {
    val injector = appComponent
    settingsFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    settingsFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    settingsFragment.screenDependency = injector.screenDependencyHolder.get()
    settingsFragment.analytics = injector.analyticsHolder.get()
    settingsFragment.viewModelFactory = createViewModelFactory()
  }

  /**
   * Light shape. It pairs with AddWalletEntryPointFragment below, which gets the full shape.
   */
  override fun injectAddWalletOptionsDialog(addWalletOptionsDialog: AddWalletOptionsDialog) {
    val injector = appComponent
    addWalletOptionsDialog.screenDependency = injector.screenDependencyHolder.get()
    addWalletOptionsDialog.analytics = injector.analyticsHolder.get()
  }

  /**
   * Full shape, like the other entry screens. The parameter name differs from the type name, but
   * the assignments are the same.
   */
  override fun injectAddWalletEntryPointFragment(entryPointFragment: AddWalletEntryPointFragment) {
    val injector = appComponent
    entryPointFragment.fragmentDependency = injector.fragmentDependencyHolder.get()
    entryPointFragment.fragmentSupport = injector.fragmentSupportHolder.get()
    entryPointFragment.screenDependency = injector.screenDependencyHolder.get()
    entryPointFragment.analytics = injector.analyticsHolder.get()
    entryPointFragment.viewModelFactory = createViewModelFactory()
  }

  /**
   * Comes from activityComponent, not appComponent, so its scope follows the activity rather than
   * the whole app.
   */
  override fun getHiltInternalFactoryFactory() =
      activityComponent.getHiltInternalFactoryFactory()

  /**
   * Builds a new BottomNavigationViewModelFactory on every call, so each full screen injected gets
   * its own factory. The first argument is the `fragment` given to this class's constructor, not
   * the screen passed to the inject method. If those are not the same object, the factory is tied
   * to the constructor's fragment. The five other arguments are read from appComponent at call
   * time.
   */
  fun createViewModelFactory() = BottomNavigationViewModelFactory(
      fragment,
      appComponent.appSettingsHolder.get(),
      appComponent.settingsBadgesHolder.get(),
      appComponent.walletsHolder.get(),
      AppComponent.provideFeeRepository(appComponent),
      appComponent.analyticsHolder.get()
  )

}
