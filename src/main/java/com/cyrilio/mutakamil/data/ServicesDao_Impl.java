/*
 * Implements ServicesDao on a RoomDatabase with hand-bound SQL. The constructor prepares an insert
 * adapter, a delete-by-id adapter and a shared DELETE statement. Each write method wraps its
 * statement in a transaction that commits only if the statement completes without throwing. The
 * two LiveData queries register with the invalidation tracker on the subdepartment table, so their
 * Callable re-runs after writes to it, while isServiceExist queries once on the calling thread.
 */
package com.cyrilio.mutakamil.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrilio.mutakamil.models.provider_details.SubDepartment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ServicesDao_Impl implements ServicesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SubDepartment> __insertionAdapterOfSubDepartment;

  private final EntityDeletionOrUpdateAdapter<SubDepartment> __deletionAdapterOfSubDepartment;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ServicesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the eight columns in the order listed in the query, starting at 1; id and checkStatus
    // are ints bound as longs, and a null string binds SQL NULL instead of throwing.
    this.__insertionAdapterOfSubDepartment = new EntityInsertionAdapter<SubDepartment>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `SubDepartment` (`id`,`name`,`checkStatus`,`name_en`,`image`,`price`,`priceAfterDiscount`,`time`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubDepartment value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getCheckStatus());
        if (value.getName_en() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName_en());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrice());
        }
        if (value.getPriceAfterDiscount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPriceAfterDiscount());
        }
        if (value.getTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTime());
        }
      }
    };
    // Only the id is bound, so deletion matches on id alone and the passed object's other fields
    // do not matter.
    this.__deletionAdapterOfSubDepartment = new EntityDeletionOrUpdateAdapter<SubDepartment>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SubDepartment` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubDepartment value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Shared so repeated deleteAll calls reuse one compiled statement, which must be released
    // after each use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM subdepartment";
        return _query;
      }
    };
  }

  @Override
  public void insertService(final SubDepartment subDepartment) {
    // Throws if called inside a suspending transaction; because setTransactionSuccessful is
    // reached only after the insert returns, a failed insert, such as a conflict under OR ABORT,
    // is rolled back when endTransaction runs.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubDepartment.insert(subDepartment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteService(final SubDepartment subDepartment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this entity; if no row has that id, nothing changes and no
      // error is raised.
      __deletionAdapterOfSubDepartment.handle(subDepartment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the statement goes
    // back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SubDepartment>> reservedServices() {
    final String _sql = "SELECT * FROM subdepartment";
    // The query is acquired once and kept for the LiveData's whole life; it is released only in
    // the Callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the Callable does not run inside a transaction; the table list tells the tracker
    // which writes trigger a re-query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"subdepartment"}, false, new Callable<List<SubDepartment>>() {
      @Override
      public List<SubDepartment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name on each run, so the column order of SELECT * does not
          // matter; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCheckStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "checkStatus");
          final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPriceAfterDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "priceAfterDiscount");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          // Sized from the row count; an empty table yields an empty list, not null.
          final List<SubDepartment> _result = new ArrayList<SubDepartment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SubDepartment _item;
            _item = new SubDepartment();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            // getString returns null for NULL columns, so nullable fields round-trip as null.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpCheckStatus;
            _tmpCheckStatus = _cursor.getInt(_cursorIndexOfCheckStatus);
            _item.setCheckStatus(_tmpCheckStatus);
            final String _tmpName_en;
            _tmpName_en = _cursor.getString(_cursorIndexOfNameEn);
            _item.setName_en(_tmpName_en);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _item.setImage(_tmpImage);
            final String _tmpPrice;
            _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final String _tmpPriceAfterDiscount;
            _tmpPriceAfterDiscount = _cursor.getString(_cursorIndexOfPriceAfterDiscount);
            _item.setPriceAfterDiscount(_tmpPriceAfterDiscount);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public boolean isServiceExist(final int serviceId) {
    // EXISTS returns a single row holding 1 or 0, which becomes the boolean below; the else branch
    // only covers an empty cursor.
    final String _sql = "SELECT EXISTS(SELECT * FROM subdepartment WHERE id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serviceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData queries, this statement is released right after its single read.
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> getRowCount() {
    final String _sql = "SELECT COUNT(*) FROM subdepartment";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"subdepartment"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) returns one non-null row, so an empty table gives 0; the null branches only
          // cover a missing or NULL result.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
