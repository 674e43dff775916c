/*
 * Transformer whose apply casts its input to byte[] and returns it unchanged; other types throw
 * ClassCastException.
 */
package app.parcel;

import transport.Transformer;

/**
 * Byte array converter, identity-like throughput
 */
public final class ByteArrayFunction implements Transformer {

    public static final ByteArrayFunction INSTANCE = new ByteArrayFunction();

    @Override
    public final Object apply(Object value) {
        return (byte[]) value;
    }
}
