/*
 * Exposes a Boolean lambda as a Function1, forwarding each call unchanged.
 */
package app.function

public class PredicateAdapter(
  public val predicate: (Any) -> Boolean
) : Function1<Any, Boolean> {
  public override operator fun invoke(it: Any): Boolean {
    return predicate(it)
  }
}
