/*
 * Gives typed access to the dialog_send_settings layout: a GasView, an info ImageButton and a
 * reset MaterialButton, all under a ScrollView root. inflate checks five IDs in order, including
 * gas_price_title and title_text, and throws as soon as one cannot be found. Only three of the
 * found views are stored.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.GasView;

public final class DialogSendSettingsBinding implements ViewBinding {
  public final ScrollView rootView;

  /**
   * Typed as the app's GasView, so the view with ID customGasPriceView must be that class or the
   * assignment in inflate throws ClassCastException.
   */
  public final GasView customGasPriceView;

  public final ImageButton gasPriceInfoButton;

  public final MaterialButton sendSettingsButtonReset;

  public DialogSendSettingsBinding(ScrollView rootView, GasView customGasPriceView,
      ImageButton gasPriceInfoButton, MaterialButton sendSettingsButtonReset) {
    this.rootView = rootView;
    this.customGasPriceView = customGasPriceView;
    this.gasPriceInfoButton = gasPriceInfoButton;
    this.sendSettingsButtonReset = sendSettingsButtonReset;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DialogSendSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_send_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.customGasPriceView;
      GasView customGasPriceView = ViewBindings.findChildViewById(root, id);
      if (customGasPriceView == null) {
        break missingId;
      }

      id = R.id.gas_price_info_button;
      ImageButton gasPriceInfoButton = ViewBindings.findChildViewById(root, id);
      if (gasPriceInfoButton == null) {
        break missingId;
      }

      // gas_price_title and title_text are checked only for presence. Removing either from the
      // layout makes inflate throw, even though no field refers to them.
      id = R.id.gas_price_title;
      TextView gasPriceTitle = ViewBindings.findChildViewById(root, id);
      if (gasPriceTitle == null) {
        break missingId;
      }

      id = R.id.send_settings_button_reset;
      MaterialButton sendSettingsButtonReset = ViewBindings.findChildViewById(root, id);
      if (sendSettingsButtonReset == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // All five lookups have succeeded by this point, so every stored view is non-null.
      return new DialogSendSettingsBinding((ScrollView) root, customGasPriceView,
          gasPriceInfoButton, sendSettingsButtonReset);
    }
    // id names whichever of the five lookups failed first. For example, with both titles absent
    // the message reports gas_price_title, because it is checked earlier.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
