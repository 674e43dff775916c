/*
 * Inflates the backup warning layout and exposes its scrolling root plus five child views: two
 * buttons, a wallet card, a status message and a checkbox. inflate looks each one up in order,
 * stops at the first absent id and throws with that id's resource name. It builds the binding only
 * when all five are found.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;
import io.lanrerex.android.design.StatusMessageView;
import io.lanrerex.android.design.customViews.WalletCardView;

public final class FragmentBackupWarningBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final MaterialButton backupNowButton;

  @NonNull
  public final WalletCardView cardView;

  @NonNull
  public final StatusMessageView learnMoreWarningView;

  @NonNull
  public final CheckBox notShowCheckBox;

  @NonNull
  public final MaterialButton remindLaterButton;

  /**
   * Takes every view as given, with no lookups or null checks here, so direct callers must supply
   * non-null views.
   */
  public FragmentBackupWarningBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton backupNowButton, @NonNull WalletCardView cardView,
      @NonNull StatusMessageView learnMoreWarningView, @NonNull CheckBox notShowCheckBox,
      @NonNull MaterialButton remindLaterButton) {
    this.root = rootView;
    this.backupNowButton = backupNowButton;
    this.cardView = cardView;
    this.learnMoreWarningView = learnMoreWarningView;
    this.notShowCheckBox = notShowCheckBox;
    this.remindLaterButton = remindLaterButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBackupWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_backup_warning, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Every required child view must be present; the first missing one is reported.
    int id;
    // A break out of this block leaves id holding the id whose lookup just returned null.
    missingId: {
      // The layout id backup_now backs the backupNowButton field, and remind_later backs
      // remindLaterButton, so layout ids and field names differ here.
      id = R.id.backup_now;
      MaterialButton backupNow = ViewBindings.findChildViewById(rootView, id);
      if (backupNow == null) {
        break missingId;
      }

      id = R.id.card_view;
      WalletCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.learn_more_warning_view;
      StatusMessageView learnMoreWarningView = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreWarningView == null) {
        break missingId;
      }

      id = R.id.not_show_check_box;
      CheckBox notShowCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (notShowCheckBox == null) {
        break missingId;
      }

      id = R.id.remind_later;
      MaterialButton remindLater = ViewBindings.findChildViewById(rootView, id);
      if (remindLater == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast requires a NestedScrollView
      // root.
      return new FragmentBackupWarningBinding((NestedScrollView) rootView, backupNow, cardView,
          learnMoreWarningView, notShowCheckBox, remindLater);
    }
    // Runs only when a lookup failed; for example, a missing card_view yields a message ending in
    // that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
