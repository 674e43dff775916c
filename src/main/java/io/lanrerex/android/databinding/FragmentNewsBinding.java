/*
 * Binds the fragment_news layout, exposing a close button, an elevation view, a list, a logo and a
 * title alongside the ConstraintLayout root. inflate walks six ids in a fixed order, recording
 * each in i before its lookup so the exception can name the first one missing. Only when every
 * lookup succeeds does it build the binding. The constructor takes the views in lookup order,
 * which differs from the field declaration order.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class FragmentNewsBinding implements ViewBinding {
    public final ImageView closeButton;
    public final View elevationView;
    public final ImageView logoView;
    public final RecyclerView newsRecyclerView;
    public final ConstraintLayout rootView;
    public final TextView titleView;

    public FragmentNewsBinding(ConstraintLayout constraintLayout, ImageView imageView, View view, RecyclerView recyclerView, ImageView imageView2, TextView textView) {
        this.rootView = constraintLayout;
        this.closeButton = imageView;
        this.elevationView = view;
        this.newsRecyclerView = recyclerView;
        this.logoView = imageView2;
        this.titleView = textView;
    }

    public static FragmentNewsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_news, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        int i = R.id.close_button;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.close_button);
        if (imageView != null) {
            i = R.id.elevation_view;
            // The elevation view is fetched as a plain View with no cast, so any view type under
            // that id is accepted.
            View elevationView = ViewBindings.findChildViewById(inflate, R.id.elevation_view);
            if (elevationView != null) {
                i = R.id.flow;
                // The Flow helper is checked for presence but not stored; a layout without it
                // fails here with R.id.flow in the message.
                if (((Flow) ViewBindings.findChildViewById(inflate, R.id.flow)) != null) {
                    i = R.id.list;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.list);
                    if (recyclerView != null) {
                        i = R.id.logo;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.logo);
                        if (imageView2 != null) {
                            i = R.id.title;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                            if (textView != null) {
                                // Arguments follow the lookup order close_button, elevation_view,
                                // list, logo, title, which the constructor maps to closeButton,
                                // elevationView, newsRecyclerView, logoView and titleView.
                                return new FragmentNewsBinding((ConstraintLayout) inflate, imageView, elevationView, recyclerView, imageView2, textView);
                            }
                        }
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
