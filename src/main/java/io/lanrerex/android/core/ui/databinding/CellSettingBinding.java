/*
 * Binds the cell_setting layout: a ConstraintLayout root carrying nine required children. These
 * are a checkbox, arrow and image icons, a notification view, title, subtitle, value and subvalue
 * texts, and a MaterialSwitch. inflate attaches the root when asked, then resolves the children
 * one at a time in the order the constructor takes them. The first lookup that returns null stops
 * the sequence and raises a NullPointerException naming that view. Callers therefore get either a
 * binding with all ten fields set or no binding at all.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.materialswitch.MaterialSwitch;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class CellSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final AppCompatImageView itemSettingArrow;

  @NonNull
  public final AppCompatImageView itemSettingImage;

  /**
   * Typed as plain View, so the layout may use any view class for it; only its presence is
   * checked.
   */
  @NonNull
  public final View itemSettingNotification;

  @NonNull
  public final TextView itemSettingSubTitle;

  @NonNull
  public final TextView itemSettingSubvalue;

  /**
   * A Material Components switch, separate from the CheckBox above. Both are required, so a layout
   * that contains only one of them fails to bind.
   */
  @NonNull
  public final MaterialSwitch itemSettingSwitchView;

  @NonNull
  public final TextView itemSettingTitle;

  @NonNull
  public final TextView itemSettingValue;

  /**
   * Two AppCompatImageView and five TextView parameters sit side by side, so arguments swapped
   * within the same type still compile; call sites must keep this exact order.
   */
  public CellSettingBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull AppCompatImageView itemSettingArrow, @NonNull AppCompatImageView itemSettingImage,
      @NonNull View itemSettingNotification, @NonNull TextView itemSettingSubTitle,
      @NonNull TextView itemSettingSubvalue, @NonNull MaterialSwitch itemSettingSwitchView,
      @NonNull TextView itemSettingTitle, @NonNull TextView itemSettingValue) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.itemSettingArrow = itemSettingArrow;
    this.itemSettingImage = itemSettingImage;
    this.itemSettingNotification = itemSettingNotification;
    this.itemSettingSubTitle = itemSettingSubTitle;
    this.itemSettingSubvalue = itemSettingSubvalue;
    this.itemSettingSwitchView = itemSettingSwitchView;
    this.itemSettingTitle = itemSettingTitle;
    this.itemSettingValue = itemSettingValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.cell_setting, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // Lookups run in constructor order. For example, a layout missing both itemSettingSubTitle and
    // itemSettingValue reports itemSettingSubTitle, because the break happens at the first null
    // and later IDs are never checked.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.itemSettingArrow;
      AppCompatImageView itemSettingArrow = ViewBindings.findChildViewById(rootView, R.id.itemSettingArrow);
      if (itemSettingArrow == null) {
        break missingId;
      }

      id = R.id.itemSettingImage;
      AppCompatImageView itemSettingImage = ViewBindings.findChildViewById(rootView, R.id.itemSettingImage);
      if (itemSettingImage == null) {
        break missingId;
      }

      id = R.id.itemSettingNotification;
      // The variable is a View, so no cast can fail for this lookup; only a null result stops the
      // sequence.
      View itemSettingNotification = ViewBindings.findChildViewById(rootView, R.id.itemSettingNotification);
      if (itemSettingNotification == null) {
        break missingId;
      }

      id = R.id.itemSettingSubTitle;
      TextView itemSettingSubTitle = ViewBindings.findChildViewById(rootView, R.id.itemSettingSubTitle);
      if (itemSettingSubTitle == null) {
        break missingId;
      }

      id = R.id.itemSettingSubvalue;
      TextView itemSettingSubvalue = ViewBindings.findChildViewById(rootView, R.id.itemSettingSubvalue);
      if (itemSettingSubvalue == null) {
        break missingId;
      }

      id = R.id.itemSettingSwitchView;
      MaterialSwitch itemSettingSwitchView = ViewBindings.findChildViewById(rootView, R.id.itemSettingSwitchView);
      if (itemSettingSwitchView == null) {
        break missingId;
      }

      id = R.id.itemSettingTitle;
      TextView itemSettingTitle = ViewBindings.findChildViewById(rootView, R.id.itemSettingTitle);
      if (itemSettingTitle == null) {
        break missingId;
      }

      id = R.id.itemSettingValue;
      TextView itemSettingValue = ViewBindings.findChildViewById(rootView, R.id.itemSettingValue);
      if (itemSettingValue == null) {
        break missingId;
      }

      return new CellSettingBinding((ConstraintLayout) rootView, checkbox, itemSettingArrow,
          itemSettingImage, itemSettingNotification, itemSettingSubTitle, itemSettingSubvalue,
          itemSettingSwitchView, itemSettingTitle, itemSettingValue);
    }
    // getResourceName returns the full package:type/entry form, so the message is the fixed prefix
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
