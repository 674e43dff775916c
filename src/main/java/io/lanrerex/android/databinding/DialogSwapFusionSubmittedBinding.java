/*
 * Binds the dialog_swap_fusion_submitted layout, a ConstraintLayout holding a close button, a
 * description text, an image and a title. inflate inflates the layout, attaches it only when
 * asked, and looks up the four IDs in order. The first absent one aborts with an exception naming
 * it; otherwise a binding keeping the close button and the description is returned.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.lanrerex.android.R;

public final class DialogSwapFusionSubmittedBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton closeButton;

    /**
     * The only TextView kept. title is checked during inflate but has no field.
     */
    public final TextView fusionSubmittedDescription;

    public DialogSwapFusionSubmittedBinding(ConstraintLayout rootView, MaterialButton closeButton,
            TextView fusionSubmittedDescription) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.fusionSubmittedDescription = fusionSubmittedDescription;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static DialogSwapFusionSubmittedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_swap_fusion_submitted, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId:
        {
            id = R.id.close_button;
            MaterialButton closeButton = ViewBindings.findChildViewById(root, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.fusion_submitted_description;
            TextView fusionSubmittedDescription = ViewBindings.findChildViewById(root, id);
            if (fusionSubmittedDescription == null) {
                break missingId;
            }

            // fusion_submitted_iv and title must exist for inflate to succeed, so removing either
            // from the layout turns every inflation into a NullPointerException.
            id = R.id.fusion_submitted_iv;
            ImageView fusionSubmittedIv = ViewBindings.findChildViewById(root, id);
            if (fusionSubmittedIv == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }

            // Casting root to ConstraintLayout requires that class as the layout's outermost
            // element.
            return new DialogSwapFusionSubmittedBinding((ConstraintLayout) root, closeButton,
                    fusionSubmittedDescription);
        }
        // Because id is reassigned before each lookup, a missing fusion_submitted_iv, for example,
        // is reported under its own name and not under the last ID that was found.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
