package app.media.loader;

import java.util.NoSuchElementException;

/**
 * An iterator over media chunks.
 */
public interface ChunkIterator {

  /**
   * Advances the iterator to the next chunk.
   *
   * @return Whether a chunk was available. False if the end of data was reached.
   */
  boolean next();

  /**
   * An empty {@link ChunkIterator} whose {@link #next()} method always returns {@code false}.
   */
  ChunkIterator EMPTY =
          new ChunkIterator() {
            // One shared stateless instance; next() is false from the very first call.
            @Override
            public final boolean next() {
              return false;
            }

            @Override
            public final long getStartTimeUs() {
              // There is never a current chunk, so both time getters throw.
              throw new NoSuchElementException();
            }

            @Override
            public final long getEndTimeUs() {
              throw new NoSuchElementException();
            }
          };

  /** Returns the start time of the current chunk. */
  long getStartTimeUs();

  /** Returns the end time of the current chunk. */
  long getEndTimeUs();
}
