package app.di.factories;

import cl.m_2;
import cl.o_2;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

import ui.f_2;
import ui.z_2;

public final class ReferenceCleanerFactory implements f_2 {
    public static final ReferenceCleanerFactory INSTANCE = new ReferenceCleanerFactory();

    public ReferenceCleanerFactory() {
    }

    @Override
    public final Object a(z_2 container) {
        // The store owns the queue and the set that the cleaner thread shares with it.
        cl.a_2 referenceStore = new cl.a_2();
        ReferenceQueue referenceQueue = referenceStore.a;
        Set set = referenceStore.b;
        // The store adds an o_2 entry for itself to its own tracked set before the thread starts.
        set.add(new o_2(referenceStore, referenceQueue, set));
        // daemon thread that processes the reference queue
        Thread thread = new Thread(new m_2(referenceQueue, set), "MlKitCleaner");
        // As a daemon, the cleaner thread never keeps the JVM alive on exit.
        thread.setDaemon(true);
        thread.start();
        return referenceStore;
    }
}
