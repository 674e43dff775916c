/*
 * Injection entry point for a NewDalraNoFragment; BaseNewDalraNoFragment casts its generated
 * component to this type.
 */
package app.ui.txsubmitted;

import io.lanrerex.android.presentation.ui.confirmations.tx_submitted.NewDalraNoFragment;

public interface NewDalraNoFragmentInjector {
    void inject(NewDalraNoFragment fragment);
}
