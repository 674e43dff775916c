/*
 * Binds the views of the fragment_ens_proceed layout so callers use typed fields for its two text
 * views, the ens_area container and the cancel and proceed buttons. inflate looks up five required
 * children in a fixed order and stops at the first one absent, throwing a NullPointerException
 * that names it. Otherwise it builds the binding around the LinearLayout root that getRoot
 * returns.
 */
package io.lanrerex.android.feature.addressbook.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class FragmentEnsProceedBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView address;

  public final MaterialButton cancel;

  public final TextView ens;

  public final LinearLayout ensArea;

  public final MaterialButton proceed;

  /**
   * The parameter order differs from the field and lookup order: ensArea comes second, so callers
   * building this by hand must pass arguments by position accordingly.
   */
  public FragmentEnsProceedBinding(LinearLayout rootView, LinearLayout ensArea,
      TextView address, TextView ens, MaterialButton cancel,
      MaterialButton proceed) {
    this.rootView = rootView;
    this.address = address;
    this.cancel = cancel;
    this.ens = ens;
    this.ensArea = ensArea;
    this.proceed = proceed;
  }

  public static FragmentEnsProceedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_ens_proceed, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException from the
    // addView call.
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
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

      // Arguments are reordered here to match the constructor: ensArea is found fourth but passed
      // second.
      return new FragmentEnsProceedBinding((LinearLayout) rootView, ensArea, address, ens, cancel,
          proceed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
