/*
 * Serialises a DetectorConfig into a byte array by looking up the encoder registered for that
 * class and running it against a FieldWriter that writes into an in-memory stream.
 */
package app.parcel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import com.google.firebase.encoders.Encoder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

public final class PayloadEncoder {
    public final Map valueEncoders;
    public final Map encoders;
    public final ObjectEncoder fallbackEncoder;

    public PayloadEncoder(HashMap encoders, HashMap valueEncoders, FallbackEncoders fallbackEncoder) {
        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public final byte[] encode(DetectorConfig detectorConfig) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            // The FieldWriter receives both encoder maps and the fallback, while only the
            // DetectorConfig entry is looked up here.
            FieldWriter fieldWriter = new FieldWriter(byteArrayOutputStream, this.encoders, this.valueEncoders, this.fallbackEncoder);
            Encoder encoder = (ObjectEncoder) this.encoders.get(DetectorConfig.class);
            // With no encoder registered for DetectorConfig, the call throws EncodingException
            // naming the class.
            if (encoder == null) {
                throw new EncodingException("No encoder for ".concat(String.valueOf(DetectorConfig.class)));
            }
            encoder.encode(detectorConfig, fieldWriter);
        } catch (IOException ignored) {
        }
        return byteArrayOutputStream.toByteArray();
    }
}
