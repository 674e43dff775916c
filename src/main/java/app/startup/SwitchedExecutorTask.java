/*
 * The type value picks the action. Type 0 starts background work with the app context, and any
 * other type completes a pending item at most once.
 */
package app.startup;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SwitchedExecutorTask implements Runnable {
    public final int type;
    public final Object data;

    public SwitchedExecutorTask(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0 -> {
                var appContext = (Context) data;

                // With zero core threads, a one-thread maximum and an unbounded queue, the task
                // runs on a single worker that exits once idle.
                new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<>())
                        .execute(new SwitchRunnable(0, appContext));
            }
            default -> {
                var item = (c7.b_2.d_2) data;

                // Once s is set, repeated runs skip both the callback and the removal from
                // this$0.n.
                if (!item.s) {
                    c7.e_2 callback = item.q;
                    if (callback != null) callback.f(item.e);

                    item.this$0.n.remove(item);
                    item.s = true;
                }
            }
        }
    }
}
