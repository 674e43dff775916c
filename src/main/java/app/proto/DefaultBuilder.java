/*
 * Supplies two ways to build the ii_2 base: one from SwapFragmentHost's default instance, and one
 * from any given ji_2 value.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ii_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ji_2;

public final class DefaultBuilder extends ii_2 {
    public DefaultBuilder() {
        super(SwapFragmentHost.defaultInstance());
    }

    public DefaultBuilder(ji_2 value) {
        super(value);
    }
}
