/*
 * Component entry point that injects dependencies into the cancel-transaction fragment.
 */
package app.history.ui;

import io.lanrerex.android.feature.history.impl.confirmation.cancel.tx.HistoryCancelTxFragment;

public interface HistoryCancelTxInjector {
    void inject(HistoryCancelTxFragment historyCancelTxFragment);
}
