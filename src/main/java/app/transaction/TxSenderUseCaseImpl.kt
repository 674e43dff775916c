/*
 * Signs, simulates, broadcasts and records an Ethereum-style transaction as a history item.
 * createHistoryItem signs the builder unless a signed transaction is given, runs makeViewCall,
 * sends the transaction through web3Client, then builds a TxHistoryItem from the builder's nonce,
 * the returned hash and the serialized builder. When an explicit history type is given on a
 * supported chain, getPendingInfo turns that type into a PendingTransactionInfo with token
 * changes. The decoder then converts it and the repository saves it as a pending entry. Failures
 * before broadcast propagate, while failures in the pending step are only logged.
 */
package app.transaction

import app.common.ext.bigIntegerToHex
import app.history.HistoryRepository
import app.log2.AppLogger
import app.network.NetworkConfig
import app.transaction2.GasEstimator
import app.transaction2.TxBuilder
import app.transaction3.CallDataEncoder
import app.transaction3.TransactionBuilder
import app.gas.GasScope
import history.TxDirection
import io.lanrerex.android.data.entities.tx.TxHistoryItem
import io.lanrerex.android.data.entities.tx.TxHistoryItemType
import io.lanrerex.android.data.entities.tx.TxSendingParams
import io.lanrerex.android.data.history.api.model.HistoryPendingItem
import io.lanrerex.android.data.history.api.model.HistoryTransactionChange
import io.lanrerex.android.data.history.api.model.PendingTransactionInfo
import io.lanrerex.android.data.model.exceptions.ApiException
import io.lanrerex.android.domain.history.api.GetHistoryTxDecoderUseCase
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.serialization.json.Json
import token.repo.TokenRepository
import web3.TxAction
import wallet.core.jni.EthereumAbiValue
import wallet.core.jni.proto.Ethereum.SigningInput
import web3.Web3Api
import java.math.BigDecimal
import java.math.BigInteger

