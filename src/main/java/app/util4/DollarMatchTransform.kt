/*
 * Replacement function that maps every regex match to a literal dollar sign.
 */
package app.util4

internal object DollarMatchTransform : (MatchResult) -> CharSequence {
  override fun invoke(match: MatchResult) = "$"

}
