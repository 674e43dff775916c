/*
 * Builds one namespace-map entry by pairing key with a Namespace.Proposal. It reorders the
 * arguments so methods come first, and a null chainIds passes through unchanged.
 */
package app.sign.namespace

import com.walletconnect.android.internal.common.model.Namespace

object ProposalFactory :
    (String, List<String>?, List<String>, List<String>) -> Pair<String, Namespace.Proposal> {
    override operator fun invoke(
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
