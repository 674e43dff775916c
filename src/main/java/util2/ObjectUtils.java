/*
 * Null-safe equality and varargs hashing, delegating to java.util.Objects.
 */
package util2;

import java.util.Objects;

public final class ObjectUtils
{
   public static boolean equal(Object a, Object b)
   {
      return Objects.equals(a, b);
   }

   public static int hash(Object... values)
   {
      return Objects.hash(values);
   }

}
