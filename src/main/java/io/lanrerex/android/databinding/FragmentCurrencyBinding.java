/*
 * Inflates the currency screen layout and confirms that its required children exist before
 * returning, giving callers typed references to the root, app bar, list, empty placeholder and
 * search input. inflate inflates without attaching, attaches only if asked, then looks up children
 * by ID in a fixed order. The first absent child aborts inflation with an exception that names it.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.AppToolbar;
import io.lanrerex.android.design.customViews.TextInputView;

public final class FragmentCurrencyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appbar;

  @NonNull
  public final RecyclerView currenciesRecycler;

  @NonNull
  public final View emptyPlaceholder;

  @NonNull
  public final TextInputView searchEditText;

  public FragmentCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appbar, @NonNull RecyclerView currenciesRecycler,
      @NonNull View emptyPlaceholder, @NonNull TextInputView searchEditText) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.currenciesRecycler = currenciesRecycler;
    this.emptyPlaceholder = emptyPlaceholder;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without adding the view. Attaching is done below, and only on request.
    View rootView = inflater.inflate(R.layout.fragment_currency, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(rootView);
    }
    // Every required child view must be present; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id still holding the ID that failed. Falling through to the
    // return means all five lookups succeeded.
    missingId: {
      id = R.id.appbar;
      LinearLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.currencies_recycler;
      RecyclerView currenciesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (currenciesRecycler == null) {
        break missingId;
      }

      id = R.id.currency_toolbar;
      // currency_toolbar has to exist for inflation to succeed, although the constructor takes no
      // toolbar.
      AppToolbar currencyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (currencyToolbar == null) {
        break missingId;
      }

      id = R.id.empty_placeholder;
      View emptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceholder == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      TextInputView searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      return new FragmentCurrencyBinding((ConstraintLayout) rootView, appbar, currenciesRecycler,
          emptyPlaceholder, searchEditText);
    }
    // Example: if only currency_toolbar is absent, id equals R.id.currency_toolbar and the message
    // ends with its full resource name, in the package:id/currency_toolbar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
