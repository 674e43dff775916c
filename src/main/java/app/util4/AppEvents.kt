package app.util4

/**
 * App-wide events sent through FlowBus.
 */
sealed interface AppEvents : UiMarker {
    /**
     * Backup storage space: not enough for a backup, or available again.
     */
    sealed interface Backup : AppEvents {
        data object NotEnoughSpace : Backup
        data object SpaceAvailable : Backup
    }
}
