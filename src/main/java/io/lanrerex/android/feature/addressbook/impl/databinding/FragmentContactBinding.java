/*
 * Inflates the fragment_contact layout and binds an avatar image, an edit-contact image, name and
 * note text views and a RecyclerView under a LinearLayout root. inflate resolves avatar,
 * edit_contact, name, note and pager in that order. Any absence stops the sequence and the id last
 * tried is reported, so either all five fields are set or nothing is returned.
 */
package io.lanrerex.android.feature.addressbook.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class FragmentContactBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView editContact;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView note;

  @NonNull
  public final RecyclerView pager;

  public FragmentContactBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView editContact, @NonNull TextView name, @NonNull TextView note,
      @NonNull RecyclerView pager) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.editContact = editContact;
    this.name = name;
    this.note = note;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root without attaching it; attaching happens
    // afterwards on request, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(root, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.edit_contact;
      ImageView editContact = ViewBindings.findChildViewById(root, id);
      if (editContact == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(root, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(root, id);
      if (note == null) {
        break missingId;
      }

      // The id pager here is a RecyclerView, not a ViewPager2, so the generic lookup casts to
      // RecyclerView and a different view type throws ClassCastException.
      id = R.id.pager;
      RecyclerView pager = ViewBindings.findChildViewById(root, id);
      if (pager == null) {
        break missingId;
      }

      return new FragmentContactBinding((LinearLayout) root, avatar, editContact, name, note,
          pager);
    }
    // Example: if note is missing, avatar, edit_contact and name pass, id is R.id.note, and pager
    // is never checked.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
