/*
 * Binds the fragment_seed_backup_required layout: inflate() looks up the backup_action and
 * cancel_action buttons and a toolbar under the LinearLayout root, storing the two buttons and not
 * keeping the toolbar. Lookups run in that order, and the first one that finds nothing ends the
 * checks with a NullPointerException naming its id.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.AppToolbar;

public final class FragmentSeedBackupRequiredBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Button found under the id backup_action.
   */
  public final MaterialButton backupAction;

  /**
   * Button found under the id cancel_action.
   */
  public final MaterialButton cancelAction;

  public FragmentSeedBackupRequiredBinding(LinearLayout rootView,
      MaterialButton backupAction, MaterialButton cancelAction) {
    this.rootView = rootView;
    this.backupAction = backupAction;
    this.cancelAction = cancelAction;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentSeedBackupRequiredBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; attaching is handled just
    // below.
    View rootView = inflater.inflate(R.layout.fragment_seed_backup_required, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.backup_action;
      MaterialButton backupAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (backupAction == null) {
        break missingId;
      }

      id = R.id.cancel_action;
      MaterialButton cancelAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      // The toolbar is required but not stored; a layout lacking it fails here even after both
      // buttons were found.
      id = R.id.toolbar;
      AppToolbar toolbar = (AppToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new FragmentSeedBackupRequiredBinding((LinearLayout) rootView, backupAction,
          cancelAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
