/*
 * Inflates the placeholder row for adding a custom token and wraps its ConstraintLayout root.
 * Before building the binding, inflate checks for ten children: two guidelines, seven text views
 * and one image placeholder. Nothing but the root is kept.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class SkeletonItemAddCustomTokenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SkeletonItemAddCustomTokenBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonItemAddCustomTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate step below.
    View root = inflater.inflate(R.layout.skeleton_item_add_custom_token, parent, false);
    // A true flag needs a non-null parent, and a failed check later throws with the root already
    // added.
    if (attachToParent) {
      parent.addView(root);
    }
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Guideline helpers count as required children too; a layout without them makes inflate
      // throw even though nothing visible is missing.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(root, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_long;
      Guideline guidelineLong = ViewBindings.findChildViewById(root, id);
      if (guidelineLong == null) {
        break missingId;
      }

      id = R.id.token_code_text;
      TextView tokenCodeText = ViewBindings.findChildViewById(root, id);
      if (tokenCodeText == null) {
        break missingId;
      }

      id = R.id.token_code_title_text;
      TextView tokenCodeTitleText = ViewBindings.findChildViewById(root, id);
      if (tokenCodeTitleText == null) {
        break missingId;
      }

      id = R.id.token_decimals_text;
      TextView tokenDecimalsText = ViewBindings.findChildViewById(root, id);
      if (tokenDecimalsText == null) {
        break missingId;
      }

      id = R.id.token_decimals_title_text;
      TextView tokenDecimalsTitleText = ViewBindings.findChildViewById(root, id);
      if (tokenDecimalsTitleText == null) {
        break missingId;
      }

      id = R.id.token_image_title_text;
      TextView tokenImageTitleText = ViewBindings.findChildViewById(root, id);
      if (tokenImageTitleText == null) {
        break missingId;
      }

      // Declared as a plain View, so any view type carrying token_image_view satisfies this check;
      // only its presence matters.
      id = R.id.token_image_view;
      View tokenImageView = ViewBindings.findChildViewById(root, id);
      if (tokenImageView == null) {
        break missingId;
      }

      id = R.id.token_name_text;
      TextView tokenNameText = ViewBindings.findChildViewById(root, id);
      if (tokenNameText == null) {
        break missingId;
      }

      id = R.id.token_name_title_text;
      TextView tokenNameTitleText = ViewBindings.findChildViewById(root, id);
      if (tokenNameTitleText == null) {
        break missingId;
      }

      // All ten checks must pass before this cast; a root that is not a ConstraintLayout then
      // throws ClassCastException.
      return new SkeletonItemAddCustomTokenBinding((ConstraintLayout) root);
    }
    // Names the first of the ten ids that was not found, for example guideline_long when both
    // guidelines are checked and only the second is absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
