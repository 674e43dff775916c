package io.lanrerex.android.feature.portfolio.impl;


import app.portfolio2.PortfolioState;
import chart.state.ChartViewLineDot;
import chart.state.HoverListener;
import androidx.lifecycle.MutableLiveData;

/**
 * Pushes the hovered chart dot into the portfolio state.
 */
public final class PortfolioSelectionListener implements HoverListener {
    public final PortfolioFragment fragment;

    @Override // chart.state.HoverListener
    public final void onPeriodChanged(ChartViewLineDot newDot) {
        MutableLiveData<PortfolioState> state = this.fragment.getViewModel().state;
        // With no current state the hover is dropped rather than creating one.
        PortfolioState current = state.d();
        if (current != null) {
            // Replaces the state with a copy carrying the new dot; 111 is passed unchanged to the
            // copy helper.
            state.setValue(PortfolioState.copy(current, newDot, null, 111));
        }
    }

    public PortfolioSelectionListener(PortfolioFragment fragment) {
        this.fragment = fragment;
    }
}
