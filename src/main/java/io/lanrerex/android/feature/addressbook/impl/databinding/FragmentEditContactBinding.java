/*
 * Holds typed references to the views of the edit-contact layout so callers reach them as fields
 * instead of repeating lookups. inflate builds the tree and then checks ten children in a fixed
 * order, each one feeding the constructor; title_address must be present but is not stored. The
 * first absent child ends the checks, and the method throws a NullPointerException carrying that
 * child's resource name. getRoot returns the LinearLayout root, which is the view a caller
 * attaches or hands on.
 */
package io.lanrerex.android.feature.addressbook.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.AppToolbar;
import io.lanrerex.android.design.customViews.TextInputView;

public final class FragmentEditContactBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView addresses;

  public final ImageView avatar;

  public final MaterialButton btnEdit;

  public final MaterialButton delete;

  public final TextInputView edtName;

  public final TextInputView edtNote;

  public final ImageButton save;

  public final NestedScrollView scroll;

  public final AppToolbar toolbar;

  public FragmentEditContactBinding(LinearLayout rootView,
      RecyclerView addresses, ImageView avatar, MaterialButton btnEdit,
      MaterialButton delete, TextInputView edtName,
      TextInputView edtNote, ImageButton save, NestedScrollView scroll,
      AppToolbar toolbar) {
    this.rootView = rootView;
    this.addresses = addresses;
    this.avatar = avatar;
    this.btnEdit = btnEdit;
    this.delete = delete;
    this.edtName = edtName;
    this.edtNote = edtNote;
    this.save = save;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  public static FragmentEditContactBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_edit_contact, parent, false);
    if (attachToParent) {
      // Attachment happens before any lookup, so when a lookup fails the inflated view has already
      // been added to parent.
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.addresses;
      // findChildViewById searches rootView's descendants for the id and yields null when none
      // matches, which routes control to the throw below.
      RecyclerView addresses = ViewBindings.findChildViewById(rootView, id);
      if (addresses == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.delete;
      MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edt_name;
      TextInputView edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_note;
      TextInputView edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.save;
      ImageButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // titleAddress is fetched only to require that the view exists; it is not passed to the
      // constructor.
      id = R.id.title_address;
      TextView titleAddress = ViewBindings.findChildViewById(rootView, id);
      if (titleAddress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails with a ClassCastException after all lookups have succeeded.
      return new FragmentEditContactBinding((LinearLayout) rootView, addresses, avatar, btnEdit,
          delete, edtName, edtNote, save, scroll, toolbar);
    }
    // Example: if edt_note is absent, id is R.id.edt_note when the break runs, and the message
    // ends with that resource's full name in the form package:id/edt_note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
