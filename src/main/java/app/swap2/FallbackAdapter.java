package app.swap2;

import app.ui.list.BaseListAdapter;
import androidx.recyclerview.widget.DiffUtil;

/**
 * List adapter over plain Objects.
 */
public final class FallbackAdapter extends BaseListAdapter<Object> {
        // not meant to be used: always fails with a NullPointerException
        public FallbackAdapter() {
            super(null);
            throw null;
        }
        /**
         * This is the usable constructor, and it needs a diff callback.
         */
        public FallbackAdapter(DiffUtil.ItemCallback callback) {
            super(callback);
        }
}
