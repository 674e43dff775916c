package historychart;

import io.lanrerex.android.feature.history.impl.list.nft.HistoryNftBottomSheet;

/**
 * Injects dependencies into a HistoryNftBottomSheet.
 */
public interface HistoryChartInjector {

    void injectHistoryNftBottomSheet(HistoryNftBottomSheet historyNftBottomSheet);
}
