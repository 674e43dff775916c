/*
 * Final ReceiveViewModel subclass whose constructor only forwards the Context to its parent.
 */
package app.navigation.args;

import android.content.Context;

public final class CustomNavigator extends ReceiveViewModel {
    public CustomNavigator(Context context) {
        super(context);
    }
}
