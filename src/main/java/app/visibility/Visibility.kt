/*
 * Base for named visibility values, ordered by rank and printed through displayName.
 */
package app.visibility

abstract class Visibility(
    val name: String,
    val isVisible: Boolean,
) {
    open fun unwrap(): Visibility = this

    open fun compareWith(visibility: Visibility): Int? {
        return when {
            this === visibility -> 0
            else -> {
                val cur = VisibilityRanks.ranks[this]
                val oth = VisibilityRanks.ranks[visibility]
                // Distinct instances with equal ranks, or with either one unranked, give null
                // rather than 0. Ranks 2 and 5 give -3.
                if (cur != null && oth != null && cur != oth) cur - oth else null
            }
        }
    }

    open fun displayName(): String = name


    final override fun toString(): String = displayName()
}
