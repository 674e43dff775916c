/*
 * Seeks in a stream of equal-sized frames. Byte offsets advance by info.bitDepth per frame from
 * firstFrame, and each frame lasts framesPerSeek * 1000000 / info.channels microseconds. The
 * constructor fixes frameCount and durationUs once. getSeekPoints scales a time to a frame index,
 * clamps it, and scales back to an exact time and byte position.
 */
package hd.seek;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Util;

@Deprecated
public final class ConstantBitrateSeekMap implements SeekMap {
    public final StreamInfo info;
    public final int framesPerSeek;
    public final long firstFrame;
    public final long frameCount;
    public final long durationUs;

    public ConstantBitrateSeekMap(StreamInfo info, int framesPerSeek, long firstFrame, long endPosition) {
        this.info = info;
        this.framesPerSeek = framesPerSeek;
        this.firstFrame = firstFrame;
        // Integer division drops a partial trailing frame, so a 1050-byte span with bitDepth 100
        // gives 10 frames.
        this.frameCount = (endPosition - firstFrame) / (long) info.bitDepth;
        // For example, 10 frames with framesPerSeek 1152 and channels 44100 give 11520 * 1000000 /
        // 44100, about 261224 us.
        this.durationUs = Util.scaleLargeTimestamp((long) framesPerSeek * this.frameCount, 1000000L, info.channels);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // This is the inverse of the duration scale, clamped to 0..frameCount-1. With channels
        // 44100 and framesPerSeek 1152, timeUs 1000000 gives 44100000000 / 1152000000 = 38.
        long targetFrameIndex = Util.constrainValue(
                (this.info.channels * timeUs) / (this.framesPerSeek * 1000000L), 0L, this.frameCount - 1L);
        long seekTargetUs = Util.scaleLargeTimestamp((long) this.framesPerSeek * targetFrameIndex, 1000000L,
                this.info.channels);
        long seekTargetBytes =
                this.firstFrame + targetFrameIndex * (long) this.info.bitDepth;
        SeekPoint seekPoint = new SeekPoint(seekTargetUs, seekTargetBytes);
        // A second, later point is returned only when the chosen frame starts before timeUs and is
        // not the last frame. Otherwise both points are the same.
        if (seekTargetUs < timeUs && targetFrameIndex != this.frameCount - 1L) {
            SeekPoint nextSeekPoint = new SeekPoint(
                    Util.scaleLargeTimestamp((long) this.framesPerSeek * (targetFrameIndex + 1L),
                            1000000L, this.info.channels),
                    seekTargetBytes + (long) this.info.bitDepth);
            return new SeekMap.SeekPoints(seekPoint, nextSeekPoint);
        } else {
            return new SeekMap.SeekPoints(seekPoint, seekPoint);
        }
    }
}
