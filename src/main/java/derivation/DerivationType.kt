package derivation

/**
 * The kinds of derivation path the type picker lists; the picker's result is the ordinal, so the
 * order is part of the contract. In a path, "f" marks a segment the user sets and "n" in a segment
 * value stands for the account index.
 */
enum class DerivationType(val path: List<String>, val isHardened: Boolean) {
    BIP44(listOf("m", "44'", "60'", "0'", "0", "f"), false),
    Ledger(listOf("m", "44'", "60'", "f", "0", "0"), true),
    Legacy(listOf("m", "44'", "60'", "0'", "f"), false),
    Custom(listOf("m", "44'", "60'", "f", "f", "f"), false);

    /** Whether segment 1 keeps a trailing apostrophe (hardened) after a switch to this type. */
    val segmentValue: Boolean get() = isHardened

    /** The template's segments after "m". */
    val pathComponents: List<String> get() = path.drop(1)

    companion object {
        fun analyticsName(type: DerivationType): String = when (type) {
            BIP44 -> "Bip44"
            Ledger -> "LedgerLive"
            Legacy -> "Legacy"
            Custom -> "Custom"
        }
    }
}
