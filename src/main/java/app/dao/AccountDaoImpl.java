/*
 * Stores and reads a single account record in the SQLite table account through Room, mapping
 * Account fields to 24 columns and back. Writes go through two statement adapters built in the
 * constructor. They bind fields by position, turn enums and nested objects into text with one
 * shared converter, and flatten the contact into six c_-prefixed columns. A shared DELETE
 * statement empties the table. Reads use the same SELECT with LIMIT 1 in three shapes: a Flow and
 * a LiveData that re-query whenever the account table changes, and a one-shot suspending call.
 * Inserts, deletes and the one-shot read run through CoroutinesRoom.execute, while updateAccount
 * runs the interface's default body inside a Room transaction.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import com.ixretec.ixretec.api.model.Account;
import com.ixretec.ixretec.api.model.Company;
import com.ixretec.ixretec.api.model.CompanyFunction;
import com.ixretec.ixretec.api.model.CompanyRoles;
import com.ixretec.ixretec.api.model.Contact;
import com.ixretec.ixretec.api.model.File;
import com.ixretec.ixretec.api.model.PrivacySetting;
import com.ixretec.ixretec.api.model.SignupRequest;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Implements AccountDao over one RoomDatabase. The write statements are created once in the
 * constructor and reused by every later call against that same database.
 */
public final class AccountDaoImpl implements AccountDao {
  /**
   * Database that every statement, transaction and query in this class runs against. It also
   * supplies the invalidation tracker that drives observeMyAccount and the table-change
   * notifications behind observeAccount.
   */
  private final RoomDatabase __db;

  /**
   * Writes an Account with INSERT OR REPLACE, binding all 24 columns; insertAccount is its only
   * caller here.
   */
  private final EntityInsertionAdapter<Account> __insertionAdapterOfAccount;

  /**
   * One converter instance shared by the insert and update binders and by all three readers.
   * Because it is shared, the same methods that produce the stored text for enums and nested
   * objects are the ones whose counterparts parse that text back.
   */
  private final ModelJsonConverter __converters = new ModelJsonConverter();

