/*
 * Change payload carrying a CoverState's new wallet address for partial binds.
 */
package app.receive.ui

class WalletAddressHolder(val address: String)
