/*
 * Keeps two kinds of search hits in a local SQLite database through Room: company results in
 * search_companies and account results in search_accounts, each tagged with a community id, a
 * score and a position in the response. The insert methods flatten each result, its Company or
 * Account and their nested objects into fixed parameter positions. Nullable booleans become 1, 0
 * or NULL, and richer values become text through one shared converter. The paging methods run a
 * filtered SELECT ordered by name and rebuild the same object tree from each cursor row. Every
 * write runs in its own transaction, and the INSERT column lists, the bind indices and the column
 * names read back must change together.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.ixretec.ixretec.api.model.Account;
import com.ixretec.ixretec.api.model.AccountSearchResult;
import com.ixretec.ixretec.api.model.Company;
import com.ixretec.ixretec.api.model.CompanyFunction;
import com.ixretec.ixretec.api.model.CompanyRoles;
import com.ixretec.ixretec.api.model.CompanySearchResult;
import com.ixretec.ixretec.api.model.Contact;
import com.ixretec.ixretec.api.model.EntityType;
import com.ixretec.ixretec.api.model.File;
import com.ixretec.ixretec.api.model.Industry;
import com.ixretec.ixretec.api.model.PrivacySetting;
import com.ixretec.ixretec.api.model.RetailType;
import com.ixretec.ixretec.api.model.SignupRequest;
import com.ixretec.ixretec.api.model.SubIndustry;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;


import androidx.room.util.CursorUtil;

import androidx.paging.PagingSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements SearchResultDao on top of a single RoomDatabase. Both insertion adapters, both shared
 * delete statements and the converter are built once per instance, and every call on this object
 * reuses them.
 */
public final class SearchDaoImpl implements SearchResultDao {
  /**
   * The database that owns every transaction, shared statement and paging query in this class. The
   * adapters and delete statements are tied to it when the constructor builds them.
   */
  private final RoomDatabase __db;

  /**
   * Writes CompanySearchResult rows into search_companies through a 21-parameter INSERT OR
   * REPLACE. The list inserts and their transaction wrapping are done by insertCompanyResults.
   */
  private final EntityInsertionAdapter<CompanySearchResult> __insertionAdapterOfCompanySearchResult;

  /**
   * Writes AccountSearchResult rows into search_accounts through a 27-parameter INSERT OR REPLACE,
   * driven by insertAccountResults.
   */
  private final EntityInsertionAdapter<AccountSearchResult> __insertionAdapterOfAccountSearchResult;

  /**
   * One converter instance serves both directions: the adapters turn values into text, and the
   * paging sources parse that text back. Each pair, such as fileToJson with parseFile or
   * entityTypeToValue with parseEntityType, has to agree, or stored rows will not read back as the
   * values that were written.
   */
  private final ModelJsonConverter converters = new ModelJsonConverter();

