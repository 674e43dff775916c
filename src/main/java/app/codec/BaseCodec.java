/*
 * Base for block-based byte codecs that share one growable output buffer held in CodecContext. A
 * subclass's process() writes into that buffer using ensureCapacity, and drain() copies the
 * finished bytes out. encode() turns a string into UTF-8 bytes, feeds them through process(), then
 * calls process() with length -1 to flush, and returns exactly the bytes written.
 */
package app.codec;

import java.nio.charset.Charset;

public abstract class BaseCodec {
    public final int encodedSize;
    public final int lineLength;
    public final byte pad;

    public static final class CodecContext {
        public byte[] buffer;
        public boolean eof;
        public long lbitWorkArea;
        public int readPos;
        public int ibitWorkArea = 0;
        public int modulus = 0;
        public int currentLinePos = 0;
        public int pos = 0;
    }

    public BaseCodec(int unencodedBlockSize, int encodedBlockSize, int size, int lineLen) {
        // Rounds size down to a whole number of encoded blocks. For example, size 10 with block 4
        // gives 8, and size 76 gives 76. A non-positive size or line length gives 0.
        this.encodedSize = (size <= 0 || lineLen <= 0) ? 0 : (size / encodedBlockSize) * encodedBlockSize;
        this.lineLength = lineLen;
        this.pad = (byte) 61;
    }

    /**
     * Returns the current buffer if pos+needed fits. The first use allocates 8192 bytes and resets
     * pos and readPos to 0. Otherwise it copies into an array exactly twice as long.
     */
    public static byte[] ensureCapacity(int needed, CodecContext context) {
        byte[] buffer = context.buffer;
        if (buffer != null && buffer.length >= context.pos + needed) {
            return buffer;
        }
        if (buffer == null) {
            byte[] bArr = new byte[8192];
            context.buffer = bArr;
            context.pos = 0;
            context.readPos = 0;
        } else {
            byte[] newBuffer = new byte[buffer.length * 2];
            System.arraycopy(buffer, 0, newBuffer, 0, buffer.length);
            context.buffer = newBuffer;
        }
        return context.buffer;
    }

    /**
     * Copies up to length unread bytes, from readPos onward, into the start of out, then advances
     * readPos. Once everything written has been read, the buffer is dropped so that the next
     * ensureCapacity starts fresh. A null buffer copies nothing.
     */
    public static void drain(byte[] out, int length, CodecContext context) {
        byte[] buf = context.buffer;
        if (buf != null) {
            int min = Math.min(context.pos - context.readPos, length);
            System.arraycopy(context.buffer, context.readPos, out, 0, min);
            int i = context.readPos + min;
            context.readPos = i;
            if (i >= context.pos) {
                context.buffer = null;
            }
        }
    }

    public abstract void process(byte[] input, int inputLength, CodecContext context);

    /**
     * A null input returns null, and an empty string returns its empty byte array without calling
     * process().
     */
    public final byte[] encode(String input) {
        Charset charset = Charset.forName("UTF-8");
        byte[] bytes = input == null ? null : input.getBytes(charset);
        if (bytes != null && bytes.length != 0) {
            CodecContext context = new CodecContext();
            process(bytes, bytes.length, context);
            // A negative length marks the end of the input.
            process(bytes, -1, context);
            // The output is sized to every byte written so far, because readPos is still 0 in this
            // fresh context.
            byte[] out = new byte[context.pos];
            drain(out, out.length, context);
            return out;
        }
        return bytes;
    }
}
