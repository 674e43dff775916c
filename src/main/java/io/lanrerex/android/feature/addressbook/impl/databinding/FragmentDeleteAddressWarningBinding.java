/*
 * Inflates the fragment_delete_address_warning layout and binds address and name text views,
 * cancel and delete buttons, and an ens_area LinearLayout under a LinearLayout root. inflate
 * checks six ids in order: address, cancel, delete, ens_area, name and title. It builds the
 * binding only when all are found; the first missing one is named in the thrown exception.
 */
package io.lanrerex.android.feature.addressbook.impl.databinding;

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

import io.lanrerex.android.R;

public final class FragmentDeleteAddressWarningBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final LinearLayout ensArea;

  @NonNull
  public final TextView name;

  public FragmentDeleteAddressWarningBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton deleteButton, @NonNull LinearLayout ensArea, @NonNull TextView name) {
    this.rootView = rootView;
    this.address = address;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.ensArea = ensArea;
    this.name = name;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAddressWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets the parent's layout params without being attached; addView is called only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_delete_address_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(root, id);
      if (address == null) {
        break missingId;
      }

      // The ids cancel and delete are stored as cancelButton and deleteButton, so field names and
      // ids differ here.
      id = R.id.cancel;
      MaterialButton cancelButton = ViewBindings.findChildViewById(root, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.delete;
      MaterialButton deleteButton = ViewBindings.findChildViewById(root, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.ens_area;
      LinearLayout ensArea = ViewBindings.findChildViewById(root, id);
      if (ensArea == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(root, id);
      if (name == null) {
        break missingId;
      }

      // The title view must exist for inflate to succeed, so a layout without it throws here even
      // when the five earlier views are present.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentDeleteAddressWarningBinding((LinearLayout) root, address, cancelButton,
          deleteButton, ensArea, name);
    }
    // Example: a layout missing ens_area passes address, cancel and delete, stops with id
    // R.id.ens_area, and the message carries that resource's full name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
