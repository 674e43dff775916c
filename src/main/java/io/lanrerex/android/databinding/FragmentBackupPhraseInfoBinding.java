/*
 * Inflates the backup-phrase info layout and wraps it so callers can reach its scrolling root and
 * continue button. The static inflate method builds the view tree and optionally adds it to a
 * parent. It then checks twelve child ids in a fixed order before calling the constructor, which
 * only stores references.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.AppToolbar;

public final class FragmentBackupPhraseInfoBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * Stores the views without checking them; inflate verifies they exist before calling this.
   */
  public FragmentBackupPhraseInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton continueButton) {
    this.root = rootView;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBackupPhraseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still uses parent for layout params but returns the
    // layout's own root, which the manual addView then attaches; when attachToParent is true,
    // parent must be non-null.
    View rootView = inflater.inflate(R.layout.fragment_backup_phrase_info, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Every required child view must be present; the first missing one is reported.
    int id;
    // Each step sets id before searching, so a break leaves id naming the missing view; if
    // only_chance_title is absent, id holds R.id.only_chance_title and the later checks are
    // skipped.
    missingId: {
      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // This view and the later text, image and toolbar views must exist for inflate to succeed,
      // though the binding keeps no reference to them.
      id = R.id.only_chance_description;
      TextView onlyChanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (onlyChanceDescription == null) {
        break missingId;
      }

      id = R.id.only_chance_title;
      TextView onlyChanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (onlyChanceTitle == null) {
        break missingId;
      }

      id = R.id.only_change_image;
      ImageView onlyChangeImage = ViewBindings.findChildViewById(rootView, id);
      if (onlyChangeImage == null) {
        break missingId;
      }

      id = R.id.secret_image;
      ImageView secretImage = ViewBindings.findChildViewById(rootView, id);
      if (secretImage == null) {
        break missingId;
      }

      id = R.id.secret_words_description;
      TextView secretWordsDescription = ViewBindings.findChildViewById(rootView, id);
      if (secretWordsDescription == null) {
        break missingId;
      }

      id = R.id.secret_words_title;
      TextView secretWordsTitle = ViewBindings.findChildViewById(rootView, id);
      if (secretWordsTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unrestorable_description;
      TextView unrestorableDescription = ViewBindings.findChildViewById(rootView, id);
      if (unrestorableDescription == null) {
        break missingId;
      }

      id = R.id.unrestorable_image;
      ImageView unrestorableImage = ViewBindings.findChildViewById(rootView, id);
      if (unrestorableImage == null) {
        break missingId;
      }

      id = R.id.unrestorable_title;
      TextView unrestorableTitle = ViewBindings.findChildViewById(rootView, id);
      if (unrestorableTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a NestedScrollView.
      return new FragmentBackupPhraseInfoBinding((NestedScrollView) rootView, continueButton);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
