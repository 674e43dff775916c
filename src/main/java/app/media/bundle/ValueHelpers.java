/*
 * Holds a static state classifier and a static chaining helper for zc0.e_2 values, plus a callback
 * that only casts its argument.
 */
package app.media.bundle;

public final class ValueHelpers implements x5.q_2.b_2 {
    /**
     * States 4 and 5 count as terminal and 1 to 3 do not. Any other value reaches throw null,
     * which raises NullPointerException.
     */
    public static boolean isTerminal(final int state) {
        switch (state) {
            case 4:
            case 5:
                return true;
            case 1:
            case 2:
            case 3:
                return false;
            default:
                throw null;
        }
    }

    public static zc0.e_2 addThree(zc0.e_2 a, final zc0.e_2 b, final zc0.e_2 c) {
        // Starts from a.m() and then applies a with b, then with c, in that order.
        return a.m().a(b).a(c);
    }

    @Override
    public void a(final Object o) {
        final String message = (String) o;
    }
}
