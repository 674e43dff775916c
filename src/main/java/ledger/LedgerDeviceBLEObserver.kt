/*
 * Passes each characteristic value emitted by the BLE transport to the oldest waiting reader in
 * device.pendingReads. Emission yields until a read is pending, which holds back the flow so
 * values stay in order. If the scope stops being active first, the value is discarded.
 */
package ledger

import android.bluetooth.BluetoothGattCharacteristic
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.yield

class LedgerDeviceBLEObserver(private val device: LedgerDeviceBLE) {
    suspend fun observe(scope: CoroutineScope) {
        device.transport.characteristicFlow().collect(CharacteristicCollector(device, scope))
    }

    class CharacteristicCollector(
        private val device: LedgerDeviceBLE,
        private val scope: CoroutineScope
    ) : FlowCollector<BluetoothGattCharacteristic> {
        override suspend fun emit(value: BluetoothGattCharacteristic) {
            // Wait until a read is pending
            while (device.pendingReads.isEmpty() && scope.isActive) {
                yield()
            }

            // A copy of the bytes is handed over, so the reader is unaffected by later changes to
            // the characteristic's value.
            device.pendingReads.poll()?.resume(value.value.copyOf())
        }
    }

}
