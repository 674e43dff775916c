/*
 * Gives typed access to the views of the raw-data dialog layout. inflate builds the view tree,
 * looks up its text view, button, scroll view and toolbar in a fixed order, and passes them to the
 * constructor, so callers avoid repeated findViewById calls. getRoot returns the top LinearLayout
 * for the caller to display. The first required view that cannot be found stops construction with
 * a NullPointerException naming that view's resource.
 */
package io.lanrerex.android.feature.raw_data_full.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.AppToolbar;

/**
 * Each field refers to a view inside the tree rooted at rootView and is set once in the
 * constructor.
 */
public final class DialogRawDataFullBinding implements ViewBinding {
    public final TextView fullRawText;
    public final MaterialButton gotItButton;
    public final LinearLayout rootView;
    public final NestedScrollView scrollView;
    public final AppToolbar toolbar;

    public DialogRawDataFullBinding(LinearLayout rootView, TextView fullRawText, MaterialButton gotItButton, NestedScrollView scrollView, AppToolbar toolbar) {
        this.rootView = rootView;
        this.fullRawText = fullRawText;
        this.gotItButton = gotItButton;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static DialogRawDataFullBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Passing the parent with false lets the inflater build layout params from the parent
        // without attaching. Attachment happens just below, and only when asked, so a caller
        // passing true must also pass a non-null parent.
        View rootView = inflater.inflate(R.layout.dialog_raw_data_full, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        // id always holds the resource being looked up, so a null result leaves the failing id for
        // the exception. For example, if the text is found but the button is missing, id stays at
        // got_it_button.
        int id = R.id.full_raw_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.full_raw_text);
        if (textView != null) {
            id = R.id.got_it_button;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.got_it_button);
            if (materialButton != null) {
                id = R.id.scroll_view;
                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll_view);
                if (nestedScrollView != null) {
                    id = R.id.toolbar;
                    AppToolbar appToolbar = (AppToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                    if (appToolbar != null) {
                        // The cast requires the layout's top element to be a LinearLayout.
                        return new DialogRawDataFullBinding((LinearLayout) rootView, textView, materialButton, nestedScrollView, appToolbar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
