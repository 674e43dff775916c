/*
 * Produces the ABI-encoded arguments of a token's permit call, together with a signature from the
 * owner. invoke finds the token model and the first spender. detectPermitKind chooses between the
 * EIP2612 and DAI permit layouts. getPermitCallData reads the owner's nonce, sets a deadline, has
 * buildPermitSignature assemble and sign EIP-712 typed data, and then packs owner, spender,
 * deadline, v, r and s into the permit arguments. Each contract read goes through
 * web3Client.signTransaction with a CallRequest, and each failed read falls back to a default
 * instead of stopping the flow.
 */
package app.swap

import app.common.ext.addHexPrefix
import app.common.ext.hexToByteArray
import app.eip712.TypedDataEncoder
import app.migrations.toHexString
import app.navigation2.FcmTokenSource
import app.network.NetworkConfig
import app.blockchain.impl.SignEIP712UseCaseImpl
import app.tokenlist.TokenQuery
import app.web3.api.CallRequest
import backup.api.SpenderRepository
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.data.web3.api.model.EthTxItem
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import web3.Web3Api
import wallet.core.jni.EthereumAbi
import wallet.core.jni.EthereumAbiFunction
import java.math.BigInteger

/**
 * Holds no mutable state. Every call depends only on its arguments, the injected collaborators and
 * the clock.
 */
