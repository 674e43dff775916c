/*
 * Binds the fragment_connect_hardware_wallet layout to a scan button and a subtitle text view.
 * inflate resolves scanButton and then subtitleText, and throws with the resource name of
 * whichever is missing first. A successful binding holds both views under a LinearLayout root,
 * which getRoot returns.
 */
package io.lanrerex.android.feature.ralvavik.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class FragmentConnectRalvaVikBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton scanButton;

  @NonNull
  public final TextView subtitleText;

  public FragmentConnectRalvaVikBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton scanButton, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.scanButton = scanButton;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectRalvaVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent for layout params but stays detached unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_connect_hardware_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // A failed lookup breaks here with id naming that view, so the error points to the exact
    // missing element.
    missingId: {
      id = R.id.scanButton;
      // The cast requires a MaterialButton at this ID; another view class throws
      // ClassCastException.
      MaterialButton scanButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must have one at the top.
      return new FragmentConnectRalvaVikBinding((LinearLayout) root, scanButton,
          subtitleText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
