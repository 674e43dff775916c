/*
 * Events from an approve confirmation: Confirm, Dismiss and CheckFailed are shared singletons
 * compared by identity, while Text carries a string.
 */
package io.lanrerex.android.presentation.ui.confirmations;

public abstract class ApproveConfirmEvent {
    public static final class Confirm extends ApproveConfirmEvent {
        public static final Confirm INSTANCE = new Confirm();
    }

    public static final class Dismiss extends ApproveConfirmEvent {
        public static final Dismiss INSTANCE = new Dismiss();
    }

    /** The wallet can't pay the approve's gas. */
    public static final class CheckFailed extends ApproveConfirmEvent {
        public static final CheckFailed INSTANCE = new CheckFailed();
    }

    public static final class Text extends ApproveConfirmEvent {
        /**
         * Text defines no equals, so two Text events with the same string still compare by
         * reference.
         */
        public final String value;

        public Text(String value) {
            this.value = value;
        }
    }
}
