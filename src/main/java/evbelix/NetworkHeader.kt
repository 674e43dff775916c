package evbelix

/**
 * Text pair shown by one header row in the network list.
 */
data class NetworkHeader(val title: String, val subtitle: String)
