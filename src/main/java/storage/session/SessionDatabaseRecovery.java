/*
 * Runs as a coroutine body that checks whether the SignDatabase can be read, and removes it if it
 * cannot. invoke makes a fresh copy through create, carrying over the captured database, storage
 * context and name, then runs invokeSuspend. invokeSuspend queries the newest row id from
 * SessionDao. On any exception it deletes the stored database and calls n1_2.a with the same
 * context and name.
 */
package storage.session;

import com.walletconnect.android.internal.common.di.DatabaseConfigKt;
import com.walletconnect.sign.SignDatabase;

import storage.session.n1_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.walletconnect.sign.di.StorageModuleKt$storageModule$1$1$1$1", f = "StorageModule.kt", l = {}, m = "invokeSuspend")
/* compiled from: StorageModule.kt */
public final class SessionDatabaseRecovery extends SuspendLambda implements Function2<Object, Object, Object> {
    // These three values are captured when the lambda is built and copied into every instance that
    // create makes.
    public final SignDatabase $database;
    public final if0.a_2 $storageContext;
    public final String $storageDatabaseName;

    public SessionDatabaseRecovery(SignDatabase signDatabase, if0.a_2 scope, String str, Continuation<? super SessionDatabaseRecovery> continuation) {
        // Arity 2 matches the two arguments invoke receives: the scope and the continuation.
        super(2, (Continuation) continuation);
        this.$database = signDatabase;
        this.$storageContext = scope;
        this.$storageDatabaseName = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new SessionDatabaseRecovery(this.$database, this.$storageContext, this.$storageDatabaseName, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation works on a new instance, so the captured values are shared but no run
        // state is.
        return ((SessionDatabaseRecovery) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in on resumption is thrown here, before the probe runs.
        ResultKt.throwOnFailure(obj);
        // Probes the session table; if it cannot be read, the stored database is deleted.
        try {
            c5.a_2 sessionDaoQueries = this.$database.getSessionDaoQueries();
            // executeAsOneOrNull only forces the query to run and its result is discarded. An
            // empty table gives null without error, so only a failing read leads to the deletion
            // below.
            c5.f_2.a(-1497460008, new String[]{"SessionDao"}, sessionDaoQueries.getDriver(), "SessionDao.sq",
                    "lastInsertedRow", "SELECT id\nFROM SessionDao\nWHERE id = (SELECT MAX(id) FROM SessionDao)",
                    wo.j_2.e).executeAsOneOrNull();
        } catch (Exception unused) {
            // Any Exception leads to deletion, not only database errors; Errors are not caught
            // here.
            if0.a_2 scope = this.$storageContext;
            String str = this.$storageDatabaseName;
            DatabaseConfigKt.deleteDatabase(scope, str);
            // Runs after the delete, with the same context and name.
            n1_2.a(scope, str);
        }
        return Unit.INSTANCE;
    }
}
