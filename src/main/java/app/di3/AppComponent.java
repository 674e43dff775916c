package app.di3;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.biometric.BiometricManager;
import androidx.core.content.ContextCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.SeedBackupUriMapper;
import androidx.work.WorkManager;

import io.lanrerex.android.analytics.AnalyticsTracker;
import io.lanrerex.android.data.database.LanreRexAppDatabase;
import io.lanrerex.android.gms.LanreRexAppGms;

import addressbook.EnsRequestFactory;
import addressbook2.AddressBookRepositoryImpl;
import addressbook2.EnsAvatarRepository;

import app.api.LocationsApi;
import app.drive.DriveRepository;
import app.drive.DriveRepositoryImpl;
import app.drive.DriveBackupRestoreUseCase;
import app.backup3.BackupWalletsUseCaseImpl;
import app.backup3.DriveBackupRestoreUseCaseImpl;
import app.backup3.RestoreWalletsUseCaseImpl;
import app.bookmarks.api.BookmarkApi;
import app.bookmarks.impl.BookmarkMapper;
import app.bookmarks.impl.Web3BookmarkRepositoryImpl;
import app.settings5.BackupSettingsStore;
import app.settings6.Web3BookmarkRepository;
import app.util4.GlideFaviconLoader;
import app.fusion.api.FusionTransactionsRepository;
import app.fusion.quote.FusionTransactionsRepositoryImpl;
import remote.OrdersApi;
import remote.OrdersV2Api;
import remote.RelayerApi;
import app.walletconnect.request.WalletConnectRepository;
import app.walletconnect.request.WalletConnectRepositoryImpl;
import app.walletconnect.request.Wc2RequestMapper;
import app.send.impl.PaymentQrUseCaseImpl;
import app.prices.TokensPricesRepositoryImpl;
import app.portfolio.impl.PortfolioRepositoryImpl;
import app.wallet.usecase.TokenBalanceSynchronizer;
import app.wallet.usecase.WalletCardsUseCaseImpl;
import app.wallet.usecase.WalletSumBalanceUseCaseImpl;
import app.wallet.dao.WalletRecordDao;
import app.nft.data.NftRepositoryImpl;
import app.nft.api.NftApi;
import app.settings5.AssetsSettingsRepositoryImpl;
import app.di2.SwapApiModule;
import chart.CardFactory;
import deeplink.NavigationHelper;
import io.lanrerex.android.data.history.impl.HistoryApi;
import prices.AlbeRioApi;
import remote.api.RabbitHoleApi;
import tokens.flows.GetTokenByAddressUseCaseImpl;
import tokens.flows.TokenAssetsUseCaseImpl;
import tokens.flows.TokenModelMapperImpl;
import transactionstatus.UpdateTransactionsStatusUseCaseImpl;
import web3.Web3Api;
import web3.impl.Web3ClientImpl;
import app.balances.TokenBalancesRepositoryImpl;
import app.balances2.BalancesApi;
import app.data.AppBuildStorage;
import app.data.NewsRepositoryImpl;
import app.data.PeltedorRepositoryImpl;
import app.data.WalletsStateRepositoryImpl;
import app.di2.ApiCreator;
import app.di2.ConfigApiModule;
import app.di2.CustomTokenApiModule;
import app.di2.NavigationModule;
import app.di2.PreferenceModule;
import app.di2.TokenListApiModule;
import app.di2.TokensRetrofitModule;
import app.di2.ViewModelModule;
import app.di2.WalletApiModule;
import app.messaging.PushServices;
import app.nav.NavigationFactory;
import app.portfolio.api.PortfolioApi;
import app.portfolio.impl.PortfolioOverviewRepositoryImpl;
import app.settings5.AppStartState;
import app.settings5.ConfigRepositoryImpl;
import app.settings5.PortfolioSettingsRepositoryImpl;
import app.tokens.PopularTokenRepositoryImpl;
import app.tokens.TokensRepositoryImpl;
import app.tokens3.TokenProvidersApi;
import app.util4.MediaStoreChangeRegistry;
import app.util4.ShakeDetector;
import app.wallet.usecase.PollingDataUseCaseImpl;
import data.tokenproviders.TokenProvidersRepositoryImpl;
import dranoren.GetFeatureBlockedRepositoryImpl;
import remote.api.NewsApi;

import app.data.AppReviewRepositoryImpl;
import app.data.AppUpdateRepositoryImpl;
import app.data.SettingsBadges;
import app.data.SettingsBadgesRepositoryImpl;
import app.data.FeatureTogglesRepositoryImpl;
import app.data.PassCodeStorage;
import app.data.SecuritySettings;
import app.data.AppReviewRepository;
import app.di2.AnalyticsModule;
import app.di2.NavEventDispatcherModule;
import app.di2.AppModule;
import app.di2.AppearanceModule;
import app.di2.AssetsModule;
import app.di2.BrowserModule;
import app.di2.DataModule;
import app.di2.DatabaseModule;
import app.di2.DatabaseProvider;
import app.di2.DomainsApiModule;
import app.di2.DomainsRetrofitModule;
import app.di2.EncryptedPrefsModule;
import app.di2.HttpServiceModule;
import app.di2.JsonModule;
import app.di2.JsonCodecModule;
import app.di2.KeyStoreModule;
import app.di2.LocaleModule;
import app.di2.NetworkModule;
import app.di2.NotificationModule;
import app.di2.OkHttpModule;
import app.di2.PushModule;
import app.di2.RemoteServiceModule;
import app.di2.ServerAddressSetting;
import app.di2.SettingsModule;
import app.di2.StorageModule;
import app.di2.SwapRetrofitModule;
import app.di2.TimeModule;
import app.di2.UiModule;
import app.di2.WalletAddressSource;
import app.di2.WalletPushModule;
import app.events.EventSource;
import app.gas.storage.PridaVoRepositoryImpl;
import app.nav2.NavEventSink;
import app.navigation2.FcmTokenSource;
import app.navigation2.ScamShowcaseFactory;
import app.network.story.PeltedorDeeplinkHandler;
import app.preferences.PrecachedRepository;
import app.settings3.AppSettingsRepository;
import app.settings3.AppearanceSettingsRepository;
import app.settings3.NotificationsSettingsRepository;
import app.settings3.TimingsRepository;
import app.settings5.AppSettingsStore;
import app.settings5.DisplaySettingsStore;
import app.settings5.NotificationSettingsRepository;
import app.settings5.ReminderTimestampRepositoryImpl;
import app.spender.repository.SpenderRepositoryImpl;
import app.wallet.db.WalletCoverCatalog;
import app.wallet.db.WalletsRepositoryImpl;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.lyft.kronos.KronosClock;

