/*
 * Binds item_token_details_metrics. inflate checks, in a fixed order, that eight TextViews (title
 * and value pairs for day volume, volume-to-supply, market cap and total supply) exist under the
 * ConstraintLayout root. It throws a NullPointerException naming the first one it cannot find. The
 * returned binding holds the root only.
 */
package io.lanrerex.android.feature.token_details.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemTokenDetailsMetricsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ItemTokenDetailsMetricsBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemTokenDetailsMetricsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching, and addView below needs a non-null parent
    // when attachToParent is true.
    View rootView = inflater.inflate(R.layout.item_token_details_metrics, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order written and stop at the first failure. For example, if
      // marketCapValue and totalSupplyTitle are both absent, the message names marketCapValue.
      id = R.id.dayVolumeSupplyTitle;
      TextView dayVolumeSupplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayVolumeSupplyTitle == null) {
        break missingId;
      }

      id = R.id.dayVolumeSupplyValue;
      TextView dayVolumeSupplyValue = ViewBindings.findChildViewById(rootView, id);
      if (dayVolumeSupplyValue == null) {
        break missingId;
      }

      id = R.id.dayVolumeTitle;
      TextView dayVolumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayVolumeTitle == null) {
        break missingId;
      }

      id = R.id.dayVolumeValue;
      TextView dayVolumeValue = ViewBindings.findChildViewById(rootView, id);
      if (dayVolumeValue == null) {
        break missingId;
      }

      id = R.id.marketCapTitle;
      TextView marketCapTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketCapTitle == null) {
        break missingId;
      }

      id = R.id.marketCapValue;
      TextView marketCapValue = ViewBindings.findChildViewById(rootView, id);
      if (marketCapValue == null) {
        break missingId;
      }

      id = R.id.totalSupplyTitle;
      TextView totalSupplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalSupplyTitle == null) {
        break missingId;
      }

      id = R.id.totalSupplyValue;
      TextView totalSupplyValue = ViewBindings.findChildViewById(rootView, id);
      if (totalSupplyValue == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ItemTokenDetailsMetricsBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
