/*
 * Two-method contract: clearState, and getValvaLia returning a Parcelable.
 */
package app.valvalia;

import android.os.Parcelable;

public interface ValvaLiaHolder {
    void clearState();

    Parcelable getValvaLia();
}
