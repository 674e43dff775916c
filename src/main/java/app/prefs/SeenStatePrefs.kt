/*
 * Preferences store kept in the private file stryly-seen-state, with all behaviour from
 * PrefsStore.
 */
package app.prefs

import android.content.Context

class SeenStatePrefs(context: Context) :
    PrefsStore(context, "stryly-seen-state")
