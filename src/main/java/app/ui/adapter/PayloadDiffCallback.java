package app.ui.adapter;

import androidx.recyclerview.widget.n_2;

import app.diff.ItemDiffer;

/**
 * Items that are not ItemDiffer are never treated as the same item or same contents, so they
 * always rebind fully.
 */
public final class PayloadDiffCallback<T> extends n_2.e_2<T> {
	@Override
	public final boolean a(T oldItem, T item) {
		return (oldItem instanceof ItemDiffer) && ((ItemDiffer) oldItem).areContentsTheSame(item);
	}

	@Override
	public final boolean b(T oldItem, T item) {
		return (oldItem instanceof ItemDiffer) && ((ItemDiffer) oldItem).areItemTheSame(item);
	}

	@Override
	public final Object c(T oldItem, T newItem) {
		if (oldItem instanceof ItemDiffer) {
			return ((ItemDiffer) oldItem).getChangePayload(newItem);
		}
		// Null means no partial payload, so the whole item is rebound.
		return null;
	}
}
