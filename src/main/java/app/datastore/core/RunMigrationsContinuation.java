/*
 * Holds the suspended state of DataMigrationInitializer.Companion.runMigrations while it walks its
 * migrations. migrationIterator and migration keep the loop position across suspensions, and
 * invokeSuspend resumes runMigrations with this object.
 */
package app.datastore.core;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.datastore.core.DataMigrationInitializer$Companion", f = "DataMigrationInitializer.kt", l = {42, 57}, m = "runMigrations")
public final class RunMigrationsContinuation<T> extends ContinuationImpl {
    public final DataMigrationInitializer.Companion owner;

    public Serializable migration;
    public Iterator migrationIterator;
    public Object result;
    public int label;

    public RunMigrationsContinuation(DataMigrationInitializer.Companion owner, Continuation<? super RunMigrationsContinuation> losParametros) {
        super((Continuation) losParametros);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object _argument) {
        this.result = _argument;
        // The sign bit on label marks this as a resumption of this continuation, which
        // runMigrations checks so that it reuses this object.
        this.label |= Integer.MIN_VALUE;

        return this.owner.runMigrations(null, null, this);
    }
}
