/*
 * Registers the sign engine's use cases with Koin, binding each use-case type to a matching
 * definition from SignEngineDI as a single. The whole container therefore shares one instance per
 * type, created when it is first requested. Callers ask Koin for the type and never see the
 * definition behind it. Koin resolves dependencies at lookup time, so the order of entries does
 * not matter as long as everything a definition requests is registered somewhere in the started
 * container.
 */
package storage.session

import com.walletconnect.android.internal.common.di.AndroidCommonDITags
import com.walletconnect.android.push.notifications.DecryptMessageUseCaseInterface
import com.walletconnect.sign.engine.use_case.calls.ApproveSessionAuthenticateUseCaseInterface
import com.walletconnect.sign.engine.use_case.calls.ApproveSessionUseCaseInterface
import com.walletconnect.sign.engine.use_case.calls.DisconnectSessionUseCaseInterface
import com.walletconnect.sign.engine.use_case.calls.EmitEventUseCaseInterface
import com.walletconnect.sign.engine.use_case.calls.ExtendSessionUseCaseInterface
import com.walletconnect.sign.engine.use_case.calls.FormatAuthenticateMessageUseCaseInterface
import com.walletconnect.sign.engine.use_case.calls.GetListOfVerifyContextsUseCaseInterface
import com.walletconnect.sign.engine.use_case.calls.GetPairingsUseCaseInterface
import com.walletconnect.sign.engine.use_case.calls.GetSessionProposalsUseCaseInterface
import com.walletconnect.sign.engine.use_case.calls.GetSessionsUseCaseInterface
import com.walletconnect.sign.engine.use_case.calls.GetVerifyContextByIdUseCaseInterface
import com.walletconnect.sign.engine.use_case.calls.PairUseCaseInterface
import com.walletconnect.sign.engine.use_case.calls.PingUseCaseInterface
import com.walletconnect.sign.engine.use_case.calls.ProposeSessionUseCaseInterface
import com.walletconnect.sign.engine.use_case.calls.RejectSessionAuthenticateUseCaseInterface
import com.walletconnect.sign.engine.use_case.calls.RejectSessionUseCaseInterface
import com.walletconnect.sign.engine.use_case.calls.RespondSessionRequestUseCaseInterface
import com.walletconnect.sign.engine.use_case.calls.SessionAuthenticateUseCaseInterface
import com.walletconnect.sign.engine.use_case.calls.SessionRequestUseCaseInterface
import com.walletconnect.sign.engine.use_case.calls.SessionUpdateUseCaseInterface
import com.walletconnect.sign.json_rpc.domain.GetPendingRequestsUseCaseByTopicInterface
import com.walletconnect.sign.json_rpc.domain.GetPendingSessionRequestByTopicUseCaseInterface
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import pairing.GetPairingsFlowUseCase
import pairing.GetPairingsListUseCase

/**
 * SignModule is a Module receiver lambda, not a Module, so nothing is registered until it runs on
 * one, for example module { SignModule() }. The decrypt entry is keyed by
 * named(AndroidCommonDITags.DECRYPT_SIGN_MESSAGE), so only a lookup with that same qualifier finds
 * it. A plain get<DecryptMessageUseCaseInterface>() does not resolve to it, and a binding of that
 * interface under another qualifier does not clash with it.
 */
val SignModule: Module.() -> Unit = {
    single<ProposeSessionUseCaseInterface>(
        definition = SignEngineDI.ProposeSessionDefinition
    )
    single<SessionAuthenticateUseCaseInterface>(
        definition = SignEngineDI.SessionAuthenticateDefinition
    )
    single<PairUseCaseInterface>(
        definition = SignEngineDI.PairDefinition
    )
    single<ApproveSessionUseCaseInterface>(
        definition = SignEngineDI.ApproveSessionDefinition
    )
    single<ApproveSessionAuthenticateUseCaseInterface>(
        definition = SignEngineDI.ApproveSessionAuthenticateDefinition
    )
    single<RejectSessionAuthenticateUseCaseInterface>(
        definition = SignEngineDI.RejectSessionAuthenticateDefinition
    )
    single<RejectSessionUseCaseInterface>(
        definition = SignEngineDI.RejectSessionDefinition
    )
    single<SessionUpdateUseCaseInterface>(
        definition = SignEngineDI.SessionUpdateDefinition
    )
    single<SessionRequestUseCaseInterface>(
        definition = SignEngineDI.SessionRequestDefinition
    )
    single<RespondSessionRequestUseCaseInterface>(
        definition = SignEngineDI.RespondSessionRequestDefinition
    )
    single<DecryptMessageUseCaseInterface>(
        qualifier = named(AndroidCommonDITags.DECRYPT_SIGN_MESSAGE),
        definition = SignEngineDI.DecryptMessageDefinition,
    )
    single<PingUseCaseInterface>(
        definition = SignEngineDI.PingDefinition
    )
    single<EmitEventUseCaseInterface>(
        definition = SignEngineDI.EmitEventDefinition
    )
    single<ExtendSessionUseCaseInterface>(
        definition = SignEngineDI.ExtendSessionDefinition
    )
    single<DisconnectSessionUseCaseInterface>(
        definition = SignEngineDI.DisconnectSessionDefinition
    )
    single<GetSessionsUseCaseInterface>(
        definition = SignEngineDI.GetSessionsDefinition
    )
    single<GetPairingsUseCaseInterface>(
        definition = SignEngineDI.GetPairingsDefinition
    )
    single<GetPairingsFlowUseCase>(definition = SignEngineDI.GetPairingsFlowDefinition)
    single<GetPairingsListUseCase>(definition = SignEngineDI.GetPairingsListDefinition)
    single<GetPendingRequestsUseCaseByTopicInterface>(
        definition = SignEngineDI.GetPendingRequestsDefinition
    )
    single<GetPendingSessionRequestByTopicUseCaseInterface>(
        definition = SignEngineDI.GetPendingSessionRequestDefinition
    )
    single<GetSessionProposalsUseCaseInterface>(
        definition = SignEngineDI.GetSessionProposalsDefinition
    )
    single<GetVerifyContextByIdUseCaseInterface>(
        definition = SignEngineDI.GetVerifyContextByIdDefinition
    )
    single<GetListOfVerifyContextsUseCaseInterface>(
        definition = SignEngineDI.GetListOfVerifyContextsDefinition
    )
    single<FormatAuthenticateMessageUseCaseInterface>(
        definition = SignEngineDI.FormatAuthenticateMessageDefinition
    )
}
