/*
 * Formats picker values as decimal text, except DerivationSpinnerKeyboard.DEFAULT_VALUE, which
 * shows as "n"; for example, 5 gives "5".
 */
package keyboard;

import android.widget.NumberPicker;

import io.lanrerex.android.presentation.ui.newWallet.derivation.keyboard.DerivationSpinnerKeyboard;

public final class SpecialValueFormatter implements NumberPicker.Formatter {
    @Override // android.widget.NumberPicker.Formatter
    public final String format(int value) {
        return value == DerivationSpinnerKeyboard.DEFAULT_VALUE ? "n" : String.valueOf(value);
    }
}
