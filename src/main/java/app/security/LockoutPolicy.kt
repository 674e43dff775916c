package app.security

import android.util.SparseIntArray

/**
 * Lockout after failed passcode attempts: keys are failed-attempt counts, values the lockout in
 * seconds.
 */
class LockoutPolicy(schedule: SparseIntArray) {
    val delays: SparseIntArray = schedule
}
