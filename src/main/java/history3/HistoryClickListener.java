package history3;

import android.view.View;

import io.lanrerex.android.feature.history.impl.list.HistoryListFragment;

/**
 * Click handler whose only action is a read of a static field.
 */
public final class HistoryClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only reads the fragment's static state; the click has no other effect.
        int stable = HistoryListFragment.$stable;
    }
}
