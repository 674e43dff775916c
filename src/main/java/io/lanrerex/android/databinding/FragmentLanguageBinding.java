/*
 * Inflates the fragment_language layout with a FrameLayout root and binds its language list and
 * toolbar. inflate looks up languageRecyclerView first and languageToolbar second. If either is
 * missing, it throws a NullPointerException carrying the full resource name of the first one not
 * found.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.AppToolbar;

public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView languageRecyclerView;

  @NonNull
  public final AppToolbar languageToolbar;

  public FragmentLanguageBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView languageRecyclerView, @NonNull AppToolbar languageToolbar) {
    this.rootView = rootView;
    this.languageRecyclerView = languageRecyclerView;
    this.languageToolbar = languageToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params that fit parent without
    // adding it. The addView below does that only when asked, and parent must then be non-null.
    View rootView = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.languageRecyclerView;
      RecyclerView languageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (languageRecyclerView == null) {
        break missingId;
      }

      id = R.id.languageToolbar;
      AppToolbar languageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (languageToolbar == null) {
        break missingId;
      }

      // Both lookups succeeded here; the root must be a FrameLayout for this cast to hold.
      return new FragmentLanguageBinding((FrameLayout) rootView, languageRecyclerView,
          languageToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
