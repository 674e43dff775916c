package app.media.loader;

import java.util.Objects;

import o7.h_2;

/**
 * A {@link BaseChunk} of track type 1 that requires a format.
 */
public abstract class InitChunk extends BaseChunk {

  public final long sampleOffsetUs;

  /**
   * @param dataSource The source from which the data should be loaded.
   * @param dataSpec Defines the data to be loaded.
   * @param trackFormat The format, which must not be null.
   */
  public InitChunk(
      o7.e_2 dataSource,
      h_2 dataSpec,
      l6.h_2 trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      long startTimeUs,
      long endTimeUs,
      long sampleOffsetUs) {
    // Track type is always 1 for this chunk.
    super(dataSource, dataSpec, 1, trackFormat,
            trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs);
    // Runs after super(), so a null format is rejected only after a chunk id has been taken.
    Objects.requireNonNull(trackFormat);

    this.sampleOffsetUs = sampleOffsetUs;
  }
}
