/*
 * Collects per-class encoders for a Firebase encoder setup, with separate maps for object encoders
 * and value encoders plus a shared fallback.
 */
package app.parcel;

import java.util.HashMap;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.config.EncoderConfig;

public final class EncoderConfiguratorImpl implements EncoderConfig {
    public final HashMap encoderMap = new HashMap();
    public final HashMap valueEncoderMap = new HashMap();
    public final FallbackEncoders fallbackEncoder = FallbackEncoders.INSTANCE;

    @Override // EncoderConfig
    public final EncoderConfig registerEncoder(Class cls, ObjectEncoder objectEncoder) {
        this.encoderMap.put(cls, objectEncoder);
        // Registering an object encoder for a class drops any value encoder held for it, so the
        // latest registration replaces the earlier one.
        this.valueEncoderMap.remove(cls);
        return this;
    }
}
