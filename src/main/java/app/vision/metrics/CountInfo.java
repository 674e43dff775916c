/*
 * Plain mutable holder for a DetectionItem, a LatencyStatsWrapper and an Integer.
 */
package app.vision.metrics;

public final class CountInfo {
    public DetectionItem descriptor;
    public LatencyStatsWrapper encoding;
    public Integer tag;
}
