/*
 * Routes callbacks from a UI cell to the swap confirmation fragment's view model. A toggle writes
 * the new flag into the view model's rabbit hole state, and a reset opens an info dialog through
 * the view model's navigation.
 */
package io.lanrerex.android.feature.swap.impl.confirmation;

import app.swap.confirmation.RabbitHoleInfoFactory;
import app.swap.confirmation.SwapConfirmationViewModel;

import ui.cells.Callbacks;

public final class ConfirmationListener implements Callbacks {
    /**
     * Each callback asks this fragment for its view model at call time, so the fragment must be
     * able to supply one whenever a callback fires.
     */
    public final SwapConfirmationFragment fragment;

    public ConfirmationListener(SwapConfirmationFragment swapConfirmationFragment) {
        this.fragment = swapConfirmationFragment;
    }

    @Override // ui.cells.Callbacks
    public final void onToggle(boolean enabled) {
        this.fragment.getViewModel().getRabbitHoleEnabled().setValue(enabled);
    }

    @Override // ui.cells.Callbacks
    public final void onReset() {
        // Opens the info dialog built from the view model's application.
        SwapConfirmationViewModel viewModel = this.fragment.getViewModel();
        viewModel.navigate(viewModel.getNavigationDirections().createShowcaseInfoDialog(RabbitHoleInfoFactory.INSTANCE.create(viewModel.getApplication())), null);
    }
}
