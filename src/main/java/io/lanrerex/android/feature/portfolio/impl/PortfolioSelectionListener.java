/*
 * Turns chart hover changes into view-model state: each new annotation dot is written into the
 * fragment's PortfolioState LiveData, and the other state fields keep their current values.
 */
package io.lanrerex.android.feature.portfolio.impl;


import app.portfolio2.PortfolioState;
import chart.state.ChartViewLineDot;
import chart.state.HoverListener;
import androidx.lifecycle.MutableLiveData;

public final class PortfolioSelectionListener implements HoverListener {
    public final PortfolioFragment fragment;

    @Override // chart.state.HoverListener
    public final void onAnnotationChanged(ChartViewLineDot newDot) {
        MutableLiveData<PortfolioState> state = this.fragment.getViewModel().getState();
        PortfolioState current = state.getValue();
        // When there is no state value yet, the dot change is dropped. setValue on MutableLiveData
        // has to be called on the main thread.
        if (current != null) {
            // Replaces the state with a copy carrying the new dot.
            state.setValue(current.copy(current.getInfo(), current.getTokenDetails(), current.getChartData(),
                    current.getSelectedTimeRange(), newDot, current.getEthTrendSelected(), current.getPortfolioInfoClick()));
        }
    }

    public PortfolioSelectionListener(PortfolioFragment fragment) {
        this.fragment = fragment;
    }
}
