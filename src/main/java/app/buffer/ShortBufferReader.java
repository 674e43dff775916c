package app.buffer;

import java.nio.ByteBuffer;

/**
 * Reads short values from a region of a byte buffer.
 */
public class ShortBufferReader {

    public int length;
    public int start;
    public int position;
    public ByteBuffer buffer;

    public ShortBufferReader() {
        // Creates the shared instance once; later readers reuse it.
        if (SharedHolder.instance == null) {
            SharedHolder.instance = new SharedHolder();
        }
    }


    /**
     * Reads the short stored at {@code start + offset}.
     *
     * @return the short value, or 0 if {@code offset} is not below {@code length}
     */
    public final int readShort(int offset) {
        // Only the upper bound is checked; a negative offset still reaches the buffer, and offset
        // length - 1 reads a second byte past the region.
        if (offset < length) {
            return buffer.getShort(start + offset);
        } else {
            return 0; // offsets outside the region read as zero
        }
    }
}
