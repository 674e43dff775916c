package app.data

import app.security.SecurityFeature
import java.util.EnumSet
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The settings badges waiting for the user's attention.
 */
interface SettingsBadgesRepository {
    fun hasPendingActions(securityFeature: SecurityFeature): Boolean

    fun pendingActionsFlow(): MutableSharedFlow<EnumSet<SecurityFeature>>

    fun removePendingAction(securityFeature: SecurityFeature)

    fun addPendingActions(securityFeatures: Iterable<SecurityFeature>)
}
