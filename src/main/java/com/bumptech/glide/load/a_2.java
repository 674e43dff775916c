/*
 * Asks an ordered list of image header parsers, one at a time, for an image's orientation or type,
 * and returns the first answer that is not the unknown value, -1 or ImageType.UNKNOWN. Stream
 * inputs that cannot mark are wrapped in a buffered stream backed by the array pool, marked once,
 * and reset after each parser so every parser reads from the same start. A ByteBuffer is rewound
 * instead. A null input or an empty parser list yields the unknown value.
 */
package com.bumptech.glide.load;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class a_2 {
    // Returns -1 when no parser can determine the orientation.
    public static int a(ArrayPool byteArrayPool, @Nullable InputStream is,
            List parsers) throws IOException {
        if (is == null) {
            return -1;
        }

        // reset would fail on a stream without mark support, so such a stream is read through a
        // pool-backed buffer that can mark.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Allow up to 5 MiB to be read before resetting.
        is.mark(5242880);
        int parserCount = parsers.size();
        for (int i = 0; i < parserCount; i++) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
            int result;
            try {
                result = parser.getOrientation(is, byteArrayPool);
            } finally {
                // Make sure we always reset to be safe.
                is.reset();
            }

            // List order sets priority: with parsers [p0, p1], if p0 gives -1 and p1 gives 6, p0
            // runs, the stream resets, p1 runs and 6 is returned.
            if (result != -1) {
                return result;
            }
        }

        return -1;
    }

    public static ImageHeaderParser.ImageType b(final ArrayPool byteArrayPool, @Nullable InputStream is,
                                                List parsers) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Allow up to 5 MiB to be read before resetting.
        is.mark(5242880);
        int parserCount = parsers.size();
        for (int i = 0; i < parserCount; i++) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
            ImageHeaderParser.ImageType result;
            try {
                result = parser.getType(is);
            } finally {
                // Make sure we always reset to be safe.
                is.reset();
            }
            if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                return result;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Same search over a ByteBuffer. Rewinding in the finally block puts the position back to the
     * start even when a parser throws.
     */
    public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> parsers, @Nullable ByteBuffer byteBuffer)
            throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        int parserCount = parsers.size();
        for (int i = 0; i < parserCount; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType result;
            try {
                result = parser.getType(byteBuffer);
            } finally {
                ByteBufferUtil.rewind(byteBuffer);
            }
            if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                return result;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
