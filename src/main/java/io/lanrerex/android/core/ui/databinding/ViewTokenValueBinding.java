package io.lanrerex.android.core.ui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.BlurTextView;

/**
 * Binding for view_token_value, a merge layout bound to the TokenValueView it was inflated into.
 */
public final class ViewTokenValueBinding implements ViewBinding {
    private final View rootView;
    public final BlurTextView amountText;
    public final EditText amountEditText;
    public final TextView codeText;
    public final ImageView iconEndImage;
    public final ImageView iconStartImage;
    public final TextView nameText;
    public final SkeletonTokenValueBinding shimmerLayout;
    public final BlurTextView subAmountText;
    public final TextView titleEndActionText;
    public final TextView titleText;

    private ViewTokenValueBinding(View rootView, BlurTextView amountText, EditText amountEditText,
            TextView codeText, ImageView iconEndImage, ImageView iconStartImage, TextView nameText,
            SkeletonTokenValueBinding shimmerLayout, BlurTextView subAmountText,
            TextView titleEndActionText, TextView titleText) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.amountEditText = amountEditText;
        this.codeText = codeText;
        this.iconEndImage = iconEndImage;
        this.iconStartImage = iconStartImage;
        this.nameText = nameText;
        this.shimmerLayout = shimmerLayout;
        this.subAmountText = subAmountText;
        this.titleEndActionText = titleEndActionText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewTokenValueBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.amount_text;
            BlurTextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) break missingId;
            id = R.id.amount_edit_text;
            EditText amountEditText = ViewBindings.findChildViewById(rootView, id);
            if (amountEditText == null) break missingId;
            id = R.id.code_text;
            TextView codeText = ViewBindings.findChildViewById(rootView, id);
            if (codeText == null) break missingId;
            id = R.id.icon_end_image;
            ImageView iconEndImage = ViewBindings.findChildViewById(rootView, id);
            if (iconEndImage == null) break missingId;
            id = R.id.icon_start_image;
            ImageView iconStartImage = ViewBindings.findChildViewById(rootView, id);
            if (iconStartImage == null) break missingId;
            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) break missingId;
            id = R.id.shimmer_layout;
            View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) break missingId;
            id = R.id.sub_amount_text;
            BlurTextView subAmountText = ViewBindings.findChildViewById(rootView, id);
            if (subAmountText == null) break missingId;
            id = R.id.title_end_action_text;
            TextView titleEndActionText = ViewBindings.findChildViewById(rootView, id);
            if (titleEndActionText == null) break missingId;
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            return new ViewTokenValueBinding(rootView, amountText, amountEditText, codeText,
                    iconEndImage, iconStartImage, nameText, SkeletonTokenValueBinding.bind(shimmerLayout),
                    subAmountText, titleEndActionText, titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
