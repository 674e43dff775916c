/*
 * Pairs a byte array stream with an initial capacity of 512 and a DataOutputStream that writes
 * into it.
 */
package app.room;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.OutputStream;

public final class OutputBuffer {
    public final Object bytes = new ByteArrayOutputStream(512);
    /**
     * Whatever is written here lands in bytes, so read the bytes field after writing.
     */
    public final Object dataOutput = new DataOutputStream((OutputStream) bytes);
}
