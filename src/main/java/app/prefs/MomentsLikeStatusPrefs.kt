/*
 * Preferences store kept in the private file stryly-moments-like-status, with all behaviour from
 * PrefsStore.
 */
package app.prefs

import android.content.Context

class MomentsLikeStatusPrefs(context: Context) :
    PrefsStore(context, "stryly-moments-like-status")
