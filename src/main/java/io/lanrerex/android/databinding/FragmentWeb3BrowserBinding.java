/*
 * Inflates the web3 browser screen layout and collects its named child views into one holder whose
 * fields are all public and final. The static inflate method builds the view tree, attaches it to
 * the parent if asked, and then looks up each required ID in a fixed order inside one labeled
 * block. The first lookup that returns null jumps out of the block to a shared error path, which
 * throws with that ID's resource name. The constructor is only called after every lookup has
 * succeeded, so an instance built by inflate never holds a null view.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;
import io.lanrerex.android.design.LineProgressView;
import io.lanrerex.android.presentation.base.bottomnavigation.BottomNavigationView;

public final class FragmentWeb3BrowserBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. inflate casts it to FrameLayout, so the layout's root element
   * must be one.
   */
  public final FrameLayout rootView;

  public final ImageView backBtn;

  public final ImageView bookmarkBtn;

  public final ImageView closeBtn;

  public final LinearLayout errorLayout;

  public final MaterialButton errorReloadButton;

  public final ImageView forwardBtn;

  /**
   * Nested binding for the included malicious-site section. It is built from that section's view
   * rather than kept as a plain View.
   */
  public final LayoutWeb3MaliciousBinding maliciousLayout;

  public final FlexboxLayout navigationView;

  public final TextView networkText;

  public final LineProgressView progressView;

  public final ImageView reloadBtn;

  public final ImageView shareBtn;

  public final ImageView titleImage;

  public final LinearLayout titleLayout;

  public final TextView titleText;

  public final ImageView walletBtn;

  /**
   * Stores the views as given, with no checks. inflate is the path that ensures each one is
   * non-null.
   */
  public FragmentWeb3BrowserBinding(FrameLayout rootView, ImageView backBtn,
      ImageView bookmarkBtn, ImageView closeBtn, LinearLayout errorLayout,
      MaterialButton errorReloadButton, ImageView forwardBtn, LayoutWeb3MaliciousBinding maliciousLayout,
      FlexboxLayout navigationView, TextView networkText, LineProgressView progressView,
      ImageView reloadBtn, ImageView shareBtn, ImageView titleImage, LinearLayout titleLayout,
      TextView titleText, ImageView walletBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bookmarkBtn = bookmarkBtn;
    this.closeBtn = closeBtn;
    this.errorLayout = errorLayout;
    this.errorReloadButton = errorReloadButton;
    this.forwardBtn = forwardBtn;
    this.maliciousLayout = maliciousLayout;
    this.navigationView = navigationView;
    this.networkText = networkText;
    this.progressView = progressView;
    this.reloadBtn = reloadBtn;
    this.shareBtn = shareBtn;
    this.titleImage = titleImage;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.walletBtn = walletBtn;
  }

  @Override
  public final View getRoot() {
    // Returns the inflated top view, which a caller hands on as screen content. Every other field
    // is a view beneath it.
    return rootView;
  }

  /**
   * If attachToParent is true and parent is null, addView throws a NullPointerException.
   */
  public static FragmentWeb3BrowserBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false still lets the inflater build layout params from a
    // non-null parent. Attaching is then done by hand on the next lines.
    View rootView = inflater.inflate(R.layout.fragment_web3_browser, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id always holds the ID of the lookup in progress, so the code after the block can name the
    // view that failed.
    int id;
    // A break skips the return and lands on the throw below. For example, if closeBtn is absent,
    // the backBtn, bookmarkBtn and bottomNavigationView lookups pass first. id is then
    // R.id.closeBtn, and the message names that view.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bookmarkBtn;
      ImageView bookmarkBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkBtn == null) {
        break missingId;
      }

      // No field keeps this view, yet this check makes it required: if it is missing from the
      // layout, inflate throws.
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorReloadButton;
      MaterialButton errorReloadButton = ViewBindings.findChildViewById(rootView, id);
      if (errorReloadButton == null) {
        break missingId;
      }

      id = R.id.forwardBtn;
      ImageView forwardBtn = ViewBindings.findChildViewById(rootView, id);
      if (forwardBtn == null) {
        break missingId;
      }

      id = R.id.malicious_layout;
      // Looked up as a plain View because the next step wraps the included layout in its own
      // binding type.
      View maliciousLayout = ViewBindings.findChildViewById(rootView, id);
      if (maliciousLayout == null) {
        break missingId;
      }
      LayoutWeb3MaliciousBinding binding_maliciousLayout = LayoutWeb3MaliciousBinding.bind(maliciousLayout);

      id = R.id.navigationView;
      FlexboxLayout navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.networkText;
      TextView networkText = ViewBindings.findChildViewById(rootView, id);
      if (networkText == null) {
        break missingId;
      }

      id = R.id.progressView;
      LineProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.reloadBtn;
      ImageView reloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (reloadBtn == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // The title frame is required in the same way but is not stored; only its inner views below
      // get fields.
      id = R.id.title;
      FrameLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleImage;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.walletBtn;
      ImageView walletBtn = ViewBindings.findChildViewById(rootView, id);
      if (walletBtn == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups pass. The cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new FragmentWeb3BrowserBinding((FrameLayout) rootView, backBtn, bookmarkBtn, closeBtn,
          errorLayout, errorReloadButton, forwardBtn, binding_maliciousLayout, navigationView, networkText,
          progressView, reloadBtn, shareBtn, titleImage, titleLayout, titleText, walletBtn);
    }
    // getResourceName turns the numeric ID into its full "package:type/entry" name, so the message
    // identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
