/*
 * Holds a wallet address with its path; equality compares both.
 */
package app.wallet.usecase

data class DerivedWallet(val address: String, val path: String)
