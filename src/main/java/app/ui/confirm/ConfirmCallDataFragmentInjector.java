/*
 * Dagger component interface that injects dependencies into a ConfirmCallDataFragment.
 */
package app.ui.confirm;

import io.lanrerex.android.presentation.ui.confirm.calldata.ConfirmCallDataFragment;

public interface ConfirmCallDataFragmentInjector {
    void inject(ConfirmCallDataFragment fragment);
}
