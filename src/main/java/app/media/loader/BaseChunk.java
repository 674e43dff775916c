package app.media.loader;

import sync.l_2;

import k7.j_2;

import o7.h_2;
import o7.u_2;

/**
 * Base implementation of a {@link j_2.d_2} that reads its data through a {@link u_2}.
 */
public abstract class BaseChunk implements j_2.d_2 {

    /**
     * Reads always go through this u_2 wrapper, never the source passed in.
     */
    public final u_2 dataSource;
    public final h_2 dataSpec;
    public final int trackType;
    public final l6.h_2 trackFormat;
    public final int trackSelectionReason;
    public final Object trackSelectionData;
    public final long startTimeUs;
    public final long endTimeUs;
    public final long chunkId;

    /**
     * @param dataSource The source from which the data should be loaded.
     * @param dataSpec Defines the data to be loaded.
     */
    public BaseChunk(
            o7.e_2 dataSource,
            h_2 dataSpec,
            int trackType,
            l6.h_2 trackFormat,
            int trackSelectionReason,
            Object trackSelectionData,
            long startTimeUs,
            long endTimeUs) {
        // Each chunk builds its own wrapper around the given source.
        this.dataSource = new u_2((dataSource));

        this.dataSpec = dataSpec;
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;

        // Taken with getAndIncrement on a shared counter, so ids follow creation order, one per
        // constructed chunk.
        chunkId = l_2.b.getAndIncrement();
    }
}
