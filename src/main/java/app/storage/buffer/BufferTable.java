/*
 * Looks up where a field sits inside a table in a byte buffer. The int stored at tableOffset is
 * the distance back to the table's vtable. The vtable's first short is its length in bytes, and
 * its later shorts hold the field offsets.
 */
package app.storage.buffer;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

public class BufferTable {

    static {
        new ThreadLocal<CharsetDecoder>() {
            @Override
            public final CharsetDecoder initialValue() {
                return Charset.forName("UTF-8").newDecoder();
            }
        };
        new ThreadLocal<Charset>() {
            @Override
            public final Charset initialValue() {
                return Charset.forName("UTF-8");
            }
        };
        new ThreadLocal<>();
    }

    public int tableOffset;
    public ByteBuffer buffer;

    /** Reads a field's offset from this table's vtable, or 0 when the vtable has no such entry. */
    public final int getFieldOffset(int vTableOffset) {
        // For example, tableOffset 100 holding the int 12 places the vtable at 88.
        int vTable = this.tableOffset - this.buffer.getInt(this.tableOffset);
        return vTableOffset < this.buffer.getShort(vTable) ? this.buffer.getShort(vTable + vTableOffset) : 0;
    }
}
