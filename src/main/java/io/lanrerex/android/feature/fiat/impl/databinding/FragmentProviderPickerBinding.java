/*
 * Wraps the fragment_provider_picker layout: inflate builds the view tree, finds the provider list
 * by ID and returns a binding holding the root and that list. If the list is absent, it throws
 * with the list's resource name instead.
 */
package io.lanrerex.android.feature.fiat.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class FragmentProviderPickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView providerList;

  public FragmentProviderPickerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView providerList) {
    this.rootView = rootView;
    this.providerList = providerList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProviderPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from the parent without
    // adding the root to it; the root is added only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.fragment_provider_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's ID, and
    // the code after the block turns that ID into the error message.
    missingId: {
      id = R.id.provider_list;
      RecyclerView providerList = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (providerList == null) {
        break missingId;
      }

      return new FragmentProviderPickerBinding((LinearLayoutCompat) root, providerList);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
