package dialog;

import io.lanrerex.android.feature.showcase_watch_only.impl.WatchOnlyDialog;

/**
 * Implemented by the component returned from componentInstance, which the base casts to this type.
 */
public interface WatchOnlyDialogInjector {
	void injectWatchOnlyDialog(WatchOnlyDialog watchOnlyDialog);
}
