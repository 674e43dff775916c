/*
 * Inflates the background-color dialog layout and returns a binding that holds its root
 * LinearLayout and a required RecyclerView. If the RecyclerView is absent, inflate throws instead
 * of returning a partial binding.
 */
package io.lanrerex.android.feature.receive.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class DialogReceiveBackgroundColorBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;

    public DialogReceiveBackgroundColorBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static DialogReceiveBackgroundColorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.dialog_receive_background_color, parent, false);
        // The tree is attached before the lookup, so if the lookup fails it stays in the parent
        // while the exception propagates.
        if (attachToRoot) {
            parent.addView(rootView);
        }
        // With only one required view, id never changes from recyclerView, and that is the name
        // the exception reports on failure.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView != null) {
            // The cast requires the layout's top element to be a LinearLayout.
            return new DialogReceiveBackgroundColorBinding((LinearLayout) rootView, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
