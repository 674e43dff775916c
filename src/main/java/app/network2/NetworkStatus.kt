package app.network2

/** Whether the device has a usable network, as the connection flows report it. */
enum class NetworkStatus {
    CONNECTED,
    DISCONNECTED,
}
