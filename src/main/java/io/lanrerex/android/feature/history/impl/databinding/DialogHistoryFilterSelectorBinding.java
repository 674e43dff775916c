/*
 * Binds the dialog_history_filter_selector layout to typed fields for its apply button, list and
 * title. inflate creates the layout, using the parent only for layout params, and attaches it by
 * hand when asked. It then resolves the three children in the order applyButton, recyclerView,
 * title. The first one that is absent ends the method with a NullPointerException naming its
 * resource; otherwise the binding is built around the LinearLayout root.
 */
package io.lanrerex.android.feature.history.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.lanrerex.android.R;

public final class DialogHistoryFilterSelectorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Keeps references only; no view is created or configured here, so the caller must set the
   * list's adapter and the button listeners.
   */
  public DialogHistoryFilterSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton applyButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoryFilterSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.dialog_history_filter_selector, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A break from any check skips the return below and falls through to the error path, with id
    // still set to the id that failed.
    missingId: {
      id = R.id.applyButton;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogHistoryFilterSelectorBinding((LinearLayout) rootView, applyButton,
          recyclerView, title);
    }
    // Example: if the layout lacks title, the first two lookups pass, id is R.id.title at the
    // break, and the message ends with that resource's package:id/title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
