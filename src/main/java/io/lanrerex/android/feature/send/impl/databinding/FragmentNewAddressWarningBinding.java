/*
 * Inflates fragment_new_address_warning and checks that it contains five views: TextViews address
 * and ens, MaterialButtons cancel and proceed, and a LinearLayout ens_area. bind looks them up in
 * that order and throws on the first one missing. The binding it returns carries the LinearLayout
 * root, exposed both as the field and through getRoot.
 */
package io.lanrerex.android.feature.send.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class FragmentNewAddressWarningBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentNewAddressWarningBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewAddressWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView gives the same result as letting the inflater
    // attach. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_new_address_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  private static FragmentNewAddressWarningBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Every one of the five lookups must succeed before the constructor is reached. Removing or
    // renaming any of these ids in the layout, or giving one a different view class, makes bind
    // throw instead of returning.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ens;
      TextView ens = ViewBindings.findChildViewById(rootView, id);
      if (ens == null) {
        break missingId;
      }

      id = R.id.ens_area;
      LinearLayout ensArea = ViewBindings.findChildViewById(rootView, id);
      if (ensArea == null) {
        break missingId;
      }

      id = R.id.proceed;
      MaterialButton proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new FragmentNewAddressWarningBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
