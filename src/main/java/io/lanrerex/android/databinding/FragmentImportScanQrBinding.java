/*
 * Inflates the fragment_import_scan_qr layout and holds typed references to its camera,
 * permission, alert and bottom-panel views, so callers need not look each one up. The static
 * inflate method is the entry path: it inflates the layout, optionally attaches it, then resolves
 * each required child ID in turn and hands the results to the constructor. If any required ID is
 * absent, it stops at the first one and throws a NullPointerException naming that resource. The
 * instance keeps no mutable state, since every field is final and assigned once.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;
import io.lanrerex.android.design.SegmentedControlView;
import io.lanrerex.android.presentation.ui.qrScanner.ScanQrForegroundView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the fields are fixed
 * once the constructor has run.
 */
public final class FragmentImportScanQrBinding implements ViewBinding {
  /**
   * Root of the inflated tree; inflate casts the layout's top-level view to ConstraintLayout, so a
   * root of another type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout alertGroup;

  @NonNull
  public final FrameLayout bottomPanelLayout;

  @NonNull
  public final ImageView cameraClose;

  @NonNull
  public final ImageView cameraFlash;

  @NonNull
  public final Group cameraGroup;

  @NonNull
  public final PreviewView cameraPreviewView;

  @NonNull
  public final MaterialButton dismissButton;

  @NonNull
  public final ScanQrForegroundView foregroundView;

  @NonNull
  public final TextView importScanQrInfoAlertDescription;

  @NonNull
  public final TextView importScanQrInfoAlertTitle;

  @NonNull
  public final ImageView importScanQrInfoRemoveButton;

  @NonNull
  public final SegmentedControlView modeSelectorView;

  @NonNull
  public final TextView noPermissionDescriptionText;

  @NonNull
  public final Group noPermissionsGroup;

  @NonNull
  public final MaterialButton openSettingsButton;

  @NonNull
  public final MaterialButton requestButton;

  @NonNull
  public final ImageView selectFromGalleryButton;

  /**
   * Stores the given views without checking them; inflate passes only non-null views found in one
   * inflated tree, and any other caller has to keep that same pairing itself.
   */
  public FragmentImportScanQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout alertGroup, @NonNull FrameLayout bottomPanelLayout,
      @NonNull ImageView cameraClose, @NonNull ImageView cameraFlash,
      @NonNull Group cameraGroup, @NonNull PreviewView cameraPreviewView,
      @NonNull MaterialButton dismissButton, @NonNull ScanQrForegroundView foregroundView,
      @NonNull TextView importScanQrInfoAlertDescription,
      @NonNull TextView importScanQrInfoAlertTitle, @NonNull ImageView importScanQrInfoRemoveButton,
      @NonNull SegmentedControlView modeSelectorView, @NonNull TextView noPermissionDescriptionText,
      @NonNull Group noPermissionsGroup, @NonNull MaterialButton openSettingsButton,
      @NonNull MaterialButton requestButton, @NonNull ImageView selectFromGalleryButton) {
    this.rootView = rootView;
    this.alertGroup = alertGroup;
    this.bottomPanelLayout = bottomPanelLayout;
    this.cameraClose = cameraClose;
    this.cameraFlash = cameraFlash;
    this.cameraGroup = cameraGroup;
    this.cameraPreviewView = cameraPreviewView;
    this.dismissButton = dismissButton;
    this.foregroundView = foregroundView;
    this.importScanQrInfoAlertDescription = importScanQrInfoAlertDescription;
    this.importScanQrInfoAlertTitle = importScanQrInfoAlertTitle;
    this.importScanQrInfoRemoveButton = importScanQrInfoRemoveButton;
    this.modeSelectorView = modeSelectorView;
    this.noPermissionDescriptionText = noPermissionDescriptionText;
    this.noPermissionsGroup = noPermissionsGroup;
    this.openSettingsButton = openSettingsButton;
    this.requestButton = requestButton;
    this.selectFromGalleryButton = selectFromGalleryButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets LayoutInflater build layout params that suit
    // parent without adding the view to it; attachment is done separately just below.
    View rootView = inflater.inflate(R.layout.fragment_import_scan_qr, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly. The
    // view is added before any lookup, so when a required child is missing, the parent already
    // holds the root as the exception is raised.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Declared outside the labeled block so that after a break it still holds the resource ID
    // whose lookup failed.
    int id;
    // Each step assigns id before searching, so a break leaves the failing ID behind. Lookups run
    // in a fixed order and the first absent view ends the block; if both camera_flash and
    // request_button are missing, for example, the message names camera_flash.
    missingId: {
      id = R.id.alertGroup;
      // findChildViewById searches the descendants of rootView, not rootView itself, and gives
      // null when none of them carries the ID.
      FrameLayout alertGroup = ViewBindings.findChildViewById(rootView, id);
      if (alertGroup == null) {
        break missingId;
      }

      id = R.id.bottomPanelLayout;
      FrameLayout bottomPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanelLayout == null) {
        break missingId;
      }

      id = R.id.camera_close;
      ImageView cameraClose = ViewBindings.findChildViewById(rootView, id);
      if (cameraClose == null) {
        break missingId;
      }

      id = R.id.camera_flash;
      ImageView cameraFlash = ViewBindings.findChildViewById(rootView, id);
      if (cameraFlash == null) {
        break missingId;
      }

      id = R.id.camera_group;
      Group cameraGroup = ViewBindings.findChildViewById(rootView, id);
      if (cameraGroup == null) {
        break missingId;
      }

      id = R.id.camera_preview_view;
      PreviewView cameraPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewView == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      MaterialButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.foreground_view;
      ScanQrForegroundView foregroundView = ViewBindings.findChildViewById(rootView, id);
      if (foregroundView == null) {
        break missingId;
      }

      id = R.id.import_scan_qr_info_alert_description;
      TextView importScanQrInfoAlertDescription = ViewBindings.findChildViewById(rootView, id);
      if (importScanQrInfoAlertDescription == null) {
        break missingId;
      }

      id = R.id.import_scan_qr_info_alert_title;
      TextView importScanQrInfoAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (importScanQrInfoAlertTitle == null) {
        break missingId;
      }

      id = R.id.import_scan_qr_info_remove_button;
      ImageView importScanQrInfoRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (importScanQrInfoRemoveButton == null) {
        break missingId;
      }

      // info_alert_sign has to be present, but it is only null-checked; no field or constructor
      // argument exists for it.
      id = R.id.info_alert_sign;
      ImageView infoAlertSign = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertSign == null) {
        break missingId;
      }

      id = R.id.modeSelectorView;
      SegmentedControlView modeSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (modeSelectorView == null) {
        break missingId;
      }

      id = R.id.no_permission_description_text;
      TextView noPermissionDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionDescriptionText == null) {
        break missingId;
      }

      // no_permission_title is likewise required for presence only and is not exposed by the
      // binding.
      id = R.id.no_permission_title;
      TextView noPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionTitle == null) {
        break missingId;
      }

      id = R.id.no_permissions_group;
      Group noPermissionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionsGroup == null) {
        break missingId;
      }

      id = R.id.open_settings_button;
      MaterialButton openSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (openSettingsButton == null) {
        break missingId;
      }

      id = R.id.request_button;
      MaterialButton requestButton = ViewBindings.findChildViewById(rootView, id);
      if (requestButton == null) {
        break missingId;
      }

      id = R.id.select_from_gallery_button;
      ImageView selectFromGalleryButton = ViewBindings.findChildViewById(rootView, id);
      if (selectFromGalleryButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must follow the constructor's
      // parameter order, since several parameters share a type and a swap would still compile.
      return new FragmentImportScanQrBinding((ConstraintLayout) rootView, alertGroup,
          bottomPanelLayout, cameraClose, cameraFlash, cameraGroup, cameraPreviewView,
          dismissButton, foregroundView, importScanQrInfoAlertDescription,
          importScanQrInfoAlertTitle, importScanQrInfoRemoveButton, modeSelectorView,
          noPermissionDescriptionText, noPermissionsGroup, openSettingsButton, requestButton,
          selectFromGalleryButton);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:type/entry name for the message, so the missing view can be traced in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
