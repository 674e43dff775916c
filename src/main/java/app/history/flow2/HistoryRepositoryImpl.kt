package app.history.flow2

import app.history.HistoryRepository
import app.history.domain.TxRepositoryProvider

/**
 * Provides transaction history through the wrapped repository and item mapper.
 */
class HistoryRepositoryImpl(
    private val historyRepository: HistoryRepository,
    private val itemMapper: RemoveAssetSettingsContinuation,
) : TxRepositoryProvider
