/*
 * Binds the item_tab_header layout, a FrameLayout root holding one required TextView, to typed
 * fields; inflate either returns a binding with both or throws.
 */
package io.lanrerex.android.feature.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemTabHeaderBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView text;

    public ItemTabHeaderBinding(FrameLayout rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemTabHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only supplies layout params; the view is added to parent
        // afterwards, and only on request.
        View root = inflater.inflate(R.layout.item_tab_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id = R.id.text;
        TextView text = (TextView) ViewBindings.findChildViewById(root, id);
        if (text != null) {
            return new ItemTabHeaderBinding((FrameLayout) root, text);
        }
        // Reached only when the text view is missing; the message gives its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
