/*
 * Binds the fragment_backup_password layout, a LinearLayout holding description text, a passphrase
 * input with its label, a done button and a toolbar. inflate inflates the layout, attaches it to
 * the parent only on request, and then resolves five IDs in order. The first one that cannot be
 * found ends the process with a NullPointerException naming it. Every resolved view goes to the
 * constructor, which keeps each in a final field, and getRoot returns the LinearLayout.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.AppToolbar;
import io.lanrerex.android.design.customViews.TextInputView;

public final class FragmentBackupPasswordBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView descriptionText;

  public final MaterialButton doneButton;

  /**
   * Typed as the app's TextInputView, so the layout's enterPassphraseInput must be that class or
   * the assignment in inflate throws ClassCastException.
   */
  public final TextInputView enterPassphraseInput;

  public final TextView enterPassphraseText;

  public final AppToolbar toolbar;

  public FragmentBackupPasswordBinding(LinearLayout rootView, TextView descriptionText,
      MaterialButton doneButton, TextInputView enterPassphraseInput,
      TextView enterPassphraseText, AppToolbar toolbar) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.doneButton = doneButton;
    this.enterPassphraseInput = enterPassphraseInput;
    this.enterPassphraseText = enterPassphraseText;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentBackupPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_backup_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // The five lookups share one id variable, reassigned before each, so a failure at any step
      // leaves id pointing at the view that was missing.
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(root, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(root, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.enterPassphraseInput;
      TextInputView enterPassphraseInput = ViewBindings.findChildViewById(root, id);
      if (enterPassphraseInput == null) {
        break missingId;
      }

      id = R.id.enterPassphraseText;
      TextView enterPassphraseText = ViewBindings.findChildViewById(root, id);
      if (enterPassphraseText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentBackupPasswordBinding((LinearLayout) root, descriptionText, doneButton,
          enterPassphraseInput, enterPassphraseText, toolbar);
    }
    // For example, a layout without doneButton passes the descriptionText check, fails at
    // doneButton and produces a message ending in id/doneButton.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
