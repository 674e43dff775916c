/*
 * Keeps an EditText's trailing apostrophe in step with a suppressed mode and reports each result
 * to a callback. In suppressed mode afterTextChanged rewrites the text to its apostrophe-free form
 * plus one apostrophe; otherwise a trailing apostrophe removes every apostrophe. setSuppressed
 * changes the mode and re-sets the text so the rules run at once.
 */
package keyboard;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;




import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ApostropheTextWatcher implements TextWatcher {
    public final EditText editText;
    public final int id;
    public final Function2<Integer, String, Unit> callback;

    public boolean isUpdating;

    @SuppressWarnings("unchecked")
    public ApostropheTextWatcher(EditText editText, int id, Function2<? super Integer, ? super String, Unit> callback) {
        this.editText = editText;
        this.id = id;
        this.callback = (Function2<Integer, String, Unit>) callback;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public final boolean isSuppressed() {
        return this.isUpdating;
    }

    public final void setSuppressed(boolean suppressed) {
        if (suppressed == this.isUpdating) {
            return;
        }

        this.isUpdating = suppressed;
        // Re-setting the same text makes an attached watcher run afterTextChanged again under the
        // new mode.
        this.editText.setText(editText.getText());
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String text;
        if (s == null || (text = s.toString()) == null) {
            text = "";
        }

        Character lastChar;
        boolean isEndApostrophe;
        boolean isIdle;

        if (text.length() == 0) {
            lastChar = null;
        } else {
            int lastIndex = text.length() - 1;
            lastChar = Character.valueOf(text.charAt(lastIndex));
        }

        isEndApostrophe = lastChar != null && lastChar == '\'';
        String textNoApostrophes = StringsKt.replace(text, "'", "", false);
        isIdle = isUpdating;

        // Example: "4'4" becomes "44'" with the cursor before the apostrophe; "44'" already
        // matches and is left alone.
        if (isIdle && !text.equals(textNoApostrophes + "'")) {
            editText.setText(textNoApostrophes + "'");
            editText.setSelection(textNoApostrophes.length());
        } else if (!isIdle && isEndApostrophe) {
            // Example: "44'" becomes "44"; "4'4" does not end in an apostrophe and stays as it is.
            editText.setText(textNoApostrophes);
            editText.setSelection(textNoApostrophes.length());
        }

        {
            // setText above re-enters this method, so the callback may fire twice for one edit,
            // both times with the same final text.
            Integer boxedId = id;
            String current = editText.getText().toString();
            callback.invoke(boxedId, current);
        }
    }
}
