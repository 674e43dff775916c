/*
 * Binds the dialog_restricted_info layout, whose LinearLayout root holds a single required close
 * button. With only one view to check, inflate tests it directly and either returns the binding or
 * throws an exception naming close_button.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.lanrerex.android.R;

public final class DialogRestrictedInfoBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final MaterialButton closeButton;

    public DialogRestrictedInfoBinding(LinearLayout rootView, MaterialButton closeButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static DialogRestrictedInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_restricted_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // No labeled block is needed here because a single lookup has only one place to fail.
        int id = R.id.close_button;
        MaterialButton closeButton = ViewBindings.findChildViewById(root, id);
        // The null test is the reverse of the other bindings: success returns early, and falling
        // through means the button was absent.
        if (closeButton != null) {
            return new DialogRestrictedInfoBinding((LinearLayout) root, closeButton);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
