/*
 * Passes every id with one shared enabled flag to the repository's syncNotifications when run is
 * awaited.
 */
package app.notifications.txwallets

class ResetNotificationsAction(val viewModel: TxWalletsViewModel, val ids: List<String>, val enabled: Boolean) {
    suspend fun run() {
        viewModel.notificationsRepository.syncNotifications(ids, enabled)
    }
}
