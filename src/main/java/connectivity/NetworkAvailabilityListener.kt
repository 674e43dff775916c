package connectivity

/**
 * A screen that reacts when the device goes offline or comes back online.
 */
interface NetworkAvailabilityListener {
    fun onNetworkAvailabilityChanged(isNetworkAvailable: Boolean)
}
