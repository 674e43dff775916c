/*
 * One network row: chain id, icon, label and a mutable selected flag.
 */
package evbelix

class NetworkItem(val chainId: Int, val iconResId: Int, val name: String, var selected: Boolean)
