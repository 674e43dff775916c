package feature

/** The feature-blocked state under the name the buy list uses; its implementation is dranoren.GetFeatureBlockedRepositoryImpl. */
typealias FeatureBlockedRepository = balance.state.BalanceStateSource
