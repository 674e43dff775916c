/*
 * Loads a chunk's whole data spec into memory. a() reads into data in 16 KB steps until the source
 * returns -1 or b() cancels, and only an uncanceled load copies the bytes read into field l of the
 * x8.g_2.a_2 it casts itself to. data must be non-null beforehand, since its length is read on the
 * first pass.
 */
package app.media.loader;

import androidx.lifecycle.k0_2;

import java.io.IOException;
import java.util.Arrays;

import o7.h_2;

public abstract class DataChunk extends BaseChunk {

    private static final int READ_GRANULARITY = 16 * 1024;

    /**
     * Volatile, so a b() call from another thread stops the read loop at its next check.
     */
    public volatile boolean loadCanceled;
    public byte[] data;

    public DataChunk(
            o7.e_2 dataSource,
            h_2 dataSpec,
            int trackType,
            l6.h_2 trackFormat,
            int trackSelectionReason,
            Object trackSelectionData,
            long startTimeUs,
            long endTimeUs) {
        super(dataSource, dataSpec, trackType, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs);
    }

    /** Cancels the load. */
    @Override
    public final void b() {
        loadCanceled = true;
    }

    /*
    * Reads the whole data spec into memory unless the load is canceled.
    */
    @Override
    public final void a() throws IOException {
        try {
            dataSource.k(dataSpec);
            int bytesRead = 0;
            int totalBytesRead = 0;
            while (bytesRead != -1 && !loadCanceled) {
                // Ensure that there's enough room for reading data.
                if (data.length < totalBytesRead + READ_GRANULARITY) {
                    data = Arrays.copyOf(data, data.length + READ_GRANULARITY);
                }
                bytesRead = dataSource.read(data, totalBytesRead, READ_GRANULARITY);
                if (bytesRead != -1) {
                    totalBytesRead += bytesRead;
                }
            }
            if (!loadCanceled) {
                ((x8.g_2.a_2) this).l = Arrays.copyOf(data, totalBytesRead);   // Hand over the trimmed array.
            }
        } finally {
            // Runs whether the loop ends, is canceled or throws.
            k0_2.o(dataSource);
        }
    }
}
