package app.approval

import android.os.CancellationSignal
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.entity.ApprovalEntity
import app.migrations.h_2
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable
import s3.a0_2
import s3.e0_2
import s3.j_2
import app.sql.a_2
import app.sql.b_2

class SpenderDao(val database: a0_2) : ApprovalDao {

    val insertionAdapter: j_2<ApprovalEntity>

    init {
        insertionAdapter = SpenderInsertionAdapter(database)
    }

    override fun observeAllApprovals(): Flow<List<ApprovalEntity>> {
        val statement = e0_2.a(0, "SELECT * FROM Spenders")
        return h_2.a(database, false, arrayOf("Spenders"), object : Callable<List<ApprovalEntity>> {
            override fun call(): List<ApprovalEntity> {
                val cursor = b_2.b(database, statement, false)
                try {
                    val chainIdColumnIndex = a_2.b(cursor, "chainID")
                    val spenderAddressColumnIndex =
                        a_2.b(cursor, "spenderAddress")
                    val result = ArrayList<ApprovalEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val item: ApprovalEntity
                        val chainID: Int
                        chainID = cursor.getInt(chainIdColumnIndex)
                        val address: String
                        address = cursor.getString(spenderAddressColumnIndex)
                        item = ApprovalEntity(chainID, address)
                        result.add(item)
                    }
                    return result
                } finally {
                    cursor.close()
                }
            }

            protected fun finalize() {
                statement.p()
            }
        })
    }

    override suspend fun insert(item: ApprovalEntity) {
        return h_2.b(
            database,
            DeleteApprovalCall(this, item)
        )
    }

    override suspend fun deleteByChain(chainId: Int) {
        val statement = e0_2.a(1, "SELECT * FROM Spenders WHERE chainID = ?")
        var argIndex = 1
        statement.bindLong(argIndex, chainId.toLong());
        val _cancellationSignal = CancellationSignal()
        return h_2.c(
            database, false, _cancellationSignal,
            FindApprovalCall(
                this,
                statement
            )
        )
    }

    override fun observeByChain(chainId: Int): Flow<List<ApprovalEntity>> {
        val statement = e0_2.a(1, "SELECT * FROM Spenders WHERE chainID = ?")
        var argIndex = 1
        statement.bindLong(argIndex, chainId.toLong());
        return h_2.a(database, false, arrayOf("Spenders"), object : Callable<List<ApprovalEntity>> {
            override fun call(): List<ApprovalEntity> {
                val cursor = b_2.b(database, statement, false)
                try {
                    val chainIdColumnIndex = a_2.b(cursor, "chainID")
                    val spenderAddressColumnIndex =
                        a_2.b(cursor, "spenderAddress")
                    val result = ArrayList<ApprovalEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val item: ApprovalEntity
                        val chainID: Int
                        chainID = cursor.getInt(chainIdColumnIndex)
                        val address: String
                        address = cursor.getString(spenderAddressColumnIndex)
                        item = ApprovalEntity(chainID, address)
                        result.add(item)
                    }
                    return result
                } finally {
                    cursor.close()
                }
            }

            protected fun finalize() {
                statement.p()
            }
        })
    }

    override suspend fun insertAll(item: List<ApprovalEntity>) {
        return h_2.b(
            database,
            InsertApprovalsCall(this, item)
        )
    }

    override suspend fun deleteAll() {
        val statement = e0_2.a(0, "SELECT chainID FROM Spenders")
        val _cancellationSignal = CancellationSignal()
        return h_2.c(
            database, false, _cancellationSignal,
            ChainIdsCall(
                this,
                statement
            )
        )
    }

    class SpenderInsertionAdapter(database: a0_2) : j_2<ApprovalEntity>(database) {
        override fun b(): String {
            return "INSERT OR REPLACE INTO `Spenders` (`chainID`,`spenderAddress`) VALUES (?,?)"
        }

        override fun d(statement: SupportSQLiteStatement, item: ApprovalEntity) {
            statement.bindLong(1, item.chainId.toLong())
            statement.bindString(2, item.spenderAddress)
        }
    }
}
