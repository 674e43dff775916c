/*
 * Binds the fragment_personalize_wallet layout. inflate() builds the view tree, then checks each
 * required id beneath the ScrollView root, and passes the kept children and the root to the
 * constructor; callers then read those final fields directly. The constructor itself checks
 * nothing, so inflate() is the path that guarantees non-null fields. A failed lookup ends the
 * checks at once and becomes a NullPointerException naming that resource, so inflate() returns
 * either a fully populated binding or throws.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.AppToolbar;
import io.lanrerex.android.design.customViews.TextInputView;

public final class FragmentPersonalizeWalletBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot(); inflate() casts it, so the layout's
   * top element must be a ScrollView.
   */
  public final ScrollView rootView;

  /**
   * Holds the view whose id is personalize_done_button; the field name does not follow the id.
   */
  public final MaterialButton doneButton;

  public final TextView termsLinksText;

  public final AppToolbar toolbar;

  public final TextView walletAddressCardText;

  public final ImageSwitcher walletCoverImage;

  public final RecyclerView walletCoversRecycler;

  public final TextView walletNameCardText;

  public final TextInputView walletNameTextInput;

  public final RecyclerView walletPatternsRecycler;

  /**
   * Stores each reference as given, with no null or type checks.
   */
  public FragmentPersonalizeWalletBinding(ScrollView rootView,
      MaterialButton doneButton, TextView termsLinksText,
      AppToolbar toolbar, TextView walletAddressCardText,
      ImageSwitcher walletCoverImage, RecyclerView walletCoversRecycler,
      TextView walletNameCardText, TextInputView walletNameTextInput,
      RecyclerView walletPatternsRecycler) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.termsLinksText = termsLinksText;
    this.toolbar = toolbar;
    this.walletAddressCardText = walletAddressCardText;
    this.walletCoverImage = walletCoverImage;
    this.walletCoversRecycler = walletCoversRecycler;
    this.walletNameCardText = walletNameCardText;
    this.walletNameTextInput = walletNameTextInput;
    this.walletPatternsRecycler = walletPatternsRecycler;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order inside a labelled block, so a binding comes back only after every
   * id resolves.
   */
  public static FragmentPersonalizeWalletBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without adding the view; attaching is done by hand just below.
    View rootView = inflater.inflate(R.layout.fragment_personalize_wallet, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    // Attaching happens before any lookup, so if a lookup later fails, the tree is already in
    // parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each step assigns id first, then breaks out on null. Only the first absent view is reported:
    // if both toolbar and wallet_cover_image were absent, the message would name toolbar, because
    // it is checked earlier.
    missingId: {
      id = R.id.personalize_done_button;
      // A view that has this id but belongs to another class fails here with ClassCastException,
      // not through the missing-id path.
      MaterialButton doneButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // The badge and the two title views must exist, but the binding keeps no field for them;
      // their lookups only enforce the layout's shape.
      id = R.id.readonly_badge_image;
      ImageView readonlyBadgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (readonlyBadgeImage == null) {
        break missingId;
      }

      id = R.id.restricted_badge_text;
      TextView restrictedBadgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (restrictedBadgeText == null) {
        break missingId;
      }

      id = R.id.terms_links_text;
      TextView termsLinksText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsLinksText == null) {
        break missingId;
      }

      id = R.id.title_select_cover;
      TextView titleSelectCover = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleSelectCover == null) {
        break missingId;
      }

      id = R.id.title_select_pattern;
      TextView titleSelectPattern = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleSelectPattern == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = (AppToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wallet_address_card_text;
      TextView walletAddressCardText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (walletAddressCardText == null) {
        break missingId;
      }

      // wallet_card_view and wallet_look_group are likewise required to be present but are not
      // stored.
      id = R.id.wallet_card_view;
      MaterialCardView walletCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (walletCardView == null) {
        break missingId;
      }

      id = R.id.wallet_cover_image;
      ImageSwitcher walletCoverImage = (ImageSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (walletCoverImage == null) {
        break missingId;
      }

      id = R.id.wallet_covers_recycler;
      RecyclerView walletCoversRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (walletCoversRecycler == null) {
        break missingId;
      }

      id = R.id.wallet_look_group;
      Group walletLookGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (walletLookGroup == null) {
        break missingId;
      }

      id = R.id.wallet_name_card_text;
      TextView walletNameCardText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (walletNameCardText == null) {
        break missingId;
      }

      id = R.id.wallet_name_text_input;
      TextInputView walletNameTextInput = (TextInputView) ViewBindings.findChildViewById(rootView, id);
      if (walletNameTextInput == null) {
        break missingId;
      }

      id = R.id.wallet_patterns_recycler;
      RecyclerView walletPatternsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (walletPatternsRecycler == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the argument order must match the constructor's
      // parameters.
      return new FragmentPersonalizeWalletBinding((ScrollView) rootView, doneButton, termsLinksText,
          toolbar, walletAddressCardText, walletCoverImage, walletCoversRecycler,
          walletNameCardText, walletNameTextInput, walletPatternsRecycler);
    }
    // getResourceName turns the int id into its full resource name (package, type and entry), so
    // the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
