/*
 * Callable run against the work database. It appends the ids linked to one work spec id to a list
 * the caller supplies, then returns that work spec's record.
 */
package app.workscheduler;

import androidx.work.impl.WorkDatabase;

import app.workmodel.IdLookup;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PrerequisiteCollector implements Callable {
    public final PresetsQueryHolder processor;
    public final ArrayList collectedIds;
    public final String workSpecId;

    public PrerequisiteCollector(PresetsQueryHolder presetsQueryHolder, ArrayList arrayList, String str) {
        this.processor = presetsQueryHolder;
        // The caller's list is stored as is, so ids appended in call are visible to the caller
        // afterwards.
        this.collectedIds = arrayList;
        this.workSpecId = str;
    }

    @Override
    public final Object call() {
        WorkDatabase workDatabase = this.processor.workDatabase;
        IdLookup idLookup = workDatabase.x();
        String workSpecId = this.workSpecId;
        ArrayList ids = idLookup.idsFor(workSpecId);
        // Ids are appended before the record lookup, so they end up in the list whatever findById
        // returns.
        collectedIds.addAll(ids);
        return workDatabase.w().findById(workSpecId);
    }
}
