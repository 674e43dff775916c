/*
 * Decodes subtitle samples one at a time through a single input buffer and a pool of two output
 * buffers, tracking progress in state. A caller takes the input buffer with dequeueInputBuffer
 * (state 0 to 1), fills it and hands it back with queueInputBuffer (1 to 2), then calls
 * dequeueOutputBuffer, which turns the queued bytes into a SingleCueSample and resets state to 0.
 * Output buffers only go back to the pool when their clear() runs, so a caller that never clears
 * them gets null output after two samples. flush drops any pending input, and once release sets
 * released, the dequeue, queue and flush calls fail their state check.
 */
package app.media.subtitle;

import android.os.Bundle;
import android.os.Parcel;

import util.Assertions;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import decoding.CueDecoder;
import decoding.Subtitle;
import decoding.SubtitleDecoder;
import decoding.SubtitleInputBuffer;
import decoding.SubtitleOutputBuffer;

import collect.ImmutableList;
import collect.RegularImmutableList;

import cues.Cue;

import bundles.CueBundles;

public final class SubtitleSampleDecoder implements SubtitleDecoder {
    /**
     * Set by release and checked at the start of each dequeue, queue and flush call.
     */
    public boolean released;
    /**
     * Holds the idle output buffers, never more than two; dequeueOutputBuffer takes from the front
     * and clear() pushes back to the front.
     */
    public final ArrayDeque availableOutputBuffers;
    /**
     * The one input buffer reused for every sample, so only one sample is in flight at a time.
     */
    public final SubtitleInputBuffer inputBuffer;
    public final CueDecoder noDataBuffer;
    // 0: input buffer free, 1: input buffer handed out, 2: input buffer queued
    public int state;

    /**
     * Subtitle with exactly one event time: its cues show from timeUs onward, and nothing shows
     * before.
     */
    public static final class SingleCueSample implements Subtitle {
        public final ImmutableList<Cue> cues;
        public final long timeUs;

        @Override
        public final int getEventTimeCount() {
            return 1;
        }


        @Override
        public final long getEventTime(int index) {
            Assertions.checkArgument(index == 0);
            return this.timeUs;
        }

        @Override
        public final int getNextEventTimeIndex(long positionUs) {
            boolean beforeEvent;
            if (this.timeUs > positionUs) {
                beforeEvent = true;
            } else {
                beforeEvent = false;
            }

            return beforeEvent ? 0 : -1;
        }

        @Override
        public final List<Cue> getCues(long positionUs) {
            ImmutableList result;
            // The bound is inclusive, so at positionUs equal to timeUs the cues already show.
            if (positionUs >= this.timeUs) {
                result = this.cues;
            } else {
                result = RegularImmutableList.EMPTY;
            }

            return (List) result;
        }

        public SingleCueSample(long timeUs, RegularImmutableList cues) {
            super();
            this.timeUs = timeUs;
            this.cues = cues;
        }
    }

    /**
     * Position is not used here; each sample carries its own time and is filtered in
     * SingleCueSample.getCues.
     */
    @Override
    public final void setPositionUs(long positionUs) {
    }

    @Override
    public final Object dequeueOutputBuffer() {
        Assertions.checkState(true ^ this.released);
        // Nothing can be decoded unless an input is queued, so null here means no output is ready
        // yet.
        if (this.state != 2) {
            return null;
        }
        ArrayDeque buffers = this.availableOutputBuffers;
        // Both output buffers may still be held by the caller, because only their clear() refills
        // the pool.
        if (buffers.isEmpty()) {
            return null;
        } else {
            SubtitleOutputBuffer outputBuffer = (SubtitleOutputBuffer) buffers.removeFirst();
            SubtitleInputBuffer input = this.inputBuffer;
            // An input flagged 4 yields an output flagged 4 with no subtitle content.
            if (input.getFlag(4)) {
                outputBuffer.setFlags(4);
            } else {
                long timeUs = input.timeUs;
                ByteBuffer data = input.data;
                byte[] bytes = data.array();
                // The sample data is a marshalled Bundle holding the cue bundles under "c".
                Parcel parcel = Parcel.obtain();
                // unmarshall leaves the read position at the end of the data, so it has to be
                // reset to 0 before readBundle.
                parcel.unmarshall(bytes, 0, bytes.length);
                parcel.setDataPosition(0);
                ClassLoader classLoader = Bundle.class.getClassLoader();
                Bundle bundle = parcel.readBundle(classLoader);
                // Recycled right after reading, so the parcel is not touched past this point.
                parcel.recycle();
                ArrayList cueBundles = bundle.getParcelableArrayList("c");
                RegularImmutableList cues = CueBundles.fromBundle(Cue.CREATOR, (List) cueBundles);
                SingleCueSample sample = new SingleCueSample(timeUs, cues);
                outputBuffer.setContent(timeUs, sample, 0L);
            }

            // Clearing the input and returning to state 0 lets dequeueInputBuffer hand the buffer
            // out again for the next sample.
            input.clear();
            this.state = 0;
            return outputBuffer;
        }
    }

    @Override
    public final Object dequeueInputBuffer() {
        Assertions.checkState(true ^ this.released);
        SubtitleInputBuffer buffer;
        if (this.state != 0) {
            buffer = null;
        } else {
            this.state = 1;
            buffer = this.inputBuffer;
        }

        return buffer;
    }

    @Override
    public final void queueInputBuffer(SubtitleInputBuffer buffer) {
        Assertions.checkState(true ^ this.released);
        // Only the buffer handed out by dequeueInputBuffer may be queued, and only once per
        // hand-out.
        Assertions.checkState(this.state == 1);
        Assertions.checkArgument(this.inputBuffer == buffer);
        this.state = 2;
    }

    @Override
    public final void flush() {
        // Discards a handed-out or queued sample; output buffers the caller already holds are not
        // affected.
        Assertions.checkState(true ^ this.released);
        SubtitleInputBuffer input = this.inputBuffer;
        input.clear();
        this.state = 0;
    }

    @Override
    public final void release() {
        // Only sets the flag; no buffer is freed here.
        this.released = true;
    }

    public SubtitleSampleDecoder() {
        super();
        this.noDataBuffer = new CueDecoder();
        this.inputBuffer = new SubtitleInputBuffer();
        ArrayDeque buffers = new ArrayDeque();
        // The loop adds exactly two output buffers (index 0 and 1), then publishes the pool and
        // sets state 0.
        int index = 0;

        do {
            boolean addMore;
            if (index < 2) {
                addMore = true;
            } else {
                addMore = false;
            }

            if (addMore) {
                buffers.addFirst(new SubtitleOutputBuffer() {
                    // Clearing an output buffer returns it to the pool.
                    @Override
                    public final void clear() {
                        ArrayDeque pool = availableOutputBuffers;
                        boolean hasRoom;
                        // The pool can hold at most the two buffers created here, and clearing a
                        // buffer that is already pooled is rejected, so each buffer returns once
                        // per use.
                        if (pool.size() < 2) {
                            hasRoom = true;
                        } else {
                            hasRoom = false;
                        }

                        Assertions.checkState(hasRoom);
                        Assertions.checkArgument(pool.contains(this) ^ true);
                        super.clear();
                        // Pushing to the front means the most recently cleared buffer is the next
                        // one handed out.
                        pool.addFirst(this);
                    }
                });
                ++index;
            } else {
                this.availableOutputBuffers = buffers;
                this.state = 0;
                return;
            }
        } while (true);
    }
}
