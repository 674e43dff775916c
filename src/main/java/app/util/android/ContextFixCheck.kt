package app.util.android

import android.content.Context
import app.orders.Preconditions
import collections.ItemActionHandler
import components.LazyFactory
import di.EntryPoints

/**
 * A class to check whether the [android.content.Context] fix is enabled.
 *
 * Returns true when no flag is bound; otherwise returns the bound flag's value.
 */
object ContextFixCheck {

    @JvmStatic
    fun isContextFixEnabled(context: Context): Boolean {
        // Uses the application context so that the lookup always goes through one
        // application-level component, whatever context is passed in.
        return EntryPoints.get(FlagSetProvider::class.java, LazyFactory.componentOf(context.applicationContext))
            .flags
            .let { flags ->
                Preconditions.checkState(
                    flags.bindCount <= 1,
                    "Cannot bind the flag @DisableFragmentGetContextFix more than once."
                )

                // Any bound flag that is not true turns the check off. With no flag bound, the
                // check stays on.
                flags.isEmpty() || flags.first()
            }
    }

    interface FlagSetProvider {
        val flags: ItemActionHandler
    }
}
