/*
 * Inflates dialog_edit_bookmark under a ConstraintLayout root and checks six views in order:
 * TextInputViews for name and URL, a WebView, delete and save buttons, and a title TextView. The
 * first five are kept in the binding; the title must exist but is dropped once found. A missing
 * view ends the checks with a NullPointerException naming its ID.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DialogEditBookmarkBinding implements androidx.viewbinding.ViewBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  public final io.lanrerex.android.design.customViews.TextInputView nameInput;

  public final io.lanrerex.android.design.customViews.TextInputView urlInput;

  /**
   * The WebView is required by the layout and exposed as found; the binding does no setup on it.
   */
  public final android.webkit.WebView webView;

  public final com.google.android.material.button.MaterialButton deleteButton;

  public final com.google.android.material.button.MaterialButton saveButton;

  public DialogEditBookmarkBinding(
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      io.lanrerex.android.design.customViews.TextInputView nameInput,
      io.lanrerex.android.design.customViews.TextInputView urlInput,
      android.webkit.WebView webView,
      com.google.android.material.button.MaterialButton deleteButton,
      com.google.android.material.button.MaterialButton saveButton
  ) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.urlInput = urlInput;
    this.webView = webView;
    this.deleteButton = deleteButton;
    this.saveButton = saveButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogEditBookmarkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params since attaching is deferred. With attachToParent true,
    // the addView below needs a non-null parent.
    View root = inflater.inflate(io.lanrerex.android.R.layout.dialog_edit_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    int id;
    // Each missing required view breaks out to the error below.
    missingId: {
      // IDs here are snake_case, such as bookmark_name_edit_input, while fields use camelCase
      // names like nameInput.
      id = io.lanrerex.android.R.id.bookmark_name_edit_input;
      io.lanrerex.android.design.customViews.TextInputView nameInput = (io.lanrerex.android.design.customViews.TextInputView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (nameInput == null) {
        break missingId;
      }

      id = io.lanrerex.android.R.id.bookmark_url_edit_input;
      io.lanrerex.android.design.customViews.TextInputView urlInput = (io.lanrerex.android.design.customViews.TextInputView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (urlInput == null) {
        break missingId;
      }

      id = io.lanrerex.android.R.id.bookmark_web_view;
      android.webkit.WebView webView = (android.webkit.WebView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (webView == null) {
        break missingId;
      }

      id = io.lanrerex.android.R.id.delete_button;
      com.google.android.material.button.MaterialButton deleteButton = (com.google.android.material.button.MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = io.lanrerex.android.R.id.save_button;
      com.google.android.material.button.MaterialButton saveButton = (com.google.android.material.button.MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (saveButton == null) {
        break missingId;
      }

      // title_text is only checked for presence. No field keeps it, so callers who need it must
      // look it up through the root.
      id = io.lanrerex.android.R.id.title_text;
      android.widget.TextView titleText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments go in the order nameInput, urlInput, webView, deleteButton, saveButton, the same
      // as the fields. The root is cast unchecked to ConstraintLayout.
      return new DialogEditBookmarkBinding((androidx.constraintlayout.widget.ConstraintLayout) root,
          nameInput, urlInput, webView, deleteButton, saveButton);
    }
    // Example: if only save_button is absent, the earlier lookups succeed, id holds save_button,
    // and title_text is never checked.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
