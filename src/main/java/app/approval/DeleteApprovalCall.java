/*
 * Writes a single ApprovalEntity through the DAO's insertionAdapter inside a database transaction
 * and returns Unit, so a coroutine or executor can run it as a Callable.
 */
package app.approval;

import androidx.room.RoomDatabase;

import app.data.entity.ApprovalEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteApprovalCall implements Callable {
    public final SpenderDao dao;
    public final ApprovalEntity entity;

    public DeleteApprovalCall(SpenderDao spenderDao, ApprovalEntity approvalEntity) {
        this.dao = spenderDao;
        this.entity = approvalEntity;
    }

    @Override
    public final Object call() {
        SpenderDao dao = this.dao;
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            dao.insertionAdapter.insert(entity);
            // The transaction commits only if it was marked successful before endTransaction. If
            // insert throws, this line is skipped and the finally block rolls the write back.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