  /**
   * Reusable DELETE of company rows for one entity type. It holds one parameter, which
   * clearResultsByType binds on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCompaniesByEntityType;

  /**
   * Reusable DELETE with no parameters that empties search_accounts. clearSearchResults uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAccounts;

  /**
   * Only builds statement objects and attaches them to the given database; no SQL runs until one
   * of the DAO methods is called.
   */
  public SearchDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompanySearchResult = new EntityInsertionAdapter<CompanySearchResult>(__db) {
      @Override
      public String createQuery() {
        // The order of the 21 columns here fixes the parameter positions used by bind below.
        // Result fields take positions 1-3, Company fields start at 4, sector uses 15-17, branche
        // 18-19 and retail 20-21. With OR REPLACE, a row that conflicts on a unique or primary key
        // is deleted and this one is inserted, so writing the same result again overwrites it
        // instead of failing.
        return "INSERT OR REPLACE INTO `search_companies` (`score`,`indexInResponse`,`communityId`,`id`,`name`,`companyType`,`entityType`,`isGroup`,`isDwelling`,`logoResource`,`logoResourceSquare`,`appUsers`,`covers`,`addressLine`,`indKey`,`indName`,`subindustries`,`subIndKey`,`subIndName`,`retailKey`,`retailName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanySearchResult value) {
        // Score and indexInResponse are bound directly, with no null branch, so they always occupy
        // positions 1 and 2.
        stmt.bindDouble(1, value.getScore());
        stmt.bindLong(2, value.getIndexInResponse());
        // A null community id is stored as NULL. Every paging query filters with communityId = ?,
        // and = never matches NULL in SQL, so such rows are never returned by those queries.
        if (value.getCommunityId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCommunityId());
        }
        // The Company has no table of its own; it is spread over positions 4 to 21 of the same
        // row. A null company takes the final else branch, which writes NULL into all 18 of those
        // positions.
        final Company _company = value.getCompany();
        if (_company != null) {
          if (_company.getId() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _company.getId());
          }
          if (_company.getName() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _company.getName());
          }
          // The company type is stored as text from the converter. A null result from the
          // converter becomes NULL rather than an empty string.
          final String _tmp = converters.companyTypeToString(_company.getCompanyType());
          if (_tmp == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmp);
          }
          // The entity type text stored here is what clearResultsByType and
          // companySearchPagingSourceByType compare against. All three go through
          // entityTypeToValue, so they agree as long as that method returns the same text for the
          // same type.
          final String _tmp_1 = converters.entityTypeToValue(_company.getEntityType());
          if (_tmp_1 == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmp_1);
          }
          // A nullable Boolean is stored as 1, 0 or NULL, which keeps all three states. For
          // example, TRUE gives 1, FALSE gives 0 and null gives NULL. The reader maps 0 to false,
          // any other number to true, and NULL back to null.
          final Integer _tmp_2;
          if (_company.getGroup() == null) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _company.getGroup() ? 1 : 0;
          }
          if (_tmp_2 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmp_2);
          }
          // The dwelling flag follows the same three-state 1/0/NULL encoding as the group flag
          // above.
          final Integer _tmp_3;
          if (_company.getDwelling() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _company.getDwelling() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmp_3);
          }
          // Both logo files, the app users and the cover list each go into a single text column
          // through the converter. The reader passes the same text to parseFile, parseAppUsers and
          // parseFiles.
          final String _tmp_4 = converters.fileToJson(_company.getLogoResource());
          if (_tmp_4 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmp_4);
          }
          final String _tmp_5 = converters.fileToJson(_company.getLogoResourceSquare());
          if (_tmp_5 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_5);
          }
          final String _tmp_6 = converters.appUsersToJson(_company.getAppUsers());
          if (_tmp_6 == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmp_6);
          }
          final String _tmp_7 = converters.filesToJson(_company.getCovers());
          if (_tmp_7 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmp_7);
          }
          // The address line is stored as plain text; null becomes NULL.
          if (_company.getAddressLine() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _company.getAddressLine());
          }
          // The sector takes positions 15-17: key, name, and its sub-industries converted to text.
          // If the sector is null, all three positions are bound NULL. On read, a sector is
          // rebuilt whenever any one of those three columns holds a value.
          final Industry _tmpSector = _company.getSector();
          if (_tmpSector != null) {
            if (_tmpSector.getKey() == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmpSector.getKey());
            }
            if (_tmpSector.getName() == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindString(16, _tmpSector.getName());
            }
            final String _tmp_8 = converters.subIndustriesToJson(_tmpSector.getSubindustries());
            if (_tmp_8 == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindString(17, _tmp_8);
            }
          } else {
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
          }
          // The branche takes positions 18-19, key then name. A null branche leaves both NULL, and
          // the reader then treats it as absent.
          final SubIndustry _tmpBranche = _company.getBranche();
          if (_tmpBranche != null) {
            if (_tmpBranche.getKey() == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindString(18, _tmpBranche.getKey());
            }
            if (_tmpBranche.getName() == null) {
              stmt.bindNull(19);
            } else {
              stmt.bindString(19, _tmpBranche.getName());
            }
          } else {
            stmt.bindNull(18);
            stmt.bindNull(19);
          }
          // The retail type takes the last two positions, 20-21, key then name, with the same null
          // rule as the branche.
          final RetailType _tmpRetail = _company.getRetail();
          if (_tmpRetail != null) {
            if (_tmpRetail.getKey() == null) {
              stmt.bindNull(20);
            } else {
              stmt.bindString(20, _tmpRetail.getKey());
            }
            if (_tmpRetail.getName() == null) {
              stmt.bindNull(21);
            } else {
              stmt.bindString(21, _tmpRetail.getName());
            }
          } else {
            stmt.bindNull(20);
            stmt.bindNull(21);
          }
        } else {
          // Every parameter is bound on every call, even when the company is missing. The adapter
          // reuses one statement for all entities in a list, and a slot that was not bound again
          // could carry the previous entity's value into this row.
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
      }
    };
    this.__insertionAdapterOfAccountSearchResult = new EntityInsertionAdapter<AccountSearchResult>(__db) {
      @Override
      public String createQuery() {
        // There are 27 columns. Positions 1-3 hold the result fields, 4-21 the Account fields, and
        // 22-27 the Contact fields, whose columns carry the c_ prefix so that names such as email
        // do not clash with the account's own columns.
        return "INSERT OR REPLACE INTO `search_accounts` (`score`,`indexInResponse`,`communityId`,`id`,`name`,`firstName`,`lastName`,`email`,`locale`,`rights`,`visibility`,`timeZone`,`activeCompany`,`companies`,`image`,`function`,`functions`,`signupRequest`,`privacy`,`roles`,`activeGroup`,`c_phone`,`c_website`,`c_isWebshop`,`c_email`,`c_remark`,`c_socialMedia`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountSearchResult value) {
        // As with companies, score and position in the response are bound first, with no null
        // branch.
        stmt.bindDouble(1, value.getScore());
        stmt.bindLong(2, value.getIndexInResponse());
        if (value.getCommunityId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCommunityId());
        }
        // The Account is spread over positions 4 to 27 of the row. A null account takes the final
        // else branch, which binds NULL into all 24 positions.
        final Account _account = value.getAccount();
        if (_account != null) {
          if (_account.getId() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _account.getId());
          }
          if (_account.getName() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _account.getName());
          }
          if (_account.getFirstName() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _account.getFirstName());
          }
          if (_account.getLastName() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _account.getLastName());
          }
          if (_account.getEmail() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _account.getEmail());
          }
          if (_account.getLocale() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _account.getLocale());
          }
          // Rights and visibility are stored as text from the converter. The paging reader turns
          // them back with parseRightsEnum and parseAccountVisibility.
          final String _tmp = converters.rightsEnumToString(_account.getRights());
          if (_tmp == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmp);
          }
          final String _tmp_1 = converters.accountVisibilityToString(_account.getVisibility());
          if (_tmp_1 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_1);
          }
          if (_account.getTimeZone() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _account.getTimeZone());
          }
          if (_account.getActiveCompany() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _account.getActiveCompany());
          }
          // The companies list, the image, the function list, the signup request, the privacy
          // settings and the roles are each converted to a single text column. Nothing is split
          // into separate tables.
          final String _tmp_2 = converters.companiesToJson(_account.getCompanies());
          if (_tmp_2 == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmp_2);
          }
          final String _tmp_3 = converters.fileToJson(_account.getImage());
          if (_tmp_3 == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmp_3);
          }
          // The single function is plain text, while the list of company functions at position 17
          // goes through the converter.
          if (_account.getFunction() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _account.getFunction());
          }
          final String _tmp_4 = converters.companyFunctionsToJson(_account.getFunctions());
          if (_tmp_4 == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmp_4);
          }
          final String _tmp_5 = converters.signupRequestToJson(_account.getSignupRequest());
          if (_tmp_5 == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmp_5);
          }
          final String _tmp_6 = converters.privacySettingsToJson(_account.getPrivacy());
          if (_tmp_6 == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmp_6);
          }
          final String _tmp_7 = converters.companyRolesToJson(_account.getRoles());
          if (_tmp_7 == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmp_7);
          }
          // The active group is written at position 21. On read it is not one of the Account
          // constructor's arguments, so the reader sets it with a setter after construction.
          if (_account.getActiveGroup() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _account.getActiveGroup());
          }
          // The contact fills positions 22-27. A null contact binds NULL into all six, and on read
          // a contact exists only if at least one of those six columns holds a value.
          final Contact _tmpContact = _account.getContact();
          if (_tmpContact != null) {
            if (_tmpContact.getPhone() == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindString(22, _tmpContact.getPhone());
            }
            if (_tmpContact.getWebsite() == null) {
              stmt.bindNull(23);
            } else {
              stmt.bindString(23, _tmpContact.getWebsite());
            }
            // The webshop flag uses the same 1/0/NULL encoding as the company flags.
            final Integer _tmp_8;
            if (_tmpContact.getIsWebshop() == null) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _tmpContact.getIsWebshop() ? 1 : 0;
            }
            if (_tmp_8 == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindLong(24, _tmp_8);
            }
            if (_tmpContact.getEmail() == null) {
              stmt.bindNull(25);
            } else {
              stmt.bindString(25, _tmpContact.getEmail());
            }
            if (_tmpContact.getRemark() == null) {
              stmt.bindNull(26);
            } else {
              stmt.bindString(26, _tmpContact.getRemark());
            }
            // Social media profiles are stored as one text column and are parsed back with
            // parseSocialMediaProfiles.
            final String _tmp_9 = converters.socialMediaProfilesToJson(_tmpContact.getSocialMedia());
            if (_tmp_9 == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, _tmp_9);
            }
          } else {
            stmt.bindNull(22);
            stmt.bindNull(23);
            stmt.bindNull(24);
            stmt.bindNull(25);
            stmt.bindNull(26);
            stmt.bindNull(27);
          }
        } else {
          // Every slot is bound NULL here for the same reason as in the company adapter: the
          // statement is reused across all entities of one insert call.
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
      }
    };
    // The entity type parameter is bound in clearResultsByType before each run. The statement is
    // acquired and released on every call.
    this.__preparedStmtOfDeleteCompaniesByEntityType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_companies WHERE entityType = ?";
        return _query;
      }
    };
    // Has no parameters. Each run removes every row of search_accounts.
    this.__preparedStmtOfDeleteAllAccounts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_accounts";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list inside one transaction, so the list is stored completely or not at all.
   * For example, with three results where binding the third one throws, setTransactionSuccessful
   * is never reached and none of the three remain. An empty list opens and commits a transaction
   * without writing anything.
   */
  @Override
  public void insertCompanyResults(final List<CompanySearchResult> results) {
    // Room's guard that stops this blocking begin/end transaction pattern from being run inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompanySearchResult.insert(results);
      // Marks the transaction for commit. It must remain the last step in the try block, so that
      // an exception in insert skips it and the changes roll back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally, so begin and end stay balanced even on failure. It commits only when the
      // transaction was marked successful and rolls back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing list insert as for companies, writing into search_accounts instead.
   */
  @Override
  public void insertAccountResults(final List<AccountSearchResult> results) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountSearchResult.insert(results);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the company rows whose entityType equals the converted value of the given type;
   * account rows are not touched. If the converter returns null, NULL is bound, entityType = NULL
   * matches no row, and nothing is deleted, not even rows whose stored entityType is NULL.
   */
  @Override
  public void clearResultsByType(EntityType type) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction begins. It is released in
    // finally, so it goes back to the shared slot even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCompaniesByEntityType.acquire();
    int _argIndex = 1;
    final String _tmp = converters.entityTypeToValue(type);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows returned here is discarded; callers cannot tell how many rows
      // were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCompaniesByEntityType.release(_stmt);
    }
  }

  /**
   * Removes every row from search_accounts in one transaction. No search_companies row is affected
   * by this method.
   */
  @Override
  public void clearSearchResults() {
    __db.assertNotSuspendingTransaction();
    // The statement has no parameters, so it runs as soon as it is acquired, and it is released in
    // finally like the other shared statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAccounts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAccounts.release(_stmt);
    }
  }

  /**
   * Returns a paging source over the company results of one community, sorted by name. It leaves
   * out every company whose id appears in alarm_recipients. A null community id binds NULL, which
   * matches no row, so the pages are empty.
   */
  @Override
  public PagingSource<Integer, CompanySearchResult> companySearchPagingSource(String communityId) {
    // Under SQL rules, any NULL id in alarm_recipients would make NOT IN match no row at all. In
    // an ascending ORDER BY, SQLite places rows whose name is NULL first.
    final String _sql = "SELECT * FROM search_companies "
        + " WHERE communityId = ? AND id NOT IN (SELECT id FROM alarm_recipients) "
        + "ORDER BY name ASC";
    // Takes a query object with one argument slot from Room's pool. The paging source receives it
    // after the community id has been bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    // The paging source is given both tables that the query reads, search_companies and
    // alarm_recipients, together with the bound statement. Each page's rows are handed to
    // convertRows.
    return new LimitOffsetPagingSource<CompanySearchResult>(_statement, __db, "search_companies", "alarm_recipients") {
      @Override
      protected List<CompanySearchResult> convertRows(Cursor cursor) {
        final int _cursorIndexOfScore = CursorUtil.getColumnIndex(cursor, "score");
        final int _cursorIndexOfIndexInResponse = CursorUtil.getColumnIndex(cursor, "indexInResponse");
        final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndex(cursor, "communityId");
        final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
        final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndex(cursor, "companyType");
        final int _cursorIndexOfEntityType = CursorUtil.getColumnIndex(cursor, "entityType");
        final int _cursorIndexOfGroup = CursorUtil.getColumnIndex(cursor, "isGroup");
        final int _cursorIndexOfDwelling = CursorUtil.getColumnIndex(cursor, "isDwelling");
        final int _cursorIndexOfLogoResource = CursorUtil.getColumnIndex(cursor, "logoResource");
        final int _cursorIndexOfLogoResourceSquare = CursorUtil.getColumnIndex(cursor, "logoResourceSquare");
        final int _cursorIndexOfAppUsers = CursorUtil.getColumnIndex(cursor, "appUsers");
        final int _cursorIndexOfCovers = CursorUtil.getColumnIndex(cursor, "covers");
        final int _cursorIndexOfAddressLine = CursorUtil.getColumnIndex(cursor, "addressLine");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndex(cursor, "indKey");
        final int _cursorIndexOfName_1 = CursorUtil.getColumnIndex(cursor, "indName");
        final int _cursorIndexOfSubindustries = CursorUtil.getColumnIndex(cursor, "subindustries");
        final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndex(cursor, "subIndKey");
        final int _cursorIndexOfName_2 = CursorUtil.getColumnIndex(cursor, "subIndName");
        final int _cursorIndexOfKey_2 = CursorUtil.getColumnIndex(cursor, "retailKey");
        final int _cursorIndexOfName_3 = CursorUtil.getColumnIndex(cursor, "retailName");
        // The list is sized from the page's row count, so it does not need to grow while rows are
        // added.
        final List<CompanySearchResult> _result = new ArrayList<CompanySearchResult>(cursor.getCount());
        while (cursor.moveToNext()) {
          final CompanySearchResult _item;
          final float _tmpScore;
          // The score is read with getFloat, while the adapter writes it with bindDouble, so the
          // value comes back at float precision.
          _tmpScore = cursor.getFloat(_cursorIndexOfScore);
          final int _tmpIndexInResponse;
          _tmpIndexInResponse = cursor.getInt(_cursorIndexOfIndexInResponse);
          final String _tmpCommunityId;
          if (cursor.isNull(_cursorIndexOfCommunityId)) {
            _tmpCommunityId = null;
          } else {
            _tmpCommunityId = cursor.getString(_cursorIndexOfCommunityId);
          }
          final Company _tmpCompany;
          // The company is null only when all 18 company columns are NULL, which is exactly what
          // the insert writes for a null company. It follows that a Company whose every field was
          // null also reads back as null rather than as an empty object.
          if (cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfName) && cursor.isNull(_cursorIndexOfCompanyType) && cursor.isNull(_cursorIndexOfEntityType) && cursor.isNull(_cursorIndexOfGroup) && cursor.isNull(_cursorIndexOfDwelling) && cursor.isNull(_cursorIndexOfLogoResource) && cursor.isNull(_cursorIndexOfLogoResourceSquare) && cursor.isNull(_cursorIndexOfAppUsers) && cursor.isNull(_cursorIndexOfCovers) && cursor.isNull(_cursorIndexOfAddressLine) && cursor.isNull(_cursorIndexOfKey) && cursor.isNull(_cursorIndexOfName_1) && cursor.isNull(_cursorIndexOfSubindustries) && cursor.isNull(_cursorIndexOfKey_1) && cursor.isNull(_cursorIndexOfName_2) && cursor.isNull(_cursorIndexOfKey_2) && cursor.isNull(_cursorIndexOfName_3)) {
            _tmpCompany = null;
          } else {
            final Industry _tmpSector;
            // A sector is rebuilt as soon as any of indKey, indName or subindustries holds a
            // value. For example, a row with only indName set gives an Industry with a null key,
            // that name, and whatever parseSubIndustries returns for null.
            if (cursor.isNull(_cursorIndexOfKey) && cursor.isNull(_cursorIndexOfName_1) && cursor.isNull(_cursorIndexOfSubindustries)) {
              _tmpSector = null;
            } else {
              _tmpSector = new Industry();
              final String _tmpKey;
              if (cursor.isNull(_cursorIndexOfKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = cursor.getString(_cursorIndexOfKey);
              }
              _tmpSector.setKey(_tmpKey);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName_1);
              }
              _tmpSector.setName(_tmpName);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfSubindustries)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfSubindustries);
              }
              _tmpSector.setSubindustries(converters.parseSubIndustries(_tmp));
            }
            final SubIndustry _tmpBranche;
            // The branche is rebuilt only if subIndKey or subIndName holds a value; otherwise it
            // stays null.
            if (cursor.isNull(_cursorIndexOfKey_1) && cursor.isNull(_cursorIndexOfName_2)) {
              _tmpBranche = null;
            } else {
              _tmpBranche = new SubIndustry();
              final String _tmpKey_1;
              if (cursor.isNull(_cursorIndexOfKey_1)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = cursor.getString(_cursorIndexOfKey_1);
              }
              _tmpBranche.setKey(_tmpKey_1);
              final String _tmpName_1;
              if (cursor.isNull(_cursorIndexOfName_2)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = cursor.getString(_cursorIndexOfName_2);
              }
              _tmpBranche.setName(_tmpName_1);
            }
            final RetailType _tmpRetail;
            // The retail type follows the same rule, using retailKey and retailName.
            if (cursor.isNull(_cursorIndexOfKey_2) && cursor.isNull(_cursorIndexOfName_3)) {
              _tmpRetail = null;
            } else {
              _tmpRetail = new RetailType();
              final String _tmpKey_2;
              if (cursor.isNull(_cursorIndexOfKey_2)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = cursor.getString(_cursorIndexOfKey_2);
              }
              _tmpRetail.setKey(_tmpKey_2);
              final String _tmpName_2;
              if (cursor.isNull(_cursorIndexOfName_3)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = cursor.getString(_cursorIndexOfName_3);
              }
              _tmpRetail.setName(_tmpName_2);
            }
            // The Company is built through its no-argument constructor and setters. The sector,
            // branche and retail objects built above are attached at the end.
            _tmpCompany = new Company();
            final String _tmpId;
            if (cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = cursor.getString(_cursorIndexOfId);
            }
            _tmpCompany.setId(_tmpId);
            final String _tmpName_3;
            if (cursor.isNull(_cursorIndexOfName)) {
              _tmpName_3 = null;
            } else {
              _tmpName_3 = cursor.getString(_cursorIndexOfName);
            }
            _tmpCompany.setName(_tmpName_3);
            final String _tmp_1;
            if (cursor.isNull(_cursorIndexOfCompanyType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = cursor.getString(_cursorIndexOfCompanyType);
            }
            _tmpCompany.setCompanyType(converters.parseCompanyType(_tmp_1));
            final String _tmp_2;
            if (cursor.isNull(_cursorIndexOfEntityType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = cursor.getString(_cursorIndexOfEntityType);
            }
            _tmpCompany.setEntityType(converters.parseEntityType(_tmp_2));
            final Boolean _tmpGroup;
            final Integer _tmp_3;
            // Turns the stored integer back into a three-state Boolean: NULL gives null, 0 gives
            // false, and any other number, such as 1, gives true.
            if (cursor.isNull(_cursorIndexOfGroup)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = cursor.getInt(_cursorIndexOfGroup);
            }
            if (_tmp_3 == null) {
              _tmpGroup = null;
            } else {
              _tmpGroup = _tmp_3 != 0;
            }
            _tmpCompany.setGroup(_tmpGroup);
            final Boolean _tmpDwelling;
            final Integer _tmp_4;
            if (cursor.isNull(_cursorIndexOfDwelling)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = cursor.getInt(_cursorIndexOfDwelling);
            }
            if (_tmp_4 == null) {
              _tmpDwelling = null;
            } else {
              _tmpDwelling = _tmp_4 != 0;
            }
            _tmpCompany.setDwelling(_tmpDwelling);
            final String _tmp_5;
            if (cursor.isNull(_cursorIndexOfLogoResource)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = cursor.getString(_cursorIndexOfLogoResource);
            }
            // Text columns go back through the converter's parse methods, which mirror the *ToJson
            // calls used by the adapter.
            _tmpCompany.setLogoResource(converters.parseFile(_tmp_5));
            final String _tmp_6;
            if (cursor.isNull(_cursorIndexOfLogoResourceSquare)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = cursor.getString(_cursorIndexOfLogoResourceSquare);
            }
            _tmpCompany.setLogoResourceSquare(converters.parseFile(_tmp_6));
            final String _tmp_7;
            if (cursor.isNull(_cursorIndexOfAppUsers)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = cursor.getString(_cursorIndexOfAppUsers);
            }
            _tmpCompany.setAppUsers(converters.parseAppUsers(_tmp_7));
            final String _tmp_8;
            if (cursor.isNull(_cursorIndexOfCovers)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = cursor.getString(_cursorIndexOfCovers);
            }
            _tmpCompany.setCovers(converters.parseFiles(_tmp_8));
            final String _tmpAddressLine;
            if (cursor.isNull(_cursorIndexOfAddressLine)) {
              _tmpAddressLine = null;
            } else {
              _tmpAddressLine = cursor.getString(_cursorIndexOfAddressLine);
            }
            _tmpCompany.setAddressLine(_tmpAddressLine);
            _tmpCompany.setSector(_tmpSector);
            _tmpCompany.setBranche(_tmpBranche);
            _tmpCompany.setRetail(_tmpRetail);
          }
          // Every row yields exactly one result, even when the company part is null. The list
          // order therefore matches the query's name order.
          _item = new CompanySearchResult(_tmpScore,_tmpIndexInResponse,_tmpCommunityId,_tmpCompany);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Returns a paging source over the account results of one community, sorted by name. Unlike the
   * company query, no rows are excluded through alarm_recipients. A null community id matches no
   * row.
   */
  @Override
  public PagingSource<Integer, AccountSearchResult> accountSearchPagingSource(String communityId) {
    final String _sql = "SELECT * FROM search_accounts "
        + "WHERE communityId = ? ORDER BY name ASC";
    // One argument slot, the community id, is bound before the query is handed to the paging
    // source.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    // Only search_accounts is named, because it is the only table this query reads.
    return new LimitOffsetPagingSource<AccountSearchResult>(_statement, __db, "search_accounts") {
      @Override
      protected List<AccountSearchResult> convertRows(Cursor cursor) {
        final int _cursorIndexOfScore = CursorUtil.getColumnIndex(cursor, "score");
        final int _cursorIndexOfIndexInResponse = CursorUtil.getColumnIndex(cursor, "indexInResponse");
        final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndex(cursor, "communityId");
        final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndex(cursor, "firstName");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndex(cursor, "lastName");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(cursor, "email");
        final int _cursorIndexOfLocale = CursorUtil.getColumnIndex(cursor, "locale");
        final int _cursorIndexOfRights = CursorUtil.getColumnIndex(cursor, "rights");
        final int _cursorIndexOfVisibility = CursorUtil.getColumnIndex(cursor, "visibility");
        final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndex(cursor, "timeZone");
        final int _cursorIndexOfActiveCompany = CursorUtil.getColumnIndex(cursor, "activeCompany");
        final int _cursorIndexOfCompanies = CursorUtil.getColumnIndex(cursor, "companies");
        final int _cursorIndexOfImage = CursorUtil.getColumnIndex(cursor, "image");
        final int _cursorIndexOfFunction = CursorUtil.getColumnIndex(cursor, "function");
        final int _cursorIndexOfFunctions = CursorUtil.getColumnIndex(cursor, "functions");
        final int _cursorIndexOfSignupRequest = CursorUtil.getColumnIndex(cursor, "signupRequest");
        final int _cursorIndexOfPrivacy = CursorUtil.getColumnIndex(cursor, "privacy");
        final int _cursorIndexOfRoles = CursorUtil.getColumnIndex(cursor, "roles");
        final int _cursorIndexOfActiveGroup = CursorUtil.getColumnIndex(cursor, "activeGroup");
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(cursor, "c_phone");
        final int _cursorIndexOfWebsite = CursorUtil.getColumnIndex(cursor, "c_website");
        final int _cursorIndexOfIsWebshop = CursorUtil.getColumnIndex(cursor, "c_isWebshop");
        final int _cursorIndexOfEmail_1 = CursorUtil.getColumnIndex(cursor, "c_email");
        final int _cursorIndexOfRemark = CursorUtil.getColumnIndex(cursor, "c_remark");
        final int _cursorIndexOfSocialMedia = CursorUtil.getColumnIndex(cursor, "c_socialMedia");
        // The list capacity is the page's row count.
        final List<AccountSearchResult> _result = new ArrayList<AccountSearchResult>(cursor.getCount());
        while (cursor.moveToNext()) {
          final AccountSearchResult _item;
          final float _tmpScore;
          // As with companies, the score comes back through getFloat.
          _tmpScore = cursor.getFloat(_cursorIndexOfScore);
          final int _tmpIndexInResponse;
          _tmpIndexInResponse = cursor.getInt(_cursorIndexOfIndexInResponse);
          final String _tmpCommunityId;
          if (cursor.isNull(_cursorIndexOfCommunityId)) {
            _tmpCommunityId = null;
          } else {
            _tmpCommunityId = cursor.getString(_cursorIndexOfCommunityId);
          }
          final Account _tmpAccount;
          // The account is null only when all 24 account and contact columns are NULL, which
          // mirrors the adapter's null-account branch. If even activeGroup alone has a value, an
          // Account is still created, with every other field null.
          if (cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfName) && cursor.isNull(_cursorIndexOfFirstName) && cursor.isNull(_cursorIndexOfLastName) && cursor.isNull(_cursorIndexOfEmail) && cursor.isNull(_cursorIndexOfLocale) && cursor.isNull(_cursorIndexOfRights) && cursor.isNull(_cursorIndexOfVisibility) && cursor.isNull(_cursorIndexOfTimeZone) && cursor.isNull(_cursorIndexOfActiveCompany) && cursor.isNull(_cursorIndexOfCompanies) && cursor.isNull(_cursorIndexOfImage) && cursor.isNull(_cursorIndexOfFunction) && cursor.isNull(_cursorIndexOfFunctions) && cursor.isNull(_cursorIndexOfSignupRequest) && cursor.isNull(_cursorIndexOfPrivacy) && cursor.isNull(_cursorIndexOfRoles) && cursor.isNull(_cursorIndexOfActiveGroup) && cursor.isNull(_cursorIndexOfPhone) && cursor.isNull(_cursorIndexOfWebsite) && cursor.isNull(_cursorIndexOfIsWebshop) && cursor.isNull(_cursorIndexOfEmail_1) && cursor.isNull(_cursorIndexOfRemark) && cursor.isNull(_cursorIndexOfSocialMedia)) {
            _tmpAccount = null;
          } else {
            final String _tmpId;
            if (cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFirstName;
            if (cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpEmail;
            if (cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpLocale;
            if (cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale = null;
            } else {
              _tmpLocale = cursor.getString(_cursorIndexOfLocale);
            }
            final Account.RightsEnum _tmpRights;
            final String _tmp;
            if (cursor.isNull(_cursorIndexOfRights)) {
              _tmp = null;
            } else {
              _tmp = cursor.getString(_cursorIndexOfRights);
            }
            // Parses the rights text back through the converter. A NULL column hands null to
            // parseRightsEnum.
            _tmpRights = converters.parseRightsEnum(_tmp);
            final Account.Visibility _tmpVisibility;
            final String _tmp_1;
            if (cursor.isNull(_cursorIndexOfVisibility)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = cursor.getString(_cursorIndexOfVisibility);
            }
            // The visibility text is parsed back with parseAccountVisibility, the counterpart of
            // accountVisibilityToString.
            _tmpVisibility = converters.parseAccountVisibility(_tmp_1);
            final String _tmpTimeZone;
            if (cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpTimeZone = null;
            } else {
              _tmpTimeZone = cursor.getString(_cursorIndexOfTimeZone);
            }
            final String _tmpActiveCompany;
            if (cursor.isNull(_cursorIndexOfActiveCompany)) {
              _tmpActiveCompany = null;
            } else {
              _tmpActiveCompany = cursor.getString(_cursorIndexOfActiveCompany);
            }
            final List<Company> _tmpCompanies;
            final String _tmp_2;
            if (cursor.isNull(_cursorIndexOfCompanies)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = cursor.getString(_cursorIndexOfCompanies);
            }
            // The companies list, image, functions, signup request, privacy settings and roles are
            // each rebuilt from one text column by the matching parse method.
            _tmpCompanies = converters.parseCompanies(_tmp_2);
            final File _tmpImage;
            final String _tmp_3;
            if (cursor.isNull(_cursorIndexOfImage)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = cursor.getString(_cursorIndexOfImage);
            }
            _tmpImage = converters.parseFile(_tmp_3);
            final String _tmpFunction;
            if (cursor.isNull(_cursorIndexOfFunction)) {
              _tmpFunction = null;
            } else {
              _tmpFunction = cursor.getString(_cursorIndexOfFunction);
            }
            final List<CompanyFunction> _tmpFunctions;
            final String _tmp_4;
            if (cursor.isNull(_cursorIndexOfFunctions)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = cursor.getString(_cursorIndexOfFunctions);
            }
            _tmpFunctions = converters.parseCompanyFunctions(_tmp_4);
            final SignupRequest _tmpSignupRequest;
            final String _tmp_5;
            if (cursor.isNull(_cursorIndexOfSignupRequest)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = cursor.getString(_cursorIndexOfSignupRequest);
            }
            _tmpSignupRequest = converters.parseSignupRequest(_tmp_5);
            final List<PrivacySetting> _tmpPrivacy;
            final String _tmp_6;
            if (cursor.isNull(_cursorIndexOfPrivacy)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = cursor.getString(_cursorIndexOfPrivacy);
            }
            _tmpPrivacy = converters.parsePrivacySettings(_tmp_6);
            final List<CompanyRoles> _tmpRoles;
            final String _tmp_7;
            if (cursor.isNull(_cursorIndexOfRoles)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = cursor.getString(_cursorIndexOfRoles);
            }
            _tmpRoles = converters.parseCompanyRoles(_tmp_7);
            final Contact _tmpContact;
            // The contact stays null only when all six c_ columns are NULL. A contact whose every
            // field was null therefore reads back as null.
            if (cursor.isNull(_cursorIndexOfPhone) && cursor.isNull(_cursorIndexOfWebsite) && cursor.isNull(_cursorIndexOfIsWebshop) && cursor.isNull(_cursorIndexOfEmail_1) && cursor.isNull(_cursorIndexOfRemark) && cursor.isNull(_cursorIndexOfSocialMedia)) {
              _tmpContact = null;
            } else {
              _tmpContact = new Contact();
              final String _tmpPhone;
              if (cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = cursor.getString(_cursorIndexOfPhone);
              }
              _tmpContact.setPhone(_tmpPhone);
              final String _tmpWebsite;
              if (cursor.isNull(_cursorIndexOfWebsite)) {
                _tmpWebsite = null;
              } else {
                _tmpWebsite = cursor.getString(_cursorIndexOfWebsite);
              }
              _tmpContact.setWebsite(_tmpWebsite);
              final Boolean _tmpIsWebshop;
              final Integer _tmp_8;
              if (cursor.isNull(_cursorIndexOfIsWebshop)) {
                _tmp_8 = null;
              } else {
                // The webshop flag uses the same three-state decoding: NULL gives null, 0 gives
                // false, and anything else gives true.
                _tmp_8 = cursor.getInt(_cursorIndexOfIsWebshop);
              }
              if (_tmp_8 == null) {
                _tmpIsWebshop = null;
              } else {
                _tmpIsWebshop = _tmp_8 != 0;
              }
              _tmpContact.setIsWebshop(_tmpIsWebshop);
              final String _tmpEmail_1;
              if (cursor.isNull(_cursorIndexOfEmail_1)) {
                _tmpEmail_1 = null;
              } else {
                _tmpEmail_1 = cursor.getString(_cursorIndexOfEmail_1);
              }
              _tmpContact.setEmail(_tmpEmail_1);
              final String _tmpRemark;
              if (cursor.isNull(_cursorIndexOfRemark)) {
                _tmpRemark = null;
              } else {
                _tmpRemark = cursor.getString(_cursorIndexOfRemark);
              }
              _tmpContact.setRemark(_tmpRemark);
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfSocialMedia)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfSocialMedia);
              }
              _tmpContact.setSocialMedia(converters.parseSocialMediaProfiles(_tmp_9));
            }
            // Unlike Company, the Account is built through its constructor with 18 values, and the
            // contact is passed in directly. The constructor has no active group argument, which
            // is why it is set separately just below.
            _tmpAccount = new Account(_tmpId,_tmpName,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpLocale,_tmpRights,_tmpVisibility,_tmpTimeZone,_tmpActiveCompany,_tmpCompanies,_tmpImage,_tmpContact,_tmpFunction,_tmpFunctions,_tmpSignupRequest,_tmpPrivacy,_tmpRoles);
            final String _tmpActiveGroup;
            if (cursor.isNull(_cursorIndexOfActiveGroup)) {
              _tmpActiveGroup = null;
            } else {
              _tmpActiveGroup = cursor.getString(_cursorIndexOfActiveGroup);
            }
            // Runs only after construction, so a value passed through the constructor could not
            // overwrite it.
            _tmpAccount.setActiveGroup(_tmpActiveGroup);
          }
          // Every row yields one result, whose account may be null.
          _item = new AccountSearchResult(_tmpScore,_tmpIndexInResponse,_tmpCommunityId,_tmpAccount);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Pages the company results of one community that have a given entity type, sorted by name.
   * Unlike companySearchPagingSource, it does not exclude ids listed in alarm_recipients. A null
   * community id, or a type that converts to null, matches no row.
   */
  @Override
  public PagingSource<Integer, CompanySearchResult> companySearchPagingSourceByType(String communityId,
      EntityType type) {
    final String _sql = "SELECT * FROM search_companies "
        + " WHERE communityId = ? AND entityType = ? ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    _argIndex = 2;
    // Uses the same entityTypeToValue conversion as the adapter's column 7 and clearResultsByType,
    // so the filter compares like with like.
    final String _tmp = converters.entityTypeToValue(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Only search_companies is named here, because this query does not read alarm_recipients.
    return new LimitOffsetPagingSource<CompanySearchResult>(_statement, __db, "search_companies") {
      @Override
      protected List<CompanySearchResult> convertRows(Cursor cursor) {
        final int _cursorIndexOfScore = CursorUtil.getColumnIndex(cursor, "score");
        final int _cursorIndexOfIndexInResponse = CursorUtil.getColumnIndex(cursor, "indexInResponse");
        final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndex(cursor, "communityId");
        final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
        final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndex(cursor, "companyType");
        final int _cursorIndexOfEntityType = CursorUtil.getColumnIndex(cursor, "entityType");
        final int _cursorIndexOfGroup = CursorUtil.getColumnIndex(cursor, "isGroup");
        final int _cursorIndexOfDwelling = CursorUtil.getColumnIndex(cursor, "isDwelling");
        final int _cursorIndexOfLogoResource = CursorUtil.getColumnIndex(cursor, "logoResource");
        final int _cursorIndexOfLogoResourceSquare = CursorUtil.getColumnIndex(cursor, "logoResourceSquare");
        final int _cursorIndexOfAppUsers = CursorUtil.getColumnIndex(cursor, "appUsers");
        final int _cursorIndexOfCovers = CursorUtil.getColumnIndex(cursor, "covers");
        final int _cursorIndexOfAddressLine = CursorUtil.getColumnIndex(cursor, "addressLine");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndex(cursor, "indKey");
        final int _cursorIndexOfName_1 = CursorUtil.getColumnIndex(cursor, "indName");
        final int _cursorIndexOfSubindustries = CursorUtil.getColumnIndex(cursor, "subindustries");
        final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndex(cursor, "subIndKey");
        final int _cursorIndexOfName_2 = CursorUtil.getColumnIndex(cursor, "subIndName");
        final int _cursorIndexOfKey_2 = CursorUtil.getColumnIndex(cursor, "retailKey");
        final int _cursorIndexOfName_3 = CursorUtil.getColumnIndex(cursor, "retailName");
        final List<CompanySearchResult> _result = new ArrayList<CompanySearchResult>(cursor.getCount());
        while (cursor.moveToNext()) {
          final CompanySearchResult _item;
          final float _tmpScore;
          _tmpScore = cursor.getFloat(_cursorIndexOfScore);
          final int _tmpIndexInResponse;
          _tmpIndexInResponse = cursor.getInt(_cursorIndexOfIndexInResponse);
          final String _tmpCommunityId;
          if (cursor.isNull(_cursorIndexOfCommunityId)) {
            _tmpCommunityId = null;
          } else {
            _tmpCommunityId = cursor.getString(_cursorIndexOfCommunityId);
          }
          final Company _tmpCompany;
          // As before, the company is null only when all 18 of its columns are NULL.
          if (cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfName) && cursor.isNull(_cursorIndexOfCompanyType) && cursor.isNull(_cursorIndexOfEntityType) && cursor.isNull(_cursorIndexOfGroup) && cursor.isNull(_cursorIndexOfDwelling) && cursor.isNull(_cursorIndexOfLogoResource) && cursor.isNull(_cursorIndexOfLogoResourceSquare) && cursor.isNull(_cursorIndexOfAppUsers) && cursor.isNull(_cursorIndexOfCovers) && cursor.isNull(_cursorIndexOfAddressLine) && cursor.isNull(_cursorIndexOfKey) && cursor.isNull(_cursorIndexOfName_1) && cursor.isNull(_cursorIndexOfSubindustries) && cursor.isNull(_cursorIndexOfKey_1) && cursor.isNull(_cursorIndexOfName_2) && cursor.isNull(_cursorIndexOfKey_2) && cursor.isNull(_cursorIndexOfName_3)) {
            _tmpCompany = null;
          } else {
            final Industry _tmpSector;
            if (cursor.isNull(_cursorIndexOfKey) && cursor.isNull(_cursorIndexOfName_1) && cursor.isNull(_cursorIndexOfSubindustries)) {
              _tmpSector = null;
            } else {
              _tmpSector = new Industry();
              final String _tmpKey;
              if (cursor.isNull(_cursorIndexOfKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = cursor.getString(_cursorIndexOfKey);
              }
              _tmpSector.setKey(_tmpKey);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName_1);
              }
              _tmpSector.setName(_tmpName);
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfSubindustries)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfSubindustries);
              }
              _tmpSector.setSubindustries(converters.parseSubIndustries(_tmp_1));
            }
            final SubIndustry _tmpBranche;
            if (cursor.isNull(_cursorIndexOfKey_1) && cursor.isNull(_cursorIndexOfName_2)) {
              _tmpBranche = null;
            } else {
              _tmpBranche = new SubIndustry();
              final String _tmpKey_1;
              if (cursor.isNull(_cursorIndexOfKey_1)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = cursor.getString(_cursorIndexOfKey_1);
              }
              _tmpBranche.setKey(_tmpKey_1);
              final String _tmpName_1;
              if (cursor.isNull(_cursorIndexOfName_2)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = cursor.getString(_cursorIndexOfName_2);
              }
              _tmpBranche.setName(_tmpName_1);
            }
            final RetailType _tmpRetail;
            if (cursor.isNull(_cursorIndexOfKey_2) && cursor.isNull(_cursorIndexOfName_3)) {
              _tmpRetail = null;
            } else {
              _tmpRetail = new RetailType();
              final String _tmpKey_2;
              if (cursor.isNull(_cursorIndexOfKey_2)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = cursor.getString(_cursorIndexOfKey_2);
              }
              _tmpRetail.setKey(_tmpKey_2);
              final String _tmpName_2;
              if (cursor.isNull(_cursorIndexOfName_3)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = cursor.getString(_cursorIndexOfName_3);
              }
              _tmpRetail.setName(_tmpName_2);
            }
            _tmpCompany = new Company();
            final String _tmpId;
            if (cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = cursor.getString(_cursorIndexOfId);
            }
            _tmpCompany.setId(_tmpId);
            final String _tmpName_3;
            if (cursor.isNull(_cursorIndexOfName)) {
              _tmpName_3 = null;
            } else {
              _tmpName_3 = cursor.getString(_cursorIndexOfName);
            }
            _tmpCompany.setName(_tmpName_3);
            final String _tmp_2;
            if (cursor.isNull(_cursorIndexOfCompanyType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = cursor.getString(_cursorIndexOfCompanyType);
            }
            _tmpCompany.setCompanyType(converters.parseCompanyType(_tmp_2));
            final String _tmp_3;
            if (cursor.isNull(_cursorIndexOfEntityType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = cursor.getString(_cursorIndexOfEntityType);
            }
            _tmpCompany.setEntityType(converters.parseEntityType(_tmp_3));
            final Boolean _tmpGroup;
            final Integer _tmp_4;
            if (cursor.isNull(_cursorIndexOfGroup)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = cursor.getInt(_cursorIndexOfGroup);
            }
            if (_tmp_4 == null) {
              _tmpGroup = null;
            } else {
              _tmpGroup = _tmp_4 != 0;
            }
            _tmpCompany.setGroup(_tmpGroup);
            final Boolean _tmpDwelling;
            final Integer _tmp_5;
            if (cursor.isNull(_cursorIndexOfDwelling)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = cursor.getInt(_cursorIndexOfDwelling);
            }
            if (_tmp_5 == null) {
              _tmpDwelling = null;
            } else {
              _tmpDwelling = _tmp_5 != 0;
            }
            _tmpCompany.setDwelling(_tmpDwelling);
            final String _tmp_6;
            if (cursor.isNull(_cursorIndexOfLogoResource)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = cursor.getString(_cursorIndexOfLogoResource);
            }
            _tmpCompany.setLogoResource(converters.parseFile(_tmp_6));
            final String _tmp_7;
            if (cursor.isNull(_cursorIndexOfLogoResourceSquare)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = cursor.getString(_cursorIndexOfLogoResourceSquare);
            }
            _tmpCompany.setLogoResourceSquare(converters.parseFile(_tmp_7));
            final String _tmp_8;
            if (cursor.isNull(_cursorIndexOfAppUsers)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = cursor.getString(_cursorIndexOfAppUsers);
            }
            _tmpCompany.setAppUsers(converters.parseAppUsers(_tmp_8));
            final String _tmp_9;
            if (cursor.isNull(_cursorIndexOfCovers)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = cursor.getString(_cursorIndexOfCovers);
            }
            _tmpCompany.setCovers(converters.parseFiles(_tmp_9));
            final String _tmpAddressLine;
            if (cursor.isNull(_cursorIndexOfAddressLine)) {
              _tmpAddressLine = null;
            } else {
              _tmpAddressLine = cursor.getString(_cursorIndexOfAddressLine);
            }
            _tmpCompany.setAddressLine(_tmpAddressLine);
            _tmpCompany.setSector(_tmpSector);
            _tmpCompany.setBranche(_tmpBranche);
            _tmpCompany.setRetail(_tmpRetail);
          }
          // Builds one result per row, in the query's name order.
          _item = new CompanySearchResult(_tmpScore,_tmpIndexInResponse,_tmpCommunityId,_tmpCompany);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Returns an empty list because no type converter has to be supplied from outside. This class
   * creates its own ModelJsonConverter in a field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
