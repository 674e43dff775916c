package app.address

/**
 * The Glide model of an address avatar; the address seeds the picture.
 */
data class AddressModel(val address: String)
