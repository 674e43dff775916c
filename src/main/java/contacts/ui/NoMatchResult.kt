/*
 * Treats any two NoMatchResult values as the same item; contents match only for the identical
 * instance, as no equals is defined.
 */
package contacts.ui

import app.diff.ItemDiffer

class NoMatchResult : ItemDiffer {
    override fun areItemTheSame(other: Any?): Boolean {
        return other is NoMatchResult
    }

    override fun areContentsTheSame(other: Any?): Boolean {
        return this == other
    }

    override fun getChangePayload(other: Any?): Any? {
        return null
    }

}
