package app.network2

/** The device's connection state, under the name the Drive backup screen and network-aware screens use. */
typealias NetworkConnectionState = NetworkConnectionStateFlow
