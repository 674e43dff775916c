/*
 * Binds the fragment_not_enough_gas layout but keeps only its ConstraintLayout root. inflate still
 * requires four children, the close button, description, options text and title, to exist and
 * throws a NullPointerException naming the first one missing. Code wanting those views has to find
 * them on the root itself.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.lanrerex.android.R;
import io.lanrerex.android.design.StatusMessageView;

public final class FragmentNotEnoughGasBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public FragmentNotEnoughGasBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    public static FragmentNotEnoughGasBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_not_enough_gas, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        int i = R.id.button_close;
        // None of these lookups is stored; each only guards the step after it, so the id left in i
        // is the first one that returned null.
        if (((MaterialButton) ViewBindings.findChildViewById(inflate, R.id.button_close)) != null) {
            i = R.id.description;
            if (((StatusMessageView) ViewBindings.findChildViewById(inflate, R.id.description)) != null) {
                i = R.id.options;
                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.options)) != null) {
                    i = R.id.title;
                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.title)) != null) {
                        // The cast requires the layout's top element to be a ConstraintLayout, or
                        // ClassCastException is thrown.
                        return new FragmentNotEnoughGasBinding((ConstraintLayout) inflate);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
