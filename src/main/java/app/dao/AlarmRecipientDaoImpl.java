/*
 * Stores AlarmRecipientCompany records in the alarm_recipients table and exposes them as
 * observable lists and an observable sum. Writes go through one INSERT OR REPLACE adapter, which
 * flattens a company and its nested About, Contact, Address, Industry, SubIndustry and RetailType
 * objects into 43 flat columns. Enums, files and lists are turned into strings by a
 * ModelJsonConverter, and every read maps a row back the other way with the matching parse
 * methods. Each blocking write opens its own database transaction and commits only after its
 * statement succeeds. Each read returns LiveData or a Flow that re-runs its query when Room's
 * invalidation tracker reports a change to alarm_recipients.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixretec.ixretec.api.model.About;
import com.ixretec.ixretec.api.model.Address;
import com.ixretec.ixretec.api.model.AlarmRecipientCompany;
import com.ixretec.ixretec.api.model.Contact;
import com.ixretec.ixretec.api.model.Industry;
import com.ixretec.ixretec.api.model.RetailType;
import com.ixretec.ixretec.api.model.SubIndustry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements the AlarmRecipientDao methods against a RoomDatabase. appendRecipients and
 * replaceRecipients keep their bodies in the superclass and only add a transaction around them;
 * every other method builds its own SQL here.
 */
public final class AlarmRecipientDaoImpl extends AlarmRecipientDao {

  /**
   * Provides the transactions, the invalidation tracker and the cursors. Every statement and query
   * object in this class is tied to this instance, so a DAO works only with the database passed to
   * its constructor.
   */
  private final RoomDatabase database;

  /**
   * A single converter instance serves the insert binding and all three read mappings. Each
   * converted column must be written and read by a matching pair on it, such as fileToJson with
   * parseFile or appUsersToJson with parseAppUsers. If one side of a pair changes alone, stored
   * rows will no longer read back as the values that were written.
   */
  private final ModelJsonConverter converters = new ModelJsonConverter();

  /**
   * Holds the compiled INSERT OR REPLACE statement and rebinds it for each entity. It is created
   * in the constructor because its bind method uses the converters field.
   */
  private final EntityInsertionAdapter<AlarmRecipientCompany> insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Reusable DELETE with a single id placeholder. deleteRecipient is the only method that binds
   * and runs it.
   */
  private final SharedSQLiteStatement deleteByIdStatement;

  /**
   * Reusable DELETE for rows flagged isPersonal = 1. deleteRecipients runs it.
   */
  private final SharedSQLiteStatement deletePersonalStatement;

  /**
   * Reusable DELETE for rows flagged isDefault = 1. deleteAllRecipients runs it, so rows that have
   * only isPersonal set survive that call.
   */
  private final SharedSQLiteStatement deleteDefaultStatement;

