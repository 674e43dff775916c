/*
 * Inflates the fragment_address_book_send layout and exposes a close button, a ViewPager2, a
 * TextInputView search field and a TabLayout over a ConstraintLayout root. inflate checks close,
 * pager, search and tabs in that order. The first absent id breaks out of the labeled block and is
 * reported by resource name, so no partly filled binding is returned.
 */
package io.lanrerex.android.feature.addressbook.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.TextInputView;

public final class FragmentAddressBookSendBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextInputView search;

  @NonNull
  public final TabLayout tabs;

  public FragmentAddressBookSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull ViewPager2 pager,
      @NonNull TextInputView search, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.closeButton = closeButton;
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
  public static FragmentAddressBookSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is sized with the parent's layout params but attached only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_address_book_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // The view with id close is stored in the field closeButton, so here the field name does not
      // follow the id.
      id = R.id.close;
      MaterialButton closeButton = ViewBindings.findChildViewById(root, id);
      if (closeButton == null) {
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

      return new FragmentAddressBookSendBinding((ConstraintLayout) root, closeButton, pager,
          search, tabs);
    }
    // Example: when tabs is absent, id is R.id.tabs, and getResourceName turns it into the
    // package:id/tabs form appended to the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
