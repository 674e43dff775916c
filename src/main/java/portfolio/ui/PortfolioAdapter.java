package portfolio.ui;


import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;
import androidx.recyclerview.widget.DiffUtil;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import java.util.List;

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

    /** Registers a row delegate (the screen adds its rows' delegates in the order they are matched). */
    public final void addDelegate(AdapterDelegate<List<Object>> delegate) {
        delegatesManager.addDelegate(delegate);
    }
}
