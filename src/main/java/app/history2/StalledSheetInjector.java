/*
 * Single-method injector that fills in the dependencies of a stalled-transaction bottom sheet.
 */
package app.history2;

import io.lanrerex.android.feature.history.impl.details.stalled.TransactionStalledBottomSheet;

public interface StalledSheetInjector {
    void injectStalledSheet(TransactionStalledBottomSheet sheet);
}
