/*
 * Stores and reads Service records in the services table of a Room database, keeping each Service
 * as one flat row. Plain fields get their own columns. The cover, content blocks, config and
 * permission list pass through a shared ModelJsonConverter to become strings. The optional
 * ServiceCategory is spread over the five cat-prefixed columns. Writes run inside a transaction
 * that commits only if the step finishes without throwing: the insert-or-replace adapter, the
 * id-keyed update adapter, the delete-by-community statement and the inherited replaceServices.
 * Reads return LiveData whose query is bound once and re-run whenever the services table changes,
 * and each row is rebuilt into a Service by one shared column-by-column mapping.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.ixretec.ixretec.api.model.ContentBlock;
import com.ixretec.ixretec.api.model.File;
import com.ixretec.ixretec.api.model.Service;
import com.ixretec.ixretec.api.model.ServiceCategory;
import com.ixretec.ixretec.api.model.ServiceConfig;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO bound to one RoomDatabase, extending ServiceCache. Its replaceServices override only wraps
 * the inherited logic in a transaction. Every other override here does all of its own database
 * work.
 */
public final class ServiceDaoImpl extends ServiceCache {
  /**
   * Database handle used for every statement, transaction and change-tracking call below. All
   * adapters and shared statements are built against this same instance.
   */
  private final RoomDatabase __db;

  /**
   * One converter instance serves both write adapters and all four readers. The parse methods used
   * when reading must therefore accept exactly the strings the toJson methods wrote, field by
   * field, or stored rows will not rebuild into the same objects.
   */
  private final ModelJsonConverter __systemConverter = new ModelJsonConverter();

  /**
   * Insert-or-replace adapter. It holds the INSERT text and the binding logic for one Service;
   * insert(service) and insert(list) bind and run it once per entity.
   */
  private final EntityInsertionAdapter<Service> __insertionAdapterOfService;

  /**
   * Update adapter. It binds all nineteen columns plus the id used in the WHERE clause;
   * handle(service) runs it for one entity.
   */
  private final EntityDeletionOrUpdateAdapter<Service> __updateAdapterOfService;

