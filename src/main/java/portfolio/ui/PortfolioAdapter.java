package portfolio.ui;

import androidx.recyclerview.widget.n_2;

import wl.BaseListAdapter;

public final class PortfolioAdapter extends BaseListAdapter<Object> {
    /**
     * This constructor always throws, so the adapter can only be built with an item callback.
     */
    public PortfolioAdapter() {
        super(null);
        throw null;
    }

    public PortfolioAdapter(n_2.e_2 itemCallback) {
        super(itemCallback);
    }
}
