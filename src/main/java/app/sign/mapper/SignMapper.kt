/*
 * Converts engine EngineDO models into Sign.Model client types, and a client response into a
 * JsonRpcResponse. Each function copies fields positionally and turns namespace maps through the
 * two map helpers at the end. It maps optional metadata with toClient only when present and
 * converts the validation enum value for value.
 */
package app.sign.mapper

import com.walletconnect.android.internal.common.JsonRpcResponse
import com.walletconnect.android.internal.common.model.Validation
import com.walletconnect.android.utils.toClient
import com.walletconnect.sign.client.Sign
import com.walletconnect.sign.engine.model.EngineDO

/**
 * b is passed as its seconds value. The nullable e and g stay null when absent, while d and f are
 * always converted.
 */
internal fun EngineDO.j_2.toClientSession() = Sign.Model.n_2(
    c,
    a.a,
    b.seconds,
    d.toClientNamespaces(),
    e?.toClientNamespaces(),
    f.toClientRequiredNamespaces(),
    g?.let { metaData -> metaData.toClient() }
)

/**
 * Builds the same client type as toClientSession, field for field, from a different engine type.
 */
internal fun EngineDO.p_2.toClientSettledSession() = Sign.Model.n_2(
    c,
    a.a,
    b.seconds,
    d.toClientNamespaces(),
    e?.toClientNamespaces(),
    f.toClientRequiredNamespaces(),
    g?.let { metaData -> metaData.toClient() }
)

internal fun EngineDO.r_2.toClientSessionProposal() = Sign.Model.r_2(
    a,
    b,
    c,
    d_4,
    e,
    f,
    g.toClientNamespaces(),
    h.toClientNamespaces(),
    i,
    j,
    k,
    l
)

/**
 * The nested d_4 is rebuilt as a Sign.Model.s_2.a_2 from its a, b and c.
 */
internal fun EngineDO.u_2.toClientSessionUpdate() = Sign.Model.s_2(
    a,
    b,
    c?.let { metaData -> metaData.toClient() },
    d_4.let { expiry -> Sign.Model.s_2.a_2(expiry.a, expiry.b, expiry.c) }
)

/**
 * The when names all three Validation values with no else branch, so adding a value to that enum
 * stops this from compiling until it is mapped.
 */
internal fun EngineDO.z_2.toClientVerifiedContext() = Sign.Model.y_2(
    a,
    b,
    when (c) {
        Validation.VALID -> Sign.Model.x_2.VALID
        Validation.INVALID -> Sign.Model.x_2.INVALID
        Validation.UNKNOWN -> Sign.Model.x_2.UNKNOWN
    },
    d,
    e
)

/**
 * A b_2 becomes a result carrying b, and an a_2 becomes an error built from b and c. Both pass a
 * as the first argument.
 */
internal fun Sign.Model.g_2.toJsonRpcResponse() = when (this) {
    is Sign.Model.g_2.b_2 -> JsonRpcResponse.JsonRpcResult(a, result = this.b)
    is Sign.Model.g_2.a_2 -> JsonRpcResponse.JsonRpcError(a, error = JsonRpcResponse.Error(this.b, this.c))
}

/**
 * mapValues keeps every key and converts only the value, so an empty map yields an empty map.
 */
internal fun Map<String, EngineDO.e_2.a_2>.toClientNamespaces(): Map<String, Sign.Model.h_2.a_2> =
    mapValues { namespace ->
        Sign.Model.h_2.a_2(namespace.value.a, namespace.value.b, namespace.value.c)
    }

internal fun Map<String, EngineDO.e_2.b_2>.toClientRequiredNamespaces(): Map<String, Sign.Model.h_2.b_2> =
    mapValues { namespace ->
        Sign.Model.h_2.b_2(
            namespace.value.a,
            namespace.value.b,
            namespace.value.c,
            namespace.value.d
        )
    }
