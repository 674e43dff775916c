/*
 * Track selection that always holds one fixed track of a group, so its selection getters return
 * constants and m has nothing to adapt.
 */
package j7;

import java.util.List;

/** A selection consisting of a single, fixed track. */
public final class a0_2 extends c_2 {

  public a0_2(int track, int type, q6.b_2 trackGroup) {
    // Wraps the track in a one-element array, which makes that track the only choice.
    super(trackGroup, new int[] {track});
  }

  @Override
  public final int c() {
    return 0;
  }

  /**
   * Ignores the playback and buffer inputs, because there is no other track to switch to.
   */
  @Override
  public final void m(
      long playbackPositionUs,
      long bufferedDurationUs,
      List list,
      h7.e_2[] mediaChunkIterators) {
    // Do nothing.
  }

  @Override
  public final Object q() {
    return null;
  }

  @Override
  public final int t() {
    return 0;
  }
}
