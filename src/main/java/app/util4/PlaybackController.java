/*
 * Starts playback, stops it, and switches looping on or off.
 */
package app.util4;

/**
 * Playback control abstraction.
 */
public interface PlaybackController {

    void start();

    void stop();

    void setLooping(boolean loop);
}
