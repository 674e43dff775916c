/*
 * Performs member injection for the app's screens. Each override receives one screen instance and
 * either assigns it a newly built BottomNavigationViewModelFactory or leaves it untouched. Every
 * factory comes from createViewModelFactory, which takes its inputs from appComponent and wraps
 * the fragment given to this injector's constructor, not the instance passed to an override.
 * getHiltInternalFactoryFactory is forwarded to activityComponent rather than answered here.
 * Nothing is cached between calls, so each full-shape injection yields a separate factory, and
 * every override whose parameter type ends in Dialog or BottomSheet has an empty body.
 */
package app.di3

import androidx.fragment.app.Fragment
import dagger.hilt.android.components.FragmentComponent


import bottomnavigation.BottomNavigationViewModelFactory
import currentwallet.GetCurrentWalletUseCase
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
 * Fills the injected fields of each screen, one override per screen type. Two shapes are used:
 * full screens (bottom-navigation screens) get their view-model factory; lighter screens and
 * dialogs inject nothing. A new screen must use the shape its own fields need, since any field
 * left unset here stays unset.
 */
internal class FragmentInjectorImpl(
  val appComponent: AppComponent,
  val activityComponent: ActivityComponent,
  val fragment: Fragment,
) : AppComponentBase(), FragmentComponent {
  /**
   * Full shape. The factory is built new by createViewModelFactory.
   */
  override fun injectAboutFragment(aboutFragment: AboutFragment) {
    // createViewModelFactory wraps the constructor's fragment, not aboutFragment. The two are the
    // same object only when this injector was built for this screen.
    aboutFragment.factory = createViewModelFactory()
  }

  /**
   * This is one of many overloads named inject. Kotlin chooses among them by the argument's
   * declared type, so the caller's static type decides which body runs.
   */
  override fun inject(addressBookFragment: AddressBookFragment) {
    // Full shape, as are ContactFragment, EditContactFragment and SendAddressBookFragment from the
    // address book. Its other screens handled here get nothing.
    addressBookFragment.factory = createViewModelFactory()
  }

  /**
   * Empty body. If the picker reads a factory field, this method gives that field no value.
   */
  override fun inject(addressContactPickerFragment:
      AddressContactPickerFragment) {
    // Light shape: nothing is set.
  }

  /**
   * This override is declared under its own name rather than as an inject overload, so callers
   * reach it by that name and not through overload resolution.
   */
  override fun injectAdvancedSettingsFragment(advancedSettingsFragment: AdvancedSettingsFragment) {
    // A new factory, with a new GetCurrentWalletUseCase inside it, is built on each call, because
    // createViewModelFactory keeps nothing between calls.
    advancedSettingsFragment.factory = createViewModelFactory()
  }

  /**
   * The parameter type is what ties this overload to its interface method. Changing the type here
   * would stop it overriding that method.
   */
  override fun inject(appearanceFragment: AppearanceFragment) {
    // Full, like the other settings sub-screens such as CurrencyFragment, LanguageFragment and
    // SecurityFragment.
    appearanceFragment.factory = createViewModelFactory()
  }

  override fun inject(approveConfirmFragment: ApproveConfirmFragment) {
    // Full, whereas ConfirmSysaVikDialog from the same confirmations area stays empty.
    approveConfirmFragment.factory = createViewModelFactory()
  }

  /**
   * The method name drops parts of the type name. Because this is an override, the name must match
   * the interface method exactly, so renaming it means renaming both.
   */
  override fun injectAssetsSettings(assetsViewSettingsFragment:
      AssetsViewSettingsFragment) {
    // The factory is set only when this runs. Any read of the field before this call sees no value
    // from here.
    assetsViewSettingsFragment.factory = createViewModelFactory()
  }

  /**
   * Light: AvatarPickerFragment gets nothing, unlike ContactFragment beside it in the address
   * book.
   */
  override fun inject(avatarPickerFragment: AvatarPickerFragment) {
  }

  /**
   * The backup screens mix shapes. This dialog is empty, while DriveBackupFragment,
   * FileBackupFragment and the restore and password screens are full.
   */
  override fun injectBackupDialog(backupDialog: BackupDialog) {
  }

  override fun injectBackupMnemonicNewWalletFragment(backupMnemonicNewWalletFragment:
      BackupMnemonicNewWalletFragment) {
    // Full, as are ConfirmBackupPhraseFragment and SuccessBackUpPhraseFragment from the same
    // generate package.
    backupMnemonicNewWalletFragment.factory = createViewModelFactory()
  }

  /**
   * Builds no factory, though the screen sits among the full-shape backup steps.
   */
  override fun injectBackupPhraseInfoFragment(backupPhraseInfoFragment: BackupPhraseInfoFragment) {
  }

  /**
   * Light, like BackupPhraseInfoFragment from the same backup package.
   */
  override fun injectBackupReminderFragment(backupReminderFragment: BackupReminderFragment) {
  }

  /**
   * Light. Both the backup version error dialog and GoogleDriveBackupErrorDialog receive nothing.
   */
  override fun inject(backupVersionErrorDialog: BackupVersionErrorDialog) {
  }

  override fun injectBiometricSetupFragment(biometricSetupFragment: BiometricSetupFragment) {
    // Full, alongside PassCodeSetupFragment and PassCodeUnlockFragment. PassCodeOptionsDialog and
    // PasscodeDelaySettingsDialog are the passcode screens left empty.
    biometricSetupFragment.factory = createViewModelFactory()
  }

  override fun injectBluetoothCheckFragment(bluetoothCheckFragment: BluetoothCheckFragment) {
    // Full, while LedgerStateFragment from the same ledger package is empty. The two bodies differ
    // even though the screens sit side by side.
    bluetoothCheckFragment.factory = createViewModelFactory()
  }

  /**
   * Light, as is BottomQuickActionsDialog just below.
   */
  override fun injectBottomActionsDialog(bottomActionsDialog: BottomActionsDialog) {
  }

  override fun inject(bottomQuickActionsDialog:
      BottomQuickActionsDialog) {
  }

  /**
   * Light. In the buy area, only this disclaimer and ProviderPickerFragment receive nothing.
   */
  override fun injectBuyDisclaimer(buyDisclaimerFragment: BuyDisclaimerFragment) {
  }

  override fun injectBuyFragment(buyFragment: BuyFragment) {
    // The GetCurrentWalletUseCase inside this factory is built from appSettingsHolder and
    // walletsHolder, the same holders whose values the factory also receives directly.
    buyFragment.factory = createViewModelFactory()
  }

  override fun injectBuyAlroNixFragment(buyAlroNixFragment: BuyAlroNixFragment) {
    // Full. The buy token list, the quote screen and SoldeMexFragment are the full ones in the buy
    // area.
    buyAlroNixFragment.factory = createViewModelFactory()
  }

  /**
   * Light: the terms screen gets no factory from this injector.
   */
  override fun injectCommonTermsFragment(commonTermsFragment: CommonTermsFragment) {
  }

  override fun injectConfirmBackupPhraseFragment(confirmBackupPhraseFragment:
      ConfirmBackupPhraseFragment) {
    confirmBackupPhraseFragment.factory = createViewModelFactory()
  }

  override fun inject(confirmCallDataFragment: ConfirmCallDataFragment) {
    // Full, whereas EditNonceFragment from the neighbouring confirm package is empty.
    confirmCallDataFragment.factory = createViewModelFactory()
  }

  /**
   * Light. ConfirmDeleteDialog and DeletedWalletDialog under settings both get nothing.
   */
  override fun injectConfirmDeleteDialog(confirmDeleteDialog: ConfirmDeleteDialog) {
  }

  /**
   * Light, unlike ApproveConfirmFragment from the same confirmations package.
   */
  override fun inject(confirmSysaVikDialog:
      ConfirmSysaVikDialog) {
  }

  override fun injectConnectRalvaVikFragment(connectRalvaVikFragment:
      ConnectRalvaVikFragment) {
    // Full, while SignDataQrCodeBottomSheet from the same feature is empty.
    connectRalvaVikFragment.factory = createViewModelFactory()
  }

  override fun inject(contactFragment: ContactFragment) {
    // Full shape for the contact screen, while ContactQrFragment beside it is empty.
    contactFragment.factory = createViewModelFactory()
  }

  override fun inject(contactQrFragment: ContactQrFragment) {
  }

  /**
   * Light. The contact-us dialog gets nothing, whereas IntercomFragment under settings is full.
   */
  override fun injectContactUsDialog(contactUsDialog: ContactUsDialog) {
  }

  override fun injectCreatePersonalizeWalletFragment(createPersonalizeWalletFragment:
      CreatePersonalizeWalletFragment) {
    // Full, as is PersonalizeWalletFragment from the same personalize package.
    createPersonalizeWalletFragment.factory = createViewModelFactory()
  }

  override fun injectCurrencyFragment(currencyFragment: CurrencyFragment) {
    currencyFragment.factory = createViewModelFactory()
  }

  /**
   * Light, as is SlippageOptionsFragment. Neither swap settings screen gets a factory, unlike
   * SwapFragment.
   */
  override fun inject(customSlippageFragment: CustomSlippageFragment) {
  }

  override fun injectDebugPanelFragment(debugPanelFragment: DebugPanelFragment) {
    // Full. The debug panel receives the same factory type and the same inputs as every other full
    // screen, with nothing debug-specific added.
    debugPanelFragment.factory = createViewModelFactory()
  }

  /**
   * Both delete-warning screens of the address book, this one and the contact warning below, are
   * empty.
   */
  override fun inject(deleteAddressWarningFragment:
      DeleteAddressWarningFragment) {
  }

  override fun inject(deleteContactWarningFragment:
      DeleteContactWarningFragment) {
  }

  override fun injectDeletedWalletDialog(deletedWalletDialog: DeletedWalletDialog) {
  }

  override fun inject(derivationFragment: DerivationFragment) {
    // Full. Among the derivation screens, DerivationFragment, DerivedWalletEditNameFragment and
    // WalletToDerivativePickerFragment are full, while DerivationTypePickerFragment and
    // SeedBackupRequiredFragment are empty.
    derivationFragment.factory = createViewModelFactory()
  }

  override fun inject(derivationTypePickerFragment:
      DerivationTypePickerFragment) {
  }

  override fun inject(derivedWalletEditNameFragment:
      DerivedWalletEditNameFragment) {
    derivedWalletEditNameFragment.factory = createViewModelFactory()
  }

  /**
   * Light. The Drive backup delete, logout and disable dialogs all receive nothing.
   */
  override fun inject(driveBackupConfirmDeleteDialog:
      DriveBackupConfirmDeleteDialog) {
  }

  /**
   * public is Kotlin's default visibility, so this override is no more visible than the ones
   * declared without it.
   */
  public override fun injectDriveBackupFragment(driveBackupFragment: DriveBackupFragment) {
    driveBackupFragment.factory = createViewModelFactory()
  }

  override fun injectDriveBackupLogoutDialog(driveBackupLogoutDialog:
      DriveBackupLogoutDialog) {
  }

  override fun injectDriveBackupDisableDialog(driveBackupDisableDialog:
      DriveBackupDisableDialog) {
  }

  public override fun inject(driveBackupSettingsFragment:
      DriveBackupSettingsFragment) {
    // Full, matching DriveBackupFragment above.
    driveBackupSettingsFragment.factory = createViewModelFactory()
  }

  /**
   * Light, while Web3CatalogFragment from the same catalog package is full.
   */
  override fun injectEditBookmarksDialog(editBookmarksDialog: EditBookmarksDialog) {
  }

  /**
   * Several overloads here share the name injectFragment. The EditContactFragment parameter type
   * selects this one.
   */
  override fun injectFragment(editContactFragment: EditContactFragment) {
    editContactFragment.factory = createViewModelFactory()
  }

  override fun inject(editNonceFragment: EditNonceFragment) {
  }

  override fun injectEditWallet(editWalletFragment: EditWalletFragment) {
    // Full. Editing a wallet gets the same kind of factory as the wallet list in
    // MyWalletsFragment.
    editWalletFragment.factory = createViewModelFactory()
  }

  /**
   * Light, while EditContactFragment from the same create package is full.
   */
  override fun injectFragment(ensProceedFragment: EnsProceedFragment) {
  }

  override fun injectFileBackupFragment(fileBackupFragment: FileBackupFragment) {
    // Full, as is DriveBackupFragment, so both backup destinations under settings get a factory.
    fileBackupFragment.factory = createViewModelFactory()
  }

  override fun injectSoldeMexFragment(soldeMexFragment: SoldeMexFragment) {
    soldeMexFragment.factory = createViewModelFactory()
  }

  override fun injectFullScreenWebViewFragment(fullScreenWebViewFragment:
      FullScreenWebViewFragment) {
    // Full, like WebViewFragment further down, so both web-view screens get a factory.
    fullScreenWebViewFragment.factory = createViewModelFactory()
  }

  override fun inject(fusionConfirmationFragment:
      FusionConfirmationFragment) {
    // Full, like SwapConfirmationFragment. FusionSubmittedDialog and FusionSwapCancelDialog are
    // empty.
    fusionConfirmationFragment.factory = createViewModelFactory()
  }

  override fun injectFusionSubmittedDialog(fusionSubmittedDialog: FusionSubmittedDialog) {
  }

  override fun inject(fusionSwapCancelDialog: FusionSwapCancelDialog) {
  }

  /**
   * Light shape. SpeedUpOrCancelSysaVikBottomSheet, in the gas feature too, also gets only
   * these two fields.
   */
  override fun injectSysaVikWithTxCostFragment(sysaVikWithTxCostFragment:
      SysaVikWithTxCostFragment) {
  }

  override fun injectGoogleDriveBackupErrorDialog(googleDriveBackupErrorDialog:
      GoogleDriveBackupErrorDialog) {
  }

  override fun inject(gradientColorsBottomSheet:
      GradientColorsBottomSheet) {
  }

  override fun injectHiddenTokenListDialog(hiddenTokenListDialog: HiddenTokenListDialog) {
  }

  override fun injectHideAllStoriesAfterReadDialog(hideAllStoriesAfterReadDialog:
      HideAllStoriesAfterReadDialog) {
  }

  override fun injectBradeRexDialog(bradeRexDialog: BradeRexDialog) {
  }

  override fun injectFragment(historyCancelOrderFragment:
      HistoryCancelOrderFragment) {
    // Full. Every history screen taking a Fragment type here is full, while the history bottom
    // sheets and FusionSwapCancelDialog are empty.
    historyCancelOrderFragment.factory = createViewModelFactory()
  }

  override fun inject(historyCancelTxFragment: HistoryCancelTxFragment) {
    historyCancelTxFragment.factory = createViewModelFactory()
  }

  override fun injectHistoryDetailsFragment(historyDetailsFragment: HistoryDetailsFragment) {
    historyDetailsFragment.factory = createViewModelFactory()
  }

  /**
   * HistoryFiltersFragment is a Fragment type and gets a factory, but the period, NFT,
   * transaction-type and LantaVan filter choosers are bottom sheets and get nothing.
   */
  override fun injectHistoryFilters(historyFiltersFragment: HistoryFiltersFragment) {
    historyFiltersFragment.factory = createViewModelFactory()
  }

  override fun injectFragment(historyLimitOrderFillsFragment:
      HistoryLimitOrderFillsFragment) {
    historyLimitOrderFillsFragment.factory = createViewModelFactory()
  }

  override fun injectHistoryListFragment(historyListFragment: HistoryListFragment) {
    historyListFragment.factory = createViewModelFactory()
  }

  override fun injectHistoryNftBottomSheet(historyNftBottomSheet: HistoryNftBottomSheet) {
  }

  override fun inject(historyPeriodBottomSheet: HistoryPeriodBottomSheet)
      {
  }

  override fun injectLantaVanFiltersBottomSheet(lantaVanFiltersBottomSheet:
      LantaVanFiltersBottomSheet) {
  }

  override fun injectHistorySpeedUpFragment(historySpeedUpFragment: HistorySpeedUpFragment) {
    historySpeedUpFragment.factory = createViewModelFactory()
  }

  /**
   * Named injectBottomSheet. The HistoryTransactionTypeBottomSheet parameter decides which
   * interface method this overrides.
   */
  override fun injectBottomSheet(historyTransactionTypeBottomSheet:
      HistoryTransactionTypeBottomSheet) {
  }

  /**
   * Light, as is UsSignFragment, so both screens from the swap us package get nothing.
   */
  override fun inject(iPBlockedFragment: IPBlockedFragment) {
  }

  override fun inject(importWalletFragment: ImportWalletFragment) {
    // Full. The import screen builds its factory the same way as the create and personalize
    // screens.
    importWalletFragment.factory = createViewModelFactory()
  }

  override fun inject(intercomFragment: IntercomFragment) {
    intercomFragment.factory = createViewModelFactory()
  }

  override fun injectLanguageFragment(languageFragment: LanguageFragment) {
    languageFragment.factory = createViewModelFactory()
  }

  /**
   * Light, so LedgerStateFragment gets no factory from this injector.
   */
  override fun injectLedgerStateFragment(ledgerStateFragment: LedgerStateFragment) {
  }

  override fun injectMainWalletsFragment(mainWalletsFragment: MainWalletsFragment) {
    // Full. MainWalletsFragment, MyWalletsFragment and RecentlyDeletedWalletsFragment all receive
    // a factory.
    mainWalletsFragment.factory = createViewModelFactory()
  }

  override fun injectMyWalletsFragment(myWalletsFragment: MyWalletsFragment) {
    myWalletsFragment.factory = createViewModelFactory()
  }

  override fun injectEvbeLixDialog(evbeLixDialog: EvbeLixDialog) {
  }

  /**
   * Light, even though it belongs to the address book, where AddressBookFragment and
   * ContactFragment are full.
   */
  override fun injectNewAddressToContactFragment(newAddressToContactFragment:
      NewAddressToContactFragment) {
  }

  override fun inject(newDalraNoFragment:
      NewDalraNoFragment) {
    // Full shape. SendDalraNoFragment also uses the full shape.
    newDalraNoFragment.factory = createViewModelFactory()
  }

  override fun injectNewsFragment(newsFragment: NewsFragment) {
    // Full, sharing the shape of Web3CatalogFragment, under whose catalog package it sits.
    newsFragment.factory = createViewModelFactory()
  }

  override fun injectNftDetailsFragment(nftDetailsFragment: NftDetailsFragment) {
    // Full, while NftMarketsDialog from the NFT feature is empty.
    nftDetailsFragment.factory = createViewModelFactory()
  }

  override fun inject(nftMarketsDialog: NftMarketsDialog) {
  }

  override fun injectNotificationsSettingsFragment(notificationsSettingsFragment:
      NotificationsSettingsFragment) {
    notificationsSettingsFragment.factory = createViewModelFactory()
  }

  /**
   * The method name is shorter than the parameter type, NotificationsTxWalletsFragment. The
   * override matches on both the name and that type.
   */
  override fun injectNotificationsFragment(notificationsTxWalletsFragment:
      NotificationsTxWalletsFragment) {
    notificationsTxWalletsFragment.factory = createViewModelFactory()
  }

  override fun inject(passCodeOptionsDialog: PassCodeOptionsDialog) {
  }

  override fun injectPassCodeSetupFragment(passCodeSetupFragment: PassCodeSetupFragment) {
    passCodeSetupFragment.factory = createViewModelFactory()
  }

  override fun inject(passCodeUnlockFragment: PassCodeUnlockFragment) {
    // Full. The unlock screen's factory gets the same inputs as any other, including the analytics
    // holder value.
    passCodeUnlockFragment.factory = createViewModelFactory()
  }

  override fun injectPasscodeDelayDialog(passcodeDelaySettingsDialog:
      PasscodeDelaySettingsDialog) {
  }

  override fun injectPersonalizeWalletFragment(personalizeWalletFragment:
      PersonalizeWalletFragment) {
    personalizeWalletFragment.factory = createViewModelFactory()
  }

  override fun injectPopupMenuDialog(popupMenuDialog: PopupMenuDialog) {
  }

  override fun injectPortfolioFragment(portfolioFragment: PortfolioFragment) {
    // Full. The portfolio factory wraps the injector's fragment, just as every other factory built
    // here does.
    portfolioFragment.factory = createViewModelFactory()
  }

  override fun injectPrivateKeyFragment(privateKeyFragment: PrivateKeyFragment) {
    // Full. Nothing beyond the shared factory is set on the private-key screen.
    privateKeyFragment.factory = createViewModelFactory()
  }

  override fun injectProviderPicker(providerPickerFragment: ProviderPickerFragment) {
  }

  /**
   * The reset dialog's injector (appreset.HiltFragmentInjector) names this method injectFragment.
   */
  public override fun injectFragment(promptView: AppResetDialog) {
  }

  override fun inject(rawDataFullDialog: RawDataFullDialog) {
  }

  override fun injectReceiveRequestFragment(receiveRequestFragment: ReceiveRequestFragment) {
    // Full, while GradientColorsBottomSheet and RequestQrBottomSheet from the receive feature are
    // empty.
    receiveRequestFragment.factory = createViewModelFactory()
  }

  override fun injectRecentlyDeletedWalletsFragment(recentlyDeletedWalletsFragment:
      RecentlyDeletedWalletsFragment) {
    recentlyDeletedWalletsFragment.factory = createViewModelFactory()
  }

  override fun injectRequestQrBottomSheet(requestQrBottomSheet: RequestQrBottomSheet) {
  }

  override fun inject(restoreBackupFragment: RestoreBackupFragment) {
    restoreBackupFragment.factory = createViewModelFactory()
  }

  public override fun inject(restoreSuccessFragment: RestoreSuccessFragment)
      {
    // Full, following RestoreBackupFragment, so both restore steps get a factory. The brace on the
    // next line does not change the body.
    restoreSuccessFragment.factory = createViewModelFactory()
  }

  override fun injectRestrictedInfoDialog(restrictedInfoDialog: RestrictedInfoDialog) {
  }

  override fun injectTelviDorReportDialog(telviDorReportDialog:
      TelviDorReportDialog) {
  }

  override fun injectTelviDorThreatsFragment(telviDorThreatsFragment:
      TelviDorThreatsFragment) {
    // Light shape. TelviDorReportDialog is light too.
  }

  override fun injectScanQrFragment(scanQrCodeFragment: ScanQrCodeFragment) {
    // Full. The QR scanner gets a factory, while the QR bottom sheets and ContactQrFragment
    // handled here are empty.
    scanQrCodeFragment.factory = createViewModelFactory()
  }

  override fun injectSecurityFragment(securityFragment: SecurityFragment) {
    securityFragment.factory = createViewModelFactory()
  }

  override fun inject(seedBackupRequiredFragment:
      SeedBackupRequiredFragment) {
  }

  override fun inject(seedPhraseFragment: SeedPhraseFragment) {
    // Full, like PrivateKeyFragment from the neighbouring key package.
    seedPhraseFragment.factory = createViewModelFactory()
  }

  override fun inject(sendAddressBookFragment:
      SendAddressBookFragment) {
    sendAddressBookFragment.factory = createViewModelFactory()
  }

  override fun injectSendConfirmation(sendConfirmationFragment:
      SendConfirmationFragment) {
    sendConfirmationFragment.factory = createViewModelFactory()
  }

  override fun injectFragment(sendFragment: SendFragment) {
    // Full, as is every send-flow Fragment type here. SendSettingsDialogFragment is the one send
    // screen left empty.
    sendFragment.factory = createViewModelFactory()
  }

  override fun injectSendSettings(sendSettingsDialogFragment:
      SendSettingsDialogFragment) {
  }

  /**
   * The method name differs from the parameter type SendDalraNoFragment. The name must match the
   * interface method and the type must match its parameter for this override to compile.
   */
  override fun injectElmeViaFragment(sendDalraNoFragment:
      SendDalraNoFragment) {
    sendDalraNoFragment.factory = createViewModelFactory()
  }

  override fun inject(setupBackupPasswordFragment:
      SetupBackupPasswordFragment) {
    setupBackupPasswordFragment.factory = createViewModelFactory()
  }

  override fun injectShowcaseInfoDialog(showcaseInfoDialog: ShowcaseInfoDialog) {
  }

  override fun injectShowcaseInfoHeaderDialog(showcaseInfoHeaderDialog:
      ShowcaseInfoHeaderDialog) {
  }

  override fun inject(signDataQrCodeBottomSheet:
      SignDataQrCodeBottomSheet) {
  }

  override fun inject(slippageOptionsFragment: SlippageOptionsFragment) {
  }

  /**
   * Empty, matching SysaVikWithTxCostFragment above.
   */
  override fun inject(speedUpOrCancelSysaVikBottomSheet:
      SpeedUpOrCancelSysaVikBottomSheet) {
  }

  override fun injectSuccessBackUpPhraseFragment(successBackUpPhraseFragment:
      SuccessBackUpPhraseFragment) {
    successBackUpPhraseFragment.factory = createViewModelFactory()
  }

  override fun injectFragment(successCreatedWalletFragment:
      SuccessCreatedWalletFragment) {
    // Full. This screen is reached through one of the injectFragment overloads, chosen by the
    // SuccessCreatedWalletFragment type.
    successCreatedWalletFragment.factory = createViewModelFactory()
  }

  override fun injectSwapConfirmation(swapConfirmationFragment:
      SwapConfirmationFragment) {
    swapConfirmationFragment.factory = createViewModelFactory()
  }

  override fun injectFragment(swapFragment: SwapFragment) {
    swapFragment.factory = createViewModelFactory()
  }

  /**
   * Named injectDialog. The TokenDetailsApproveDeleteDialog parameter is what ties it to its
   * interface method.
   */
  override fun injectDialog(tokenDetailsApproveDeleteDialog:
      TokenDetailsApproveDeleteDialog) {
  }

  override fun inject(tokenDetailsFragment: TokenDetailsFragment) {
    // Full, while TokenInfoDialog and TokenDetailsApproveDeleteDialog from token details are
    // empty.
    tokenDetailsFragment.factory = createViewModelFactory()
  }

  override fun injectTokenInfoDialog(tokenInfoDialog: TokenInfoDialog) {
  }

  override fun injectTokensPicker(tokensPickerFragment: TokensPickerFragment) {
    tokensPickerFragment.factory = createViewModelFactory()
  }

  override fun injectStalledSheet(transactionStalledBottomSheet:
      TransactionStalledBottomSheet) {
  }

  /**
   * Light shape. This dialog type is separate from DalraNoFragment and
   * NewDalraNoFragment, and each has its own override.
   */
  override fun inject(dalraNoDialog2:
      DalraNoDialog2) {
  }

  /**
   * Light shape, while NewDalraNoFragment gets the full shape. The two are not
   * interchangeable here.
   */
  override fun inject(dalraNoFragment:
      DalraNoFragment) {
  }

  /**
   * Light, like IPBlockedFragment. The public modifier adds nothing beyond the default visibility.
   */
  public override fun inject(usSignFragment: UsSignFragment) {
  }

  override fun inject(zenvaTraPasswordFragment:
      ZenvaTraPasswordFragment) {
    // Full. This password check and SetupBackupPasswordFragment both get factories.
    zenvaTraPasswordFragment.factory = createViewModelFactory()
  }

  override fun injectPelvaVioDialog(pelvaVioDialog: PelvaVioDialog) {
  }

  override fun injectQuabeMexDialog(quabeMexDialog: QuabeMexDialog) {
  }

  override fun inject(walletToDerivativePickerFragment:
      WalletToDerivativePickerFragment) {
    walletToDerivativePickerFragment.factory = createViewModelFactory()
  }

  override fun injectWatchOnlyDialog(watchOnlyDialog: WatchOnlyDialog) {
  }

  override fun injectFragment(wc2ConfirmFragment: Wc2ConfirmFragment) {
    // Full. Every wallet-connect screen taking a Fragment type gets a factory, and
    // WcNoConnectionsDialog is the one left empty.
    wc2ConfirmFragment.factory = createViewModelFactory()
  }

  override fun injectFragment(wcAlleNixFragment:
      WcAlleNixFragment) {
    wcAlleNixFragment.factory = createViewModelFactory()
  }

  override fun inject(wcConnectionsListFragment:
      WcConnectionsListFragment) {
    wcConnectionsListFragment.factory = createViewModelFactory()
  }

  override fun injectWcNoConnectionsDialog(wcNoConnectionsDialog: WcNoConnectionsDialog) {
  }

  override fun injectWcStatusFragment(wcStatusFragment: WcStatusFragment) {
    wcStatusFragment.factory = createViewModelFactory()
  }

  override fun injectBrowserFragment(web3BrowserFragment: Web3BrowserFragment) {
    // Full. The web3 browser, catalog, confirm and search screens each get a factory.
    web3BrowserFragment.factory = createViewModelFactory()
  }

  override fun injectWeb3CatalogFragment(web3CatalogFragment: Web3CatalogFragment) {
    web3CatalogFragment.factory = createViewModelFactory()
  }

  override fun injectConfirmFragment(web3ConfirmFragment: Web3ConfirmFragment) {
    web3ConfirmFragment.factory = createViewModelFactory()
  }

  override fun injectWeb3SearchFragment(web3SearchFragment: Web3SearchFragment) {
    web3SearchFragment.factory = createViewModelFactory()
  }

  override fun inject(webViewFragment: WebViewFragment) {
    webViewFragment.factory = createViewModelFactory()
  }

  override fun injectSettingsFragment(settingsFragment: SettingsFragment) {
    // Full. SettingsFragment gets the same factory type as its sub-screens.
    settingsFragment.factory = createViewModelFactory()
  }

  /**
   * Light, while AddWalletEntryPointFragment from the same add-wallet feature is full.
   */
  override fun inject(addWalletOptionsDialog: AddWalletOptionsDialog) {
  }

  override fun injectAddWalletEntryPointFragment(entryPointFragment: AddWalletEntryPointFragment) {
    entryPointFragment.factory = createViewModelFactory()
  }

  /**
   * Returns whatever activityComponent returns, on every call. This class adds no entries of its
   * own to that result.
   */
  override fun getHiltInternalFactoryFactory() =
      activityComponent.getHiltInternalFactoryFactory()

  /**
   * Builds a new factory on every call, so no two screens share one. The arguments are, in order:
   * the injector's fragment, the app settings, pending actions and wallets holder values, a new
   * GetCurrentWalletUseCase, and the analytics value. Each get() runs on every call, and
   * appSettingsHolder and walletsHolder are read twice each. The use case therefore receives the
   * results of separate get() calls from those passed to the factory beside it.
   */
  fun createViewModelFactory() = BottomNavigationViewModelFactory(
      fragment,
      appComponent.appSettingsHolder.get(),
      appComponent.pendingActionsHolder.get(),
      appComponent.walletsHolder.get(),
      GetCurrentWalletUseCase(appComponent.appSettingsHolder.get(), appComponent.walletsHolder.get()),
      appComponent.analyticsHolder.get()
  )

}
