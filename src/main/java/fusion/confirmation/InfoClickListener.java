package fusion.confirmation;

import android.view.View;

import io.lanrerex.android.feature.swap.impl.confirmation.fusion.FusionConfirmationFragment;

/**
 * Holds no state of its own, so one instance can serve any number of views.
 */
public final class InfoClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // Only reads the fragment's static field; the click has no other effect.
        final int quotesAnchoredCornerPadding =
                FusionConfirmationFragment.quotesAnchoredCornerPadding;
    }
}
