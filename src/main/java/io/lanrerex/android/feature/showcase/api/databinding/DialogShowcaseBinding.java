/*
 * Binds dialog_showcase, a FrameLayout root with thirteen required descendants. They include
 * header and indicator images, a logo, title, description and shield texts, a NestedScrollView, a
 * scrollable LinearLayout, a buttons container, a points RecyclerView, an elevation view, and main
 * and additional buttons. inflate creates the tree, and bind resolves all thirteen by id in one
 * pass, throwing on the first miss, before handing them with the root to the constructor. All
 * fields are final and non-null once a binding exists.
 */
package io.lanrerex.android.feature.showcase.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class DialogShowcaseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton additionalButton;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final TextView descriptionText;

  /**
   * Typed as a plain View, so any view class placed under elevation_view satisfies both the lookup
   * and the cast.
   */
  @NonNull
  public final View elevationView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView headerImageIndicator;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final MaterialButton mainButton;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView pointsRecyclerView;

  @NonNull
  public final LinearLayout scrollableContent;

  /**
   * Filled from id shield, not shield_text. The threats binding uses the same R.id.shield, but
   * each lookup searches only its own root, so the two never clash.
   */
  @NonNull
  public final TextView shieldText;

  @NonNull
  public final TextView titleText;

  /**
   * The argument order matches the field order and the call at the end of bind. Several neighbours
   * share a type, such as the two MaterialButtons, three ImageViews or three TextViews, so
   * swapping two of them would still compile.
   */
  public DialogShowcaseBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton additionalButton, @NonNull LinearLayout buttonsContainer,
      @NonNull TextView descriptionText, @NonNull View elevationView,
      @NonNull ImageView headerImage, @NonNull ImageView headerImageIndicator,
      @NonNull ImageView logo, @NonNull MaterialButton mainButton,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView pointsRecyclerView,
      @NonNull LinearLayout scrollableContent, @NonNull TextView shieldText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.additionalButton = additionalButton;
    this.buttonsContainer = buttonsContainer;
    this.descriptionText = descriptionText;
    this.elevationView = elevationView;
    this.headerImage = headerImage;
    this.headerImageIndicator = headerImageIndicator;
    this.logo = logo;
    this.mainButton = mainButton;
    this.nestedScrollView = nestedScrollView;
    this.pointsRecyclerView = pointsRecyclerView;
    this.scrollableContent = scrollableContent;
    this.shieldText = shieldText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. The addView below does it instead and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_showcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  private static DialogShowcaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.additional_button;
      MaterialButton additionalButton = ViewBindings.findChildViewById(rootView, id);
      if (additionalButton == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.elevation_view;
      // The lookup is cast only to View, so this check catches a missing id but never a wrong view
      // class.
      View elevationView = ViewBindings.findChildViewById(rootView, id);
      if (elevationView == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.header_image_indicator;
      ImageView headerImageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (headerImageIndicator == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.main_button;
      MaterialButton mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      // findChildViewById searches every descendant of the root, not only direct children. The
      // scroll view and the content inside it are found wherever they sit in the hierarchy.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.points_recycler_view;
      RecyclerView pointsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pointsRecyclerView == null) {
        break missingId;
      }

      id = R.id.scrollable_content;
      LinearLayout scrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContent == null) {
        break missingId;
      }

      // The variable and field are named shieldText while the id is shield. An error message for
      // this entry therefore reads id/shield.
      id = R.id.shield;
      TextView shieldText = ViewBindings.findChildViewById(rootView, id);
      if (shieldText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the dialog layout's root to be a FrameLayout, otherwise
      // ClassCastException.
      return new DialogShowcaseBinding((FrameLayout) rootView, additionalButton, buttonsContainer,
          descriptionText, elevationView, headerImage, headerImageIndicator, logo, mainButton,
          nestedScrollView, pointsRecyclerView, scrollableContent, shieldText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
