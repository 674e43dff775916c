/*
 * Reacts to all four MotionLayout listener callbacks by reapplying the host's current shimmerShown
 * flag through setShimmerVisible, so after any transition event the shimmer matches that flag.
 */
package app.wallets.assets;

import androidx.constraintlayout.motion.widget.MotionLayout;

public final class MotionTransitionListener implements MotionLayout.h_2 {
    /**
     * Read on each callback, so a change to shimmerShown takes effect at the next event.
     */
    public final WalletsTabsController host;

    public MotionTransitionListener(WalletsTabsController walletsTabsController) {
        this.host = walletsTabsController;
    }

    @Override
    public final void a() {
        this.host.setShimmerVisible(this.host.shimmerShown);
    }

    @Override
    public final void b() {
        this.host.setShimmerVisible(this.host.shimmerShown);
    }

    @Override
    public final void c() {
        this.host.setShimmerVisible(this.host.shimmerShown);
    }

    @Override
    public final void d() {
        this.host.setShimmerVisible(this.host.shimmerShown);
    }
}
