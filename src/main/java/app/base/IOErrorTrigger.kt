package app.base

import kotlinx.coroutines.flow.Flow

/**
 * Reports I/O errors to whoever listens: trigger() raises one, sampledFlow hands them on at a
 * limited rate (IOErrorTriggerWithTimeout).
 */
interface IOErrorTrigger {
    val sampledFlow: Flow<Unit>

    fun trigger()
}
