/*
 * Inflates the debug panel layout and checks that fourteen child views exist before wrapping it,
 * yet the binding it returns exposes only the LinearLayout root. inflate inflates against parent
 * without attaching, attaches on request, and checks each child by ID in order. It then either
 * constructs the binding or throws an exception naming the first ID not found.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.AppToolbar;
import io.lanrerex.android.design.customViews.TextInputView;

/**
 * Keeps just the root view: the children checked in inflate are not stored, so this binding gives
 * no typed access to them.
 */
public final class FragmentDebugPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentDebugPanelBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and the view is not added here, so attachToParent alone
    // decides attachment.
    View rootView = inflater.inflate(R.layout.fragment_debug_panel, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. The view is attached before the
      // checks, so a thrown exception still leaves it in parent.
      parent.addView(rootView);
    }
    // Every required child view must be present; the first missing one is reported by its ID.
    int id;
    // Each lookup sets id first, so a break leaves id on the failing ID. The block ends at the
    // return only when all fourteen lookups succeed.
    missingId: {
      id = R.id.backupPathInput;
      // Assigning the result to a typed local casts the found view. A view with this ID but
      // another class therefore fails with ClassCastException rather than the missing-view error.
      TextInputView backupPathInput = ViewBindings.findChildViewById(rootView, id);
      if (backupPathInput == null) {
        break missingId;
      }

      id = R.id.backupRestoreButton;
      MaterialButton backupRestoreButton = ViewBindings.findChildViewById(rootView, id);
      if (backupRestoreButton == null) {
        break missingId;
      }

      id = R.id.coldDataInput;
      TextInputView coldDataInput = ViewBindings.findChildViewById(rootView, id);
      if (coldDataInput == null) {
        break missingId;
      }

      id = R.id.country_code_google;
      TextView countryCodeGoogle = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeGoogle == null) {
        break missingId;
      }

      id = R.id.country_code_sim;
      TextView countryCodeSim = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeSim == null) {
        break missingId;
      }

      id = R.id.deeplink_input;
      TextInputView deeplinkInput = ViewBindings.findChildViewById(rootView, id);
      if (deeplinkInput == null) {
        break missingId;
      }

      id = R.id.deeplink_intent;
      MaterialButton deeplinkIntent = ViewBindings.findChildViewById(rootView, id);
      if (deeplinkIntent == null) {
        break missingId;
      }

      id = R.id.deeplink_notification;
      MaterialButton deeplinkNotification = ViewBindings.findChildViewById(rootView, id);
      if (deeplinkNotification == null) {
        break missingId;
      }

      id = R.id.historyStubEndpoint;
      SwitchMaterial historyStubEndpoint = ViewBindings.findChildViewById(rootView, id);
      if (historyStubEndpoint == null) {
        break missingId;
      }

      id = R.id.push_token;
      TextView pushToken = ViewBindings.findChildViewById(rootView, id);
      if (pushToken == null) {
        break missingId;
      }

      id = R.id.restricted_address_import_switch;
      SwitchMaterial restrictedAddressImportSwitch = ViewBindings.findChildViewById(rootView, id);
      if (restrictedAddressImportSwitch == null) {
        break missingId;
      }

      id = R.id.sendColdData;
      MaterialButton sendColdData = ViewBindings.findChildViewById(rootView, id);
      if (sendColdData == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.us_restrictions_switch;
      SwitchMaterial usRestrictionsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (usRestrictionsSwitch == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, and the fourteen checked children are not passed
      // on.
      return new FragmentDebugPanelBinding((LinearLayout) rootView);
    }
    // Example: with every view up to push_token present but restricted_address_import_switch
    // missing, id holds that ID and getResourceName turns it into its full package:id/ name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
