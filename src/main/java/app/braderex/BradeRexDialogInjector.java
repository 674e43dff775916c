package app.braderex;

import io.lanrerex.android.presentation.ui.settings.braderex.BradeRexDialog;

/**
 * Injection entry point for BradeRexDialog; the Hilt base casts its component to this type.
 */
public interface BradeRexDialogInjector {
    void injectBradeRexDialog(BradeRexDialog bradeRexDialog);
}
