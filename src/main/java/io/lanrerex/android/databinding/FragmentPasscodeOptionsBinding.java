/*
 * Binds the fragment_passcode_options layout, which needs a FrameLayout root and a single
 * RecyclerView child under R.id.passCodeOptionsRecyclerView. inflate inflates the layout, attaches
 * it when z is true, and returns the binding once that child is found.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class FragmentPasscodeOptionsBinding implements ViewBinding {
    public final RecyclerView passCodeOptionsRecyclerView;
    public final FrameLayout rootView;

    public FragmentPasscodeOptionsBinding(FrameLayout frameLayout, RecyclerView recyclerView) {
        this.rootView = frameLayout;
        this.passCodeOptionsRecyclerView = recyclerView;
    }

    public static FragmentPasscodeOptionsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with false and then calling addView means the view is attached at most once,
        // and only when z is true.
        View inflate = layoutInflater.inflate(R.layout.fragment_passcode_options, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.passCodeOptionsRecyclerView);
        if (recyclerView != null) {
            return new FragmentPasscodeOptionsBinding((FrameLayout) inflate, recyclerView);
        }
        // With one lookup there is no running id variable; the id is named directly, so the
        // message ends in passCodeOptionsRecyclerView.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.passCodeOptionsRecyclerView)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
