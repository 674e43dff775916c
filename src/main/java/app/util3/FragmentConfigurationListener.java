package app.util3;

import android.content.res.Configuration;

import androidx.fragment.app.e0_2;

import handler.KeyCellClickHandler;

/**
 * Lets callers observe fragment attach events and configuration changes of the host.
 */
public interface FragmentConfigurationListener {
	void addOnAttachListener(e0_2 onAttachListener);

	void addOnConfigurationChangedListener(KeyCellClickHandler<Configuration> listener);
}
