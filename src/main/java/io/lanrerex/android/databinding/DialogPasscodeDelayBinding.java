/*
 * Wraps the dialog_passcode_delay layout and exposes its LinearLayout root and the RecyclerView
 * inside it. inflate resolves the recycler, subtitle and title IDs in that order and throws an
 * exception naming the first one that is absent; only the recycler is kept on the binding.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class DialogPasscodeDelayBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final RecyclerView recycler;

    public DialogPasscodeDelayBinding(LinearLayout rootView, RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static DialogPasscodeDelayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_passcode_delay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId:
        {
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(root, id);
            if (recycler == null) {
                break missingId;
            }

            // subtitle and title are looked up only to require that they exist. A layout lacking
            // either fails here, even though the binding has no field for them.
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(root, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so the layout's outermost element must be one.
            return new DialogPasscodeDelayBinding((LinearLayout) root, recycler);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
