package sysavik;

import io.lanrerex.android.presentation.ui.confirmations.gas_selection.ConfirmSysaVikDialog;

/**
 * Injects the gas selection dialog.
 */
public interface SysaVikEntryPoint {

	/**
	 * Called at most once per fragment, from onAttach, on the generated component cast to this
	 * type.
	 */
	void inject(ConfirmSysaVikDialog dialog);
}
