/*
 * Holds a RelativeLayout root with an icon, a SeekBar and a label, exposed through ViewBinding for
 * code that has already found those views.
 */
package com.fentavio.peltedor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class StSeekBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView label;

  /**
   * Stores the four views as given. The class sets no listener or range on the SeekBar.
   */
  public StSeekBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull SeekBar seekBar, @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.seekBar = seekBar;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
