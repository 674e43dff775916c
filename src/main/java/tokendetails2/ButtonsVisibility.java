/*
 * An immutable value that says whether the send and swap buttons are shown, compared and hashed by
 * both flags.
 */
package tokendetails2;

/**
 * Visibility of the send and swap action buttons.
 */
public final class ButtonsVisibility {

    public final boolean isSendVisible;
    public final boolean isSwapVisible;

    public ButtonsVisibility(final boolean isSendVisible, final boolean isSwapVisible) {
        this.isSendVisible = isSendVisible;
        this.isSwapVisible = isSwapVisible;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ButtonsVisibility)) return false;
        final ButtonsVisibility that = (ButtonsVisibility) other;
        return isSendVisible == that.isSendVisible
                && isSwapVisible == that.isSwapVisible;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values of Boolean.hashCode. For send=true and swap=false the
        // result is 31*1231+1237 = 39398, and for the reverse it is 31*1237+1231 = 39578.
        int result = isSendVisible ? 1231 : 1237;
        result = 31 * result + (isSwapVisible ? 1231 : 1237);
        return result;
    }

    @Override
    public final String toString() {
        return "TokenDetailsButtonsVisibility(isSendVisible=" + isSendVisible + ", isSwapVisible=" + isSwapVisible + ")";
    }
}
