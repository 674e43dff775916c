/*
 * Indexed access over the s array of a b0_2 for the p0_2 base: a(i) null-checks that array, then
 * returns s[i].
 */
package app.vision.metrics;

import app.vision.metrics.b0_2;

public final class ArrayElementIterator
  extends pf.p0_2
{
  public final b0_2 array;
  
  public ArrayElementIterator(b0_2 array)
  {
    super(array);
    this.array = array;
  }
  
  @Override
  public final Object a(int i)
  {
    Object[] keys = array.s;
    keys.getClass();
    return keys[i];
  }
}
