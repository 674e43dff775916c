package receiveqr;

import io.lanrerex.android.feature.receive.impl.request.RequestQrBottomSheet;

/**
 * Injects dependencies into a RequestQrBottomSheet.
 */
public interface ReceiveQrDialogInjector {

    void injectRequestQrBottomSheet(RequestQrBottomSheet requestQrBottomSheet);
}