  /**
   * Shared statement that removes every row of the services table regardless of community.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared statement that removes the rows of one community. deleteByCommunity acquires and
   * releases it around each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCommunity;

  /**
   * Only builds the adapters and shared statements. Their SQL is compiled when a statement is
   * first acquired, not here, so an error in the query text would surface on first use.
   */
  public ServiceDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfService = new EntityInsertionAdapter<Service>(__db) {
      @Override
      public String createQuery() {
        // Nineteen placeholders follow the column list in order, and bind below must fill
        // positions 1 to 19 in that same order. Under OR REPLACE, SQLite deletes an existing row
        // that conflicts on a unique or primary key and inserts the new one instead of failing.
        // The column named order is backtick-quoted because ORDER is an SQL keyword.
        return "INSERT OR REPLACE INTO `services` (`id`,`name`,`cover`,`icon`,`serviceType`,`communityId`,`order`,`pinned`,`webUrl`,`content`,`config`,`isAdmin`,`isEditor`,`permissions`,`catid`,`catname`,`catorder`,`catcommunityId`,`catisOther`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Service entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // The cover object is turned into a string by the converter, and the converter's result,
        // not the cover itself, decides between NULL and text. If fileToJson returns null for some
        // input, column 3 stays NULL.
        final String _tmp = __systemConverter.fileToJson(entity.getCover());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getIcon() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getIcon());
        }
        if (entity.getServiceType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getServiceType());
        }
        if (entity.getCommunityId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCommunityId());
        }
        // Order is a primitive int and is always bound, so this column is never NULL for rows
        // written here. The readers rely on that when they read it without a null check.
        statement.bindLong(7, entity.getOrder());
        // Stores pinned as 1 for true and 0 for false. observeActiveServices filters with pinned =
        // 1, so this exact encoding decides which rows it returns.
        final int _tmp_1 = entity.getPinned() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        if (entity.getWebUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getWebUrl());
        }
        final String _tmp_2 = __systemConverter.contentBlocksToJson(entity.getContent());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_2);
        }
        final String _tmp_3 = __systemConverter.serviceConfigToJson(entity.getConfig());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_3);
        }
        // isAdmin is a nullable Boolean kept in three states: null stays NULL, true becomes 1,
        // false becomes 0. The readers reverse this, so an unknown value is not turned into false.
        final Integer _tmp_4;
        if (entity.isAdmin() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.isAdmin() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_4);
        }
        // isEditor uses the same three-state encoding as isAdmin, in column 13.
        final Integer _tmp_5;
        if (entity.isEditor() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.isEditor() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_5);
        }
        // The permission list goes through the converter like the other nested values, and a null
        // result from stringsToJson leaves column 14 NULL.
        final String _tmp_6 = __systemConverter.stringsToJson(entity.getPermissions());
        if (_tmp_6 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_6);
        }
        // The category is not a separate table but five columns of this row. For example, a
        // category with id c1, name News, order 3, community k1 and isOther false binds c1, News,
        // 3, k1, 0 into positions 15 to 19.
        final ServiceCategory _tmpCategory = entity.getCategory();
        if (_tmpCategory != null) {
          if (_tmpCategory.getId() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpCategory.getId());
          }
          if (_tmpCategory.getName() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpCategory.getName());
          }
          // Category order and isOther are primitives, so for any non-null category positions 17
          // and 19 always get numbers. That keeps such a row from looking like "no category" when
          // read back.
          statement.bindLong(17, _tmpCategory.getOrder());
          if (_tmpCategory.getCommunityId() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmpCategory.getCommunityId());
          }
          final int _tmp_7 = _tmpCategory.isOther() ? 1 : 0;
          statement.bindLong(19, _tmp_7);
        } else {
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
        }
      }
    };
    this.__updateAdapterOfService = new EntityDeletionOrUpdateAdapter<Service>(__db) {
      @Override
      public String createQuery() {
        // Twenty placeholders: positions 1 to 19 set every column in the insert order, and
        // position 20 selects the row by id. Under OR ABORT, a constraint violation stops this
        // statement, undoes its changes and raises an error instead of replacing another row.
        return "UPDATE OR ABORT `services` SET `id` = ?,`name` = ?,`cover` = ?,`icon` = ?,`serviceType` = ?,`communityId` = ?,`order` = ?,`pinned` = ?,`webUrl` = ?,`content` = ?,`config` = ?,`isAdmin` = ?,`isEditor` = ?,`permissions` = ?,`catid` = ?,`catname` = ?,`catorder` = ?,`catcommunityId` = ?,`catisOther` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Service entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        final String _tmp = __systemConverter.fileToJson(entity.getCover());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getIcon() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getIcon());
        }
        if (entity.getServiceType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getServiceType());
        }
        if (entity.getCommunityId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCommunityId());
        }
        statement.bindLong(7, entity.getOrder());
        // Same 1/0 encoding of pinned as on insert, so an updated row still matches or fails the
        // pinned = 1 filter consistently.
        final int _tmp_1 = entity.getPinned() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        if (entity.getWebUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getWebUrl());
        }
        final String _tmp_2 = __systemConverter.contentBlocksToJson(entity.getContent());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_2);
        }
        final String _tmp_3 = __systemConverter.serviceConfigToJson(entity.getConfig());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_3);
        }
        // Same three-state encoding for isAdmin as on insert: null, 1 or 0.
        final Integer _tmp_4;
        if (entity.isAdmin() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.isAdmin() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.isEditor() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.isEditor() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_5);
        }
        final String _tmp_6 = __systemConverter.stringsToJson(entity.getPermissions());
        if (_tmp_6 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_6);
        }
        // A category set to null by this update clears all five cat columns, so later reads return
        // the service without a category.
        final ServiceCategory _tmpCategory = entity.getCategory();
        if (_tmpCategory != null) {
          if (_tmpCategory.getId() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpCategory.getId());
          }
          if (_tmpCategory.getName() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpCategory.getName());
          }
          statement.bindLong(17, _tmpCategory.getOrder());
          if (_tmpCategory.getCommunityId() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmpCategory.getCommunityId());
          }
          final int _tmp_7 = _tmpCategory.isOther() ? 1 : 0;
          statement.bindLong(19, _tmp_7);
        } else {
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
        }
        // The WHERE key comes from the same getId as position 1, so the matched row keeps its id.
        // For id a the statement sets id to a where id is a. A null id binds NULL, and id = NULL
        // is never true in SQL, so no row is updated.
        if (entity.getId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getId());
        }
      }
    };
    // Unconditional delete of every service row, kept as a reusable compiled statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM services";
        return _query;
      }
    };
    // One parameter, the community whose services are removed; rows with other community values
    // are untouched.
    this.__preparedStmtOfDeleteByCommunity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM services WHERE communityId = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, so no converter classes are declared as required for this DAO. All
   * conversions go through its own ModelJsonConverter field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteByCommunity(final String communityId) {
    // Room's guard against running this blocking call from inside a suspending transaction; it
    // throws in that case before any statement is touched.
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByCommunity.acquire();
    int _argIndex = 1;
    if (communityId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, communityId);
    }
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the delete back.
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // Release comes after endTransaction and sits in finally, so the shared statement goes back
      // for reuse even when the delete fails. Skipping it would leave the statement marked as in
      // use.
      this.__preparedStmtOfDeleteByCommunity.release(_stmt);
    }
  }

  @Override
  public void replaceServices(final String communityId, final List<Service> services) {
    // Runs the base implementation inside a single transaction.
    this.__db.beginTransaction();
    // If the inherited method throws, setTransactionSuccessful is never reached and endTransaction
    // rolls back every write made in this transaction. Callers never see only part of the
    // replacement.
    try {
      super.replaceServices(communityId, services);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void insertService(final Service service) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // The adapter binds the service through bind above and executes the insert; any exception
      // skips the commit on the next line.
      this.__insertionAdapterOfService.insert(service);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void insertServices(final List<Service> services) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfService.insert(services);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void updateService(final Service service) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__updateAdapterOfService.handle(service);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Service>> observeServices(final String communityId) {
    // Sorted by the order column, backtick-quoted because ORDER is a keyword. Rows with equal
    // order values have no guaranteed relative order.
    final String _sql = "SELECT * FROM services WHERE communityId = ? ORDER BY `order` ASC";
    // Takes a query object sized for one argument from Room's pool. It stays bound and owned by
    // the callable until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null communityId binds NULL, which no row matches, so observers receive an empty list
    // rather than null.
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    // The table list tells the invalidation tracker which table's changes trigger a re-run. The
    // false flag means the callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"services"}, false, new Callable<List<Service>>() {
      @Override
      public List<Service> call() throws Exception {
        // Runs the already-bound query on each invalidation; the same statement object is reused
        // across runs.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. A missing column, for example
          // after a schema change, throws here instead of reading a wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
          final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
          final int _cursorIndexOfIsEditor = CursorUtil.getColumnIndexOrThrow(_cursor, "isEditor");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "catid");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "catname");
          final int _cursorIndexOfOrder_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "catorder");
          final int _cursorIndexOfCommunityId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "catcommunityId");
          final int _cursorIndexOfIsOther = CursorUtil.getColumnIndexOrThrow(_cursor, "catisOther");
          // The list is presized to the cursor's row count and filled in cursor order, which
          // follows the ORDER BY clause.
          final List<Service> _result = new ArrayList<Service>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Service _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            // The cover column's text, or null when the column is NULL, is handed to parseFile.
            // The converter therefore decides what a missing cover becomes.
            final File _tmpCover;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCover);
            }
            _tmpCover = __systemConverter.parseFile(_tmp);
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpServiceType;
            if (_cursor.isNull(_cursorIndexOfServiceType)) {
              _tmpServiceType = null;
            } else {
              _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
            }
            final String _tmpCommunityId;
            if (_cursor.isNull(_cursorIndexOfCommunityId)) {
              _tmpCommunityId = null;
            } else {
              _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
            }
            final int _tmpOrder;
            // Order is read without a null check. Both write adapters always bind a number here.
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final boolean _tmpPinned;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPinned);
            // Any nonzero value reads as pinned. A stored 1 gives true and a stored 0 gives false.
            _tmpPinned = _tmp_1 != 0;
            final String _tmpWebUrl;
            if (_cursor.isNull(_cursorIndexOfWebUrl)) {
              _tmpWebUrl = null;
            } else {
              _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
            }
            final List<ContentBlock> _tmpContent;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfContent);
            }
            _tmpContent = __systemConverter.parseContentBlocks(_tmp_2);
            final ServiceConfig _tmpConfig;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfConfig);
            }
            _tmpConfig = __systemConverter.parseServiceConfig(_tmp_3);
            // Three-way decoding that mirrors the write side: NULL gives null, 0 gives false, any
            // other number gives true. For example, a stored 1 gives true.
            final Boolean _tmpIsAdmin;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsAdmin)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsAdmin);
            }
            if (_tmp_4 == null) {
              _tmpIsAdmin = null;
            } else {
              _tmpIsAdmin = _tmp_4 != 0;
            }
            final Boolean _tmpIsEditor;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsEditor)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsEditor);
            }
            if (_tmp_5 == null) {
              _tmpIsEditor = null;
            } else {
              _tmpIsEditor = _tmp_5 != 0;
            }
            final List<String> _tmpPermissions;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPermissions);
            }
            // The permission text, or null, is passed to parseStrings, which decides what an
            // absent list becomes.
            _tmpPermissions = __systemConverter.parseStrings(_tmp_6);
            final ServiceCategory _tmpCategory;
            // The embedded category is null only when all of its columns are null.
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfOrder_1) && _cursor.isNull(_cursorIndexOfCommunityId_1) && _cursor.isNull(_cursorIndexOfIsOther))) {
              // A category saved as non-null always has catorder and catisOther set, so its row
              // passes the check above. It is rebuilt even if its id, name and community are all
              // null.
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
              }
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              }
              final int _tmpOrder_1;
              // Read without a null check, like the service's own order. For rows written by the
              // adapters it is always present whenever the category exists.
              _tmpOrder_1 = _cursor.getInt(_cursorIndexOfOrder_1);
              final String _tmpCommunityId_1;
              if (_cursor.isNull(_cursorIndexOfCommunityId_1)) {
                _tmpCommunityId_1 = null;
              } else {
                _tmpCommunityId_1 = _cursor.getString(_cursorIndexOfCommunityId_1);
              }
              final boolean _tmpIsOther;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsOther);
              _tmpIsOther = _tmp_7 != 0;
              // ServiceCategory takes its fields as id, name, order, community and isOther, the
              // same order as the cat columns.
              _tmpCategory = new ServiceCategory(_tmpId_1,_tmpName_1,_tmpOrder_1,_tmpCommunityId_1,_tmpIsOther);
            } else {
              _tmpCategory = null;
            }
            // The Service constructor takes the category third, between name and cover, not in
            // column order. Several neighbouring parameters are Strings, so swapping two of them
            // would still compile but put values in the wrong fields.
            _item = new Service(_tmpId,_tmpName,_tmpCategory,_tmpCover,_tmpIcon,_tmpServiceType,_tmpCommunityId,_tmpOrder,_tmpPinned,_tmpWebUrl,_tmpContent,_tmpConfig,_tmpIsAdmin,_tmpIsEditor,_tmpPermissions);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it after every run, including failed ones. The
          // bound query itself stays alive for the next re-run.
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
  public LiveData<List<Service>> observeActiveServices(final String communityId) {
    // The pinned = 1 filter matches the 1/0 encoding used by both write adapters. A row written
    // with some other nonzero value would read as pinned yet not be returned here.
    final String _sql = "SELECT * FROM services WHERE communityId = ? AND pinned = 1 ORDER BY `order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"services"}, false, new Callable<List<Service>>() {
      @Override
      public List<Service> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
          final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
          final int _cursorIndexOfIsEditor = CursorUtil.getColumnIndexOrThrow(_cursor, "isEditor");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "catid");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "catname");
          final int _cursorIndexOfOrder_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "catorder");
          final int _cursorIndexOfCommunityId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "catcommunityId");
          final int _cursorIndexOfIsOther = CursorUtil.getColumnIndexOrThrow(_cursor, "catisOther");
          // Rows are mapped exactly as in observeServices. Only rows that passed the pinned filter
          // reach this list, so every Service in it has pinned true.
          final List<Service> _result = new ArrayList<Service>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Service _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final File _tmpCover;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCover);
            }
            _tmpCover = __systemConverter.parseFile(_tmp);
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpServiceType;
            if (_cursor.isNull(_cursorIndexOfServiceType)) {
              _tmpServiceType = null;
            } else {
              _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
            }
            final String _tmpCommunityId;
            if (_cursor.isNull(_cursorIndexOfCommunityId)) {
              _tmpCommunityId = null;
            } else {
              _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final boolean _tmpPinned;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPinned);
            _tmpPinned = _tmp_1 != 0;
            final String _tmpWebUrl;
            if (_cursor.isNull(_cursorIndexOfWebUrl)) {
              _tmpWebUrl = null;
            } else {
              _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
            }
            final List<ContentBlock> _tmpContent;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfContent);
            }
            _tmpContent = __systemConverter.parseContentBlocks(_tmp_2);
            final ServiceConfig _tmpConfig;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfConfig);
            }
            _tmpConfig = __systemConverter.parseServiceConfig(_tmp_3);
            final Boolean _tmpIsAdmin;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsAdmin)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsAdmin);
            }
            if (_tmp_4 == null) {
              _tmpIsAdmin = null;
            } else {
              _tmpIsAdmin = _tmp_4 != 0;
            }
            final Boolean _tmpIsEditor;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsEditor)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsEditor);
            }
            if (_tmp_5 == null) {
              _tmpIsEditor = null;
            } else {
              _tmpIsEditor = _tmp_5 != 0;
            }
            final List<String> _tmpPermissions;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPermissions);
            }
            _tmpPermissions = __systemConverter.parseStrings(_tmp_6);
            final ServiceCategory _tmpCategory;
            // The embedded category is null only when all of its columns are null.
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfOrder_1) && _cursor.isNull(_cursorIndexOfCommunityId_1) && _cursor.isNull(_cursorIndexOfIsOther))) {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
              }
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              }
              final int _tmpOrder_1;
              _tmpOrder_1 = _cursor.getInt(_cursorIndexOfOrder_1);
              final String _tmpCommunityId_1;
              if (_cursor.isNull(_cursorIndexOfCommunityId_1)) {
                _tmpCommunityId_1 = null;
              } else {
                _tmpCommunityId_1 = _cursor.getString(_cursorIndexOfCommunityId_1);
              }
              final boolean _tmpIsOther;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsOther);
              _tmpIsOther = _tmp_7 != 0;
              // Rebuilds the category from the five cat columns in constructor order: id, name,
              // order, community, isOther.
              _tmpCategory = new ServiceCategory(_tmpId_1,_tmpName_1,_tmpOrder_1,_tmpCommunityId_1,_tmpIsOther);
            } else {
              _tmpCategory = null;
            }
            // Same constructor call as in observeServices, with the category third.
            _item = new Service(_tmpId,_tmpName,_tmpCategory,_tmpCover,_tmpIcon,_tmpServiceType,_tmpCommunityId,_tmpOrder,_tmpPinned,_tmpWebUrl,_tmpContent,_tmpConfig,_tmpIsAdmin,_tmpIsEditor,_tmpPermissions);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query once the callable is collected, for the same reason as in
        // observeServices.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Service> observeServiceByType(final String communityId, final String serviceType) {
    final String _sql = "SELECT * FROM services WHERE communityId = ? AND serviceType = ?";
    // Pooled query sized for two arguments: community at position 1 and service type at position
    // 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    // If either argument is null, its comparison with = never holds. The query then returns no row
    // and the LiveData emits null.
    _argIndex = 2;
    if (serviceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serviceType);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"services"}, false, new Callable<Service>() {
      @Override
      public Service call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
          final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
          final int _cursorIndexOfIsEditor = CursorUtil.getColumnIndexOrThrow(_cursor, "isEditor");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "catid");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "catname");
          final int _cursorIndexOfOrder_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "catorder");
          final int _cursorIndexOfCommunityId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "catcommunityId");
          final int _cursorIndexOfIsOther = CursorUtil.getColumnIndexOrThrow(_cursor, "catisOther");
          final Service _result;
          // Only the first row is mapped. The query has no ORDER BY, so if several rows share the
          // community and type, which one is returned is not fixed.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final File _tmpCover;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCover);
            }
            _tmpCover = __systemConverter.parseFile(_tmp);
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpServiceType;
            if (_cursor.isNull(_cursorIndexOfServiceType)) {
              _tmpServiceType = null;
            } else {
              _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
            }
            final String _tmpCommunityId;
            if (_cursor.isNull(_cursorIndexOfCommunityId)) {
              _tmpCommunityId = null;
            } else {
              _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final boolean _tmpPinned;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPinned);
            _tmpPinned = _tmp_1 != 0;
            final String _tmpWebUrl;
            if (_cursor.isNull(_cursorIndexOfWebUrl)) {
              _tmpWebUrl = null;
            } else {
              _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
            }
            final List<ContentBlock> _tmpContent;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfContent);
            }
            _tmpContent = __systemConverter.parseContentBlocks(_tmp_2);
            final ServiceConfig _tmpConfig;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfConfig);
            }
            _tmpConfig = __systemConverter.parseServiceConfig(_tmp_3);
            final Boolean _tmpIsAdmin;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsAdmin)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsAdmin);
            }
            if (_tmp_4 == null) {
              _tmpIsAdmin = null;
            } else {
              _tmpIsAdmin = _tmp_4 != 0;
            }
            final Boolean _tmpIsEditor;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsEditor)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsEditor);
            }
            if (_tmp_5 == null) {
              _tmpIsEditor = null;
            } else {
              _tmpIsEditor = _tmp_5 != 0;
            }
            final List<String> _tmpPermissions;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPermissions);
            }
            _tmpPermissions = __systemConverter.parseStrings(_tmp_6);
            // As in the list readers, a category comes back only when at least one cat column
            // holds a value.
            final ServiceCategory _tmpCategory;
            // The embedded category is null only when all of its columns are null.
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfOrder_1) && _cursor.isNull(_cursorIndexOfCommunityId_1) && _cursor.isNull(_cursorIndexOfIsOther))) {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
              }
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              }
              final int _tmpOrder_1;
              _tmpOrder_1 = _cursor.getInt(_cursorIndexOfOrder_1);
              final String _tmpCommunityId_1;
              if (_cursor.isNull(_cursorIndexOfCommunityId_1)) {
                _tmpCommunityId_1 = null;
              } else {
                _tmpCommunityId_1 = _cursor.getString(_cursorIndexOfCommunityId_1);
              }
              final boolean _tmpIsOther;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsOther);
              _tmpIsOther = _tmp_7 != 0;
              _tmpCategory = new ServiceCategory(_tmpId_1,_tmpName_1,_tmpOrder_1,_tmpCommunityId_1,_tmpIsOther);
            } else {
              _tmpCategory = null;
            }
            // Builds the single result from the first row with the same field order as the list
            // readers.
            _result = new Service(_tmpId,_tmpName,_tmpCategory,_tmpCover,_tmpIcon,_tmpServiceType,_tmpCommunityId,_tmpOrder,_tmpPinned,_tmpWebUrl,_tmpContent,_tmpConfig,_tmpIsAdmin,_tmpIsEditor,_tmpPermissions);
          } else {
            // No matching row makes the emitted value null, so observers must handle a missing
            // service.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the two-argument query to the pool when the callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Service> observeService(final String id) {
    final String _sql = "SELECT * FROM services WHERE id = ?";
    // Pooled query sized for the single id argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the LiveData emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"services"}, false, new Callable<Service>() {
      @Override
      public Service call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
          final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
          final int _cursorIndexOfIsEditor = CursorUtil.getColumnIndexOrThrow(_cursor, "isEditor");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "catid");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "catname");
          final int _cursorIndexOfOrder_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "catorder");
          final int _cursorIndexOfCommunityId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "catcommunityId");
          final int _cursorIndexOfIsOther = CursorUtil.getColumnIndexOrThrow(_cursor, "catisOther");
          final Service _result;
          // moveToFirst reads at most one row. When the id matches no row, the else branch sets a
          // null result.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final File _tmpCover;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCover);
            }
            _tmpCover = __systemConverter.parseFile(_tmp);
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpServiceType;
            if (_cursor.isNull(_cursorIndexOfServiceType)) {
              _tmpServiceType = null;
            } else {
              _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
            }
            final String _tmpCommunityId;
            if (_cursor.isNull(_cursorIndexOfCommunityId)) {
              _tmpCommunityId = null;
            } else {
              _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final boolean _tmpPinned;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPinned);
            _tmpPinned = _tmp_1 != 0;
            final String _tmpWebUrl;
            if (_cursor.isNull(_cursorIndexOfWebUrl)) {
              _tmpWebUrl = null;
            } else {
              _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
            }
            final List<ContentBlock> _tmpContent;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfContent);
            }
            _tmpContent = __systemConverter.parseContentBlocks(_tmp_2);
            final ServiceConfig _tmpConfig;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfConfig);
            }
            _tmpConfig = __systemConverter.parseServiceConfig(_tmp_3);
            final Boolean _tmpIsAdmin;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsAdmin)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsAdmin);
            }
            if (_tmp_4 == null) {
              _tmpIsAdmin = null;
            } else {
              _tmpIsAdmin = _tmp_4 != 0;
            }
            final Boolean _tmpIsEditor;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsEditor)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsEditor);
            }
            if (_tmp_5 == null) {
              _tmpIsEditor = null;
            } else {
              _tmpIsEditor = _tmp_5 != 0;
            }
            final List<String> _tmpPermissions;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPermissions);
            }
            _tmpPermissions = __systemConverter.parseStrings(_tmp_6);
            final ServiceCategory _tmpCategory;
            // The embedded category is null only when all of its columns are null.
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfOrder_1) && _cursor.isNull(_cursorIndexOfCommunityId_1) && _cursor.isNull(_cursorIndexOfIsOther))) {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
              }
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              }
              final int _tmpOrder_1;
              _tmpOrder_1 = _cursor.getInt(_cursorIndexOfOrder_1);
              final String _tmpCommunityId_1;
              if (_cursor.isNull(_cursorIndexOfCommunityId_1)) {
                _tmpCommunityId_1 = null;
              } else {
                _tmpCommunityId_1 = _cursor.getString(_cursorIndexOfCommunityId_1);
              }
              final boolean _tmpIsOther;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsOther);
              _tmpIsOther = _tmp_7 != 0;
              // The category is rebuilt only when at least one of its five columns is non-NULL, as
              // the comment above states.
              _tmpCategory = new ServiceCategory(_tmpId_1,_tmpName_1,_tmpOrder_1,_tmpCommunityId_1,_tmpIsOther);
            } else {
              _tmpCategory = null;
            }
            // Same mapping into Service as the other readers, with the category passed third.
            _result = new Service(_tmpId,_tmpName,_tmpCategory,_tmpCover,_tmpIcon,_tmpServiceType,_tmpCommunityId,_tmpOrder,_tmpPinned,_tmpWebUrl,_tmpContent,_tmpConfig,_tmpIsAdmin,_tmpIsEditor,_tmpPermissions);
          } else {
            // A missing id yields null rather than an exception, and the next table change re-runs
            // the lookup.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after each run while the bound query stays in use for later runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled id query is released only when this callable is garbage-collected, because
        // each re-run reuses it.
        _statement.release();
      }
    });
  }
}
