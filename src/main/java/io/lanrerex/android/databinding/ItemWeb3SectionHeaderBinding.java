/*
 * Binds a section header layout with a ConstraintLayout root holding a Flow helper, a logo image,
 * a see-all MaterialButton and a title TextView. inflate resolves the four children in order and
 * throws naming the first one missing, so all four must be present in the layout.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemWeb3SectionHeaderBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final Flow flow;

  public final ImageView logo;

  public final MaterialButton seeAll;

  public final TextView title;

  public ItemWeb3SectionHeaderBinding(ConstraintLayout root, Flow flow,
      ImageView logo, MaterialButton seeAll, TextView title) {
    this.root = root;
    this.flow = flow;
    this.logo = logo;
    this.seeAll = seeAll;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ItemWeb3SectionHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_web3_section_header, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.flow;
      // Flow is a View subclass placed in the hierarchy, which is why it can be found and cast
      // like the other children.
      Flow flow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The cast to MaterialButton requires that view to be declared with that type or a subclass;
      // a plain Button would throw ClassCastException.
      id = R.id.see_all;
      MaterialButton seeAll = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the field order, with the root first.
      return new ItemWeb3SectionHeaderBinding((ConstraintLayout) rootView, flow, logo, seeAll,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
