package app.ledger

import result.Result

/**
 * Signs a hash on the connected ledger device.
 * Moves the controller into the signing state before the command is sent.
 */
class LedgerSignHashCoroutine(
	private val controller: LedgerControllerBLE,
	private val hash: String?, // The hash to sign.
	private val hashBytes: ByteArray, // The hash as a byte array.
) {
	/**
	 * The state changes to Signing before the command runs, so observers see Signing even when no
	 * device is connected.
	 */
	suspend operator fun invoke(): ByteArray? {
		controller.updateState(Result.Signing)
		// Yields null when no device is connected or the device returns no response.
		return controller.runCommand {
			controller.device?.sign(8, hash, hashBytes, true)?.signature
		}
	}
}
