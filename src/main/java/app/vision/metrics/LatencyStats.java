/*
 * Plain holder of six public Long timing values, each null until assigned.
 */
package app.vision.metrics;

public final class LatencyStats
{
  public Long startTime;
  public Long endTime;
  public Long firstTime;
  public Long lastTime;
  public Long totalTime;
  public Long elapsedTime;
  
  public LatencyStats() {}
}
