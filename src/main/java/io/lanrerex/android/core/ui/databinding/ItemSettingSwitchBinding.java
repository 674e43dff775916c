/*
 * Inflates the item_setting_switch layout and binds its image, title, subtitle and switch into one
 * object whose public final fields give direct access to those views. Callers go through the
 * static inflate, which creates the view tree, attaches it only when asked, and then looks up each
 * required child in a fixed order. The constructor only stores what it is given. A missing child
 * stops the lookups and ends in a NullPointerException that names that child's resource.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.materialswitch.MaterialSwitch;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class ItemSettingSwitchBinding implements ViewBinding {
    public final LinearLayout root;

    public final AppCompatImageView image;

    public final TextView subtitleText;

    public final TextView titleText;

    public final MaterialSwitch toggleSwitch;

    public ItemSettingSwitchBinding(LinearLayout rootView, AppCompatImageView image,
            TextView subtitleText, TextView titleText, MaterialSwitch toggleSwitch) {
        this.root = rootView;
        this.image = image;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.toggleSwitch = toggleSwitch;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ItemSettingSwitchBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use parent for layout parameters without
        // attaching, and the attach is done just below so it happens once. parent must be non-null
        // when attachToParent is true. Attaching comes before the child checks, so if a check
        // throws, the view is already in parent.
        View rootView = inflater.inflate(R.layout.item_setting_switch, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        // Each lookup stores its id in id before searching, so a break leaves id holding the first
        // missing view. For example, if the subtitle is absent, id is
        // R.id.itemSettingSwitchSubTitle and the image found earlier is dropped.
        missingId: {
            id = R.id.itemSettingSwitchImage;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.itemSettingSwitchSubTitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.itemSettingSwitchTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.itemSettingSwitchView;
            MaterialSwitch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitch == null) {
                break missingId;
            }

            // The cast needs the layout's root element to be a LinearLayout, or it throws
            // ClassCastException.
            return new ItemSettingSwitchBinding((LinearLayout) rootView, image, subtitleText, titleText,
                    toggleSwitch);
        }
        // getResourceName turns the numeric id into its package:type/entry form so the message
        // names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
