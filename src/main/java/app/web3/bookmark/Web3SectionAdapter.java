/*
 * List adapter for Web3 section entries of any type, built on BaseListAdapter.
 */
package app.web3.bookmark;

import app.ui.list.BaseListAdapter;
import androidx.recyclerview.widget.DiffUtil;

public final class Web3SectionAdapter extends BaseListAdapter<Object> {
    // Unsupported constructor: always fails
    public Web3SectionAdapter() {
        super(null);
        throw null;
    }

    /**
     * Passes the item callback that compares entries straight to BaseListAdapter.
     */
    public Web3SectionAdapter(DiffUtil.ItemCallback itemCallback) {
        super(itemCallback);
    }
}
