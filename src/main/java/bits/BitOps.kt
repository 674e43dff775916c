package bits

object BitOps {
    /**
     * value * factor + addend + offset: with factor 2 and offset 8 it turns a chain id and a 27-based
     * v (27 + parity) into the EIP-155 v, chainId * 2 + 35 + parity.
     */
    @JvmStatic
    fun insertBits(value: Long, factor: Int, addend: Long, offset: Long): Long = value * factor + addend + offset
}
