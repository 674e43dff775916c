/*
 * Inflates the popup_menu_with_options layout, whose root element is itself a RecyclerView, so the
 * binding makes no child lookups and holds only that root.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class PopupMenuWithOptionsBinding implements ViewBinding {
    public final RecyclerView root;

    public PopupMenuWithOptionsBinding(RecyclerView rootView) {
        this.root = rootView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static PopupMenuWithOptionsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.popup_menu_with_options, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the layout root to be a RecyclerView; a different root type throws
        // ClassCastException.
        return new PopupMenuWithOptionsBinding((RecyclerView) rootView);
    }
}
