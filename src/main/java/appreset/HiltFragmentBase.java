/*
 * Bottom sheet base that gives the fragment a Hilt component, a wrapped context and a Hilt view
 * model factory, and injects the fragment once on attach. Both onAttach overloads call super
 * first, then build the cached context wrapper, then inject through generatedComponent(), which
 * lazily creates one FragmentComponentManager under a lock. getContext() and onGetLayoutInflater()
 * hand out wrappers instead of the raw host context. Injection casts this to AppResetDialog, so
 * only that subclass can attach.
 */
package appreset;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBottomSheetDialogFragment;
import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base bottom sheet fragment that sets up its component and injects itself on attach.
 */
public abstract class HiltFragmentBase<VB extends ViewBinding> extends BaseBottomSheetDialogFragment<VB>
		implements GeneratedComponentManager {

	/**
	 * Volatile so the double-checked creation in generatedComponent() publishes a fully built
	 * manager to other threads.
	 */
	public volatile FragmentComponentManager componentManager;

	public final Object componentManagerLock = new Object();

	public boolean injectionDone = false;

	// When set, getContext() hands out the wrapper even while the fragment has no context
	public boolean contextWrapperInjected;

	// Context wrapper handed out by getContext()
	public ContextWrapper contextWrapper;

	/**
	 * Runs only while no wrapper exists, so the first call fixes the wrapper's base context; both
	 * onAttach overloads call it after super.onAttach().
	 */
	public final void initContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextWrapperInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Context getContext() {
		// Example: after detach super.getContext() is null; with the flag false this returns null,
		// with it true the cached wrapper is returned.
		if (super.getContext() == null && !contextWrapperInjected) {
			return null;
		}
		initContextWrapper();
		return contextWrapper;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Object generatedComponent() {
		// Generates component manager once and reuse it
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws IllegalStateException when a wrapper from an earlier attach belongs to a
		// different activity, so a retained fragment cannot carry a stale wrapper.
		Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
								 "onAttach called multiple times with different Context! " +
										 "Hilt Fragments should not be retained.");
		initContextWrapper();
		if (!injectionDone) {
			injectionDone = true;
			((HiltFragmentInjector) generatedComponent()).injectFragment((AppResetDialog) this);
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
		// Make the custom Context available to the view hierarchy (e.g., so that the theme
		// is available to views).
		return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initContextWrapper();
		if (!injectionDone) {
			injectionDone = true;
			((HiltFragmentInjector) generatedComponent()).injectFragment((AppResetDialog) this);
		}
	}

}
