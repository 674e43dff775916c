/*
 * Inflates a full-screen web view layout and returns typed references to its loading indicator,
 * title, title group and WebView after inflate confirms that each required child exists. A divider
 * is also checked but is not kept. Any absent child, divider included, ends inflation with an
 * exception naming its ID.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.LoadingHorseView;

public final class FragmentFullscreenWebviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadingHorseView progress;

  @NonNull
  public final TextView title;

  /**
   * A ConstraintLayout Group, which applies visibility changes to the views it references.
   */
  @NonNull
  public final Group titleGroup;

  @NonNull
  public final WebView webView;

  public FragmentFullscreenWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingHorseView progress, @NonNull TextView title, @NonNull Group titleGroup,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.progress = progress;
    this.title = title;
    this.titleGroup = titleGroup;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullscreenWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only. Attaching is a separate, optional step.
    View rootView = inflater.inflate(R.layout.fragment_fullscreen_webview, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, and the view is added before the
      // child checks run.
      parent.addView(rootView);
    }
    // Every required child view must be present; the first missing one is reported by its ID.
    int id;
    missingId: {
      // divider comes first, so a layout without it fails here before any other child is examined.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.progress;
      LoadingHorseView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_group;
      Group titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only once all five lookups succeed. The root must be a ConstraintLayout.
      return new FragmentFullscreenWebviewBinding((ConstraintLayout) rootView, progress, title,
          titleGroup, webView);
    }
    // Example: with divider and progress present but title missing, id equals R.id.title and the
    // message names it in full resource-name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
