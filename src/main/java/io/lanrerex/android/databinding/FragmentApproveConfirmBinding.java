/*
 * Wraps the fragment_approve_confirm layout: a LinearLayout root with a RecyclerView of call-data
 * items, a confirm button and a reject button. inflate inflates the tree, attaches it to the
 * parent if asked, and resolves the three IDs in order. It throws an exception naming the first
 * missing one; with all three found, it returns a binding holding them.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.lanrerex.android.R;
import io.lanrerex.android.design.LoadingPrimaryButton;

public final class FragmentApproveConfirmBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final RecyclerView callDataItems;

    /**
     * Typed as the app's LoadingPrimaryButton, so the confirm_button view in the layout must be of
     * that class for the lookup's result to be assigned.
     */
    public final LoadingPrimaryButton confirmButton;

    public final MaterialButton rejectButton;

    public FragmentApproveConfirmBinding(LinearLayout rootView, RecyclerView callDataItems,
            LoadingPrimaryButton confirmButton, MaterialButton rejectButton) {
        this.rootView = rootView;
        this.callDataItems = callDataItems;
        this.confirmButton = confirmButton;
        this.rejectButton = rejectButton;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static FragmentApproveConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_approve_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId:
        {
            // Order matters only for the error message. If call_data_items and reject_button are
            // both missing, call_data_items is the one reported.
            id = R.id.call_data_items;
            RecyclerView callDataItems = ViewBindings.findChildViewById(root, id);
            if (callDataItems == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            LoadingPrimaryButton confirmButton = ViewBindings.findChildViewById(root, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.reject_button;
            MaterialButton rejectButton = ViewBindings.findChildViewById(root, id);
            if (rejectButton == null) {
                break missingId;
            }

            return new FragmentApproveConfirmBinding((LinearLayout) root, callDataItems,
                    confirmButton, rejectButton);
        }
        // getResourceName turns the int ID back into its name. For example, the message ends in
        // id/reject_button when only that view is absent.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