import onramp.settings.FeatureToggle.FeatureToggleKey;

import notification.NotificationMessageRepository;
import notification.NotificationMessageRepositoryImpl;
import notification.NotificationRepository;
import notification.NotificationRepositoryImpl;
import notification.NotificationV2PayloadMapper;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import onramp.settings.AppReviewToggle;

import providers.DeviceInfoProvider;

import push.PlatformPushTokenStorage;
import push.PushTokenStorage;

import retrofit2.Converter;
import retrofit2.Retrofit;

import selbenor.EnsFetcherFactory;

import tx.converters.HistoryChangesParser;
import tx.converters.TxHistoryItemTypeParser;
import tx.converters.TxSendingParamsParser;

import wallets.WalletsRepository;

import work.AppWorkerFactory;

import androidx.work.WorkerFactory;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SetBuilder;
import java.util.Collections;
import java.util.Set;

/**
 * The app-level component: keeps the module instances BaseApplication builds it with and one
 * provider per binding. Every binding here is app-scoped: DoubleCheck builds it on the first get()
 * and hands out that one instance afterwards.
 */
public final class AppComponent extends
    app.di3.ServiceComponentBase {
  public final UiModule uiModule;

  public final ApplicationContextModule applicationContextModule;

  public final AppModule appModule;

  public final DataModule dataModule;

  public final SettingsModule settingsModule;

  public final ScamShowcaseFactory scamShowcaseFactory;

  public final StorageModule storageModule;

  public final KeyStoreModule keyStoreModule;

  public final PeltedorDeeplinkHandler peltedorDeeplinkHandler;

  public final BrowserModule browserModule;

  public final LocaleModule localeModule;

  public final SeedBackupUriMapper uriMapper;

  public final FcmTokenSource fcmTokenSource;

  public final DatabaseModule databaseModule;

  /**
   * Not among the modules BaseApplication passes; made here, as the component builder does for a
   * module with a no-argument constructor.
   */
  public final NetworkModule networkModule = new NetworkModule();

  public final AppComponent self;

  public final Provider<SharedPreferences> preferencesHolder;

  public final Provider<SharedPreferences> encryptedPrefsHolder;

  public final Provider<Json> jsonHolder;

  public final Provider<Converter.Factory> converterFactoryHolder;

  public final Provider<OkHttpClient> okHttpClientHolder;

  public final Provider<Retrofit> domainsRetrofitHolder;

  public final Provider<Retrofit> walletPushRetrofitHolder;

  public final Provider<LanreRexAppDatabase> databaseHolder;

  public final Provider<AppSettingsRepository> appSettingsHolder;

  public final Provider<AppearanceSettingsRepository> appearanceSettingsHolder;

  public final Provider<WalletsRepository> walletsHolder;

  public final Provider<AnalyticsTracker> analyticsHolder;

  public final Provider<NotificationsSettingsRepository> notificationsSettingsHolder;

  public final Provider<NotificationRepository> notificationHolder;

  public final Provider<NotificationMessageRepository> notificationMessageHolder;

  public final Provider<PushTokenStorage> pushTokenStorageHolder;

  public final Provider<EventSource> eventSourceHolder;

  public final Provider<EnsFetcherFactory> ensFetcherFactoryHolder;

  public final Provider<KronosClock> kronosClockHolder;

  public final Provider<PridaVoRepositoryImpl> pridaVoHolder;

  public final Provider<SpenderRepositoryImpl> spenderHolder;

  public final Provider<WorkerFactory> workerFactoryHolder;

  /**
   * The passcode and biometric settings (SecuritySettings).
   */
  public final Provider<SecuritySettings> cryptoHolder10;

  /**
   * The in-app review repository.
   */
  public final Provider<AppReviewRepository> tokenHolder;

  public final Provider<FeatureTogglesRepositoryImpl> featureTogglesHolder;

  public final Provider<TimingsRepository> timingsHolder;

  public final Provider<NavEventSink> navEventSinkHolder;

  public final Provider<Retrofit> walletRetrofitHolder;

  public final Provider<Retrofit> tokensRetrofitHolder;

  public final Provider<ShakeDetector> shakeDetectorHolder;

  public final Provider<PeltedorRepositoryImpl> peltedorHolder;

  public final Provider<GetFeatureBlockedRepositoryImpl> featureBlockedHolder;

  public final Provider<NavigationFactory> navigationFactoryHolder;

  public final Provider<AppStartState> appBuildHolder;

  public final Provider<AppBuildStorage> appBuildStorageHolder;

  public final Provider<TokensRepositoryImpl> tokensHolder;

  public final Provider<AddressBookRepositoryImpl> addressBookHolder;

  public final Provider<MediaStoreChangeRegistry> screenShotDetectorHolder;

  public final Provider<TokenBalancesRepositoryImpl> tokenBalancesHolder;

  public final Provider<PopularTokenRepositoryImpl> popularTokensHolder;

  public final Provider<PollingDataUseCaseImpl> pollingDataHolder;

  public final Provider<TokenProvidersRepositoryImpl> tokenProvidersHolder;

  public final Provider<ConfigRepositoryImpl> configHolder;

  public final Provider<WalletsStateRepositoryImpl> walletsStateHolder;

  public final Provider<PortfolioSettingsRepositoryImpl> portfolioSettingsHolder;

  public final Provider<NewsRepositoryImpl> newsHolder;

  public final Provider<PortfolioOverviewRepositoryImpl> portfolioOverviewHolder;

  public final Provider<AppUpdateRepositoryImpl> appUpdateHolder;

  public final Provider<SettingsBadges> settingsBadgesHolder;

  public final Provider<WalletConnectRepository> wc2RepositoryHolder;

  public final Provider<NavigationHelper> navigationHelperHolder;

  public final Provider<TokensPricesRepositoryImpl> tokensPricesHolder;

  public final Provider<PortfolioRepositoryImpl> portfolioHolder;

  public final Provider<io.lanrerex.android.data.history.impl.HistoryRepositoryImpl> historyHolder;

  public final Provider<app.history.flow2.HistoryRepositoryImpl> historyUpdatesHolder;

  public final Provider<Web3Api> web3Holder;

  public final Provider<UpdateTransactionsStatusUseCaseImpl> transactionsStatusHolder;

  public final Provider<AssetsSettingsRepositoryImpl> assetsSettingsHolder;

  public final Provider<WalletCardsUseCaseImpl> walletCardsHolder;

  public final Provider<WalletRecordDao> nftHolder;

  public final Provider<DriveRepository> driveHolder;

  public final Provider<Web3BookmarkRepository> web3BookmarkHolder;

  public final Provider<DriveBackupRestoreUseCase> driveBackupRestoreHolder;

  public final Provider<FusionTransactionsRepository> fusionOrderHolder;

  public final Provider<WalletCoverCatalog> walletCoversHolder;
  // Shell: holders
  public final Provider<SettingsBadgesRepositoryImpl> pendingActionsHolder;
  // Hardware wallets: holders
  public final Provider<app.ledger.LedgerStateStore> ledgerStateHolder;
  public final Provider<storage.HardwareWalletStoreImpl> ralvaVikStoreHolder;
  // Send, receive and QR: holders
  public final Provider<app.ledger.LedgerController> ledgerHolder;
  public final Provider<app.transaction.TransactionSigner> signerHolder;
  // Confirm, fees and scam protection: holders
  public final Provider<app.gas.storage.GasPreferencesRepository> gasPrefsHolder;
  public final Provider<app.gas3.SelectedGasPriceUseCaseImpl> selectedGasHolder;
  public final Provider<app.signing2.SendSignTxUseCaseImpl> sendSignTxHolder;
  public final Provider<app.blockchain.impl.GetSignedMessageUseCaseImpl> signMessageHolder;
  // dApps and WalletConnect: holders
  public final Provider<app.webview.Web3BrowserBridge> web3BrowserHolder;
  // Swap and buy: holders
  public final Provider<app.settings3.SwapSettingsRepository> swapSettingsHolder;
  public final Provider<alronix.PickerCellsCache> swapAlroNixCellsCacheHolder;
  // Settings, security, backup and notifications: holders
  public final Provider<app.network2.NetworkConnectionStateFlow> networkStateHolder;

  public AppComponent(UiModule uiModule, ApplicationContextModule applicationContextModule,
      AppModule appModule, DataModule dataModule, SettingsModule settingsModule,
      ScamShowcaseFactory scamShowcaseFactory, StorageModule storageModule,
      KeyStoreModule keyStoreModule, PeltedorDeeplinkHandler peltedorDeeplinkHandler,
      BrowserModule browserModule, LocaleModule localeModule, SeedBackupUriMapper uriMapper,
      FcmTokenSource fcmTokenSource, DatabaseModule databaseModule) {
    this.self = this;
    this.uiModule = uiModule;
    this.applicationContextModule = applicationContextModule;
    this.appModule = appModule;
    this.dataModule = dataModule;
    this.settingsModule = settingsModule;
    this.scamShowcaseFactory = scamShowcaseFactory;
    this.storageModule = storageModule;
    this.keyStoreModule = keyStoreModule;
    this.peltedorDeeplinkHandler = peltedorDeeplinkHandler;
    this.browserModule = browserModule;
    this.localeModule = localeModule;
    this.uriMapper = uriMapper;
    this.fcmTokenSource = fcmTokenSource;
    this.databaseModule = databaseModule;
    // The ids are the cases of SwitchingProvider.get(); nothing is built until a holder's first
    // get().
    this.preferencesHolder = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(self, 0));
    this.encryptedPrefsHolder = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(self, 1));
    this.jsonHolder = DoubleCheck.provider(new SwitchingProvider<Json>(self, 2));
    this.converterFactoryHolder = DoubleCheck.provider(new SwitchingProvider<Converter.Factory>(self, 3));
    this.okHttpClientHolder = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(self, 4));
    this.domainsRetrofitHolder = DoubleCheck.provider(new SwitchingProvider<Retrofit>(self, 5));
    this.walletPushRetrofitHolder = DoubleCheck.provider(new SwitchingProvider<Retrofit>(self, 6));
    this.databaseHolder = DoubleCheck.provider(new SwitchingProvider<LanreRexAppDatabase>(self, 7));
    this.appSettingsHolder = DoubleCheck.provider(new SwitchingProvider<AppSettingsRepository>(self, 8));
    this.appearanceSettingsHolder = DoubleCheck.provider(new SwitchingProvider<AppearanceSettingsRepository>(self, 9));
    this.walletsHolder = DoubleCheck.provider(new SwitchingProvider<WalletsRepository>(self, 10));
    this.analyticsHolder = DoubleCheck.provider(new SwitchingProvider<AnalyticsTracker>(self, 11));
    this.notificationsSettingsHolder = DoubleCheck.provider(new SwitchingProvider<NotificationsSettingsRepository>(self, 12));
    this.notificationHolder = DoubleCheck.provider(new SwitchingProvider<NotificationRepository>(self, 13));
    this.notificationMessageHolder = DoubleCheck.provider(new SwitchingProvider<NotificationMessageRepository>(self, 14));
    this.pushTokenStorageHolder = DoubleCheck.provider(new SwitchingProvider<PushTokenStorage>(self, 15));
    this.eventSourceHolder = DoubleCheck.provider(new SwitchingProvider<EventSource>(self, 16));
    this.ensFetcherFactoryHolder = DoubleCheck.provider(new SwitchingProvider<EnsFetcherFactory>(self, 17));
    this.kronosClockHolder = DoubleCheck.provider(new SwitchingProvider<KronosClock>(self, 18));
    this.pridaVoHolder = DoubleCheck.provider(new SwitchingProvider<PridaVoRepositoryImpl>(self, 19));
    this.spenderHolder = DoubleCheck.provider(new SwitchingProvider<SpenderRepositoryImpl>(self, 20));
    this.workerFactoryHolder = DoubleCheck.provider(new SwitchingProvider<WorkerFactory>(self, 21));
    this.cryptoHolder10 = DoubleCheck.provider(new SwitchingProvider<SecuritySettings>(self, 22));
    this.tokenHolder = DoubleCheck.provider(new SwitchingProvider<AppReviewRepository>(self, 23));
    this.featureTogglesHolder = DoubleCheck.provider(new SwitchingProvider<FeatureTogglesRepositoryImpl>(self, 24));
    this.timingsHolder = DoubleCheck.provider(new SwitchingProvider<TimingsRepository>(self, 25));
    this.navEventSinkHolder = DoubleCheck.provider(new SwitchingProvider<NavEventSink>(self, 26));
    this.walletRetrofitHolder = DoubleCheck.provider(new SwitchingProvider<Retrofit>(self, 27));
    this.tokensRetrofitHolder = DoubleCheck.provider(new SwitchingProvider<Retrofit>(self, 28));
    this.shakeDetectorHolder = DoubleCheck.provider(new SwitchingProvider<ShakeDetector>(self, 29));
    this.peltedorHolder = DoubleCheck.provider(new SwitchingProvider<PeltedorRepositoryImpl>(self, 30));
    this.featureBlockedHolder = DoubleCheck.provider(new SwitchingProvider<GetFeatureBlockedRepositoryImpl>(self, 31));
    this.navigationFactoryHolder = DoubleCheck.provider(new SwitchingProvider<NavigationFactory>(self, 32));
    this.appBuildHolder = DoubleCheck.provider(new SwitchingProvider<AppStartState>(self, 33));
    this.appBuildStorageHolder = DoubleCheck.provider(new SwitchingProvider<AppBuildStorage>(self, 34));
    this.tokensHolder = DoubleCheck.provider(new SwitchingProvider<TokensRepositoryImpl>(self, 35));
    this.addressBookHolder = DoubleCheck.provider(new SwitchingProvider<AddressBookRepositoryImpl>(self, 36));
    this.screenShotDetectorHolder = DoubleCheck.provider(new SwitchingProvider<MediaStoreChangeRegistry>(self, 37));
    this.tokenBalancesHolder = DoubleCheck.provider(new SwitchingProvider<TokenBalancesRepositoryImpl>(self, 38));
    this.popularTokensHolder = DoubleCheck.provider(new SwitchingProvider<PopularTokenRepositoryImpl>(self, 39));
    this.pollingDataHolder = DoubleCheck.provider(new SwitchingProvider<PollingDataUseCaseImpl>(self, 40));
    this.tokenProvidersHolder = DoubleCheck.provider(new SwitchingProvider<TokenProvidersRepositoryImpl>(self, 41));
    this.configHolder = DoubleCheck.provider(new SwitchingProvider<ConfigRepositoryImpl>(self, 42));
    this.walletsStateHolder = DoubleCheck.provider(new SwitchingProvider<WalletsStateRepositoryImpl>(self, 43));
    this.portfolioSettingsHolder = DoubleCheck.provider(new SwitchingProvider<PortfolioSettingsRepositoryImpl>(self, 44));
    this.newsHolder = DoubleCheck.provider(new SwitchingProvider<NewsRepositoryImpl>(self, 45));
    this.portfolioOverviewHolder = DoubleCheck.provider(new SwitchingProvider<PortfolioOverviewRepositoryImpl>(self, 46));
    this.appUpdateHolder = DoubleCheck.provider(new SwitchingProvider<AppUpdateRepositoryImpl>(self, 47));
    this.settingsBadgesHolder = DoubleCheck.provider(new SwitchingProvider<SettingsBadges>(self, 48));
    this.wc2RepositoryHolder = DoubleCheck.provider(new SwitchingProvider<WalletConnectRepository>(self, 49));
    this.navigationHelperHolder = DoubleCheck.provider(new SwitchingProvider<NavigationHelper>(self, 50));
    this.tokensPricesHolder = DoubleCheck.provider(new SwitchingProvider<TokensPricesRepositoryImpl>(self, 51));
    this.portfolioHolder = DoubleCheck.provider(new SwitchingProvider<PortfolioRepositoryImpl>(self, 52));
    this.historyHolder = DoubleCheck.provider(new SwitchingProvider<io.lanrerex.android.data.history.impl.HistoryRepositoryImpl>(self, 53));
    this.historyUpdatesHolder = DoubleCheck.provider(new SwitchingProvider<app.history.flow2.HistoryRepositoryImpl>(self, 54));
    this.web3Holder = DoubleCheck.provider(new SwitchingProvider<Web3Api>(self, 55));
    this.transactionsStatusHolder = DoubleCheck.provider(new SwitchingProvider<UpdateTransactionsStatusUseCaseImpl>(self, 56));
    this.assetsSettingsHolder = DoubleCheck.provider(new SwitchingProvider<AssetsSettingsRepositoryImpl>(self, 57));
    this.walletCardsHolder = DoubleCheck.provider(new SwitchingProvider<WalletCardsUseCaseImpl>(self, 58));
    this.nftHolder = DoubleCheck.provider(new SwitchingProvider<WalletRecordDao>(self, 59));
    this.driveHolder = DoubleCheck.provider(new SwitchingProvider<DriveRepository>(self, 60));
    this.web3BookmarkHolder = DoubleCheck.provider(new SwitchingProvider<Web3BookmarkRepository>(self, 61));
    this.driveBackupRestoreHolder = DoubleCheck.provider(new SwitchingProvider<DriveBackupRestoreUseCase>(self, 62));
    this.fusionOrderHolder = DoubleCheck.provider(new SwitchingProvider<FusionTransactionsRepository>(self, 63));
    this.walletCoversHolder = DoubleCheck.provider(new SwitchingProvider<WalletCoverCatalog>(self, 65));
    // Shell: holder ids
    this.pendingActionsHolder = DoubleCheck.provider(new SwitchingProvider<SettingsBadgesRepositoryImpl>(self, 64));
    // Hardware wallets: holder ids
    this.ledgerStateHolder = DoubleCheck.provider(new SwitchingProvider<app.ledger.LedgerStateStore>(self, 200));
    this.ralvaVikStoreHolder = DoubleCheck.provider(new SwitchingProvider<storage.HardwareWalletStoreImpl>(self, 203));
    // Send, receive and QR: holder ids
    this.ledgerHolder = DoubleCheck.provider(new SwitchingProvider<app.ledger.LedgerController>(self, 500));
    this.signerHolder = DoubleCheck.provider(new SwitchingProvider<app.transaction.TransactionSigner>(self, 501));
    // Confirm, fees and scam protection: holder ids
    this.gasPrefsHolder = DoubleCheck.provider(new SwitchingProvider<app.gas.storage.GasPreferencesRepository>(self, 600));
    this.selectedGasHolder = DoubleCheck.provider(new SwitchingProvider<app.gas3.SelectedGasPriceUseCaseImpl>(self, 601));
    this.sendSignTxHolder = DoubleCheck.provider(new SwitchingProvider<app.signing2.SendSignTxUseCaseImpl>(self, 602));
    this.signMessageHolder = DoubleCheck.provider(new SwitchingProvider<app.blockchain.impl.GetSignedMessageUseCaseImpl>(self, 603));
    // dApps and WalletConnect: holder ids
    this.web3BrowserHolder = DoubleCheck.provider(new SwitchingProvider<app.webview.Web3BrowserBridge>(self, 700));
    // Swap and buy: holder ids
    this.swapSettingsHolder = DoubleCheck.provider(new SwitchingProvider<app.settings3.SwapSettingsRepository>(self, 800));
    this.swapAlroNixCellsCacheHolder = DoubleCheck.provider(new SwitchingProvider<alronix.PickerCellsCache>(self, 850));
    // Settings, security, backup and notifications: holder ids
    this.networkStateHolder = DoubleCheck.provider(new SwitchingProvider<app.network2.NetworkConnectionStateFlow>(self, 1100));
  }

  public Context context() {
    return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
  }

  public Application application() {
    return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
  }

  /**
   * A service of the wallet host, made the way the di2 API providers make theirs.
   */
  public <T> T walletApi(Class<T> service) {
    return ApiCreator.create(networkModule, walletRetrofitHolder.get(), "retrofit", service, "create(...)");
  }


  /**
   * The token lookup the payment-request links use: tokens with their prices and balances.
   */
  public GetTokenByAddressUseCaseImpl tokenQuery() {
    return new GetTokenByAddressUseCaseImpl(tokensHolder.get(), tokensPricesHolder.get(),
        tokenBalancesHolder.get(), appSettingsHolder.get(), new TokenModelMapperImpl());
  }

  /**
   * The set handed to the Application: every repository whose cache is filled once at start.
   */
  public Set<PrecachedRepository> precachedRepositories() {
    return SetBuilder.<PrecachedRepository>newSetBuilder(2)
        .add(pridaVoHolder.get())
        .add(spenderHolder.get())
        .build();
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // No module contributes to this set; Hilt then treats the fragment getContext fix as disabled,
    // its default.
    return Collections.emptySet();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new AppHolder(self);
  }

  @Override
  public void injectApp(LanreRexAppGms app) {
    injectLanreRexAppGms(app);
  }

  /**
   * Fills the Application's fields in their declaration order; each comes from its holder, so
   * asking for one again later gives the same instance.
   */
  private LanreRexAppGms injectLanreRexAppGms(LanreRexAppGms instance) {
    instance.appearanceSettingsRepository = appearanceSettingsHolder.get();
    instance.walletRepository = walletsHolder.get();
    instance.analyticsTracker = analyticsHolder.get();
    instance.workerFactory = workerFactoryHolder.get();
    instance.notificationMessageRepository = notificationMessageHolder.get();
    instance.pushTokenStorage = pushTokenStorageHolder.get();
    instance.networkStatusMonitor = eventSourceHolder.get();
    instance.ensFetchFact = ensFetcherFactoryHolder.get();
    instance.kronosClock = kronosClockHolder.get();
    instance.wc2Repository = wc2RepositoryHolder.get();
    instance.precachedRepository = precachedRepositories();
    instance.notificationRepository = notificationHolder.get();
    instance.preferencesRepository = appSettingsHolder.get();
    return instance;
  }

  /**
   * Builds binding number id on each get(); the DoubleCheck around it keeps the first result. The
   * unchecked cast is only correct for the holder the id was made for.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent appComponent;

    public final int id;

    public SwitchingProvider(AppComponent appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      AppComponent c = appComponent;
      switch (id) {
        case 0:
          return (T) PreferenceManager.getDefaultSharedPreferences(c.context());
        case 1:
          return (T) EncryptedPrefsModule.INSTANCE.provideEncryptedPreferences(c.context());
        case 2:
          return (T) JsonCodecModule.provide(c.networkModule);
        case 3:
          return (T) JsonModule.INSTANCE.provideJsonConverter(c.jsonHolder.get());
        case 4:
          return (T) OkHttpModule.provide(c.networkModule, new OkHttpClient.Builder().addInterceptor(new ServerAddressSetting()));
        case 5:
          return (T) DomainsRetrofitModule.provide(c.networkModule, c.okHttpClientHolder.get(), c.converterFactoryHolder.get());
        case 6:
          return (T) WalletPushModule.provide(c.networkModule, c.okHttpClientHolder.get(), c.converterFactoryHolder.get());
        case 7:
          return (T) DatabaseProvider.provide(c.databaseModule, c.context(),
              new TxHistoryItemTypeParser(c.jsonHolder.get()),
              new TxSendingParamsParser(c.jsonHolder.get()),
              new HistoryChangesParser(c.jsonHolder.get()));
        case 8:
          return (T) new AppSettingsStore(c.context(), c.preferencesHolder.get(), c.encryptedPrefsHolder.get());
        case 9:
          return (T) new DisplaySettingsStore(c.preferencesHolder.get());
        case 10:
          return (T) new WalletsRepositoryImpl(c.databaseHolder.get().getWalletEntityDao(),
              c.encryptedPrefsHolder.get(), c.walletCoversHolder.get(), c.preferencesHolder.get());
        case 11:
          return (T) AnalyticsModule.INSTANCE.provideAnalytics(c.context(),
              new WalletAddressSource(c.appSettingsHolder.get()));
        case 12:
          return (T) new NotificationSettingsRepository(c.encryptedPrefsHolder.get(), c.preferencesHolder.get());
        case 13:
          return (T) new NotificationRepositoryImpl(c.context(), c.appSettingsHolder.get(),
              c.notificationsSettingsHolder.get(), c.walletsHolder.get(),
              SwapRetrofitModule.provide(c.networkModule, c.walletPushRetrofitHolder.get()),
              PushModule.INSTANCE.providePushTokenSource(), new DeviceInfoProvider(),
              NotificationModule.INSTANCE.provideNotificationManager(c.context()),
              NotificationManagerCompat.from(c.context()));
        case 14:
          return (T) new NotificationMessageRepositoryImpl(c.notificationsSettingsHolder.get(),
              c.notificationHolder.get(), WorkManager.getInstance(c.context()),
              new NotificationV2PayloadMapper(c.walletsHolder.get(), c.jsonHolder.get()));
        case 15:
          return (T) new PlatformPushTokenStorage(c.context(), new GmsAvailabilityChecker(), c.notificationHolder.get());
        case 16:
          return (T) AppearanceModule.INSTANCE.provideAppearanceSettings(c.context(), c.appearanceSettingsHolder.get());
        case 17:
          return (T) new EnsRequestFactory(
              new EnsAvatarRepository(c.databaseHolder.get().getAddressBookDataSource(),
                  DomainsApiModule.provide(c.networkModule, c.domainsRetrofitHolder.get())),
              c.okHttpClientHolder.get());
        case 18:
          return (T) TimeModule.INSTANCE.provideKronosClock(c.preferencesHolder.get());
        case 19:
          return (T) new PridaVoRepositoryImpl(AssetsModule.INSTANCE.provideAssetManager(c.context()),
              c.databaseHolder.get().getPridaVoDao(),
              HttpServiceModule.INSTANCE.provideHttpService(c.okHttpClientHolder.get(), c.converterFactoryHolder.get()),
              c.jsonHolder.get());
        case 20:
          return (T) new SpenderRepositoryImpl(AssetsModule.INSTANCE.provideAssetManager(c.context()),
              c.jsonHolder.get(), c.databaseHolder.get().getApprovalDao(),
              RemoteServiceModule.INSTANCE.provideRemoteService(c.okHttpClientHolder.get(), c.converterFactoryHolder.get()));
        case 21:
          // No worker is registered yet, so the map is empty and every worker falls back to
          // WorkManager's default factory.
          return (T) new AppWorkerFactory(Collections.emptyMap());
        case 22:
          return (T) new PassCodeStorage(c.encryptedPrefsHolder.get(), BiometricManager.from(c.context()));
        case 23:
          return (T) new AppReviewRepositoryImpl(c.context(),
              () -> new com.google.android.play.core.review.testing.FakeReviewManager(c.context()),
              c.walletsHolder.get(), c.preferencesHolder.get(),
              () -> (AppReviewToggle) c.featureTogglesHolder.get().getToggle(FeatureToggleKey.IN_APP_REVIEW));
        case 24:
          return (T) new FeatureTogglesRepositoryImpl(c.jsonHolder.get(), c.databaseHolder.get().getFeatureToggleDao());
        case 25:
          return (T) new ReminderTimestampRepositoryImpl(c.preferencesHolder.get(), c.encryptedPrefsHolder.get());
        case 26:
          return (T) NavEventDispatcherModule.provide(c.appModule);
        case 27:
          return (T) WalletApiModule.provide(c.networkModule, c.okHttpClientHolder.get(), c.converterFactoryHolder.get());
        case 28:
          return (T) TokensRetrofitModule.provide(c.networkModule, c.okHttpClientHolder.get(), c.converterFactoryHolder.get());
        case 29:
          return (T) ViewModelModule.provideShakeDetector(c.appModule, c.context());
        case 30:
          return (T) new PeltedorRepositoryImpl(c.context(), c.analyticsHolder.get(),
              c.appearanceSettingsHolder.get(), c.eventSourceHolder.get(), c.preferencesHolder.get());
        case 31:
          return (T) new GetFeatureBlockedRepositoryImpl(c.application(), c.analyticsHolder.get(),
              PushServices.INSTANCE.getBillingCountryProvider(), c.appSettingsHolder.get(),
              c.preferencesHolder.get(), c.encryptedPrefsHolder.get());
        case 32:
          return (T) NavigationModule.provideNavigationFactory(c.peltedorDeeplinkHandler);
        case 33:
          return (T) PreferenceModule.provide(c.appModule, c.preferencesHolder.get());
        case 34:
          return (T) new AppBuildStorage(c.appBuildHolder.get(), c.preferencesHolder.get());
        case 35:
          return (T) new TokensRepositoryImpl(AssetsModule.INSTANCE.provideAssetManager(c.context()),
              c.databaseHolder.get().getTokenFullDao(), c.databaseHolder.get().getTokenTagDao(),
              c.jsonHolder.get(), TokenListApiModule.provide(c.networkModule, c.tokensRetrofitHolder.get()),
              CustomTokenApiModule.provide(c.networkModule, c.tokensRetrofitHolder.get()),
              c.appSettingsHolder.get());
        case 36:
          return (T) new AddressBookRepositoryImpl(c.databaseHolder.get().getAddressBookDao(),
              c.databaseHolder.get().getRecentAddressDao());
        case 37:
          return (T) new MediaStoreChangeRegistry(c.context(), ContextCompat.getMainExecutor(c.context()));
        case 38:
          return (T) new TokenBalancesRepositoryImpl(c.walletApi(BalancesApi.class),
              c.databaseHolder.get().getBalanceDao(), c.databaseHolder.get().getBalanceDao2(),
              c.analyticsHolder.get(), c.tokensHolder.get(), c.encryptedPrefsHolder.get(),
              new TokenAssetsUseCaseImpl(c.tokensHolder.get(), new TokenModelMapperImpl()), c.appSettingsHolder.get(),
              c.assetsSettingsHolder.get());
        case 39:
          return (T) new PopularTokenRepositoryImpl(ConfigApiModule.provide(c.networkModule, c.walletRetrofitHolder.get()),
              c.databaseHolder.get().getTokenDao());
        case 40:
          return (T) new PollingDataUseCaseImpl(c.timingsHolder.get());
        case 41:
          return (T) new TokenProvidersRepositoryImpl(c.walletApi(TokenProvidersApi.class),
              c.databaseHolder.get().getTokensDao());
        case 42:
          return (T) new ConfigRepositoryImpl(c.encryptedPrefsHolder.get(),
              ConfigApiModule.provide(c.networkModule, c.walletRetrofitHolder.get()),
              c.walletApi(LocationsApi.class));
        case 43:
          return (T) new WalletsStateRepositoryImpl();
        case 44:
          return (T) new PortfolioSettingsRepositoryImpl(c.preferencesHolder.get(), c.walletApi(PortfolioApi.class));
        case 45:
          return (T) new NewsRepositoryImpl(c.walletApi(NewsApi.class), c.databaseHolder.get().getNewsDao(),
              c.appSettingsHolder.get());
        case 46:
          return (T) new PortfolioOverviewRepositoryImpl(c.walletApi(PortfolioApi.class));
        case 47:
          return (T) new AppUpdateRepositoryImpl(ConfigApiModule.provide(c.networkModule, c.walletRetrofitHolder.get()),
              c.appBuildHolder.get());
        case 48:
          return (T) new SettingsBadges(c.appBuildHolder.get(), c.pendingActionsHolder.get());
        case 49:
          return (T) new WalletConnectRepositoryImpl(c.appSettingsHolder.get());
        case 50:
          return (T) new NavigationHelper(c.wc2RepositoryHolder.get(),
              new Wc2RequestMapper(c.jsonHolder.get(), c.appSettingsHolder.get()),
              new PaymentQrUseCaseImpl(c.tokenQuery()));
        case 51:
          return (T) new TokensPricesRepositoryImpl(c.walletApi(AlbeRioApi.class), c.databaseHolder.get().getTokenPriceDao());
        case 52:
          return (T) new PortfolioRepositoryImpl(c.walletApi(PortfolioApi.class),
              c.databaseHolder.get().getTokenBalanceSyncer(), c.databaseHolder.get().getTransactionSyncer());
        case 53:
          return (T) new io.lanrerex.android.data.history.impl.HistoryRepositoryImpl(c.walletApi(HistoryApi.class),
              c.databaseHolder.get().getHistoryRepositoryModels(), c.databaseHolder.get().getHistoryLastTimestampDao(),
              c.web3Holder.get());
        case 54:
          return (T) new app.history.flow2.HistoryRepositoryImpl(c.historyHolder.get());
        case 55:
          return (T) new Web3ClientImpl(c.okHttpClientHolder.get(), c.converterFactoryHolder.get(),
              SwapApiModule.provide(c.networkModule, c.walletRetrofitHolder.get()), c.jsonHolder.get());
        case 56:
          return (T) new UpdateTransactionsStatusUseCaseImpl(c.web3Holder.get(), c.walletApi(RabbitHoleApi.class),
              c.historyHolder.get(), c.walletsHolder.get(), c.fusionOrderHolder.get(), c.tokensHolder.get(),
              new TokenBalanceSynchronizer(c.tokenBalancesHolder.get(), c.spenderHolder.get(), c.tokensHolder.get()),
              c.historyUpdatesHolder.get(), c.analyticsHolder.get());
        case 57:
          return (T) new AssetsSettingsRepositoryImpl(c.preferencesHolder.get(),
              c.databaseHolder.get().getAssetDao(), c.databaseHolder.get().getAssetVisibilityDao());
        case 58:
          return (T) new WalletCardsUseCaseImpl(c.walletsHolder.get(), c.portfolioSettingsHolder.get(),
              c.appSettingsHolder.get(), c.wc2RepositoryHolder.get(),
              new WalletSumBalanceUseCaseImpl(c.assetsSettingsHolder.get(), c.appSettingsHolder.get(),
                  c.databaseHolder.get().getAssetDao(), new TokenAssetsUseCaseImpl(c.tokensHolder.get(), new TokenModelMapperImpl())),
              new CardFactory(c.application(), c.portfolioHolder.get()));
        case 59:
          return (T) new NftRepositoryImpl(c.walletApi(NftApi.class), c.databaseHolder.get().getStore());
        case 60:
          return (T) new DriveRepositoryImpl(c.application());
        case 61: {
          GlideFaviconLoader imageLoader = new GlideFaviconLoader();
          return (T) new Web3BookmarkRepositoryImpl(c.application(), c.walletApi(BookmarkApi.class),
              c.databaseHolder.get().getBookmarksDao(), new BookmarkMapper(imageLoader), imageLoader);
        }
        case 62:
          return (T) new DriveBackupRestoreUseCaseImpl(c.context(), new BackupSettingsStore(c.preferencesHolder.get()),
              c.driveHolder.get(),
              new BackupWalletsUseCaseImpl(c.walletsHolder.get(), c.web3BookmarkHolder.get(), c.tokensHolder.get(),
                  c.walletCoversHolder.get(), c.assetsSettingsHolder.get(), c.addressBookHolder.get()),
              new RestoreWalletsUseCaseImpl(c.walletsHolder.get(), c.web3BookmarkHolder.get(), c.walletCoversHolder.get(),
                  c.addressBookHolder.get()));
        case 63:
          return (T) new FusionTransactionsRepositoryImpl(c.walletApi(OrdersApi.class), c.walletApi(OrdersV2Api.class),
              c.walletApi(RelayerApi.class), c.databaseHolder.get().getFusionOrderDao(), c.databaseHolder.get().getWalletDao());
        case 65:
          return (T) new WalletCoverCatalog();
        // Shell: holder cases
        case 64:
          return (T) new SettingsBadgesRepositoryImpl(c.preferencesHolder.get(), c.appUpdateHolder.get(),
              c.addressBookHolder.get(), c.appSettingsHolder.get());
        // Hardware wallets: holder cases
        case 200:
          return (T) new app.ledger.LedgerStateStore();
        case 203:
          return (T) new storage.HardwareWalletStoreImpl();
        // Send, receive and QR: holder cases
        case 500:
          return (T) new app.ledger.LedgerController(c.application(), c.analyticsHolder.get(),
              c.ledgerStateHolder.get(), c.appSettingsHolder.get());
        case 501:
          return (T) new app.transaction.TransactionSigner(c.walletsHolder.get(),
              new app.transaction.RawTransactionEncoder(new app.transaction.EthereumTxSigner()), c.ledgerHolder.get());
        // Confirm, fees and scam protection: holder cases
        case 600:
          return (T) new app.gas.storage.GasPreferencesRepository(c.preferencesHolder.get());
        case 601:
          return (T) new app.gas3.SelectedGasPriceUseCaseImpl(c.appSettingsHolder.get(), c.pridaVoHolder.get(),
              c.gasPrefsHolder.get(), c.analyticsHolder.get());
        case 602:
          return (T) new app.signing2.SendSignTxUseCaseImpl(new app.transaction.ContractGenericTransactionFactory(),
              new app.transaction.UnsignedTransactionDataBuilder(new app.transaction.NonceResolver(c.web3Holder.get(), c.historyHolder.get())),
              c.signerHolder.get(),
              c.web3Holder.get(), c.selectedGasHolder.get(), c.appSettingsHolder.get());
        case 603: {
          app.transaction.WalletSigner walletSigner = new app.transaction.WalletSigner(c.walletsHolder.get(), c.ledgerHolder.get());
          return (T) new app.blockchain.impl.GetSignedMessageUseCaseImpl(
              new app.transaction.PersonalMessageSigner(walletSigner, c.walletsHolder.get()),
              new app.blockchain.impl.SignEIP712UseCaseImpl(walletSigner, c.walletsHolder.get(), c.ledgerHolder.get(),
                  new app.blockchain.impl.JSEvaluateUseCaseImpl(c.application())));
        }
        // dApps and WalletConnect: holder cases
        case 700:
          return (T) new app.webview.Web3BrowserBridge(c.jsonHolder.get(), c.web3Holder.get(), c.appSettingsHolder.get());
        // Swap and buy: holder cases
        case 800:
          return (T) new app.settings5.SwapSettingsRepositoryImpl(c.preferencesHolder.get(), c.appSettingsHolder.get(),
              c.preferencesHolder.get());
        case 850:
          // The swap token picker's cells, one cache shared by the swap screen (its warm-up) and the picker.
          return (T) new alronix.SwapAlroNixCellsCacheImpl(c.application(), c.appSettingsHolder.get(), c.tokensHolder.get(),
              c.tokensPricesHolder.get(), c.tokenBalancesHolder.get(), c.popularTokensHolder.get(),
              new tokens.flows.FavoriteAssetsFilter(c.assetsSettingsHolder.get()),
              new pnl.portfolio.TokenPnlUseCaseImpl(c.application(), c.portfolioHolder.get(), c.walletsHolder.get(),
                  c.portfolioSettingsHolder.get()),
              new app.tokenlist.TokenSortOrders(), c.portfolioSettingsHolder.get(), new tokens.flows.TokenModelMapperImpl(),
              new app.tokenlist.TokenItemFactory(c.application(),
                  new app.hiddentokens.TokenImageResolverImpl(c.application(), c.tokenProvidersHolder.get())));
        // Settings, security, backup and notifications: holder cases
        case 1100:
          return (T) new app.network2.NetworkConnectionStateFlow(c.context());
        default:
          throw new AssertionError(id);
      }
    }
  }
}
