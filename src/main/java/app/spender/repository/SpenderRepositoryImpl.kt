/*
 * Keeps per-chain spender entries in the approval DAO and fills them from remote lookups or
 * bundled JSON assets. updateSpenders creates one asyncSafe lookup for each configured network
 * before awaiting any of them, drops null results, and writes the rest in a single insertAll on
 * the IO dispatcher. exportCustomTokens passes the DAO's per-chain flow through SpenderFlowMapper
 * and then SpenderNameFlow.
 */
package app.spender.repository

import android.content.res.AssetManager
import app.approval.ApprovalDao
import backup.api.SpenderRepository
import app.data.entity.ApprovalEntity
import app.common.ext.asyncSafe
import io.lanrerex.android.data.spender.impl.model.SpenderDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json
import app.network.NetworkConfig
import app.preferences.PrecachedRepository
import app.scan.SecurityAnalyzerFactory

class SpenderRepositoryImpl(
    private val assets: AssetManager,
    private val json: Json,
    private val spenderDao: ApprovalDao,
    private val spenderApiProvider: SecurityAnalyzerFactory,
) : SpenderRepository, PrecachedRepository {

    override fun observeBookmarks(): Flow<List<ApprovalEntity>> {
        return spenderDao.observeAllApprovals()
    }

    override suspend fun updateSpenders() {
        withContext(Dispatchers.IO) {
            // Because list operations are eager, every lookup is created before the first await; a
            // network whose await yields null is left out of the insert.
            spenderDao.insertAll(
                NetworkConfig.networks
                    .map { network -> network to asyncSafe { spenderApiProvider.create(network).getApproveSpender(network.chainId) } }
                    .mapNotNull { (network, spenderAsync) -> spenderAsync.await()?.let { network.chainId to it } }
                    .map { (chainId, spender) -> ApprovalEntity(chainId, spender.address) },
            )
        }
    }

    override suspend fun restoreWallets(chainId: Int) = spenderDao.deleteByChain(chainId)

    // Emits the spender address of the first stored entry for the network, skipping empty results.
    override fun exportCustomTokens(network: NetworkConfig): SpenderNameFlow {
        return SpenderNameFlow(SpenderFlowMapper(spenderDao.observeByChain(network.chainId)))
    }

    // Seeds spenders from the bundled asset files for networks whose chain id is not in the stored list.
    override suspend fun initialize() {
        val missingNetworks = spenderDao.deleteAll()
        NetworkConfig.networks.filter { it.chainId !in missingNetworks }.forEach {

            // The asset path comes from the chain id, so chain 1 reads
            // caches/spender/spender_1.json; use closes the reader after readText.
            val spender = json.decodeFromString(SpenderDto.serializer(), assets.open("caches/spender/spender_${it.chainId}.json").bufferedReader().use { r -> r.readText() }).address
            spenderDao.insert(ApprovalEntity(it.chainId, spender))
        }
    }
}
