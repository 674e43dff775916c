/*
 * Decodes a metadata buffer into a Metadata holding exactly one TalviBexEntry. Two strings, then
 * two longs, are read from the buffer, and a byte range from the reader becomes the payload.
 */
package talvibex;

import decoder.DecoderInput;

import decoding.BaseMetadataDecoder;

import metadata.Metadata;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

import parsing.ByteReader;

public final class TalviBexDecoder extends BaseMetadataDecoder{

    public static TalviBexEntry parse(ByteReader data) {

        String scheme = data.readString();
        // A null string from the reader throws NullPointerException here instead of reaching the
        // entry.
        Objects.requireNonNull(scheme);
        String value = data.readString();
        Objects.requireNonNull(value);

        long startTimeMs = data.readLong();
        long endTimeMs = data.readLong();

        // copyOfRange returns a new array, so the entry does not share the reader's backing bytes.
        byte[] values = Arrays.copyOfRange(data.bytes, data.start, data.end);
        return new TalviBexEntry(scheme, value, startTimeMs, endTimeMs, values);
    }

    @Override
    public final Metadata decode(DecoderInput segment, ByteBuffer buffer) {
        // Wraps the buffer's backing array together with its limit, and parse produces the single
        // entry.
        return new Metadata(new Metadata.Entry[] {parse(new ByteReader(buffer.limit(), buffer.array()))});
    }

    public TalviBexDecoder() {
        super(0);
    }
}
