/*
 * Throttles and dispatches load requests for an optional module. The constructor schedules two
 * background tasks through TaskScheduler, one from VersionCallable and one from the DataSource
 * read. It also records dynamiteVersion, which is -1 when the key has no module name. requestLoad
 * lets one request per RequestType through in any 30-second window, builds it, attaches the
 * version string from resolveVersion and hands a DispatchTask to WorkerExecutor.
 */
package app.parcel;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.dynamite.DynamiteModule;

import common.AppInfo;
import common.DataSource;
import common.TaskScheduler;
import common.WorkerExecutor;
import tasks.PendingResult;
import versions.VersionTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class BarcodeModuleLoader {
    // Maps the module key to the name of its Dynamite module.
    public static final KeyValueArrayMap moduleNames = new KeyValueArrayMap(new Object[]{"optional-module-barcode", "com.google.android.gms.vision.barcode"});
    public final DataSource dataSource;
    public final int dynamiteVersion;
    public final ClientFactory clientFactory;
    public final PendingResult primaryTask;
    public final String packageName;
    public static SharedState sharedInstance = null;
    public final PendingResult fallbackTask;
    public final HashMap lastRequestTimes = new HashMap();
    public final HashMap pendingRequests = new HashMap();
    public final String appVersion;
    public final String moduleKey;

    public BarcodeModuleLoader(Context context, DataSource iLogCallback, DefaultClientFactory barcodeScannerOptions, String moduleKey) {
        this.packageName = context.getPackageName();
        this.appVersion = AppInfo.versionName(context);
        this.dataSource = iLogCallback;
        this.clientFactory = barcodeScannerOptions;
        ModuleRegistry.initialize();
        this.moduleKey = moduleKey;
        TaskScheduler executors = TaskScheduler.getInstance();
        VersionCallable versionCallable = new VersionCallable(this);
        executors.getClass();
        this.primaryTask = TaskScheduler.schedule(versionCallable);
        TaskScheduler executors2 = TaskScheduler.getInstance();
        // The DataSource read runs on the scheduler rather than on the constructing thread, and
        // its task is kept as fallbackTask.
        Callable readCallable = iLogCallback::read;
        executors2.getClass();
        this.fallbackTask = TaskScheduler.schedule(readCallable);
        KeyValueArrayMap names = moduleNames;
        // A moduleKey with no entry in moduleNames gives -1 without calling DynamiteModule.
        this.dynamiteVersion = names.containsKey(moduleKey) ? DynamiteModule.d(context, (String) names.get(moduleKey), false) : -1;
    }

    // Nearest-rank lookup of the entry at the given percentile.
    public static long percentile(ArrayList arrayList, double percent) {
        // The index is ceil(percent/100 * size) - 1, clamped at 0. For 10 entries and 90 the index
        // is 8, and for 0 it is 0. An empty list, or a percent above 100, fails with an index
        // exception. The result is a percentile only if the list is sorted ascending.
        return ((Long) arrayList.get(Math.max(((int) Math.ceil((percent / 100.0d) * arrayList.size())) - 1, 0))).longValue();
    }

    public final void requestLoad(RequestSource requestSource, RequestType type) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The time is stored before the request is built, so the cooldown for this type starts
        // even if building or dispatch then fails.
        if (isCooldownElapsed(type, elapsedRealtime)) {
            lastRequestTimes.put(type, Long.valueOf(elapsedRealtime));
            LoadRequest request = requestSource.create();
            // The version is resolved on the calling thread, so the dispatched task carries a
            // fixed string.
            String version = resolveVersion();
            Object lock = TaskScheduler.lock;
            WorkerExecutor.INSTANCE.execute(new DispatchTask(this, request, type, version));
        }
    }

    public final String resolveVersion() {
        PendingResult task = this.primaryTask;
        // Until the scheduled version task has a result, the value comes from VersionTable for
        // this module key instead.
        if (task.hasResult()) {
            return (String) task.getResult();
        }
        return VersionTable.shared.lookup(this.moduleKey);
    }

    public final boolean isCooldownElapsed(RequestType type, long now) {
        HashMap map = this.lastRequestTimes;
        // The gap must be strictly more than 30000 ms. With the last request at 1000, a call at
        // 31000 gives false and one at 31001 gives true. A type never requested passes at once.
        return map.get(type) == null || now - ((Long) map.get(type)).longValue() > TimeUnit.SECONDS.toMillis(30L);
    }
}
