/*
 * Forwards each NumberPicker value change to DerivationSpinnerKeyboard.updateInputFromPicker,
 * together with the keyboard and formatter given at construction; the picker and old value are
 * ignored.
 */
package keyboard;

import android.widget.NumberPicker;

import io.lanrerex.android.presentation.ui.newWallet.derivation.keyboard.DerivationSpinnerKeyboard;

public final class KeyboardValueListener implements NumberPicker.OnValueChangeListener {

    public final DerivationSpinnerKeyboard keyboard;
    public final NumberPicker.Formatter formatter;

    /**
     * Accepts only a SpecialValueFormatter but stores it as a plain Formatter.
     */
    public KeyboardValueListener(DerivationSpinnerKeyboard keyboard, SpecialValueFormatter formatter) {
        this.keyboard = keyboard;
        this.formatter = formatter;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        DerivationSpinnerKeyboard.updateInputFromPicker(this.keyboard, this.formatter, newVal);
    }
}
