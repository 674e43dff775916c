/*
 * Inflates the hidden-token list dialog layout and binds its ConstraintLayout root along with a
 * divider, an import button, a RecyclerView list, a subtitle and an AppToolbar. The static inflate
 * method optionally attaches the root to the parent, then searches for five child ids in a fixed
 * order. All five are kept in the binding; if any one is missing, no binding is built and a
 * NullPointerException names the first missing id.
 */
package io.lanrerex.android.feature.custom.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.AppToolbar;

public final class DialogHiddenTokenListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any kind of view carrying the bottom_divider id satisfies the
   * lookup.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView importButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final AppToolbar toolbar;

  public DialogHiddenTokenListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull TextView importButton, @NonNull RecyclerView list,
      @NonNull TextView subtitle, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.importButton = importButton;
    this.list = list;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHiddenTokenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this step; attachToParent decides separately
    // whether the root is added to it.
    View root = inflater.inflate(R.layout.dialog_hidden_token_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The first required child view that is missing is reported by its resource name.
    int id;
    // The order bottom_divider, import_button, list, subtitle, toolbar decides which id is
    // reported: if both list and toolbar are missing, the loop stops at list and toolbar is never
    // searched.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(root, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.import_button;
      TextView importButton = ViewBindings.findChildViewById(root, id);
      if (importButton == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(root, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(root, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic lookup is cast to AppToolbar on assignment, so a view of another type with
      // this id fails with ClassCastException instead of producing null.
      AppToolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new DialogHiddenTokenListBinding((ConstraintLayout) root, bottomDivider,
          importButton, list, subtitle, toolbar);
    }
    // Only the first missing id is reported, in package:type/entry form.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
