/*
 * Serves as the per-activity dependency component. ComponentHolder.build creates one from the app
 * and singleton components, and it passes those same references down to the builders it hands out.
 * fragmentComponentBuilder() starts a fragment scope through ActivityScopeHolder.
 * getHiltInternalFactoryFactory() pairs a fixed set of view model class names with a new
 * ScreenFactory, which builds one ScreenComponent per view model. inject(LaunchActivity) copies
 * two values from app component providers into the activity's fields. Every field is final and set
 * once in the constructor, so the object keeps no changing state of its own.
 */
package app.di3;

import io.lanrerex.android.presentation.ui.LaunchActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import java.util.Map;

/**
 * Supplies the abstract methods gathered in ActivityComponentBase. ComponentHolder.build returns
 * it typed as Hilt's ActivityComponent interface, so callers reach it through those interfaces.
 * Because its simple name matches that Hilt interface, code that imports the Hilt one, as
 * ComponentHolder does, must write this class as app.di3.ActivityComponent.
 */
public final class ActivityComponent extends
    app.di3.ActivityComponentBase {
  /**
   * Shared app-level component. fragmentComponentBuilder, getHiltInternalFactoryFactory and
   * inject(LaunchActivity) all read this one instance, so every scope built below this activity
   * sees the same app-level bindings.
   */
  public final AppComponent appComponent;

  /**
   * Holds the same reference as this for the object's whole life, so the builders receive the
   * component itself.
   */
  public final ActivityComponent self;

  /**
   * Passed unchanged to each new ScreenFactory and each new ActivityScopeHolder; ScreenFactory
   * hands it on to every ScreenComponent it builds.
   */
  public final SingletonComponent singletonComponent;

  /**
   * Returns a new, empty ActivityScopeHolder on every call, so no builder is shared between two
   * fragments. The caller must pass the fragment through fragment() before build(); otherwise
   * checkBuilderRequirement makes build() fail instead of creating a component without a fragment.
   */
  @Override
  public ActivityScopeHolder fragmentComponentBuilder() {
    return new ActivityScopeHolder(appComponent, singletonComponent, self);
  }

  /**
   * Called from ComponentHolder.build with that holder's own two fields. Every activity component
   * made from one holder therefore shares its app and singleton components.
   */
  public ActivityComponent(AppComponent appComponent, SingletonComponent singletonComponent) {
    // Assigned before the other fields; fragmentComponentBuilder() hands this reference to each ActivityScopeHolder it
    // creates.
    this.self = this;
    // Traced: SingletonComponent.activityComponentBuilder() calls new
    // ComponentHolder(appComponent, self), and build() passes both here. This is therefore the
    // same app component the SingletonComponent holds.
    this.appComponent = appComponent;
    // By the same trace this is the SingletonComponent's self, that is, the singleton component
    // that started the chain.
    this.singletonComponent = singletonComponent;
  }

  /**
   * Rebuilds the whole key map and a new ScreenFactory on each call, keeping neither in a field,
   * so two calls return separate factories with the same content. Hilt's view model factory builds
   * through the ScreenFactory component only the classes whose names are keys, and leaves other
   * classes to the default factory it wraps. The 160 given to newMapBuilder only sizes the map at
   * the start; the map still takes every entry listed, even past that count.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Every key maps to TRUE; only whether a class name is present matters. A name missing from
    // this list has no entry, so it is absent from the map passed on, not mapped to false. Keys
    // are compared as exact strings, so renaming a listed class without updating its entry here
    // removes it from the map. Names still in the short renamed form match no class yet.
    MapBuilder<String, Boolean> mV = MapBuilder.<String, Boolean>newMapBuilder(160)
        .put("x30.b", Boolean.TRUE)
        .put("yx.c", Boolean.TRUE)
        .put("zx.b", Boolean.TRUE)
        .put("zp.i", Boolean.TRUE)
        .put("cq.b", Boolean.TRUE)
        .put("y30.b", Boolean.TRUE)
        .put("z30.b", Boolean.TRUE)
        .put("io.lanrerex.android.presentation.ui.confirmations.ApproveConfirmViewModel", Boolean.TRUE)
        .put("app.ui.hilt.UsSignViewModel", Boolean.TRUE)
        .put("g20.c", Boolean.TRUE)
        .put("cq.f", Boolean.TRUE)
        .put("h30.e", Boolean.TRUE)
        .put("d30.e", Boolean.TRUE)
        .put("i20.c", Boolean.TRUE)
        .put("a40.d", Boolean.TRUE)
        .put("io.lanrerex.android.presentation.ui.passcode.biometric.BiometricSetupViewModel", Boolean.TRUE)
        .put("y20.w", Boolean.TRUE)
        .put("ay.d0", Boolean.TRUE)
        .put("j20.f", Boolean.TRUE)
        .put("k20.d", Boolean.TRUE)
        .put("io.lanrerex.android.presentation.ui.brileria.token.list.SolleTraViewModel", Boolean.TRUE)
        .put("io.lanrerex.android.presentation.ui.brileria.token.quote.BuyTokenViewModel", Boolean.TRUE)
        .put("app.slippage.SlippageOptionsViewModel", Boolean.TRUE)
        .put("app.slippage.CustomSlippageViewModel", Boolean.TRUE)
        .put("app.swap2.PresetsQueryViewModel", Boolean.TRUE)
        .put("fy.b", Boolean.TRUE)
        .put("t00.f", Boolean.TRUE)
        .put("h30.h", Boolean.TRUE)
        .put("m20.c", Boolean.TRUE)
        .put("o40.g", Boolean.TRUE)
        .put("q20.c", Boolean.TRUE)
        .put("jy.c", Boolean.TRUE)
        .put("zp.l", Boolean.TRUE)
        .put("dq.e", Boolean.TRUE)
        .put("p40.b", Boolean.TRUE)
        .put("zp.q", Boolean.TRUE)
        .put("j30.v", Boolean.TRUE)
        .put("q40.b", Boolean.TRUE)
        .put("s00.d", Boolean.TRUE)
        .put("s40.b", Boolean.TRUE)
        .put("bq.e", Boolean.TRUE)
        .put("t40.e", Boolean.TRUE)
        .put("e30.k", Boolean.TRUE)
        .put("e30.b0", Boolean.TRUE)
        .put("e30.f0", Boolean.TRUE)
        .put("u20.f", Boolean.TRUE)
        .put("c40.d", Boolean.TRUE)
        .put("e40.b", Boolean.TRUE)
        .put("f40.c", Boolean.TRUE)
        .put("b40.c", Boolean.TRUE)
        .put("b60.c", Boolean.TRUE)
        .put("aq.e", Boolean.TRUE)
        .put("o20.e", Boolean.TRUE)
        .put("u40.n", Boolean.TRUE)
        .put("v20.l", Boolean.TRUE)
        .put("g40.e", Boolean.TRUE)
        .put("h10.a", Boolean.TRUE)
        .put("v50.c", Boolean.TRUE)
        .put("r00.g", Boolean.TRUE)
        .put("g50.b", Boolean.TRUE)
        .put("oy.b", Boolean.TRUE)
        .put("hy.c", Boolean.TRUE)
        .put("h20.b", Boolean.TRUE)
        .put("zz.j", Boolean.TRUE)
        .put("dy.f", Boolean.TRUE)
        .put("e50.b", Boolean.TRUE)
        .put("v40.c", Boolean.TRUE)
        .put("py.c", Boolean.TRUE)
        .put("qy.c", Boolean.TRUE)
        .put("ny.a", Boolean.TRUE)
        .put("io.lanrerex.android.feature.history.impl.details.HistoryDetailsViewModel", Boolean.TRUE)
        .put("az.h", Boolean.TRUE)
        .put("io.lanrerex.android.feature.history.impl.details.fills.HistoryLimitOrderFillsViewModel", Boolean.TRUE)
        .put("io.lanrerex.android.feature.history.impl.list.HistoryListViewModel", Boolean.TRUE)
        .put("cz.f", Boolean.TRUE)
        .put("dz.d", Boolean.TRUE)
        .put("ry.d", Boolean.TRUE)
        .put("i30.m", Boolean.TRUE)
        .put("w40.c", Boolean.TRUE)
        .put("y40.e", Boolean.TRUE)
        .put("y20.c0", Boolean.TRUE)
        .put("app.analytics2.AnalyticsViewModel", Boolean.TRUE)
        .put("io.lanrerex.android.presentation.ui.MainActivityPasscodeViewModel", Boolean.TRUE)
        .put("app.analytics2.MainActivityViewModel", Boolean.TRUE)
        .put("r50.v", Boolean.TRUE)
        .put("v50.s", Boolean.TRUE)
        .put("w50.j", Boolean.TRUE)
        .put("h10.b", Boolean.TRUE)
        .put("q50.p", Boolean.TRUE)
        .put("d50.i", Boolean.TRUE)
        .put("b30.q", Boolean.TRUE)
        .put("yp.c", Boolean.TRUE)
        .put("s20.d", Boolean.TRUE)
        .put("d60.e", Boolean.TRUE)
        .put("io.lanrerex.android.feature.nft.impl.presentation.details.NftDetailsViewModel", Boolean.TRUE)
        .put("kz.c", Boolean.TRUE)
        .put("h10.l", Boolean.TRUE)
        .put("h10.o", Boolean.TRUE)
        .put("h10.r", Boolean.TRUE)
        .put("z40.c", Boolean.TRUE)
        .put("a50.k", Boolean.TRUE)
        .put("m30.d", Boolean.TRUE)
        .put("io.lanrerex.android.presentation.ui.passcode.setup.a", Boolean.TRUE)
        .put("o30.l", Boolean.TRUE)
        .put("b50.i", Boolean.TRUE)
        .put("j30.a0", Boolean.TRUE)
        .put("app.analytics2.PollingViewModel", Boolean.TRUE)
        .put("sz.j", Boolean.TRUE)
        .put("h10.u", Boolean.TRUE)
        .put("p00.t", Boolean.TRUE)
        .put("x40.d", Boolean.TRUE)
        .put("vz.c", Boolean.TRUE)
        .put("xz.g", Boolean.TRUE)
        .put("xz.n", Boolean.TRUE)
        .put("d50.n", Boolean.TRUE)
        .put("b00.g", Boolean.TRUE)
        .put("xz.w", Boolean.TRUE)
        .put("i40.d", Boolean.TRUE)
        .put("l40.d", Boolean.TRUE)
        .put("r30.c", Boolean.TRUE)
        .put("f00.c", Boolean.TRUE)
        .put("p30.u", Boolean.TRUE)
        .put("b50.l", Boolean.TRUE)
        .put("c50.c", Boolean.TRUE)
        .put("eq.f", Boolean.TRUE)
        .put("s30.j", Boolean.TRUE)
        .put("u30.f", Boolean.TRUE)
        .put("v30.d", Boolean.TRUE)
        .put("io.lanrerex.android.presentation.ui.send.main.a", Boolean.TRUE)
        .put("w30.d", Boolean.TRUE)
        .put("j40.d", Boolean.TRUE)
        .put("l00.e", Boolean.TRUE)
        .put("ky.e", Boolean.TRUE)
        .put("s00.k", Boolean.TRUE)
        .put("gy.e", Boolean.TRUE)
        .put("y50.g", Boolean.TRUE)
        .put("h30.r", Boolean.TRUE)
        .put("c30.e", Boolean.TRUE)
        .put("q00.o", Boolean.TRUE)
        .put("p00.b1", Boolean.TRUE)
        .put("p00.a2", Boolean.TRUE)
        .put("e10.j", Boolean.TRUE)
        .put("e10.y", Boolean.TRUE)
        .put("f10.d", Boolean.TRUE)
        .put("io.lanrerex.android.feature.picker.tokens.TokensPickerViewModel", Boolean.TRUE)
        .put("wy.d", Boolean.TRUE)
        .put("f50.e", Boolean.TRUE)
        .put("s20.j", Boolean.TRUE)
        .put("h50.g", Boolean.TRUE)
        .put("io.lanrerex.android.presentation.ui.settings.backup.password.verification.ZenvaTraPasswordViewModel", Boolean.TRUE)
        .put("r40.k", Boolean.TRUE)
        .put("o50.i", Boolean.TRUE)
        .put("e30.r0", Boolean.TRUE)
        .put("n00.c", Boolean.TRUE)
        .put("i50.d", Boolean.TRUE)
        .put("j50.h", Boolean.TRUE)
        .put("k50.g", Boolean.TRUE)
        .put("m50.c", Boolean.TRUE)
        .put("n50.f", Boolean.TRUE)
        .put("a60.o", Boolean.TRUE)
        .put("b60.f0", Boolean.TRUE)
        .put("a60.s", Boolean.TRUE)
        .put("e60.g", Boolean.TRUE)
        .put("f60.c", Boolean.TRUE)
        // Screens of the start whose renamed key above is not known.
        // Onboarding and wallets: view model keys
        .put("io.lanrerex.android.presentation.ui.settings.key.PrivateKeyViewModel", Boolean.TRUE)
        .put("app.quabemex.QuabeMexViewModel", Boolean.TRUE)
        .put("app.wallet.ui.EditWalletViewModel", Boolean.TRUE)
        .put("app.derivation.WalletToDerivativePickerViewModel", Boolean.TRUE)
        .put("app.derivation.AnalyticsViewModel", Boolean.TRUE)
        .put("app.derivation.DerivationViewModel", Boolean.TRUE)
        .put("app.derivation.DerivedWalletEditNameViewModel", Boolean.TRUE)
        .put("app.backup.inject.WalletDetailViewModel", Boolean.TRUE)
        .put("app.wallets.inject.MyWalletsViewModel", Boolean.TRUE)
        .put("app.wallets.inject.RecentlyDeletedWalletsViewModel", Boolean.TRUE)
        .put("deletedwallet.DeletedWalletViewModel", Boolean.TRUE)
        .put("app.settings.confirmdelete.ConfirmDeleteViewModel", Boolean.TRUE)
        .put("app.wallet.backup.ConfirmBackupPhraseViewModel", Boolean.TRUE)
        .put("app.wallet.backup.SecurityViewModel", Boolean.TRUE)
        .put("newwallet.SuccessCreatedWalletViewModel", Boolean.TRUE)
        .put("app.wallet.backup.BackupMnemonicNewWalletViewModel", Boolean.TRUE)
        .put("personalize.CreatePersonalizeWalletViewModel", Boolean.TRUE)
        .put("personalize.PersonalizeWalletViewModel", Boolean.TRUE)
        .put("app.addwallet.ImportWalletMenuViewModel", Boolean.TRUE)
        .put("app.terms.TermsViewModel", Boolean.TRUE)
        .put("app.bottomactions.BottomActionsViewModel", Boolean.TRUE)
        .put("app.wallet.importation.ImportWalletViewModel", Boolean.TRUE)
        .put("ui.watchonly.WatchOnlyDialogViewModel", Boolean.TRUE)
        .put("app.analytics4.ScreenViewEventSender", Boolean.TRUE)
        // Hardware wallets: view model keys
        .put("app.ledger.bluetooth.BluetoothCheckViewModel", Boolean.TRUE)
        .put("app.ledger.bluetooth.LedgerStateViewModel", Boolean.TRUE)
        .put("ralvavik.ConnectRalvaVikViewModel", Boolean.TRUE)
        .put("app.ralvavik.qr.SignDataQrCodeViewModel", Boolean.TRUE)
        // Home and assets: view model keys
        .put("app.hilt.stories.HideStoriesViewModel", Boolean.TRUE)
        .put("app.wallets.main.MainWalletsViewModel", Boolean.TRUE)
        .put("app.wallets.card.MainCardsViewModel", Boolean.TRUE)
        .put("app.wallets.assets.MainAssetsViewModel", Boolean.TRUE)
        .put("wallets.banner.MainBannerViewModel", Boolean.TRUE)
        .put("app.stories.StoriesViewModel", Boolean.TRUE)
        .put("app.analytics3.WalletToolbarViewModel", Boolean.TRUE)
        .put("evbelix.EvbeLixViewModel", Boolean.TRUE)
        .put("app.bottomactions2.BottomQuickActionsViewModel", Boolean.TRUE)
        .put("app.assets.settings.AssetsViewSettingsViewModel", Boolean.TRUE)
        .put("app.showcase.ShowcaseInfoViewModel", Boolean.TRUE)
        .put("hiddentoken.HiddenTokenListViewModel", Boolean.TRUE)
        .put("app.braderex.BradeRexViewModel", Boolean.TRUE)
        // Token details, portfolio and NFTs: view model keys
        .put("tokendetails2.TokenDetailsViewModel", Boolean.TRUE)
        .put("tokendetails2.TokenDetailsMenuViewModel", Boolean.TRUE)
        .put("tokeninfo.TokenInfoViewModel", Boolean.TRUE)
        .put("portfolio.ui.PortfolioViewModel", Boolean.TRUE)
        .put("app.analytics3.PortfolioWalletToolbarViewModel", Boolean.TRUE)
        // Send, receive and QR: view model keys
        .put("io.lanrerex.android.feature.picker.tokens.TokensPickerViewModel", Boolean.TRUE)
        .put("app.analytics3.NoWalletFlowNetworkToolbarViewModel", Boolean.TRUE)
        .put("app.analytics3.NoWalletMainNetworkToolbarViewModel", Boolean.TRUE)
        .put("app.analytics3.NoWalletNoAllNetworkMainNetworkToolbarViewModel", Boolean.TRUE)
        .put("app.qrscanner.ScanQrViewModel", Boolean.TRUE)
        .put("app.elmevia.SendTransactionViewModel", Boolean.TRUE)
        .put("confirm.SendConfirmationViewModel", Boolean.TRUE)
        .put("io.lanrerex.android.presentation.ui.send.main.SendViewModel", Boolean.TRUE)
        .put("receive.ReceiveRequestViewModel", Boolean.TRUE)
        .put("receive.ShareViewModel", Boolean.TRUE)
        .put("receive.RequestViewModel", Boolean.TRUE)
        .put("app.receive.qr.RequestQrViewModel", Boolean.TRUE)
        .put("app.analytics3.AllNetworksWalletToolbarViewModel", Boolean.TRUE)
        .put("app.gradientcolors.GradientColorsViewModel", Boolean.TRUE)
        .put("sendsettings.SendSettingsViewModel", Boolean.TRUE)
        // Confirm, fees and scam protection: view model keys
        .put("app.gas.speedup.SpeedUpOrCancelSysaVikViewModel", Boolean.TRUE)
        .put("app.ui.txsubmitted.NewDalraNoViewModel", Boolean.TRUE)
        .put("sysavik.SysaVikViewModel", Boolean.TRUE)
        .put("app.web3.browser.Web3ConfirmViewModel", Boolean.TRUE)
        .put("app.ui.confirm.ConfirmCallDataViewModel", Boolean.TRUE)
        .put("app.dialog2.RawDataFullViewModel", Boolean.TRUE)
        .put("app.ui.txsubmitted.TransactionStatusViewModel", Boolean.TRUE)
        .put("io.lanrerex.android.feature.scam_protection.impl.report.TelviDorReportViewModel", Boolean.TRUE)
        .put("nonce.EditNonceViewModel", Boolean.TRUE)
        // dApps and WalletConnect: view model keys
        .put("app.webview.hilt.WebViewViewModel", Boolean.TRUE)
        .put("app.walletconnect.confirm.Wc2ConfirmViewModel", Boolean.TRUE)
        .put("app.walletconnect.list.WcConnectionsListViewModel", Boolean.TRUE)
        .put("app.walletconnect.status.WcStatusViewModel", Boolean.TRUE)
        .put("app.web3search.Web3SearchViewModel", Boolean.TRUE)
        .put("allenix.AlleNixViewModel", Boolean.TRUE)
        .put("app.web3.browser.Web3BrowserViewModel", Boolean.TRUE)
        .put("app.web3.bookmark.Web3CatalogViewModel", Boolean.TRUE)
        .put("news.NewsViewModel", Boolean.TRUE)
        .put("app.web3.bookmark.EditBookmarksDialogViewModel", Boolean.TRUE)
        // Swap and buy: view model keys
        .put("app.soldemex.SoldeMexViewModel", Boolean.TRUE)
        .put("app.brileria.ui.DisclaimerViewModel", Boolean.TRUE)
        .put("app.swap2.IxtaTorViewModel", Boolean.TRUE)
        .put("app.swap.confirmation.SwapConfirmationViewModel", Boolean.TRUE)
        .put("tokenprice.SysaVikWithTxCostViewModel", Boolean.TRUE)
        .put("fusion.confirmation.FusionConfirmationViewModel", Boolean.TRUE)
        .put("app.swap2.SwapViewModel", Boolean.TRUE)
        // History: view model keys
        .put("speedup.HistorySpeedUpViewModel", Boolean.TRUE)
        .put("app.history.ui.HistoryCancelTxViewModel", Boolean.TRUE)
        .put("app.history.period.HistoryPeriodViewModel", Boolean.TRUE)
        .put("io.lanrerex.android.feature.history.impl.details.HistoryDetailsViewModel", Boolean.TRUE)
        .put("app.history2.TransactionStalledViewModel", Boolean.TRUE)
        .put("io.lanrerex.android.feature.history.impl.list.HistoryListViewModel", Boolean.TRUE)
        .put("app.history.cancel2.HistoryCancelOrderViewModel", Boolean.TRUE)
        .put("app.filters.HistoryFiltersViewModel", Boolean.TRUE)
        .put("history2.OrderViewModel", Boolean.TRUE)
        .put("lantavan.LantaVanFiltersViewModel", Boolean.TRUE)
        // Address book: view model keys
        .put("addressbook.send.SendAddressBookViewModel", Boolean.TRUE)
        .put("addressbook.book.AddressBookViewModel", Boolean.TRUE)
        .put("addressbook.book.ContactPopupViewModel", Boolean.TRUE)
        .put("addressbook.book.ContactViewModel", Boolean.TRUE)
        .put("addressbook.qr.ContactQrViewModel", Boolean.TRUE)
        .put("app.addressbook.delete.DeleteAddressWarningViewModel", Boolean.TRUE)
        .put("app.addressbook.inject.AddressContactPickerViewModel", Boolean.TRUE)
        .put("app.addressbook.inject.AvatarPickerViewModel", Boolean.TRUE)
        .put("app.addressbook.contact.NewAddressToContactViewModel", Boolean.TRUE)
        .put("addressbook.create.EditContactViewModel", Boolean.TRUE)
        // Settings, security, backup and notifications: view model keys
        .put("app.settings.drivebackup.DriveBackupViewModel", Boolean.TRUE)
        .put("app.driveBackup.hilt.DriveBackupSettingsViewModel", Boolean.TRUE)
        .put("app.backup4.DriveBackupLogoutViewModel", Boolean.TRUE)
        .put("confirmdelete.DriveBackupDeleteViewModel", Boolean.TRUE)
        .put("app.backup.googledrive.GoogleDriveBackupErrorViewModel", Boolean.TRUE)
        .put("app.ui.passcode.PasscodeOptionsViewModel", Boolean.TRUE)
        .put("io.lanrerex.android.presentation.ui.passcode.setup.PassCodeSetupViewModel", Boolean.TRUE)
        .put("ui.passcode.unlock.PassCodeUnlockViewModel", Boolean.TRUE)
        .put("app.settings7.SettingsViewModel", Boolean.TRUE)
        .put("app.passcode.SecurityViewModel", Boolean.TRUE)
        .put("app.about.AboutViewModel", Boolean.TRUE)
        .put("app.passcode.PasscodeDelaySettingsViewModel", Boolean.TRUE)
        .put("app.settings8.SettingsViewModel", Boolean.TRUE)
        .put("settings.currency.CurrencyViewModel", Boolean.TRUE)
        .put("app.language.LanguageViewModel", Boolean.TRUE)
        .put("advanced.AdvancedSettingsViewModel", Boolean.TRUE)
        .put("notifications.settings.NotificationsSettingsViewModel", Boolean.TRUE)
        .put("app.support.SupportViewModel", Boolean.TRUE)
        .put("app.backup.BackupViewModel", Boolean.TRUE)
        .put("app.backup2.FileBackupViewModel", Boolean.TRUE)
        .put("setupbackup.SetupBackupPasswordViewModel", Boolean.TRUE)
        .put("io.lanrerex.android.presentation.ui.settings.backup.password.verification.ZenvaTraPasswordViewModel", Boolean.TRUE)
        .put("restorebackup.RestoreBackupViewModel", Boolean.TRUE)
        .put("app.presentation.security.RestoreSuccessViewModel", Boolean.TRUE)
        .put("settings.intercom.IntercomViewModel", Boolean.TRUE)
        .put("app.notifications.txwallets.TxWalletsViewModel", Boolean.TRUE)
        .put("app.dialog.BuildInfoViewModel", Boolean.TRUE)
        .put("app.pelvavio.PelvaVioViewModel", Boolean.TRUE)
        .put("app.addwallet.ui.AddWalletEntryViewModel", Boolean.TRUE);

    // The builder's build() gives the finished map; entries added to mV after this line would not
    // be in _map_.
    Map<String, Boolean> _map_ = mV.build();
    // Wraps the map in LazyClassKeyMap, which is what DefaultViewModelFactories.InternalFactoryFactory takes in place of the raw map.
    Map<Class<?>, Boolean> mapProvider = 		LazyClassKeyMap.of(_map_);
          // Local alias of the field. The ScreenFactory made next receives this reference, so view
          // model components share the activity's app component.
          AppComponent _appComponent_ =appComponent;
          // Built fresh on each call to getHiltInternalFactoryFactory(), with the same app and singleton components as this
          // activity component.
          final ScreenFactory screenFactory = new ScreenFactory(_appComponent_, singletonComponent);
// Joins the class-keyed map with the builder. ScreenFactory's setters overwrite the handle and
// lifecycle they hold, so each build() uses the values set just before it. ScreenComponent
// receives only the saved state handle; build() checks the lifecycle but does not pass it on.
return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(mapProvider, screenFactory);
  }

  /**
   * Static holder for one int constant; it has no instances and no link to the component's fields.
   */
  public static final class Constants {
    public static final int DEFAULT_FLAG = 0;
  }

  /**
   * The no-argument inject has an empty body, so calling it changes nothing.
   */
  @Override
  public void inject() {
  }

    /**
     * Writes directly into two fields of an activity in another package, so those fields must stay
     * public and assignable. A null view throws NullPointerException at the first assignment.
     * Values come from the app component's holders at call time; whether repeated calls get the
     * same objects depends on those holders, not on this method.
     */
    @Override
  public void inject(LaunchActivity view) {
    // Read once into a local, so both assignments use the same component even if code elsewhere
    // were to change what the field points to.
    AppComponent _appComponent = appComponent;
    // The value from cryptoHolder10 goes into passCodeRepository. The two assignments can run in
    // either order, since neither reads the other's result.
    view.passCodeRepository = _appComponent.cryptoHolder10.get();
    // appReviewRepository is filled from tokenHolder. Field and holder names do not match, so a
    // rename on either side must be matched here by hand.
    view.appReviewRepository = _appComponent.tokenHolder.get();
  }
}
