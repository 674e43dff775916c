/*
 * A ViewBinding with no fields or inflate method, whose getRoot returns null.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewLoadingErrorBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
