/*
 * Attaches a ShowcaseDialog fragment to a Dagger Hilt component. The first onAttach creates a
 * context wrapper and a lazily built FragmentComponentManager. It then casts this object to
 * ShowcaseInfoHeaderDialog and hands it once to
 * ShowcaseInfoHeaderDialogInjector.injectShowcaseInfoHeaderDialog. The wrapped context is what
 * getContext and onGetLayoutInflater expose, and the default ViewModel factory is wrapped by
 * Hilt's fragment factory. Any runtime type other than ShowcaseInfoHeaderDialog makes those casts
 * throw.
 */
package app.showcase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;




import io.lanrerex.android.feature.showcase.api.ShowcaseDialog;
import io.lanrerex.android.feature.showcase.impl.ShowcaseInfoHeaderDialog;


import zenlelor.BaseShowcaseViewModel;

public abstract class ShowcaseInfoHeaderDialogInjectBase<VM extends BaseShowcaseViewModel> extends ShowcaseDialog<VM> implements GeneratedComponentManager {
	
	/**
	 * Gives null before attach unless injectedByParent was set, and otherwise the wrapper from
	 * ensureComponentManager.
	 */
	@Override
	public final Context getContext() {
		if (super.getContext() == null && !injectedByParent) {
			return null;
		}
		ensureComponentManager();
		return componentManager;
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater baseLf = super.onGetLayoutInflater(savedInstanceState);
		return baseLf.cloneInContext(FragmentComponentManager.createContextWrapper(baseLf, this));
	}

	/**
	 * Only the first call with no wrapper acts. It also records whether the fragment getContext
	 * fix is disabled for the base context, which decides getContext's null case.
	 */
	public final void ensureComponentManager() {
		if (componentManager == null) {
			componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			injectedByParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	/**
	 * The volatile field plus the re-check inside the lock yield a single manager even under
	 * races.
	 */
	@Override
	public final Object generatedComponent() {
		if (generatedComponent == null) {
			synchronized (componentLock) {
				if (generatedComponent == null) {
					generatedComponent = new FragmentComponentManager(this);
				}
			}
		}
		return generatedComponent.generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		ensureComponentManager();
		// Guarded so the injector runs once, whichever onAttach overload arrives first.
		if (!injected) {
			injected = true;
			ShowcaseInfoHeaderDialogInjector createdInstance = (ShowcaseInfoHeaderDialogInjector) this.generatedComponent();
			createdInstance.injectShowcaseInfoHeaderDialog(
			        (ShowcaseInfoHeaderDialog) this);
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// An existing wrapper must belong to this same activity; otherwise the state check throws.
		Preconditions.checkState(
		    componentManager == null
		        || FragmentComponentManager.findActivity(componentManager) == activity,
		    "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureComponentManager();
		if (!injected) {
			injected = true;
			ShowcaseInfoHeaderDialogInjector createdInstance = (ShowcaseInfoHeaderDialogInjector) this.generatedComponent();
			createdInstance.injectShowcaseInfoHeaderDialog(
			        (ShowcaseInfoHeaderDialog) this);
		}
	}

	public volatile FragmentComponentManager generatedComponent = null;

	public final Object componentLock = new Object();

	public ContextWrapper componentManager;

	public boolean injected = false;

	public boolean injectedByParent = false;

}
