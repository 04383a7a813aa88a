/*
 * Implements the favorites DAO over a Room database. Inserts run as suspending calls inside a
 * transaction. The full list is exposed as LiveData that reruns its query whenever the Favorite
 * table changes. Single lookups and deletes block the caller's thread. The insertion adapter and
 * the delete statement are built once in the constructor and reused, while each read acquires its
 * own query object and releases it afterwards. Every read finds the five columns favoriteId, Type,
 * Date, Name and Model by name and maps them into a FavoriteEntity.
 */
package com.obvara.sakuracards.database

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import com.obvara.sakuracards.models.FavoriteEntity

import java.util.concurrent.Callable

class SakuraDatabaseDao_Impl(__db: RoomDatabase) : SakuraDatabaseDao {
    /**
     * Database that every statement and transaction here runs against; its invalidation tracker
     * also drives getAllData.
     */
    @JvmField
    val __db: RoomDatabase

    /**
     * Binds a FavoriteEntity's five fields to the prepared INSERT and is reused for every insert.
     */
    @JvmField
    val __insertionAdapterOfFavoriteEntity: EntityInsertionAdapter<FavoriteEntity>

    /**
     * Single DELETE statement shared across delete calls; each call must acquire it and release it
     * afterwards so it can be reused.
     */
    @JvmField
    val __preparedStmtOfDelete: SharedSQLiteStatement

