/*
 * Immutable two-value tuple whose equality and hash both depend on both components, with nulls
 * allowed.
 */
package util2;

public final class Pair<F, S>
{
   public final F first;
   public final S second;

   public Pair(F first, S second)
   {
      this.first = first;
      this.second = second;
   }

   @Override
   public final boolean equals(Object other)
   {
      // Any Pair can match regardless of its type arguments, and the components are compared
      // null-safely.
      if (!(other instanceof Pair))
      {
         return false;
      }

      Pair that = (Pair) other;
      return ObjectUtils.equal(that.first, this.first) && ObjectUtils.equal(that.second, this.second);
   }

   @Override
   public final int hashCode()
   {
      F first = this.first;
      int secondHash = 0;
      int firstHash;
      if (first == null)
      {
         firstHash = 0;
      }
      else
      {
         firstHash = first.hashCode();
      }

      S second = this.second;
      if (second != null)
      {
         secondHash = second.hashCode();
      }

      // XOR counts a null as 0 and ignores order: Pair(a, b) and Pair(b, a) hash alike, and
      // Pair(x, x) hashes to 0.
      return firstHash ^ secondHash;
   }

   @Override
   public final String toString()
   {
      return "Pair{" + this.first + " " + this.second + "}";
   }
}
