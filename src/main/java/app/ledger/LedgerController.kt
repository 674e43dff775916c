package app.ledger

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import domain.LedgerRepository
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import ble.BleConnectionHandler
import ble.BleDeviceConnection
import kotlinx.coroutines.withTimeout
import ledger.Communicator
import ledger.EthLedgerApp
import ledger.LedgerMainDispatch
import ledger.LedgerDone
import ledger.LedgerStatusCodes
import ledger.LedgerStatusException
import app.settings3.AppSettingsRepository
import app.util4.CrashReporter
import app.util4.FlowBus
import result.Result
import result.ResultException

class LedgerController(
    private val application: Application,
    private val analytics: AnalyticsTracker,
    private val ledgerRepository: LedgerRepository,
    private val appSettingsRepository: AppSettingsRepository,
) : domain.LedgerController {
    /**
     * Cancelled on every disconnect, so a cancelled scope stays here until replaced.
     */
    internal var scope: CoroutineScope? = null
    private var session: EthLedgerApp? = null

    override suspend fun getWalletAddress(deviceId: String, derivationPath: String, label: String?): String? {
        return runLedgerRequest(deviceId) {
            retryWithDefaults {
                if (label != null) {
                    publishState(Result.Message(label))
                }
                // With no session this yields null without throwing, so no retry happens.
                session?.getAddress(
                    path = derivationPath,
                    askForValidation = label.isNullOrBlank().not(),
                )
            }
        }
    }

    override suspend fun getAddresses(deviceId: String, derivationPaths: ArrayList<String>): List<String> {
        // Any failure is reported through handleError and turns into an empty list.
        return runLedgerRequest(deviceId) { walletAddressesCoroutine(derivationPaths) }.orEmpty()
    }


    override suspend fun signMessage(deviceId: String, derivationPath: String, data: ByteArray): ByteArray? {
        return runLedgerRequest(deviceId) { signCoroutine(derivationPath, data) }
    }

    override suspend fun signEip712(deviceId: String, derivationPath: String, data: ByteArray): ByteArray? {
        return runLedgerRequest(deviceId) { signEip712Coroutine(derivationPath, data) }
    }

    override suspend fun signTransaction(deviceId: String, derivationPath: String, data: ByteArray): ByteArray? {
        return runLedgerRequest(deviceId) { ledgerSignHashCoroutine(derivationPath, data) }
    }

    override suspend fun disconnect() {
        scope?.cancel()
        session?.transport?.close()
        session = null
    }

    private suspend fun <T> runLedgerRequest(deviceId: String, action: suspend () -> T?): T? {
        return try {
            // The connection runs in a supervisorScope, so its failure reaches the catch below
            // instead of cancelling the caller's scope.
            supervisorScope { connectCoroutine(deviceId) }
            publishState(Result.Initial.INSTANCE)
            analytics.track(AnalyticsEvent.LedgerSessionStart)
            retryWithDefaults { openEthCoroutine() }
            // LedgerDone is emitted only when the action returns without throwing, including when
            // it returns null.
            action.invoke().also {
                FlowBus.emit(LedgerDone)
            }
        } catch (throwable: Throwable) {
            handleError(throwable)
            null
        } finally {
            // Every request opens and closes its own session; disconnect runs on both paths, and
            // again after handleError, which must tolerate a null session.
            disconnect()
        }
    }

    // region Exponential backoff retry
    /**
     * Retries the given block of code with an exponential backoff algorithm.
     *
     * @param initialDelayMillis The initial delay in milliseconds before the first retry.
     * @param maxDelayMillis The maximum delay in milliseconds between retries.
     * @param factor The factor by which the delay increases with each retry.
     * @param block The code block to be retried.
     * @return The result of the block execution or throws the last encountered [Exception] if retries are exhausted.
     */
    private suspend fun <T> retryLedgerRequest(
        initialDelayMillis: Long,
        maxDelayMillis: Long,
        factor: Double,
        block: suspend () -> T,
    ): T {
        var currentDelay = initialDelayMillis
        val maxRetries = 4
        repeat(maxRetries) {
            try {
                return block()
            } catch (e: Exception) {
                when {
                    // Cancellation is rethrown before any delay so that disconnect() or scope
                    // cancellation stops the retry loop immediately.
                    e is CancellationException -> throw e
                    // Device status codes listed in nonRetryable end the retry at once, so a
                    // rejected request is not re-sent to the device.
                    e is LedgerStatusException && LedgerStatusCodes.nonRetryable.any { it == e.statusCode } -> throw e
                    e is ResultException -> session?.transport?.reconnect() // Reconnect on ledger errors
                }
                delay(currentDelay)
            }
            // Calculate the next delay with exponential increase, capped by maxDelayMillis
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelayMillis)
        }
        // After four caught failures the block runs once more without a catch, so a fifth failure
        // reaches the caller; with defaults the waits are 100, 200, 400 and 800 ms.
        return block()
    }

    private suspend fun <T> retryWithDefaults(block: suspend () -> T): T {
        return retryLedgerRequest(
            initialDelayMillis = 100,
            maxDelayMillis = 1_000,
            factor = 2.0,
            block = block
        )
    }
    // endregion

    private suspend fun handleError(throwable: Throwable) {
        CrashReporter.logThrowable(tag = null, t = throwable)
        when (throwable) {
            is SecurityException -> publishState(Result.Empty.INSTANCE)
            is DeviceTimeoutException, is TimeoutCancellationException -> {
                publishState(Result.Failure(application.getString(R.string.action_reconnect_device)))
            }

            is UnsupportedDeviceException -> publishState(Result.Loading.INSTANCE)
            // Status words reported by the device
            is LedgerStatusException -> when (throwable.statusCode) {
                // 27264 and 25873 map to their own states instead of a generic failure, since they
                // are device answers rather than faults.
                27264 -> publishState(Result.Closed.INSTANCE)
                25873 -> publishState(Result.Cancelled.INSTANCE)
                else -> publishState(Result.ExceptionFailure(throwable))
            }

            else -> publishState(Result.ExceptionFailure(throwable))
        }
        // Runs after the state is published, so listeners see the error state before the transport
        // closes.
        disconnect()
    }

    private fun publishState(state: Result) {
        ledgerRepository.publish(state)
    }

    /**
     * Opens the session with the device at this Bluetooth address (as ConnectCoroutine does): the
     * state screen is asked for, Bluetooth that is off is an unsupported device, a malformed address
     * a timeout; the link must be up within 30 seconds.
     */
    private suspend fun connectCoroutine(deviceId: String) {
        disconnect()
        FlowBus.emit(LedgerMainDispatch)
        publishState(Result.Idle.INSTANCE)
        val bluetoothManager = application.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        if (bluetoothManager?.adapter?.isEnabled != true) throw UnsupportedDeviceException()
        if (!BluetoothAdapter.checkBluetoothAddress(deviceId)) throw DeviceTimeoutException()
        val connection = BleDeviceConnection(bluetoothManager.adapter.getRemoteDevice(deviceId), BleConnectionHandler.Callback())
        val communicator = Communicator(connection)
        session = EthLedgerApp().apply { transport = communicator }
        withTimeout(30_000L) { retryWithDefaults { connection.awaitConnection() } }
        communicator.start()
    }

    /** Opens the Ethereum app on the device; null when no session is open. */
    private suspend fun openEthCoroutine(): Boolean? = session?.openApp("Ethereum")

    /** Reads the address of each path, leaving out the paths the device gives none for. */
    private suspend fun walletAddressesCoroutine(derivationPaths: List<String>): List<String> {
        publishState(Result.Success.INSTANCE)
        return derivationPaths.mapNotNull { derivationPath ->
            retryWithDefaults { session?.getAddress(derivationPath, false) }
        }
    }

    /** Signs a personal message (instruction 0x08, length-prefixed): r, s and v bytes. */
    private suspend fun signCoroutine(derivationPath: String, data: ByteArray): ByteArray? =
        signOnDevice(8, derivationPath, data, true)

    /** Signs EIP-712 data (instruction 0x0C). */
    private suspend fun signEip712Coroutine(derivationPath: String, data: ByteArray): ByteArray? =
        signOnDevice(12, derivationPath, data, false)

    /** Signs a serialized transaction (instruction 0x04). */
    private suspend fun ledgerSignHashCoroutine(derivationPath: String, data: ByteArray): ByteArray? =
        signOnDevice(4, derivationPath, data, false)

    private suspend fun signOnDevice(instruction: Int, derivationPath: String, data: ByteArray, hasArbitrary: Boolean): ByteArray? {
        publishState(Result.Stopped.INSTANCE)
        return retryWithDefaults {
            session?.signMessageOrTransaction(instruction, derivationPath, data, hasArbitrary)?.toBytes()
        }
    }

    class UnsupportedDeviceException : Exception()

    class DeviceTimeoutException : Exception()
}
