/*
 * Inflates the buy screen layout and binds fifteen of its views, covering the address, amount
 * input, buy button, crypto and fiat codes and icons, the fiat selector, loading frame, provider
 * block, rate, receive amount and service fee, inside a ConstraintLayout root. The static inflate
 * method optionally attaches the root, then searches for twenty-five child ids in a fixed order.
 * Ten of them, among them the titles, arrows, card, containers, crypto selector and toolbar, must
 * exist but are not stored. The first missing id stops construction and is named in a
 * NullPointerException.
 */
package io.lanrerex.android.feature.fiat.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.AppToolbar;

public final class FragmentBuyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * An AppCompatEditText, so the entered amount is read from and written to this view directly.
   */
  @NonNull
  public final AppCompatEditText amountInput;

  /**
   * Bound from the layout id buy, not buy_button.
   */
  @NonNull
  public final MaterialButton buyButton;

  @NonNull
  public final TextView cryptoCode;

  /**
   * Bound from the layout id crypto_iv.
   */
  @NonNull
  public final ImageView cryptoIcon;

  @NonNull
  public final TextView fiatCode;

  /**
   * Despite the name, this is a TextView bound from fiat_iv, so the fiat symbol is shown as text
   * rather than as an image.
   */
  @NonNull
  public final TextView fiatIcon;

  /**
   * A FrameLayout, so it acts as a container for the fiat selector content rather than a text or
   * image view.
   */
  @NonNull
  public final FrameLayout fiatTokenSelector;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final LinearLayout provider;

  @NonNull
  public final AppCompatImageView providerLogo;

  @NonNull
  public final TextView providerName;

  @NonNull
  public final TextView rate;

  /**
   * An AppCompatTextView, set apart from the plain TextView fields by its type only.
   */
  @NonNull
  public final AppCompatTextView receiveAmount;

  @NonNull
  public final TextView serviceFee;

  public FragmentBuyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull AppCompatEditText amountInput, @NonNull MaterialButton buyButton,
      @NonNull TextView cryptoCode, @NonNull ImageView cryptoIcon, @NonNull TextView fiatCode,
      @NonNull TextView fiatIcon, @NonNull FrameLayout fiatTokenSelector,
      @NonNull FrameLayout loading, @NonNull LinearLayout provider,
      @NonNull AppCompatImageView providerLogo, @NonNull TextView providerName,
      @NonNull TextView rate, @NonNull AppCompatTextView receiveAmount,
      @NonNull TextView serviceFee) {
    this.rootView = rootView;
    this.address = address;
    this.amountInput = amountInput;
    this.buyButton = buyButton;
    this.cryptoCode = cryptoCode;
    this.cryptoIcon = cryptoIcon;
    this.fiatCode = fiatCode;
    this.fiatIcon = fiatIcon;
    this.fiatTokenSelector = fiatTokenSelector;
    this.loading = loading;
    this.provider = provider;
    this.providerLogo = providerLogo;
    this.providerName = providerName;
    this.rate = rate;
    this.receiveAmount = receiveAmount;
    this.serviceFee = serviceFee;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; whether the root is added to it is decided by
    // attachToParent.
    View root = inflater.inflate(R.layout.fragment_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The first required child view that is missing is reported by its resource name.
    int id;
    // Ids are searched in alphabetical order, so if both amount_input and toolbar are missing only
    // amount_input is reported and the remaining lookups are skipped.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(root, id);
      if (address == null) {
        break missingId;
      }

      // address_title must be present for inflate to succeed but is not kept; arrow, card,
      // crypto_token_selector, fiat_container, rate_title, service_fee_title, token_container,
      // tokens_arrow and toolbar follow the same rule.
      id = R.id.address_title;
      TextView addressTitle = ViewBindings.findChildViewById(root, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.amount_input;
      AppCompatEditText amountInput = ViewBindings.findChildViewById(root, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(root, id);
      if (arrow == null) {
        break missingId;
      }

      // The id is buy while the field is buyButton, so a rename on either side needs this line
      // updated.
      id = R.id.buy;
      MaterialButton buyButton = ViewBindings.findChildViewById(root, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(root, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.crypto_code;
      TextView cryptoCode = ViewBindings.findChildViewById(root, id);
      if (cryptoCode == null) {
        break missingId;
      }

      // The lookup result is cast to ImageView on assignment; a crypto_iv view of another type
      // fails here with ClassCastException rather than being treated as missing.
      id = R.id.crypto_iv;
      ImageView cryptoIcon = ViewBindings.findChildViewById(root, id);
      if (cryptoIcon == null) {
        break missingId;
      }

      id = R.id.crypto_token_selector;
      LinearLayoutCompat cryptoTokenSelector = ViewBindings.findChildViewById(root, id);
      if (cryptoTokenSelector == null) {
        break missingId;
      }

      id = R.id.fiat_code;
      TextView fiatCode = ViewBindings.findChildViewById(root, id);
      if (fiatCode == null) {
        break missingId;
      }

      id = R.id.fiat_container;
      ConstraintLayout fiatContainer = ViewBindings.findChildViewById(root, id);
      if (fiatContainer == null) {
        break missingId;
      }

      // The view with id fiat_iv has to be a TextView; changing it to an ImageView in the layout
      // breaks the cast on this assignment.
      id = R.id.fiat_iv;
      TextView fiatIcon = ViewBindings.findChildViewById(root, id);
      if (fiatIcon == null) {
        break missingId;
      }

      id = R.id.fiat_token_selector;
      FrameLayout fiatTokenSelector = ViewBindings.findChildViewById(root, id);
      if (fiatTokenSelector == null) {
        break missingId;
      }

      // The loading frame is both checked and kept in this binding.
      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(root, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.provider;
      LinearLayout provider = ViewBindings.findChildViewById(root, id);
      if (provider == null) {
        break missingId;
      }

      id = R.id.provider_logo;
      AppCompatImageView providerLogo = ViewBindings.findChildViewById(root, id);
      if (providerLogo == null) {
        break missingId;
      }

      id = R.id.provider_name;
      TextView providerName = ViewBindings.findChildViewById(root, id);
      if (providerName == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(root, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rate_title;
      TextView rateTitle = ViewBindings.findChildViewById(root, id);
      if (rateTitle == null) {
        break missingId;
      }

      id = R.id.receive_amount;
      AppCompatTextView receiveAmount = ViewBindings.findChildViewById(root, id);
      if (receiveAmount == null) {
        break missingId;
      }

      id = R.id.service_fee;
      TextView serviceFee = ViewBindings.findChildViewById(root, id);
      if (serviceFee == null) {
        break missingId;
      }

      id = R.id.service_fee_title;
      TextView serviceFeeTitle = ViewBindings.findChildViewById(root, id);
      if (serviceFeeTitle == null) {
        break missingId;
      }

      id = R.id.token_container;
      ConstraintLayout tokenContainer = ViewBindings.findChildViewById(root, id);
      if (tokenContainer == null) {
        break missingId;
      }

      id = R.id.tokens_arrow;
      AppCompatImageView tokensArrow = ViewBindings.findChildViewById(root, id);
      if (tokensArrow == null) {
        break missingId;
      }

      // toolbar is required here but, unlike in the hidden-token dialog binding, no field holds
      // it.
      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      // Sixteen arguments in the constructor's order: the root first, then the fifteen kept views.
      return new FragmentBuyBinding((ConstraintLayout) root, address, amountInput, buyButton,
          cryptoCode, cryptoIcon, fiatCode, fiatIcon, fiatTokenSelector, loading, provider,
          providerLogo, providerName, rate, receiveAmount, serviceFee);
    }
    // Only the first missing id among the twenty-five is reported, in package:type/entry form.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
