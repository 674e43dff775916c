package portfolio.ui;


import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;
import androidx.recyclerview.widget.DiffUtil;

public final class PortfolioAdapter extends AsyncListDifferDelegationAdapter<Object> {
    /**
     * This constructor always throws, so the adapter can only be built with an item callback.
     */
    public PortfolioAdapter() {
        super(null);
        throw null;
    }

    public PortfolioAdapter(DiffUtil.ItemCallback itemCallback) {
        super(itemCallback);
    }
}
