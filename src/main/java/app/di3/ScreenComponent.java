package app.di3;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.analytics2.AnalyticsViewModel;
import app.analytics2.MainActivityViewModel;
import app.analytics2.PollingViewModel;
import app.addwallet.ui.AddWalletEntryViewModel;

import io.lanrerex.android.presentation.ui.MainActivityPasscodeViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import java.util.Collections;
import java.util.Map;

/**
 * View-model scope, built by ScreenFactory for one view model at a time. Its map gives a provider
 * per view model class name; each get() builds a new view model from the app component's holders.
 */
public final class ScreenComponent extends
    app.di3.FragmentComponentBase implements ViewModelComponent {
  public final AppComponent appComponent;

  public final SingletonComponent singletonComponent;

  public final SavedStateHandle savedStateHandle;

  public final ScreenComponent self;

  public final javax.inject.Provider<ViewModel> mainActivityPasscodeViewModelProvider;

  public final javax.inject.Provider<ViewModel> mainActivityViewModelProvider;

  public final javax.inject.Provider<ViewModel> analyticsViewModelProvider;

  public final javax.inject.Provider<ViewModel> pollingViewModelProvider;

  public final javax.inject.Provider<ViewModel> addWalletEntryViewModelProvider;

  public ScreenComponent(AppComponent appComponent, SingletonComponent singletonComponent,
      SavedStateHandle savedStateHandle) {
    this.self = this;
    this.appComponent = appComponent;
    this.singletonComponent = singletonComponent;
    this.savedStateHandle = savedStateHandle;
    this.mainActivityPasscodeViewModelProvider = new SwitchingProvider<>(self, 0);
    this.mainActivityViewModelProvider = new SwitchingProvider<>(self, 1);
    this.analyticsViewModelProvider = new SwitchingProvider<>(self, 2);
    this.pollingViewModelProvider = new SwitchingProvider<>(self, 3);
    this.addWalletEntryViewModelProvider = new SwitchingProvider<>(self, 4);
  }

  /**
   * Keys are class names, as in ActivityComponent's key list; a class listed there but missing
   * here cannot be created.
   */
  @Override
  public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
    return LazyClassKeyMap.of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(5)
        .put("app.addwallet.ui.AddWalletEntryViewModel", addWalletEntryViewModelProvider)
        .put("app.analytics2.AnalyticsViewModel", analyticsViewModelProvider)
        .put("io.lanrerex.android.presentation.ui.MainActivityPasscodeViewModel", mainActivityPasscodeViewModelProvider)
        .put("app.analytics2.MainActivityViewModel", mainActivityViewModelProvider)
        .put("app.analytics2.PollingViewModel", pollingViewModelProvider)
        // Onboarding and wallets: view models
        .put("io.lanrerex.android.presentation.ui.settings.key.PrivateKeyViewModel", new SwitchingProvider<>(self, 120))
        .put("app.quabemex.QuabeMexViewModel", new SwitchingProvider<>(self, 121))
        .put("app.wallet.ui.EditWalletViewModel", new SwitchingProvider<>(self, 119))
        .put("app.derivation.WalletToDerivativePickerViewModel", new SwitchingProvider<>(self, 115))
        .put("app.derivation.AnalyticsViewModel", new SwitchingProvider<>(self, 116))
        .put("app.derivation.DerivationViewModel", new SwitchingProvider<>(self, 117))
        .put("app.derivation.DerivedWalletEditNameViewModel", new SwitchingProvider<>(self, 118))
        .put("app.backup.inject.WalletDetailViewModel", new SwitchingProvider<>(self, 114))
        .put("app.wallets.inject.MyWalletsViewModel", new SwitchingProvider<>(self, 112))
        .put("app.wallets.inject.RecentlyDeletedWalletsViewModel", new SwitchingProvider<>(self, 113))
        .put("deletedwallet.DeletedWalletViewModel", new SwitchingProvider<>(self, 111))
        .put("app.settings.confirmdelete.ConfirmDeleteViewModel", new SwitchingProvider<>(self, 110))
        .put("app.wallet.backup.ConfirmBackupPhraseViewModel", new SwitchingProvider<>(self, 107))
        .put("app.wallet.backup.SecurityViewModel", new SwitchingProvider<>(self, 108))
        .put("newwallet.SuccessCreatedWalletViewModel", new SwitchingProvider<>(self, 105))
        .put("app.wallet.backup.BackupMnemonicNewWalletViewModel", new SwitchingProvider<>(self, 106))
        .put("personalize.CreatePersonalizeWalletViewModel", new SwitchingProvider<>(self, 103))
        .put("personalize.PersonalizeWalletViewModel", new SwitchingProvider<>(self, 104))
        .put("app.addwallet.ImportWalletMenuViewModel", new SwitchingProvider<>(self, 100))
        .put("app.terms.TermsViewModel", new SwitchingProvider<>(self, 101))
        .put("app.bottomactions.BottomActionsViewModel", new SwitchingProvider<>(self, 102))
        .put("app.wallet.importation.ImportWalletViewModel", new SwitchingProvider<>(self, 122))
        .put("ui.watchonly.WatchOnlyDialogViewModel", new SwitchingProvider<>(self, 123))
        .put("app.analytics4.ScreenViewEventSender", new SwitchingProvider<>(self, 124))
        // Hardware wallets: view models
        .put("app.ledger.bluetooth.BluetoothCheckViewModel", new SwitchingProvider<>(self, 201))
        .put("app.ledger.bluetooth.LedgerStateViewModel", new SwitchingProvider<>(self, 202))
        .put("ralvavik.ConnectRalvaVikViewModel", new SwitchingProvider<>(self, 204))
        .put("app.ralvavik.qr.SignDataQrCodeViewModel", new SwitchingProvider<>(self, 205))
        // Home and assets: view models
        .put("app.hilt.stories.HideStoriesViewModel", new SwitchingProvider<>(self, 308))
        .put("app.wallets.main.MainWalletsViewModel", new SwitchingProvider<>(self, 300))
        .put("app.wallets.card.MainCardsViewModel", new SwitchingProvider<>(self, 301))
        .put("app.wallets.assets.MainAssetsViewModel", new SwitchingProvider<>(self, 302))
        .put("wallets.banner.MainBannerViewModel", new SwitchingProvider<>(self, 312))
        .put("app.stories.StoriesViewModel", new SwitchingProvider<>(self, 304))
        .put("app.analytics3.WalletToolbarViewModel", new SwitchingProvider<>(self, 305))
        .put("evbelix.EvbeLixViewModel", new SwitchingProvider<>(self, 306))
        .put("app.bottomactions2.BottomQuickActionsViewModel", new SwitchingProvider<>(self, 307))
        .put("app.assets.settings.AssetsViewSettingsViewModel", new SwitchingProvider<>(self, 309))
        .put("app.showcase.ShowcaseInfoViewModel", new SwitchingProvider<>(self, 310))
        .put("hiddentoken.HiddenTokenListViewModel", new SwitchingProvider<>(self, 311))
        .put("app.braderex.BradeRexViewModel", new SwitchingProvider<>(self, 313))
        // Token details, portfolio and NFTs: view models
        .put("tokendetails2.TokenDetailsViewModel", new SwitchingProvider<>(self, 400))
        .put("tokendetails2.TokenDetailsMenuViewModel", new SwitchingProvider<>(self, 401))
        .put("tokeninfo.TokenInfoViewModel", new SwitchingProvider<>(self, 402))
        .put("portfolio.ui.PortfolioViewModel", new SwitchingProvider<>(self, 403))
        .put("app.analytics3.PortfolioWalletToolbarViewModel", new SwitchingProvider<>(self, 404))
        .put("io.lanrerex.android.feature.nft.impl.presentation.details.NftDetailsViewModel", new SwitchingProvider<>(self, 405))
        // Send, receive and QR: view models
        .put("io.lanrerex.android.feature.picker.tokens.TokensPickerViewModel", new SwitchingProvider<>(self, 513))
        .put("app.analytics3.NoWalletFlowNetworkToolbarViewModel", new SwitchingProvider<>(self, 510))
        .put("app.analytics3.NoWalletMainNetworkToolbarViewModel", new SwitchingProvider<>(self, 511))
        .put("app.analytics3.NoWalletNoAllNetworkMainNetworkToolbarViewModel", new SwitchingProvider<>(self, 512))
        .put("app.qrscanner.ScanQrViewModel", new SwitchingProvider<>(self, 509))
        .put("app.elmevia.SendTransactionViewModel", new SwitchingProvider<>(self, 508))
        .put("confirm.SendConfirmationViewModel", new SwitchingProvider<>(self, 507))
        .put("io.lanrerex.android.presentation.ui.send.main.SendViewModel", new SwitchingProvider<>(self, 506))
        .put("receive.ReceiveRequestViewModel", new SwitchingProvider<>(self, 500))
        .put("receive.ShareViewModel", new SwitchingProvider<>(self, 501))
        .put("receive.RequestViewModel", new SwitchingProvider<>(self, 502))
        .put("app.receive.qr.RequestQrViewModel", new SwitchingProvider<>(self, 503))
        .put("app.analytics3.AllNetworksWalletToolbarViewModel", new SwitchingProvider<>(self, 504))
        .put("app.gradientcolors.GradientColorsViewModel", new SwitchingProvider<>(self, 505))
        .put("sendsettings.SendSettingsViewModel", new SwitchingProvider<>(self, 514))
        // Confirm, fees and scam protection: view models
        .put("app.gas.speedup.SpeedUpOrCancelSysaVikViewModel", new SwitchingProvider<>(self, 608))
        .put("app.ui.txsubmitted.NewDalraNoViewModel", new SwitchingProvider<>(self, 607))
        .put("sysavik.SysaVikViewModel", new SwitchingProvider<>(self, 606))
        .put("app.web3.browser.Web3ConfirmViewModel", new SwitchingProvider<>(self, 604))
        .put("app.ui.confirm.ConfirmCallDataViewModel", new SwitchingProvider<>(self, 605))
        .put("app.dialog2.RawDataFullViewModel", new SwitchingProvider<>(self, 603))
        .put("app.ui.txsubmitted.TransactionStatusViewModel", new SwitchingProvider<>(self, 602))
        .put("io.lanrerex.android.feature.scam_protection.impl.report.TelviDorReportViewModel", new SwitchingProvider<>(self, 601))
        .put("nonce.EditNonceViewModel", new SwitchingProvider<>(self, 600))
        // dApps and WalletConnect: view models
        .put("app.webview.hilt.WebViewViewModel", new SwitchingProvider<>(self, 715))
        .put("app.walletconnect.confirm.Wc2ConfirmViewModel", new SwitchingProvider<>(self, 714))
        .put("app.walletconnect.list.WcConnectionsListViewModel", new SwitchingProvider<>(self, 712))
        .put("app.walletconnect.status.WcStatusViewModel", new SwitchingProvider<>(self, 713))
        .put("app.web3search.Web3SearchViewModel", new SwitchingProvider<>(self, 711))
        .put("allenix.AlleNixViewModel", new SwitchingProvider<>(self, 710))
        .put("app.web3.browser.Web3BrowserViewModel", new SwitchingProvider<>(self, 703))
        .put("app.web3.bookmark.Web3CatalogViewModel", new SwitchingProvider<>(self, 700))
        .put("news.NewsViewModel", new SwitchingProvider<>(self, 701))
        .put("app.web3.bookmark.EditBookmarksDialogViewModel", new SwitchingProvider<>(self, 702))
        // Swap and buy: view models
        .put("io.lanrerex.android.presentation.ui.brileria.token.quote.BuyTokenViewModel", new SwitchingProvider<>(self, 803))
        .put("app.slippage.SlippageOptionsViewModel", new SwitchingProvider<>(self, 804))
        .put("app.slippage.CustomSlippageViewModel", new SwitchingProvider<>(self, 805))
        .put("app.swap2.PresetsQueryViewModel", new SwitchingProvider<>(self, 806))
        .put("io.lanrerex.android.presentation.ui.brileria.token.list.SolleTraViewModel", new SwitchingProvider<>(self, 802))
        .put("app.soldemex.SoldeMexViewModel", new SwitchingProvider<>(self, 801))
        .put("app.brileria.ui.DisclaimerViewModel", new SwitchingProvider<>(self, 800))
        .put("app.swap2.IxtaTorViewModel", new SwitchingProvider<>(self, 807))
        .put("app.swap2.SwapViewModel", new SwitchingProvider<>(self, 808))
        .put("app.swap.confirmation.SwapConfirmationViewModel", new SwitchingProvider<>(self, 809))
        .put("fusion.confirmation.FusionConfirmationViewModel", new SwitchingProvider<>(self, 810))
        .put("io.lanrerex.android.presentation.ui.confirmations.ApproveConfirmViewModel", new SwitchingProvider<>(self, 811))
        .put("app.ui.hilt.UsSignViewModel", new SwitchingProvider<>(self, 820))
        .put("tokenprice.SysaVikWithTxCostViewModel", new SwitchingProvider<>(self, 812))
        // History: view models
        .put("speedup.HistorySpeedUpViewModel", new SwitchingProvider<>(self, 903))
        .put("app.history.ui.HistoryCancelTxViewModel", new SwitchingProvider<>(self, 904))
        .put("app.history.period.HistoryPeriodViewModel", new SwitchingProvider<>(self, 905))
        .put("io.lanrerex.android.feature.history.impl.details.HistoryDetailsViewModel", new SwitchingProvider<>(self, 902))
        .put("app.history2.TransactionStalledViewModel", new SwitchingProvider<>(self, 901))
        .put("io.lanrerex.android.feature.history.impl.list.HistoryListViewModel", new SwitchingProvider<>(self, 900))
        .put("io.lanrerex.android.feature.history.impl.details.fills.HistoryLimitOrderFillsViewModel", new SwitchingProvider<>(self, 906))
        .put("app.history.cancel2.HistoryCancelOrderViewModel", new SwitchingProvider<>(self, 907))
        .put("app.filters.HistoryFiltersViewModel", new SwitchingProvider<>(self, 908))
        .put("history2.OrderViewModel", new SwitchingProvider<>(self, 909))
        .put("lantavan.LantaVanFiltersViewModel", new SwitchingProvider<>(self, 910))
        // Address book: view models
        .put("addressbook.book.AddressBookViewModel", new SwitchingProvider<>(self, 1000))
        .put("addressbook.book.ContactPopupViewModel", new SwitchingProvider<>(self, 1001))
        .put("addressbook.book.ContactViewModel", new SwitchingProvider<>(self, 1002))
        .put("addressbook.qr.ContactQrViewModel", new SwitchingProvider<>(self, 1004))
        .put("app.addressbook.delete.DeleteAddressWarningViewModel", new SwitchingProvider<>(self, 1006))
        .put("app.addressbook.inject.AddressContactPickerViewModel", new SwitchingProvider<>(self, 1007))
        .put("app.addressbook.inject.AvatarPickerViewModel", new SwitchingProvider<>(self, 1008))
        .put("app.addressbook.contact.NewAddressToContactViewModel", new SwitchingProvider<>(self, 1009))
        .put("addressbook.create.EditContactViewModel", new SwitchingProvider<>(self, 1010))
        .put("addressbook.send.SendAddressBookViewModel", new SwitchingProvider<>(self, 1011))
        // Settings, security, backup and notifications: view models
        .put("app.settings.drivebackup.DriveBackupViewModel", new SwitchingProvider<>(self, 1121))
        .put("app.driveBackup.hilt.DriveBackupSettingsViewModel", new SwitchingProvider<>(self, 1122))
        .put("app.backup4.DriveBackupLogoutViewModel", new SwitchingProvider<>(self, 1123))
        .put("confirmdelete.DriveBackupDeleteViewModel", new SwitchingProvider<>(self, 1124))
        .put("app.backup.googledrive.GoogleDriveBackupErrorViewModel", new SwitchingProvider<>(self, 1125))
        .put("app.ui.passcode.PasscodeOptionsViewModel", new SwitchingProvider<>(self, 1126))
        .put("io.lanrerex.android.presentation.ui.passcode.setup.PassCodeSetupViewModel", new SwitchingProvider<>(self, 1100))
        .put("ui.passcode.unlock.PassCodeUnlockViewModel", new SwitchingProvider<>(self, 1101))
        .put("io.lanrerex.android.presentation.ui.passcode.biometric.BiometricSetupViewModel", new SwitchingProvider<>(self, 1102))
        .put("app.settings7.SettingsViewModel", new SwitchingProvider<>(self, 1103))
        .put("app.passcode.SecurityViewModel", new SwitchingProvider<>(self, 1104))
        .put("app.about.AboutViewModel", new SwitchingProvider<>(self, 1105))
        .put("app.passcode.PasscodeDelaySettingsViewModel", new SwitchingProvider<>(self, 1106))
        .put("app.settings8.SettingsViewModel", new SwitchingProvider<>(self, 1107))
        .put("settings.currency.CurrencyViewModel", new SwitchingProvider<>(self, 1108))
        .put("app.language.LanguageViewModel", new SwitchingProvider<>(self, 1109))
        .put("advanced.AdvancedSettingsViewModel", new SwitchingProvider<>(self, 1110))
        .put("notifications.settings.NotificationsSettingsViewModel", new SwitchingProvider<>(self, 1111))
        .put("app.support.SupportViewModel", new SwitchingProvider<>(self, 1112))
        .put("app.backup.BackupViewModel", new SwitchingProvider<>(self, 1113))
        .put("app.backup2.FileBackupViewModel", new SwitchingProvider<>(self, 1114))
        .put("setupbackup.SetupBackupPasswordViewModel", new SwitchingProvider<>(self, 1115))
        .put("io.lanrerex.android.presentation.ui.settings.backup.password.verification.ZenvaTraPasswordViewModel", new SwitchingProvider<>(self, 1116))
        .put("restorebackup.RestoreBackupViewModel", new SwitchingProvider<>(self, 1117))
        .put("app.presentation.security.RestoreSuccessViewModel", new SwitchingProvider<>(self, 1118))
        .put("settings.intercom.IntercomViewModel", new SwitchingProvider<>(self, 1119))
        .put("app.notifications.txwallets.TxWalletsViewModel", new SwitchingProvider<>(self, 1120))
        .put("app.dialog.BuildInfoViewModel", new SwitchingProvider<>(self, 1127))
        .put("app.pelvavio.PelvaVioViewModel", new SwitchingProvider<>(self, 1128))
        .build());
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // No view model here takes assisted arguments.
    return Collections.emptyMap();
  }

  /**
   * Builds view model number id on every get(); view models are not scoped, the ViewModelStore
   * keeps them.
   */
  public static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
    public final ScreenComponent screenComponent;

    public final int id;

    public SwitchingProvider(ScreenComponent screenComponent, int id) {
      this.screenComponent = screenComponent;
      this.id = id;
    }

    /**
     * The swap's sender: signs, broadcasts and writes the history row. The pending row is decoded by
     * the decoder page's script (app/decoder, a web view with the asset transaction-ui-builder-loader.html,
     * which is not in the tree): TxSenderUseCaseImpl catches its failure after the broadcast and logs it.
     */
    private static app.transaction.TxSenderUseCaseImpl txSender(AppComponent a, app.transaction.NonceResolver nonceResolver) {
      io.lanrerex.android.domain.history.api.GetHistoryTxDecoderUseCase historyDecoder =
          new app.history.flow2.HistoryTxDecoderUseCaseImpl(a.jsonHolder.get(),
              new app.decoder.DecoderJsonUseCase(a.application(), a.jsonHolder.get(),
                  new io.lanrerex.android.data.tx_decoder.impl.DecoderJsBridgeInterfaceImpl(a.jsonHolder.get(),
                      a.web3Holder.get(), a.appSettingsHolder.get(), a.tokensHolder.get(), a.walletsHolder.get(), a.tokenQuery())));
      return new app.transaction.TxSenderUseCaseImpl(a.jsonHolder.get(),
          a.web3Holder.get(), a.tokensHolder.get(), a.historyHolder.get(),
          new app.gas3.FeeRepository(a.appSettingsHolder.get(), a.selectedGasHolder.get(),
              new app.transaction.UnsignedTransactionDataBuilder(nonceResolver),
              new app.transaction.EthereumTxSigner(), new app.gas3.EstimateGasLimitUseCaseImpl(a.web3Holder.get())),
          a.signerHolder.get(),
          new app.gas3.GasSettingsCustomUseCaseImpl(a.appSettingsHolder.get(), a.swapSettingsHolder.get(), a.gasPrefsHolder.get()),
          historyDecoder, new app.transaction.EthereumTxSigner());
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      AppComponent a = screenComponent.appComponent;
      switch (id) {
        case 0:
          return (T) new MainActivityPasscodeViewModel(a.walletsHolder.get(), a.timingsHolder.get(),
              a.cryptoHolder10.get());
        case 1:
          return (T) new MainActivityViewModel(a.navEventSinkHolder.get(), a.cryptoHolder10.get(),
              a.walletsHolder.get(), a.notificationHolder.get(), a.shakeDetectorHolder.get(),
              a.web3BookmarkHolder.get(), a.appearanceSettingsHolder.get(),
              a.driveBackupRestoreHolder.get(), a.peltedorHolder.get(), a.featureBlockedHolder.get(),
              a.navigationHelperHolder.get(), a.navigationFactoryHolder.get(),
              a.settingsBadgesHolder.get(), a.appBuildStorageHolder.get());
        case 2:
          return (T) new AnalyticsViewModel(a.analyticsHolder.get(), a.appSettingsHolder.get(),
              a.tokensHolder.get(), a.walletsHolder.get(), a.addressBookHolder.get(),
              a.nftHolder.get(), a.cryptoHolder10.get(), a.appearanceSettingsHolder.get(),
              a.notificationsSettingsHolder.get(), a.driveHolder.get(), a.web3BookmarkHolder.get(),
              a.cryptoHolder10.get(), a.featureTogglesHolder.get(), a.screenShotDetectorHolder.get());
        case 3:
          return (T) new PollingViewModel(a.appSettingsHolder.get(), a.notificationsSettingsHolder.get(),
              a.spenderHolder.get(), a.tokensPricesHolder.get(), a.tokenBalancesHolder.get(),
              a.walletsHolder.get(), a.tokensHolder.get(), a.popularTokensHolder.get(),
              a.pridaVoHolder.get(), a.pollingDataHolder.get(), a.notificationHolder.get(),
              a.tokenProvidersHolder.get(), a.transactionsStatusHolder.get(), a.configHolder.get(),
              a.appUpdateHolder.get(), a.walletsStateHolder.get(), a.portfolioHolder.get(),
              a.portfolioSettingsHolder.get(), a.newsHolder.get(), a.portfolioOverviewHolder.get(),
              a.walletCardsHolder.get());
        case 4:
          return (T) new AddWalletEntryViewModel(a.analyticsHolder.get(), a.application());
        // Onboarding and wallets: view model cases
        case 120:
          return (T) new io.lanrerex.android.presentation.ui.settings.key.PrivateKeyViewModel(a.application(),
              a.walletsHolder.get(), screenComponent.savedStateHandle);
        case 121:
          return (T) new app.quabemex.QuabeMexViewModel(a.application(), screenComponent.savedStateHandle,
              a.walletsStateHolder.get(), a.appSettingsHolder.get(), a.walletsHolder.get(), a.analyticsHolder.get());
        case 119:
          return (T) new app.wallet.ui.EditWalletViewModel(a.application(), screenComponent.savedStateHandle,
              new app.wallet.usecase.WalletSumBalanceUseCaseImpl(a.assetsSettingsHolder.get(), a.appSettingsHolder.get(),
                  a.databaseHolder.get().getAssetDao(), new tokens.flows.TokenAssetsUseCaseImpl(a.tokensHolder.get(),
                      new tokens.flows.TokenModelMapperImpl())),
              a.walletsHolder.get(), a.cryptoHolder10.get(), a.wc2RepositoryHolder.get(), a.analyticsHolder.get(),
              a.driveBackupRestoreHolder.get());
        case 115:
          return (T) new app.derivation.WalletToDerivativePickerViewModel(screenComponent.savedStateHandle,
              new app.wallet.usecase.HDWalletsFlowProvider(a.walletsHolder.get()), a.walletsHolder.get(), a.analyticsHolder.get());
        case 116:
          return (T) new app.derivation.AnalyticsViewModel(a.analyticsHolder.get());
        case 117:
          return (T) new app.derivation.DerivationViewModel(a.walletsHolder.get(),
              new app.wallet.usecase.AllNetworksBalanceCalculator(a.walletApi(app.balances2.BalancesApi.class),
                  a.spenderHolder.get(), a.tokenQuery()),
              a.appSettingsHolder.get(), new app.wallet.usecase.HDWalletAddressDeriver(a.walletsHolder.get(), a.ledgerHolder.get()),
              a.analyticsHolder.get(), a.application(), screenComponent.savedStateHandle);
        case 118:
          return (T) new app.derivation.DerivedWalletEditNameViewModel(a.walletsHolder.get(), a.driveBackupRestoreHolder.get(),
              a.walletCoversHolder.get(), a.analyticsHolder.get(), screenComponent.savedStateHandle);
        case 114:
          return (T) new app.backup.inject.WalletDetailViewModel(a.application(), a.timingsHolder.get(), a.analyticsHolder.get(),
              a.walletsHolder.get(),
              new app.wallet.usecase.WalletSumBalanceUseCaseImpl(a.assetsSettingsHolder.get(), a.appSettingsHolder.get(),
                  a.databaseHolder.get().getAssetDao(), new tokens.flows.TokenAssetsUseCaseImpl(a.tokensHolder.get(),
                      new tokens.flows.TokenModelMapperImpl())),
              screenComponent.savedStateHandle);
        case 112:
          return (T) new app.wallets.inject.MyWalletsViewModel(a.application(), a.walletsStateHolder.get(), a.walletsHolder.get(),
              a.driveBackupRestoreHolder.get(), a.analyticsHolder.get());
        case 113:
          return (T) new app.wallets.inject.RecentlyDeletedWalletsViewModel(screenComponent.savedStateHandle,
              a.walletsStateHolder.get(), a.walletsHolder.get());
        case 111:
          return (T) new deletedwallet.DeletedWalletViewModel(a.walletsHolder.get(), a.appSettingsHolder.get(),
              new app.wallet.usecase.DeleteWalletUseCaseImpl(a.walletsHolder.get(), a.nftHolder.get(),
                  a.assetsSettingsHolder.get(), a.fusionOrderHolder.get()),
              a.driveBackupRestoreHolder.get(),
              new app.wallet.usecase.WalletSumBalanceUseCaseImpl(a.assetsSettingsHolder.get(), a.appSettingsHolder.get(),
                  a.databaseHolder.get().getAssetDao(), new tokens.flows.TokenAssetsUseCaseImpl(a.tokensHolder.get(),
                      new tokens.flows.TokenModelMapperImpl())),
              screenComponent.savedStateHandle);
        case 110:
          return (T) new app.settings.confirmdelete.ConfirmDeleteViewModel(a.application(), a.walletsHolder.get(),
              new app.wallet.usecase.TempWalletDeleter(a.appSettingsHolder.get(), a.walletsHolder.get(),
                  a.wc2RepositoryHolder.get(), a.driveBackupRestoreHolder.get()),
              new app.wallet.usecase.WalletSumBalanceUseCaseImpl(a.assetsSettingsHolder.get(), a.appSettingsHolder.get(),
                  a.databaseHolder.get().getAssetDao(), new tokens.flows.TokenAssetsUseCaseImpl(a.tokensHolder.get(),
                      new tokens.flows.TokenModelMapperImpl())),
              screenComponent.savedStateHandle);
        case 107:
          return (T) new app.wallet.backup.ConfirmBackupPhraseViewModel(a.walletsHolder.get(), a.application(),
              a.analyticsHolder.get(), screenComponent.savedStateHandle, new mnemonic.MnemonicGenerator(),
              a.driveBackupRestoreHolder.get());
        case 108:
          return (T) new app.wallet.backup.SecurityViewModel(a.cryptoHolder10.get());
        case 105:
          return (T) new newwallet.SuccessCreatedWalletViewModel(a.walletsHolder.get(), screenComponent.savedStateHandle);
        case 106:
          return (T) new app.wallet.backup.BackupMnemonicNewWalletViewModel(a.walletsHolder.get(), a.analyticsHolder.get(),
              screenComponent.savedStateHandle);
        case 103: {
          SavedStateHandle args = screenComponent.savedStateHandle;
          // Reached from the accepted terms (actionSkip), which carry no arguments: a new wallet
          // made during onboarding.
          if (!args.contains("info")) {
            args.set("requestKey", "request_create_wallet");
            args.set("info", new io.lanrerex.android.presentation.ui.newWallet.personalize.PersonalizeWalletInfo(false,
                io.lanrerex.android.analytics.AnalyticsEvent.Screen.Onboarding, true, false, false, null, null, null, null,
                null, null));
          }
          return (T) new personalize.CreatePersonalizeWalletViewModel(a.application(), a.walletsHolder.get(),
              new app.domain.addwallet.FinishPersonalizeUseCaseImpl(a.appSettingsHolder.get(), a.walletsHolder.get()),
              a.analyticsHolder.get(), a.driveBackupRestoreHolder.get(), new mnemonic.MnemonicGenerator(),
              new app.wallets.TempWalletSaver(a.walletsHolder.get()), a.walletCoversHolder.get(), args);
        }
        case 104:
          return (T) new personalize.PersonalizeWalletViewModel(a.application(), a.walletsHolder.get(),
              new app.domain.addwallet.FinishPersonalizeUseCaseImpl(a.appSettingsHolder.get(), a.walletsHolder.get()),
              a.analyticsHolder.get(), a.driveBackupRestoreHolder.get(), new mnemonic.MnemonicGenerator(),
              new app.wallets.TempWalletSaver(a.walletsHolder.get()), a.walletCoversHolder.get(),
              screenComponent.savedStateHandle);
        case 100:
          return (T) new app.addwallet.ImportWalletMenuViewModel(screenComponent.savedStateHandle, a.application(),
              a.appSettingsHolder.get(), a.appBuildHolder.get(), a.analyticsHolder.get(), new navigation.AddWalletRouter());
        case 101:
          return (T) new app.terms.TermsViewModel(a.application(), screenComponent.savedStateHandle);
        case 102:
          return (T) new app.bottomactions.BottomActionsViewModel(screenComponent.savedStateHandle);
        case 122:
          return (T) new app.wallet.importation.ImportWalletViewModel(screenComponent.savedStateHandle, a.appSettingsHolder.get(),
              a.application(), new app.nav.NavigationFactory(), new app.domain.impl.CredentialTypeDetector(),
              new app.domain.impl.GetByEnsDomainOrAddressUseCaseImpl(new io.lanrerex.android.data.address.impl.DomainsRepositoryImpl(
                  app.di2.DomainsApiModule.provide(a.networkModule, a.domainsRetrofitHolder.get()))),
              new app.wallets.TempWalletSaver(a.walletsHolder.get()),
              new app.domain.impl.WalletCredentialsCheckerImpl(a.walletsHolder.get()),
              new app.domain.impl.RestrictedAddressUseCaseImpl(new io.lanrerex.android.data.address.impl.RestrictedAddressRepositoryImpl(
                  a.domainsRetrofitHolder.get().create(ens.api.BlacklistApi.class))),
              a.analyticsHolder.get());
        case 123:
          return (T) new ui.watchonly.WatchOnlyDialogViewModel(a.application(), screenComponent.savedStateHandle, a.analyticsHolder.get());
        case 124:
          return (T) new app.analytics4.ScreenViewEventSender(a.analyticsHolder.get());
        // Hardware wallets: view model cases
        case 204:
          return (T) new ralvavik.ConnectRalvaVikViewModel(new app.wallets.TempWalletSaver(a.walletsHolder.get()),
              a.appSettingsHolder.get(), a.ralvaVikStoreHolder.get(),
              new app.navigation2.QrImportNavigator(a.navEventSinkHolder.get(), a.ralvaVikStoreHolder.get()));
        case 205:
          return (T) new app.ralvavik.qr.SignDataQrCodeViewModel(screenComponent.savedStateHandle, a.walletsHolder.get(),
              new app.navigation2.SignatureScanNavigator(a.navEventSinkHolder.get()));
        case 201:
          return (T) new app.ledger.bluetooth.BluetoothCheckViewModel(screenComponent.savedStateHandle, a.ledgerHolder.get(),
              a.walletsHolder.get(), a.application(), a.analyticsHolder.get());
        case 202:
          return (T) new app.ledger.bluetooth.LedgerStateViewModel(screenComponent.savedStateHandle, a.ledgerStateHolder.get(),
              a.ledgerHolder.get());
        // Home and assets: view model cases
        case 308:
          return (T) new app.hilt.stories.HideStoriesViewModel(a.application(), a.peltedorHolder.get(), a.analyticsHolder.get());
        case 300:
          return (T) new app.wallets.main.MainWalletsViewModel(a.application(), a.analyticsHolder.get(),
              a.addressBookHolder.get(), a.appSettingsHolder.get(),
              new app.domain.addwallet.ShowSeedPhraseReminderUseCaseImpl(a.walletsHolder.get(),
                  new app.wallet.usecase.AllNetworksBalanceCalculator(a.walletApi(app.balances2.BalancesApi.class),
                      a.spenderHolder.get(), a.tokenQuery()), a.timingsHolder.get()),
              a.driveBackupRestoreHolder.get(), a.pendingActionsHolder.get(),
              new app.send.impl.PaymentQrUseCaseImpl(a.tokenQuery()), a.walletsHolder.get(),
              new app.wallet.usecase.DeleteWalletUseCaseImpl(a.walletsHolder.get(), a.nftHolder.get(),
                  a.assetsSettingsHolder.get(), a.fusionOrderHolder.get()),
              () -> (onramp.settings.LedgerState) a.featureTogglesHolder.get().getToggle(
                  onramp.settings.FeatureToggle.FeatureToggleKey.BAANX_CARD));
        case 301:
          return (T) new app.wallets.card.MainCardsViewModel(a.application(), a.appSettingsHolder.get(),
              a.wc2RepositoryHolder.get(), a.appearanceSettingsHolder.get(), a.portfolioSettingsHolder.get(),
              a.walletsHolder.get(), a.addressBookHolder.get(), new app.usecase.walletnotification.ChangeWalletNotificationUseCaseImpl(
                  a.walletsHolder.get(), a.notificationHolder.get(), a.analyticsHolder.get()),
              a.walletsStateHolder.get(), a.analyticsHolder.get());
        case 302: {
          app.assets.MainScreenTabsUseCaseImpl tabs = new app.assets.MainScreenTabsUseCaseImpl();
          return (T) new app.wallets.assets.MainAssetsViewModel(a.application(), a.appSettingsHolder.get(),
              a.assetsSettingsHolder.get(), a.walletsHolder.get(), a.tokenBalancesHolder.get(), a.nftHolder.get(),
              new app.wallet.usecase.StartWalletDataRefreshingUseCaseImpl(a.appSettingsHolder.get(),
                  a.tokensPricesHolder.get(), a.tokensHolder.get(), new app.wallet.usecase.TokenBalanceSynchronizer(
                      a.tokenBalancesHolder.get(), a.spenderHolder.get(), a.tokensHolder.get())),
              new app.tags.domain.TokenTagIndexProvider(a.appSettingsHolder.get(), a.tokensHolder.get()),
              a.driveBackupRestoreHolder.get(), new app.hiddentokens.HiddenTokensRepositoryImpl(a.tokensHolder.get(),
                  a.appSettingsHolder.get(), a.tokensPricesHolder.get(), a.assetsSettingsHolder.get()),
              new app.hiddentokens.TokenVisibilityUseCaseImpl(a.assetsSettingsHolder.get(), a.tokensHolder.get(),
                  a.driveBackupRestoreHolder.get()),
              a.analyticsHolder.get(), app.util4.FeatureFlags.INSTANCE, a.featureBlockedHolder.get(),
              a.portfolioSettingsHolder.get(), a.tokensHolder.get(),
              new app.assets.MainScreenAssetsTabsUseCaseImpl(a.application(), a.appSettingsHolder.get(),
                  a.assetsSettingsHolder.get(), a.featureBlockedHolder.get(), a.walletsHolder.get(),
                  new app.tokenlist.TokenSortOrders(),
                  new app.tags.domain.TokenTagIndexProvider(a.appSettingsHolder.get(), a.tokensHolder.get()), a.tokenQuery()),
              tabs,
              new app.assets.NftTabUseCaseImpl(a.application(), a.walletsHolder.get(),
                  new app.nft.domain.TransactionHistoryRepository(a.nftHolder.get(), a.appSettingsHolder.get(), a.historyHolder.get(),
                      a.assetsSettingsHolder.get(), new app.nft.domain.NftItemMapper(a.application()),
                      a.featureTogglesHolder.get().getToggle(onramp.settings.FeatureToggle.FeatureToggleKey.NFT_TOGGLE)),
                  a.nftHolder.get()),
              new pnl.portfolio.TokenPnlUseCaseImpl(a.application(), a.portfolioHolder.get(), a.walletsHolder.get(),
                  a.portfolioSettingsHolder.get()));
        }
        case 312:
          // The home's banner slot (the review request), its review flow on the library's FakeReviewManager.
          return (T) new wallets.banner.MainBannerViewModel(a.analyticsHolder.get(), a.preferencesHolder.get(),
              () -> (onramp.settings.AppReviewToggle) a.featureTogglesHolder.get().getToggle(
                  onramp.settings.FeatureToggle.FeatureToggleKey.IN_APP_REVIEW),
              new appreview.AppReviewUseCaseImpl(a.tokenHolder.get(),
                  () -> new com.google.android.play.core.review.testing.FakeReviewManager(a.application())),
              a.appSettingsHolder.get(), a.walletsHolder.get());
        case 309:
          return (T) new app.assets.settings.AssetsViewSettingsViewModel(a.application(), screenComponent.savedStateHandle,
              a.preferencesHolder.get(), null, a.appSettingsHolder.get(), a.assetsSettingsHolder.get(), a.analyticsHolder.get());
        case 313:
          // The hide-balance dialog, opened on a phone flip.
          return (T) new app.braderex.BradeRexViewModel(a.application(), a.appSettingsHolder.get(), a.appearanceSettingsHolder.get());
        case 310:
          return (T) new app.showcase.ShowcaseInfoViewModel(screenComponent.savedStateHandle, a.application(), a.appSettingsHolder.get());
        case 311:
          // The hidden tokens list of one network (all for none), from the home's hidden-tokens row.
          return (T) new hiddentoken.HiddenTokenListViewModel(a.application(), new app.di2.TokenNavigatorImpl(a.navEventSinkHolder.get()),
              a.appSettingsHolder.get(), a.swapSettingsHolder.get(), a.walletsHolder.get(), a.assetsSettingsHolder.get(),
              new app.hiddentokens.HiddenTokensUseCaseImpl(a.appSettingsHolder.get(), a.assetsSettingsHolder.get(),
                  new tokens.flows.GetWalletAssetsUseCaseImpl(new tokens.flows.TokenAssetsUseCaseImpl(a.tokensHolder.get(),
                      new tokens.flows.TokenModelMapperImpl()), a.appSettingsHolder.get()),
                  new app.hiddentokens.TokenImageResolverImpl(a.application(), a.tokenProvidersHolder.get()), a.tokensHolder.get()),
              new app.analytics.NetworkSelectionTracker(a.appSettingsHolder.get(), a.analyticsHolder.get()),
              new tokens.flows.DetailsHiddenStateUseCaseImpl(a.application(), a.assetsSettingsHolder.get(), a.tokenQuery()),
              new app.hiddentokens.TokenVisibilityUseCaseImpl(a.assetsSettingsHolder.get(), a.tokensHolder.get(),
                  a.driveBackupRestoreHolder.get()),
              new tokens.flows.IsStakingTokenUseCaseImpl(a.tokensHolder.get()), a.portfolioHolder.get(), a.analyticsHolder.get(),
              screenComponent.savedStateHandle);
        case 304:
          return (T) new app.stories.StoriesViewModel(a.application(), a.peltedorHolder.get(),
              a.featureBlockedHolder.get(), () -> null, screenComponent.savedStateHandle);
        case 305:
          return (T) new app.analytics3.WalletToolbarViewModel(a.application(), a.appSettingsHolder.get(),
              a.walletsHolder.get(), new app.navigation2.QuabeMexNavigator());
        case 306:
          return (T) new evbelix.EvbeLixViewModel(a.application(), screenComponent.savedStateHandle,
              a.appSettingsHolder.get(),
              new app.analytics.NetworkSelectionTracker(a.appSettingsHolder.get(), a.analyticsHolder.get()),
              new app.analytics.NetworkFilterTracker(a.appSettingsHolder.get(), a.analyticsHolder.get()),
              a.portfolioSettingsHolder.get(), new balancedata.BalanceRepositoryImpl(a.portfolioHolder.get()));
        case 307:
          return (T) new app.bottomactions2.BottomQuickActionsViewModel(screenComponent.savedStateHandle,
              a.preferencesHolder.get(), a.application(), a.appSettingsHolder.get(), a.walletsHolder.get(),
              new app.analytics.UkWarningMessageFactory(a.application(), a.configHolder.get()), a.analyticsHolder.get(),
              a.ledgerHolder.get(), (onramp.settings.LedgerState) a.featureTogglesHolder.get().getToggle(
                  onramp.settings.FeatureToggle.FeatureToggleKey.BAANX_CARD), a.featureBlockedHolder.get());
        // Token details, portfolio and NFTs: view model cases
        case 400: {
          tokendetails3.TokenDetailsApi api = app.di2.ApiCreator.create(a.networkModule, a.tokensRetrofitHolder.get(), "retrofit",
              tokendetails3.TokenDetailsApi.class, "create(...)");
          app.portfolio.impl.TokenPerformanceRepositoryImpl performance = new app.portfolio.impl.TokenPerformanceRepositoryImpl(
              a.databaseHolder.get().getPerformanceLocalSource(), a.walletApi(app.portfolio.api.PortfolioApi.class));
          return (T) new tokendetails2.TokenDetailsViewModel(a.application(), screenComponent.savedStateHandle,
              new app.tokendetails.usecase.TokenDetailsUseCaseImpl(api,
                  new chart.data.TokenDetailsRepositoryImpl(api, a.databaseHolder.get().getTokenDetailsLocalDataSource(),
                      a.appSettingsHolder.get(), app.di2.CustomTokenApiModule.provide(a.networkModule, a.tokensRetrofitHolder.get())),
                  a.tokenQuery()),
              new app.hiddentokens.TokenVisibilityUseCaseImpl(a.assetsSettingsHolder.get(), a.tokensHolder.get(),
                  a.driveBackupRestoreHolder.get()),
              a.appSettingsHolder.get(), a.assetsSettingsHolder.get(), a.appearanceSettingsHolder.get(),
              a.driveBackupRestoreHolder.get(),
              new tokendetails2.TokenDetailsItemsController(a.application(), a.appSettingsHolder.get(), a.tokenQuery()),
              a.analyticsHolder.get(), a.preferencesHolder.get(), performance);
        }
        case 401:
          // No buy token source yet: app.brileria.ui.GetBuyTokenDataUseCaseImpl is out of the build.
          return (T) new tokendetails2.TokenDetailsMenuViewModel(screenComponent.savedStateHandle, a.application(),
              a.featureBlockedHolder.get(), a.assetsSettingsHolder.get(), null, a.analyticsHolder.get(),
              new app.di2.Navigator(), new app.analytics.UkWarningMessageFactory(a.application(), a.configHolder.get()),
              a.appSettingsHolder.get(),
              new tokens.flows.DetailsHiddenStateUseCaseImpl(a.application(), a.assetsSettingsHolder.get(), a.tokenQuery()));
        case 402:
          return (T) new tokeninfo.TokenInfoViewModel(screenComponent.savedStateHandle, a.application(), a.analyticsHolder.get());
        case 403:
          return (T) new portfolio.ui.PortfolioViewModel(a.application(), a.portfolioSettingsHolder.get(), a.preferencesHolder.get(),
              a.portfolioOverviewHolder.get(), a.appSettingsHolder.get(), a.appearanceSettingsHolder.get(), a.tokensHolder.get(),
              screenComponent.savedStateHandle, a.analyticsHolder.get());
        case 404:
          return (T) new app.analytics3.PortfolioWalletToolbarViewModel(a.application(), a.appSettingsHolder.get(),
              a.walletsHolder.get(), new app.navigation2.QuabeMexNavigator());
        case 405:
          // An NFT's details, from the wallet's stored NFTs.
          return (T) new io.lanrerex.android.feature.nft.impl.presentation.details.NftDetailsViewModel(a.application(),
              a.appearanceSettingsHolder.get(), a.nftHolder.get(), screenComponent.savedStateHandle,
              new currentwallet.GetCurrentWalletUseCase(a.appSettingsHolder.get(), a.walletsHolder.get()),
              new blockchain.balance.NftRepository(a.nftHolder.get(), a.appSettingsHolder.get()),
              new app.nft.domain.NftTransferRepositories(a.appSettingsHolder.get(), a.nftHolder.get()),
              a.appSettingsHolder.get(), a.analyticsHolder.get(), new app.nav.NavigationFactory());
        // Send, receive and QR: view model cases
        case 513: {
          // The send, swap (and receive) and add-token pickers' delegates are in the build; the
          // history picker's delegate is not yet.
          javax.inject.Provider<alronix.PickerDelegate> notInBuild = () -> {
            throw new IllegalStateException("this token picker type is not in the build yet");
          };
          // The send picker's NFTs: the NFT repository behind the NFT toggle.
          javax.inject.Provider<onramp.settings.FeatureToggle> nftToggle = () ->
              a.featureTogglesHolder.get().getToggle(onramp.settings.FeatureToggle.FeatureToggleKey.NFT_TOGGLE);
          return (T) new io.lanrerex.android.feature.picker.tokens.TokensPickerViewModel(screenComponent.savedStateHandle,
              () -> new alronix.SendAlroNixDelegate(a.application(), a.appSettingsHolder.get(), a.portfolioSettingsHolder.get(),
                  new app.nft.domain.TransactionHistoryRepository(a.nftHolder.get(), a.appSettingsHolder.get(), a.historyHolder.get(),
                      a.assetsSettingsHolder.get(), new app.nft.domain.NftItemMapper(a.application()), nftToggle.get()),
                  nftToggle.get(), a.tokensHolder.get(), a.tokensPricesHolder.get(),
                  a.tokenBalancesHolder.get(), new tokens.flows.FavoriteAssetsFilter(a.assetsSettingsHolder.get()),
                  new pnl.portfolio.TokenPnlUseCaseImpl(a.application(), a.portfolioHolder.get(), a.walletsHolder.get(),
                      a.portfolioSettingsHolder.get()),
                  new app.tokenlist.TokenSortOrders(), a.featureBlockedHolder.get(),
                  alronix.SendPickerSources.INSTANCE, new tokens.flows.TokenModelMapperImpl(),
                  new app.tokenlist.TokenItemFactory(a.application(),
                      new app.hiddentokens.TokenImageResolverImpl(a.application(), a.tokenProvidersHolder.get()))),
              // The swap and receive pickers: the cached cells of the wallet's network, a search, a token's warning.
              () -> new alronix.SwapAlroNixViewModelDelegate(a.application(), a.appSettingsHolder.get(), a.assetsSettingsHolder.get(),
                  a.swapAlroNixCellsCacheHolder.get(),
                  new app.hiddentokens.TokenListLoader(a.tokensHolder.get(), a.appSettingsHolder.get(), a.tokenBalancesHolder.get(),
                      a.tokensPricesHolder.get(), a.spenderHolder.get(), new tokens.flows.TokenModelMapperImpl()),
                  new app.hiddentokens.WarningDialogFromTokenUseCaseImpl(a.application(),
                      new app.hiddentokens.TokenImageResolverImpl(a.application(), a.tokenProvidersHolder.get())),
                  new app.tokenlist.TokenItemFactory(a.application(),
                      new app.hiddentokens.TokenImageResolverImpl(a.application(), a.tokenProvidersHolder.get())),
                  new app.di2.ShowcaseNavigator(a.navEventSinkHolder.get())),
              // The add picker: a token found by its contract address, its warning before it is added.
              () -> new alronix.AddAlroNixDelegate(a.application(), a.analyticsHolder.get(), a.appSettingsHolder.get(),
                  new app.hiddentokens.TokenListLoader(a.tokensHolder.get(), a.appSettingsHolder.get(), a.tokenBalancesHolder.get(),
                      a.tokensPricesHolder.get(), a.spenderHolder.get(), new tokens.flows.TokenModelMapperImpl()),
                  new app.tokenlist.TokenItemFactory(a.application(),
                      new app.hiddentokens.TokenImageResolverImpl(a.application(), a.tokenProvidersHolder.get())),
                  new app.di2.ShowcaseNavigator(a.navEventSinkHolder.get()),
                  new app.hiddentokens.WarningDialogFromTokenUseCaseImpl(a.application(),
                      new app.hiddentokens.TokenImageResolverImpl(a.application(), a.tokenProvidersHolder.get()))),
              notInBuild, a.appSettingsHolder.get(), a.tokensHolder.get(), a.analyticsHolder.get());
        }
        case 510:
          return (T) new app.analytics3.NoWalletFlowNetworkToolbarViewModel(a.appSettingsHolder.get(), new app.navigation2.QuabeMexNavigator());
        case 511:
          return (T) new app.analytics3.NoWalletMainNetworkToolbarViewModel(a.application(), a.appSettingsHolder.get(),
              new app.navigation2.QuabeMexNavigator());
        case 512:
          return (T) new app.analytics3.NoWalletNoAllNetworkMainNetworkToolbarViewModel(a.appSettingsHolder.get(),
              new app.navigation2.QuabeMexNavigator());
        case 509:
          return (T) new app.qrscanner.ScanQrViewModel(new app.camera.CameraHelperFactory(a.application()),
              a.analyticsHolder.get(), new app.qrscanner.PickImageContract(a.application()), a.appSettingsHolder.get());
        case 508:
          return (T) new app.elmevia.SendTransactionViewModel(a.application(), screenComponent.savedStateHandle);
        case 514:
          return (T) new sendsettings.SendSettingsViewModel(a.selectedGasHolder.get(),
              new app.gas3.GetPridaVoUseCaseImpl(a.appSettingsHolder.get(), a.pridaVoHolder.get()), a.appSettingsHolder.get(),
              new app.settings5.SharedPreferencesSettings(a.preferencesHolder.get()), screenComponent.savedStateHandle);
        case 507:
          return (T) new confirm.SendConfirmationViewModel(a.application(), a.pridaVoHolder.get(), a.selectedGasHolder.get(), a.web3Holder.get(),
              new app.transaction.NonceResolver(a.web3Holder.get(), a.historyHolder.get()),
              a.signerHolder.get(), screenComponent.savedStateHandle);
        case 506:
          return (T) new io.lanrerex.android.presentation.ui.send.main.SendViewModel(a.application(),
              screenComponent.savedStateHandle, a.appSettingsHolder.get(), a.walletsHolder.get(), a.tokenQuery(),
              a.pridaVoHolder.get(), a.selectedGasHolder.get(),
              new app.send.impl.GetSendModelByAddressUseCaseImpl(a.addressBookHolder.get(), a.walletsHolder.get(),
                  new addressbook2.EnsAvatarRepository(a.databaseHolder.get().getAddressBookDataSource(),
                      app.di2.DomainsApiModule.provide(a.networkModule, a.domainsRetrofitHolder.get())),
                  new app.domain.impl.GetByEnsDomainOrAddressUseCaseImpl(
                      new io.lanrerex.android.data.address.impl.DomainsRepositoryImpl(
                          app.di2.DomainsApiModule.provide(a.networkModule, a.domainsRetrofitHolder.get())))),
              new app.wallet.usecase.TokenBalanceSynchronizer(a.tokenBalancesHolder.get(), a.spenderHolder.get(), a.tokensHolder.get()),
              a.analyticsHolder.get(), a.nftHolder.get());
        case 500:
          return (T) new receive.ReceiveRequestViewModel(screenComponent.savedStateHandle,
              a.appSettingsHolder.get(), a.walletsHolder.get(), a.ledgerHolder.get(),
              new app.navigation2.ReceiveNavigator(a.application(), a.navEventSinkHolder.get()),
              a.analyticsHolder.get());
        case 501:
          return (T) new receive.ShareViewModel(a.application(), a.appSettingsHolder.get(),
              a.walletsHolder.get(), a.walletCoversHolder.get(),
              new app.navigation2.ReceiveNavigator(a.application(), a.navEventSinkHolder.get()),
              a.analyticsHolder.get());
        case 502:
          return (T) new receive.RequestViewModel(a.application(), a.appSettingsHolder.get(),
              a.tokensHolder.get(), a.tokenQuery(), new app.send.impl.PaymentQrUseCaseImpl(a.tokenQuery()),
              new app.navigation2.ReceiveNavigator(a.application(), a.navEventSinkHolder.get()),
              a.analyticsHolder.get());
        case 503:
          return (T) new app.receive.qr.RequestQrViewModel(a.application(), screenComponent.savedStateHandle,
              a.appSettingsHolder.get(), a.walletsHolder.get(), a.walletCoversHolder.get(),
              new app.navigation2.ShareNavigator(a.application(), a.navEventSinkHolder.get()),
              a.analyticsHolder.get());
        case 504:
          return (T) new app.analytics3.AllNetworksWalletToolbarViewModel(a.application(),
              a.appSettingsHolder.get(), a.walletsHolder.get(), new app.navigation2.QuabeMexNavigator());
        case 505:
          return (T) new app.gradientcolors.GradientColorsViewModel(screenComponent.savedStateHandle,
              a.walletCoversHolder.get());
        // Confirm, fees and scam protection: view model cases
        case 608:
          return (T) new app.gas.speedup.SpeedUpOrCancelSysaVikViewModel(a.application(), screenComponent.savedStateHandle,
              new gas.data.impl.GasRepositoryImpl(new app.gas3.GetPridaVoUseCaseImpl(a.appSettingsHolder.get(), a.pridaVoHolder.get())),
              new gas.data.impl.GasPriceRepositoryImpl(a.tokensPricesHolder.get()),
              new app.gas3.GetGasFeeFromTxUseCase(new app.gas3.GetPridaVoUseCaseImpl(a.appSettingsHolder.get(), a.pridaVoHolder.get())));
        case 607:
          return (T) new app.ui.txsubmitted.NewDalraNoViewModel(a.application(), a.tokenQuery(), a.appSettingsHolder.get(),
              a.walletsHolder.get(), screenComponent.savedStateHandle);
        case 606:
          return (T) new sysavik.SysaVikViewModel(a.application(), a.selectedGasHolder.get(),
              new app.gas3.GetPridaVoUseCaseImpl(a.appSettingsHolder.get(), a.pridaVoHolder.get()), a.appSettingsHolder.get(),
              new app.settings5.SharedPreferencesSettings(a.preferencesHolder.get()), screenComponent.savedStateHandle,
              a.analyticsHolder.get());
        case 604:
          return (T) new app.web3.browser.Web3ConfirmViewModel(screenComponent.savedStateHandle, a.walletsHolder.get(),
              a.sendSignTxHolder.get(), a.signMessageHolder.get(), a.selectedGasHolder.get(), a.appSettingsHolder.get(),
              new app.transaction.NonceResolver(a.web3Holder.get(), a.historyHolder.get()),
              new app.telvidor.TelviDorReportUseCaseImpl(a.walletApi(io.lanrerex.android.data.scam_protection.api.TelviDorApi.class), a.appSettingsHolder.get(), a.jsonHolder.get()),
              new app.telvidor.DomainScamCheckUseCase(a.walletApi(io.lanrerex.android.data.scam_protection.api.TelviDorApi.class), a.appSettingsHolder.get()),
              new app.telvidor.SimulateTransactionUseCaseImpl(a.walletApi(io.lanrerex.android.data.scam_protection.api.TelviDorApi.class), a.jsonHolder.get(),
                  new app.fusion.DetailsRowsProcessor(), a.appSettingsHolder.get()),
              a.application(), a.analyticsHolder.get());
        case 605:
          return (T) new app.ui.confirm.ConfirmCallDataViewModel(a.application(), a.appSettingsHolder.get(),
              new app.transaction.NonceResolver(a.web3Holder.get(), a.historyHolder.get()), screenComponent.savedStateHandle,
              a.walletsHolder.get(), a.sendSignTxHolder.get(), a.signMessageHolder.get(), a.selectedGasHolder.get(),
              new app.telvidor.TelviDorReportUseCaseImpl(a.walletApi(io.lanrerex.android.data.scam_protection.api.TelviDorApi.class), a.appSettingsHolder.get(), a.jsonHolder.get()),
              new app.telvidor.DomainScamCheckUseCase(a.walletApi(io.lanrerex.android.data.scam_protection.api.TelviDorApi.class), a.appSettingsHolder.get()));
        case 603:
          return (T) new app.dialog2.RawDataFullViewModel(a.application(), screenComponent.savedStateHandle);
        case 602:
          return (T) new app.ui.txsubmitted.TransactionStatusViewModel(a.application(), screenComponent.savedStateHandle);
        case 601:
          return (T) new io.lanrerex.android.feature.scam_protection.impl.report.TelviDorReportViewModel(a.application(),
              screenComponent.savedStateHandle);
        case 600:
          return (T) new nonce.EditNonceViewModel(a.application(), a.web3Holder.get(), a.analyticsHolder.get(),
              a.appSettingsHolder.get(), screenComponent.savedStateHandle);
        // dApps and WalletConnect: view model cases
        case 715:
          return (T) new app.webview.hilt.WebViewViewModel(screenComponent.savedStateHandle);
        case 714:
          return (T) new app.walletconnect.confirm.Wc2ConfirmViewModel(screenComponent.savedStateHandle, a.walletsHolder.get(),
              a.sendSignTxHolder.get(), a.signMessageHolder.get(), a.selectedGasHolder.get(), a.appSettingsHolder.get(),
              new app.transaction.NonceResolver(a.web3Holder.get(), a.historyHolder.get()),
              new app.telvidor.TelviDorReportUseCaseImpl(a.walletApi(io.lanrerex.android.data.scam_protection.api.TelviDorApi.class), a.appSettingsHolder.get(), a.jsonHolder.get()),
              new app.telvidor.DomainScamCheckUseCase(a.walletApi(io.lanrerex.android.data.scam_protection.api.TelviDorApi.class), a.appSettingsHolder.get()),
              a.application(), a.wc2RepositoryHolder.get(), a.analyticsHolder.get());
        case 712:
          return (T) new app.walletconnect.list.WcConnectionsListViewModel(screenComponent.savedStateHandle, a.wc2RepositoryHolder.get(),
              a.appSettingsHolder.get(), new app.walletconnect.connection.WcConnectionItemMapper(a.application(), a.walletsHolder.get()),
              a.analyticsHolder.get());
        case 713:
          return (T) new app.walletconnect.status.WcStatusViewModel(screenComponent.savedStateHandle, a.application(),
              a.walletsHolder.get(), a.wc2RepositoryHolder.get(), a.analyticsHolder.get());
        case 711:
          return (T) new app.web3search.Web3SearchViewModel(a.application(), a.web3BookmarkHolder.get(), a.walletsHolder.get(),
              a.analyticsHolder.get());
        case 710:
          return (T) new allenix.AlleNixViewModel(screenComponent.savedStateHandle, a.application(), a.wc2RepositoryHolder.get(),
              a.walletsHolder.get(), a.appSettingsHolder.get(),
              new app.telvidor.DomainScamCheckUseCase(a.walletApi(io.lanrerex.android.data.scam_protection.api.TelviDorApi.class), a.appSettingsHolder.get()),
              a.analyticsHolder.get());
        case 703:
          return (T) new app.web3.browser.Web3BrowserViewModel(a.application(), a.web3BookmarkHolder.get(), a.walletsHolder.get(),
              a.analyticsHolder.get(), a.web3BrowserHolder.get(), a.appSettingsHolder.get(),
              new app.telvidor.DomainScamCheckUseCase(a.walletApi(io.lanrerex.android.data.scam_protection.api.TelviDorApi.class), a.appSettingsHolder.get()),
              a.preferencesHolder.get(), screenComponent.savedStateHandle);
        case 700:
          return (T) new app.web3.bookmark.Web3CatalogViewModel(a.application(), screenComponent.savedStateHandle,
              a.appSettingsHolder.get(), a.web3BookmarkHolder.get(), a.newsHolder.get(), a.walletsHolder.get(),
              new app.news.catalog.NewsMapper(), a.analyticsHolder.get(), a.featureBlockedHolder.get());
        case 701:
          return (T) new news.NewsViewModel(a.application(), screenComponent.savedStateHandle, a.newsHolder.get(),
              new app.news.catalog.NewsMapper(), a.analyticsHolder.get());
        case 702:
          return (T) new app.web3.bookmark.EditBookmarksDialogViewModel(a.web3BookmarkHolder.get(), a.analyticsHolder.get(),
              screenComponent.savedStateHandle);
        // Swap and buy: view model cases
        case 806:
          return (T) new app.swap2.PresetsQueryViewModel(a.application(), a.appSettingsHolder.get(), a.swapSettingsHolder.get(),
              a.tokenQuery(), a.selectedGasHolder.get(),
              new swap.MaxAvailableBalanceUseCaseImpl(a.appSettingsHolder.get(), a.selectedGasHolder.get(), a.tokenQuery()),
              new app.swap.SwapStateResolver(a.configHolder.get(), a.swapSettingsHolder.get()),
              new app.swap.SignLocationDataIfNeedUseCaseImpl(a.application(), a.configHolder.get(), a.appSettingsHolder.get(),
                  new app.transaction.PersonalMessageSigner(new app.transaction.WalletSigner(a.walletsHolder.get(),
                      a.ledgerHolder.get()), a.walletsHolder.get()), a.swapSettingsHolder.get()),
              a.analyticsHolder.get(), (onramp.settings.OnRampSettingsRepository) a.swapSettingsHolder.get(),
              new app.di2.SwapScreenFactory(),
              new currentwallet.GetCurrentWalletUseCase(a.appSettingsHolder.get(), a.walletsHolder.get()));
        case 805:
          return (T) new app.slippage.CustomSlippageViewModel(a.application(), screenComponent.savedStateHandle);
        case 804:
          return (T) new app.slippage.SlippageOptionsViewModel(a.application(),
              new app.swap.SlippageCalculator(a.swapSettingsHolder.get(), a.tokenQuery()), a.swapSettingsHolder.get(),
              a.appSettingsHolder.get(), a.selectedGasHolder.get(), new app.di2.SwapScreenFactory(), a.analyticsHolder.get(),
              screenComponent.savedStateHandle);
        case 803:
          return (T) new io.lanrerex.android.presentation.ui.brileria.token.quote.BuyTokenViewModel(a.appSettingsHolder.get(),
              new fiat.PaymentsBuyFiatRepository(a.walletApi(remote.api.PaymentsApi.class), a.tokensHolder.get(),
                  a.databaseHolder.get().getFiatMetadataDao(), () -> (onramp.settings.EnabledProviderSetting)
                      a.featureTogglesHolder.get().getToggle(onramp.settings.FeatureToggle.FeatureToggleKey.FIAT_ON_RAMP_PROVIDERS)),
              new tokens.flows.GetTokenUsdPriceUseCaseImpl(a.appSettingsHolder.get(), a.tokensPricesHolder.get()), a.walletsHolder.get(),
              new io.lanrerex.android.presentation.ui.brileria.token.quote.FeatureToggleHolder(() -> (onramp.settings.EnabledProviderSetting)
                  a.featureTogglesHolder.get().getToggle(onramp.settings.FeatureToggle.FeatureToggleKey.FIAT_ON_RAMP_PROVIDERS)),
              a.analyticsHolder.get(), a.featureBlockedHolder.get(), new app.di2.BuyArgsResolver(), screenComponent.savedStateHandle);
        case 802:
          return (T) new io.lanrerex.android.presentation.ui.brileria.token.list.SolleTraViewModel(
              new fiat.PaymentsBuyFiatRepository(a.walletApi(remote.api.PaymentsApi.class), a.tokensHolder.get(),
                  a.databaseHolder.get().getFiatMetadataDao(), () -> (onramp.settings.EnabledProviderSetting)
                      a.featureTogglesHolder.get().getToggle(onramp.settings.FeatureToggle.FeatureToggleKey.FIAT_ON_RAMP_PROVIDERS)),
              a.appSettingsHolder.get(), a.tokensHolder.get(), a.tokensPricesHolder.get(), new blockchain.ChainRepositoryImpl(),
              a.featureBlockedHolder.get());
        case 801:
          return (T) new app.soldemex.SoldeMexViewModel(screenComponent.savedStateHandle);
        case 800:
          return (T) new app.brileria.ui.DisclaimerViewModel(a.application(), a.analyticsHolder.get(),
              new app.di2.BuyArgsResolver(), screenComponent.savedStateHandle);
        case 807:
          // The swap screen's quotes: classic ones from the chain's swap API, Fusion ones from the quoter.
          return (T) new app.swap2.IxtaTorViewModel(a.application(),
              new swap.polling.IxtaTorUseCaseImpl(a.selectedGasHolder.get(),
                  new app.data.QuoteRepositoryImpl(new data.download.NetworkApiCache(a.okHttpClientHolder.get(), a.converterFactoryHolder.get()))),
              new app.swap.api.FusionQuoteUseCaseImpl(a.appSettingsHolder.get(),
                  new app.fusion.quote.FusionQuoterRepositoryImpl(a.walletApi(app.fusion.api.FusionApi.class), a.jsonHolder.get()), a.tokenQuery()),
              new app.gas3.CheckIsGasEnoughForTxUseCaseImpl(a.appSettingsHolder.get(), a.selectedGasHolder.get(), a.tokenQuery()),
              a.appSettingsHolder.get(), a.appearanceSettingsHolder.get(), a.swapAlroNixCellsCacheHolder.get(),
              new app.swap.SwapStateResolver(a.configHolder.get(), a.swapSettingsHolder.get()),
              new app.swap.SignLocationDataIfNeedUseCaseImpl(a.application(), a.configHolder.get(), a.appSettingsHolder.get(),
                  new app.transaction.PersonalMessageSigner(new app.transaction.WalletSigner(a.walletsHolder.get(),
                      a.ledgerHolder.get()), a.walletsHolder.get()), a.swapSettingsHolder.get()),
              new app.swap.SwapStateInteractor(a.application(), a.appSettingsHolder.get(), a.historyHolder.get(), a.tokensHolder.get(),
                  a.tokenQuery(), new currentwallet.GetCurrentWalletUseCase(a.appSettingsHolder.get(), a.walletsHolder.get()), a.selectedGasHolder.get(),
                  new app.swap.GetSwapAmountsUseCaseImpl(a.application(), a.appSettingsHolder.get(), a.tokenQuery()),
                  new app.gas3.GasEstimatorImpl(a.appSettingsHolder.get(), a.tokenQuery()),
                  new app.transaction.CustomTokenVerifier(a.tokensHolder.get())),
              a.tokenQuery(), a.swapSettingsHolder.get(), a.selectedGasHolder.get(),
              new app.swap.SlippageCalculator(a.swapSettingsHolder.get(), a.tokenQuery()),
              new app.telvidor.TokenScamCheckUseCase(a.walletApi(io.lanrerex.android.data.scam_protection.api.TelviDorApi.class), a.appSettingsHolder.get()),
              new app.di2.SwapScreenFactory(), a.analyticsHolder.get());
        case 808:
          return (T) new app.swap2.SwapViewModel(a.application(), a.appSettingsHolder.get(),
              new currentwallet.GetCurrentWalletUseCase(a.appSettingsHolder.get(), a.walletsHolder.get()));
        case 809: {
          // The classic swap's confirmation.
          app.transaction.NonceResolver nonceResolver = new app.transaction.NonceResolver(a.web3Holder.get(), a.historyHolder.get());
          app.transaction.TxSenderUseCaseImpl txSender = txSender(a, nonceResolver);
          app.transaction.WalletSigner walletSigner = new app.transaction.WalletSigner(a.walletsHolder.get(), a.ledgerHolder.get());
          return (T) new app.swap.confirmation.SwapConfirmationViewModel(nonceResolver,
              new app.settings5.SharedPreferencesSettings(a.preferencesHolder.get()),
              new app.navigation2.ApprovalLauncher(), screenComponent.savedStateHandle,
              a.appSettingsHolder.get(), a.assetsSettingsHolder.get(), a.walletsHolder.get(), a.application(),
              new app.data.QuoteRepositoryImpl(new data.download.NetworkApiCache(a.okHttpClientHolder.get(), a.converterFactoryHolder.get())),
              new app.swap.PermitUseCaseImpl(a.web3Holder.get(), a.spenderHolder.get(), a.tokenQuery(),
                  new app.eip712.TypedDataEncoder(), new app.navigation2.FcmTokenSource(),
                  new app.blockchain.impl.SignEIP712UseCaseImpl(walletSigner, a.walletsHolder.get(), a.ledgerHolder.get(),
                      new app.blockchain.impl.JSEvaluateUseCaseImpl(a.application()))),
              a.tokenQuery(),
              new app.gas3.GasEstimatorImpl(a.appSettingsHolder.get(), a.tokenQuery()),
              new app.swap.RequestSwapUseCaseImpl(new app.swap.BuildSwapTransactionUseCase(),
                  new app.transaction.UnsignedTransactionDataBuilder(nonceResolver), a.appSettingsHolder.get(), txSender,
                  new tokens.flows.GetTokenUsdPriceUseCaseImpl(a.appSettingsHolder.get(), a.tokensPricesHolder.get())),
              a.selectedGasHolder.get(),
              new gas.data.impl.GasPriceRepositoryImpl(a.tokensPricesHolder.get()),
              a.analyticsHolder.get(), a.tokenBalancesHolder.get(), a.swapSettingsHolder.get(),
              new app.swap.SlippageCalculator(a.swapSettingsHolder.get(), a.tokenQuery()),
              new feeimpl.RabbitHoleAvailability(a.appSettingsHolder.get()),
              new app.gas3.CheckIsGasEnoughForTxUseCaseImpl(a.appSettingsHolder.get(), a.selectedGasHolder.get(), a.tokenQuery()),
              new app.di2.SwapScreenFactory());
        }
        case 810: {
          // The Fusion swap's confirmation: its quote from the Fusion quoter, its order signed as typed data.
          app.transaction.WalletSigner walletSigner = new app.transaction.WalletSigner(a.walletsHolder.get(), a.ledgerHolder.get());
          app.fusion.quote.FusionQuoterRepositoryImpl quoter =
              new app.fusion.quote.FusionQuoterRepositoryImpl(a.walletApi(app.fusion.api.FusionApi.class), a.jsonHolder.get());
          return (T) new fusion.confirmation.FusionConfirmationViewModel(a.application(), a.appSettingsHolder.get(),
              a.assetsSettingsHolder.get(), a.tokenQuery(),
              new app.swap.api.FusionQuoteUseCaseImpl(a.appSettingsHolder.get(), quoter, a.tokenQuery()),
              new app.swap.api.FusionSwapRequestUseCaseImpl(quoter, a.swapSettingsHolder.get(), a.fusionOrderHolder.get(),
                  a.signMessageHolder.get(), a.jsonHolder.get()),
              new tokens.flows.GetTokenUsdPriceUseCaseImpl(a.appSettingsHolder.get(), a.tokensPricesHolder.get()),
              new app.swap.PermitUseCaseImpl(a.web3Holder.get(), a.spenderHolder.get(), a.tokenQuery(),
                  new app.eip712.TypedDataEncoder(), new app.navigation2.FcmTokenSource(),
                  new app.blockchain.impl.SignEIP712UseCaseImpl(walletSigner, a.walletsHolder.get(), a.ledgerHolder.get(),
                      new app.blockchain.impl.JSEvaluateUseCaseImpl(a.application()))),
              a.analyticsHolder.get(), a.walletsHolder.get(), screenComponent.savedStateHandle,
              new app.di2.SwapScreenFactory());
        }
        case 811: {
          // The approve's confirmation (the swap's Unlock): the spender from the server, the approve signed and sent.
          app.transaction.NonceResolver nonceResolver = new app.transaction.NonceResolver(a.web3Holder.get(), a.historyHolder.get());
          app.erc20.Erc20ApproveTransactionBuilder approveBuilder = new app.erc20.Erc20ApproveTransactionBuilder();
          return (T) new io.lanrerex.android.presentation.ui.confirmations.ApproveConfirmViewModel(nonceResolver,
              screenComponent.savedStateHandle, a.selectedGasHolder.get(),
              new app.settings5.SharedPreferencesSettings(a.preferencesHolder.get()),
              new app.navigation2.ApprovalLauncher(), a.application(), a.appSettingsHolder.get(), a.tokenQuery(),
              new app.swap.GetApproveLimitUseCaseImpl(a.spenderHolder.get(), a.selectedGasHolder.get(), approveBuilder,
                  new app.transaction.UnsignedTransactionDataBuilder(nonceResolver), new app.transaction.EthereumTxSigner(),
                  new app.gas3.EstimateGasLimitUseCaseImpl(a.web3Holder.get())),
              new app.swap.RequestApproveUseCaseImpl(new app.transaction.UnsignedTransactionDataBuilder(nonceResolver),
                  approveBuilder, txSender(a, nonceResolver), a.spenderHolder.get(), a.analyticsHolder.get()),
              a.spenderHolder.get(),
              new app.gas3.GasEstimatorImpl(a.appSettingsHolder.get(), a.tokenQuery()),
              new app.gas3.CheckIsGasEnoughForTxUseCaseImpl(a.appSettingsHolder.get(), a.selectedGasHolder.get(), a.tokenQuery()),
              a.walletsHolder.get(), a.analyticsHolder.get(), new app.di2.SwapScreenFactory());
        }
        case 812:
          // The gas sheet with the transaction cost, from the classic confirmation's fee row.
          return (T) new tokenprice.SysaVikWithTxCostViewModel(a.application(), screenComponent.savedStateHandle,
              new gas.data.impl.GasRepositoryImpl(new app.gas3.GetPridaVoUseCaseImpl(a.appSettingsHolder.get(), a.pridaVoHolder.get())),
              new gas.data.impl.GasPriceRepositoryImpl(a.tokensPricesHolder.get()));
        case 820:
          // The location's sign-off, for the current wallet.
          return (T) new app.ui.hilt.UsSignViewModel(screenComponent.savedStateHandle, a.application(), a.appSettingsHolder.get(),
              new currentwallet.GetCurrentWalletUseCase(a.appSettingsHolder.get(), a.walletsHolder.get()));
        // History: view model cases
        case 903:
          return (T) new speedup.HistorySpeedUpViewModel(a.application(), a.appSettingsHolder.get(),
              screenComponent.savedStateHandle, a.historyHolder.get(),
              new app.gas3.GetGasFeeFromTxUseCase(new app.gas3.GetPridaVoUseCaseImpl(a.appSettingsHolder.get(), a.pridaVoHolder.get())),
              new app.gas3.GasEstimatorImpl(a.appSettingsHolder.get(), a.tokenQuery()),
              new app.navigation2.SigningSenderImpl(a.navEventSinkHolder.get(), a.appSettingsHolder.get(), a.signerHolder.get(), a.web3Holder.get()),
              a.tokenQuery(), new app.history.flow2.GetHistoryAddressItemUseCaseImpl(a.walletsHolder.get(), a.databaseHolder.get().getAddressBookDao()),
              new txspeedup.SpeedUpTxUseCase(a.signerHolder.get(), a.web3Holder.get()));
        case 904:
          return (T) new app.history.ui.HistoryCancelTxViewModel(a.application(), a.appSettingsHolder.get(),
              screenComponent.savedStateHandle, a.historyHolder.get(),
              new app.gas3.GetGasFeeFromTxUseCase(new app.gas3.GetPridaVoUseCaseImpl(a.appSettingsHolder.get(), a.pridaVoHolder.get())),
              new app.gas3.GasEstimatorImpl(a.appSettingsHolder.get(), a.tokenQuery()),
              new app.history.flow2.GetHistoryAddressItemUseCaseImpl(a.walletsHolder.get(), a.databaseHolder.get().getAddressBookDao()),
              new app.transaction3.CancelTxUseCase(new app.transaction.NonceResolver(a.web3Holder.get(), a.historyHolder.get()), a.signerHolder.get(), a.web3Holder.get()),
              a.analyticsHolder.get(),
              new app.navigation2.SigningSenderImpl(a.navEventSinkHolder.get(), a.appSettingsHolder.get(), a.signerHolder.get(), a.web3Holder.get()));
        case 905:
          return (T) new app.history.period.HistoryPeriodViewModel(a.application(), a.analyticsHolder.get());
        case 902:
          return (T) new io.lanrerex.android.feature.history.impl.details.HistoryDetailsViewModel(a.application(),
              screenComponent.savedStateHandle, a.appSettingsHolder.get(), a.historyHolder.get(), a.walletsHolder.get(),
              a.tokensHolder.get(), a.addressBookHolder.get(),
              new app.history.flow2.GetHistoryDetailsUseCaseImpl(a.application(), a.appSettingsHolder.get(),
                  a.historyHolder.get(), new app.fusion.DetailsRowsProcessor()),
              a.assetsSettingsHolder.get(), new app.navigation2.HistoryNavigator(a.navEventSinkHolder.get()),
              a.analyticsHolder.get());
        case 901:
          return (T) new app.history2.TransactionStalledViewModel(screenComponent.savedStateHandle, a.historyHolder.get());
        case 906:
          return (T) new io.lanrerex.android.feature.history.impl.details.fills.HistoryLimitOrderFillsViewModel(
              screenComponent.savedStateHandle, new fillsdata.FillsSourceImpl(a.navEventSinkHolder.get()), a.appSettingsHolder.get(),
              new app.history.flow2.GetHistoryDetailsUseCaseImpl(a.application(), a.appSettingsHolder.get(),
                  a.historyHolder.get(), new app.fusion.DetailsRowsProcessor()),
              a.analyticsHolder.get());
        case 907: {
          app.gas3.GetPridaVoUseCaseImpl prices = new app.gas3.GetPridaVoUseCaseImpl(a.appSettingsHolder.get(), a.pridaVoHolder.get());
          return (T) new app.history.cancel2.HistoryCancelOrderViewModel(a.application(), a.appSettingsHolder.get(),
              screenComponent.savedStateHandle, a.historyHolder.get(), new app.gas3.GetGasFeeFromTxUseCase(prices),
              new app.gas3.GasEstimatorImpl(a.appSettingsHolder.get(), a.tokenQuery()),
              new app.navigation2.SigningSenderImpl(a.navEventSinkHolder.get(), a.appSettingsHolder.get(), a.signerHolder.get(), a.web3Holder.get()),
              prices,
              new app.fusion.calldata.GetCancelFusionItemUseCaseImpl(a.fusionOrderHolder.get(),
                  new app.gas3.FeeRepository(a.appSettingsHolder.get(), a.selectedGasHolder.get(),
                      new app.transaction.UnsignedTransactionDataBuilder(new app.transaction.NonceResolver(a.web3Holder.get(), a.historyHolder.get())),
                      new app.transaction.EthereumTxSigner(), new app.gas3.EstimateGasLimitUseCaseImpl(a.web3Holder.get()))),
              new app.transaction.ContractGenericTransactionFactory(),
              new app.transaction.UnsignedTransactionDataBuilder(new app.transaction.NonceResolver(a.web3Holder.get(), a.historyHolder.get())),
              new txspeedup.SpeedUpTxUseCase(a.signerHolder.get(), a.web3Holder.get()));
        }
        case 900: {
          app.history.flow2.HistoryListUiItemMapper itemMapper = new app.history.flow2.HistoryListUiItemMapper(
              a.application(), new app.history.flow2.GetHistoryAddressItemUseCaseImpl(a.walletsHolder.get(),
                  a.databaseHolder.get().getAddressBookDao()));
          return (T) new io.lanrerex.android.feature.history.impl.list.HistoryListViewModel(a.application(),
              a.walletsHolder.get(), a.appSettingsHolder.get(), a.historyHolder.get(), a.tokensHolder.get(),
              new app.history.flow2.GetHistoryListUseCaseImpl(a.walletsHolder.get(), a.historyHolder.get(),
                  new app.history.flow2.HistoryRequestFactory(a.application(), a.appSettingsHolder.get()),
                  new app.history.flow2.HistoryFiltersMapper(), itemMapper),
              itemMapper, new app.history.flow2.HistoryFiltersMapper(),
              new app.navigation2.HistoryNavigator(a.navEventSinkHolder.get()), a.featureBlockedHolder.get(),
              a.analyticsHolder.get());
        }
        case 908:
          return (T) new app.filters.HistoryFiltersViewModel(a.application(), screenComponent.savedStateHandle,
              new app.navigation2.HistoryNavigator(a.navEventSinkHolder.get()), a.tokensHolder.get(), a.analyticsHolder.get());
        case 909:
          return (T) new history2.OrderViewModel(screenComponent.savedStateHandle);
        case 910:
          return (T) new lantavan.LantaVanFiltersViewModel(a.application(), screenComponent.savedStateHandle,
              new resources.ResourceProvider(a.application()));
        // Address book: view model cases
        case 1011:
          return (T) new addressbook.send.SendAddressBookViewModel(a.addressBookHolder.get(), a.appSettingsHolder.get(),
              new addressbook.search.AddressBookSearchUseCase(a.application(), a.analyticsHolder.get(),
                  a.addressBookHolder.get(), a.walletsHolder.get(), new app.domain.api.GetGivenCredentialsTypeUseCase(),
                  new app.domain.impl.GetByEnsDomainOrAddressUseCaseImpl(
                      new io.lanrerex.android.data.address.impl.DomainsRepositoryImpl(app.di2.DomainsApiModule.provide(a.networkModule, a.domainsRetrofitHolder.get())))),
              a.walletsHolder.get(), new app.navigation2.AddressBookNavigatorImpl(), new app.navigation2.SendNavigator(),
              a.analyticsHolder.get(), a.application(), screenComponent.savedStateHandle);
        case 1000:
          return (T) new addressbook.book.AddressBookViewModel(new app.navigation2.AddressBookNavigatorImpl(),
              new addressbook.search.AddressBookSearchUseCase(a.application(), a.analyticsHolder.get(),
                  a.addressBookHolder.get(), a.walletsHolder.get(), new app.domain.api.GetGivenCredentialsTypeUseCase(),
                  new app.domain.impl.GetByEnsDomainOrAddressUseCaseImpl(
                      new io.lanrerex.android.data.address.impl.DomainsRepositoryImpl(app.di2.DomainsApiModule.provide(a.networkModule, a.domainsRetrofitHolder.get())))),
              a.analyticsHolder.get(), a.application(), a.addressBookHolder.get(), a.appSettingsHolder.get(),
              screenComponent.savedStateHandle);
        case 1001:
          return (T) new addressbook.book.ContactPopupViewModel(a.application(), a.analyticsHolder.get(),
              new app.navigation2.SendNavigator(), new app.navigation2.AddressBookNavigatorImpl(), a.addressBookHolder.get());
        case 1002:
          return (T) new addressbook.book.ContactViewModel(new app.navigation2.AddressBookNavigatorImpl(), a.analyticsHolder.get(),
              a.addressBookHolder.get(), a.application(), screenComponent.savedStateHandle);
        case 1004:
          return (T) new addressbook.qr.ContactQrViewModel(a.application(), new app.navigation2.AddressBookNavigatorImpl(),
              screenComponent.savedStateHandle);
        case 1006:
          return (T) new app.addressbook.delete.DeleteAddressWarningViewModel(a.appSettingsHolder.get(), a.application());
        case 1007:
          return (T) new app.addressbook.inject.AddressContactPickerViewModel(a.application(), a.addressBookHolder.get(),
              screenComponent.savedStateHandle);
        case 1008:
          return (T) new app.addressbook.inject.AvatarPickerViewModel(screenComponent.savedStateHandle, a.analyticsHolder.get(),
              new app.domain.impl.GetAvatarByAddressUseCaseImpl(
                  new io.lanrerex.android.data.address.impl.DomainsRepositoryImpl(app.di2.DomainsApiModule.provide(a.networkModule, a.domainsRetrofitHolder.get()))));
        case 1009:
          return (T) new app.addressbook.contact.NewAddressToContactViewModel(new app.navigation2.AddressBookNavigatorImpl(),
              a.analyticsHolder.get(), screenComponent.savedStateHandle);
        case 1010:
          return (T) new addressbook.create.EditContactViewModel(a.addressBookHolder.get(),
              new app.domain.impl.CredentialTypeDetector(),
              new app.domain.impl.GetByEnsDomainOrAddressUseCaseImpl(
                  new io.lanrerex.android.data.address.impl.DomainsRepositoryImpl(app.di2.DomainsApiModule.provide(a.networkModule, a.domainsRetrofitHolder.get()))),
              new app.domain.impl.GetAvatarByAddressUseCaseImpl(
                  new io.lanrerex.android.data.address.impl.DomainsRepositoryImpl(app.di2.DomainsApiModule.provide(a.networkModule, a.domainsRetrofitHolder.get()))),
              a.appSettingsHolder.get(), new app.navigation2.AddressBookNavigatorImpl(), a.analyticsHolder.get(), a.application(),
              screenComponent.savedStateHandle);
        // Settings, security, backup and notifications: view model cases
        case 1121:
          return (T) new app.settings.drivebackup.DriveBackupViewModel(a.application(), a.driveHolder.get(),
              a.pendingActionsHolder.get(), a.networkStateHolder.get());
        case 1122:
          return (T) new app.driveBackup.hilt.DriveBackupSettingsViewModel(a.application(),
              new app.settings5.BackupSettingsStore(a.preferencesHolder.get()), a.driveHolder.get(),
              a.driveBackupRestoreHolder.get());
        case 1123:
          return (T) new app.backup4.DriveBackupLogoutViewModel();
        case 1124:
          return (T) new confirmdelete.DriveBackupDeleteViewModel(a.driveHolder.get());
        case 1125:
          return (T) new app.backup.googledrive.GoogleDriveBackupErrorViewModel();
        case 1126:
          return (T) new app.ui.passcode.PasscodeOptionsViewModel(a.application(), screenComponent.savedStateHandle);
        case 1100:
          return (T) new io.lanrerex.android.presentation.ui.passcode.setup.PassCodeSetupViewModel(
              screenComponent.savedStateHandle, a.cryptoHolder10.get());
        case 1101:
          return (T) new ui.passcode.unlock.PassCodeUnlockViewModel(a.application(),
              screenComponent.savedStateHandle, a.analyticsHolder.get(), a.cryptoHolder10.get());
        case 1102:
          return (T) new io.lanrerex.android.presentation.ui.passcode.biometric.BiometricSetupViewModel(
              a.application(), a.appSettingsHolder.get(), a.cryptoHolder10.get());
        case 1103:
          return (T) new app.settings7.SettingsViewModel(a.application(), a.walletsHolder.get(),
              a.addressBookHolder.get(), a.analyticsHolder.get(), a.appUpdateHolder.get(),
              a.appSettingsHolder.get(), a.pendingActionsHolder.get(), a.preferencesHolder.get());
        case 1104:
          return (T) new app.passcode.SecurityViewModel(a.application(), a.cryptoHolder10.get(),
              a.pendingActionsHolder.get());
        case 1105:
          return (T) new app.about.AboutViewModel(a.application(), a.shakeDetectorHolder.get());
        case 1106:
          return (T) new app.passcode.PasscodeDelaySettingsViewModel(a.application(), a.cryptoHolder10.get(),
              a.analyticsHolder.get());
        case 1107:
          return (T) new app.settings8.SettingsViewModel(a.application(), a.appSettingsHolder.get(),
              a.appearanceSettingsHolder.get(), a.peltedorHolder.get(), a.eventSourceHolder.get(),
              a.analyticsHolder.get());
        case 1108:
          return (T) new settings.currency.CurrencyViewModel(a.application(), a.appSettingsHolder.get(),
              a.tokensPricesHolder.get(), a.analyticsHolder.get());
        case 1109:
          return (T) new app.language.LanguageViewModel(a.application(), a.appSettingsHolder.get(), a.newsHolder.get());
        case 1110:
          return (T) new advanced.AdvancedSettingsViewModel(a.application(),
              new app.settings5.SharedPreferencesSettings(a.preferencesHolder.get()));
        case 1111:
          return (T) new notifications.settings.NotificationsSettingsViewModel(a.application(),
              a.notificationHolder.get(), a.notificationsSettingsHolder.get(), a.walletsHolder.get());
        case 1112:
          return (T) new app.support.SupportViewModel(a.application(), a.analyticsHolder.get());
        case 1113:
          return (T) new app.backup.BackupViewModel(a.application(), screenComponent.savedStateHandle,
              a.pendingActionsHolder.get());
        case 1114:
          return (T) new app.backup2.FileBackupViewModel(a.application(), screenComponent.savedStateHandle,
              new app.backup3.BackupWalletsUseCaseImpl(a.walletsHolder.get(), a.web3BookmarkHolder.get(),
                  a.tokensHolder.get(), a.walletCoversHolder.get(), a.assetsSettingsHolder.get(),
                  a.addressBookHolder.get()),
              a.walletsHolder.get(), new app.settings5.BackupSettingsStore(a.preferencesHolder.get()),
              a.analyticsHolder.get());
        case 1115:
          return (T) new setupbackup.SetupBackupPasswordViewModel(a.application());
        case 1116:
          return (T) new io.lanrerex.android.presentation.ui.settings.backup.password.verification.ZenvaTraPasswordViewModel(
              a.application(), screenComponent.savedStateHandle, a.analyticsHolder.get());
        case 1117:
          return (T) new restorebackup.RestoreBackupViewModel(a.application(), screenComponent.savedStateHandle,
              new app.settings5.BackupSettingsStore(a.preferencesHolder.get()),
              new app.backup3.RestoreWalletsUseCaseImpl(a.walletsHolder.get(), a.web3BookmarkHolder.get(),
                  a.walletCoversHolder.get(), a.addressBookHolder.get()),
              a.driveHolder.get(), a.walletsHolder.get(), a.portfolioSettingsHolder.get(), a.portfolioHolder.get(),
              a.driveBackupRestoreHolder.get(), a.analyticsHolder.get());
        case 1118:
          return (T) new app.presentation.security.RestoreSuccessViewModel(a.cryptoHolder10.get());
        case 1119:
          return (T) new settings.intercom.IntercomViewModel(a.application(), a.jsonHolder.get(),
              a.appSettingsHolder.get(), a.driveHolder.get());
        case 1120:
          return (T) new app.notifications.txwallets.TxWalletsViewModel(a.notificationsSettingsHolder.get(),
              a.walletsStateHolder.get(), a.driveBackupRestoreHolder.get(),
              new app.usecase.walletnotification.ChangeWalletNotificationUseCaseImpl(
                  a.walletsHolder.get(), a.notificationHolder.get(), a.analyticsHolder.get()));
        case 1127:
          return (T) new app.dialog.BuildInfoViewModel(a.appBuildHolder.get());
        case 1128:
          return (T) new app.pelvavio.PelvaVioViewModel(screenComponent.savedStateHandle, a.application(),
              a.tokenProvidersHolder.get());
        default:
          throw new AssertionError(id);
      }
    }
  }
}
