/*
 * Converts between the sign protocol's wire and storage models and the engine's EngineDO data
 * objects. Each function is a pure, stateless extension that builds the target type from the
 * receiver's fields by position. Namespace maps are converted with mapValues, so their keys are
 * kept unchanged. SessionProposeParams and SessionProposalData are converted in both directions:
 * toWcSessionPropose packs a proposal into a wc_sessionPropose request, and toSessionProposalData
 * unpacks the params back into proposal data.
 */
package app.engine.mapper

import com.walletconnect.android.internal.common.model.AppMetaData
import com.walletconnect.android.internal.common.model.Expiry
import com.walletconnect.android.internal.common.model.Namespace
import com.walletconnect.android.internal.common.model.RelayProtocolOptions
import com.walletconnect.android.internal.common.model.SessionProposer
import com.walletconnect.android.internal.common.model.WCRequest
import com.walletconnect.android.verify.data.model.VerifyContext
import com.walletconnect.sign.common.model.vo.clientsync.common.PayloadParams
import com.walletconnect.sign.common.model.vo.clientsync.session.params.SignParams
import com.walletconnect.sign.engine.model.EngineDO
import walletconnect.errors.WcError
import io.SessionError
import app.walletconnect.request2.WalletRequest
import proposal.SessionProposalData
import session.SessionProposal
import model.Topic
import java.net.URI

@JvmSynthetic
internal fun PayloadParams.toEngineRequest() = EngineDO.h_2(c, b, e, d, a, g, h, i, j, k, l)

/**
 * Required namespaces are always converted. Optional namespaces stay null when the proposal has
 * none, so the result can hold null in that slot.
 */
@JvmSynthetic
internal fun SessionProposal.toEngineSessionProposal() = EngineDO.j_2(
    proposer,
    relays,
    pairingTopic,
    requiredNamespaces.toEngineProposalsCopy(),
    optionalNamespaces?.toEngineProposals(),
    sessionNamespaces.toEngineSessions(),
    sessionProperties
)

@JvmSynthetic
internal fun SessionProposalData.toEngineSessionRequest() = EngineDO.r_2(
    topic.value,
    name,
    description,
    url,
    icons.mapNotNull { try { URI(it) } catch (e: Exception) { null } },
    redirect,
    proposals.toEngineProposalsCopy(),
    optionalProposals.toEngineProposals(),
    sessionProperties,
    publicKey,
    relayProtocol,
    relayData
)

@JvmSynthetic
internal fun VerifyContext.toEngineVerifyContext(): EngineDO.z_2 =
    EngineDO.z_2(id, origin, validation, verifyUrl, isScam)

/**
 * Built like toEngineSessionProposal, but the caller's expiry and the proposal's requestId replace
 * relays and sessionProperties.
 */
@JvmSynthetic
internal fun SessionProposal.toEngineSessionProposalWithExpiry(expiry: Expiry) = EngineDO.p_2(
    proposer,
    expiry,
    pairingTopic,
    requiredNamespaces.toEngineProposalsCopy(),
    optionalNamespaces?.toEngineProposals(),
    sessionNamespaces.toEngineSessions(),
    requestId
)

@JvmSynthetic
internal fun Map<String, Namespace.Proposal>.toEngineProposals(): Map<String, EngineDO.e_2.a_2> =
    mapValues { it.value.run { EngineDO.e_2.a_2(chains, methods, events) } }

@JvmSynthetic
internal fun Map<String, Namespace.Proposal>.toEngineProposalsCopy(): Map<String, EngineDO.e_2.a_2> =
    mapValues { (_, proposal) -> proposal.run { EngineDO.e_2.a_2(chains, methods, events) } }

@JvmSynthetic
internal fun Map<String, Namespace.Session>.toEngineSessions(): Map<String, EngineDO.e_2.b_2> =
    mapValues { it.value.run { EngineDO.e_2.b_2(chains, accounts, methods, events) } }

/**
 * The namespace's fields a, b, c and d are passed to Namespace.Session in that order.
 */
@JvmSynthetic
internal fun Map<String, EngineDO.e_2.b_2>.toNamespaceSessions(): Map<String, Namespace.Session> =
    mapValues { (_, namespace) -> namespace.run { Namespace.Session(a, b, c, d) } }

/**
 * The arguments are passed in the order b, a, c, not a, b, c.
 */
@JvmSynthetic
internal fun Map<String, EngineDO.e_2.a_2>.toNamespaceProposals(): Map<String, Namespace.Proposal> =
    mapValues { (_, proposal) -> proposal.run { Namespace.Proposal(b, a, c) } }

