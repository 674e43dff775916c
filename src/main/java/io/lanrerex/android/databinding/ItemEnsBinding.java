/*
 * Inflates a LinearLayout row with two texts and an image, stores each found child with the root
 * in the binding, and throws for the first required id that is absent.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemEnsBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final TextView infoText;

  public final ImageView selectCheck;

  public final TextView protocolText;

  /**
   * selectCheck is the first argument and the root the second, unlike the field order; swapping
   * them would not compile since ImageView and LinearLayout are not interchangeable.
   */
  public ItemEnsBinding(ImageView selectCheck, LinearLayout rootView, TextView infoText,
      TextView protocolText) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.selectCheck = selectCheck;
    this.protocolText = protocolText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemEnsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Reports the first required child view that is missing.
    int id;
    // Lookups run info_text, item_select_check, protocol_text, and only the first missing one is
    // reported.
    missingId: {
      TextView infoText = ViewBindings.findChildViewById(root, R.id.info_text);
      if (infoText == null) {
        id = R.id.info_text;
        break missingId;
      }

      // The field selectCheck is looked up by the id item_select_check.
      ImageView selectCheck = ViewBindings.findChildViewById(root, R.id.item_select_check);
      if (selectCheck == null) {
        id = R.id.item_select_check;
        break missingId;
      }

      TextView protocolText = ViewBindings.findChildViewById(root, R.id.protocol_text);
      if (protocolText == null) {
        id = R.id.protocol_text;
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemEnsBinding(selectCheck, (LinearLayout) root, infoText, protocolText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