class TxSenderUseCaseImpl(
	private val json: Json,
	private val web3Client: Web3Api,
	private val tokensRepository: TokenRepository,
	private val historyRepository: HistoryRepository,
	private val callRepository: TxBuilder,
	private val signer: TransactionSigner,
	private val gasEstimator: GasEstimator,
	private val historyDecoder: GetHistoryTxDecoderUseCase,
	private val callDataEncoder: CallDataEncoder
) : TransactionBuilder {

	// returns: history item of the sent transaction or throws error
	@Throws(ApiException::class)
	override suspend fun createHistoryItem(
		gasScope: GasScope,
		address: String,
		network: NetworkConfig,
		builder: SigningInput.Builder,
		historyItemType: TxHistoryItemType?,
		txAction: TxAction,
		signedTx: String?,
		skipErrors: Boolean
	): TxHistoryItem {
		// A caller-supplied signed transaction skips signing entirely; otherwise the builder is
		// signed for the given address.
		val signedTxData = signedTx ?: WalletTransactionSigner(signer, address, builder).sign()
		// Signum 1 reads the amount bytes as an unsigned big-endian magnitude, so bytes 0x01 0x00
		// give 256 and an empty array gives zero.
		val value = BigInteger(
			1,
			when {
				// Plain transfers carry their amount in the transfer field, and every other
				// transaction kind is read from contractGeneric.
				builder.transaction.hasTransfer() -> builder.transaction.transfer.amount.toByteArray()
				else -> builder.transaction.contractGeneric.amount.toByteArray()
			}
		)
		// Runs before broadcasting so that a zero simulated result stops the send; its returned
		// value is not used here.
		makeViewCall(network, value, address, builder, skipErrors)

		// A null hash from the client is turned into an ApiException with code 0, so the caller
		// never gets an item without a hash.
		val txHash = web3Client.sendTransaction(network, txAction, signedTxData)
			?: throw ApiException(0, "no transaction hash")

		// Only the first emission of the flow is taken; an empty flow counts as non-default gas.
		val isGasDefault = gasEstimator.isGasDefault(gasScope).firstOrNull() ?: false
		val payloadGasInfo = TxSendingParams(
			useRabitHole = TxAction.RABBIT_HOLE == txAction,
			gasDefault = isGasDefault
		)

		// The same serialized bytes go into both the returned item and the pending entry, and
		// getPendingInfo re-parses them for Execution items.
		val payload = builder.build().toByteArray()
		val item = TxHistoryItem(
			nonce = EthereumAbiValue.decodeUInt256(builder.nonce.toByteArray()).toLong(),
			chainId = network.chainId,
			hash = txHash,
			walletAddress = address,
			type = historyItemType ?: TxHistoryItemType.Execution(),
			payload = payload,
			params = json.encodeToString(TxSendingParams.serializer(), payloadGasInfo)
		)
		val isSupported = historyRepository.isChainSupported(network.chainId)
		// pending history item is saved only for an explicitly given type on a supported chain
		if (historyItemType == null || !isSupported) return item
		// The transaction is already broadcast at this point, so errors here are logged and
		// swallowed and the item is still returned.
		try {
			val gasLimit = BigInteger(EthereumAbiValue.decodeUInt256(builder.gasLimit.toByteArray()))
			val gasPrice = BigInteger(EthereumAbiValue.decodeUInt256(builder.gasPrice.toByteArray()))
			// A null result, for NFT transfers and unhandled types, returns the item without
			// saving a pending entry.
			val pending = getPendingInfo(
				network = network,
				from = address,
				historyItem = item,
				signInput = builder,
				gasLimit = gasLimit,
				gasPrice = gasPrice
			) ?: return item
			val response = historyDecoder.getListItem(network.chainId, pending)
			val info = HistoryPendingItem(
				walletAddress = address,
				viewItem = response.item,
				pendingTxData = response.data,
				itemType = historyItemType,
				sendingParams = payloadGasInfo,
				nonce = item.nonce,
				payload = payload,
				changes = pending.changes
			)
			historyRepository.saveHistoryItem(info)
		} catch (e: Exception) {
			AppLogger.d(e)
		}
		return item
	}

	/**
	 * Builds the pending description from the item's type, choosing the toAddress, the value and
	 * the list of token changes per case; returns null for types it does not describe.
	 */
	private suspend fun getPendingInfo(
		network: NetworkConfig,
		from: String,
		historyItem: TxHistoryItem,
		signInput: SigningInput.Builder,
		gasLimit: BigInteger,
		gasPrice: BigInteger
	): PendingTransactionInfo? {
		val changes = mutableListOf<HistoryTransactionChange>()
		var tokenAddress: String
		// Stays "0" for Approve and for swaps paid with a non-native token.
		var tokenAmount = "0"

		// get tx changes & token for history item creation
		when (val type = historyItem.type) {
			is TxHistoryItemType.Approve -> {
				val token = tokensRepository.loadTokens(network, type.contract)
				// For approvals the approved token's own address serves both as toAddress and as
				// the change's recipient.
				tokenAddress = token.address // address of the token that is approved
				changes.add(
					HistoryTransactionChange(
						tokenAddress = type.contract,
						value = BigDecimal("0").movePointLeft(token.decimals).toString(),
						direction = TxDirection.OUT,
						from = from,
						to = tokenAddress
					)
				)
			}

			is TxHistoryItemType.NftTransfer -> { /* unsupported rn */
				return null
			}

			is TxHistoryItemType.Execution -> {
				// For generic executions the destination comes from re-parsing the stored payload,
				// and the value is an empty string.
				tokenAddress = SigningInput.parseFrom(historyItem.payload).toAddress
				tokenAmount = ""
				changes.add(
					HistoryTransactionChange(
						tokenAddress = network.nativeToken.address,
						value = tokenAmount,
						direction = TxDirection.OUT,
						from = from,
						to = SigningInput.parseFrom(historyItem.payload).toAddress
					)
				)
			}

			is TxHistoryItemType.Send -> {
				val token = tokensRepository.loadTokens(network, type.tokenAddress)
				// Native sends point toAddress at the recipient, and token sends point it at the
				// token contract. Sending to one's own address is marked SELF.
				tokenAddress = if (token.isNativeToken()) type.toAddress else token.address
				tokenAmount = type.amount
				val txDirection = if (type.toAddress == from) TxDirection.SELF else TxDirection.OUT
				changes.add(
					HistoryTransactionChange(
						tokenAddress = type.tokenAddress,
						value = BigDecimal(type.amount).movePointLeft(token.decimals)?.toString(),
						direction = txDirection,
						from = from,
						to = type.toAddress // sending token to
					)
				)
			}

			is TxHistoryItemType.Swap -> {
				// tokenIn is the token received (toToken) and tokenOut is the token paid
				// (fromToken), so each amount is scaled with its own decimals.
				val tokenIn = tokensRepository.loadTokens(network, type.toToken.address)
				val tokenOut = tokensRepository.loadTokens(network, type.fromToken.address)
				tokenAddress = type.contract
				// The transaction value equals the swap amount only when native coin is paid in.
				// Otherwise it stays "0".
				tokenAmount = if (tokenOut.isNativeToken()) type.fromAmount else tokenAmount
				changes.addAll(
					listOf(
						HistoryTransactionChange(
							tokenAddress = type.toToken.address, value = BigDecimal(type.toAmount)
								.movePointLeft(tokenIn.decimals).toString(),
							direction = TxDirection.IN, // user will get this token after swap
							from = type.contract, // swap contract will send this token (to the user)
							to = from
						),
						HistoryTransactionChange(
							tokenAddress = type.fromToken.address, value = BigDecimal(type.fromAmount)
								.movePointLeft(tokenOut.decimals).toString(),
							direction = TxDirection.OUT, // swap contract will receive this token (from the user)
							from = from,
							to = type.contract // token will be sent to this address
						)
					)
				)
			}

			else -> return null
		}

		// Gas values are hex-encoded, and calldata is produced by the encoder from the signing
		// input.
		return PendingTransactionInfo(
			hash = historyItem.hash,
			fromAddress = from,
			toAddress = tokenAddress, /* (sending) User address or Token address(es) or Spender address */
			calldata = callDataEncoder.signTransaction(signInput), /* input data */
			value = tokenAmount,
			gasPrice = gasPrice.bigIntegerToHex(),
			gasLimit = gasLimit.bigIntegerToHex(),
			changes = changes
		)
	}

	/***
	 * @return value returned by simulated call
	 */
	@Throws(ApiException::class)
	private suspend fun makeViewCall(
		network: NetworkConfig,
		value: BigInteger?,
		address: String,
		builder: SigningInput.Builder,
		skipErrors: Boolean
	): BigInteger? {
		// Simulates the call to the builder's destination from the sender, with a null value
		// treated as zero.
		val result = try {
			callRepository.buildSigningInput(
				network,
				builder.toAddress,
				value ?: BigInteger.ZERO,
				builder,
				address
			)
		} catch (e: Exception) {
			// With skipErrors a failed simulation yields null, which then passes the zero check
			// below.
			if (skipErrors) {
				null
			} else throw e
		}
		// Only an exact zero result is rejected as insufficient funds; null or any other value is
		// returned as is.
		if (result == BigInteger.ZERO) {
			throw ApiException(0L, "insufficient funds")
		}
		return result
	}
}
