/*
 * Inflates the create-wallet generate layout and exposes the ScrollView root, a continue button, a
 * RecyclerView for mnemonic words and a warning checkbox. inflate checks five child ids in order,
 * including title and toolbar, which are required but not stored. It throws naming the first
 * absent one.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.AppToolbar;

public final class FragmentCreateWalletGenerateBinding implements ViewBinding {
  @NonNull
  public final ScrollView root;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final RecyclerView mnemonicWordsRecycler;

  @NonNull
  public final CheckBox warningCheckbox;

  /**
   * The constructor stores its arguments unchecked; inflate supplies only views it has already
   * found.
   */
  public FragmentCreateWalletGenerateBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton continueButton, @NonNull RecyclerView mnemonicWordsRecycler,
      @NonNull CheckBox warningCheckbox) {
    this.root = rootView;
    this.continueButton = continueButton;
    this.mnemonicWordsRecycler = mnemonicWordsRecycler;
    this.warningCheckbox = warningCheckbox;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCreateWalletGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself; the optional addView then needs a
    // non-null parent.
    View rootView = inflater.inflate(R.layout.fragment_create_wallet_generate, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Every required child view must be present; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.mnemonic_words_recycler;
      RecyclerView mnemonicWordsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mnemonicWordsRecycler == null) {
        break missingId;
      }

      // title and toolbar must exist for inflate to succeed, just like the stored views.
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

      id = R.id.warning_checkbox;
      CheckBox warningCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (warningCheckbox == null) {
        break missingId;
      }

      // The layout root must be a ScrollView or a subclass for this cast.
      return new FragmentCreateWalletGenerateBinding((ScrollView) rootView, continueButton,
          mnemonicWordsRecycler, warningCheckbox);
    }
    // If warning_checkbox is absent, the other four lookups have passed and id holds
    // R.id.warning_checkbox, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