class PermitUseCaseImpl(
    val web3Client: Web3Api,
    val spenderRepository: SpenderRepository,
    val getTokenByAddressUseCase: TokenQuery,
    val typedDataEncoder: TypedDataEncoder,
    val permitRepository: FcmTokenSource,
    val messageSigner: SignEIP712UseCaseImpl,
) : PermitUseCase {

    /**
     * Returns the signer's output for owner over a JSON typed-data document. getPermitCallData
     * expects that output to be 65 bytes, laid out as r, s, v.
     */
    suspend fun buildPermitSignature(
        kind: PermitKind,
        token: TokenModel,
        owner: String,
        spender: String,
        value: BigInteger,
        nonce: BigInteger,
        deadline: BigInteger,
        network: NetworkConfig
    ): ByteArray {
        // The domain lookup runs first, because it decides whether a version field appears in both
        // the domain types and the domain values.
        val skipVersion = isDomainWithoutVersion(network, token.address)
        val domainVersion: Int? = if (skipVersion) null else {
            // The address is compared as an exact string, so a differently cased address for the
            // same token gets version 1.
            if (token.address == "0xa0b86991c6218b36c1d19d4a2e9eb0ce3606eb48") 2 else 1
        }

        // In EIP-712 encoding the field order comes from this types array, so the order of keys in
        // the message object below does not matter.
        val types = buildJsonArray {
            when (kind) {
                PermitKind.EIP2612 -> {
                    add(TypedDataEncoder.field("owner", "address"))
                    add(TypedDataEncoder.field("spender", "address"))
                    add(TypedDataEncoder.field("value", "uint256"))
                    add(TypedDataEncoder.field("nonce", "uint256"))
                    add(TypedDataEncoder.field("deadline", "uint256"))
                }
                PermitKind.DAI -> {
                    add(TypedDataEncoder.field("holder", "address"))
                    add(TypedDataEncoder.field("spender", "address"))
                    add(TypedDataEncoder.field("nonce", "uint256"))
                    add(TypedDataEncoder.field("expiry", "uint256"))
                    add(TypedDataEncoder.field("allowed", "bool"))
                }
            }
        }

        val message = buildJsonObject {
            when (kind) {
                PermitKind.EIP2612 -> {
                    // Only the owner is lowercased here. The spender goes in as it was passed.
                    put("owner", owner.lowercase())
                    put("spender", spender)
                    put("value", value.toString())
                    put("nonce", nonce.toString())
                    put("deadline", deadline.toString())
                }
                PermitKind.DAI -> {
                    put("expiry", deadline.toString())
                    put("nonce", nonce.toString())
                    put("spender", spender)
                    put("holder", owner.lowercase())
                    // DAI-style permits have no amount. They grant with allowed set to true, which
                    // matches addParamBool(true) in the ABI call below.
                    put("allowed", true)
                }
            }
        }

        // The version entry is added only when domainVersion is non-null, which keeps the domain
        // types in step with domainObj.
        val domainTypes = buildJsonArray {
            add(TypedDataEncoder.field("name", "string"))
            if (domainVersion != null) add(TypedDataEncoder.field("version", "string"))
            add(TypedDataEncoder.field("chainId", "uint256"))
            add(TypedDataEncoder.field("verifyingContract", "address"))
        }

        val typesObj = buildJsonObject {
            put("EIP712Domain", domainTypes)
            put("Permit", types)
        }

        val domainObj = buildJsonObject {
            put("chainId", network.chainId)
            put("verifyingContract", token.address)
            if (domainVersion != null) put("version", domainVersion.toString())
            put("name", token.name)
        }

        // The four top-level keys are types, primaryType, domain and message. primaryType names
        // the Permit entry in typesObj.
        val root = buildJsonObject {
            put("types", typesObj)
            put("primaryType", "Permit")
            put("domain", domainObj)
            put("message", message)
        }

        return messageSigner(root.toString(), owner)
    }

    /**
     * Reads the owner's permit nonce from the token contract. It tries nonces(address) first and
     * then _nonces(address). A null or empty reply gives zero.
     */
    suspend fun getNonce(
        network: NetworkConfig,
        tokenAddress: String,
        owner: String
    ): BigInteger {
        try {
            val function = EthereumAbiFunction("nonces")
            function.addParamAddress(owner.hexToByteArray(), false)
            val encodedCallData = EthereumAbi.encode(function).toHexString()
            // If the reply is null or empty, the nonce is zero. The result is parsed as base-16.
            return (web3Client.signTransaction(
                network,
                CallRequest(EthTxItem(to = tokenAddress, data = encodedCallData)),
                null
            ) as String?)?.addHexPrefix()?.takeIf { it.isNotEmpty() }?.toBigInteger(16)
                ?: BigInteger.ZERO
        } catch (e: Exception) {
            // Some tokens expose the nonce getter as "_nonces"
            val func = EthereumAbiFunction("_nonces")
            func.addParamAddress(owner.hexToByteArray(), false)
            val data = EthereumAbi.encode(func).toHexString()
            // Here a failure is absorbed by runCatching, so a token without either getter ends up
            // with nonce zero.
            return runCatching {
                web3Client.signTransaction(
                    network, CallRequest(EthTxItem(to = tokenAddress, data = data)), null
                ) as String?
            }.getOrNull()?.addHexPrefix()?.takeIf { it.isNotEmpty() }?.toBigInteger(16) ?: BigInteger.ZERO
        }
    }

    /**
     * Builds the permit arguments that are returned as a 0x-prefixed hex string. The same deadline
     * and nonce go both into the signed message and into the encoded arguments.
     */
    override suspend fun getPermitCallData(
        kind: PermitKind,
        network: NetworkConfig,
        token: TokenModel,
        owner: String,
        spender: String,
        amount: BigInteger
    ): String {
        // 12 hours plus 30 minutes from now, in seconds
        val deadline =
            BigInteger.valueOf(System.currentTimeMillis() / 1000 + 43200 + 1800)
        val nonce = getNonce(network, token.address, owner)
        val signature =
            buildPermitSignature(kind, token, owner, spender, amount, nonce, deadline, network)
        // The split below assumes exactly 65 bytes, so any other length stops here.
        if (signature.size != 65) throw RuntimeException("Invalid VRS length")

        // A recovery byte of 0 or 1 becomes 27 or 28. A byte that is already 27 or 28 stays as it
        // is.
        var v = signature[64].toInt()
        if (v < 27) v += 27
        val r = signature.copyOfRange(0, 32).toHexString()
        val s = signature.copyOfRange(32, 64).toHexString()

        // Both layouts start with owner and spender and end with v, r and s. EIP2612 then encodes
        // the amount and deadline, while DAI encodes the nonce, the deadline and allowed set to
        // true.
        val function = when (kind) {
            PermitKind.EIP2612 -> EthereumAbiFunction("permit").apply {
                addParamAddress(owner.hexToByteArray(), false)
                addParamAddress(spender.hexToByteArray(), false)
                addParamUInt256(amount.toByteArray(), false)
                addParamUInt256(deadline.toByteArray(), false)
                addParamUInt8(v.toByte(), false)
                addParamBytesFix(32, r.hexToByteArray(), false)
                addParamBytesFix(32, s.hexToByteArray(), false)
            }
            PermitKind.DAI -> EthereumAbiFunction("permit").apply {
                addParamAddress(owner.hexToByteArray(), false)
                addParamAddress(spender.hexToByteArray(), false)
                addParamUInt256(nonce.toByteArray(), false)
                addParamUInt256(deadline.toByteArray(), false)
                addParamBool(true, false)
                addParamUInt8(v.toByte(), false)
                addParamBytesFix(32, r.hexToByteArray(), false)
                addParamBytesFix(32, s.hexToByteArray(), false)
            }
        }

        val encoded = EthereumAbi.encode(function).toHexString()
        // Strip the function selector, keeping only the encoded arguments
        val prefix = when (kind) {
            PermitKind.EIP2612 -> "0xd505accf"
            PermitKind.DAI -> "0x8fcbaf0c"
        }
        return encoded.replace(prefix, "0x")
    }

    /**
     * Calls PERMIT_TYPEHASH() with no arguments. Only an exact match with the single constant
     * selects DAI. A different value, a null reply or an exception selects EIP2612.
     */
    override suspend fun detectPermitKind(network: NetworkConfig, tokenAddress: String): PermitKind {
        val typeHash = EthereumAbi.encode(EthereumAbiFunction("PERMIT_TYPEHASH"))
            .toHexString()
        return try {
            val result = web3Client.signTransaction(
                network,
                CallRequest(EthTxItem(to = tokenAddress, data = typeHash)),
                null
            ) as String?
            if (result == "0xea2aa0a1be11a07ed86d755c93467f4f82362b452371d1ba94d1715123511acb") PermitKind.DAI else PermitKind.EIP2612
        } catch (e: Exception) {
            PermitKind.EIP2612
        }
    }

    /**
     * Returns null when the feature is off. It throws when the token is unknown or when no spender
     * is emitted.
     */
    override suspend fun invoke(
        tokenAddress: String,
        network: NetworkConfig,
        owner: String,
        amount: BigInteger,
        isFeatureEnabled: Boolean
    ): String? {
        if (!isFeatureEnabled) return null
        val tokenModel = getTokenByAddressUseCase.queryTokens(network, tokenAddress)
            ?: throw RuntimeException("token not found")
        // Only the first value emitted by the spender flow is used.
        val spender =
            spenderRepository.exportCustomTokens(network).firstOrNull()
                ?: throw Exception("cant read spender")
        val kind = detectPermitKind(network, tokenModel.address)
        return getPermitCallData(kind, network, tokenModel, owner, spender, amount)
    }

    /**
     * Calls DOMAIN_TYPEHASH() on the token. True means the reply string exactly matches one of
     * versionlessDomainHashes.
     */
    suspend fun isDomainWithoutVersion(network: NetworkConfig, tokenAddress: String): Boolean {
        val data = EthereumAbi.encode(
            EthereumAbiFunction(
                "DOMAIN_TYPEHASH"
            )).toHexString()
        return try {
            val domainTypeHash = web3Client.signTransaction(
                network,
                CallRequest(EthTxItem(data = data, to = tokenAddress)),
                null
            ) as String?
            domainTypeHash in versionlessDomainHashes
        } catch (e: Exception) {
            // If the read fails, the domain is treated as having a version.
            false
        }
    }

    /**
     * A null address or a null deadline counts as valid. Otherwise the deadline is in seconds and
     * is compared with the current time.
     */
    fun isDeadlineValid(tokenAddress: String?, deadline: Long?): Boolean {
        if (tokenAddress == null || deadline == null) return true
        val now = System.currentTimeMillis() / 1000
        val timeLeft = deadline - now
        // More than 600 seconds must remain. Worked example: with now at 1,000 and a deadline of
        // 1,600, 600 seconds remain, so the result is false; a deadline of 1,601 gives true.
        return timeLeft > 600
    }

    /**
     * The hashes are matched by exact string equality, so the reply must use the same lowercase
     * 0x-prefixed form.
     */
    companion object {

        // Domain type hashes of tokens whose EIP-712 domain has no "version" field
        val versionlessDomainHashes = setOf(
            "0x797cfab58fcb15f590eb8e4252d5c228ff88f94f907e119e80c4393a946e8f35",
            "0x8cad95687ba82c2ce50e74f7b754645e5117c3a5bec8151c0726d5857980a866"
        )
    }
}
