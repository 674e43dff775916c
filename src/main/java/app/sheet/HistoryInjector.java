/*
 * Declares the single injection call BaseBottomSheet makes from onAttach.
 */
package app.sheet;

import io.lanrerex.android.feature.history.impl.list.transaction.HistoryTransactionTypeBottomSheet;

public interface HistoryInjector {
    void injectBottomSheet(HistoryTransactionTypeBottomSheet bottomSheet);
}
