package app.showcase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.orders.Preconditions;

import app.di.hilt.ComponentManager;
import app.di.hilt.FragmentContextWrapper;

import app.util.android.ContextFixCheck;

import viewmodel.HiltViewModelFactories;

import io.lanrerex.android.feature.showcase.api.ShowcaseDialog;
import io.lanrerex.android.feature.showcase.impl.ShowcaseInfoDialog;

import component.GeneratedComponent;

import zenlelor.BaseShowcaseViewModel;

/**
 * Base for the info dialog that wires Hilt injection; members are final so subclasses cannot skip
 * the component setup.
 */
public abstract class ShowcaseInfoDialogInjectBase<VM extends BaseShowcaseViewModel> extends ShowcaseDialog<VM> implements GeneratedComponent {
	
	@Override
	public final Context getContext() {
		// Before attach with no parent-supplied context there is nothing to wrap, so null is
		// returned as the framework would.
		if (super.getContext() == null && !injectedByParent) {
			return null;
		}
		ensureComponentManager();
		return componentManager;
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater baseLf = super.onGetLayoutInflater(savedInstanceState);
		// The inflater is recloned around the fragment so inflated views resolve the
		// fragment-scoped component context.
		return baseLf.cloneInContext(new FragmentContextWrapper(baseLf, this));
	}

	public final void ensureComponentManager() {
		if (componentManager == null) {
			// Created once per attach; injectedByParent is read from the same host context at that
			// moment.
			componentManager = new FragmentContextWrapper(super.getContext(), this);
			injectedByParent = ContextFixCheck.isContextFixEnabled(super.getContext());
		}
	}

	@Override
	public final Object componentInstance() {
		// Double-checked locking; the volatile field makes the first check publish a fully built
		// manager.
		if (generatedComponent == null) {
			synchronized (componentLock) {
				if (generatedComponent == null) {
					generatedComponent = new ComponentManager(this);
				}
			}
		}
		return generatedComponent.generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		ensureComponentManager();
		// Both onAttach overloads may run for one attach, so the flag keeps injection to a single
		// pass.
		if (!injected) {
			injected = true;
			ShowcaseInfoDialogInjector createdInstance = (ShowcaseInfoDialogInjector) this.componentInstance();
			createdInstance.injectShowcaseInfoDialog(
			        (ShowcaseInfoDialog) this);
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// A retained fragment reattached to another activity would keep a wrapper bound to the old
		// one, so this fails fast.
		Preconditions.checkState(
		    componentManager == null
		        || ComponentManager.findActivity(componentManager) == activity,
		    "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureComponentManager();
		if (!injected) {
			injected = true;
			ShowcaseInfoDialogInjector createdInstance = (ShowcaseInfoDialogInjector) this.componentInstance();
			createdInstance.injectShowcaseInfoDialog(
			        (ShowcaseInfoDialog) this);
		}
	}

	public volatile ComponentManager generatedComponent = null;

	public final Object componentLock = new Object();

	public FragmentContextWrapper componentManager;

	public boolean injected = false;

	public boolean injectedByParent = false;

}
