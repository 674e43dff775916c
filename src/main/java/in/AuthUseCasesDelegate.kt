/*
 * Acts as one object for seven auth use cases: each interface after the constructor is implemented
 * by Kotlin delegation, so a call on this class goes straight to the matching constructor
 * argument. Creating an instance registers the auth request method with the pairing controller and
 * starts collecting its active pairing flow. Engine events go through a mutable shared flow that
 * is also exposed as a read-only view.
 */
package `in`

import com.walletconnect.android.internal.common.scope
import com.walletconnect.android.internal.common.model.type.EngineEvent
import com.walletconnect.android.internal.common.model.type.JsonRpcInteractorInterface
import com.walletconnect.android.internal.common.storage.verify.VerifyContextStorageRepository
import com.walletconnect.android.pairing.handler.PairingControllerInterface
import com.walletconnect.android.push.notifications.DecryptMessageUseCaseInterface
import com.walletconnect.auth.json_rpc.domain.GetPendingJsonRpcHistoryEntriesUseCaseInterface
import com.walletconnect.auth.use_case.calls.FormatMessageUseCaseInterface
import com.walletconnect.auth.use_case.calls.GetListOfVerifyContextsUseCaseInterface
import com.walletconnect.auth.use_case.calls.GetVerifyContextUseCaseInterface
import com.walletconnect.auth.use_case.calls.RespondAuthRequestUseCaseInterface
import com.walletconnect.auth.use_case.calls.SendAuthRequestUseCaseInterface
import kn.SessionStore
import nn.AuthEventSink
import on.SignatureHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Delegates the auth use cases to their implementations and registers the auth request method
 * with the pairing controller.
 */
@Suppress("LongParameterList")
class AuthUseCasesDelegate(
    val jsonRpcInteractor: JsonRpcInteractorInterface,
    val verifyContextStorage: VerifyContextStorageRepository,
    val pendingHistoryUseCase: GetPendingJsonRpcHistoryEntriesUseCaseInterface,
    val sessionStore: SessionStore,
    val pairingController: PairingControllerInterface,
    val sendAuthRequestUseCase: SendAuthRequestUseCaseInterface,
    val respondAuthRequestUseCase: RespondAuthRequestUseCaseInterface,
    val formatMessageUseCase: FormatMessageUseCaseInterface,
    val decryptMessageUseCase: DecryptMessageUseCaseInterface,
    val getVerifyContextUseCase: GetVerifyContextUseCaseInterface,
    val getListOfVerifyContextsUseCase: GetListOfVerifyContextsUseCaseInterface,
    val authEventSink: AuthEventSink,
    val signatureHelper: SignatureHelper
) : SendAuthRequestUseCaseInterface by sendAuthRequestUseCase,
    RespondAuthRequestUseCaseInterface by respondAuthRequestUseCase,
    FormatMessageUseCaseInterface by formatMessageUseCase,
    DecryptMessageUseCaseInterface by decryptMessageUseCase,
    GetPendingJsonRpcHistoryEntriesUseCaseInterface by pendingHistoryUseCase,
    GetVerifyContextUseCaseInterface by getVerifyContextUseCase,
    GetListOfVerifyContextsUseCaseInterface by getListOfVerifyContextsUseCase {

    /**
     * Nullable handles for coroutine jobs; each starts as null, so code that reads them must
     * handle the case where no job has been set.
     */
    var requestsJob: Job? = null
    var responsesJob: Job? = null
    var errorsJob: Job? = null
    var eventsJob: Job? = null

    /**
     * Default settings mean no replay and no extra buffer, so emit suspends until every current
     * subscriber has taken the value, and a value emitted while nobody collects is lost.
     */
    val mutableEngineEvents: MutableSharedFlow<EngineEvent> = MutableSharedFlow()
    /**
     * Read-only view of the same flow, so holders of this reference can collect but not emit.
     */
    val engineEvents: SharedFlow<EngineEvent> = mutableEngineEvents.asSharedFlow()

    init {
        // Registration happens once per instance, during construction.
        pairingController.register("wc_authRequest")
        // Collection runs in the shared scope for as long as that scope lives, and each emission
        // passes through an empty handler.
        pairingController.activePairingFlow
            .onEach { }
            .launchIn(scope)
    }
}
