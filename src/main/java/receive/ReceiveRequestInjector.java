package receive;

import io.lanrerex.android.feature.receive.impl.ReceiveRequestFragment;

/**
 * Hilt entry point that injects dependencies into a ReceiveRequestFragment instance.
 */
public interface ReceiveRequestInjector {
    void injectReceiveRequestFragment(ReceiveRequestFragment receiveRequestFragment);
}
