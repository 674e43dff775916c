package app.parcel;

import java.io.IOException;

/**
 * Each instance encodes exactly one value. A second c or g call throws.
 */
public final class ValueEncoderContext implements mj.g_2 {
    public final FieldWriter delegate;
    public mj.c_2 fieldDescriptor;
    public boolean valueWritten = false;
    public boolean ignoreNull = false;

    public ValueEncoderContext(FieldWriter fieldWriter) {
        this.delegate = fieldWriter;
    }

    @Override // mj.g_2
    public final mj.g_2 c(String str) throws IOException {
        if (this.valueWritten) {
            throw new mj.b_2("Cannot encode a second value in the ValueEncoderContext");
        }
        // The flag is set before the write, so even a failed write blocks any further value on
        // this instance.
        this.valueWritten = true;
        // fieldDescriptor and ignoreNull are read at call time and must be set before encoding.
        mj.c_2 descriptor = this.fieldDescriptor;
        boolean z = this.ignoreNull;
        FieldWriter fieldWriter = this.delegate;
        fieldWriter.encodeString(descriptor, str, z);
        return this;
    }

    @Override // mj.g_2
    public final mj.g_2 g(boolean z) throws IOException {
        if (this.valueWritten) {
            throw new mj.b_2("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueWritten = true;
        mj.c_2 descriptor = this.fieldDescriptor;
        boolean z2 = this.ignoreNull;
        FieldWriter fieldWriter = this.delegate;
        // A boolean is written as an int: true is 1 and false is 0.
        fieldWriter.encodeInt(descriptor, z ? 1 : 0, z2);
        return this;
    }
}
