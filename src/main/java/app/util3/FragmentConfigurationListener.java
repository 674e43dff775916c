/*
 * Registers fragment attach listeners, plus configuration-change listeners typed as
 * KeyCellClickHandler of Configuration.
 */
package app.util3;

import android.content.res.Configuration;


import handler.KeyCellClickHandler;
import androidx.fragment.app.FragmentOnAttachListener;

public interface FragmentConfigurationListener {
	void addOnAttachListener(FragmentOnAttachListener onAttachListener);

	void addOnConfigurationChangedListener(KeyCellClickHandler<Configuration> listener);
}
