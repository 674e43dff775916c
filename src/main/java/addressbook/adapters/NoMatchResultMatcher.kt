/*
 * Selects the no-match delegate for entries that are NoMatchResult instances. Neither items nor
 * position takes part in the check.
 */
package addressbook.adapters

import kotlin.jvm.internal.Lambda
import contacts.ui.NoMatchResult

/**
 * No-match result item type matcher for adapter
 */
class NoMatchResultMatcher(
    arity: Int
) : Lambda<Boolean>(arity),
    Function3<@kotlin.ParameterName(name = "item") Any, @kotlin.ParameterName(name = "items") List<Any?>, @kotlin.ParameterName(name = "position") Int, Boolean> {
    override fun invoke(item: Any, items: List<Any?>, position: Int): Boolean {
        return item is NoMatchResult
    }
}
