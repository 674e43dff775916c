/*
 * Binds the fragment_new_transaction_submitted layout, keeping its root, two buttons and a list as
 * fields. inflate inflates the layout, attaches it to viewGroup when z is true, and checks five
 * children by id in order. It returns a binding only when all five are present and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.lanrerex.android.R;

public final class FragmentNewDalraNoBinding implements ViewBinding {
    public final MaterialButton browseButton;
    public final MaterialButton closeButton;
    public final RecyclerView recyclerView;
    public final LinearLayout rootView;

    public FragmentNewDalraNoBinding(LinearLayout linearLayout, MaterialButton materialButton, MaterialButton materialButton2, RecyclerView recyclerView2) {
        this.rootView = linearLayout;
        this.browseButton = materialButton;
        this.closeButton = materialButton2;
        this.recyclerView = recyclerView2;
    }

    public static FragmentNewDalraNoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_new_transaction_submitted, viewGroup, false);
        if (z) {
            // Attaching happens before any lookup, so the view is already in viewGroup if the
            // exception below is thrown.
            viewGroup.addView(inflate);
        }
        int i = R.id.browse;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.browse);
        if (materialButton != null) {
            i = R.id.close;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.close);
            if (materialButton2 != null) {
                i = R.id.icon_check;
                // icon_check and title are only tested for presence and not kept, so the layout
                // must still contain them even though the binding exposes neither.
                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.icon_check)) != null) {
                    i = R.id.list;
                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.list);
                    if (recyclerView2 != null) {
                        i = R.id.title;
                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.title)) != null) {
                            return new FragmentNewDalraNoBinding((LinearLayout) inflate, materialButton, materialButton2, recyclerView2);
                        }
                    }
                }
            }
        }
        // i names the last id tried; if close is missing, browse has passed and i is R.id.close,
        // so the message names close.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
