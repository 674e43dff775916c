/*
 * Binds one color item layout: a FrameLayout root holding a background view and a check ImageView.
 * inflate fails with an exception naming the first of the two that is missing. The background is
 * kept as a plain View, so callers can only use View methods on it without casting.
 */
package io.lanrerex.android.feature.receive.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemReceiveColorBinding implements ViewBinding {
    public final View backgroundView;
    public final ImageView checkImageView;
    public final FrameLayout rootView;

    public ItemReceiveColorBinding(FrameLayout rootView, View backgroundView, ImageView checkImageView) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.checkImageView = checkImageView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Same contract as the other inflate methods. The parent supplies layout params, and it is
     * added to only when attachToRoot is true.
     */
    public static ItemReceiveColorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.item_receive_color, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        int id = R.id.backgroundView;
        // The result is not cast, so any view type with this id is accepted.
        View backgroundView = ViewBindings.findChildViewById(rootView, R.id.backgroundView);
        if (backgroundView != null) {
            // Set before the second lookup so that a missing check image is reported by its own
            // name.
            id = R.id.checkImageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.checkImageView);
            if (imageView != null) {
                // The cast requires the layout's top element to be a FrameLayout.
                return new ItemReceiveColorBinding((FrameLayout) rootView, backgroundView, imageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
