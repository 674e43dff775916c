/*
 * Exposes a two-argument callback as a Function2, passing state and cause straight through.
 */
package app.function

public class StateCauseAdapter(
  public val callback: (Any, Any) -> Unit
) : Function2<Any, Any, Unit> {
  public override operator fun invoke(state: Any, cause: Any) {
    callback(state, cause)
  }
}
