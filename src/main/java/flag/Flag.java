/*
 * Immutable holder for a single enabled or disabled boolean.
 */
package flag;

public final class Flag {
   public final boolean enabled;

   public Flag(boolean enabled) {
      this.enabled = enabled;
   }
}
