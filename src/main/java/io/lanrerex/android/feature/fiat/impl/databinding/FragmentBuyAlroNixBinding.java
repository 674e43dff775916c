/*
 * Inflates the fragment_buy_token_picker layout and binds its ConstraintLayout root to an app bar,
 * a currency RecyclerView, an empty-state Group, a LoadingErrorView, network filter chips, a
 * search input and a nested skeleton binding. inflate optionally attaches the root to the parent,
 * then searches for ten child ids in a fixed order. The empty icon, empty text and loading frame
 * must be present but are not kept. The loading_root view is passed to
 * SkeletonItemMainWalletsBinding.bind, and that nested binding, not the raw view, is stored. Any
 * missing id aborts construction with a NullPointerException naming it.
 */
package io.lanrerex.android.feature.fiat.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.core.ui.databinding.SkeletonItemMainWalletsBinding;
import io.lanrerex.android.design.LoadingErrorView;
import io.lanrerex.android.design.customViews.NetworkFiltersChipsGroup;
import io.lanrerex.android.design.customViews.TextInputView;

public final class FragmentBuyAlroNixBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat appbar;

  @NonNull
  public final RecyclerView currenciesRecycler;

  /**
   * A ConstraintLayout Group is a helper that applies its visibility to the views it references,
   * so showing or hiding the empty state is done through this field.
   */
  @NonNull
  public final Group emptyState;

  @NonNull
  public final LoadingErrorView loadingErrorGroup;

  /**
   * Holds a nested binding rather than a view; the skeleton's own children are reached through its
   * fields.
   */
  @NonNull
  public final SkeletonItemMainWalletsBinding loadingRoot;

  @NonNull
  public final NetworkFiltersChipsGroup networkFilters;

  @NonNull
  public final TextInputView tokensSearchEditTextInput;

  public FragmentBuyAlroNixBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat appbar, @NonNull RecyclerView currenciesRecycler,
      @NonNull Group emptyState, @NonNull LoadingErrorView loadingErrorGroup,
      @NonNull SkeletonItemMainWalletsBinding loadingRoot,
      @NonNull NetworkFiltersChipsGroup networkFilters,
      @NonNull TextInputView tokensSearchEditTextInput) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.currenciesRecycler = currenciesRecycler;
    this.emptyState = emptyState;
    this.loadingErrorGroup = loadingErrorGroup;
    this.loadingRoot = loadingRoot;
    this.networkFilters = networkFilters;
    this.tokensSearchEditTextInput = tokensSearchEditTextInput;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyAlroNixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fragment_buy_token_picker, so a rename of that layout has to be
    // reflected on this line.
    View root = inflater.inflate(R.layout.fragment_buy_token_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The first required child view that is missing is reported by its resource name.
    int id;
    // Lookups follow the order appbar, currencies_recycler, empty_icon, empty_state, empty_text,
    // loading, loading_error_group, loading_root, network_filters, tokens_search_edit_text_input;
    // the first one that returns null is the one reported.
    missingId: {
      id = R.id.appbar;
      LinearLayoutCompat appbar = ViewBindings.findChildViewById(root, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.currencies_recycler;
      RecyclerView currenciesRecycler = ViewBindings.findChildViewById(root, id);
      if (currenciesRecycler == null) {
        break missingId;
      }

      // empty_icon is required for inflate to succeed even though the binding keeps no reference
      // to it; empty_text and loading below are handled the same way.
      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(root, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_state;
      Group emptyState = ViewBindings.findChildViewById(root, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(root, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(root, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_error_group;
      LoadingErrorView loadingErrorGroup = ViewBindings.findChildViewById(root, id);
      if (loadingErrorGroup == null) {
        break missingId;
      }

      id = R.id.loading_root;
      // Looked up as a plain View because it is only handed to the nested binding's bind method.
      View loadingRoot = ViewBindings.findChildViewById(root, id);
      if (loadingRoot == null) {
        break missingId;
      }
      // The nested binding is created partway through the sequence; if network_filters or the
      // search input is then missing, it is discarded together with everything else and the method
      // throws.
      SkeletonItemMainWalletsBinding binding_loadingRoot = SkeletonItemMainWalletsBinding.bind(loadingRoot);

      id = R.id.network_filters;
      NetworkFiltersChipsGroup networkFilters = ViewBindings.findChildViewById(root, id);
      if (networkFilters == null) {
        break missingId;
      }

      id = R.id.tokens_search_edit_text_input;
      TextInputView tokensSearchEditTextInput = ViewBindings.findChildViewById(root, id);
      if (tokensSearchEditTextInput == null) {
        break missingId;
      }

      // The argument order matches the constructor, with the nested binding in the loadingRoot
      // slot.
      return new FragmentBuyAlroNixBinding((ConstraintLayout) root, appbar,
          currenciesRecycler, emptyState, loadingErrorGroup, binding_loadingRoot, networkFilters,
          tokensSearchEditTextInput);
    }
    // In package:type/entry form, the name shows which of the ten ids was absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