    init {
        this.__db = __db
        __insertionAdapterOfFavoriteEntity =
            object : EntityInsertionAdapter<FavoriteEntity>(__db) {
                override fun createQuery(): String {
                    // nullif(?, 0) turns a favoriteId of 0 into NULL so SQLite assigns the next
                    // row id, e.g. id 0 after rows 1 to 4 becomes 5. Any other id is stored as
                    // given, and if that id already exists, OR ABORT raises a constraint error and
                    // undoes the statement.
                    return "INSERT OR ABORT INTO `Favorite` (`favoriteId`,`Type`,`Date`,`Name`,`Model`) VALUES (nullif(?, 0),?,?,?,?)"
                }

                // Placeholder indexes follow the column list in createQuery: 1 favoriteId, 2 Type,
                // 3 Date, 4 Name, 5 Model. Reordering one side needs the same change on the other.
                override fun bind(stmt: SupportSQLiteStatement, value: FavoriteEntity) {
                    stmt.bindLong(1, value.favoriteId.toLong())
                    if (value.type == null) {
                        stmt.bindNull(2)
                    } else {
                        stmt.bindString(2, value.type)
                    }
                    if (value.date == null) {
                        stmt.bindNull(3)
                    } else {
                        stmt.bindString(3, value.date)
                    }
                    if (value.saveName == null) {
                        stmt.bindNull(4)
                    } else {
                        stmt.bindString(4, value.saveName)
                    }
                    if (value.jsonData == null) {
                        stmt.bindNull(5)
                    } else {
                        stmt.bindString(5, value.jsonData)
                    }
                }
            }
        __preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String {
                return "DELETE FROM Favorite WHERE favoriteId = ?"
            }
        }
    }

    override suspend fun insert(favorite: FavoriteEntity) {
        // The true flag runs the callable through Room's transaction handling, off the calling
        // thread; the coroutine suspends until it returns or rethrows its exception.
        return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                __db.beginTransaction()
                try {
                    __insertionAdapterOfFavoriteEntity.insert(favorite)
                    // Only reached if the insert did not throw; otherwise endTransaction rolls
                    // back, so an aborted duplicate leaves the table unchanged.
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    override fun getAllData(): LiveData<List<FavoriteEntity>> {
        val _statement: RoomSQLiteQuery =
            RoomSQLiteQuery.acquire("SELECT * FROM Favorite ORDER BY favoriteId DESC", 0)
        // While it has active observers, the LiveData reruns the callable whenever the Favorite
        // table is reported changed, so an insert or delete through this DAO pushes a fresh list.
        return __db.invalidationTracker.createLiveData(arrayOf("Favorite"),
            object : Callable<List<FavoriteEntity>?> {
                public override fun call(): List<FavoriteEntity> {
                    val _cursor: Cursor = query(__db, _statement, false, null)
                    try {
                        val _cursorIndexOfFavoriteId: Int = getColumnIndexOrThrow(
                            _cursor,
                            "favoriteId"
                        )
                        val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "Type")
                        val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "Date")
                        val _cursorIndexOfSaveName: Int = getColumnIndexOrThrow(_cursor, "Name")
                        val _cursorIndexOfJsonData: Int = getColumnIndexOrThrow(_cursor, "Model")
                        // Sized from the row count; rows arrive newest id first, e.g. ids 1, 2, 3
                        // yield [3, 2, 1].
                        val _result: MutableList<FavoriteEntity> =
                            ArrayList<FavoriteEntity>(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            val _item: FavoriteEntity
                            val _tmpFavoriteId: Int
                            _tmpFavoriteId = _cursor.getInt(_cursorIndexOfFavoriteId)
                            val _tmpType: String?
                            if (_cursor.isNull(_cursorIndexOfType)) {
                                _tmpType = null
                            } else {
                                _tmpType = _cursor.getString(_cursorIndexOfType)
                            }
                            val _tmpDate: String?
                            if (_cursor.isNull(_cursorIndexOfDate)) {
                                _tmpDate = null
                            } else {
                                _tmpDate = _cursor.getString(_cursorIndexOfDate)
                            }
                            val _tmpSaveName: String?
                            if (_cursor.isNull(_cursorIndexOfSaveName)) {
                                _tmpSaveName = null
                            } else {
                                _tmpSaveName = _cursor.getString(_cursorIndexOfSaveName)
                            }
                            val _tmpJsonData: String?
                            if (_cursor.isNull(_cursorIndexOfJsonData)) {
                                _tmpJsonData = null
                            } else {
                                _tmpJsonData = _cursor.getString(_cursorIndexOfJsonData)
                            }
                            // Because of the !! casts, a NULL in Type, Date, Name or Model throws
                            // NullPointerException here instead of producing an entity.
                            _item = FavoriteEntity(
                                _tmpFavoriteId,
                                _tmpType!!,
                                _tmpDate!!,
                                _tmpSaveName!!,
                                _tmpJsonData!!
                            )
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        // The cursor is closed even when mapping throws, but the statement stays
                        // acquired because the callable may run again on the next change.
                        _cursor.close()
                    }
                }

                // Releases the query object only when this callable is garbage-collected, since
                // the LiveData may rerun the query many times.
                fun finalize() {
                    _statement.release()
                }
            })
    }

    override fun getItem(key: Int): FavoriteEntity? {
        val _statement: RoomSQLiteQuery =
            RoomSQLiteQuery.acquire("SELECT * FROM Favorite WHERE favoriteId = ?", 1)
        var _argIndex: Int
        _argIndex = 1
        _statement.bindLong(_argIndex, key.toLong())
        // Throws if the current thread is inside a suspending Room transaction, where this
        // blocking call is not allowed.
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            val _cursorIndexOfFavoriteId: Int = getColumnIndexOrThrow(_cursor, "favoriteId")
            val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "Type")
            val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "Date")
            val _cursorIndexOfSaveName: Int = getColumnIndexOrThrow(_cursor, "Name")
            val _cursorIndexOfJsonData: Int = getColumnIndexOrThrow(_cursor, "Model")
            val _result: FavoriteEntity?
            if (_cursor.moveToFirst()) {
                val _tmpFavoriteId: Int
                _tmpFavoriteId = _cursor.getInt(_cursorIndexOfFavoriteId)
                val _tmpType: String?
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType)
                }
                val _tmpDate: String?
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate)
                }
                val _tmpSaveName: String?
                if (_cursor.isNull(_cursorIndexOfSaveName)) {
                    _tmpSaveName = null
                } else {
                    _tmpSaveName = _cursor.getString(_cursorIndexOfSaveName)
                }
                val _tmpJsonData: String?
                if (_cursor.isNull(_cursorIndexOfJsonData)) {
                    _tmpJsonData = null
                } else {
                    _tmpJsonData = _cursor.getString(_cursorIndexOfJsonData)
                }
                _result = FavoriteEntity(
                    _tmpFavoriteId,
                    _tmpType!!,
                    _tmpDate!!,
                    _tmpSaveName!!,
                    _tmpJsonData!!
                )
            } else {
                _result = null
            }
            return _result
        } finally {
            // The cursor and the statement are both released on every path, including a throw
            // during mapping.
            _cursor.close()
            _statement.release()
        }
    }

    override fun delete(key: Int) {
        __db.assertNotSuspendingTransaction()
        // The statement must be handed back in the finally block even if the delete fails, or
        // later calls cannot reuse it.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.acquire()
        var _argIndex: Int
        _argIndex = 1
        _stmt.bindLong(_argIndex, key.toLong())
        __db.beginTransaction()
        try {
            // The affected-row count is ignored, so deleting an id that does not exist changes
            // nothing and reports no error.
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __preparedStmtOfDelete.release(_stmt)
        }
    }
}
