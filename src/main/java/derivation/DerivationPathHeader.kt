package derivation

/** A placeholder row of the derived-wallets list, shown until the first derivation is done. */
class DerivationPathHeader
