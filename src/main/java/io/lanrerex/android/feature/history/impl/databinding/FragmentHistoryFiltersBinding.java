/*
 * Binds the fragment_history_filters layout to typed fields for its toolbar, list, button
 * container and two MaterialButton children. inflate inflates the layout, attaches it when asked,
 * then resolves five children in a fixed order inside a labelled block. The first missing one ends
 * the method with a NullPointerException naming its resource. Otherwise the binding is built
 * around the LinearLayout root.
 */
package io.lanrerex.android.feature.history.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.AppToolbar;

/**
 * Holds the root and five child views, all final and set once by the constructor.
 */
public final class FragmentHistoryFiltersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton applyButton;

  /**
   * buttonsLayout is a nested LinearLayout of the same type as the root, looked up by its own id
   * and exposed as a separate field.
   */
  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton resetButton;

  /**
   * The toolbar field uses the app's own AppToolbar type, so the view found under R.id.toolbar
   * must be that class or the assignment in inflate throws ClassCastException.
   */
  @NonNull
  public final AppToolbar toolbar;

  /**
   * Stores the arguments as given; it performs no lookup and no setup of listeners or adapters.
   */
  public FragmentHistoryFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton applyButton, @NonNull LinearLayout buttonsLayout,
      @NonNull RecyclerView recyclerView, @NonNull MaterialButton resetButton,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.buttonsLayout = buttonsLayout;
    this.recyclerView = recyclerView;
    this.resetButton = resetButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_history_filters, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // id is assigned before every search, so a break out of this block leaves it set to the child
    // that was absent.
    missingId: {
      id = R.id.applyButton;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.resetButton;
      MaterialButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root is cast to LinearLayout without a
      // check.
      return new FragmentHistoryFiltersBinding((LinearLayout) rootView, applyButton, buttonsLayout,
          recyclerView, resetButton, toolbar);
    }
    // Example: if resetButton is missing but toolbar is also missing, resetButton is checked
    // first, so id is R.id.resetButton and only its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
