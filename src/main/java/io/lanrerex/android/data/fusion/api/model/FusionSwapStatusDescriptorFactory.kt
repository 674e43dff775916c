/*
 * Each call returns a fresh enum serializer for FusionSwapStatus, built through LazyFactory, which
 * maps each enum constant to the hyphenated name used on the wire.
 */
package io.lanrerex.android.data.fusion.api.model

import common.LazyFactory

/** Builds the serializer of [FusionSwapStatus] from the wire names of its entries. */
public object FusionSwapStatusDescriptorFactory : () -> Any {
    /**
     * The name array and the all-null annotation array pair with values() by position. Both need
     * one entry per constant, in the enum's declaration order. Reordering any of them changes
     * which status a name decodes to.
     */
    override fun invoke(): Any =
        LazyFactory.createEnumSerializer(
            "io.lanrerex.android.data.fusion.api.model.FusionSwapStatus",
            FusionSwapStatus.values(),
            arrayOf("cancelled", "expired", "false-predicate", "filled", "invalid-signature", "awaiting-signatures", "not-enough-balance-or-allowance", "parially-filled", "pending", "wrong-permit"),
            arrayOf<Array<Annotation>?>(null, null, null, null, null, null, null, null, null, null),
        )
}
