/*
 * Encodes the pb_2 held in sink into bytes. Each encodeToBytes call stores a new ie_2, made from
 * config, in the builder's a field. It then wraps the builder in a qb_2 and writes it with the
 * encoders that ProtoEncoderConfig registers on a fresh config. Type 0 gives text written to a
 * StringWriter and returned as UTF-8 bytes; any other type gives the binary output of s1.
 */
package app.vision.metrics;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import app.vision.metrics.bg_2;
import app.vision.metrics.ff_2;
import app.vision.metrics.he_2;
import app.vision.metrics.ie_2;
import app.vision.metrics.pb_2;
import app.vision.metrics.qb_2;
import app.vision.metrics.r1_2;
import app.vision.metrics.s1;

public final class MetricsRunnable
  implements ff_2
{
  public final pb_2 sink;
  public final int flags;
  public he_2 config;
  
  public MetricsRunnable(pb_2 builder, int i)
  {
    config = new he_2();
    sink = builder;
    bg_2.a();
    flags = i;
  }
  
  public final byte[] encodeToBytes(int typeOfBuilder)
  {
    // true only when typeOfBuilder is 0
    this.config.i = 1 == (typeOfBuilder ^ 1);
    he_2 config = this.config;
    config.g = Boolean.FALSE;
    ie_2 context = new ie_2(config);
    pb_2 builder = sink;
    // Every call changes the shared builder, so a later call replaces the context an earlier one
    // set.
    builder.a = context;
    try
    {
      bg_2.a();
      ProtoEncoderConfig encoderConfig = ProtoEncoderConfig.INSTANCE;
      if (typeOfBuilder != 0)
      {
        qb_2 event = new qb_2(builder);
        r1_2 binaryConfig = new r1_2();
        encoderConfig.configure(binaryConfig);
        // The tables are copied into new maps before s1 receives them.
        HashMap encoders = new HashMap(binaryConfig.a);
        HashMap otherEncoders = new HashMap(binaryConfig.b);
        return new s1(encoders, otherEncoders, binaryConfig.c).a(event);
      }
      qb_2 textEvent = new qb_2(builder);
      oj.e_2 textConfig = new oj.e_2();
      encoderConfig.configure(textConfig);
      textConfig.d = true;
      StringWriter writer = new StringWriter();
      try
      {
        oj.f_2 textWriter = new oj.f_2(writer, textConfig.a, textConfig.b, textConfig.c, textConfig.d);
        textWriter.h(textEvent);
        textWriter.j();
        textWriter.b.flush();
      }
      catch (IOException ignored) {}
      return writer.toString().getBytes("utf-8");
    }
    catch (UnsupportedEncodingException e)
    {
      // Every Java platform must support UTF-8, so this branch turns a checked exception into an
      // unchecked one that should not occur.
      throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
    }
  }
}
