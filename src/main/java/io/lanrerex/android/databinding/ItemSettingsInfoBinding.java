/*
 * Binds item_settings_info, a FrameLayout holding one StatusMessageView. inflate builds the layout
 * detached, attaches it when requested, and requires the view with id warning_view. It returns the
 * binding, or throws a NullPointerException naming that id when the view is not found among the
 * root's children.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.StatusMessageView;

public final class ItemSettingsInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Warning message view
   */
  @NonNull
  public final StatusMessageView warningView;

  public ItemSettingsInfoBinding(@NonNull FrameLayout rootView,
      @NonNull StatusMessageView warningView) {
    this.rootView = rootView;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_settings_info, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.warning_view;
      // The view found under warning_view is assigned as a StatusMessageView, so a view of another
      // type with this id fails with ClassCastException.
      StatusMessageView warningView = ViewBindings.findChildViewById(root, id);
      if (warningView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ItemSettingsInfoBinding((FrameLayout) root, warningView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
