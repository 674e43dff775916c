package app.media.loader;

/**
 * A {@link ChunkIterator} whose first chunk is numbered 0. Iterations are defined by a long
 * {@code start} and a long {@code end} value.
 */
public abstract class LongRangeIterator implements ChunkIterator {

  public final long start;
  public final long end;
  public long current;

  public LongRangeIterator(long end) {
    this.start = 0L;
    this.end = end;
    // Starts one before start, so the first next() lands on chunk 0.
    this.current = start - 1;
  }

  @Override
  public final boolean next() {
    current++;
    // end is inclusive: with end 2, next() returns true three times.
    return !(current > end);
  }
}
