/*
 * Binds the fragment_wc_connect_approve layout to a class with one field per exposed child view:
 * two MaterialButtons, a LoadingPrimaryButton, a HoldProceedButton, a LoadingHorseView, a
 * TextView, a RecyclerView and an error Group. inflate is the way to build it. It inflates that
 * layout, attaches the result to parent only if asked, and then resolves the required ids one by
 * one inside a labeled block. The first null result breaks out to a NullPointerException naming
 * the id; otherwise all the found views go to the constructor, which keeps them in final fields.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.HoldProceedButton;
import io.lanrerex.android.design.LoadingHorseView;
import io.lanrerex.android.design.LoadingPrimaryButton;

/**
 * Which XML is inflated is set by the R.layout reference in inflate, fragment_wc_connect_approve,
 * not by this class name.
 */
public final class FragmentWcAlleNixBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton cancelConnectButton;

    /**
     * Typed as LoadingPrimaryButton, an app view, rather than MaterialButton. The cast in inflate
     * needs the layout to declare that class at R.id.connect_button.
     */
    public final LoadingPrimaryButton connectButton;

    /**
     * A ConstraintLayout Group at R.id.connection_error_group; setting its visibility applies to
     * each view the layout lists in it.
     */
    public final Group connectionErrorGroup;

    /**
     * Found under R.id.hold_proceed, an id that does not match the field name.
     */
    public final HoldProceedButton holdProceedButton;

    public final LoadingHorseView loadingView;

    public final TextView permissions;

    public final MaterialButton rejectButton;

    public final RecyclerView wcConnectRecycler;

    /**
     * Stores the views exactly as passed, without lookups or null checks.
     */
    public FragmentWcAlleNixBinding(ConstraintLayout rootView,
                                           MaterialButton cancelConnectButton,
                                           LoadingPrimaryButton connectButton,
                                           Group connectionErrorGroup,
                                           HoldProceedButton holdProceedButton,
                                           LoadingHorseView loadingView,
                                           TextView permissions,
                                           MaterialButton rejectButton,
                                           RecyclerView wcConnectRecycler) {
        this.rootView = rootView;
        this.cancelConnectButton = cancelConnectButton;
        this.connectButton = connectButton;
        this.connectionErrorGroup = connectionErrorGroup;
        this.holdProceedButton = holdProceedButton;
        this.loadingView = loadingView;
        this.permissions = permissions;
        this.rejectButton = rejectButton;
        this.wcConnectRecycler = wcConnectRecycler;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it
     * directly.
     */
    public static FragmentWcAlleNixBinding inflate(LayoutInflater inflater,
                                                          ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout parameters; the explicit addView
        // below attaches the view once.
        View rootView = inflater.inflate(R.layout.fragment_wc_connect_approve, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Every required child view must be present; otherwise the first missing id is reported.
        int id;
        // A break leaves id holding the lookup that failed. For example, with connect_button
        // missing, cancel_connect_button passes, id becomes R.id.connect_button, the lookup
        // returns null, and the throw below names connect_button.
        missingId: {
            // Every lookup below uses the same pattern: assign id, search the views under the
            // root, cast, and break on null. A wrong view class fails at the cast with
            // ClassCastException instead.
            id = R.id.cancel_connect_button;
            MaterialButton cancelConnectButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (cancelConnectButton == null) {
                break missingId;
            }

            id = R.id.connect_button;
            LoadingPrimaryButton connectButton = (LoadingPrimaryButton) ViewBindings.findChildViewById(rootView, id);
            if (connectButton == null) {
                break missingId;
            }

            id = R.id.connection_error_group;
            Group connectionErrorGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (connectionErrorGroup == null) {
                break missingId;
            }

            id = R.id.error_image;
            ImageView errorImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (errorImage == null) {
                break missingId;
            }

            id = R.id.error_subtitle;
            TextView errorSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorSubtitle == null) {
                break missingId;
            }

            id = R.id.error_title;
            TextView errorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorTitle == null) {
                break missingId;
            }

            id = R.id.hold_proceed;
            HoldProceedButton holdProceedButton = (HoldProceedButton) ViewBindings.findChildViewById(rootView, id);
            if (holdProceedButton == null) {
                break missingId;
            }

            id = R.id.loading_view;
            LoadingHorseView loadingView = (LoadingHorseView) ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.permissions;
            TextView permissions = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (permissions == null) {
                break missingId;
            }

            id = R.id.reject_button;
            MaterialButton rejectButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (rejectButton == null) {
                break missingId;
            }

            id = R.id.wc_connect_recycler;
            RecyclerView wcConnectRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (wcConnectRecycler == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, so a different root type fails only after
            // every child check has passed.
            return new FragmentWcAlleNixBinding((ConstraintLayout) rootView,
                    cancelConnectButton, connectButton, connectionErrorGroup, holdProceedButton,
                    loadingView, permissions, rejectButton, wcConnectRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Because addView ran before the checks, the root stays attached to parent after this
        // throw if attachToParent was true.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
