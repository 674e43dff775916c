package app.soldemex;

import androidx.recyclerview.widget.n_2;

import app.adapter.BaseListAdapter;

import io.lanrerex.android.data.model.buy.FiatCurrencyMetadataEntity;

/**
 * List adapter for FiatCurrencyMetadataEntity rows; the usable constructor takes the diff callback
 * that the base class is given.
 */
public final class FiatCurrencyAdapter extends BaseListAdapter<FiatCurrencyMetadataEntity> {

    public FiatCurrencyAdapter() {
        super(null);
        // Not meant to be used: this constructor always fails.
        throw null;
    }

    public FiatCurrencyAdapter(n_2.e_2 itemCallback) {
        super(itemCallback);
    }

    public FiatCurrencyMetadataEntity metadata;
}
