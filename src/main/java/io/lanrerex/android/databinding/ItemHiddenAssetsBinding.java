/*
 * Inflates a LinearLayout row holding an ImageSeriesView and a text, stores both with the root,
 * and throws naming the first id not found.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.ImageSeriesView;

public final class ItemHiddenAssetsBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final ImageSeriesView imageSeries;

  public final TextView label;

  public ItemHiddenAssetsBinding(LinearLayout rootView, ImageSeriesView imageSeries,
      TextView label) {
    this.rootView = rootView;
    this.imageSeries = imageSeries;
    this.label = label;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since the view is added before the child
   * checks run.
   */
  public static ItemHiddenAssetsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hidden_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Reports the first required child view that is missing.
    int id;
    // imageSeriesView is checked before textView; field names differ from the ids, with
    // imageSeries from imageSeriesView and label from textView.
    missingId: {
      ImageSeriesView imageSeries = ViewBindings.findChildViewById(root, R.id.imageSeriesView);
      if (imageSeries == null) {
        id = R.id.imageSeriesView;
        break missingId;
      }

      // Typed as TextView, so any TextView subclass under this id passes the lookup.
      TextView label = ViewBindings.findChildViewById(root, R.id.textView);
      if (label == null) {
        id = R.id.textView;
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast.
      return new ItemHiddenAssetsBinding((LinearLayout) root, imageSeries, label);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
