/*
 * Reads the accelerometer and posts two events to FlowBus. A TapEvent fires when z drops below -7
 * and later turns positive within 2 seconds. A ShakeEvent fires, while recording is on, when most
 * recent samples exceed a magnitude of 13. start and stop register and unregister this listener,
 * and setLooping switches shake recording on or off.
 */
package app.util4

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.SystemClock

/**
 * 通过加速度传感器检测手机的拍击与摇晃动作
 */
class ShakeDetector(context: Context) : PlaybackController, SensorEventListener {
    private val sensorManager = context.getSystemService(SensorManager::class.java)

    override fun start() {
        sensorManager.registerListener(
            this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL, SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    override fun stop() {
        sensorManager.unregisterListener(this)
    }

    private var shakeStartTime: Long = 0
    private var shakeCount = 0


    //z 轴先向下超过阈值、再回到正值，且在两秒内完成，视为一次拍击
    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return
        if (event.sensor?.type == Sensor.TYPE_ACCELEROMETER) {
            val x = event.values[SensorManager.DATA_X]
            val y = event.values[SensorManager.DATA_Y]
            val z = event.values[SensorManager.DATA_Z]

            // 在 z 轴方向上检测震动
            val threshold = -7.0f // 阈值
            if (z < threshold) {
                // The first dip sets the start time, and every dip, including the first,
                // increments the count.
                if (shakeStartTime == 0L) {
                    shakeStartTime = SystemClock.elapsedRealtime()
                }
                if (shakeStartTime != 0L) {
                    shakeCount++
                }
            } else {
                // Values between -7 and 0 neither count nor end a tap. With only one dip, nothing
                // is reset, so a later dip keeps counting from the old start time.
                if (shakeStartTime != 0L && z > 0f) { // 摇晃结束
                    if (shakeCount > 1) {
                        val currentTime = SystemClock.elapsedRealtime()
                        val elapsedTime = currentTime - shakeStartTime
                        // For example, readings -8, -9, then +2 within two seconds give count 2
                        // and fire a tap; slower sequences reset without firing.
                        if (elapsedTime < 2000) {
                            // 触发震动事件
                            FlowBus.dispatchInScope(TapEvent.INSTANCE)
                        }
                        // 重置摇晃时间和标志
                        shakeStartTime = 0
                        shakeCount = 0
                    }
                }
            }
            // 检查摇晃强度和摇晃峰值数量
            if (recording) {
                val x = event.values[SensorManager.DATA_X]
                val y = event.values[SensorManager.DATA_Y]
                val z = event.values[SensorManager.DATA_Z]
                // Comparing squared magnitude with 13² = 169 avoids a square root.
                val isPeak = x * x + y * y + z * z > (THRESHOLD * THRESHOLD).toFloat()
                val ts = event.timestamp
                window.enqueue(ts, isPeak)

                val head = window.peek()
                // A decision is made only once the oldest queued sample is at least 250 ms older
                // than the current one; timestamps are in nanoseconds.
                if (head != null && ts - head.timestamp >= TIME_RANGE_NS) {
                    // (n shr 1) + (n shr 2) is about three quarters, so 40 samples need at least
                    // 30 peaks.
                    if (window.peakCount >= (window.count shr 1) + (window.count shr 2)) {
                        // Clearing after firing means the next shake must fill a fresh window.
                        window.clear()
                        FlowBus.dispatchInScope(ShakeEvent.INSTANCE)
                    }
                }
            }
        }
    }

    companion object {
        private const val THRESHOLD = 13
        private const val TIME_RANGE_NS = 250_000_000L
    }

    private var recording = false
    private val window = DoublyLinkedQueue(500_000_000L)  //窗口大小必须大于检测时长

    override fun setLooping(checked: Boolean) {


        recording = checked
        // Turning recording off drops queued samples, so re-enabling starts with an empty window.
        if (!checked) window.clear()
    }


    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
