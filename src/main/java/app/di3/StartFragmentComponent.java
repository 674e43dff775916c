package app.di3;

import androidx.fragment.app.Fragment;

import app.addwallet.ui.AddWalletEntryPointInjector;

import io.lanrerex.android.feature.add_new_wallet.impl.entry_point.AddWalletEntryPointFragment;

import appreset.AppResetDialog;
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
}
