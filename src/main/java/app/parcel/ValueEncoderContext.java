/*
 * Single-use value context that forwards one string or boolean to a FieldWriter, using the current
 * fieldDescriptor and ignoreNull. The caller sets both public fields before calling add; until
 * then they are null and false. valueWritten makes a second add throw EncodingException, so
 * encoding two values needs the flag cleared or a new context.
 */
package app.parcel;

import java.io.IOException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.EncodingException;

public final class ValueEncoderContext implements com.google.firebase.encoders.ValueEncoderContext {
    public final FieldWriter delegate;
    public FieldDescriptor fieldDescriptor;
    /**
     * Set by either add overload and never cleared here; it guards the one-value rule.
     */
    public boolean valueWritten = false;
    public boolean ignoreNull = false;

    public ValueEncoderContext(FieldWriter fieldWriter) {
        this.delegate = fieldWriter;
    }

    @Override // com.google.firebase.encoders.ValueEncoderContext
    public final com.google.firebase.encoders.ValueEncoderContext add(String str) throws IOException {
        if (this.valueWritten) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        // The flag is set before the write, so the context counts as used even if encodeString
        // throws.
        this.valueWritten = true;
        FieldDescriptor descriptor = this.fieldDescriptor;
        boolean z = this.ignoreNull;
        FieldWriter fieldWriter = this.delegate;
        // ignoreNull travels with the value, so the FieldWriter decides what to write when str is
        // null.
        fieldWriter.encodeString(descriptor, str, z);
        return this;
    }

    @Override // com.google.firebase.encoders.ValueEncoderContext
    public final com.google.firebase.encoders.ValueEncoderContext add(boolean z) throws IOException {
        if (this.valueWritten) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueWritten = true;
        FieldDescriptor descriptor = this.fieldDescriptor;
        boolean z2 = this.ignoreNull;
        FieldWriter fieldWriter = this.delegate;
        // Booleans are written as integers: true becomes 1 and false becomes 0, under the same
        // descriptor and ignoreNull setting.
        fieldWriter.encodeInt(descriptor, z ? 1 : 0, z2);
        return this;
    }
}