@JvmSynthetic
internal fun Map<String, EngineDO.e_2.a_2>.toNamespaceProposalMap(): Map<String, Namespace.Proposal> =
    mapValues { (_, proposal) -> proposal.run { Namespace.Proposal(b, a, c) } }


/**
 * There is no else branch, so this when must cover every SessionError subtype for the code to
 * compile. Each branch carries the original message over to the matching WcError.
 */
@JvmSynthetic
internal fun SessionError.toWcRequestType(): WcError =
    when (this) {
        is SessionError.InvalidNamespaceIdError -> WcError.Sign.InvalidNamespaceId(message)
        is SessionError.SessionRequestError -> WcError.Sign.SessionRequest(message)
        is SessionError.EmptyEventFieldsError -> WcError.Namespace.EmptyEventFields(message)
        is SessionError.ExtendTimeOutOfRangeError -> WcError.Namespace.ExtendTimeOutOfRange(message)
        is SessionError.EmptyRequestFieldsError -> WcError.Namespace.EmptyRequestFields(message)
        is SessionError.UnauthorizedEventError -> WcError.Event.UnauthorizedEvent(message)
        is SessionError.UnauthorizedMethodError -> WcError.Event.UnauthorizedMethod(message)
        is SessionError.RequiredNamespacesNotApprovedError -> WcError.Sign.RequiredNamespacesNotApproved(message)
        is SessionError.EventsNotApprovedError -> WcError.Sign.EventsNotApproved(message)
        is SessionError.MethodsNotApprovedError -> WcError.Sign.MethodsNotApproved(message)
        is SessionError.SessionProposalError -> WcError.Sign.SessionProposal(message)
        is SessionError.InvalidSessionPropertiesError -> WcError.Sign.InvalidSessionProperties(message)
        is SessionError.EmptyNamespacesError -> WcError.Sign.EmptyNamespaces(message)
    }

/**
 * Accounts from all session namespaces are merged into one flat list and duplicates are kept. Two
 * namespaces holding 2 and 1 accounts give a list of 3.
 */
@JvmSynthetic
internal fun SessionProposal.toEngineSessionInfo(): EngineDO.k_2 =
    EngineDO.k_2(
        proposer.publicKey,
        sessionProperties,
        sessionNamespaces.values.flatMap { it.accounts },
        sessionNamespaces.toEngineSessions()
    )

/**
 * The single relay protocol and its data are wrapped in a one-element list. The expiry is sent as
 * seconds, or as null when the proposal has none.
 */
@JvmSynthetic
internal fun SessionProposalData.toWcSessionPropose(): WCRequest = WCRequest(
    topic,
    timestamp,
    "wc_sessionPropose",
    SignParams.SessionProposeParams(
        proposals,
        optionalProposals,
        listOf(RelayProtocolOptions(relayProtocol, relayData)),
        SessionProposer(
            publicKey = publicKey,
            metadata = AppMetaData(
                name = name,
                description = description,
                url = url,
                icons = icons
            )
        ),
        sessionProperties,
        expiry?.seconds
    )
)

@JvmSynthetic
internal fun WalletRequest.toEngineSessionSettle(data: AppMetaData): EngineDO.u_2 {
    // The inner request object is built first from id, method and params, because the outer settle
    // object takes it as an argument.
    val request = EngineDO.u_2.a_2(
        id,
        method,
        params
    )

    return EngineDO.u_2(
        topic.value,
        chainId,
        data,
        request,
        expiry
    )
}

/**
 * Only the first relay option is kept. first() throws NoSuchElementException if c is empty. A
 * missing redirect becomes an empty string, missing optional proposals become an empty map, and a
 * null f leaves expiry null.
 */
@JvmSynthetic
internal fun SignParams.SessionProposeParams.toSessionProposalData(topic: Topic, timestamp: Long): SessionProposalData =
    SessionProposalData(
        timestamp = timestamp,
        topic = topic,
        name = d.metadata.name,
        description = d.metadata.description,
        url = d.metadata.url,
        icons = d.metadata.icons,
        redirect = d.metadata.redirect?.native ?: "",
        proposals = a,
        optionalProposals = b ?: emptyMap(),
        sessionProperties = e,
        publicKey = d.publicKey,
        relayProtocol = c.first().protocol,
        relayData = c.first().data,
        expiry = f?.let { Expiry(it) }
    )
