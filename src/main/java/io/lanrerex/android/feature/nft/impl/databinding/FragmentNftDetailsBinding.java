/*
 * Binds the NFT details screen layout to typed fields. inflate builds the view tree from
 * fragment_nft_details, then checks each required child by id in a fixed sequence inside a labeled
 * block. Any null breaks out with the failing id, which becomes a NullPointerException naming that
 * resource. Along the way it casts the root to ExtendedScrollView, and once every lookup succeeds
 * it passes the found views to the constructor, which stores them for callers. Some lookups only
 * verify that a view exists and feed no field.
 */
package io.lanrerex.android.feature.nft.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.BlurTextView;
import io.lanrerex.android.design.ExtendedScrollView;

public final class FragmentNftDetailsBinding implements ViewBinding {
  /**
   * The inflated root itself, not found by id; inflate casts it, so the layout's top view must be
   * an ExtendedScrollView.
   */
  public final ExtendedScrollView rootView;

  /**
   * Found by id backButton; a view of a class other than ImageView under that id throws
   * ClassCastException during inflate.
   */
  public final ImageView backButton;

  /**
   * A ConstraintLayout Group, whose visibility applies to every view it references rather than
   * only to itself.
   */
  public final Group blockchainGroup;

  public final TextView blockchainValue;

  /**
   * Backed by id collectionChevronImage; the field drops the Image suffix, so search the layout by
   * the id, not this name.
   */
  public final ImageView collectionChevron;

  /**
   * Backed by id collectionCreatorImageView, a longer name than the field.
   */
  public final ImageView collectionCreatorImage;

  /**
   * Id collectionCreatorLayout must resolve to a LinearLayout or subclass; switching the layout to
   * another container type breaks inflation with ClassCastException.
   */
  public final LinearLayout collectionCreatorLayout;

  /**
   * Backed by id collectionCreatorNameText.
   */
  public final TextView collectionCreatorName;

  /**
   * Backed by id collectionDescriptionText.
   */
  public final TextView collectionDescription;

  /**
   * Backed by id collectionImageView.
   */
  public final ImageView collectionImage;

  /**
   * Id collectionLayout must resolve to a FrameLayout or subclass.
   */
  public final FrameLayout collectionLayout;

  public final ShimmerFrameLayout collectionNameSkeleton;

  /**
   * Backed by id collectionNameText, not collectionName.
   */
  public final TextView collectionName;

  /**
   * Id constraintLayout; the lookup searches only below the root, so this is a descendant and not
   * the ExtendedScrollView itself.
   */
  public final ConstraintLayout constraintLayout;

  /**
   * Id contentBackground, typed as plain View, so any view class fits.
   */
  public final View contentBackground;

  public final ShimmerFrameLayout contentShimmer;

  /**
   * Backed by id contractBackgroundView.
   */
  public final View contractBackground;

  /**
   * Group over the contract views; set visibility on the Group, because it overrides the
   * visibility of the views it references on the next layout pass.
   */
  public final Group contractGroup;

  public final TextView contractValue;

  public final ShimmerFrameLayout descriptionSkeleton;

  /**
   * Backed by id descriptionText; the field name has no Text suffix.
   */
  public final TextView description;

  public final TextView floorPriceLabel;

  public final ShimmerFrameLayout floorPriceLabelSkeleton;

  /**
   * Backed by id floorPriceText and must be a BlurTextView; a plain TextView with that id fails
   * the cast during inflate.
   */
  public final BlurTextView floorPrice;

  /**
   * Backed by id floorPriceTextSkeleton, not floorPriceSkeleton.
   */
  public final ShimmerFrameLayout floorPriceSkeleton;

  public final ShimmerFrameLayout itemNameSkeleton;

  /**
   * Backed by id itemNameText.
   */
  public final TextView itemName;

  public final TextView lastSaleLabel;

  public final ShimmerFrameLayout lastSaleLabelSkeleton;

  /**
   * Backed by id lastSalePriceText and, like floorPrice, must be a BlurTextView.
   */
  public final BlurTextView lastSalePrice;

  /**
   * Backed by id lastSalePriceTextSkeleton.
   */
  public final ShimmerFrameLayout lastSalePriceSkeleton;

  public final ImageView menuButton;

  /**
   * Backed by id tokenIdBackgroundView.
   */
  public final View tokenIdBackground;

  /**
   * Group over the token id views; its visibility drives theirs.
   */
  public final Group tokenIdGroup;

  public final TextView tokenIdValue;

  /**
   * Group over the token standard views, following the same visibility rule as the other Groups.
   */
  public final Group tokenStandardGroup;

  public final TextView tokenStandardValue;

  /**
   * Backed by id traitsLayout; as a FlexboxLayout it wraps children onto new lines when a row
   * fills.
   */
  public final FlexboxLayout traits;

