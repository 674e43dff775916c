package tooltipdialog;

import io.lanrerex.android.feature.scam_protection.impl.report.TelviDorReportDialog;

/**
 * Injects dependencies into a TelviDorReportDialog.
 */
public interface TooltipDialogInjector {

    void injectTelviDorReportDialog(TelviDorReportDialog telviDorReportDialog);
}
