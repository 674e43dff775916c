/*
 * Binds the fragment_swap_confirm_gas_selection layout, whose root must be a ScrollView. inflate
 * checks the content LinearLayout, the GasView and the transaction_cost TextView in that order. It
 * then builds a holder exposing the first two beside the root. A missing child makes inflate throw
 * a NullPointerException with that child's resource name.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.GasView;

public final class FragmentSwapConfirmSysaVikBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final GasView gasView;

  public FragmentSwapConfirmSysaVikBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout content, @NonNull GasView gasView) {
    this.rootView = rootView;
    this.content = content;
    this.gasView = gasView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwapConfirmSysaVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater build the root's layout params from
    // parent without attaching it.
    View root = inflater.inflate(R.layout.fragment_swap_confirm_gas_selection, parent, false);
    // True requires a non-null parent. Attaching happens before the lookups, so a failed lookup
    // leaves the root inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; id keeps the one that was not found.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gas_view;
      GasView gasView = (GasView) ViewBindings.findChildViewById(root, id);
      if (gasView == null) {
        break missingId;
      }

      id = R.id.transaction_cost;
      // The local gasTitle is resolved from R.id.transaction_cost and must be a TextView. It is
      // checked for presence but not passed to the constructor.
      TextView gasTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (gasTitle == null) {
        break missingId;
      }

      // All three lookups succeeded. The cast requires the layout's top element to be a
      // ScrollView.
      return new FragmentSwapConfirmSysaVikBinding((ScrollView) root, content, gasView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
