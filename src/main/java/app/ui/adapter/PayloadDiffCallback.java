/*
 * Delegates each DiffUtil comparison to the old item when it implements ItemDiffer. If the old
 * item is anything else, both checks return false and the payload is null, so such items are never
 * matched as the same.
 */
package app.ui.adapter;


import app.diff.ItemDiffer;
import androidx.recyclerview.widget.DiffUtil;

public final class PayloadDiffCallback<T> extends DiffUtil.ItemCallback<T> {
	@Override
	public final boolean areContentsTheSame(T oldItem, T item) {
		return (oldItem instanceof ItemDiffer) && ((ItemDiffer) oldItem).areContentsTheSame(item);
	}

	@Override
	public final boolean areItemsTheSame(T oldItem, T item) {
		return (oldItem instanceof ItemDiffer) && ((ItemDiffer) oldItem).areItemTheSame(item);
	}

	@Override
	public final Object getChangePayload(T oldItem, T newItem) {
		if (oldItem instanceof ItemDiffer) {
			return ((ItemDiffer) oldItem).getChangePayload(newItem);
		}
		return null;
	}
}
