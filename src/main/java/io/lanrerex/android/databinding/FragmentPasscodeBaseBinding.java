/*
 * Binds the fragment_passcode_base layout, giving typed access to its status message, text input,
 * description and error texts, options button, passcode view and toolbar. inflate inflates against
 * viewGroup without attaching and attaches when z is true. It then looks up seven children in a
 * fixed order, each nested inside the previous success. A binding is returned only when all seven
 * are found; otherwise a NullPointerException reports the id that failed first. Every field is
 * public and final and holds the view object that inflate found.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.lanrerex.android.R;
import io.lanrerex.android.design.StatusMessageView;
import io.lanrerex.android.design.customViews.AppToolbar;
import io.lanrerex.android.design.customViews.PassCodeView;
import io.lanrerex.android.design.customViews.TextInputView;

public final class FragmentPasscodeBaseBinding implements ViewBinding {
    public final StatusMessageView messageLayout;
    public final TextInputView passCodeSetupTextInput;
    public final TextView passcodeSetupDescriptionText;
    public final TextView passcodeSetupErrorText;
    /**
     * Filled from the view with id passcodeSetupOptionsText, so the field name and the layout id
     * differ; search the layout by that id.
     */
    public final MaterialButton passcodeSetupOptionsButton;
    public final PassCodeView passcodeSetupPassCodeView;
    public final AppToolbar passcodeSetupToolbar;
    public final ConstraintLayout rootView;

    /**
     * Parameters arrive in the order inflate looks them up, matching the assignment order below;
     * the two TextViews are told apart only by position, the first being the description and the
     * second the error text, so swapping them still compiles but mixes them up.
     */
    public FragmentPasscodeBaseBinding(ConstraintLayout constraintLayout, StatusMessageView statusMessageView, TextInputView textInputView, TextView textView, TextView textView2, MaterialButton materialButton, PassCodeView passCodeView, AppToolbar appToolbar) {
        this.rootView = constraintLayout;
        this.messageLayout = statusMessageView;
        this.passCodeSetupTextInput = textInputView;
        this.passcodeSetupDescriptionText = textView;
        this.passcodeSetupErrorText = textView2;
        this.passcodeSetupOptionsButton = materialButton;
        this.passcodeSetupPassCodeView = passCodeView;
        this.passcodeSetupToolbar = appToolbar;
    }

    public static FragmentPasscodeBaseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_passcode_base, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // i is updated just before each lookup so that, on failure, it names that view; with the
        // error text missing, i ends at R.id.passcodeSetupErrorText after three earlier lookups
        // succeed.
        int i = R.id.message_layout;
        StatusMessageView statusMessageView = (StatusMessageView) ViewBindings.findChildViewById(inflate, R.id.message_layout);
        if (statusMessageView != null) {
            i = R.id.passCodeSetupTextInput;
            TextInputView textInputView = (TextInputView) ViewBindings.findChildViewById(inflate, R.id.passCodeSetupTextInput);
            if (textInputView != null) {
                i = R.id.passcodeSetupDescriptionText;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.passcodeSetupDescriptionText);
                if (textView != null) {
                    i = R.id.passcodeSetupErrorText;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.passcodeSetupErrorText);
                    if (textView2 != null) {
                        i = R.id.passcodeSetupOptionsText;
                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.passcodeSetupOptionsText);
                        if (materialButton != null) {
                            i = R.id.passcodeSetupPassCodeView;
                            PassCodeView passCodeView = (PassCodeView) ViewBindings.findChildViewById(inflate, R.id.passcodeSetupPassCodeView);
                            if (passCodeView != null) {
                                i = R.id.passcodeSetupToolbar;
                                AppToolbar appToolbar = (AppToolbar) ViewBindings.findChildViewById(inflate, R.id.passcodeSetupToolbar);
                                if (appToolbar != null) {
                                    // The root cast requires a ConstraintLayout at the top of the
                                    // layout; a different root type throws ClassCastException
                                    // here, after all seven lookups passed.
                                    return new FragmentPasscodeBaseBinding((ConstraintLayout) inflate, statusMessageView, textInputView, textView, textView2, materialButton, passCodeView, appToolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
