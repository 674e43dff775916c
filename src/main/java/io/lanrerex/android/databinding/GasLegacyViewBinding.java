/*
 * Inflates the legacy gas price panel and binds four tiers: custom, fast, instant and normal.
 * inflate checks eleven IDs in order inside a labeled block, and the first null result exits to a
 * throw naming that ID. Eight become fields. The three tier title texts must be present but are
 * not kept. The root is cast to LinearLayout partway through, after the instant tier's views are
 * found.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class GasLegacyViewBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * custom and normal are ConstraintLayout while fast and instant are FrameLayout. Each layout
   * element must match its declared type, or the typed assignment in inflate throws
   * ClassCastException.
   */
  public final ConstraintLayout custom;

  /**
   * The only editable field here. The other value fields are plain TextViews.
   */
  public final AppCompatEditText customValue;

  public final FrameLayout fast;

  public final TextView fastValue;

  public final FrameLayout instant;

  public final TextView instantValue;

  public final ConstraintLayout normal;

  public final TextView normalValue;

  public GasLegacyViewBinding(LinearLayout rootView, ConstraintLayout custom,
      AppCompatEditText customValue, FrameLayout fast, TextView fastValue, FrameLayout instant,
      TextView instantValue, ConstraintLayout normal, TextView normalValue) {
    this.rootView = rootView;
    this.custom = custom;
    this.customValue = customValue;
    this.fast = fast;
    this.fastValue = fastValue;
    this.instant = instant;
    this.instantValue = instantValue;
    this.normal = normal;
    this.normalValue = normalValue;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static GasLegacyViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params when non-null. Attaching is manual and needs a non-null
    // parent.
    View rootView = inflater.inflate(R.layout.gas_legacy_view, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id holds the current lookup's ID, so the error path knows which view was missing.
    int id;
    missingId: {
      id = R.id.custom;
      ConstraintLayout custom = ViewBindings.findChildViewById(rootView, id);
      if (custom == null) {
        break missingId;
      }

      id = R.id.custom_value;
      AppCompatEditText customValue = ViewBindings.findChildViewById(rootView, id);
      if (customValue == null) {
        break missingId;
      }

      id = R.id.fast;
      FrameLayout fast = ViewBindings.findChildViewById(rootView, id);
      if (fast == null) {
        break missingId;
      }

      // Required but not stored, like the other tier titles checked below.
      id = R.id.fast_title;
      TextView fastTitle = ViewBindings.findChildViewById(rootView, id);
      if (fastTitle == null) {
        break missingId;
      }

      id = R.id.fast_value;
      TextView fastValue = ViewBindings.findChildViewById(rootView, id);
      if (fastValue == null) {
        break missingId;
      }

      id = R.id.instant;
      FrameLayout instant = ViewBindings.findChildViewById(rootView, id);
      if (instant == null) {
        break missingId;
      }

      id = R.id.instant_title;
      TextView instantTitle = ViewBindings.findChildViewById(rootView, id);
      if (instantTitle == null) {
        break missingId;
      }

      id = R.id.instant_value;
      TextView instantValue = ViewBindings.findChildViewById(rootView, id);
      if (instantValue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here. This only happens after
      // the first eight lookups pass, so an earlier missing view is reported instead.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.normal;
      ConstraintLayout normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.normal_title;
      TextView normalTitle = ViewBindings.findChildViewById(rootView, id);
      if (normalTitle == null) {
        break missingId;
      }

      id = R.id.normal_value;
      TextView normalValue = ViewBindings.findChildViewById(rootView, id);
      if (normalValue == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return views. It uses the already-cast root.
      return new GasLegacyViewBinding(rootView2, custom, customValue, fast, fastValue, instant,
          instantValue, normal, normalValue);
    }
    // Converts the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
