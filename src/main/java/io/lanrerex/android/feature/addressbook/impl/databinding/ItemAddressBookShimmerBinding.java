/*
 * Binds the item_address_book_shimmer layout around its ShimmerFrameLayout root. inflate requires
 * contact_avatar, subtitle and title to exist among the root's descendants and throws a
 * NullPointerException naming the first one absent. It stores none of them, though, so the binding
 * gives access only to the root, through the rootView field and getRoot.
 */
package io.lanrerex.android.feature.addressbook.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemAddressBookShimmerBinding implements ViewBinding {
  public final ShimmerFrameLayout rootView;

  public ItemAddressBookShimmerBinding(ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemAddressBookShimmerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_address_book_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // The three lookups serve only as presence checks: their results are local and are dropped
    // once the block ends.
    missingId: {
      id = R.id.contact_avatar;
      ImageView contactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (contactAvatar == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ShimmerFrameLayout for this cast to succeed.
      return new ItemAddressBookShimmerBinding((ShimmerFrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
