/*
 * Delayed task that, when it fires, disconnects the service bridge if it is still connected.
 * runTask must run on the worker thread, and a bridge that is already disconnected is left alone.
 */
package app.measurement2;

public final class InactivityTask extends DelayedTask {
    public final ServiceBridge client;

    public InactivityTask(ServiceBridge bridge, AppContext context) {
        super(context);
        this.client = bridge;
    }

    @Override
    public final void runTask() {
        ServiceBridge bridge = this.client;
        bridge.assertWorker();
        if (bridge.isConnected()) {
            bridge.logger().verbose.log("Inactivity, disconnecting from the service");
            bridge.disconnect();
        }
    }
}
