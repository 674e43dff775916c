package connection

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment

/** Asks the system to turn Bluetooth on. */
class BluetoothEnableClickListener(private val fragment: Fragment, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    }
}
