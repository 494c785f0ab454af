/*
 * Stores MemberAccount rows in member_accounts and serves them as LiveData. Plain fields map to
 * their own columns, and the list and object fields (functions, image, companies, roles, social
 * media) go through ModelJsonConverter as JSON text. The embedded Contact is flattened into the
 * six c_-prefixed columns. The inserts and the delete are blocking calls that begin with
 * assertNotSuspendingTransaction, updateAccount suspends on Room's executor, and
 * replaceAccountsForMessage runs the superclass's body in one transaction. Both observe methods
 * re-run after each change to member_accounts and rebuild a Contact only when at least one of its
 * columns is non-NULL.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixretec.ixretec.api.model.Company;
import com.ixretec.ixretec.api.model.CompanyFunction;
import com.ixretec.ixretec.api.model.CompanyRoles;
import com.ixretec.ixretec.api.model.Contact;
import com.ixretec.ixretec.api.model.File;
import com.ixretec.ixretec.api.model.MemberAccount;
import com.ixretec.ixretec.api.model.SocialMediaProfiles;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Extends MemberAccountCache. Of the methods here, only replaceAccountsForMessage calls back into
 * the superclass.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MemberAccountDaoImpl extends MemberAccountCache {
  private final RoomDatabase __db;

  // An INSERT OR REPLACE adapter that writes all 15 columns, including the flattened Contact
  // columns 10 to 15.
  private final EntityInsertionAdapter<MemberAccount> __insertionAdapterOfMemberAccount;

  // An UPDATE OR ABORT adapter that matches rows on both id and companyId. A constraint violation
  // aborts that statement.
  private final EntityDeletionOrUpdateAdapter<MemberAccount> __updateAdapterOfMemberAccount;

  // Converts the list and object fields to JSON text for binding, and parses them back on each
  // read.
  private final ModelJsonConverter __modelJsonConverter = new ModelJsonConverter();

  // A compiled DELETE keyed on the companyId column. deleteByMessageId binds its msgId argument to
  // that placeholder.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMessageId;

  public MemberAccountDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMemberAccount = new EntityInsertionAdapter<MemberAccount>(__db) {
      @Override
      public String createQuery() {
        // The column order sets the bind indexes: id is 1 through roles at 9, then c_phone is 10
        // through c_socialMedia at 15.
        return "INSERT OR REPLACE INTO `member_accounts` (`id`,`companyId`,`name`,`email`,`function`,`functions`,`image`,`companies`,`roles`,`c_phone`,`c_website`,`c_isWebshop`,`c_email`,`c_remark`,`c_socialMedia`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final MemberAccount value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCompanyId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCompanyId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getFunction() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFunction());
        }
        // functions, image, companies and roles are objects or lists, so each is bound as JSON
        // text, or as NULL when the converter returns null.
        final String _tmp = __modelJsonConverter.companyFunctionsToJson(value.getFunctions());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = __modelJsonConverter.fileToJson(value.getImage());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2 = __modelJsonConverter.companiesToJson(value.getCompanies());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        final String _tmp_3 = __modelJsonConverter.companyRolesToJson(value.getRoles());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        // Contact has no table of its own; its fields go into columns 10 to 15 of the same row.
        final Contact _tmpContact = value.getContact();
        if (_tmpContact != null) {
          if (_tmpContact.getPhone() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpContact.getPhone());
          }
          if (_tmpContact.getWebsite() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpContact.getWebsite());
          }
          // The nullable Boolean keeps three states: null becomes NULL, true becomes 1 and false
          // becomes 0, so a missing value is never stored as false.
          final Integer _tmp_4 = _tmpContact.getIsWebshop() == null ? null : (_tmpContact.getIsWebshop() ? 1 : 0);
          if (_tmp_4 == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindLong(12, _tmp_4);
          }
          if (_tmpContact.getEmail() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpContact.getEmail());
          }
          if (_tmpContact.getRemark() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpContact.getRemark());
          }
          final String _tmp_5 = __modelJsonConverter.socialMediaProfilesToJson(_tmpContact.getSocialMedia());
          if (_tmp_5 == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmp_5);
          }
        } else {
          // A null Contact writes NULL to all six of its columns. On read, six NULL columns turn
          // back into a null Contact.
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    // Binds the same 15 SET values as the insert adapter, then binds the entity's id and companyId
    // again as the WHERE key, at indexes 16 and 17.
    this.__updateAdapterOfMemberAccount = new EntityDeletionOrUpdateAdapter<MemberAccount>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `member_accounts` SET `id` = ?,`companyId` = ?,`name` = ?,`email` = ?,`function` = ?,`functions` = ?,`image` = ?,`companies` = ?,`roles` = ?,`c_phone` = ?,`c_website` = ?,`c_isWebshop` = ?,`c_email` = ?,`c_remark` = ?,`c_socialMedia` = ? WHERE `id` = ? AND `companyId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final MemberAccount value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCompanyId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCompanyId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getFunction() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFunction());
        }
        final String _tmp = __modelJsonConverter.companyFunctionsToJson(value.getFunctions());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = __modelJsonConverter.fileToJson(value.getImage());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2 = __modelJsonConverter.companiesToJson(value.getCompanies());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        final String _tmp_3 = __modelJsonConverter.companyRolesToJson(value.getRoles());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        final Contact _tmpContact = value.getContact();
        if (_tmpContact != null) {
          if (_tmpContact.getPhone() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpContact.getPhone());
          }
          if (_tmpContact.getWebsite() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpContact.getWebsite());
          }
          final Integer _tmp_4 = _tmpContact.getIsWebshop() == null ? null : (_tmpContact.getIsWebshop() ? 1 : 0);
          if (_tmp_4 == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindLong(12, _tmp_4);
          }
          if (_tmpContact.getEmail() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpContact.getEmail());
          }
          if (_tmpContact.getRemark() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpContact.getRemark());
          }
          final String _tmp_5 = __modelJsonConverter.socialMediaProfilesToJson(_tmpContact.getSocialMedia());
          if (_tmp_5 == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmp_5);
          }
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // The WHERE key comes from the entity itself. An account whose companyId differs from the
        // stored row's matches no row, and the update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getId());
        }
        if (value.getCompanyId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCompanyId());
        }
      }
    };
    // Built once. The placeholder is bound on each call to deleteByMessageId.
    this.__preparedStmtOfDeleteByMessageId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM member_accounts WHERE companyId = ?";
        return _query;
      }
    };
  }

  // A blocking insert in its own transaction. assertNotSuspendingTransaction stops it from being
  // called inside a suspending Room transaction.
  @Override
  public void insertAccount(final MemberAccount account) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMemberAccount.insert(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The batch form: all accounts are written in one transaction, so a failure on any element rolls
  // back the whole list.
  @Override
  public void insertAccounts(final List<MemberAccount> accounts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMemberAccount.insert(accounts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A suspend update on Room's transaction dispatcher. The changed-row count from handle is
  // ignored, so matching no row is not an error.
  @Override
  public Object updateAccount(final MemberAccount account, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfMemberAccount.handle(account);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // LiveData for one account. It holds null when no row has this id, and recomputes after changes
  // to member_accounts while it has active observers.
  @Override
  public LiveData<MemberAccount> observeAccount(final String id) {
    final String _sql = "SELECT * FROM member_accounts WHERE id = ?";
    // One bind argument. A null id binds NULL, which matches no row, so the LiveData holds null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The false flag runs the query outside a transaction. The statement stays bound to this id
    // for the life of the LiveData and is released only in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[] {"member_accounts"}, false, new Callable<MemberAccount>() {
      @Override
      public MemberAccount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name. The c_ prefix keeps the Contact email, read
          // through _cursorIndexOfEmail_1, apart from the account's own email column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "function");
          final int _cursorIndexOfFunctions = CursorUtil.getColumnIndexOrThrow(_cursor, "functions");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfCompanies = CursorUtil.getColumnIndexOrThrow(_cursor, "companies");
          final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "c_phone");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "c_website");
          final int _cursorIndexOfIsWebshop = CursorUtil.getColumnIndexOrThrow(_cursor, "c_isWebshop");
          final int _cursorIndexOfEmail_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "c_email");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "c_remark");
          final int _cursorIndexOfSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "c_socialMedia");
          final MemberAccount _result;
          // When moveToFirst returns false, no row has this id and the result is null. If several
          // rows share the id under different companyIds, only the first one returned is used.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCompanyId;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompanyId = null;
            } else {
              _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpFunction;
            if (_cursor.isNull(_cursorIndexOfFunction)) {
              _tmpFunction = null;
            } else {
              _tmpFunction = _cursor.getString(_cursorIndexOfFunction);
            }
            final String _tmpJson;
            if (_cursor.isNull(_cursorIndexOfFunctions)) {
              _tmpJson = null;
            } else {
              _tmpJson = _cursor.getString(_cursorIndexOfFunctions);
            }
            final List<CompanyFunction> _tmpFunctions;
            // Each JSON column is read as a possibly null string and passed to its parser. A NULL
            // column reaches the parser as null.
            _tmpFunctions = __modelJsonConverter.parseCompanyFunctions(_tmpJson);
            final String _tmpJson_1;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpJson_1 = null;
            } else {
              _tmpJson_1 = _cursor.getString(_cursorIndexOfImage);
            }
            final File _tmpImage;
            _tmpImage = __modelJsonConverter.parseFile(_tmpJson_1);
            final String _tmpJson_2;
            if (_cursor.isNull(_cursorIndexOfCompanies)) {
              _tmpJson_2 = null;
            } else {
              _tmpJson_2 = _cursor.getString(_cursorIndexOfCompanies);
            }
            final List<Company> _tmpCompanies;
            _tmpCompanies = __modelJsonConverter.parseCompanies(_tmpJson_2);
            final String _tmpJson_3;
            if (_cursor.isNull(_cursorIndexOfRoles)) {
              _tmpJson_3 = null;
            } else {
              _tmpJson_3 = _cursor.getString(_cursorIndexOfRoles);
            }
            final List<CompanyRoles> _tmpRoles;
            _tmpRoles = __modelJsonConverter.parseCompanyRoles(_tmpJson_3);
            final Contact _tmpContact;
            // A Contact is built only when at least one of its six columns is non-NULL. All six
            // NULL gives a null Contact, matching how a null Contact is stored, so a Contact whose
            // fields were all null also reads back as null.
            if (!(_cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfIsWebshop) && _cursor.isNull(_cursorIndexOfEmail_1) && _cursor.isNull(_cursorIndexOfRemark) && _cursor.isNull(_cursorIndexOfSocialMedia))) {
              final String _tmpPhone;
              if (_cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              }
              final String _tmpWebsite;
              if (_cursor.isNull(_cursorIndexOfWebsite)) {
                _tmpWebsite = null;
              } else {
                _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
              }
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfIsWebshop)) {
                _tmp_4 = null;
              } else {
                // NULL was handled just above, so it stays null; otherwise != 0 turns 1 into true
                // and 0 into false.
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsWebshop);
              }
              final Boolean _tmpIsWebshop;
              _tmpIsWebshop = _tmp_4 == null ? null : _tmp_4 != 0;
              final String _tmpEmail_1;
              if (_cursor.isNull(_cursorIndexOfEmail_1)) {
                _tmpEmail_1 = null;
              } else {
                _tmpEmail_1 = _cursor.getString(_cursorIndexOfEmail_1);
              }
              final String _tmpRemark;
              if (_cursor.isNull(_cursorIndexOfRemark)) {
                _tmpRemark = null;
              } else {
                _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
              }
              final String _tmpJson_5;
              if (_cursor.isNull(_cursorIndexOfSocialMedia)) {
                _tmpJson_5 = null;
              } else {
                _tmpJson_5 = _cursor.getString(_cursorIndexOfSocialMedia);
              }
              final SocialMediaProfiles _tmpSocialMedia;
              _tmpSocialMedia = __modelJsonConverter.parseSocialMediaProfiles(_tmpJson_5);
              _tmpContact = new Contact();
              _tmpContact.setPhone(_tmpPhone);
              _tmpContact.setWebsite(_tmpWebsite);
              _tmpContact.setIsWebshop(_tmpIsWebshop);
              _tmpContact.setEmail(_tmpEmail_1);
              _tmpContact.setRemark(_tmpRemark);
              _tmpContact.setSocialMedia(_tmpSocialMedia);
            } else {
              _tmpContact = null;
            }
            // The constructor order differs from the column order: contact is the fifth argument
            // and comes before function. Keep this call in step with MemberAccount's parameter
            // list.
            _result = new MemberAccount(_tmpId,_tmpCompanyId,_tmpName,_tmpEmail,_tmpContact,_tmpFunction,_tmpFunctions,_tmpImage,_tmpCompanies,_tmpRoles);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement once the LiveData's Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A blocking delete of every account whose companyId equals msgId. A null msgId binds NULL and
  // deletes nothing.
  @Override
  public void deleteByMessageId(final String msgId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMessageId.acquire();
    int _argIndex = 1;
    if (msgId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, msgId);
    }
    // Binding happens before beginTransaction. The statement is released in finally, after
    // endTransaction, so a failed delete still returns it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByMessageId.release(_stmt);
    }
  }

  // Runs the superclass's replaceAccountsForMessage inside one blocking transaction, so everything
  // it writes or deletes commits together or not at all.
  @Override
  public void replaceAccountsForMessage(final String msgId, final List<MemberAccount> accounts) {
    __db.beginTransaction();
    try {
      // The super. prefix is required: a plain call would re-enter this override and recurse.
      super.replaceAccountsForMessage(msgId, accounts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // LiveData of every account under one company, in whatever order SQLite returns them because the
  // query has no ORDER BY. A null or unknown companyId yields an empty list.
  @Override
  public LiveData<List<MemberAccount>> observeAccountsByCompany(final String companyId) {
    final String _sql = "SELECT * FROM member_accounts WHERE companyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (companyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, companyId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"member_accounts"}, false, new Callable<List<MemberAccount>>() {
      @Override
      public List<MemberAccount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "function");
          final int _cursorIndexOfFunctions = CursorUtil.getColumnIndexOrThrow(_cursor, "functions");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfCompanies = CursorUtil.getColumnIndexOrThrow(_cursor, "companies");
          final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "c_phone");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "c_website");
          final int _cursorIndexOfIsWebshop = CursorUtil.getColumnIndexOrThrow(_cursor, "c_isWebshop");
          final int _cursorIndexOfEmail_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "c_email");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "c_remark");
          final int _cursorIndexOfSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "c_socialMedia");
          // The list is sized from the row count. Each row is mapped exactly as observeAccount
          // maps its single row.
          final List<MemberAccount> _result = new ArrayList<MemberAccount>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MemberAccount _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCompanyId;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompanyId = null;
            } else {
              _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpFunction;
            if (_cursor.isNull(_cursorIndexOfFunction)) {
              _tmpFunction = null;
            } else {
              _tmpFunction = _cursor.getString(_cursorIndexOfFunction);
            }
            final String _tmpJson;
            if (_cursor.isNull(_cursorIndexOfFunctions)) {
              _tmpJson = null;
            } else {
              _tmpJson = _cursor.getString(_cursorIndexOfFunctions);
            }
            final List<CompanyFunction> _tmpFunctions;
            _tmpFunctions = __modelJsonConverter.parseCompanyFunctions(_tmpJson);
            final String _tmpJson_1;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpJson_1 = null;
            } else {
              _tmpJson_1 = _cursor.getString(_cursorIndexOfImage);
            }
            final File _tmpImage;
            _tmpImage = __modelJsonConverter.parseFile(_tmpJson_1);
            final String _tmpJson_2;
            if (_cursor.isNull(_cursorIndexOfCompanies)) {
              _tmpJson_2 = null;
            } else {
              _tmpJson_2 = _cursor.getString(_cursorIndexOfCompanies);
            }
            final List<Company> _tmpCompanies;
            _tmpCompanies = __modelJsonConverter.parseCompanies(_tmpJson_2);
            final String _tmpJson_3;
            if (_cursor.isNull(_cursorIndexOfRoles)) {
              _tmpJson_3 = null;
            } else {
              _tmpJson_3 = _cursor.getString(_cursorIndexOfRoles);
            }
            final List<CompanyRoles> _tmpRoles;
            _tmpRoles = __modelJsonConverter.parseCompanyRoles(_tmpJson_3);
            final Contact _tmpContact;
            // The same all-NULL rule as in observeAccount decides whether this row gets a Contact.
            if (!(_cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfIsWebshop) && _cursor.isNull(_cursorIndexOfEmail_1) && _cursor.isNull(_cursorIndexOfRemark) && _cursor.isNull(_cursorIndexOfSocialMedia))) {
              final String _tmpPhone;
              if (_cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              }
              final String _tmpWebsite;
              if (_cursor.isNull(_cursorIndexOfWebsite)) {
                _tmpWebsite = null;
              } else {
                _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
              }
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfIsWebshop)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsWebshop);
              }
              final Boolean _tmpIsWebshop;
              _tmpIsWebshop = _tmp_4 == null ? null : _tmp_4 != 0;
              final String _tmpEmail_1;
              if (_cursor.isNull(_cursorIndexOfEmail_1)) {
                _tmpEmail_1 = null;
              } else {
                _tmpEmail_1 = _cursor.getString(_cursorIndexOfEmail_1);
              }
              final String _tmpRemark;
              if (_cursor.isNull(_cursorIndexOfRemark)) {
                _tmpRemark = null;
              } else {
                _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
              }
              final String _tmpJson_5;
              if (_cursor.isNull(_cursorIndexOfSocialMedia)) {
                _tmpJson_5 = null;
              } else {
                _tmpJson_5 = _cursor.getString(_cursorIndexOfSocialMedia);
              }
              final SocialMediaProfiles _tmpSocialMedia;
              _tmpSocialMedia = __modelJsonConverter.parseSocialMediaProfiles(_tmpJson_5);
              _tmpContact = new Contact();
              _tmpContact.setPhone(_tmpPhone);
              _tmpContact.setWebsite(_tmpWebsite);
              _tmpContact.setIsWebshop(_tmpIsWebshop);
              _tmpContact.setEmail(_tmpEmail_1);
              _tmpContact.setRemark(_tmpRemark);
              _tmpContact.setSocialMedia(_tmpSocialMedia);
            } else {
              _tmpContact = null;
            }
            // Each row becomes a new MemberAccount, and the list keeps them in cursor order.
            _item = new MemberAccount(_tmpId,_tmpCompanyId,_tmpName,_tmpEmail,_tmpContact,_tmpFunction,_tmpFunctions,_tmpImage,_tmpCompanies,_tmpRoles);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement once the Callable is garbage-collected, as observeAccount
      // does.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, because the DAO builds its own ModelJsonConverter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
