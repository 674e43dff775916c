/*
 * Implemented by the fragment component; it injects dependencies into a
 * HistoryCancelOrderFragment.
 */
package app.history.cancel2;

import io.lanrerex.android.feature.history.impl.confirmation.cancel.order.HistoryCancelOrderFragment;

public interface HistoryCancelOrderFragmentInjector {

    void injectFragment(HistoryCancelOrderFragment fragment);
}