  /**
   * Id transferButton must be a MaterialButton, as must viewButton below.
   */
  public final MaterialButton transferButton;

  public final MaterialButton viewButton;

  /**
   * Last field, matching the last constructor parameter and the last lookup in inflate.
   */
  public final ShimmerFrameLayout viewButtonSkeleton;

  /**
   * Stores each view as given, with no null checks; inflate is the path that guarantees non-null
   * values. The 41 parameters follow field order and many neighbours share a type, so a misplaced
   * argument still compiles and binds the wrong view.
   */
  public FragmentNftDetailsBinding(ExtendedScrollView rootView,
      ImageView backButton, Group blockchainGroup,
      TextView blockchainValue, ImageView collectionChevron,
      ImageView collectionCreatorImage, LinearLayout collectionCreatorLayout,
      TextView collectionCreatorName, TextView collectionDescription,
      ImageView collectionImage, FrameLayout collectionLayout,
      ShimmerFrameLayout collectionNameSkeleton, TextView collectionName,
      ConstraintLayout constraintLayout, View contentBackground,
      ShimmerFrameLayout contentShimmer, View contractBackground,
      Group contractGroup, TextView contractValue,
      ShimmerFrameLayout descriptionSkeleton, TextView description,
      TextView floorPriceLabel, ShimmerFrameLayout floorPriceLabelSkeleton,
      BlurTextView floorPrice, ShimmerFrameLayout floorPriceSkeleton,
      ShimmerFrameLayout itemNameSkeleton, TextView itemName,
      TextView lastSaleLabel, ShimmerFrameLayout lastSaleLabelSkeleton,
      BlurTextView lastSalePrice, ShimmerFrameLayout lastSalePriceSkeleton,
      ImageView menuButton, View tokenIdBackground,
      Group tokenIdGroup, TextView tokenIdValue,
      Group tokenStandardGroup, TextView tokenStandardValue,
      FlexboxLayout traits, MaterialButton transferButton,
      MaterialButton viewButton, ShimmerFrameLayout viewButtonSkeleton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.blockchainGroup = blockchainGroup;
    this.blockchainValue = blockchainValue;
    this.collectionChevron = collectionChevron;
    this.collectionCreatorImage = collectionCreatorImage;
    this.collectionCreatorLayout = collectionCreatorLayout;
    this.collectionCreatorName = collectionCreatorName;
    this.collectionDescription = collectionDescription;
    this.collectionImage = collectionImage;
    this.collectionLayout = collectionLayout;
    this.collectionNameSkeleton = collectionNameSkeleton;
    this.collectionName = collectionName;
    this.constraintLayout = constraintLayout;
    this.contentBackground = contentBackground;
    this.contentShimmer = contentShimmer;
    this.contractBackground = contractBackground;
    this.contractGroup = contractGroup;
    this.contractValue = contractValue;
    this.descriptionSkeleton = descriptionSkeleton;
    this.description = description;
    this.floorPriceLabel = floorPriceLabel;
    this.floorPriceLabelSkeleton = floorPriceLabelSkeleton;
    this.floorPrice = floorPrice;
    this.floorPriceSkeleton = floorPriceSkeleton;
    this.itemNameSkeleton = itemNameSkeleton;
    this.itemName = itemName;
    this.lastSaleLabel = lastSaleLabel;
    this.lastSaleLabelSkeleton = lastSaleLabelSkeleton;
    this.lastSalePrice = lastSalePrice;
    this.lastSalePriceSkeleton = lastSalePriceSkeleton;
    this.menuButton = menuButton;
    this.tokenIdBackground = tokenIdBackground;
    this.tokenIdGroup = tokenIdGroup;
    this.tokenIdValue = tokenIdValue;
    this.tokenStandardGroup = tokenStandardGroup;
    this.tokenStandardValue = tokenStandardValue;
    this.traits = traits;
    this.transferButton = transferButton;
    this.viewButton = viewButton;
    this.viewButtonSkeleton = viewButtonSkeleton;
  }

  @Override
  public final View getRoot() {
    // Returns the ExtendedScrollView root that inflate cast.
    return rootView;
  }

