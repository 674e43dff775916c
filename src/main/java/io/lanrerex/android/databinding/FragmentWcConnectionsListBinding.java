/*
 * Exposes the fragment_wc_connections_list layout's root, an add button, a disconnect-all button
 * and a RecyclerView as final fields. inflate inflates the layout, attaches it to parent when
 * asked, and checks four ids in order. The first one missing ends in a NullPointerException that
 * names it; otherwise the constructor stores the three child views and the root.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.AppToolbar;

public final class FragmentWcConnectionsListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Typed as ImageButton, while disconnectAllButton is a MaterialButton. The casts in inflate
     * throw ClassCastException if the layout swaps these types.
     */
    public final ImageButton addConnectionButton;

    public final MaterialButton disconnectAllButton;

    public final RecyclerView wcConnectionsRecycler;

    public FragmentWcConnectionsListBinding(ConstraintLayout rootView,
                                            ImageButton addConnectionButton,
                                            MaterialButton disconnectAllButton,
                                            RecyclerView wcConnectionsRecycler) {
        this.rootView = rootView;
        this.addConnectionButton = addConnectionButton;
        this.disconnectAllButton = disconnectAllButton;
        this.wcConnectionsRecycler = wcConnectionsRecycler;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Needs a non-null parent whenever attachToParent is true, because addView is called on it.
     */
    public static FragmentWcConnectionsListBinding inflate(LayoutInflater inflater,
                                                           ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets parent supply layout parameters, and attaching is left to the
        // explicit addView.
        View rootView = inflater.inflate(R.layout.fragment_wc_connections_list, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Every required child view must be present; otherwise the first missing id is reported.
        int id;
        // The order of these checks sets which id is reported first; toolbar is checked third,
        // after both buttons.
        missingId: {
            id = R.id.add_connection_button;
            ImageButton addConnectionButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (addConnectionButton == null) {
                break missingId;
            }

            id = R.id.disconnect_all_button;
            MaterialButton disconnectAllButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (disconnectAllButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolbar toolbar = (AppToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.wc_connections_recycler;
            RecyclerView wcConnectionsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (wcConnectionsRecycler == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all four lookups succeed.
            return new FragmentWcConnectionsListBinding((ConstraintLayout) rootView,
                    addConnectionButton, disconnectAllButton, wcConnectionsRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // If attachToParent was true, the root had already been added to parent before this throw.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
