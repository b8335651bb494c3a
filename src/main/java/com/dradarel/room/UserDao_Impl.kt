/*
 * Implements UserDao over a RoomDatabase for the `User` table, mapping its five columns to and
 * from User. upsert goes through an INSERT OR REPLACE adapter inside a transaction. getUser reads
 * blocking on a read-only connection, and getUserFlow re-runs the same query whenever `user`
 * changes. Both reads take at most one row and give null for an empty table, and deleteAll clears
 * the table without returning a count.
 */
package com.dradarel.room

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.dradarel.data.network.User

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION", "RemoveExplicitTypeArguments")
public class UserDao_Impl(
  __db: RoomDatabase,
) : UserDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfUser: EntityInsertAdapter<User>
  init {
    this.__db = __db
    this.__insertAdapterOfUser = object : EntityInsertAdapter<User>() {
      // OR REPLACE makes SQLite delete any row that conflicts on a constraint and insert this one,
      // so the stored user is replaced as a whole rather than merged.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `User` (`access_token`,`refresh_token`,`expires_in`,`completed_profile`,`userId`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: User) {
        // Parameter positions follow the column list above; the three text fields are bound with
        // bindText, which takes non-null strings.
        statement.bindText(1, entity.access_token)
        statement.bindText(2, entity.refresh_token)
        statement.bindLong(3, entity.expires_in.toLong())
        // The Boolean is stored as INTEGER 1 or 0.
        val _tmp: Int = if (entity.completed_profile) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindText(5, entity.userId)
      }
    }
  }

  /**
   * This runs on a writable connection inside a transaction.
   */
  public override fun upsert(user: User): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfUser.insert(_connection, user)
  }

  public override fun getUser(): User? = performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * from user LIMIT 1"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfAccessToken: Int = getColumnIndexOrThrow(_stmt, "access_token")
      val _columnIndexOfRefreshToken: Int = getColumnIndexOrThrow(_stmt, "refresh_token")
      val _columnIndexOfExpiresIn: Int = getColumnIndexOrThrow(_stmt, "expires_in")
      val _columnIndexOfCompletedProfile: Int = getColumnIndexOrThrow(_stmt, "completed_profile")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
      val _result: User?
      if (_stmt.step()) {
        val _tmpAccess_token: String
        _tmpAccess_token = _stmt.getText(_columnIndexOfAccessToken)
        val _tmpRefresh_token: String
        _tmpRefresh_token = _stmt.getText(_columnIndexOfRefreshToken)
        val _tmpExpires_in: Int
        // toInt keeps only the low 32 bits, so a stored value outside the Int range changes; for
        // example, 4294967297 reads as 1.
        _tmpExpires_in = _stmt.getLong(_columnIndexOfExpiresIn).toInt()
        val _tmpCompleted_profile: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfCompletedProfile).toInt()
        // Any nonzero stored value reads as true; for example, 2 becomes true.
        _tmpCompleted_profile = _tmp != 0
        val _tmpUserId: String
        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
        _result = User(_tmpAccess_token,_tmpRefresh_token,_tmpExpires_in,_tmpCompleted_profile,_tmpUserId)
      } else {
        _result = null
      }
      _result
    }
  }

  public override fun getUserFlow(): Flow<User?> {
    val _sql: String = "SELECT * from user LIMIT 1"
    // The query is re-run and emitted again each time the `user` table is invalidated, and it
    // emits null while the table is empty.
    return createFlow(__db, false, arrayOf("user")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfAccessToken: Int = getColumnIndexOrThrow(_stmt, "access_token")
        val _columnIndexOfRefreshToken: Int = getColumnIndexOrThrow(_stmt, "refresh_token")
        val _columnIndexOfExpiresIn: Int = getColumnIndexOrThrow(_stmt, "expires_in")
        val _columnIndexOfCompletedProfile: Int = getColumnIndexOrThrow(_stmt, "completed_profile")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _result: User?
        if (_stmt.step()) {
          val _tmpAccess_token: String
          _tmpAccess_token = _stmt.getText(_columnIndexOfAccessToken)
          val _tmpRefresh_token: String
          _tmpRefresh_token = _stmt.getText(_columnIndexOfRefreshToken)
          val _tmpExpires_in: Int
          _tmpExpires_in = _stmt.getLong(_columnIndexOfExpiresIn).toInt()
          val _tmpCompleted_profile: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCompletedProfile).toInt()
          _tmpCompleted_profile = _tmp != 0
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          _result = User(_tmpAccess_token,_tmpRefresh_token,_tmpExpires_in,_tmpCompleted_profile,_tmpUserId)
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * This runs inside a write transaction and discards the number of deleted rows.
   */
  public override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE from user"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public companion object {
    /**
     * The list is empty because User maps straight to columns without converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
