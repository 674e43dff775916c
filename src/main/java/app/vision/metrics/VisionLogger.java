/*
 * Holds a ze.d_2 client built for the given context with a fixed tag, and an AtomicLong
 * lastTimestamp starting at -1.
 */
package app.vision.metrics;

import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;

public final class VisionLogger
{
  public final AtomicLong lastTimestamp = new AtomicLong(-1L);
  public final ze.d_2 client;
  
  public VisionLogger(Context context)
  {
    xe.t_2 tag = new xe.t_2("mlkit:vision");
    client = new ze.d_2(context, null, ze.d_2.k, tag, ve.d_2.a_2.c);
  }
}
