/*
 * Binds the item_provider layout, one provider row, to typed fields for its background, badges,
 * logo, name, amount and subtitle. inflate looks up nine IDs in a fixed order: arrow, background,
 * best_price_badge, guide, logo, name, receive_amount, special_offer_badge, subtitle. The first
 * one that is absent ends the search and throws with that ID's resource name. Only seven children
 * plus the root become fields, so a successful binding means every listed view exists, including
 * the two that are not exposed.
 */
package io.lanrerex.android.feature.fiat.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemProviderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any widget with this ID satisfies the binding.
   */
  @NonNull
  public final View background;

  @NonNull
  public final TextView bestPriceBadge;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView receiveAmount;

  @NonNull
  public final TextView specialOfferBadge;

  @NonNull
  public final TextView subtitle;

  /**
   * Argument order matches field declaration order; the several TextView parameters have the same
   * type, so swapping two of them would compile and bind the wrong views.
   */
  public ItemProviderBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull TextView bestPriceBadge, @NonNull AppCompatImageView logo, @NonNull TextView name,
      @NonNull TextView receiveAmount, @NonNull TextView specialOfferBadge,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.background = background;
    this.bestPriceBadge = bestPriceBadge;
    this.logo = logo;
    this.name = name;
    this.receiveAmount = receiveAmount;
    this.specialOfferBadge = specialOfferBadge;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent; it is attached only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // The arrow must be present or inflate throws, even though the binding keeps no reference to
      // it.
      id = R.id.arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(root, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.background;
      // This lookup has no cast, unlike the others, because the field accepts any View subclass.
      View background = ViewBindings.findChildViewById(root, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.best_price_badge;
      TextView bestPriceBadge = (TextView) ViewBindings.findChildViewById(root, id);
      if (bestPriceBadge == null) {
        break missingId;
      }

      // The cast requires that the guide element still be a ViewStub at this point; the view is
      // only checked here and is not stored.
      id = R.id.guide;
      ViewStub guide = (ViewStub) ViewBindings.findChildViewById(root, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(root, id);
      if (name == null) {
        break missingId;
      }

      // For example, if only receive_amount is absent, the first six lookups succeed, id ends as
      // R.id.receive_amount, and the thrown message names that resource.
      id = R.id.receive_amount;
      TextView receiveAmount = (TextView) ViewBindings.findChildViewById(root, id);
      if (receiveAmount == null) {
        break missingId;
      }

      id = R.id.special_offer_badge;
      TextView specialOfferBadge = (TextView) ViewBindings.findChildViewById(root, id);
      if (specialOfferBadge == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; arrow and guide are left out
      // because the class has no fields for them.
      return new ItemProviderBinding((ConstraintLayout) root, background, bestPriceBadge, logo,
          name, receiveAmount, specialOfferBadge, subtitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