  public static FragmentNftDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only for layout parameters and left detached; attaching happens below
    // on request, and with attachToParent true a null parent throws.
    View rootView = inflater.inflate(R.layout.fragment_nft_details, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Required views are looked up in order; the first missing one is reported.
    int id;
    // Each break skips the return and lands on the error path with id still holding the lookup
    // that just failed.
    missingId: {
      // id is set before each lookup so the error message names exactly this view.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.blockchainGroup;
      Group blockchainGroup = ViewBindings.findChildViewById(rootView, id);
      if (blockchainGroup == null) {
        break missingId;
      }

      // blockchainImage and blockchainLabel are required too although no field keeps them, so
      // removing either from the layout makes inflation throw.
      id = R.id.blockchainImage;
      ImageView blockchainImage = ViewBindings.findChildViewById(rootView, id);
      if (blockchainImage == null) {
        break missingId;
      }

      id = R.id.blockchainLabel;
      TextView blockchainLabel = ViewBindings.findChildViewById(rootView, id);
      if (blockchainLabel == null) {
        break missingId;
      }

      id = R.id.blockchainValue;
      TextView blockchainValue = ViewBindings.findChildViewById(rootView, id);
      if (blockchainValue == null) {
        break missingId;
      }

      id = R.id.collectionChevronImage;
      ImageView collectionChevron = ViewBindings.findChildViewById(rootView, id);
      if (collectionChevron == null) {
        break missingId;
      }

      id = R.id.collectionCreatorImageView;
      ImageView collectionCreatorImage = ViewBindings.findChildViewById(rootView, id);
      if (collectionCreatorImage == null) {
        break missingId;
      }

      id = R.id.collectionCreatorLayout;
      LinearLayout collectionCreatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionCreatorLayout == null) {
        break missingId;
      }

      id = R.id.collectionCreatorNameText;
      TextView collectionCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (collectionCreatorName == null) {
        break missingId;
      }

      id = R.id.collectionDescriptionText;
      TextView collectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (collectionDescription == null) {
        break missingId;
      }

      id = R.id.collectionImageView;
      ImageView collectionImage = ViewBindings.findChildViewById(rootView, id);
      if (collectionImage == null) {
        break missingId;
      }

      id = R.id.collectionLayout;
      FrameLayout collectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionLayout == null) {
        break missingId;
      }

      id = R.id.collectionNameSkeleton;
      ShimmerFrameLayout collectionNameSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (collectionNameSkeleton == null) {
        break missingId;
      }

      id = R.id.collectionNameText;
      TextView collectionName = ViewBindings.findChildViewById(rootView, id);
      if (collectionName == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      // The generic lookup casts at this assignment, so an id on a view of another class throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.contentBackground;
      View contentBackground = ViewBindings.findChildViewById(rootView, id);
      if (contentBackground == null) {
        break missingId;
      }

      id = R.id.contentShimmer;
      ShimmerFrameLayout contentShimmer = ViewBindings.findChildViewById(rootView, id);
      if (contentShimmer == null) {
        break missingId;
      }

      id = R.id.contractBackgroundView;
      View contractBackground = ViewBindings.findChildViewById(rootView, id);
      if (contractBackground == null) {
        break missingId;
      }

      id = R.id.contractGroup;
      Group contractGroup = ViewBindings.findChildViewById(rootView, id);
      if (contractGroup == null) {
        break missingId;
      }

      // contractImage, contractLabel, contractLinkImage and contractValueLayout are checked the
      // same way and kept nowhere.
      id = R.id.contractImage;
      ImageView contractImage = ViewBindings.findChildViewById(rootView, id);
      if (contractImage == null) {
        break missingId;
      }

      id = R.id.contractLabel;
      TextView contractLabel = ViewBindings.findChildViewById(rootView, id);
      if (contractLabel == null) {
        break missingId;
      }

      id = R.id.contractLinkImage;
      ImageView contractLinkImage = ViewBindings.findChildViewById(rootView, id);
      if (contractLinkImage == null) {
        break missingId;
      }

      id = R.id.contractValue;
      TextView contractValue = ViewBindings.findChildViewById(rootView, id);
      if (contractValue == null) {
        break missingId;
      }

      id = R.id.contractValueLayout;
      FrameLayout contractValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractValueLayout == null) {
        break missingId;
      }

      id = R.id.descriptionSkeleton;
      ShimmerFrameLayout descriptionSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSkeleton == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.floorPriceLabel;
      TextView floorPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (floorPriceLabel == null) {
        break missingId;
      }

      id = R.id.floorPriceLabelSkeleton;
      ShimmerFrameLayout floorPriceLabelSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (floorPriceLabelSkeleton == null) {
        break missingId;
      }

      id = R.id.floorPriceText;
      // A mismatch here means the layout uses a plain TextView for floorPriceText; the cast fails
      // before the next lookup runs.
      BlurTextView floorPrice = ViewBindings.findChildViewById(rootView, id);
      if (floorPrice == null) {
        break missingId;
      }

      id = R.id.floorPriceTextSkeleton;
      ShimmerFrameLayout floorPriceSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (floorPriceSkeleton == null) {
        break missingId;
      }

      id = R.id.itemNameSkeleton;
      ShimmerFrameLayout itemNameSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (itemNameSkeleton == null) {
        break missingId;
      }

