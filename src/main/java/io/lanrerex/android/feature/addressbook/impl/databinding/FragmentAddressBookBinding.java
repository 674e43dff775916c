/*
 * Inflates the fragment_address_book layout and exposes an add-contact button, a ViewPager2, a
 * TextInputView search field and a TabLayout over a LinearLayout root. inflate looks up five ids
 * in a fixed order: add_contact, pager, search, tabs and toolbar. A binding is returned only when
 * every lookup succeeds; the first that fails sets the id named in the thrown
 * NullPointerException.
 */
package io.lanrerex.android.feature.addressbook.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.AppToolbar;
import io.lanrerex.android.design.customViews.TextInputView;

public final class FragmentAddressBookBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton addContact;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextInputView search;

  @NonNull
  public final TabLayout tabs;

  public FragmentAddressBookBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton addContact, @NonNull ViewPager2 pager, @NonNull TextInputView search,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.addContact = addContact;
    this.pager = pager;
    this.search = search;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; a true attachToParent requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.add_contact;
      ImageButton addContact = ViewBindings.findChildViewById(root, id);
      if (addContact == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(root, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.search;
      TextInputView search = ViewBindings.findChildViewById(root, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(root, id);
      if (tabs == null) {
        break missingId;
      }

      // The toolbar must be present for inflate to succeed, so a layout without it throws here
      // even when the other four views exist.
      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAddressBookBinding((LinearLayout) root, addContact, pager, search,
          tabs);
    }
    // Example: if pager is missing, the block breaks with id equal to R.id.pager, and search, tabs
    // and toolbar are never looked up.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
