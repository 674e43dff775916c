/*
 * Binds the fragment_success_backup_phrase layout to a holder rooted at a NestedScrollView.
 * inflate requires five children to be present and checks them in order. It passes the root
 * together with the checkbox image and the done button to the constructor, and only those two
 * children are kept as fields. An absent child ends inflate with a NullPointerException naming its
 * id.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class FragmentSuccessBackupPhraseBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final MaterialButton doneButton;

  /**
   * The arguments are stored as given; the annotations do not check for null at run time.
   */
  public FragmentSuccessBackupPhraseBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView checkbox, @NonNull MaterialButton doneButton) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessBackupPhraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater derive the root's layout params from parent
    // without adding it yet.
    View root = inflater.inflate(R.layout.fragment_success_backup_phrase, parent, false);
    // A true value requires a non-null parent. Adding happens before the lookups, so a later
    // failure leaves the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; id keeps the one that was not found.
    int id;
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = (ImageView) ViewBindings.findChildViewById(root, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.done_button;
      MaterialButton doneButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (doneButton == null) {
        break missingId;
      }

      // Guideline is a View subclass, so it is found by id like any other child, and its absence
      // aborts inflate as well.
      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(root, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.horse_pic;
      ImageView horsePic = (ImageView) ViewBindings.findChildViewById(root, id);
      if (horsePic == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // All five checks passed. Casting root requires the layout's top element to be a
      // NestedScrollView.
      return new FragmentSuccessBackupPhraseBinding((NestedScrollView) root, checkbox,
          doneButton);
    }
    String missingId = root.getResources().getResourceName(id);
    // Reports only the first missing id; later ones in the sequence are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
