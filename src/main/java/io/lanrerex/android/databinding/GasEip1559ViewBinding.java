/*
 * Inflates the EIP-1559 gas settings panel and binds its fee tiers, checkboxes, value texts and
 * two fee inputs. inflate looks up twenty-nine IDs in a fixed order inside a labeled block, and
 * the first null result exits to a throw that names that ID. Twenty-one of them become fields. The
 * other eight must be present but are not kept: the fee range title, the four tier time texts, and
 * the wait group, time and title. The constructor runs only after every lookup has passed.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.TextInputView;

public final class GasEip1559ViewBinding implements ViewBinding {
  /**
   * The root must be a LinearLayoutCompat, because inflate casts it partway through the lookups.
   */
  public final LinearLayoutCompat rootView;

  public final TextView advanced;

  /**
   * The advanced and basic settings containers are both bound, so callers can switch between the
   * two modes.
   */
  public final LinearLayout advancedSettings;

  public final TextView base;

  public final TextView baseFee;

  public final TextView baseFeePriority;

  public final LinearLayout basicSettings;

  public final AppCompatTextView feeRange;

  /**
   * high, instant, low and medium follow one pattern. Each is a row container paired with a
   * CheckBox and a value text. The matching time text is required by inflate but has no field.
   */
  public final LinearLayoutCompat high;

  public final CheckBox highCheckbox;

  public final TextView highValue;

  public final LinearLayoutCompat instant;

  public final CheckBox instantCheckbox;

  public final TextView instantValue;

  public final LinearLayoutCompat low;

  public final CheckBox lowCheckbox;

  public final TextView lowValue;

  /**
   * maxFeeInput and maxPriorityFeeInput are the project's TextInputView, so the layout elements
   * must be that class.
   */
  public final TextInputView maxFeeInput;

  public final TextInputView maxPriorityFeeInput;

  public final LinearLayoutCompat medium;

  public final CheckBox mediumCheckbox;

  public final TextView mediumValue;

  /**
   * Takes the views as given, with no checks. The null checks live in inflate.
   */
  public GasEip1559ViewBinding(LinearLayoutCompat rootView, TextView advanced,
      LinearLayout advancedSettings, TextView base, TextView baseFee, TextView baseFeePriority,
      LinearLayout basicSettings, AppCompatTextView feeRange, LinearLayoutCompat high,
      CheckBox highCheckbox, TextView highValue, LinearLayoutCompat instant,
      CheckBox instantCheckbox, TextView instantValue, LinearLayoutCompat low,
      CheckBox lowCheckbox, TextView lowValue, TextInputView maxFeeInput,
      TextInputView maxPriorityFeeInput, LinearLayoutCompat medium, CheckBox mediumCheckbox,
      TextView mediumValue) {
    this.rootView = rootView;
    this.advanced = advanced;
    this.advancedSettings = advancedSettings;
    this.base = base;
    this.baseFee = baseFee;
    this.baseFeePriority = baseFeePriority;
    this.basicSettings = basicSettings;
    this.feeRange = feeRange;
    this.high = high;
    this.highCheckbox = highCheckbox;
    this.highValue = highValue;
    this.instant = instant;
    this.instantCheckbox = instantCheckbox;
    this.instantValue = instantValue;
    this.low = low;
    this.lowCheckbox = lowCheckbox;
    this.lowValue = lowValue;
    this.maxFeeInput = maxFeeInput;
    this.maxPriorityFeeInput = maxPriorityFeeInput;
    this.medium = medium;
    this.mediumCheckbox = mediumCheckbox;
    this.mediumValue = mediumValue;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static GasEip1559ViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when non-null, supplies layout params. The attach is done by hand and throws if
    // parent is null while attachToParent is true.
    View rootView = inflater.inflate(R.layout.gas_eip1559_view, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id always holds the ID being looked up, so the throw after the block reports the view that
    // failed.
    int id;
    // Lookup order decides which missing view is reported. For example, if both advanced and wait
    // are absent, the message names advanced, because it is checked first.
    missingId: {
      id = R.id.advanced;
      TextView advanced = ViewBindings.findChildViewById(rootView, id);
      if (advanced == null) {
        break missingId;
      }

      id = R.id.advanced_settings;
      LinearLayout advancedSettings = ViewBindings.findChildViewById(rootView, id);
      if (advancedSettings == null) {
        break missingId;
      }

      id = R.id.base;
      TextView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.base_fee;
      TextView baseFee = ViewBindings.findChildViewById(rootView, id);
      if (baseFee == null) {
        break missingId;
      }

      id = R.id.base_fee_priority;
      TextView baseFeePriority = ViewBindings.findChildViewById(rootView, id);
      if (baseFeePriority == null) {
        break missingId;
      }

      id = R.id.basic_settings;
      LinearLayout basicSettings = ViewBindings.findChildViewById(rootView, id);
      if (basicSettings == null) {
        break missingId;
      }

      id = R.id.fee_range;
      AppCompatTextView feeRange = ViewBindings.findChildViewById(rootView, id);
      if (feeRange == null) {
        break missingId;
      }

      // Required but not stored: a layout without this title makes inflate throw.
      id = R.id.fee_range_title;
      TextView feeRangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (feeRangeTitle == null) {
        break missingId;
      }

      // The cast sits in the middle of the sequence. A root that is not a LinearLayoutCompat
      // throws ClassCastException only after the first eight lookups pass. A view missing earlier
      // in the order is reported first.
      LinearLayoutCompat rootView2 = (LinearLayoutCompat) rootView;

      id = R.id.high;
      LinearLayoutCompat high = ViewBindings.findChildViewById(rootView, id);
      if (high == null) {
        break missingId;
      }

      id = R.id.high_checkbox;
      CheckBox highCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (highCheckbox == null) {
        break missingId;
      }

      // Time texts for each tier are checked here and at the matching lines below, but none is
      // kept in a field.
      id = R.id.high_time;
      TextView highTime = ViewBindings.findChildViewById(rootView, id);
      if (highTime == null) {
        break missingId;
      }

      id = R.id.high_value;
      TextView highValue = ViewBindings.findChildViewById(rootView, id);
      if (highValue == null) {
        break missingId;
      }

      id = R.id.instant;
      LinearLayoutCompat instant = ViewBindings.findChildViewById(rootView, id);
      if (instant == null) {
        break missingId;
      }

      id = R.id.instant_checkbox;
      CheckBox instantCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (instantCheckbox == null) {
        break missingId;
      }

      id = R.id.instant_time;
      TextView instantTime = ViewBindings.findChildViewById(rootView, id);
      if (instantTime == null) {
        break missingId;
      }

      id = R.id.instant_value;
      TextView instantValue = ViewBindings.findChildViewById(rootView, id);
      if (instantValue == null) {
        break missingId;
      }

      id = R.id.low;
      LinearLayoutCompat low = ViewBindings.findChildViewById(rootView, id);
      if (low == null) {
        break missingId;
      }

      id = R.id.low_checkbox;
      CheckBox lowCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (lowCheckbox == null) {
        break missingId;
      }

      id = R.id.low_time;
      TextView lowTime = ViewBindings.findChildViewById(rootView, id);
      if (lowTime == null) {
        break missingId;
      }

      id = R.id.low_value;
      TextView lowValue = ViewBindings.findChildViewById(rootView, id);
      if (lowValue == null) {
        break missingId;
      }

      id = R.id.max_fee_input;
      TextInputView maxFeeInput = ViewBindings.findChildViewById(rootView, id);
      if (maxFeeInput == null) {
        break missingId;
      }

      id = R.id.max_priority_fee_input;
      TextInputView maxPriorityFeeInput = ViewBindings.findChildViewById(rootView, id);
      if (maxPriorityFeeInput == null) {
        break missingId;
      }

      id = R.id.medium;
      LinearLayoutCompat medium = ViewBindings.findChildViewById(rootView, id);
      if (medium == null) {
        break missingId;
      }

      id = R.id.medium_checkbox;
      CheckBox mediumCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (mediumCheckbox == null) {
        break missingId;
      }

      id = R.id.medium_time;
      TextView mediumTime = ViewBindings.findChildViewById(rootView, id);
      if (mediumTime == null) {
        break missingId;
      }

      id = R.id.medium_value;
      TextView mediumValue = ViewBindings.findChildViewById(rootView, id);
      if (mediumValue == null) {
        break missingId;
      }

      // A ConstraintLayout Group element with this ID must exist. The binding does not hold it.
      id = R.id.wait;
      Group wait = ViewBindings.findChildViewById(rootView, id);
      if (wait == null) {
        break missingId;
      }

      // wait_time and wait_title complete the required set that has no fields. Removing any of
      // them from the layout breaks inflate.
      id = R.id.wait_time;
      AppCompatTextView waitTime = ViewBindings.findChildViewById(rootView, id);
      if (waitTime == null) {
        break missingId;
      }

      id = R.id.wait_title;
      TextView waitTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeed. It passes the already-cast root rather
      // than casting again.
      return new GasEip1559ViewBinding(rootView2, advanced, advancedSettings, base, baseFee,
          baseFeePriority, basicSettings, feeRange, high, highCheckbox, highValue, instant,
          instantCheckbox, instantValue, low, lowCheckbox, lowValue, maxFeeInput, maxPriorityFeeInput,
          medium, mediumCheckbox, mediumValue);
    }
    // getResourceName yields the readable name of the failing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
