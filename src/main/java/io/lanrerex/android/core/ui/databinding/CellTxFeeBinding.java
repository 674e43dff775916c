/*
 * Binds the cell_tx_fee layout, whose root is a TxFeeView; rootView and feeView are the same
 * instance, so no child search is needed.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;
import io.lanrerex.android.design.TxFeeView;

public final class CellTxFeeBinding implements ViewBinding {
  @NonNull
  public final TxFeeView rootView;

  @NonNull
  public final TxFeeView feeView;

  public CellTxFeeBinding(@NonNull TxFeeView rootView, @NonNull TxFeeView feeView) {
    this.rootView = rootView;
    this.feeView = feeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTxFeeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.cell_tx_fee, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // A null inflation result is reported as a NullPointerException with message rootView before
    // any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The single cast is reused for both fields; a root of another type throws ClassCastException
    // here.
    TxFeeView feeView = (TxFeeView) rootView;

    return new CellTxFeeBinding((TxFeeView) rootView, feeView);
  }
}
