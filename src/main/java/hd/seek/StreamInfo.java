/*
 * Holds stream parameters and a seek byte array, each stored as passed.
 */
package hd.seek;

@Deprecated
public final class StreamInfo {

    public final int channels;
    public final int sampleRate;
    public final int bitDepth;
    public final int blockSize;
    public final byte[] seekData;

    /**
     * The first argument is not stored. sampleRate comes before channels in this argument list,
     * although the fields are declared in the other order.
     */
    public StreamInfo(int unused, int sampleRate, int channels, int bitDepth, int blockSize, byte[] seekData) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitDepth = bitDepth;
        this.blockSize = blockSize;
        this.seekData = seekData;
    }
}
