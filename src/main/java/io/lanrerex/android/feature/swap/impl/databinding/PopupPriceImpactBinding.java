/*
 * Inflates the price impact popup layout, checks that four text views exist, and wraps only the
 * root, since none of the four is kept as a field.
 */
package io.lanrerex.android.feature.swap.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class PopupPriceImpactBinding implements ViewBinding {
    public final LinearLayout rootView;

    public PopupPriceImpactBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static PopupPriceImpactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_price_impact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Checks run in the order bullet_point_1, bullet_point_2, read_in_blog_butt, text. Each
        // else-if branch sets id to the view just found missing; for example, a missing
        // read_in_blog_butt with both bullets present makes the message name
        // R.id.read_in_blog_butt.
        int id = R.id.bullet_point_1;
        if (((TextView) ViewBindings.findChildViewById(root, R.id.bullet_point_1)) != null) {
            if (((TextView) ViewBindings.findChildViewById(root, R.id.bullet_point_2)) == null) {
                id = R.id.bullet_point_2;
            } else if (((TextView) ViewBindings.findChildViewById(root, R.id.read_in_blog_butt)) == null) {
                id = R.id.read_in_blog_butt;
            } else if (((TextView) ViewBindings.findChildViewById(root, R.id.text)) != null) {
                // The layout root must be a LinearLayout.
                return new PopupPriceImpactBinding((LinearLayout) root);
            } else {
                id = R.id.text;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
