/*
 * Reads a glyph's code points out of an offset-based byte table. Each field is found by
 * getFieldOffset, which returns 0 when absent, and then by following stored relative offsets to a
 * length-prefixed int vector. getLocalAccessor locates this glyph's table inside the parent
 * FontBuffer using element offset of the vector in field 6, and it points a reusable per-thread
 * accessor at that table. getCodepointCount and getCodepoint then read field 16's vector through
 * that accessor, and toString prints field 4 as an id followed by every code point in hex.
 */
package app.font;

import app.storage.buffer.BufferTable;
import tables.LocalAccessor;

import java.nio.ByteBuffer;

/**
 * Contains a list of all the unicode points supported by this glyph.
 */
public final class FontCodepointTable {

    /**
     * Each thread reuses one accessor, so repositioning it never affects other threads, but any
     * accessor returned earlier on the same thread moves as well.
     */
    public static final ThreadLocal<LocalAccessor> LOCAL_BUILDER = new ThreadLocal<>();

    public volatile int cachedFlags = 0;

    public final FontBuffer bufferRef;

    /**
     * Index of this glyph within the vector referenced by the parent buffer's field 6.
     */
    public final int offset;

    public FontCodepointTable(FontBuffer bufferRef,
                             final int offset) {

        this.bufferRef = bufferRef;
        this.offset = offset;
    }

    /** Returns the code point stored at the given index, or 0 if there are none. */
    public final int getCodepoint(final int elementIdx) {
        LocalAccessor localAccessor = getLocalAccessor();
        // With field 16 present, the code jumps to the vector, skips its 4-byte length and reads
        // element elementIdx, so index 2 lands 4 + 8 bytes past the vector start.
        int modifyPosition = localAccessor.getFieldOffset(16);
        return modifyPosition != 0 ? localAccessor.buffer.getInt
                (localAccessor.buffer.getInt(modifyPosition + localAccessor.tableOffset) +
                        modifyPosition + localAccessor.tableOffset + 4 + elementIdx * 4) : 0;
    }

    /** The number of codepoints present in this glyph. */
    public final int getCodepointCount() {
        BufferTable builder = getLocalAccessor();
        // The vector's first int is its element count; an absent field yields 0, so the loop in
        // toString then runs zero times.
        int position = builder.getFieldOffset(16);
        return position != 0 ? builder.buffer.getInt(builder.buffer.getInt(position +
                builder.tableOffset) + position + builder.tableOffset) : 0;
    }

    public final LocalAccessor getLocalAccessor() {
        LocalAccessor localAccessor = LOCAL_BUILDER.get();
        if (localAccessor == null) {
            localAccessor = new LocalAccessor();
            LOCAL_BUILDER.set(localAccessor);
        }
        BufferTable localBuffer = bufferRef.table;
        // If field 6 is absent, the accessor is returned unmoved and keeps whatever table position
        // it last held on this thread.
        int modifyPosition = localBuffer.getFieldOffset(6);
        if (modifyPosition != 0) {
            // The table position is the int stored in element offset plus that element's own
            // position, since the stored value is relative to where it sits.
            modifyPosition = localBuffer.buffer.getInt(localBuffer.buffer.getInt(localBuffer.tableOffset
                    + modifyPosition) + localBuffer.tableOffset + modifyPosition + 4 + offset * 4)
                    + localBuffer.buffer.getInt(modifyPosition + localBuffer.tableOffset)
                    + localBuffer.tableOffset + modifyPosition + 4 + offset*4;

            ByteBuffer buffer = localBuffer.buffer;
            localAccessor.tableOffset = modifyPosition;
            localAccessor.buffer = buffer;
        }
        return localAccessor;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(", id:");
        BufferTable localBuffer = getLocalAccessor();
        int modifyPosition = localBuffer.getFieldOffset(4);
        sb.append(Integer.toHexString(modifyPosition != 0 ?
                localBuffer.buffer.getInt(modifyPosition + localBuffer.tableOffset) : 0));
        sb.append(", codepoints:");
        int codepointCount = getCodepointCount();
        for (int codepointIterator = 0;
             codepointIterator < codepointCount; codepointIterator++) {
            sb.append(Integer.toHexString(getCodepoint(codepointIterator)));
            sb.append(" ");
        }
        return sb.toString();
    }
}
