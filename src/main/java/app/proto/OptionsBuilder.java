/*
 * Builds MainOptions; the no-argument form starts from MainOptions.getDefaultInstance(), which
 * runs that class's static setup first, while the other form wraps any given message.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.wj_2;

public final class OptionsBuilder extends hi_2 implements wj_2 {
    public OptionsBuilder() {
        super(MainOptions.getDefaultInstance());
    }

    public OptionsBuilder(mi_2 message) {
        super(message);
    }
}