  /**
   * Builds the adapter and the shared statements without touching the database. Each statement's
   * SQL is compiled only when it is first acquired.
   */
  public AlarmRecipientDaoImpl(final RoomDatabase database) {
    this.database = database;
    // The order of columns in createQuery is the contract for every bind index below: the nth
    // column in the list receives placeholder n. Adding, removing or moving a column means
    // changing the column list, the number of placeholders and every later index together.
    this.insertionAdapter = new EntityInsertionAdapter<AlarmRecipientCompany>(database) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row whose key collides with an existing row deletes that row and
        // inserts the new one. All 43 columns are therefore overwritten, and a nested object that
        // is null in the new entity clears the columns the old row held for it.
        return "INSERT OR REPLACE INTO `alarm_recipients` (`isPersonal`,`isDefault`,`appUsersCount`,`id`,`name`,`companyType`,`entityType`,`isGroup`,`isDwelling`,`logoResource`,`logoResourceSquare`,`appUsers`,`covers`,`addressLine`,`aboutText`,`mission`,`founded`,`hours`,`specialHours`,`hoursComment`,`phone`,`website`,`isWebshop`,`email`,`remark`,`socialMedia`,`street`,`number`,`unit`,`zipcode`,`city`,`state`,`countryCode`,`latitude`,`longitude`,`geohash`,`indKey`,`indName`,`subindustries`,`subIndKey`,`subIndName`,`retailKey`,`retailName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one entity into the shared statement. Columns 1 to 3 come from primitives and are
      // never NULL. Every other column gets NULL when its source value, or the converter's result
      // for it, is null. The six nested groups follow in a fixed order: About, Contact, Address,
      // Sector, Branche, Retail.
      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final AlarmRecipientCompany entity) {
        // Booleans are stored as 1 or 0. The read side treats any non-zero value as true, so a
        // stored 2 would also read back as true.
        final int _tmp = entity.isPersonal() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        final int _tmp_1 = entity.isDefault() ? 1 : 0;
        stmt.bindLong(2, _tmp_1);
        // The per-row count that observeRecipientCount adds up. It is bound as a long from an int,
        // so any int value fits.
        stmt.bindLong(3, entity.getAppUsersCount());
        // The id is nullable here. deleteRecipient matches rows on this column.
        if (entity.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getId());
        }
        if (entity.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getName());
        }
        // The company type and entity type are stored as strings produced by the converter.
        // Whenever the converter returns null, the column is bound as NULL rather than as a
        // string.
        final String _tmp_2 = converters.companyTypeToString(entity.getCompanyType());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final String _tmp_3 = converters.entityTypeToValue(entity.getEntityType());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        // A nullable Boolean keeps three states: null is stored as NULL, true as 1 and false as 0.
        // A missing isGroup flag therefore stays distinct from false after a round trip; for
        // example, null is written as NULL and comes back as null, not as false.
        final Integer _tmp_4;
        final Boolean _tmp_5 = entity.getGroup();
        if (_tmp_5 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_5 ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_4);
        }
        final Integer _tmp_6;
        final Boolean _tmp_7 = entity.getDwelling();
        if (_tmp_7 == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _tmp_7 ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_6);
        }
        // The two logo files, the app users and the covers are stored as JSON text. The read side
        // passes these columns to parseFile, parseAppUsers and parseFiles, which must accept
        // whatever these methods produce.
        final String _tmp_8 = converters.fileToJson(entity.getLogoResource());
        if (_tmp_8 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_8);
        }
        final String _tmp_9 = converters.fileToJson(entity.getLogoResourceSquare());
        if (_tmp_9 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_9);
        }
        final String _tmp_10 = converters.appUsersToJson(entity.getAppUsers());
        if (_tmp_10 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_10);
        }
        final String _tmp_11 = converters.filesToJson(entity.getCovers());
        if (_tmp_11 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_11);
        }
        // A plain string column, separate from the structured Address columns 27 to 36. It is not
        // part of the Address null check on read.
        if (entity.getAddressLine() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getAddressLine());
        }
        // About is flattened into columns 15 to 20. On read, an About whose six columns are all
        // NULL becomes null. An About written with every field null therefore reads back as a null
        // About, not as an empty object.
        final About _tmpAbout = entity.getAbout();
        if (_tmpAbout != null) {
          if (_tmpAbout.getAboutText() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpAbout.getAboutText());
          }
          if (_tmpAbout.getMission() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpAbout.getMission());
          }
          if (_tmpAbout.getFounded() == null) {
            stmt.bindNull(17);
          } else {
            // The Integer year is unboxed into bindLong here. Reads fetch it with getInt.
            stmt.bindLong(17, _tmpAbout.getFounded());
          }
          // The opening hours map and the special hours list are each stored as one JSON string.
          // They are parsed back with parseAboutHoursMap and parseAboutHoursList.
          final String _tmp_12 = converters.aboutHoursMapToJson(_tmpAbout.getHours());
          if (_tmp_12 == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmp_12);
          }
          final String _tmp_13 = converters.aboutHoursListToJson(_tmpAbout.getSpecialHours());
          if (_tmp_13 == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmp_13);
          }
          if (_tmpAbout.getHoursComment() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpAbout.getHoursComment());
          }
        } else {
          // All six About columns must be bound even when About is null. The adapter reuses one
          // statement for every entity in a list, and a column left unbound would still hold the
          // previous entity's value.
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
        // Contact maps to columns 21 to 26. These hold four plain strings, a three-state isWebshop
        // flag and the social media profiles as JSON.
        final Contact _tmpContact = entity.getContact();
        if (_tmpContact != null) {
          if (_tmpContact.getPhone() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpContact.getPhone());
          }
          if (_tmpContact.getWebsite() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpContact.getWebsite());
          }
          // Same three-state mapping as isGroup. A Contact whose only non-null field is isWebshop
          // = false binds 0, not NULL, so on read that Contact is rebuilt rather than collapsed to
          // null.
          final Integer _tmp_14;
          final Boolean _tmp_15 = _tmpContact.getIsWebshop();
          if (_tmp_15 == null) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _tmp_15 ? 1 : 0;
          }
          if (_tmp_14 == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindLong(23, _tmp_14);
          }
          if (_tmpContact.getEmail() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpContact.getEmail());
          }
          if (_tmpContact.getRemark() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpContact.getRemark());
          }
          final String _tmp_16 = converters.socialMediaProfilesToJson(_tmpContact.getSocialMedia());
          if (_tmp_16 == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmp_16);
          }
        } else {
          // Clears the Contact columns for a null Contact, for the same statement-reuse reason as
          // the About block.
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
        }
        // Address maps to columns 27 to 36. These are seven text fields, latitude and longitude
        // bound as doubles, and the geohash string.
        final Address _tmpAddress = entity.getAddress();
        if (_tmpAddress != null) {
          if (_tmpAddress.getStreet() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpAddress.getStreet());
          }
          if (_tmpAddress.getNumber() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpAddress.getNumber());
          }
          if (_tmpAddress.getUnit() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpAddress.getUnit());
          }
          if (_tmpAddress.getZipcode() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpAddress.getZipcode());
          }
          if (_tmpAddress.getCity() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpAddress.getCity());
          }
          if (_tmpAddress.getState() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpAddress.getState());
          }
          if (_tmpAddress.getCountryCode() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpAddress.getCountryCode());
          }
          // A null coordinate binds NULL instead of 0.0, so a missing latitude or longitude stays
          // distinct from a real zero after a round trip.
          if (_tmpAddress.getLatitude() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindDouble(34, _tmpAddress.getLatitude());
          }
          if (_tmpAddress.getLongitude() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindDouble(35, _tmpAddress.getLongitude());
          }
          if (_tmpAddress.getGeohash() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpAddress.getGeohash());
          }
        } else {
          // Clears all ten Address columns when Address is null. On read, that absence is what
          // makes the Address come back as null.
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
        }
        // The sector (an Industry) maps to indKey, indName and subindustries, columns 37 to 39.
        // Its sub-industry list is stored as JSON.
        final Industry _tmpSector = entity.getSector();
        if (_tmpSector != null) {
          if (_tmpSector.getKey() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpSector.getKey());
          }
          if (_tmpSector.getName() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpSector.getName());
          }
          final String _tmp_17 = converters.subIndustriesToJson(_tmpSector.getSubindustries());
          if (_tmp_17 == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmp_17);
          }
        } else {
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
        }
        // The branche (a SubIndustry) maps to subIndKey and subIndName, columns 40 and 41. It is
        // stored apart from the sector's own subindustries list.
        final SubIndustry _tmpBranche = entity.getBranche();
        if (_tmpBranche != null) {
          if (_tmpBranche.getKey() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpBranche.getKey());
          }
          if (_tmpBranche.getName() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmpBranche.getName());
          }
        } else {
          stmt.bindNull(40);
          stmt.bindNull(41);
        }
        // The retail type fills the last two placeholders, 42 and 43. The total of 43 must match
        // both the column list and the placeholder count in createQuery.
        final RetailType _tmpRetail = entity.getRetail();
        if (_tmpRetail != null) {
          if (_tmpRetail.getKey() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmpRetail.getKey());
          }
          if (_tmpRetail.getName() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindString(43, _tmpRetail.getName());
          }
        } else {
          stmt.bindNull(42);
          stmt.bindNull(43);
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM alarm_recipients";
        return _query;
      }
    };
    // Each SharedSQLiteStatement returns its SQL from createQuery. While no other caller holds it,
    // the compiled statement is reused, which is why every user acquires it and later releases it.
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM alarm_recipients WHERE id = ?";
        return _query;
      }
    };
    this.deletePersonalStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM alarm_recipients WHERE isPersonal = 1";
        return _query;
      }
    };
    this.deleteDefaultStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM alarm_recipients WHERE isDefault = 1";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because the only converter, converters, is created inside this class. No
   * converter class needs to be supplied to this DAO from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts or replaces a single row in its own transaction. If insert throws,
   * setTransactionSuccessful is skipped, endTransaction rolls the write back, and the exception
   * still reaches the caller.
   */
  @Override
  public void insertRecipient(final AlarmRecipientCompany recipient) {
    // Throws if called while a coroutine-based Room transaction is in progress, because this
    // method blocks and begins a transaction of its own.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(recipient);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction, so either every element is stored or a failure in
   * any element rolls all of them back. An empty list commits an empty transaction. Because of OR
   * REPLACE, a later element whose key matches an earlier one in the same list replaces it: for
   * the list [A, B] with equal keys, only B remains.
   */
  @Override
  public void insertRecipients(
      final List<? extends AlarmRecipientCompany> recipients) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(recipients);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Deletes the rows whose id equals companyId. The statement is acquired and bound before the
   * transaction starts. It is released in finally after endTransaction, so it is returned for
   * reuse even when the delete throws.
   */
  @Override
  public void deleteRecipient(final String companyId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
    // A null companyId binds NULL. In SQL, id = NULL is never true, so the call deletes nothing;
    // it does not remove rows whose id is null.
    if (companyId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, companyId);
    }
    // The delete runs inside its own transaction. Invalidation observers are notified once it
    // commits, and a failure rolls it back.
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteByIdStatement.release(_stmt);
    }
  }

  /**
   * The superclass body runs inside one transaction opened here. Any DAO calls it makes join that
   * outer transaction on the same database, so all of them commit together or roll back together.
   */
  @Override
  public void appendRecipients(
      final List<? extends AlarmRecipientCompany> recipients) {
    // Runs the base implementation inside a single transaction.
    this.database.beginTransaction();
    // If the superclass throws, setTransactionSuccessful is never reached, and endTransaction in
    // finally discards every write the body made.
    try {
      super.appendRecipients(recipients);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Removes every row with isPersonal = 1 and leaves rows that have only isDefault set. It follows
   * the same acquire, transaction and release order as deleteRecipient; the statement has no
   * parameters to bind.
   */
  @Override
  public void deleteRecipients() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deletePersonalStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deletePersonalStatement.release(_stmt);
    }
  }

  /**
   * Delegates to the superclass inside a transaction, exactly like appendRecipients. Whatever
   * delete and insert steps the body performs become visible together, and observers are
   * invalidated only after the commit.
   */
  @Override
  public void replaceRecipients(
      final List<? extends AlarmRecipientCompany> recipients) {
    // Runs the base implementation inside a single transaction.
    this.database.beginTransaction();
    // An exception from the superclass skips the success mark, so endTransaction rolls back all of
    // the body's writes and the table stays as it was before the call.
    try {
      super.replaceRecipients(recipients);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Returns LiveData holding the rows with isPersonal = 1. While the LiveData has active
   * observers, the Callable runs on Room's query executor the first time and again after each
   * invalidation of alarm_recipients.
   */
  @Override
  public LiveData<List<AlarmRecipientCompany>> observeAllRecipients() {
    final String _sql = "SELECT * FROM alarm_recipients WHERE isPersonal = 1";
    // Takes a query object from Room's shared pool. The SQL has 0 bind arguments. The object is
    // kept for as long as the Callable lives and released in its finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the invalidation tracker which table change triggers a re-query. The
    // false means the query does not run inside a transaction.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"alarm_recipients"},
        false, new Callable<List<AlarmRecipientCompany>>() {
      @Override
      public List<AlarmRecipientCompany> call() throws Exception {
        // Runs the query synchronously on the executor's thread with no cancellation signal. Each
        // run opens a new cursor, and finally closes it.
        final Cursor _cursor = DBUtil.query(AlarmRecipientDaoImpl.this.database, _statement, false, null);
        try {
          // Column indexes are looked up once by name before the loop, so the order of columns
          // returned by SELECT * does not matter. A missing column throws here, before any row is
          // read.
          final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "isPersonal");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfAppUsersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "appUsersCount");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(_cursor, "companyType");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entityType");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
          final int _cursorIndexOfIsDwelling = CursorUtil.getColumnIndexOrThrow(_cursor, "isDwelling");
          final int _cursorIndexOfLogoResource = CursorUtil.getColumnIndexOrThrow(_cursor, "logoResource");
          final int _cursorIndexOfLogoResourceSquare = CursorUtil.getColumnIndexOrThrow(_cursor, "logoResourceSquare");
          final int _cursorIndexOfAppUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "appUsers");
          final int _cursorIndexOfCovers = CursorUtil.getColumnIndexOrThrow(_cursor, "covers");
          final int _cursorIndexOfAddressLine = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine");
          final int _cursorIndexOfAboutText = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutText");
          final int _cursorIndexOfMission = CursorUtil.getColumnIndexOrThrow(_cursor, "mission");
          final int _cursorIndexOfFounded = CursorUtil.getColumnIndexOrThrow(_cursor, "founded");
          final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
          final int _cursorIndexOfSpecialHours = CursorUtil.getColumnIndexOrThrow(_cursor, "specialHours");
          final int _cursorIndexOfHoursComment = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursComment");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfIsWebshop = CursorUtil.getColumnIndexOrThrow(_cursor, "isWebshop");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "socialMedia");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfGeohash = CursorUtil.getColumnIndexOrThrow(_cursor, "geohash");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "indKey");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "indName");
          final int _cursorIndexOfSubindustries = CursorUtil.getColumnIndexOrThrow(_cursor, "subindustries");
          final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "subIndKey");
          final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "subIndName");
          final int _cursorIndexOfKey_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "retailKey");
          final int _cursorIndexOfName_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "retailName");
          // The list is created with the row count as its initial capacity, so an empty table
          // produces an empty list rather than null.
          final List<AlarmRecipientCompany> _result = new ArrayList<AlarmRecipientCompany>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final About _tmpAbout;
            // About is set to null only when all six of its columns are NULL. For example, a row
            // with only founded set yields an About whose other five fields are null.
            if (_cursor.isNull(_cursorIndexOfAboutText) && _cursor.isNull(_cursorIndexOfMission) && _cursor.isNull(_cursorIndexOfFounded) && _cursor.isNull(_cursorIndexOfHours) && _cursor.isNull(_cursorIndexOfSpecialHours) && _cursor.isNull(_cursorIndexOfHoursComment)) {
              _tmpAbout = null;
            } else {
              _tmpAbout = new About();
              final String _tmpAboutText;
              if (_cursor.isNull(_cursorIndexOfAboutText)) {
                _tmpAboutText = null;
              } else {
                _tmpAboutText = _cursor.getString(_cursorIndexOfAboutText);
              }
              _tmpAbout.setAboutText(_tmpAboutText);
              final String _tmpMission;
              if (_cursor.isNull(_cursorIndexOfMission)) {
                _tmpMission = null;
              } else {
                _tmpMission = _cursor.getString(_cursorIndexOfMission);
              }
              _tmpAbout.setMission(_tmpMission);
              final Integer _tmpFounded;
              if (_cursor.isNull(_cursorIndexOfFounded)) {
                _tmpFounded = null;
              } else {
                // The founded column is read as an int into an Integer, and a NULL stays null
                // rather than becoming 0.
                _tmpFounded = _cursor.getInt(_cursorIndexOfFounded);
              }
              _tmpAbout.setFounded(_tmpFounded);
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfHours)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfHours);
              }
              // Both hours columns are passed to the converter even when NULL, so the converter
              // decides what a null string becomes.
              _tmpAbout.setHours(converters.parseAboutHoursMap(_tmp));
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfSpecialHours)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfSpecialHours);
              }
              _tmpAbout.setSpecialHours(converters.parseAboutHoursList(_tmp_1));
              final String _tmpHoursComment;
              if (_cursor.isNull(_cursorIndexOfHoursComment)) {
                _tmpHoursComment = null;
              } else {
                _tmpHoursComment = _cursor.getString(_cursorIndexOfHoursComment);
              }
              _tmpAbout.setHoursComment(_tmpHoursComment);
            }
            final Contact _tmpContact;
            // Contact is rebuilt when any of its six columns holds a value. isWebshop stored as 0
            // counts as a value here.
            if (_cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfIsWebshop) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfRemark) && _cursor.isNull(_cursorIndexOfSocialMedia)) {
              _tmpContact = null;
            } else {
              _tmpContact = new Contact();
              final String _tmpPhone;
              if (_cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              }
              _tmpContact.setPhone(_tmpPhone);
              final String _tmpWebsite;
              if (_cursor.isNull(_cursorIndexOfWebsite)) {
                _tmpWebsite = null;
              } else {
                _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
              }
              _tmpContact.setWebsite(_tmpWebsite);
              // Reads the stored int and maps it back to a Boolean: NULL gives null, 0 gives
              // false, and any other value gives true.
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfIsWebshop)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsWebshop);
              }
              final Boolean _tmpIsWebshop;
              if (_tmp_2 == null) {
                _tmpIsWebshop = null;
              } else {
                _tmpIsWebshop = _tmp_2 != 0;
              }
              _tmpContact.setIsWebshop(_tmpIsWebshop);
              final String _tmpEmail;
              if (_cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              }
              _tmpContact.setEmail(_tmpEmail);
              final String _tmpRemark;
              if (_cursor.isNull(_cursorIndexOfRemark)) {
                _tmpRemark = null;
              } else {
                _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
              }
              _tmpContact.setRemark(_tmpRemark);
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfSocialMedia)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfSocialMedia);
              }
              _tmpContact.setSocialMedia(converters.parseSocialMediaProfiles(_tmp_3));
            }
            final Address _tmpAddress;
            // All ten Address columns must be NULL for the Address to be dropped. A row that has
            // only a latitude still produces an Address with nine null fields.
            if (_cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfZipcode) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfGeohash)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = new Address();
              final String _tmpStreet;
              if (_cursor.isNull(_cursorIndexOfStreet)) {
                _tmpStreet = null;
              } else {
                _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
              }
              _tmpAddress.setStreet(_tmpStreet);
              final String _tmpNumber;
              if (_cursor.isNull(_cursorIndexOfNumber)) {
                _tmpNumber = null;
              } else {
                _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
              }
              _tmpAddress.setNumber(_tmpNumber);
              final String _tmpUnit;
              if (_cursor.isNull(_cursorIndexOfUnit)) {
                _tmpUnit = null;
              } else {
                _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
              }
              _tmpAddress.setUnit(_tmpUnit);
              final String _tmpZipcode;
              if (_cursor.isNull(_cursorIndexOfZipcode)) {
                _tmpZipcode = null;
              } else {
                _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
              }
              _tmpAddress.setZipcode(_tmpZipcode);
              final String _tmpCity;
              if (_cursor.isNull(_cursorIndexOfCity)) {
                _tmpCity = null;
              } else {
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
              }
              _tmpAddress.setCity(_tmpCity);
              final String _tmpState;
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null;
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfState);
              }
              _tmpAddress.setState(_tmpState);
              final String _tmpCountryCode;
              if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                _tmpCountryCode = null;
              } else {
                _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
              }
              _tmpAddress.setCountryCode(_tmpCountryCode);
              final Double _tmpLatitude;
              if (_cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                // Coordinates are read with getDouble only when the column is non-NULL, so the 0.0
                // that a NULL would give is never used.
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              }
              _tmpAddress.setLatitude(_tmpLatitude);
              final Double _tmpLongitude;
              if (_cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              }
              _tmpAddress.setLongitude(_tmpLongitude);
              final String _tmpGeohash;
              if (_cursor.isNull(_cursorIndexOfGeohash)) {
                _tmpGeohash = null;
              } else {
                _tmpGeohash = _cursor.getString(_cursorIndexOfGeohash);
              }
              _tmpAddress.setGeohash(_tmpGeohash);
            }
            final Industry _tmpSector;
            // The sector is rebuilt if indKey, indName or subindustries holds a value. Its
            // sub-industry JSON goes through parseSubIndustries.
            if (_cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfSubindustries)) {
              _tmpSector = null;
            } else {
              _tmpSector = new Industry();
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
              }
              _tmpSector.setKey(_tmpKey);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName_1);
              }
              _tmpSector.setName(_tmpName);
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfSubindustries)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfSubindustries);
              }
              _tmpSector.setSubindustries(converters.parseSubIndustries(_tmp_4));
            }
            final SubIndustry _tmpBranche;
            // The branche needs subIndKey or subIndName to be non-NULL to be rebuilt. Otherwise it
            // stays null.
            if (_cursor.isNull(_cursorIndexOfKey_1) && _cursor.isNull(_cursorIndexOfName_2)) {
              _tmpBranche = null;
            } else {
              _tmpBranche = new SubIndustry();
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfKey_1)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfKey_1);
              }
              _tmpBranche.setKey(_tmpKey_1);
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_2)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_2);
              }
              _tmpBranche.setName(_tmpName_1);
            }
            final RetailType _tmpRetail;
            // The retail type follows the same two-column rule, using retailKey and retailName.
            if (_cursor.isNull(_cursorIndexOfKey_2) && _cursor.isNull(_cursorIndexOfName_3)) {
              _tmpRetail = null;
            } else {
              _tmpRetail = new RetailType();
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfKey_2)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfKey_2);
              }
              _tmpRetail.setKey(_tmpKey_2);
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfName_3)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfName_3);
              }
              _tmpRetail.setName(_tmpName_2);
            }
            // The top-level entity is filled only after all six nested values are decided, and
            // they are attached just before it is added.
            final AlarmRecipientCompany _item;
            _item = new AlarmRecipientCompany();
            final boolean _tmpIsPersonal;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPersonal);
            // The personal and default flags are non-null primitives. Any non-zero stored value
            // reads as true.
            _tmpIsPersonal = _tmp_5 != 0;
            _item.setPersonal(_tmpIsPersonal);
            final boolean _tmpIsDefault;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_6 != 0;
            _item.setDefault(_tmpIsDefault);
            final int _tmpAppUsersCount;
            _tmpAppUsersCount = _cursor.getInt(_cursorIndexOfAppUsersCount);
            _item.setAppUsersCount(_tmpAppUsersCount);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName_3;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName_3 = null;
            } else {
              _tmpName_3 = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName_3);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCompanyType)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCompanyType);
            }
            // The stored type strings go through parseCompanyType and parseEntityType, the
            // counterparts of companyTypeToString and entityTypeToValue used when binding.
            _item.setCompanyType(converters.parseCompanyType(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfEntityType)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfEntityType);
            }
            _item.setEntityType(converters.parseEntityType(_tmp_8));
            // isGroup and isDwelling keep their three states on read, as they were written: NULL
            // gives null, 0 gives false, and any other value gives true.
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfIsGroup)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsGroup);
            }
            final Boolean _tmpGroup;
            if (_tmp_9 == null) {
              _tmpGroup = null;
            } else {
              _tmpGroup = _tmp_9 != 0;
            }
            _item.setGroup(_tmpGroup);
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfIsDwelling)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsDwelling);
            }
            final Boolean _tmpDwelling;
            if (_tmp_10 == null) {
              _tmpDwelling = null;
            } else {
              _tmpDwelling = _tmp_10 != 0;
            }
            _item.setDwelling(_tmpDwelling);
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfLogoResource)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfLogoResource);
            }
            // Each JSON column is parsed by the converter that mirrors the one used for binding. A
            // string the converter cannot parse will fail this Callable run.
            _item.setLogoResource(converters.parseFile(_tmp_11));
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfLogoResourceSquare)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfLogoResourceSquare);
            }
            _item.setLogoResourceSquare(converters.parseFile(_tmp_12));
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfAppUsers)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfAppUsers);
            }
            _item.setAppUsers(converters.parseAppUsers(_tmp_13));
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfCovers)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfCovers);
            }
            _item.setCovers(converters.parseFiles(_tmp_14));
            final String _tmpAddressLine;
            if (_cursor.isNull(_cursorIndexOfAddressLine)) {
              _tmpAddressLine = null;
            } else {
              _tmpAddressLine = _cursor.getString(_cursorIndexOfAddressLine);
            }
            _item.setAddressLine(_tmpAddressLine);
            // The nested objects are set after the flat fields. Each can be null according to the
            // all-NULL rules above.
            _item.setAbout(_tmpAbout);
            _item.setContact(_tmpContact);
            _item.setAddress(_tmpAddress);
            _item.setSector(_tmpSector);
            _item.setBranche(_tmpBranche);
            _item.setRetail(_tmpRetail);
            _result.add(_item);
          }
          // The cursor is closed in finally, so it is released whether the list is returned or a
          // converter throws partway through a row.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query object is returned only when the Callable is garbage collected. Until
      // then the LiveData can keep re-running it, so releasing it any earlier would let the pool
      // hand the same object to another query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns LiveData with every row in the table, whatever its flags. The rows are mapped exactly
   * as in observeAllRecipients, and the LiveData is refreshed on every invalidation of
   * alarm_recipients.
   */
  @Override
  public LiveData<List<AlarmRecipientCompany>> observeRecipients() {
    final String _sql = "SELECT * FROM alarm_recipients";
    // This query object is separate from the one used by the other observers. Each observable
    // keeps its own until its Callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return this.database.getInvalidationTracker().createLiveData(new String[] {"alarm_recipients"},
        false, new Callable<List<AlarmRecipientCompany>>() {
      @Override
      public List<AlarmRecipientCompany> call() throws Exception {
        // Re-runs on each invalidation. Every run opens a new cursor and builds a fresh list, so
        // earlier lists are never modified.
        final Cursor _cursor = DBUtil.query(AlarmRecipientDaoImpl.this.database, _statement, false, null);
        try {
          // The columns are resolved by name, as in the other observers. A schema without any one
          // of these columns fails every run of this query.
          final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "isPersonal");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfAppUsersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "appUsersCount");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(_cursor, "companyType");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entityType");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
          final int _cursorIndexOfIsDwelling = CursorUtil.getColumnIndexOrThrow(_cursor, "isDwelling");
          final int _cursorIndexOfLogoResource = CursorUtil.getColumnIndexOrThrow(_cursor, "logoResource");
          final int _cursorIndexOfLogoResourceSquare = CursorUtil.getColumnIndexOrThrow(_cursor, "logoResourceSquare");
          final int _cursorIndexOfAppUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "appUsers");
          final int _cursorIndexOfCovers = CursorUtil.getColumnIndexOrThrow(_cursor, "covers");
          final int _cursorIndexOfAddressLine = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine");
          final int _cursorIndexOfAboutText = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutText");
          final int _cursorIndexOfMission = CursorUtil.getColumnIndexOrThrow(_cursor, "mission");
          final int _cursorIndexOfFounded = CursorUtil.getColumnIndexOrThrow(_cursor, "founded");
          final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
          final int _cursorIndexOfSpecialHours = CursorUtil.getColumnIndexOrThrow(_cursor, "specialHours");
          final int _cursorIndexOfHoursComment = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursComment");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfIsWebshop = CursorUtil.getColumnIndexOrThrow(_cursor, "isWebshop");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "socialMedia");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfGeohash = CursorUtil.getColumnIndexOrThrow(_cursor, "geohash");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "indKey");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "indName");
          final int _cursorIndexOfSubindustries = CursorUtil.getColumnIndexOrThrow(_cursor, "subindustries");
          final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "subIndKey");
          final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "subIndName");
          final int _cursorIndexOfKey_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "retailKey");
          final int _cursorIndexOfName_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "retailName");
          final List<AlarmRecipientCompany> _result = new ArrayList<AlarmRecipientCompany>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final About _tmpAbout;
            // The same all-NULL rule decides whether an About is attached. Rows read here and
            // through the other observers therefore produce identical nested shapes.
            if (_cursor.isNull(_cursorIndexOfAboutText) && _cursor.isNull(_cursorIndexOfMission) && _cursor.isNull(_cursorIndexOfFounded) && _cursor.isNull(_cursorIndexOfHours) && _cursor.isNull(_cursorIndexOfSpecialHours) && _cursor.isNull(_cursorIndexOfHoursComment)) {
              _tmpAbout = null;
            } else {
              _tmpAbout = new About();
              final String _tmpAboutText;
              if (_cursor.isNull(_cursorIndexOfAboutText)) {
                _tmpAboutText = null;
              } else {
                _tmpAboutText = _cursor.getString(_cursorIndexOfAboutText);
              }
              _tmpAbout.setAboutText(_tmpAboutText);
              final String _tmpMission;
              if (_cursor.isNull(_cursorIndexOfMission)) {
                _tmpMission = null;
              } else {
                _tmpMission = _cursor.getString(_cursorIndexOfMission);
              }
              _tmpAbout.setMission(_tmpMission);
              final Integer _tmpFounded;
              if (_cursor.isNull(_cursorIndexOfFounded)) {
                _tmpFounded = null;
              } else {
                _tmpFounded = _cursor.getInt(_cursorIndexOfFounded);
              }
              _tmpAbout.setFounded(_tmpFounded);
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfHours)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfHours);
              }
              _tmpAbout.setHours(converters.parseAboutHoursMap(_tmp));
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfSpecialHours)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfSpecialHours);
              }
              _tmpAbout.setSpecialHours(converters.parseAboutHoursList(_tmp_1));
              final String _tmpHoursComment;
              if (_cursor.isNull(_cursorIndexOfHoursComment)) {
                _tmpHoursComment = null;
              } else {
                _tmpHoursComment = _cursor.getString(_cursorIndexOfHoursComment);
              }
              _tmpAbout.setHoursComment(_tmpHoursComment);
            }
            final Contact _tmpContact;
            if (_cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfIsWebshop) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfRemark) && _cursor.isNull(_cursorIndexOfSocialMedia)) {
              _tmpContact = null;
            } else {
              _tmpContact = new Contact();
              final String _tmpPhone;
              if (_cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              }
              _tmpContact.setPhone(_tmpPhone);
              final String _tmpWebsite;
              if (_cursor.isNull(_cursorIndexOfWebsite)) {
                _tmpWebsite = null;
              } else {
                _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
              }
              _tmpContact.setWebsite(_tmpWebsite);
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfIsWebshop)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsWebshop);
              }
              final Boolean _tmpIsWebshop;
              if (_tmp_2 == null) {
                _tmpIsWebshop = null;
              } else {
                _tmpIsWebshop = _tmp_2 != 0;
              }
              _tmpContact.setIsWebshop(_tmpIsWebshop);
              final String _tmpEmail;
              if (_cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              }
              _tmpContact.setEmail(_tmpEmail);
              final String _tmpRemark;
              if (_cursor.isNull(_cursorIndexOfRemark)) {
                _tmpRemark = null;
              } else {
                _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
              }
              _tmpContact.setRemark(_tmpRemark);
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfSocialMedia)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfSocialMedia);
              }
              _tmpContact.setSocialMedia(converters.parseSocialMediaProfiles(_tmp_3));
            }
            final Address _tmpAddress;
            // An Address survives if any one of its ten columns is non-NULL, matching the write
            // side, which binds all ten as NULL when the Address is absent.
            if (_cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfZipcode) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfGeohash)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = new Address();
              final String _tmpStreet;
              if (_cursor.isNull(_cursorIndexOfStreet)) {
                _tmpStreet = null;
              } else {
                _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
              }
              _tmpAddress.setStreet(_tmpStreet);
              final String _tmpNumber;
              if (_cursor.isNull(_cursorIndexOfNumber)) {
                _tmpNumber = null;
              } else {
                _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
              }
              _tmpAddress.setNumber(_tmpNumber);
              final String _tmpUnit;
              if (_cursor.isNull(_cursorIndexOfUnit)) {
                _tmpUnit = null;
              } else {
                _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
              }
              _tmpAddress.setUnit(_tmpUnit);
              final String _tmpZipcode;
              if (_cursor.isNull(_cursorIndexOfZipcode)) {
                _tmpZipcode = null;
              } else {
                _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
              }
              _tmpAddress.setZipcode(_tmpZipcode);
              final String _tmpCity;
              if (_cursor.isNull(_cursorIndexOfCity)) {
                _tmpCity = null;
              } else {
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
              }
              _tmpAddress.setCity(_tmpCity);
              final String _tmpState;
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null;
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfState);
              }
              _tmpAddress.setState(_tmpState);
              final String _tmpCountryCode;
              if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                _tmpCountryCode = null;
              } else {
                _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
              }
              _tmpAddress.setCountryCode(_tmpCountryCode);
              final Double _tmpLatitude;
              if (_cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              }
              _tmpAddress.setLatitude(_tmpLatitude);
              final Double _tmpLongitude;
              if (_cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              }
              _tmpAddress.setLongitude(_tmpLongitude);
              final String _tmpGeohash;
              if (_cursor.isNull(_cursorIndexOfGeohash)) {
                _tmpGeohash = null;
              } else {
                _tmpGeohash = _cursor.getString(_cursorIndexOfGeohash);
              }
              _tmpAddress.setGeohash(_tmpGeohash);
            }
            final Industry _tmpSector;
            if (_cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfSubindustries)) {
              _tmpSector = null;
            } else {
              _tmpSector = new Industry();
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
              }
              _tmpSector.setKey(_tmpKey);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName_1);
              }
              _tmpSector.setName(_tmpName);
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfSubindustries)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfSubindustries);
              }
              _tmpSector.setSubindustries(converters.parseSubIndustries(_tmp_4));
            }
            final SubIndustry _tmpBranche;
            if (_cursor.isNull(_cursorIndexOfKey_1) && _cursor.isNull(_cursorIndexOfName_2)) {
              _tmpBranche = null;
            } else {
              _tmpBranche = new SubIndustry();
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfKey_1)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfKey_1);
              }
              _tmpBranche.setKey(_tmpKey_1);
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_2)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_2);
              }
              _tmpBranche.setName(_tmpName_1);
            }
            final RetailType _tmpRetail;
            if (_cursor.isNull(_cursorIndexOfKey_2) && _cursor.isNull(_cursorIndexOfName_3)) {
              _tmpRetail = null;
            } else {
              _tmpRetail = new RetailType();
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfKey_2)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfKey_2);
              }
              _tmpRetail.setKey(_tmpKey_2);
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfName_3)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfName_3);
              }
              _tmpRetail.setName(_tmpName_2);
            }
            final AlarmRecipientCompany _item;
            // Each row produces a new AlarmRecipientCompany, so observers never share instances
            // between emissions.
            _item = new AlarmRecipientCompany();
            final boolean _tmpIsPersonal;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPersonal);
            _tmpIsPersonal = _tmp_5 != 0;
            _item.setPersonal(_tmpIsPersonal);
            final boolean _tmpIsDefault;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_6 != 0;
            _item.setDefault(_tmpIsDefault);
            final int _tmpAppUsersCount;
            _tmpAppUsersCount = _cursor.getInt(_cursorIndexOfAppUsersCount);
            _item.setAppUsersCount(_tmpAppUsersCount);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName_3;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName_3 = null;
            } else {
              _tmpName_3 = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName_3);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCompanyType)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCompanyType);
            }
            _item.setCompanyType(converters.parseCompanyType(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfEntityType)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfEntityType);
            }
            _item.setEntityType(converters.parseEntityType(_tmp_8));
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfIsGroup)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsGroup);
            }
            final Boolean _tmpGroup;
            if (_tmp_9 == null) {
              _tmpGroup = null;
            } else {
              _tmpGroup = _tmp_9 != 0;
            }
            _item.setGroup(_tmpGroup);
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfIsDwelling)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsDwelling);
            }
            final Boolean _tmpDwelling;
            if (_tmp_10 == null) {
              _tmpDwelling = null;
            } else {
              _tmpDwelling = _tmp_10 != 0;
            }
            _item.setDwelling(_tmpDwelling);
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfLogoResource)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfLogoResource);
            }
            _item.setLogoResource(converters.parseFile(_tmp_11));
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfLogoResourceSquare)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfLogoResourceSquare);
            }
            _item.setLogoResourceSquare(converters.parseFile(_tmp_12));
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfAppUsers)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfAppUsers);
            }
            _item.setAppUsers(converters.parseAppUsers(_tmp_13));
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfCovers)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfCovers);
            }
            _item.setCovers(converters.parseFiles(_tmp_14));
            final String _tmpAddressLine;
            if (_cursor.isNull(_cursorIndexOfAddressLine)) {
              _tmpAddressLine = null;
            } else {
              _tmpAddressLine = _cursor.getString(_cursorIndexOfAddressLine);
            }
            _item.setAddressLine(_tmpAddressLine);
            _item.setAbout(_tmpAbout);
            _item.setContact(_tmpContact);
            _item.setAddress(_tmpAddress);
            _item.setSector(_tmpSector);
            _item.setBranche(_tmpBranche);
            _item.setRetail(_tmpRetail);
            _result.add(_item);
          }
          // An empty table yields an empty list, which the LiveData still delivers as a value.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query object once this LiveData's Callable can no longer run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns LiveData with only the rows where isDefault = 1. A row that has both flags set also
   * appears in observeAllRecipients.
   */
  @Override
  public LiveData<List<AlarmRecipientCompany>> observeActiveRecipients() {
    final String _sql = "SELECT * FROM alarm_recipients WHERE isDefault = 1";
    // A 0-argument query from the pool. It lives until the finalize below runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the same single table, so any write through this DAO triggers a re-query here as
    // well.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"alarm_recipients"},
        false, new Callable<List<AlarmRecipientCompany>>() {
      @Override
      public List<AlarmRecipientCompany> call() throws Exception {
        // A new cursor for each invalidation, closed in finally after mapping.
        final Cursor _cursor = DBUtil.query(AlarmRecipientDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "isPersonal");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfAppUsersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "appUsersCount");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(_cursor, "companyType");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entityType");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
          final int _cursorIndexOfIsDwelling = CursorUtil.getColumnIndexOrThrow(_cursor, "isDwelling");
          final int _cursorIndexOfLogoResource = CursorUtil.getColumnIndexOrThrow(_cursor, "logoResource");
          final int _cursorIndexOfLogoResourceSquare = CursorUtil.getColumnIndexOrThrow(_cursor, "logoResourceSquare");
          final int _cursorIndexOfAppUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "appUsers");
          final int _cursorIndexOfCovers = CursorUtil.getColumnIndexOrThrow(_cursor, "covers");
          final int _cursorIndexOfAddressLine = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine");
          final int _cursorIndexOfAboutText = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutText");
          final int _cursorIndexOfMission = CursorUtil.getColumnIndexOrThrow(_cursor, "mission");
          final int _cursorIndexOfFounded = CursorUtil.getColumnIndexOrThrow(_cursor, "founded");
          final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
          final int _cursorIndexOfSpecialHours = CursorUtil.getColumnIndexOrThrow(_cursor, "specialHours");
          final int _cursorIndexOfHoursComment = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursComment");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfIsWebshop = CursorUtil.getColumnIndexOrThrow(_cursor, "isWebshop");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "socialMedia");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfGeohash = CursorUtil.getColumnIndexOrThrow(_cursor, "geohash");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "indKey");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "indName");
          final int _cursorIndexOfSubindustries = CursorUtil.getColumnIndexOrThrow(_cursor, "subindustries");
          final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "subIndKey");
          final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "subIndName");
          final int _cursorIndexOfKey_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "retailKey");
          final int _cursorIndexOfName_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "retailName");
          final List<AlarmRecipientCompany> _result = new ArrayList<AlarmRecipientCompany>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final About _tmpAbout;
            // About follows the same null-collapse rule used by the other two observers.
            if (_cursor.isNull(_cursorIndexOfAboutText) && _cursor.isNull(_cursorIndexOfMission) && _cursor.isNull(_cursorIndexOfFounded) && _cursor.isNull(_cursorIndexOfHours) && _cursor.isNull(_cursorIndexOfSpecialHours) && _cursor.isNull(_cursorIndexOfHoursComment)) {
              _tmpAbout = null;
            } else {
              _tmpAbout = new About();
              final String _tmpAboutText;
              if (_cursor.isNull(_cursorIndexOfAboutText)) {
                _tmpAboutText = null;
              } else {
                _tmpAboutText = _cursor.getString(_cursorIndexOfAboutText);
              }
              _tmpAbout.setAboutText(_tmpAboutText);
              final String _tmpMission;
              if (_cursor.isNull(_cursorIndexOfMission)) {
                _tmpMission = null;
              } else {
                _tmpMission = _cursor.getString(_cursorIndexOfMission);
              }
              _tmpAbout.setMission(_tmpMission);
              final Integer _tmpFounded;
              if (_cursor.isNull(_cursorIndexOfFounded)) {
                _tmpFounded = null;
              } else {
                _tmpFounded = _cursor.getInt(_cursorIndexOfFounded);
              }
              _tmpAbout.setFounded(_tmpFounded);
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfHours)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfHours);
              }
              _tmpAbout.setHours(converters.parseAboutHoursMap(_tmp));
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfSpecialHours)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfSpecialHours);
              }
              _tmpAbout.setSpecialHours(converters.parseAboutHoursList(_tmp_1));
              final String _tmpHoursComment;
              if (_cursor.isNull(_cursorIndexOfHoursComment)) {
                _tmpHoursComment = null;
              } else {
                _tmpHoursComment = _cursor.getString(_cursorIndexOfHoursComment);
              }
              _tmpAbout.setHoursComment(_tmpHoursComment);
            }
            final Contact _tmpContact;
            if (_cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfIsWebshop) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfRemark) && _cursor.isNull(_cursorIndexOfSocialMedia)) {
              _tmpContact = null;
            } else {
              _tmpContact = new Contact();
              final String _tmpPhone;
              if (_cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              }
              _tmpContact.setPhone(_tmpPhone);
              final String _tmpWebsite;
              if (_cursor.isNull(_cursorIndexOfWebsite)) {
                _tmpWebsite = null;
              } else {
                _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
              }
              _tmpContact.setWebsite(_tmpWebsite);
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfIsWebshop)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsWebshop);
              }
              final Boolean _tmpIsWebshop;
              if (_tmp_2 == null) {
                _tmpIsWebshop = null;
              } else {
                _tmpIsWebshop = _tmp_2 != 0;
              }
              _tmpContact.setIsWebshop(_tmpIsWebshop);
              final String _tmpEmail;
              if (_cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              }
              _tmpContact.setEmail(_tmpEmail);
              final String _tmpRemark;
              if (_cursor.isNull(_cursorIndexOfRemark)) {
                _tmpRemark = null;
              } else {
                _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
              }
              _tmpContact.setRemark(_tmpRemark);
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfSocialMedia)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfSocialMedia);
              }
              _tmpContact.setSocialMedia(converters.parseSocialMediaProfiles(_tmp_3));
            }
            final Address _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfZipcode) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfGeohash)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = new Address();
              final String _tmpStreet;
              if (_cursor.isNull(_cursorIndexOfStreet)) {
                _tmpStreet = null;
              } else {
                _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
              }
              _tmpAddress.setStreet(_tmpStreet);
              final String _tmpNumber;
              if (_cursor.isNull(_cursorIndexOfNumber)) {
                _tmpNumber = null;
              } else {
                _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
              }
              _tmpAddress.setNumber(_tmpNumber);
              final String _tmpUnit;
              if (_cursor.isNull(_cursorIndexOfUnit)) {
                _tmpUnit = null;
              } else {
                _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
              }
              _tmpAddress.setUnit(_tmpUnit);
              final String _tmpZipcode;
              if (_cursor.isNull(_cursorIndexOfZipcode)) {
                _tmpZipcode = null;
              } else {
                _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
              }
              _tmpAddress.setZipcode(_tmpZipcode);
              final String _tmpCity;
              if (_cursor.isNull(_cursorIndexOfCity)) {
                _tmpCity = null;
              } else {
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
              }
              _tmpAddress.setCity(_tmpCity);
              final String _tmpState;
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null;
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfState);
              }
              _tmpAddress.setState(_tmpState);
              final String _tmpCountryCode;
              if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                _tmpCountryCode = null;
              } else {
                _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
              }
              _tmpAddress.setCountryCode(_tmpCountryCode);
              final Double _tmpLatitude;
              if (_cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              }
              _tmpAddress.setLatitude(_tmpLatitude);
              final Double _tmpLongitude;
              if (_cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              }
              _tmpAddress.setLongitude(_tmpLongitude);
              final String _tmpGeohash;
              if (_cursor.isNull(_cursorIndexOfGeohash)) {
                _tmpGeohash = null;
              } else {
                _tmpGeohash = _cursor.getString(_cursorIndexOfGeohash);
              }
              _tmpAddress.setGeohash(_tmpGeohash);
            }
            final Industry _tmpSector;
            if (_cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfSubindustries)) {
              _tmpSector = null;
            } else {
              _tmpSector = new Industry();
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
              }
              _tmpSector.setKey(_tmpKey);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName_1);
              }
              _tmpSector.setName(_tmpName);
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfSubindustries)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfSubindustries);
              }
              _tmpSector.setSubindustries(converters.parseSubIndustries(_tmp_4));
            }
            final SubIndustry _tmpBranche;
            if (_cursor.isNull(_cursorIndexOfKey_1) && _cursor.isNull(_cursorIndexOfName_2)) {
              _tmpBranche = null;
            } else {
              _tmpBranche = new SubIndustry();
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfKey_1)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfKey_1);
              }
              _tmpBranche.setKey(_tmpKey_1);
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_2)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_2);
              }
              _tmpBranche.setName(_tmpName_1);
            }
            final RetailType _tmpRetail;
            if (_cursor.isNull(_cursorIndexOfKey_2) && _cursor.isNull(_cursorIndexOfName_3)) {
              _tmpRetail = null;
            } else {
              _tmpRetail = new RetailType();
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfKey_2)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfKey_2);
              }
              _tmpRetail.setKey(_tmpKey_2);
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfName_3)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfName_3);
              }
              _tmpRetail.setName(_tmpName_2);
            }
            final AlarmRecipientCompany _item;
            _item = new AlarmRecipientCompany();
            final boolean _tmpIsPersonal;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPersonal);
            _tmpIsPersonal = _tmp_5 != 0;
            _item.setPersonal(_tmpIsPersonal);
            final boolean _tmpIsDefault;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_6 != 0;
            _item.setDefault(_tmpIsDefault);
            final int _tmpAppUsersCount;
            _tmpAppUsersCount = _cursor.getInt(_cursorIndexOfAppUsersCount);
            _item.setAppUsersCount(_tmpAppUsersCount);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName_3;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName_3 = null;
            } else {
              _tmpName_3 = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName_3);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCompanyType)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCompanyType);
            }
            _item.setCompanyType(converters.parseCompanyType(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfEntityType)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfEntityType);
            }
            _item.setEntityType(converters.parseEntityType(_tmp_8));
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfIsGroup)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsGroup);
            }
            final Boolean _tmpGroup;
            if (_tmp_9 == null) {
              _tmpGroup = null;
            } else {
              _tmpGroup = _tmp_9 != 0;
            }
            _item.setGroup(_tmpGroup);
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfIsDwelling)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsDwelling);
            }
            final Boolean _tmpDwelling;
            if (_tmp_10 == null) {
              _tmpDwelling = null;
            } else {
              _tmpDwelling = _tmp_10 != 0;
            }
            _item.setDwelling(_tmpDwelling);
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfLogoResource)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfLogoResource);
            }
            _item.setLogoResource(converters.parseFile(_tmp_11));
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfLogoResourceSquare)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfLogoResourceSquare);
            }
            _item.setLogoResourceSquare(converters.parseFile(_tmp_12));
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfAppUsers)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfAppUsers);
            }
            _item.setAppUsers(converters.parseAppUsers(_tmp_13));
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfCovers)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfCovers);
            }
            _item.setCovers(converters.parseFiles(_tmp_14));
            final String _tmpAddressLine;
            if (_cursor.isNull(_cursorIndexOfAddressLine)) {
              _tmpAddressLine = null;
            } else {
              _tmpAddressLine = _cursor.getString(_cursorIndexOfAddressLine);
            }
            _item.setAddressLine(_tmpAddressLine);
            _item.setAbout(_tmpAbout);
            _item.setContact(_tmpContact);
            _item.setAddress(_tmpAddress);
            _item.setSector(_tmpSector);
            _item.setBranche(_tmpBranche);
            _item.setRetail(_tmpRetail);
            _result.add(_item);
          }
          // The list contains only default-flagged rows. If deleteAllRecipients has removed them,
          // it is empty rather than null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Gives the query object back to the pool after this Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the total appUsersCount across rows flagged personal or default. A row with both flags
   * is counted once, because the OR filter selects each row at most once. For example, rows
   * (personal, 3), (default, 4), (both, 5) and (neither, 10) give 3 + 4 + 5 = 12.
   */
  @Override
  public Flow<Integer> observeRecipientCount() {
    final String _sql = "SELECT SUM(appUsersCount) FROM alarm_recipients WHERE isPersonal = 1 OR isDefault = 1";
    // A pooled query with no arguments. It is released in finalize once the Flow's Callable is no
    // longer referenced.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow re-runs the Callable each time alarm_recipients is invalidated while it is being
    // collected. The false means the query does not run inside a transaction.
    return CoroutinesRoom.createFlow(this.database, false, new String[] {"alarm_recipients"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(AlarmRecipientDaoImpl.this.database, _statement, false, null);
        try {
          final Integer _result;
          // SUM over zero matching rows returns one row holding NULL. The Flow then emits null
          // rather than 0 when no row is personal or default.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              // The sum is read with getInt, so a total outside the int range would not be
              // reproduced exactly.
              _result = _cursor.getInt(0);
            }
          } else {
            // Emits null if the cursor has no row at all, the same value as an empty sum.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after each emission's read, whichever branch produced the result.
          _cursor.close();
        }
      }

      // Returns the query object to the pool when the Flow's Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Deletes only the rows with isDefault = 1. Rows that have only isPersonal set remain; for
   * example, with rows (personal), (default) and (both), only the personal-only row is left. It
   * follows the same acquire, transaction and release order as the other deletes.
   */
  @Override
  public void deleteAllRecipients() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteDefaultStatement.acquire();
    this.database.beginTransaction();
    try {
      // The number of deleted rows returned by executeUpdateDelete is discarded, so callers cannot
      // tell whether any row matched.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // The statement is released after endTransaction in finally, so it is returned for reuse
      // even when the delete fails.
      this.deleteDefaultStatement.release(_stmt);
    }
  }
}
