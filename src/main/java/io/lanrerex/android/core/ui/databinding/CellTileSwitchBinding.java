/*
 * Holds typed references to the views of the cell_tile_switch layout, a LinearLayout root with a
 * left and a right group, each made of a container, an icon and a text. The static inflate method
 * builds the view tree, optionally attaches it, then resolves six required children one after
 * another; the first one not found stops the lookup and raises an exception naming it. The
 * constructor only stores references, so a binding built directly must be given views from one
 * matching tree.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class CellTileSwitchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final LinearLayout leftOptionContainer;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout rightOptionContainer;

  @NonNull
  public final TextView rightText;

  public CellTileSwitchBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftIcon,
      @NonNull LinearLayout leftOptionContainer, @NonNull TextView leftText,
      @NonNull ImageView rightIcon, @NonNull LinearLayout rightOptionContainer,
      @NonNull TextView rightText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.leftOptionContainer = leftOptionContainer;
    this.leftText = leftText;
    this.rightIcon = rightIcon;
    this.rightOptionContainer = rightOptionContainer;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTileSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent still supplies layout params for the root, and
    // attaching is done explicitly below; with attachToParent true the root is appended as the
    // parent's last child.
    View rootView = inflater.inflate(R.layout.cell_tile_switch, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Each lookup writes its resource id into id before searching, so a break out of this labeled
    // block leaves id set to the first view that was not found; for example, if left_text is
    // absent the two earlier lookups succeed and id holds R.id.left_text.
    missingId: {
      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.left_option_container;
      LinearLayout leftOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftOptionContainer == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_option_container;
      LinearLayout rightOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightOptionContainer == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new CellTileSwitchBinding((LinearLayout) rootView, leftIcon, leftOptionContainer,
          leftText, rightIcon, rightOptionContainer, rightText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so in the
    // example above the message ends with id/left_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