      id = R.id.itemNameText;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.lastSaleLabel;
      TextView lastSaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastSaleLabel == null) {
        break missingId;
      }

      id = R.id.lastSaleLabelSkeleton;
      ShimmerFrameLayout lastSaleLabelSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (lastSaleLabelSkeleton == null) {
        break missingId;
      }

      id = R.id.lastSalePriceText;
      BlurTextView lastSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (lastSalePrice == null) {
        break missingId;
      }

      id = R.id.lastSalePriceTextSkeleton;
      ShimmerFrameLayout lastSalePriceSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (lastSalePriceSkeleton == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      // priceDivider and priceDividerSpace must both exist, and the second must be a Space.
      id = R.id.priceDivider;
      View priceDivider = ViewBindings.findChildViewById(rootView, id);
      if (priceDivider == null) {
        break missingId;
      }

      id = R.id.priceDividerSpace;
      Space priceDividerSpace = ViewBindings.findChildViewById(rootView, id);
      if (priceDividerSpace == null) {
        break missingId;
      }

      // The root cast sits mid-sequence: it runs only after every earlier lookup succeeds, and a
      // root of another type throws ClassCastException before the later views are checked.
      ExtendedScrollView scrollView = (ExtendedScrollView) rootView;

      id = R.id.tokenIdBackgroundView;
      View tokenIdBackground = ViewBindings.findChildViewById(rootView, id);
      if (tokenIdBackground == null) {
        break missingId;
      }

      // tokenIdCopyImage, tokenIdImage and tokenIdLabel must exist although no field holds them.
      id = R.id.tokenIdCopyImage;
      ImageView tokenIdCopyImage = ViewBindings.findChildViewById(rootView, id);
      if (tokenIdCopyImage == null) {
        break missingId;
      }

      id = R.id.tokenIdGroup;
      Group tokenIdGroup = ViewBindings.findChildViewById(rootView, id);
      if (tokenIdGroup == null) {
        break missingId;
      }

      id = R.id.tokenIdImage;
      ImageView tokenIdImage = ViewBindings.findChildViewById(rootView, id);
      if (tokenIdImage == null) {
        break missingId;
      }

      id = R.id.tokenIdLabel;
      TextView tokenIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tokenIdLabel == null) {
        break missingId;
      }

      id = R.id.tokenIdValue;
      TextView tokenIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tokenIdValue == null) {
        break missingId;
      }

      id = R.id.tokenStandardGroup;
      Group tokenStandardGroup = ViewBindings.findChildViewById(rootView, id);
      if (tokenStandardGroup == null) {
        break missingId;
      }

      // tokenStandardImage and tokenStandardLabel follow the same presence-only rule.
      id = R.id.tokenStandardImage;
      ImageView tokenStandardImage = ViewBindings.findChildViewById(rootView, id);
      if (tokenStandardImage == null) {
        break missingId;
      }

      id = R.id.tokenStandardLabel;
      TextView tokenStandardLabel = ViewBindings.findChildViewById(rootView, id);
      if (tokenStandardLabel == null) {
        break missingId;
      }

      id = R.id.tokenStandardValue;
      TextView tokenStandardValue = ViewBindings.findChildViewById(rootView, id);
      if (tokenStandardValue == null) {
        break missingId;
      }

      id = R.id.traitsLayout;
      FlexboxLayout traits = ViewBindings.findChildViewById(rootView, id);
      if (traits == null) {
        break missingId;
      }

      id = R.id.transferButton;
      MaterialButton transferButton = ViewBindings.findChildViewById(rootView, id);
      if (transferButton == null) {
        break missingId;
      }

      id = R.id.viewButton;
      MaterialButton viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // Last required view; reaching the return means every field gets a non-null value.
      id = R.id.viewButtonSkeleton;
      ShimmerFrameLayout viewButtonSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonSkeleton == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with scrollView first as the root; the
      // presence-only views are left out.
      return new FragmentNftDetailsBinding(scrollView, backButton, blockchainGroup,
          blockchainValue, collectionChevron, collectionCreatorImage, collectionCreatorLayout,
          collectionCreatorName, collectionDescription, collectionImage, collectionLayout,
          collectionNameSkeleton, collectionName, constraintLayout, contentBackground,
          contentShimmer, contractBackground, contractGroup, contractValue, descriptionSkeleton,
          description, floorPriceLabel, floorPriceLabelSkeleton, floorPrice, floorPriceSkeleton,
          itemNameSkeleton, itemName, lastSaleLabel, lastSaleLabelSkeleton, lastSalePrice,
          lastSalePriceSkeleton, menuButton, tokenIdBackground, tokenIdGroup,
          tokenIdValue, tokenStandardGroup, tokenStandardValue, traits, transferButton, viewButton,
          viewButtonSkeleton);
    }
    // getResourceName gives the full package:type/entry form, so a missing viewButton yields a
    // name ending in id/viewButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so handlers for resource lookup errors do not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
