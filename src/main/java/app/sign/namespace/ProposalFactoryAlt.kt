/*
 * Does the same as ProposalFactory. It pairs key with a Namespace.Proposal built from methods,
 * chainIds and events in that order, keeping a null chainIds as null.
 */
package app.sign.namespace

import com.walletconnect.android.internal.common.model.Namespace

object ProposalFactoryAlt :
    (String, List<String>?, List<String>, List<String>) -> Pair<String, Namespace.Proposal> {
    operator override fun invoke(
        key: String,
        chainIds: List<String>?,
        methods: List<String>,
        events: List<String>
    ): Pair<String, Namespace.Proposal> =
        key to Namespace.Proposal(
            methods,
            chainIds,
            events
        )
}
