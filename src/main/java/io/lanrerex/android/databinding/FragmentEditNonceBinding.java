/*
 * Inflates the nonce-editing layout inside a ScrollView root and returns typed references to its
 * done button, container, input, info icon and warning view after confirming that they exist.
 * inflate checks six children in a fixed order, toolbar included, and throws an exception naming
 * the first ID it cannot find.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.lanrerex.android.R;
import io.lanrerex.android.design.StatusMessageView;
import io.lanrerex.android.design.customViews.AppToolbar;
import io.lanrerex.android.design.customViews.TextInputView;

public final class FragmentEditNonceBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton actionDone;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextInputView editInput;

  @NonNull
  public final ImageView info;

  @NonNull
  public final StatusMessageView warningView;

  public FragmentEditNonceBinding(@NonNull ScrollView rootView, @NonNull MaterialButton actionDone,
      @NonNull LinearLayout container, @NonNull TextInputView editInput, @NonNull ImageView info,
      @NonNull StatusMessageView warningView) {
    this.rootView = rootView;
    this.actionDone = actionDone;
    this.container = container;
    this.editInput = editInput;
    this.info = info;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditNonceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach the view. Attachment below
    // happens only when requested.
    View rootView = inflater.inflate(R.layout.fragment_edit_nonce, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent. The view is added before the checks, so it
      // stays in parent even if one of them fails.
      parent.addView(rootView);
    }
    // Every required child view must be present; the first missing one is reported by its ID.
    int id;
    // Every lookup sets id before searching, so breaking out leaves id on the failing ID, and the
    // code after the block reports it.
    missingId: {
      id = R.id.action_done;
      MaterialButton actionDone = ViewBindings.findChildViewById(rootView, id);
      if (actionDone == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edit_input;
      TextInputView editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar must exist for inflation to succeed, even though the constructor takes no
      // toolbar.
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warning_view;
      StatusMessageView warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the root to be a ScrollView.
      return new FragmentEditNonceBinding((ScrollView) rootView, actionDone, container, editInput,
          info, warningView);
    }
    // Example: if action_done, container and edit_input exist but info does not, the message
    // carries the full resource name for info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