  /**
   * Binds an Account to an UPDATE that targets the row with the entity's id. It binds the 24
   * column values plus the id a second time for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<Account> __updateAdapterOfAccount;

  /**
   * Reusable statement that deletes every account row. Each acquire must be paired with a release,
   * as deleteAccount does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAccount;

  /**
   * Builds the three write statements against the given database. None of their SQL runs until an
   * insert, update or delete is actually called.
   */
  public AccountDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccount = new EntityInsertionAdapter<Account>(__db) {
      @Override
      public String createQuery() {
        // On a clash with a primary or unique key, SQLite deletes the existing row and inserts
        // this one, so inserting an id that is already stored overwrites that row instead of
        // failing. The column order in this string fixes the bind indexes 1 to 24 used below;
        // adding or moving a column means renumbering every bind call to match.
        return "INSERT OR REPLACE INTO `account` (`id`,`name`,`firstName`,`lastName`,`email`,`locale`,`rights`,`visibility`,`timeZone`,`activeCompany`,`companies`,`image`,`function`,`functions`,`signupRequest`,`privacy`,`roles`,`activeGroup`,`c_phone`,`c_website`,`c_isWebshop`,`c_email`,`c_remark`,`c_socialMedia`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Account entity) {
        // Plain string fields at indexes 1 to 6 map a Java null straight to SQL NULL and bind the
        // string unchanged otherwise.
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
        if (entity.getFirstName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLastName());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEmail());
        }
        if (entity.getLocale() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLocale());
        }
        // The rights enum is stored as whatever text the converter returns for it; a null result
        // from the converter is written as NULL rather than as an empty string.
        final String _tmp = __converters.rightsEnumToString(entity.getRights());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        // Visibility follows the same path as rights at index 8: converter text, or NULL when the
        // converter yields null.
        final String _tmp_1 = __converters.accountVisibilityToString(entity.getVisibility());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_1);
        }
        if (entity.getTimeZone() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTimeZone());
        }
        if (entity.getActiveCompany() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getActiveCompany());
        }
        // The companies list is collapsed into one text column by the converter. The stored string
        // is exactly what the converter returns, so reading it back depends on parseCompanies
        // accepting that same form.
        final String _tmp_2 = __converters.companiesToJson(entity.getCompanies());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_2);
        }
        // The image object is stored the same way at index 12, as one converter-produced text
        // value.
        final String _tmp_3 = __converters.fileToJson(entity.getImage());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_3);
        }
        if (entity.getFunction() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getFunction());
        }
        // Functions, signup request, privacy settings and roles repeat the same rule at indexes 14
        // to 17: converted to text, NULL when the converter gives null.
        final String _tmp_4 = __converters.companyFunctionsToJson(entity.getFunctions());
        if (_tmp_4 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_4);
        }
        final String _tmp_5 = __converters.signupRequestToJson(entity.getSignupRequest());
        if (_tmp_5 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_5);
        }
        final String _tmp_6 = __converters.privacySettingsToJson(entity.getPrivacy());
        if (_tmp_6 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_6);
        }
        final String _tmp_7 = __converters.companyRolesToJson(entity.getRoles());
        if (_tmp_7 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_7);
        }
        // activeGroup is a plain string at index 18. On read it is restored through a setter after
        // construction, not through the Account constructor.
        if (entity.getActiveGroup() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getActiveGroup());
        }
        // The contact has no column of its own; its six fields are flattened into the c_-prefixed
        // columns 19 to 24 of the same row.
        final Contact _tmpContact = entity.getContact();
        if (_tmpContact != null) {
          if (_tmpContact.getPhone() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpContact.getPhone());
          }
          if (_tmpContact.getWebsite() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmpContact.getWebsite());
          }
          // isWebshop is a nullable Boolean stored as an integer. True becomes 1, false becomes 0
          // and null stays NULL, so all three states survive the round trip.
          final Integer _tmp_8;
          if (_tmpContact.getIsWebshop() == null) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _tmpContact.getIsWebshop() ? 1 : 0;
          }
          if (_tmp_8 == null) {
            statement.bindNull(21);
          } else {
            statement.bindLong(21, _tmp_8);
          }
          if (_tmpContact.getEmail() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpContact.getEmail());
          }
          if (_tmpContact.getRemark() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpContact.getRemark());
          }
          // Social media profiles are the only contact field passed through the converter; the
          // other five are stored directly.
          final String _tmp_9 = __converters.socialMediaProfilesToJson(_tmpContact.getSocialMedia());
          if (_tmp_9 == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmp_9);
          }
        } else {
          // With no contact, all six contact columns are bound NULL. The readers treat six NULLs
          // as no contact, so a null contact reads back as null.
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
        }
      }
    };
    // Update adapter built on the same field-to-index mapping as the insert for indexes 1 to 24,
    // with index 25 added for the row selector.
    this.__updateAdapterOfAccount = new EntityDeletionOrUpdateAdapter<Account>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops this statement and undoes its own changes if it breaks a
        // constraint. Index 1 sets id to the entity's own id, so the key is written back to the
        // value it already has; the row touched is the one whose id equals index 25.
        return "UPDATE OR ABORT `account` SET `id` = ?,`name` = ?,`firstName` = ?,`lastName` = ?,`email` = ?,`locale` = ?,`rights` = ?,`visibility` = ?,`timeZone` = ?,`activeCompany` = ?,`companies` = ?,`image` = ?,`function` = ?,`functions` = ?,`signupRequest` = ?,`privacy` = ?,`roles` = ?,`activeGroup` = ?,`c_phone` = ?,`c_website` = ?,`c_isWebshop` = ?,`c_email` = ?,`c_remark` = ?,`c_socialMedia` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Account entity) {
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
        if (entity.getFirstName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLastName());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEmail());
        }
        if (entity.getLocale() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLocale());
        }
        final String _tmp = __converters.rightsEnumToString(entity.getRights());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        final String _tmp_1 = __converters.accountVisibilityToString(entity.getVisibility());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_1);
        }
        if (entity.getTimeZone() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTimeZone());
        }
        if (entity.getActiveCompany() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getActiveCompany());
        }
        final String _tmp_2 = __converters.companiesToJson(entity.getCompanies());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_2);
        }
        final String _tmp_3 = __converters.fileToJson(entity.getImage());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_3);
        }
        if (entity.getFunction() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getFunction());
        }
        final String _tmp_4 = __converters.companyFunctionsToJson(entity.getFunctions());
        if (_tmp_4 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_4);
        }
        final String _tmp_5 = __converters.signupRequestToJson(entity.getSignupRequest());
        if (_tmp_5 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_5);
        }
        final String _tmp_6 = __converters.privacySettingsToJson(entity.getPrivacy());
        if (_tmp_6 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_6);
        }
        final String _tmp_7 = __converters.companyRolesToJson(entity.getRoles());
        if (_tmp_7 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_7);
        }
        if (entity.getActiveGroup() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getActiveGroup());
        }
        // Contact flattening is identical to the insert path, including six NULLs for a missing
        // contact.
        final Contact _tmpContact = entity.getContact();
        if (_tmpContact != null) {
          if (_tmpContact.getPhone() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpContact.getPhone());
          }
          if (_tmpContact.getWebsite() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmpContact.getWebsite());
          }
          final Integer _tmp_8;
          if (_tmpContact.getIsWebshop() == null) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _tmpContact.getIsWebshop() ? 1 : 0;
          }
          if (_tmp_8 == null) {
            statement.bindNull(21);
          } else {
            statement.bindLong(21, _tmp_8);
          }
          if (_tmpContact.getEmail() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpContact.getEmail());
          }
          if (_tmpContact.getRemark() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpContact.getRemark());
          }
          final String _tmp_9 = __converters.socialMediaProfilesToJson(_tmpContact.getSocialMedia());
          if (_tmp_9 == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmp_9);
          }
        } else {
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
        }
        // Index 25 feeds the WHERE id = ? test. A null id binds NULL, and id = NULL is never true
        // in SQL, so no row changes. Example: an entity with id "a" binds "a" at 1 and at 25 and
        // changes only the row whose id is "a".
        if (entity.getId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAccount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so this removes every row in account regardless of how many there are.
        final String _query = "DELETE FROM account";
        return _query;
      }
    };
  }

  @Override
  public Object insertAccount(final Account account, final Continuation<? super Unit> $completion) {
    // The true flag marks this as a write call for CoroutinesRoom.execute; the callable still
    // opens and ends its own transaction around the insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAccount.insert(account);
          // Commit happens only if this line runs. If insert throws first, endTransaction in the
          // finally block rolls the work back and the exception propagates.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAccount(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is borrowed before the transaction opens and returned in the
        // finally block after the transaction ends, even when the delete throws, so the next
        // acquire can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccount.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete reports the number of rows removed, but the count is discarded;
          // zero rows on an empty table is not an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAccount.release(_stmt);
        }
      }
    }, $completion);
  }

  // Runs the interface's default update implementation.
  private Object callDefaultUpdateAccount(final Account account, final Continuation $completion) {
    // Passing this as the first argument runs the default body against this instance, so any DAO
    // calls it makes reach the methods of this class.
    return AccountDao.DefaultImpls.updateAccount(this, account, $completion);
  }

  @Override
  public Object updateAccount(final Account account,
      final Continuation<? super Unit> $completion) {
    // withTransaction supplies its own continuation to the lambda and runs the default body inside
    // a Room transaction, so database work that body performs through this DAO commits together or
    // rolls back together if it throws.
    return RoomDatabaseKt.withTransaction(__db, __cont -> callDefaultUpdateAccount(account, __cont), $completion);
  }

  @Override
  public Flow<Account> observeAccount() {
    final String _sql = "SELECT * FROM account LIMIT 1";
    // No bind arguments. This one query object is reused by every re-run of the callable below
    // rather than being acquired per run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs the read without a surrounding transaction; the table array names the
    // only table whose changes make the Flow emit again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"account"}, new Callable<Account>() {
      @Override
      public Account call() throws Exception {
        // A new cursor is opened per run and closed in the finally block, while the query object
        // survives for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name before moving the cursor, so a missing column
          // throws even on an empty table instead of yielding null.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
          final int _cursorIndexOfRights = CursorUtil.getColumnIndexOrThrow(_cursor, "rights");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfActiveCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "activeCompany");
          final int _cursorIndexOfCompanies = CursorUtil.getColumnIndexOrThrow(_cursor, "companies");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "function");
          final int _cursorIndexOfFunctions = CursorUtil.getColumnIndexOrThrow(_cursor, "functions");
          final int _cursorIndexOfSignupRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "signupRequest");
          final int _cursorIndexOfPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy");
          final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
          final int _cursorIndexOfActiveGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "activeGroup");
          // The contact columns keep their c_ prefix in the table; the index names drop it, and
          // the contact email index carries a _1 suffix to keep it apart from the account email.
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "c_phone");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "c_website");
          final int _cursorIndexOfIsWebshop = CursorUtil.getColumnIndexOrThrow(_cursor, "c_isWebshop");
          final int _cursorIndexOfEmail_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "c_email");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "c_remark");
          final int _cursorIndexOfSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "c_socialMedia");
          final Account _result;
          // moveToFirst is false on an empty result, giving null. LIMIT 1 caps the result at one
          // row, and with no ORDER BY, SQL defines no order for picking among several rows.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            // Each nullable column is checked with isNull first, so a stored NULL becomes a Java
            // null rather than a value read from the column.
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
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpLocale;
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale = null;
            } else {
              _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRights)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRights);
            }
            // Raw text, or null, is handed to the converter to rebuild the enum; what a null or
            // unrecognized string turns into is decided by the converter, not here.
            final Account.RightsEnum _tmpRights = __converters.parseRightsEnum(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfVisibility)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfVisibility);
            }
            final Account.Visibility _tmpVisibility = __converters.parseAccountVisibility(_tmp_1);
            final String _tmpTimeZone;
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpTimeZone = null;
            } else {
              _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            }
            final String _tmpActiveCompany;
            if (_cursor.isNull(_cursorIndexOfActiveCompany)) {
              _tmpActiveCompany = null;
            } else {
              _tmpActiveCompany = _cursor.getString(_cursorIndexOfActiveCompany);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCompanies)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCompanies);
            }
            // The companies text is parsed back into a list by the converter; a NULL column passes
            // null into parseCompanies.
            final List<Company> _tmpCompanies = __converters.parseCompanies(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfImage);
            }
            final File _tmpImage = __converters.parseFile(_tmp_3);
            final String _tmpFunction;
            if (_cursor.isNull(_cursorIndexOfFunction)) {
              _tmpFunction = null;
            } else {
              _tmpFunction = _cursor.getString(_cursorIndexOfFunction);
            }
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfFunctions)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfFunctions);
            }
            // Functions, signup request, privacy and roles are rebuilt in the same way, each from
            // its own text column through the matching parse method.
            final List<CompanyFunction> _tmpFunctions = __converters.parseCompanyFunctions(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSignupRequest)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSignupRequest);
            }
            final SignupRequest _tmpSignupRequest = __converters.parseSignupRequest(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPrivacy)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPrivacy);
            }
            final List<PrivacySetting> _tmpPrivacy = __converters.parsePrivacySettings(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfRoles)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfRoles);
            }
            final List<CompanyRoles> _tmpRoles = __converters.parseCompanyRoles(_tmp_7);
            final Contact _tmpContact;
            // A Contact is built when at least one of the six c_ columns is non-NULL. Example:
            // only c_phone set gives a Contact holding that phone with the other five fields null;
            // all six NULL gives a null contact, even if a Contact with all-null fields was
            // written.
            if (!(_cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfIsWebshop) && _cursor.isNull(_cursorIndexOfEmail_1) && _cursor.isNull(_cursorIndexOfRemark) && _cursor.isNull(_cursorIndexOfSocialMedia))) {
              _tmpContact = new Contact();
              if (_cursor.isNull(_cursorIndexOfPhone)) {
                _tmpContact.setPhone(null);
              } else {
                _tmpContact.setPhone(_cursor.getString(_cursorIndexOfPhone));
              }
              if (_cursor.isNull(_cursorIndexOfWebsite)) {
                _tmpContact.setWebsite(null);
              } else {
                _tmpContact.setWebsite(_cursor.getString(_cursorIndexOfWebsite));
              }
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfIsWebshop)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsWebshop);
              }
              final Boolean _tmpIsWebshop;
              if (_tmp_8 == null) {
                _tmpIsWebshop = null;
              } else {
                // Any non-zero integer reads back as true, so 1 gives true, 0 gives false and NULL
                // gives null.
                _tmpIsWebshop = _tmp_8 != 0;
              }
              _tmpContact.setIsWebshop(_tmpIsWebshop);
              if (_cursor.isNull(_cursorIndexOfEmail_1)) {
                _tmpContact.setEmail(null);
              } else {
                _tmpContact.setEmail(_cursor.getString(_cursorIndexOfEmail_1));
              }
              if (_cursor.isNull(_cursorIndexOfRemark)) {
                _tmpContact.setRemark(null);
              } else {
                _tmpContact.setRemark(_cursor.getString(_cursorIndexOfRemark));
              }
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfSocialMedia)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfSocialMedia);
              }
              // The social media text is parsed by the converter even when NULL, in which case
              // parseSocialMediaProfiles receives null.
              _tmpContact.setSocialMedia(__converters.parseSocialMediaProfiles(_tmp_9));
            } else {
              _tmpContact = null;
            }
            // The constructor takes the contact after image and before function, which differs
            // from the column order, so arguments must follow the constructor's order and not the
            // table's.
            _result = new Account(_tmpId,_tmpName,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpLocale,_tmpRights,_tmpVisibility,_tmpTimeZone,_tmpActiveCompany,_tmpCompanies,_tmpImage,_tmpContact,_tmpFunction,_tmpFunctions,_tmpSignupRequest,_tmpPrivacy,_tmpRoles);
            // activeGroup is not a constructor argument, so it is set just after construction
            // using the same NULL-to-null rule as the other string columns.
            _result.setActiveGroup(_cursor.isNull(_cursorIndexOfActiveGroup) ? null : _cursor.getString(_cursorIndexOfActiveGroup));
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
        // The query object is released only when this callable is garbage-collected, because the
        // Flow may run the callable many times and each run needs the query.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Account> observeMyAccount() {
    final String _sql = "SELECT * FROM account LIMIT 1";
    // As in observeAccount, one query object is shared by every refresh and is released only from
    // the callable's finalizer.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means no transaction around each refresh; "account" is the table whose
    // changes trigger one.
    return __db.getInvalidationTracker().createLiveData(new String[] {"account"}, false, new Callable<Account>() {
      @Override
      public Account call() throws Exception {
        // Each refresh opens its own cursor and closes it in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Name lookups throw on a missing column, surfacing a table layout that no longer
          // matches before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
          final int _cursorIndexOfRights = CursorUtil.getColumnIndexOrThrow(_cursor, "rights");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfActiveCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "activeCompany");
          final int _cursorIndexOfCompanies = CursorUtil.getColumnIndexOrThrow(_cursor, "companies");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "function");
          final int _cursorIndexOfFunctions = CursorUtil.getColumnIndexOrThrow(_cursor, "functions");
          final int _cursorIndexOfSignupRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "signupRequest");
          final int _cursorIndexOfPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy");
          final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
          final int _cursorIndexOfActiveGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "activeGroup");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "c_phone");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "c_website");
          final int _cursorIndexOfIsWebshop = CursorUtil.getColumnIndexOrThrow(_cursor, "c_isWebshop");
          final int _cursorIndexOfEmail_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "c_email");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "c_remark");
          final int _cursorIndexOfSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "c_socialMedia");
          final Account _result;
          // An empty table gives observers a null value rather than an error.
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
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpLocale;
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale = null;
            } else {
              _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRights)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRights);
            }
            // Enum and nested fields rely on the shared converter exactly as in observeAccount, so
            // both observers see identical objects for identical rows.
            final Account.RightsEnum _tmpRights = __converters.parseRightsEnum(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfVisibility)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfVisibility);
            }
            final Account.Visibility _tmpVisibility = __converters.parseAccountVisibility(_tmp_1);
            final String _tmpTimeZone;
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpTimeZone = null;
            } else {
              _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            }
            final String _tmpActiveCompany;
            if (_cursor.isNull(_cursorIndexOfActiveCompany)) {
              _tmpActiveCompany = null;
            } else {
              _tmpActiveCompany = _cursor.getString(_cursorIndexOfActiveCompany);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCompanies)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCompanies);
            }
            final List<Company> _tmpCompanies = __converters.parseCompanies(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfImage);
            }
            final File _tmpImage = __converters.parseFile(_tmp_3);
            final String _tmpFunction;
            if (_cursor.isNull(_cursorIndexOfFunction)) {
              _tmpFunction = null;
            } else {
              _tmpFunction = _cursor.getString(_cursorIndexOfFunction);
            }
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfFunctions)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfFunctions);
            }
            final List<CompanyFunction> _tmpFunctions = __converters.parseCompanyFunctions(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSignupRequest)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSignupRequest);
            }
            final SignupRequest _tmpSignupRequest = __converters.parseSignupRequest(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPrivacy)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPrivacy);
            }
            final List<PrivacySetting> _tmpPrivacy = __converters.parsePrivacySettings(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfRoles)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfRoles);
            }
            final List<CompanyRoles> _tmpRoles = __converters.parseCompanyRoles(_tmp_7);
            final Contact _tmpContact;
            // The six-way NULL test again decides whether the account gets a Contact or null.
            if (!(_cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfIsWebshop) && _cursor.isNull(_cursorIndexOfEmail_1) && _cursor.isNull(_cursorIndexOfRemark) && _cursor.isNull(_cursorIndexOfSocialMedia))) {
              _tmpContact = new Contact();
              if (_cursor.isNull(_cursorIndexOfPhone)) {
                _tmpContact.setPhone(null);
              } else {
                _tmpContact.setPhone(_cursor.getString(_cursorIndexOfPhone));
              }
              if (_cursor.isNull(_cursorIndexOfWebsite)) {
                _tmpContact.setWebsite(null);
              } else {
                _tmpContact.setWebsite(_cursor.getString(_cursorIndexOfWebsite));
              }
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfIsWebshop)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsWebshop);
              }
              final Boolean _tmpIsWebshop;
              if (_tmp_8 == null) {
                _tmpIsWebshop = null;
              } else {
                // Stored integer to Boolean: non-zero is true, zero is false.
                _tmpIsWebshop = _tmp_8 != 0;
              }
              _tmpContact.setIsWebshop(_tmpIsWebshop);
              if (_cursor.isNull(_cursorIndexOfEmail_1)) {
                _tmpContact.setEmail(null);
              } else {
                _tmpContact.setEmail(_cursor.getString(_cursorIndexOfEmail_1));
              }
              if (_cursor.isNull(_cursorIndexOfRemark)) {
                _tmpContact.setRemark(null);
              } else {
                _tmpContact.setRemark(_cursor.getString(_cursorIndexOfRemark));
              }
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfSocialMedia)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfSocialMedia);
              }
              _tmpContact.setSocialMedia(__converters.parseSocialMediaProfiles(_tmp_9));
            } else {
              _tmpContact = null;
            }
            // Same argument order as the other readers: contact sits between image and function.
            _result = new Account(_tmpId,_tmpName,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpLocale,_tmpRights,_tmpVisibility,_tmpTimeZone,_tmpActiveCompany,_tmpCompanies,_tmpImage,_tmpContact,_tmpFunction,_tmpFunctions,_tmpSignupRequest,_tmpPrivacy,_tmpRoles);
            _result.setActiveGroup(_cursor.isNull(_cursorIndexOfActiveGroup) ? null : _cursor.getString(_cursorIndexOfActiveGroup));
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
        // Release is deferred to finalization for the same reason as in observeAccount: the
        // callable may still run again.
        _statement.release();
      }
    });
  }

  @Override
  public Object getMyAccount(final Continuation<? super Account> $completion) {
    final String _sql = "SELECT * FROM account LIMIT 1";
    // Acquired per call and released in the finally block after the single run, unlike the
    // observed queries, which keep theirs alive.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal is handed to CoroutinesRoom.execute alongside the callable, tying
    // the read to the calling coroutine's lifetime.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Account>() {
      @Override
      public Account call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column resolution happens first, as in the observed readers, so a missing column
          // throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
          final int _cursorIndexOfRights = CursorUtil.getColumnIndexOrThrow(_cursor, "rights");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfActiveCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "activeCompany");
          final int _cursorIndexOfCompanies = CursorUtil.getColumnIndexOrThrow(_cursor, "companies");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "function");
          final int _cursorIndexOfFunctions = CursorUtil.getColumnIndexOrThrow(_cursor, "functions");
          final int _cursorIndexOfSignupRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "signupRequest");
          final int _cursorIndexOfPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy");
          final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
          final int _cursorIndexOfActiveGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "activeGroup");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "c_phone");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "c_website");
          final int _cursorIndexOfIsWebshop = CursorUtil.getColumnIndexOrThrow(_cursor, "c_isWebshop");
          final int _cursorIndexOfEmail_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "c_email");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "c_remark");
          final int _cursorIndexOfSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "c_socialMedia");
          final Account _result;
          // With no row the call completes with null; callers need to handle that case.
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
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpLocale;
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale = null;
            } else {
              _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRights)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRights);
            }
            // Converter parsing here matches the observed readers, so a one-shot read and an
            // observed read of the same row produce equal field values.
            final Account.RightsEnum _tmpRights = __converters.parseRightsEnum(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfVisibility)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfVisibility);
            }
            final Account.Visibility _tmpVisibility = __converters.parseAccountVisibility(_tmp_1);
            final String _tmpTimeZone;
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpTimeZone = null;
            } else {
              _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            }
            final String _tmpActiveCompany;
            if (_cursor.isNull(_cursorIndexOfActiveCompany)) {
              _tmpActiveCompany = null;
            } else {
              _tmpActiveCompany = _cursor.getString(_cursorIndexOfActiveCompany);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCompanies)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCompanies);
            }
            final List<Company> _tmpCompanies = __converters.parseCompanies(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfImage);
            }
            final File _tmpImage = __converters.parseFile(_tmp_3);
            final String _tmpFunction;
            if (_cursor.isNull(_cursorIndexOfFunction)) {
              _tmpFunction = null;
            } else {
              _tmpFunction = _cursor.getString(_cursorIndexOfFunction);
            }
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfFunctions)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfFunctions);
            }
            final List<CompanyFunction> _tmpFunctions = __converters.parseCompanyFunctions(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSignupRequest)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSignupRequest);
            }
            final SignupRequest _tmpSignupRequest = __converters.parseSignupRequest(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPrivacy)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPrivacy);
            }
            final List<PrivacySetting> _tmpPrivacy = __converters.parsePrivacySettings(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfRoles)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfRoles);
            }
            final List<CompanyRoles> _tmpRoles = __converters.parseCompanyRoles(_tmp_7);
            final Contact _tmpContact;
            // Contact is null unless some c_ column holds a value, matching the other two readers.
            if (!(_cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfIsWebshop) && _cursor.isNull(_cursorIndexOfEmail_1) && _cursor.isNull(_cursorIndexOfRemark) && _cursor.isNull(_cursorIndexOfSocialMedia))) {
              _tmpContact = new Contact();
              if (_cursor.isNull(_cursorIndexOfPhone)) {
                _tmpContact.setPhone(null);
              } else {
                _tmpContact.setPhone(_cursor.getString(_cursorIndexOfPhone));
              }
              if (_cursor.isNull(_cursorIndexOfWebsite)) {
                _tmpContact.setWebsite(null);
              } else {
                _tmpContact.setWebsite(_cursor.getString(_cursorIndexOfWebsite));
              }
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfIsWebshop)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsWebshop);
              }
              final Boolean _tmpIsWebshop;
              if (_tmp_8 == null) {
                _tmpIsWebshop = null;
              } else {
                _tmpIsWebshop = _tmp_8 != 0;
              }
              _tmpContact.setIsWebshop(_tmpIsWebshop);
              if (_cursor.isNull(_cursorIndexOfEmail_1)) {
                _tmpContact.setEmail(null);
              } else {
                _tmpContact.setEmail(_cursor.getString(_cursorIndexOfEmail_1));
              }
              if (_cursor.isNull(_cursorIndexOfRemark)) {
                _tmpContact.setRemark(null);
              } else {
                _tmpContact.setRemark(_cursor.getString(_cursorIndexOfRemark));
              }
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfSocialMedia)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfSocialMedia);
              }
              _tmpContact.setSocialMedia(__converters.parseSocialMediaProfiles(_tmp_9));
            } else {
              _tmpContact = null;
            }
            // activeGroup again follows through the setter on the next line, outside the
            // constructor.
            _result = new Account(_tmpId,_tmpName,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpLocale,_tmpRights,_tmpVisibility,_tmpTimeZone,_tmpActiveCompany,_tmpCompanies,_tmpImage,_tmpContact,_tmpFunction,_tmpFunctions,_tmpSignupRequest,_tmpPrivacy,_tmpRoles);
            _result.setActiveGroup(_cursor.isNull(_cursorIndexOfActiveGroup) ? null : _cursor.getString(_cursorIndexOfActiveGroup));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query object is released, so the query is returned to
          // Room's pool only after the rows have been read.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Reports that no converter instances must be supplied from outside; the one in use is created
   * directly in the __converters field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
