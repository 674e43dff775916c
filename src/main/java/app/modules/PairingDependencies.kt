/*
 * Builds a PairingHandler by resolving a CacaoVerifier, a PairingControllerInterface and a
 * PairingInterface from the scope, each with a null qualifier. PairingModule passes this object as
 * the creating function of its singleton definition.
 */
package app.modules

import com.walletconnect.android.internal.common.signing.cacao.CacaoVerifier
import com.walletconnect.android.pairing.client.PairingInterface
import com.walletconnect.android.pairing.handler.PairingControllerInterface
import pairing.PairingHandler
import parameter.Parameters
import scope.Scope

object PairingDependencies : (Scope, Parameters) -> PairingHandler {
    override fun invoke(scope: Scope, parameters: Parameters): PairingHandler {
        val verifier: CacaoVerifier = scope.get(CacaoVerifier::class, null)

        val controller: PairingControllerInterface = scope.get(PairingControllerInterface::class, null)

        val pairing: PairingInterface = scope.get(PairingInterface::class, null)

        // The constructor takes pairing, controller and verifier in that order, which differs from
        // the order they are resolved above.
        return PairingHandler(pairing, controller, verifier)
    }
}
