/*
 * Click listener whose onClick only copies the fragment's DEFAULT_HEIGHT into a local and does
 * nothing else.
 */
package app.swap.confirmation;

import android.view.View;

import io.lanrerex.android.feature.swap.impl.confirmation.SwapConfirmationFragment;

public final class SwapConfirmationClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        int i = SwapConfirmationFragment.DEFAULT_HEIGHT;
    }
}
