/*
 * Pairs a chain ID with a spender address; as a plain class, instances compare by reference.
 */
package app.data.entity

class ApprovalEntity (
    val chainId: Int,
    val spenderAddress: String,
)
