package chain

/** The chains the app knows; the buy list takes it but reads its chains from NetworkConfig. */
interface ChainRepository
