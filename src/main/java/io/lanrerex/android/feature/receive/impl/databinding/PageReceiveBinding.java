/*
 * Inflates the receive page layout and keeps both its ColorsButton and its share TextView, along
 * with the root LinearLayout. Lookups go colors button first, then share view. The first one that
 * returns null ends inflate with a NullPointerException naming that resource, and a binding is
 * built only when both are present.
 */
package io.lanrerex.android.feature.receive.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.feature.receive.impl.view.ColorsButton;

public final class PageReceiveBinding implements ViewBinding {
    public final ColorsButton colorsButton;
    public final LinearLayout rootView;
    public final TextView shareButton;

    public PageReceiveBinding(LinearLayout rootView, ColorsButton colorsButton, TextView shareButton) {
        this.rootView = rootView;
        this.colorsButton = colorsButton;
        this.shareButton = shareButton;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static PageReceiveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The parent is used for layout params, and attaching is done separately below. Passing
        // attachToRoot true with a null parent fails at addView.
        View rootView = inflater.inflate(R.layout.page_receive, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        // Tracks the view under lookup. If colorsButton is missing, the message names
        // colorsButton, and the share view is never searched.
        int id = R.id.colorsButton;
        ColorsButton colorsButton = (ColorsButton) ViewBindings.findChildViewById(rootView, R.id.colorsButton);
        if (colorsButton != null) {
            id = R.id.shareButton;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.shareButton);
            if (textView != null) {
                // The cast requires the layout's top element to be a LinearLayout.
                return new PageReceiveBinding((LinearLayout) rootView, colorsButton, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
