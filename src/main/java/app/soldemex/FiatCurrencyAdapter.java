/*
 * List adapter over fiat currency metadata entries built on BaseListAdapter; callers supply the
 * DiffUtil callback that compares items.
 */
package app.soldemex;


import app.ui.list.BaseListAdapter;

import io.lanrerex.android.data.model.buy.FiatCurrencyMetadataEntity;
import androidx.recyclerview.widget.DiffUtil;

public final class FiatCurrencyAdapter extends BaseListAdapter<FiatCurrencyMetadataEntity> {

    public FiatCurrencyAdapter() {
        super(null);
        // Not meant to be used: this constructor always fails.
        throw null;
    }

    /**
     * The given item callback goes straight to the base adapter, which uses it to diff lists.
     */
    public FiatCurrencyAdapter(DiffUtil.ItemCallback itemCallback) {
        super(itemCallback);
    }

    public FiatCurrencyMetadataEntity metadata;
}
