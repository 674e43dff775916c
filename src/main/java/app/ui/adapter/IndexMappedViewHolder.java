/*
 * Abstract view holder that carries a mutable map from Integer keys to Integer values.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public abstract class IndexMappedViewHolder extends RecyclerView.r_2 {
	public final HashMap<Integer,Integer> positionMap = new HashMap<>();
}
