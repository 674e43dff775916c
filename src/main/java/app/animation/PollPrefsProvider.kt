/*
 * Supplies the private SharedPreferences file for poll results, looking it up from the context by
 * name on each call.
 */
package app.animation

import android.content.Context
import android.content.SharedPreferences

class PollPrefsProvider(val context: Context) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences =
        context.getSharedPreferences("stryly-poll-results", Context.MODE_PRIVATE)
}
