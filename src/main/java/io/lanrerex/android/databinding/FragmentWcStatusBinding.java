/*
 * Binds the fragment_wc_status layout to final fields for its root, a disconnect button, a
 * notifications button, a NetworkNameAppToolbar and a RecyclerView. inflate inflates the layout,
 * attaches it when asked, and then looks up the four child ids in order inside a labeled block. A
 * null result breaks out to a NullPointerException that names the id; otherwise the constructor
 * stores every view as given.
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
import io.lanrerex.android.design.customViews.NetworkNameAppToolbar;

public final class FragmentWcStatusBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton disconnectButton;

    public final ImageButton notificationsButton;

    /**
     * Typed as NetworkNameAppToolbar, not the AppToolbar used by the other bindings here. The cast
     * in inflate requires this class, or a subclass of it, at R.id.toolbar.
     */
    public final NetworkNameAppToolbar toolbar;

    public final RecyclerView wcStatusRecycler;

    public FragmentWcStatusBinding(ConstraintLayout rootView,
                                   MaterialButton disconnectButton,
                                   ImageButton notificationsButton,
                                   NetworkNameAppToolbar toolbar,
                                   RecyclerView wcStatusRecycler) {
        this.rootView = rootView;
        this.disconnectButton = disconnectButton;
        this.notificationsButton = notificationsButton;
        this.toolbar = toolbar;
        this.wcStatusRecycler = wcStatusRecycler;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null whenever attachToParent is true, because addView is called on it
     * directly.
     */
    public static FragmentWcStatusBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only provides layout parameters and the addView below
        // attaches the root once.
        View rootView = inflater.inflate(R.layout.fragment_wc_status, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Every required child view must be present; otherwise the first missing id is reported.
        int id;
        // With notifications_button absent, disconnect_button passes, id is set to
        // R.id.notifications_button, the lookup returns null, and the break carries that id to the
        // throw.
        missingId: {
            id = R.id.disconnect_button;
            MaterialButton disconnectButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (disconnectButton == null) {
                break missingId;
            }

            id = R.id.notifications_button;
            ImageButton notificationsButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (notificationsButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            NetworkNameAppToolbar toolbar = (NetworkNameAppToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.wc_status_recycler;
            RecyclerView wcStatusRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (wcStatusRecycler == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after every child lookup has
            // returned a view.
            return new FragmentWcStatusBinding((ConstraintLayout) rootView, disconnectButton,
                    notificationsButton, toolbar, wcStatusRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The root stays in parent after this throw if attachToParent was true, since it was added
        // before the checks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
