/*
 * Inflates the slippage tooltip layout and binds its single required button, read_in_blog_butt,
 * together with the LinearLayout root.
 */
package io.lanrerex.android.feature.swap.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ViewSlippageTooltipBinding implements ViewBinding {
    public final MaterialButton readInBlogButt;
    public final LinearLayout rootView;

    public ViewSlippageTooltipBinding(LinearLayout rootView, MaterialButton readInBlogButt) {
        this.rootView = rootView;
        this.readInBlogButt = readInBlogButt;
    }

    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * With attachToParent true, the root is added to parent after inflation, so parent must be
     * non-null in that case; with false, the root is returned unattached.
     */
    public static ViewSlippageTooltipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_slippage_tooltip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // With only one required view there is no id tracker, so the exception names
        // R.id.read_in_blog_butt directly when the lookup returns null.
        MaterialButton readInBlogButt = (MaterialButton) ViewBindings.findChildViewById(root, R.id.read_in_blog_butt);
        if (readInBlogButt != null) {
            return new ViewSlippageTooltipBinding((LinearLayout) root, readInBlogButt);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.read_in_blog_butt)));
    }
}
