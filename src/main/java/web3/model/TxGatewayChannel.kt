package web3.model

/**
 * Channel path part of the tx gateway; the entry name is sent as is.
 */
@Suppress("EnumEntryName")
enum class TxGatewayChannel {
    broadcast,
}
