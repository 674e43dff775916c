/*
 * Initial connection state, shared through the single INSTANCE value.
 */
package allenix;

public final class WcConnectStateInitial extends WcConnectState {
    public static final WcConnectStateInitial INSTANCE = new WcConnectStateInitial();
}
