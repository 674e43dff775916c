package blockchain

import chain.ChainRepository

/** The chains of NetworkConfig (SolleTraViewModel keeps it; nothing reads it yet). */
class ChainRepositoryImpl : ChainRepository
