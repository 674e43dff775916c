/*
 * Inflates the fragment_import_wallet layout, whose root is a ScrollView, and exposes its toolbar,
 * credentials input, paste and scan buttons, status views, recycler and import button as final
 * fields. inflate resolves each required child in a fixed order and passes the found views to the
 * constructor. The first missing ID stops the process with a NullPointerException naming that
 * resource.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;
import io.lanrerex.android.design.StatusMessageView;
import io.lanrerex.android.design.customViews.AppToolbar;
import io.lanrerex.android.design.customViews.TextInputView;

public final class FragmentImportWalletBinding implements ViewBinding {
  /**
   * Root of the inflated tree; inflate casts the layout's top-level view to ScrollView, so a
   * different root type fails with ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final StatusMessageView blacklistErrorView;

  @NonNull
  public final RecyclerView ensInfoRecycler;

  @NonNull
  public final MaterialButton importButton;

  @NonNull
  public final ImageButton pasteButton;

  @NonNull
  public final StatusMessageView readonlyWarningView;

  @NonNull
  public final ImageButton scanQrButton;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextInputView walletCredentialsTextInput;

  public FragmentImportWalletBinding(@NonNull ScrollView rootView,
      @NonNull StatusMessageView blacklistErrorView, @NonNull RecyclerView ensInfoRecycler,
      @NonNull MaterialButton importButton, @NonNull ImageButton pasteButton,
      @NonNull StatusMessageView readonlyWarningView, @NonNull ImageButton scanQrButton,
      @NonNull AppToolbar toolbar, @NonNull TextInputView walletCredentialsTextInput) {
    this.rootView = rootView;
    this.blacklistErrorView = blacklistErrorView;
    this.ensInfoRecycler = ensInfoRecycler;
    this.importButton = importButton;
    this.pasteButton = pasteButton;
    this.readonlyWarningView = readonlyWarningView;
    this.scanQrButton = scanQrButton;
    this.toolbar = toolbar;
    this.walletCredentialsTextInput = walletCredentialsTextInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The view is added to it just below when
    // attachToParent is true, and then parent must be non-null.
    View rootView = inflater.inflate(R.layout.fragment_import_wallet, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Every step sets id before its lookup, so after a break id still names the view that was not
    // found and the code after the block can report it.
    missingId: {
      id = R.id.blacklist_error_view;
      StatusMessageView blacklistErrorView = ViewBindings.findChildViewById(rootView, id);
      if (blacklistErrorView == null) {
        break missingId;
      }

      // bottom_space must exist in the layout or inflate throws, yet the Space found here is not
      // passed on and the binding has no field for it.
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.ens_info_recycler;
      RecyclerView ensInfoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ensInfoRecycler == null) {
        break missingId;
      }

      id = R.id.import_button;
      MaterialButton importButton = ViewBindings.findChildViewById(rootView, id);
      if (importButton == null) {
        break missingId;
      }

      id = R.id.paste_button;
      ImageButton pasteButton = ViewBindings.findChildViewById(rootView, id);
      if (pasteButton == null) {
        break missingId;
      }

      id = R.id.readonly_warning_view;
      StatusMessageView readonlyWarningView = ViewBindings.findChildViewById(rootView, id);
      if (readonlyWarningView == null) {
        break missingId;
      }

      id = R.id.scan_qr_button;
      ImageButton scanQrButton = ViewBindings.findChildViewById(rootView, id);
      if (scanQrButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wallet_credentials_text_input;
      TextInputView walletCredentialsTextInput = ViewBindings.findChildViewById(rootView, id);
      if (walletCredentialsTextInput == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. blacklistErrorView and
      // readonlyWarningView share a type, as do pasteButton and scanQrButton, so swapping either
      // pair would still compile but bind the wrong views.
      return new FragmentImportWalletBinding((ScrollView) rootView, blacklistErrorView,
          ensInfoRecycler, importButton, pasteButton, readonlyWarningView, scanQrButton, toolbar,
          walletCredentialsTextInput);
    }
    // getResourceName gives the full resource name of the ID left in id, which becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
