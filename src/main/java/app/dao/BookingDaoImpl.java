/*
 * Stores bookings and bookable items in a Room-backed SQLite database and rebuilds model objects
 * from its rows. Nested objects such as files, accounts, slot lists and question lists are kept as
 * single text columns through one shared converter. Category, scheme and price are instead spread
 * over prefixed columns and rebuilt from them. Writes go through insertion, update and delete
 * statement objects created once in the constructor and reused on every call. Reads come back as
 * paging sources, LiveData or coroutine flows that re-query when their table changes, or as a
 * one-shot suspend result. Approval state is stored as its constant's name through the two private
 * mapping methods near the end.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import com.ixretec.ixretec.api.model.Account;
import com.ixretec.ixretec.api.model.Bookable;
import com.ixretec.ixretec.api.model.BookableCategory;
import com.ixretec.ixretec.api.model.BookablePricing;
import com.ixretec.ixretec.api.model.BookableSlot;
import com.ixretec.ixretec.api.model.Booking;
import com.ixretec.ixretec.api.model.BookingScheme;
import com.ixretec.ixretec.api.model.Company;
import com.ixretec.ixretec.api.model.File;
import com.ixretec.ixretec.api.model.MoneyAnswerValue;
import com.ixretec.ixretec.api.model.SurveyAnswer;
import com.ixretec.ixretec.api.model.SurveyQuestion;

import androidx.paging.PagingSource;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each field below is assigned once in the constructor and tied to the same database handle, so
 * every statement this class runs goes against that one database and the transactions opened on
 * it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookingDaoImpl implements BookingDao {
  // The database whose begin, mark-successful and end transaction calls bracket every write path
  // below; it is also what the observing reads register with to learn of table changes.
  private final RoomDatabase __db;

  // Bookable inserts use REPLACE, so inserting a bookable whose key already exists deletes the
  // stored row and writes the new one in full; no column of the old row is kept, including ones
  // the new object leaves null.
  private final EntityInsertionAdapter<Bookable> __insertionAdapterOfBookable;

  // Booking insert with REPLACE semantics, used by insertBookings so that a batch overwrites any
  // stored booking with a clashing key.
  private final EntityInsertionAdapter<Booking> __insertionAdapterOfBooking;

  // Second booking insert adapter that binds exactly the same columns but uses IGNORE:
  // insertBooking goes through it, so a conflicting row is left untouched and the insert reports
  // -1 instead of a new row id.
  private final EntityInsertionAdapter<Booking> __insertionAdapterOfBooking_1;

  // Bookable update adapter; it matches on id and rewrites all 24 columns from the object, so
  // fields left null on the object become NULL in the row.
  private final EntityDeletionOrUpdateAdapter<Bookable> __updateAdapterOfBookable;

  // Booking update adapter with the same full-row rewrite; a booking whose id has no stored row
  // changes nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<Booking> __updateAdapterOfBooking;

  // Shared delete-by-service statement for bookings; one compiled copy is reused whenever it is
  // free, and deleteBookings must release it after each use for that reuse to happen.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookings;

  // Shared delete-by-service statement for bookables, used by deleteBookables under the same
  // acquire and release rule as the bookings one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookables;

  // One converter instance handles every nested value this class writes or reads: files, file
  // lists, questions, answers, pricing, slots, accounts, companies, string lists, currencies and
  // dates. Whatever it returns for a value, including null, decides whether a column holds text, a
  // number or NULL.
  private final ModelJsonConverter converters = new ModelJsonConverter();

  // Only builds the adapter and statement objects around the given database; their SQL strings are
  // handed over when each one is first used, so constructing the DAO runs no query.
  public BookingDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookable = new EntityInsertionAdapter<Bookable>(__db) {
      @Override
      public String createQuery() {
        // The 24 column names and 24 placeholders are positional: bind() below must put each value
        // at the index of its column in this list. Adding a column means extending both lists and
        // shifting every later bind index, here and in the update adapter.
        return "INSERT OR REPLACE INTO `bookables` (`id`,`name`,`description`,`coverImage`,`location`,`capacity`,`note`,`policy`,`media`,`attachments`,`questions`,`isApprovalRequired`,`isCancelable`,`hasPricing`,`pricing`,`upcomingSlots`,`serviceId`,`permissions`,`categoryid`,`categoryname`,`categoryicon`,`schememinSlots`,`schememaxSlots`,`schemeinterval`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Bookable entity) {
        // Each nullable text column is checked first and given bindNull, because bindString
        // rejects a null value in the SQLite binding API.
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
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        // The cover image is turned into text by the converter before binding; a null result
        // stores NULL in column 4, which the readers pass back to parseFile unchanged.
        final String _tmp = converters.fileToJson(entity.getCoverImage());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (entity.getLocation() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLocation());
        }
        if (entity.getCapacity() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCapacity());
        }
        if (entity.getNote() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getNote());
        }
        if (entity.getPolicy() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPolicy());
        }
        // Media and attachments are both file lists and share filesToJson, landing in columns 9
        // and 10; swapping those two indices would silently swap the lists on read.
        final String _tmp_1 = converters.filesToJson(entity.getMedia());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_1);
        }
        final String _tmp_2 = converters.filesToJson(entity.getAttachments());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_2);
        }
        // Survey questions are serialized as one text value in column 11; the readers rebuild the
        // list from that text with parseSurveyQuestions.
        final String _tmp_3 = converters.surveyQuestionsToJson(entity.getQuestions());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_3);
        }
        // Booleans are stored as 1 or 0; readers treat any nonzero integer as true, so 1 reads
        // back as true and 0 as false.
        statement.bindLong(12, entity.isApprovalRequired() ? 1L : 0L);
        statement.bindLong(13, entity.isCancelable() ? 1L : 0L);
        statement.bindLong(14, entity.getHasPricing() ? 1L : 0L);
        final String _tmp_4 = converters.bookablePricingToJson(entity.getPricing());
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_4);
        }
        // Upcoming slots become one text value in column 16, so changing a single slot means
        // rewriting the whole bookable row.
        final String _tmp_5 = converters.bookableSlotsToJson(entity.getUpcomingSlots());
        if (_tmp_5 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_5);
        }
        if (entity.getServiceId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getServiceId());
        }
        // Permissions are a list of strings stored as one text value; the booking adapters use the
        // same converter for their own permissions column.
        final String _tmp_6 = converters.stringsToJson(entity.getPermissions());
        if (_tmp_6 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_6);
        }
        // The category is spread over columns 19 to 21. Readers rebuild a null category only when
        // all three are NULL, so a category object whose three fields are all null is read back as
        // null.
        final BookableCategory _tmpCategory = entity.getCategory();
        if (_tmpCategory != null) {
          if (_tmpCategory.getId() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpCategory.getId());
          }
          if (_tmpCategory.getName() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmpCategory.getName());
          }
          if (_tmpCategory.getIcon() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmpCategory.getIcon());
          }
        } else {
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
        }
        // A present scheme fills columns 22 to 24. minSlots is bound with no null check, so any
        // scheme written here leaves column 22 non-NULL; maxSlots and interval may each be NULL on
        // their own.
        final BookingScheme _tmpScheme = entity.getScheme();
        if (_tmpScheme != null) {
          statement.bindLong(22, _tmpScheme.getMinSlots());
          if (_tmpScheme.getMaxSlots() == null) {
            statement.bindNull(23);
          } else {
            statement.bindLong(23, _tmpScheme.getMaxSlots());
          }
          if (_tmpScheme.getInterval() == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmpScheme.getInterval());
          }
        } else {
          // No scheme writes NULL into all three scheme columns, the exact case in which readers
          // rebuild a null scheme.
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
        }
      }
    };
    // Binds the same 24 booking columns in the same order as the IGNORE adapter and the booking
    // update adapter; a change to one binding has to be repeated in the other two, or the same
    // booking would be stored differently depending on the call used.
    this.__insertionAdapterOfBooking = new EntityInsertionAdapter<Booking>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `bookings` (`id`,`approvalState`,`bookable`,`bookingNumber`,`bookingPrefix`,`bookingPrefixNumber`,`bookingAnswers`,`createdAt`,`startDate`,`endDate`,`endDateInclusive`,`formattedDate`,`duration`,`account`,`company`,`filledInByAccount`,`filledInByCompany`,`serviceId`,`communityId`,`permissions`,`priceamount`,`pricecurrency`,`priceformattedValue`,`pricevalue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Booking entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // Approval state is stored as its constant's name through the private mapping method; a
        // null state stores NULL, and a constant missing from that method throws, aborting the
        // insert.
        final String _tmp = __BookingApprovalState_approvalStateToString(entity.getApprovalState());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = converters.bookableToJson(entity.getBookable());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        // bookingNumber is bound with no null check, so rows written here never hold NULL in
        // column 4; readers take it back with getInt.
        statement.bindLong(4, entity.getBookingNumber());
        if (entity.getBookingPrefix() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBookingPrefix());
        }
        if (entity.getBookingPrefixNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getBookingPrefixNumber());
        }
        final String _tmp_2 = converters.surveyAnswersToJson(entity.getBookingAnswers());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }
        // Each date goes through dateToMillis and is stored as an integer. The startDate sort and
        // the endDate filter in bookingsPagingSourceByService compare these integers directly, and
        // createdAt drives the order in recentBookingsPagingSource.
        final Long _tmp_3 = converters.dateToMillis(entity.getCreatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_3);
        }
        final Long _tmp_4 = converters.dateToMillis(entity.getStartDate());
        if (_tmp_4 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_4);
        }
        final Long _tmp_5 = converters.dateToMillis(entity.getEndDate());
        if (_tmp_5 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_5);
        }
        final Long _tmp_6 = converters.dateToMillis(entity.getEndDateInclusive());
        if (_tmp_6 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_6);
        }
        if (entity.getFormattedDate() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFormattedDate());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getDuration());
        }
        // The booking's account and company, and the filled-in-by account and company, are each
        // stored as a separate text value through the same two converters, so columns 14 to 17
        // hold four independent copies.
        final String _tmp_7 = converters.accountToJson(entity.getAccount());
        if (_tmp_7 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_7);
        }
        final String _tmp_8 = converters.companyToJson(entity.getCompany());
        if (_tmp_8 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_8);
        }
        final String _tmp_9 = converters.accountToJson(entity.getFilledInByAccount());
        if (_tmp_9 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_9);
        }
        final String _tmp_10 = converters.companyToJson(entity.getFilledInByCompany());
        if (_tmp_10 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_10);
        }
        if (entity.getServiceId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getServiceId());
        }
        if (entity.getCommunityId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getCommunityId());
        }
        final String _tmp_11 = converters.stringsToJson(entity.getPermissions());
        if (_tmp_11 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_11);
        }
        // The price is spread over columns 21 to 24 with its currency reduced to a code by the
        // converter; a null price writes four NULLs, which readers turn back into a null price.
        final MoneyAnswerValue _tmpPrice = entity.getPrice();
        if (_tmpPrice != null) {
          if (_tmpPrice.getAmount() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmpPrice.getAmount());
          }
          final String _tmp_12 = converters.currencyToCode(_tmpPrice.getCurrency());
          if (_tmp_12 == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmp_12);
          }
          if (_tmpPrice.getFormattedValue() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpPrice.getFormattedValue());
          }
          if (_tmpPrice.getValue() == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmpPrice.getValue());
          }
        } else {
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
        }
      }
    };
    // Differs from the REPLACE adapter only in its conflict clause, keeping the stored layout of a
    // booking the same whichever insert path wrote it.
    this.__insertionAdapterOfBooking_1 = new EntityInsertionAdapter<Booking>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `bookings` (`id`,`approvalState`,`bookable`,`bookingNumber`,`bookingPrefix`,`bookingPrefixNumber`,`bookingAnswers`,`createdAt`,`startDate`,`endDate`,`endDateInclusive`,`formattedDate`,`duration`,`account`,`company`,`filledInByAccount`,`filledInByCompany`,`serviceId`,`communityId`,`permissions`,`priceamount`,`pricecurrency`,`priceformattedValue`,`pricevalue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Booking entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // The approval state is mapped before anything is executed; an unmapped constant throws
        // here, and insertBooking's transaction then ends without being marked successful.
        final String _tmp = __BookingApprovalState_approvalStateToString(entity.getApprovalState());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = converters.bookableToJson(entity.getBookable());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        // The primitive booking number is written as a 64-bit integer even though readers narrow
        // it back with getInt.
        statement.bindLong(4, entity.getBookingNumber());
        if (entity.getBookingPrefix() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBookingPrefix());
        }
        if (entity.getBookingPrefixNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getBookingPrefixNumber());
        }
        final String _tmp_2 = converters.surveyAnswersToJson(entity.getBookingAnswers());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }
        // createdAt, startDate, endDate and endDateInclusive fill columns 8 to 11 in that order,
        // each NULL when the converter returns null for the date.
        final Long _tmp_3 = converters.dateToMillis(entity.getCreatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_3);
        }
        final Long _tmp_4 = converters.dateToMillis(entity.getStartDate());
        if (_tmp_4 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_4);
        }
        final Long _tmp_5 = converters.dateToMillis(entity.getEndDate());
        if (_tmp_5 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_5);
        }
        final Long _tmp_6 = converters.dateToMillis(entity.getEndDateInclusive());
        if (_tmp_6 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_6);
        }
        if (entity.getFormattedDate() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFormattedDate());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getDuration());
        }
        final String _tmp_7 = converters.accountToJson(entity.getAccount());
        if (_tmp_7 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_7);
        }
        final String _tmp_8 = converters.companyToJson(entity.getCompany());
        if (_tmp_8 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_8);
        }
        final String _tmp_9 = converters.accountToJson(entity.getFilledInByAccount());
        if (_tmp_9 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_9);
        }
        final String _tmp_10 = converters.companyToJson(entity.getFilledInByCompany());
        if (_tmp_10 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_10);
        }
        if (entity.getServiceId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getServiceId());
        }
        if (entity.getCommunityId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getCommunityId());
        }
        final String _tmp_11 = converters.stringsToJson(entity.getPermissions());
        if (_tmp_11 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_11);
        }
        // Same four price columns as in the REPLACE adapter; the amount, formatted value and value
        // are written as text, not numbers.
        final MoneyAnswerValue _tmpPrice = entity.getPrice();
        if (_tmpPrice != null) {
          if (_tmpPrice.getAmount() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmpPrice.getAmount());
          }
          final String _tmp_12 = converters.currencyToCode(_tmpPrice.getCurrency());
          if (_tmp_12 == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmp_12);
          }
          if (_tmpPrice.getFormattedValue() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpPrice.getFormattedValue());
          }
          if (_tmpPrice.getValue() == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmpPrice.getValue());
          }
        } else {
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
        }
      }
    };
    // UPDATE OR ABORT rewrites every column of the row whose id equals the 25th parameter; if a
    // constraint fails, that statement's changes are undone and the error reaches updateBookable's
    // caller.
    this.__updateAdapterOfBookable = new EntityDeletionOrUpdateAdapter<Bookable>(__db) {
      @Override
      public String createQuery() {
        // The id column is also set, from the same getter used in the WHERE clause, so the matched
        // row keeps its id.
        return "UPDATE OR ABORT `bookables` SET `id` = ?,`name` = ?,`description` = ?,`coverImage` = ?,`location` = ?,`capacity` = ?,`note` = ?,`policy` = ?,`media` = ?,`attachments` = ?,`questions` = ?,`isApprovalRequired` = ?,`isCancelable` = ?,`hasPricing` = ?,`pricing` = ?,`upcomingSlots` = ?,`serviceId` = ?,`permissions` = ?,`categoryid` = ?,`categoryname` = ?,`categoryicon` = ?,`schememinSlots` = ?,`schememaxSlots` = ?,`schemeinterval` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Bookable entity) {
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
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        final String _tmp = converters.fileToJson(entity.getCoverImage());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (entity.getLocation() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLocation());
        }
        if (entity.getCapacity() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCapacity());
        }
        if (entity.getNote() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getNote());
        }
        if (entity.getPolicy() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPolicy());
        }
        final String _tmp_1 = converters.filesToJson(entity.getMedia());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_1);
        }
        final String _tmp_2 = converters.filesToJson(entity.getAttachments());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_2);
        }
        final String _tmp_3 = converters.surveyQuestionsToJson(entity.getQuestions());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_3);
        }
        // Booleans are written as 1 or 0 here too, so an update and an insert of the same bookable
        // leave identical rows.
        statement.bindLong(12, entity.isApprovalRequired() ? 1L : 0L);
        statement.bindLong(13, entity.isCancelable() ? 1L : 0L);
        statement.bindLong(14, entity.getHasPricing() ? 1L : 0L);
        final String _tmp_4 = converters.bookablePricingToJson(entity.getPricing());
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_4);
        }
        final String _tmp_5 = converters.bookableSlotsToJson(entity.getUpcomingSlots());
        if (_tmp_5 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_5);
        }
        if (entity.getServiceId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getServiceId());
        }
        final String _tmp_6 = converters.stringsToJson(entity.getPermissions());
        if (_tmp_6 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_6);
        }
        // Category and scheme are bound exactly as in the insert adapter, so an update can clear a
        // category by passing a bookable without one.
        final BookableCategory _tmpCategory = entity.getCategory();
        if (_tmpCategory != null) {
          if (_tmpCategory.getId() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpCategory.getId());
          }
          if (_tmpCategory.getName() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmpCategory.getName());
          }
          if (_tmpCategory.getIcon() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmpCategory.getIcon());
          }
        } else {
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
        }
        final BookingScheme _tmpScheme = entity.getScheme();
        if (_tmpScheme != null) {
          statement.bindLong(22, _tmpScheme.getMinSlots());
          if (_tmpScheme.getMaxSlots() == null) {
            statement.bindNull(23);
          } else {
            statement.bindLong(23, _tmpScheme.getMaxSlots());
          }
          if (_tmpScheme.getInterval() == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmpScheme.getInterval());
          }
        } else {
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
        }
        // Parameter 25 feeds the WHERE clause. A null id binds NULL, and id = NULL is never true
        // in SQL, so no row changes.
        if (entity.getId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getId());
        }
      }
    };
    // Full-row update of a booking keyed by id; it binds columns in the same order as the two
    // insert adapters, with the id repeated as the final parameter.
    this.__updateAdapterOfBooking = new EntityDeletionOrUpdateAdapter<Booking>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `bookings` SET `id` = ?,`approvalState` = ?,`bookable` = ?,`bookingNumber` = ?,`bookingPrefix` = ?,`bookingPrefixNumber` = ?,`bookingAnswers` = ?,`createdAt` = ?,`startDate` = ?,`endDate` = ?,`endDateInclusive` = ?,`formattedDate` = ?,`duration` = ?,`account` = ?,`company` = ?,`filledInByAccount` = ?,`filledInByCompany` = ?,`serviceId` = ?,`communityId` = ?,`permissions` = ?,`priceamount` = ?,`pricecurrency` = ?,`priceformattedValue` = ?,`pricevalue` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Booking entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        final String _tmp = __BookingApprovalState_approvalStateToString(entity.getApprovalState());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = converters.bookableToJson(entity.getBookable());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        statement.bindLong(4, entity.getBookingNumber());
        if (entity.getBookingPrefix() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBookingPrefix());
        }
        if (entity.getBookingPrefixNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getBookingPrefixNumber());
        }
        final String _tmp_2 = converters.surveyAnswersToJson(entity.getBookingAnswers());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }
        final Long _tmp_3 = converters.dateToMillis(entity.getCreatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_3);
        }
        final Long _tmp_4 = converters.dateToMillis(entity.getStartDate());
        if (_tmp_4 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_4);
        }
        final Long _tmp_5 = converters.dateToMillis(entity.getEndDate());
        if (_tmp_5 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_5);
        }
        final Long _tmp_6 = converters.dateToMillis(entity.getEndDateInclusive());
        if (_tmp_6 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_6);
        }
        if (entity.getFormattedDate() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFormattedDate());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getDuration());
        }
        final String _tmp_7 = converters.accountToJson(entity.getAccount());
        if (_tmp_7 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_7);
        }
        final String _tmp_8 = converters.companyToJson(entity.getCompany());
        if (_tmp_8 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_8);
        }
        final String _tmp_9 = converters.accountToJson(entity.getFilledInByAccount());
        if (_tmp_9 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_9);
        }
        final String _tmp_10 = converters.companyToJson(entity.getFilledInByCompany());
        if (_tmp_10 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_10);
        }
        if (entity.getServiceId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getServiceId());
        }
        if (entity.getCommunityId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getCommunityId());
        }
        final String _tmp_11 = converters.stringsToJson(entity.getPermissions());
        if (_tmp_11 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_11);
        }
        // A booking without a price clears all four price columns of the stored row during an
        // update.
        final MoneyAnswerValue _tmpPrice = entity.getPrice();
        if (_tmpPrice != null) {
          if (_tmpPrice.getAmount() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmpPrice.getAmount());
          }
          final String _tmp_12 = converters.currencyToCode(_tmpPrice.getCurrency());
          if (_tmp_12 == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmp_12);
          }
          if (_tmpPrice.getFormattedValue() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpPrice.getFormattedValue());
          }
          if (_tmpPrice.getValue() == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmpPrice.getValue());
          }
        } else {
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
        }
        // The trailing id parameter selects the row to rewrite; it comes from the same getter as
        // parameter 1, so the update never renames a booking.
        if (entity.getId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getId());
        }
      }
    };
    // Deletes every booking stored under one service id; the argument is bound per call in
    // deleteBookings.
    this.__preparedStmtOfDeleteBookings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bookings WHERE serviceId = ?";
        return _query;
      }
    };
    // Deletes every bookable stored under one service id; bound and run by deleteBookables.
    this.__preparedStmtOfDeleteBookables = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bookables WHERE serviceId = ?";
        return _query;
      }
    };
  }

  // Runs the interface's default upsert inside a database transaction.
  @Override
  public Object upsertBooking(final Booking booking, final kotlin.coroutines.Continuation<? super Unit> $completion) {
    // withTransaction runs the lambda with a continuation tied to the open transaction, so suspend
    // DAO calls made by the default body use that transaction's connection, and all of them commit
    // or roll back together.
    return RoomDatabaseKt.withTransaction(__db, continuation -> upsertBookingDefault(booking, continuation), $completion);
  }

  // Kotlin interface default bodies are reached through the static DefaultImpls holder with this
  // DAO passed as the receiver, so any DAO calls the default body makes come back to this class.
  private Object upsertBookingDefault(final Booking booking, final kotlin.coroutines.Continuation continuation) {
    return BookingDao.DefaultImpls.upsertBooking(BookingDaoImpl.this, booking, continuation);
  }

  // Runs the interface's default body inside a blocking transaction: if it throws, endTransaction
  // is reached without setTransactionSuccessful and none of its writes persist. Transactions
  // opened by calls it makes on the same connection nest inside this one and commit only with it.
  @Override
  public void replaceBookables(final List<Bookable> bookables, final String serviceId) {
    // beginTransaction sits before the try, so a failure to open the transaction skips
    // endTransaction instead of ending one that was never opened.
    __db.beginTransaction();
    try {
      BookingDao.DefaultImpls.replaceBookables(BookingDaoImpl.this, bookables, serviceId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBookables(final List<Bookable> bookables) {
    // Rejects calls made from inside a suspending withTransaction block, where opening a blocking
    // transaction on this thread could deadlock against the one already open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its one compiled statement once per element, all in this
      // transaction: an empty list commits nothing, and a failure on any element rolls back the
      // elements written before it.
      __insertionAdapterOfBookable.insert(bookables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBookings(final List<Booking> bookings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same pattern with the REPLACE booking adapter, so every booking in the list either
      // overwrites or adds a row, and the batch lands as a whole or not at all.
      __insertionAdapterOfBooking.insert(bookings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertBooking(final Booking booking, final kotlin.coroutines.Continuation<? super Long> $completion) {
    // The true flag has Room run the callable on its transaction executor rather than the caller's
    // thread; the callable still brackets the single insert in its own transaction.
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId gives the new row id, or -1 when the IGNORE clause skipped the row
          // because it conflicted with a stored one; callers can test for -1 to tell an existing
          // booking from a new one.
          final Long _result = __insertionAdapterOfBooking_1.insertAndReturnId(booking);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateBooking(final Booking booking, final kotlin.coroutines.Continuation<? super Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows changed, which is dropped here, so a missing booking is
          // not reported to the caller.
          __updateAdapterOfBooking.handle(booking);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateBookable(final Bookable bookable, final kotlin.coroutines.Continuation<? super Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same update path for bookables; the returned Unit only completes the suspend call and
          // carries no row count.
          __updateAdapterOfBookable.handle(bookable);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void deleteBookings(final String serviceId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement when no other caller holds it, otherwise a
    // new one; the release in finally returns it, so a later call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookings.acquire();
    int _argIndex = 1;
    // A null serviceId binds NULL, and serviceId = NULL never matches, so the delete removes
    // nothing rather than every row.
    if (serviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serviceId);
    }
    __db.beginTransaction();
    try {
      // The number of deleted rows is not returned; deleting a service with no bookings commits an
      // empty change.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction in the finally block, so the statement goes back for
      // reuse even when the delete throws.
      __preparedStmtOfDeleteBookings.release(_stmt);
    }
  }

  @Override
  public void deleteBookables(final String serviceId) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, execute and release order as deleteBookings, applied to the bookables
    // table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookables.acquire();
    int _argIndex = 1;
    if (serviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serviceId);
    }
    __db.beginTransaction();
    try {
      // Runs inside its own transaction; called from within replaceBookables' transaction it nests
      // there and commits only with the outer one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBookables.release(_stmt);
    }
  }

  @Override
  public PagingSource<Integer, Booking> bookingsPagingSource(final String serviceId) {
    // Without an ORDER BY, rows come back in whatever order SQLite picks for this query; paging
    // offsets only line up across pages while that order stays the same.
    final String _sql = "SELECT * FROM bookings WHERE serviceId = ?";
    // A pooled query object with one argument slot; its bound serviceId stays with the paging
    // source for every page it loads.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serviceId);
    }
    // The paging source loads pages with LIMIT and OFFSET over this query and invalidates itself
    // when the bookings table changes, after which a fresh source has to be requested; convertRows
    // maps each page's cursor.
    return new LimitOffsetPagingSource<Booking>(_statement, __db, "bookings") {
      @Override
      protected List<Booking> convertRows(final Cursor cursor) {
        // Column positions are looked up by name for each page instead of being assumed from
        // SELECT *, and a column missing from the table makes getColumnIndexOrThrow throw
        // IllegalArgumentException, failing the page load.
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfApprovalState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "approvalState");
        final int _cursorIndexOfBookable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookable");
        final int _cursorIndexOfBookingNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookingNumber");
        final int _cursorIndexOfBookingPrefix = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookingPrefix");
        final int _cursorIndexOfBookingPrefixNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookingPrefixNumber");
        final int _cursorIndexOfBookingAnswers = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookingAnswers");
        final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        final int _cursorIndexOfStartDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
        final int _cursorIndexOfEndDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
        final int _cursorIndexOfEndDateInclusive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "endDateInclusive");
        final int _cursorIndexOfFormattedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "formattedDate");
        final int _cursorIndexOfDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "duration");
        final int _cursorIndexOfAccount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "account");
        final int _cursorIndexOfCompany = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "company");
        final int _cursorIndexOfFilledInByAccount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "filledInByAccount");
        final int _cursorIndexOfFilledInByCompany = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "filledInByCompany");
        final int _cursorIndexOfServiceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "serviceId");
        final int _cursorIndexOfCommunityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "communityId");
        final int _cursorIndexOfPermissions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
        final int _cursorIndexOfPriceAmount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "priceamount");
        final int _cursorIndexOfPriceCurrency = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pricecurrency");
        final int _cursorIndexOfPriceFormattedValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "priceformattedValue");
        final int _cursorIndexOfPriceValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pricevalue");
        // The list is sized to the page's row count, so one page's rows fill it without regrowth.
        final List<Booking> _result = new ArrayList<Booking>(cursor.getCount());
        while (cursor.moveToNext()) {
          final Booking _item;
          final String _tmpId;
          if (cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = cursor.getString(_cursorIndexOfId);
          }
          final Booking.ApprovalState _tmpApprovalState;
          // approvalState is read without an isNull check: NULL maps to a null state, while any
          // text that is not one of the four constant names throws and fails the whole page.
          _tmpApprovalState = __Booking_ApprovalState_stringToApprovalState(cursor.getString(_cursorIndexOfApprovalState));
          final Bookable _tmpBookable;
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfBookable)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfBookable);
          }
          // The converter receives null for a NULL column, and its result, null or not, becomes
          // the booking's bookable as it is.
          _tmpBookable = converters.parseBookable(_tmp);
          final int _tmpBookingNumber;
          // bookingNumber is read as an int with no null test, matching the writers, which never
          // store NULL there.
          _tmpBookingNumber = cursor.getInt(_cursorIndexOfBookingNumber);
          final String _tmpBookingPrefix;
          if (cursor.isNull(_cursorIndexOfBookingPrefix)) {
            _tmpBookingPrefix = null;
          } else {
            _tmpBookingPrefix = cursor.getString(_cursorIndexOfBookingPrefix);
          }
          final String _tmpBookingPrefixNumber;
          if (cursor.isNull(_cursorIndexOfBookingPrefixNumber)) {
            _tmpBookingPrefixNumber = null;
          } else {
            _tmpBookingPrefixNumber = cursor.getString(_cursorIndexOfBookingPrefixNumber);
          }
          final List<SurveyAnswer> _tmpBookingAnswers;
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfBookingAnswers)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfBookingAnswers);
          }
          _tmpBookingAnswers = converters.parseSurveyAnswers(_tmp_1);
          final Date _tmpCreatedAt;
          final Long _tmp_2;
          if (cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getLong(_cursorIndexOfCreatedAt);
          }
          // Each stored integer is turned back into a Date by the converter; a NULL column passes
          // null, so the date comes back as whatever millisToDate returns for null.
          _tmpCreatedAt = converters.millisToDate(_tmp_2);
          final Date _tmpStartDate;
          final Long _tmp_3;
          if (cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getLong(_cursorIndexOfStartDate);
          }
          _tmpStartDate = converters.millisToDate(_tmp_3);
          final Date _tmpEndDate;
          final Long _tmp_4;
          if (cursor.isNull(_cursorIndexOfEndDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getLong(_cursorIndexOfEndDate);
          }
          _tmpEndDate = converters.millisToDate(_tmp_4);
          final Date _tmpEndDateInclusive;
          final Long _tmp_5;
          if (cursor.isNull(_cursorIndexOfEndDateInclusive)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getLong(_cursorIndexOfEndDateInclusive);
          }
          _tmpEndDateInclusive = converters.millisToDate(_tmp_5);
          final String _tmpFormattedDate;
          if (cursor.isNull(_cursorIndexOfFormattedDate)) {
            _tmpFormattedDate = null;
          } else {
            _tmpFormattedDate = cursor.getString(_cursorIndexOfFormattedDate);
          }
          final String _tmpDuration;
          if (cursor.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = cursor.getString(_cursorIndexOfDuration);
          }
          final Account _tmpAccount;
          final String _tmp_6;
          if (cursor.isNull(_cursorIndexOfAccount)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getString(_cursorIndexOfAccount);
          }
          _tmpAccount = converters.parseAccount(_tmp_6);
          final Company _tmpCompany;
          final String _tmp_7;
          if (cursor.isNull(_cursorIndexOfCompany)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = cursor.getString(_cursorIndexOfCompany);
          }
          _tmpCompany = converters.parseCompany(_tmp_7);
          final Account _tmpFilledInByAccount;
          final String _tmp_8;
          if (cursor.isNull(_cursorIndexOfFilledInByAccount)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = cursor.getString(_cursorIndexOfFilledInByAccount);
          }
          _tmpFilledInByAccount = converters.parseAccount(_tmp_8);
          final Company _tmpFilledInByCompany;
          final String _tmp_9;
          if (cursor.isNull(_cursorIndexOfFilledInByCompany)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = cursor.getString(_cursorIndexOfFilledInByCompany);
          }
          _tmpFilledInByCompany = converters.parseCompany(_tmp_9);
          final String _tmpServiceId;
          if (cursor.isNull(_cursorIndexOfServiceId)) {
            _tmpServiceId = null;
          } else {
            _tmpServiceId = cursor.getString(_cursorIndexOfServiceId);
          }
          final String _tmpCommunityId;
          if (cursor.isNull(_cursorIndexOfCommunityId)) {
            _tmpCommunityId = null;
          } else {
            _tmpCommunityId = cursor.getString(_cursorIndexOfCommunityId);
          }
          final List<String> _tmpPermissions;
          final String _tmp_10;
          if (cursor.isNull(_cursorIndexOfPermissions)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = cursor.getString(_cursorIndexOfPermissions);
          }
          _tmpPermissions = converters.parseStrings(_tmp_10);
          final MoneyAnswerValue _tmpPrice;
          // A price is rebuilt when at least one of its four columns is non-NULL; only all four
          // NULL yields a null price. For example, amount NULL with a currency code present gives
          // a price whose amount is null and whose currency is parsed from that code.
          if (!(cursor.isNull(_cursorIndexOfPriceAmount) && cursor.isNull(_cursorIndexOfPriceCurrency) && cursor.isNull(_cursorIndexOfPriceFormattedValue) && cursor.isNull(_cursorIndexOfPriceValue))) {
            final String _tmpAmount;
            if (cursor.isNull(_cursorIndexOfPriceAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = cursor.getString(_cursorIndexOfPriceAmount);
            }
            final Currency _tmpCurrency;
            final String _tmp_11;
            if (cursor.isNull(_cursorIndexOfPriceCurrency)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = cursor.getString(_cursorIndexOfPriceCurrency);
            }
            // The currency code read from the row goes back through the converter; NULL is passed
            // on as null.
            _tmpCurrency = converters.parseCurrency(_tmp_11);
            final String _tmpFormattedValue;
            if (cursor.isNull(_cursorIndexOfPriceFormattedValue)) {
              _tmpFormattedValue = null;
            } else {
              _tmpFormattedValue = cursor.getString(_cursorIndexOfPriceFormattedValue);
            }
            final String _tmpValue;
            if (cursor.isNull(_cursorIndexOfPriceValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = cursor.getString(_cursorIndexOfPriceValue);
            }
            _tmpPrice = new MoneyAnswerValue(_tmpAmount,_tmpCurrency,_tmpFormattedValue,_tmpValue);
          } else {
            _tmpPrice = null;
          }
          // The Booking constructor takes the price right after duration, before the account
          // fields, while the columns keep price last; argument order must follow the constructor,
          // not the column list.
          _item = new Booking(_tmpId,_tmpApprovalState,_tmpBookable,_tmpBookingNumber,_tmpBookingPrefix,_tmpBookingPrefixNumber,_tmpBookingAnswers,_tmpCreatedAt,_tmpStartDate,_tmpEndDate,_tmpEndDateInclusive,_tmpFormattedDate,_tmpDuration,_tmpPrice,_tmpAccount,_tmpCompany,_tmpFilledInByAccount,_tmpFilledInByCompany,_tmpServiceId,_tmpCommunityId,_tmpPermissions);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public PagingSource<Integer, Booking> bookingsPagingSourceByService(final String serviceId) {
    // strftime('%s','now') yields the current time in whole seconds, and multiplying by 1000
    // scales it to milliseconds. With the clock at 2,000,000 seconds the cutoff is 2,000,000,000,
    // so an endDate of 2,000,000,001 passes and 2,000,000,000 does not. A NULL endDate fails the
    // comparison and is left out.
    final String _sql = "SELECT * FROM bookings WHERE serviceId = ? AND endDate > strftime('%s','now') * 1000 AND (approvalState = 'APPROVED' OR approvalState = 'PENDING') ORDER BY startDate ASC";
    // The filter keeps only APPROVED and PENDING rows, so DECLINED, CANCELLED and a NULL state are
    // all excluded, and rows come back ordered by startDate from earliest to latest.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serviceId);
    }
    // The cutoff is recomputed each time a page loads, but passing time alone does not invalidate
    // the source; only a change to the bookings table or a new load drops bookings whose end has
    // passed.
    return new LimitOffsetPagingSource<Booking>(_statement, __db, "bookings") {
      @Override
      protected List<Booking> convertRows(final Cursor cursor) {
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfApprovalState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "approvalState");
        final int _cursorIndexOfBookable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookable");
        final int _cursorIndexOfBookingNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookingNumber");
        final int _cursorIndexOfBookingPrefix = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookingPrefix");
        final int _cursorIndexOfBookingPrefixNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookingPrefixNumber");
        final int _cursorIndexOfBookingAnswers = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookingAnswers");
        final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        final int _cursorIndexOfStartDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
        final int _cursorIndexOfEndDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
        final int _cursorIndexOfEndDateInclusive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "endDateInclusive");
        final int _cursorIndexOfFormattedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "formattedDate");
        final int _cursorIndexOfDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "duration");
        final int _cursorIndexOfAccount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "account");
        final int _cursorIndexOfCompany = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "company");
        final int _cursorIndexOfFilledInByAccount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "filledInByAccount");
        final int _cursorIndexOfFilledInByCompany = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "filledInByCompany");
        final int _cursorIndexOfServiceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "serviceId");
        final int _cursorIndexOfCommunityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "communityId");
        final int _cursorIndexOfPermissions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
        final int _cursorIndexOfPriceAmount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "priceamount");
        final int _cursorIndexOfPriceCurrency = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pricecurrency");
        final int _cursorIndexOfPriceFormattedValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "priceformattedValue");
        final int _cursorIndexOfPriceValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pricevalue");
        // Rows arrive sorted by startDate, and this loop appends them in cursor order, so the page
        // list keeps that order.
        final List<Booking> _result = new ArrayList<Booking>(cursor.getCount());
        while (cursor.moveToNext()) {
          final Booking _item;
          final String _tmpId;
          if (cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = cursor.getString(_cursorIndexOfId);
          }
          final Booking.ApprovalState _tmpApprovalState;
          // The same name-to-constant mapping as elsewhere; a stored state outside the four known
          // names fails this page load with an IllegalArgumentException.
          _tmpApprovalState = __Booking_ApprovalState_stringToApprovalState(cursor.getString(_cursorIndexOfApprovalState));
          final Bookable _tmpBookable;
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfBookable)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfBookable);
          }
          _tmpBookable = converters.parseBookable(_tmp);
          final int _tmpBookingNumber;
          _tmpBookingNumber = cursor.getInt(_cursorIndexOfBookingNumber);
          final String _tmpBookingPrefix;
          if (cursor.isNull(_cursorIndexOfBookingPrefix)) {
            _tmpBookingPrefix = null;
          } else {
            _tmpBookingPrefix = cursor.getString(_cursorIndexOfBookingPrefix);
          }
          final String _tmpBookingPrefixNumber;
          if (cursor.isNull(_cursorIndexOfBookingPrefixNumber)) {
            _tmpBookingPrefixNumber = null;
          } else {
            _tmpBookingPrefixNumber = cursor.getString(_cursorIndexOfBookingPrefixNumber);
          }
          final List<SurveyAnswer> _tmpBookingAnswers;
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfBookingAnswers)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfBookingAnswers);
          }
          _tmpBookingAnswers = converters.parseSurveyAnswers(_tmp_1);
          final Date _tmpCreatedAt;
          final Long _tmp_2;
          if (cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getLong(_cursorIndexOfCreatedAt);
          }
          _tmpCreatedAt = converters.millisToDate(_tmp_2);
          final Date _tmpStartDate;
          final Long _tmp_3;
          if (cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getLong(_cursorIndexOfStartDate);
          }
          _tmpStartDate = converters.millisToDate(_tmp_3);
          final Date _tmpEndDate;
          final Long _tmp_4;
          if (cursor.isNull(_cursorIndexOfEndDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getLong(_cursorIndexOfEndDate);
          }
          _tmpEndDate = converters.millisToDate(_tmp_4);
          final Date _tmpEndDateInclusive;
          final Long _tmp_5;
          if (cursor.isNull(_cursorIndexOfEndDateInclusive)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getLong(_cursorIndexOfEndDateInclusive);
          }
          _tmpEndDateInclusive = converters.millisToDate(_tmp_5);
          final String _tmpFormattedDate;
          if (cursor.isNull(_cursorIndexOfFormattedDate)) {
            _tmpFormattedDate = null;
          } else {
            _tmpFormattedDate = cursor.getString(_cursorIndexOfFormattedDate);
          }
          final String _tmpDuration;
          if (cursor.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = cursor.getString(_cursorIndexOfDuration);
          }
          final Account _tmpAccount;
          final String _tmp_6;
          if (cursor.isNull(_cursorIndexOfAccount)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getString(_cursorIndexOfAccount);
          }
          _tmpAccount = converters.parseAccount(_tmp_6);
          final Company _tmpCompany;
          final String _tmp_7;
          if (cursor.isNull(_cursorIndexOfCompany)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = cursor.getString(_cursorIndexOfCompany);
          }
          _tmpCompany = converters.parseCompany(_tmp_7);
          final Account _tmpFilledInByAccount;
          final String _tmp_8;
          if (cursor.isNull(_cursorIndexOfFilledInByAccount)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = cursor.getString(_cursorIndexOfFilledInByAccount);
          }
          _tmpFilledInByAccount = converters.parseAccount(_tmp_8);
          final Company _tmpFilledInByCompany;
          final String _tmp_9;
          if (cursor.isNull(_cursorIndexOfFilledInByCompany)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = cursor.getString(_cursorIndexOfFilledInByCompany);
          }
          _tmpFilledInByCompany = converters.parseCompany(_tmp_9);
          final String _tmpServiceId;
          if (cursor.isNull(_cursorIndexOfServiceId)) {
            _tmpServiceId = null;
          } else {
            _tmpServiceId = cursor.getString(_cursorIndexOfServiceId);
          }
          final String _tmpCommunityId;
          if (cursor.isNull(_cursorIndexOfCommunityId)) {
            _tmpCommunityId = null;
          } else {
            _tmpCommunityId = cursor.getString(_cursorIndexOfCommunityId);
          }
          final List<String> _tmpPermissions;
          final String _tmp_10;
          if (cursor.isNull(_cursorIndexOfPermissions)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = cursor.getString(_cursorIndexOfPermissions);
          }
          _tmpPermissions = converters.parseStrings(_tmp_10);
          final MoneyAnswerValue _tmpPrice;
          // Same all-NULL test for the price as in bookingsPagingSource; a booking saved with no
          // price comes back with a null price, not an empty one.
          if (!(cursor.isNull(_cursorIndexOfPriceAmount) && cursor.isNull(_cursorIndexOfPriceCurrency) && cursor.isNull(_cursorIndexOfPriceFormattedValue) && cursor.isNull(_cursorIndexOfPriceValue))) {
            final String _tmpAmount;
            if (cursor.isNull(_cursorIndexOfPriceAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = cursor.getString(_cursorIndexOfPriceAmount);
            }
            final Currency _tmpCurrency;
            final String _tmp_11;
            if (cursor.isNull(_cursorIndexOfPriceCurrency)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = cursor.getString(_cursorIndexOfPriceCurrency);
            }
            _tmpCurrency = converters.parseCurrency(_tmp_11);
            final String _tmpFormattedValue;
            if (cursor.isNull(_cursorIndexOfPriceFormattedValue)) {
              _tmpFormattedValue = null;
            } else {
              _tmpFormattedValue = cursor.getString(_cursorIndexOfPriceFormattedValue);
            }
            final String _tmpValue;
            if (cursor.isNull(_cursorIndexOfPriceValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = cursor.getString(_cursorIndexOfPriceValue);
            }
            _tmpPrice = new MoneyAnswerValue(_tmpAmount,_tmpCurrency,_tmpFormattedValue,_tmpValue);
          } else {
            _tmpPrice = null;
          }
          // Built in constructor order, with the price passed fourteenth, as in the other booking
          // readers.
          _item = new Booking(_tmpId,_tmpApprovalState,_tmpBookable,_tmpBookingNumber,_tmpBookingPrefix,_tmpBookingPrefixNumber,_tmpBookingAnswers,_tmpCreatedAt,_tmpStartDate,_tmpEndDate,_tmpEndDateInclusive,_tmpFormattedDate,_tmpDuration,_tmpPrice,_tmpAccount,_tmpCompany,_tmpFilledInByAccount,_tmpFilledInByCompany,_tmpServiceId,_tmpCommunityId,_tmpPermissions);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public PagingSource<Integer, Booking> recentBookingsPagingSource(final String serviceId,
      final int limit) {
    // Sorts newest first by createdAt and caps the result with the bound limit. NULL sorts as the
    // smallest value in SQLite, so bookings without a creation date fall to the end.
    final String _sql = "SELECT * FROM bookings WHERE serviceId = ? ORDER BY createdAt DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (serviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serviceId);
    }
    _argIndex = 2;
    // limit is bound as a 64-bit integer; a value of 0 returns no rows, and a negative value
    // removes the cap in SQLite.
    _statement.bindLong(_argIndex, limit);
    // Pages are cut from the already limited result, so with a limit of 20 and a page size of 10
    // the source serves at most two full pages, however many bookings the service has.
    return new LimitOffsetPagingSource<Booking>(_statement, __db, "bookings") {
      @Override
      protected List<Booking> convertRows(final Cursor cursor) {
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfApprovalState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "approvalState");
        final int _cursorIndexOfBookable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookable");
        final int _cursorIndexOfBookingNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookingNumber");
        final int _cursorIndexOfBookingPrefix = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookingPrefix");
        final int _cursorIndexOfBookingPrefixNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookingPrefixNumber");
        final int _cursorIndexOfBookingAnswers = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookingAnswers");
        final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        final int _cursorIndexOfStartDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
        final int _cursorIndexOfEndDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
        final int _cursorIndexOfEndDateInclusive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "endDateInclusive");
        final int _cursorIndexOfFormattedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "formattedDate");
        final int _cursorIndexOfDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "duration");
        final int _cursorIndexOfAccount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "account");
        final int _cursorIndexOfCompany = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "company");
        final int _cursorIndexOfFilledInByAccount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "filledInByAccount");
        final int _cursorIndexOfFilledInByCompany = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "filledInByCompany");
        final int _cursorIndexOfServiceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "serviceId");
        final int _cursorIndexOfCommunityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "communityId");
        final int _cursorIndexOfPermissions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
        final int _cursorIndexOfPriceAmount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "priceamount");
        final int _cursorIndexOfPriceCurrency = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pricecurrency");
        final int _cursorIndexOfPriceFormattedValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "priceformattedValue");
        final int _cursorIndexOfPriceValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pricevalue");
        final List<Booking> _result = new ArrayList<Booking>(cursor.getCount());
        while (cursor.moveToNext()) {
          final Booking _item;
          final String _tmpId;
          if (cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = cursor.getString(_cursorIndexOfId);
          }
          final Booking.ApprovalState _tmpApprovalState;
          // A booking whose stored state text is unknown throws here and stops the page, not just
          // the one row.
          _tmpApprovalState = __Booking_ApprovalState_stringToApprovalState(cursor.getString(_cursorIndexOfApprovalState));
          final Bookable _tmpBookable;
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfBookable)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfBookable);
          }
          _tmpBookable = converters.parseBookable(_tmp);
          final int _tmpBookingNumber;
          _tmpBookingNumber = cursor.getInt(_cursorIndexOfBookingNumber);
          final String _tmpBookingPrefix;
          if (cursor.isNull(_cursorIndexOfBookingPrefix)) {
            _tmpBookingPrefix = null;
          } else {
            _tmpBookingPrefix = cursor.getString(_cursorIndexOfBookingPrefix);
          }
          final String _tmpBookingPrefixNumber;
          if (cursor.isNull(_cursorIndexOfBookingPrefixNumber)) {
            _tmpBookingPrefixNumber = null;
          } else {
            _tmpBookingPrefixNumber = cursor.getString(_cursorIndexOfBookingPrefixNumber);
          }
          final List<SurveyAnswer> _tmpBookingAnswers;
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfBookingAnswers)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfBookingAnswers);
          }
          _tmpBookingAnswers = converters.parseSurveyAnswers(_tmp_1);
          final Date _tmpCreatedAt;
          final Long _tmp_2;
          if (cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getLong(_cursorIndexOfCreatedAt);
          }
          _tmpCreatedAt = converters.millisToDate(_tmp_2);
          final Date _tmpStartDate;
          final Long _tmp_3;
          if (cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getLong(_cursorIndexOfStartDate);
          }
          _tmpStartDate = converters.millisToDate(_tmp_3);
          final Date _tmpEndDate;
          final Long _tmp_4;
          if (cursor.isNull(_cursorIndexOfEndDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getLong(_cursorIndexOfEndDate);
          }
          _tmpEndDate = converters.millisToDate(_tmp_4);
          final Date _tmpEndDateInclusive;
          final Long _tmp_5;
          if (cursor.isNull(_cursorIndexOfEndDateInclusive)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getLong(_cursorIndexOfEndDateInclusive);
          }
          _tmpEndDateInclusive = converters.millisToDate(_tmp_5);
          final String _tmpFormattedDate;
          if (cursor.isNull(_cursorIndexOfFormattedDate)) {
            _tmpFormattedDate = null;
          } else {
            _tmpFormattedDate = cursor.getString(_cursorIndexOfFormattedDate);
          }
          final String _tmpDuration;
          if (cursor.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = cursor.getString(_cursorIndexOfDuration);
          }
          final Account _tmpAccount;
          final String _tmp_6;
          if (cursor.isNull(_cursorIndexOfAccount)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getString(_cursorIndexOfAccount);
          }
          _tmpAccount = converters.parseAccount(_tmp_6);
          final Company _tmpCompany;
          final String _tmp_7;
          if (cursor.isNull(_cursorIndexOfCompany)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = cursor.getString(_cursorIndexOfCompany);
          }
          _tmpCompany = converters.parseCompany(_tmp_7);
          final Account _tmpFilledInByAccount;
          final String _tmp_8;
          if (cursor.isNull(_cursorIndexOfFilledInByAccount)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = cursor.getString(_cursorIndexOfFilledInByAccount);
          }
          _tmpFilledInByAccount = converters.parseAccount(_tmp_8);
          final Company _tmpFilledInByCompany;
          final String _tmp_9;
          if (cursor.isNull(_cursorIndexOfFilledInByCompany)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = cursor.getString(_cursorIndexOfFilledInByCompany);
          }
          _tmpFilledInByCompany = converters.parseCompany(_tmp_9);
          final String _tmpServiceId;
          if (cursor.isNull(_cursorIndexOfServiceId)) {
            _tmpServiceId = null;
          } else {
            _tmpServiceId = cursor.getString(_cursorIndexOfServiceId);
          }
          final String _tmpCommunityId;
          if (cursor.isNull(_cursorIndexOfCommunityId)) {
            _tmpCommunityId = null;
          } else {
            _tmpCommunityId = cursor.getString(_cursorIndexOfCommunityId);
          }
          final List<String> _tmpPermissions;
          final String _tmp_10;
          if (cursor.isNull(_cursorIndexOfPermissions)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = cursor.getString(_cursorIndexOfPermissions);
          }
          _tmpPermissions = converters.parseStrings(_tmp_10);
          final MoneyAnswerValue _tmpPrice;
          // Price columns are tested together; any single non-NULL one keeps the price object, so
          // readers may see a price with some null fields.
          if (!(cursor.isNull(_cursorIndexOfPriceAmount) && cursor.isNull(_cursorIndexOfPriceCurrency) && cursor.isNull(_cursorIndexOfPriceFormattedValue) && cursor.isNull(_cursorIndexOfPriceValue))) {
            final String _tmpAmount;
            if (cursor.isNull(_cursorIndexOfPriceAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = cursor.getString(_cursorIndexOfPriceAmount);
            }
            final Currency _tmpCurrency;
            final String _tmp_11;
            if (cursor.isNull(_cursorIndexOfPriceCurrency)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = cursor.getString(_cursorIndexOfPriceCurrency);
            }
            _tmpCurrency = converters.parseCurrency(_tmp_11);
            final String _tmpFormattedValue;
            if (cursor.isNull(_cursorIndexOfPriceFormattedValue)) {
              _tmpFormattedValue = null;
            } else {
              _tmpFormattedValue = cursor.getString(_cursorIndexOfPriceFormattedValue);
            }
            final String _tmpValue;
            if (cursor.isNull(_cursorIndexOfPriceValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = cursor.getString(_cursorIndexOfPriceValue);
            }
            _tmpPrice = new MoneyAnswerValue(_tmpAmount,_tmpCurrency,_tmpFormattedValue,_tmpValue);
          } else {
            _tmpPrice = null;
          }
          // Each row becomes a new Booking with nested objects freshly parsed from their text
          // columns, so changing a returned booking does not touch the database.
          _item = new Booking(_tmpId,_tmpApprovalState,_tmpBookable,_tmpBookingNumber,_tmpBookingPrefix,_tmpBookingPrefixNumber,_tmpBookingAnswers,_tmpCreatedAt,_tmpStartDate,_tmpEndDate,_tmpEndDateInclusive,_tmpFormattedDate,_tmpDuration,_tmpPrice,_tmpAccount,_tmpCompany,_tmpFilledInByAccount,_tmpFilledInByCompany,_tmpServiceId,_tmpCommunityId,_tmpPermissions);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public Object getServiceIdForBooking(final String bookingId,
      final kotlin.coroutines.Continuation<? super String> $completion) {
    // Reads only the serviceId column of the booking with the given id; a null bookingId binds
    // NULL and matches no row.
    final String _sql = "SELECT serviceId FROM bookings WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookingId);
    }
    // The cancellation signal is handed to CoroutinesRoom.execute, which cancels it if the calling
    // coroutine is cancelled while the callable runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read outside a transaction on Room's query executor, off the
    // caller's thread.
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        // One read; the null passed here means no cancellation signal goes to the cursor query
        // itself.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // No matching row and a stored NULL serviceId both produce null, so callers cannot tell
          // a missing booking from one without a service.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs once, so the pooled statement is released right after its cursor
          // closes rather than kept for later runs.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<Bookable>> observeBookables(final String serviceId) {
    // Returns every bookable of one service with no ORDER BY, so list order is whatever SQLite
    // yields.
    final String _sql = "SELECT * FROM bookables WHERE serviceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serviceId);
    }
    // The LiveData runs the callable when it becomes active and again after each committed change
    // to the bookables table, emitting a new list each time; the false flag runs it without a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"bookables"}, false, new Callable<List<Bookable>>() {
      @Override
      public List<Bookable> call() throws Exception {
        // A new cursor is opened on every run and closed in finally, while the bound statement is
        // reused across runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCoverImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
          final int _cursorIndexOfLocation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfCapacity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
          final int _cursorIndexOfNote = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfPolicy = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "policy");
          final int _cursorIndexOfMedia = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "media");
          final int _cursorIndexOfAttachments = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfQuestions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "questions");
          final int _cursorIndexOfIsApprovalRequired = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isApprovalRequired");
          final int _cursorIndexOfIsCancelable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isCancelable");
          final int _cursorIndexOfHasPricing = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hasPricing");
          final int _cursorIndexOfPricing = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pricing");
          final int _cursorIndexOfUpcomingSlots = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "upcomingSlots");
          final int _cursorIndexOfServiceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfPermissions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfCategoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryid");
          final int _cursorIndexOfCategoryName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryname");
          final int _cursorIndexOfCategoryIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryicon");
          final int _cursorIndexOfSchemeMinSlots = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "schememinSlots");
          final int _cursorIndexOfSchemeMaxSlots = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "schememaxSlots");
          final int _cursorIndexOfSchemeInterval = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "schemeinterval");
          // An empty table or an unknown service gives an empty list rather than null.
          final List<Bookable> _result = new ArrayList<Bookable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Bookable _item;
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
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final File _tmpCoverImage;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCoverImage)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCoverImage);
            }
            // The cover image comes back from its text column through parseFile; NULL passes null
            // to the converter.
            _tmpCoverImage = converters.parseFile(_tmp);
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final String _tmpCapacity;
            if (_cursor.isNull(_cursorIndexOfCapacity)) {
              _tmpCapacity = null;
            } else {
              _tmpCapacity = _cursor.getString(_cursorIndexOfCapacity);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpPolicy;
            if (_cursor.isNull(_cursorIndexOfPolicy)) {
              _tmpPolicy = null;
            } else {
              _tmpPolicy = _cursor.getString(_cursorIndexOfPolicy);
            }
            final List<File> _tmpMedia;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMedia)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMedia);
            }
            // Media and attachments are parsed by the same method from different columns,
            // mirroring how the writers store them.
            _tmpMedia = converters.parseFiles(_tmp_1);
            final List<File> _tmpAttachments;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAttachments)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAttachments);
            }
            _tmpAttachments = converters.parseFiles(_tmp_2);
            final List<SurveyQuestion> _tmpQuestions;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfQuestions)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfQuestions);
            }
            _tmpQuestions = converters.parseSurveyQuestions(_tmp_3);
            final boolean _tmpIsApprovalRequired;
            final int _tmp_4;
            // Boolean columns are read with getInt and compared with zero, so any nonzero stored
            // value counts as true; a NULL here is read through getInt without a null check.
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsApprovalRequired);
            _tmpIsApprovalRequired = _tmp_4 != 0;
            final boolean _tmpIsCancelable;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsCancelable);
            _tmpIsCancelable = _tmp_5 != 0;
            final boolean _tmpHasPricing;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfHasPricing);
            _tmpHasPricing = _tmp_6 != 0;
            final BookablePricing _tmpPricing;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPricing)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPricing);
            }
            _tmpPricing = converters.parseBookablePricing(_tmp_7);
            final List<BookableSlot> _tmpUpcomingSlots;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfUpcomingSlots)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfUpcomingSlots);
            }
            _tmpUpcomingSlots = converters.parseBookableSlots(_tmp_8);
            final String _tmpServiceId_1;
            if (_cursor.isNull(_cursorIndexOfServiceId)) {
              _tmpServiceId_1 = null;
            } else {
              _tmpServiceId_1 = _cursor.getString(_cursorIndexOfServiceId);
            }
            final List<String> _tmpPermissions;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfPermissions);
            }
            _tmpPermissions = converters.parseStrings(_tmp_9);
            final BookableCategory _tmpCategory;
            // A category is rebuilt when any of its three columns is non-NULL, so a row with only
            // a category id still yields a category with null name and icon.
            if (!(_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfCategoryIcon))) {
              final String _tmpCategoryId;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
              }
              final String _tmpCategoryName;
              if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                _tmpCategoryName = null;
              } else {
                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
              }
              final String _tmpCategoryIcon;
              if (_cursor.isNull(_cursorIndexOfCategoryIcon)) {
                _tmpCategoryIcon = null;
              } else {
                _tmpCategoryIcon = _cursor.getString(_cursorIndexOfCategoryIcon);
              }
              _tmpCategory = new BookableCategory(_tmpCategoryId,_tmpCategoryName,_tmpCategoryIcon);
            } else {
              _tmpCategory = null;
            }
            final BookingScheme _tmpScheme;
            // A scheme is rebuilt when any of its three columns is non-NULL. minSlots is read with
            // getInt and no null check, which matches the writers, since they always fill it when
            // a scheme exists.
            if (!(_cursor.isNull(_cursorIndexOfSchemeMinSlots) && _cursor.isNull(_cursorIndexOfSchemeMaxSlots) && _cursor.isNull(_cursorIndexOfSchemeInterval))) {
              final int _tmpMinSlots;
              _tmpMinSlots = _cursor.getInt(_cursorIndexOfSchemeMinSlots);
              final Integer _tmpMaxSlots;
              if (_cursor.isNull(_cursorIndexOfSchemeMaxSlots)) {
                _tmpMaxSlots = null;
              } else {
                _tmpMaxSlots = _cursor.getInt(_cursorIndexOfSchemeMaxSlots);
              }
              final String _tmpInterval;
              if (_cursor.isNull(_cursorIndexOfSchemeInterval)) {
                _tmpInterval = null;
              } else {
                _tmpInterval = _cursor.getString(_cursorIndexOfSchemeInterval);
              }
              _tmpScheme = new BookingScheme(_tmpMinSlots,_tmpMaxSlots,_tmpInterval);
            } else {
              _tmpScheme = null;
            }
            // The Bookable constructor takes category and scheme before serviceId and permissions,
            // unlike the column order; argument order must follow the constructor.
            _item = new Bookable(_tmpId,_tmpName,_tmpDescription,_tmpCoverImage,_tmpLocation,_tmpCapacity,_tmpNote,_tmpPolicy,_tmpMedia,_tmpAttachments,_tmpQuestions,_tmpIsApprovalRequired,_tmpIsCancelable,_tmpHasPricing,_tmpPricing,_tmpUpcomingSlots,_tmpCategory,_tmpScheme,_tmpServiceId_1,_tmpPermissions);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is held as long as this callable lives, because each LiveData re-run
        // needs the same bound argument; it goes back to the pool only when the callable is
        // finalized.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Bookable>> observeFilteredBookables(final String serviceId,
      final List<String> categoryIds) {
    // Builds the SQL at call time because the IN list needs one placeholder per category id. For
    // three ids the text becomes "... serviceId = ? AND categoryid IN (?,?,?)".
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM bookables WHERE serviceId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND categoryid IN (");
    // categoryIds is dereferenced here, so it must not be null. An empty list produces an empty IN
    // list, which SQLite evaluates as false, so no bookables match.
    final int _inputSize = categoryIds.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One slot for serviceId plus one per category id; the three-id example needs 4 argument
    // slots.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (serviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serviceId);
    }
    _argIndex = 2;
    // Category ids fill slots 2 onward in list order; a null element binds NULL, which matches no
    // row in an IN test, and duplicate ids only repeat a placeholder.
    for (String _item : categoryIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Reruns on any change to bookables with the same ids bound at call time; a different category
    // selection needs a new call and a new LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[] {"bookables"}, false, new Callable<List<Bookable>>() {
      @Override
      public List<Bookable> call() throws Exception {
        // A new cursor per run, closed in finally, as in observeBookables.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCoverImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
          final int _cursorIndexOfLocation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfCapacity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
          final int _cursorIndexOfNote = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfPolicy = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "policy");
          final int _cursorIndexOfMedia = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "media");
          final int _cursorIndexOfAttachments = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfQuestions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "questions");
          final int _cursorIndexOfIsApprovalRequired = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isApprovalRequired");
          final int _cursorIndexOfIsCancelable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isCancelable");
          final int _cursorIndexOfHasPricing = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hasPricing");
          final int _cursorIndexOfPricing = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pricing");
          final int _cursorIndexOfUpcomingSlots = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "upcomingSlots");
          final int _cursorIndexOfServiceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfPermissions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfCategoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryid");
          final int _cursorIndexOfCategoryName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryname");
          final int _cursorIndexOfCategoryIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryicon");
          final int _cursorIndexOfSchemeMinSlots = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "schememinSlots");
          final int _cursorIndexOfSchemeMaxSlots = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "schememaxSlots");
          final int _cursorIndexOfSchemeInterval = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "schemeinterval");
          // Bookables whose categoryid is NULL never appear here, since NULL fails the IN test.
          final List<Bookable> _result = new ArrayList<Bookable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Named with a suffix so it does not clash with the loop variable used for binding the
            // category ids above.
            final Bookable _item_1;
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
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final File _tmpCoverImage;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCoverImage)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCoverImage);
            }
            _tmpCoverImage = converters.parseFile(_tmp);
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final String _tmpCapacity;
            if (_cursor.isNull(_cursorIndexOfCapacity)) {
              _tmpCapacity = null;
            } else {
              _tmpCapacity = _cursor.getString(_cursorIndexOfCapacity);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpPolicy;
            if (_cursor.isNull(_cursorIndexOfPolicy)) {
              _tmpPolicy = null;
            } else {
              _tmpPolicy = _cursor.getString(_cursorIndexOfPolicy);
            }
            final List<File> _tmpMedia;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMedia)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMedia);
            }
            _tmpMedia = converters.parseFiles(_tmp_1);
            final List<File> _tmpAttachments;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAttachments)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAttachments);
            }
            _tmpAttachments = converters.parseFiles(_tmp_2);
            final List<SurveyQuestion> _tmpQuestions;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfQuestions)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfQuestions);
            }
            _tmpQuestions = converters.parseSurveyQuestions(_tmp_3);
            final boolean _tmpIsApprovalRequired;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsApprovalRequired);
            _tmpIsApprovalRequired = _tmp_4 != 0;
            final boolean _tmpIsCancelable;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsCancelable);
            _tmpIsCancelable = _tmp_5 != 0;
            final boolean _tmpHasPricing;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfHasPricing);
            _tmpHasPricing = _tmp_6 != 0;
            final BookablePricing _tmpPricing;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPricing)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPricing);
            }
            _tmpPricing = converters.parseBookablePricing(_tmp_7);
            final List<BookableSlot> _tmpUpcomingSlots;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfUpcomingSlots)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfUpcomingSlots);
            }
            _tmpUpcomingSlots = converters.parseBookableSlots(_tmp_8);
            final String _tmpServiceId_1;
            if (_cursor.isNull(_cursorIndexOfServiceId)) {
              _tmpServiceId_1 = null;
            } else {
              _tmpServiceId_1 = _cursor.getString(_cursorIndexOfServiceId);
            }
            final List<String> _tmpPermissions;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfPermissions);
            }
            _tmpPermissions = converters.parseStrings(_tmp_9);
            final BookableCategory _tmpCategory;
            // A bookable selected by this query has a non-NULL categoryid, so its category is
            // always rebuilt here, never null.
            if (!(_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfCategoryIcon))) {
              final String _tmpCategoryId;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
              }
              final String _tmpCategoryName;
              if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                _tmpCategoryName = null;
              } else {
                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
              }
              final String _tmpCategoryIcon;
              if (_cursor.isNull(_cursorIndexOfCategoryIcon)) {
                _tmpCategoryIcon = null;
              } else {
                _tmpCategoryIcon = _cursor.getString(_cursorIndexOfCategoryIcon);
              }
              _tmpCategory = new BookableCategory(_tmpCategoryId,_tmpCategoryName,_tmpCategoryIcon);
            } else {
              _tmpCategory = null;
            }
            final BookingScheme _tmpScheme;
            if (!(_cursor.isNull(_cursorIndexOfSchemeMinSlots) && _cursor.isNull(_cursorIndexOfSchemeMaxSlots) && _cursor.isNull(_cursorIndexOfSchemeInterval))) {
              final int _tmpMinSlots;
              _tmpMinSlots = _cursor.getInt(_cursorIndexOfSchemeMinSlots);
              final Integer _tmpMaxSlots;
              if (_cursor.isNull(_cursorIndexOfSchemeMaxSlots)) {
                _tmpMaxSlots = null;
              } else {
                _tmpMaxSlots = _cursor.getInt(_cursorIndexOfSchemeMaxSlots);
              }
              final String _tmpInterval;
              if (_cursor.isNull(_cursorIndexOfSchemeInterval)) {
                _tmpInterval = null;
              } else {
                _tmpInterval = _cursor.getString(_cursorIndexOfSchemeInterval);
              }
              _tmpScheme = new BookingScheme(_tmpMinSlots,_tmpMaxSlots,_tmpInterval);
            } else {
              _tmpScheme = null;
            }
            // Built in constructor order, the same as in observeBookables, so both observers hand
            // out identical objects for the same row.
            _item_1 = new Bookable(_tmpId,_tmpName,_tmpDescription,_tmpCoverImage,_tmpLocation,_tmpCapacity,_tmpNote,_tmpPolicy,_tmpMedia,_tmpAttachments,_tmpQuestions,_tmpIsApprovalRequired,_tmpIsCancelable,_tmpHasPricing,_tmpPricing,_tmpUpcomingSlots,_tmpCategory,_tmpScheme,_tmpServiceId_1,_tmpPermissions);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only at finalization, because re-runs reuse the bound serviceId and every
        // category id slot.
        _statement.release();
      }
    });
  }

  @Override
  public kotlinx.coroutines.flow.Flow<Booking> observeBooking(final String bookingId) {
    // Looks up one booking by id; a null bookingId matches no row.
    final String _sql = "SELECT * FROM bookings WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookingId);
    }
    // The flow emits a result when collected and again after every committed change to bookings,
    // even changes to other bookings, so collectors may see the same booking emitted more than
    // once.
    return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[] {"bookings"}, new Callable<Booking>() {
      @Override
      public Booking call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfApprovalState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "approvalState");
          final int _cursorIndexOfBookable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bookable");
          final int _cursorIndexOfBookingNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bookingNumber");
          final int _cursorIndexOfBookingPrefix = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bookingPrefix");
          final int _cursorIndexOfBookingPrefixNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bookingPrefixNumber");
          final int _cursorIndexOfBookingAnswers = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bookingAnswers");
          final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfStartDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfEndDateInclusive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endDateInclusive");
          final int _cursorIndexOfFormattedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formattedDate");
          final int _cursorIndexOfDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfAccount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfCompany = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfFilledInByAccount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "filledInByAccount");
          final int _cursorIndexOfFilledInByCompany = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "filledInByCompany");
          final int _cursorIndexOfServiceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfCommunityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
          final int _cursorIndexOfPermissions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfPriceAmount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "priceamount");
          final int _cursorIndexOfPriceCurrency = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pricecurrency");
          final int _cursorIndexOfPriceFormattedValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "priceformattedValue");
          final int _cursorIndexOfPriceValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pricevalue");
          final Booking _result;
          // Only the first row is read; when no booking has this id the flow emits null, so a
          // deleted booking shows up as a null emission.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Booking.ApprovalState _tmpApprovalState;
            // An unknown state string throws here, and the exception ends the flow for its
            // collector.
            _tmpApprovalState = __Booking_ApprovalState_stringToApprovalState(_cursor.getString(_cursorIndexOfApprovalState));
            final Bookable _tmpBookable;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBookable)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBookable);
            }
            _tmpBookable = converters.parseBookable(_tmp);
            final int _tmpBookingNumber;
            _tmpBookingNumber = _cursor.getInt(_cursorIndexOfBookingNumber);
            final String _tmpBookingPrefix;
            if (_cursor.isNull(_cursorIndexOfBookingPrefix)) {
              _tmpBookingPrefix = null;
            } else {
              _tmpBookingPrefix = _cursor.getString(_cursorIndexOfBookingPrefix);
            }
            final String _tmpBookingPrefixNumber;
            if (_cursor.isNull(_cursorIndexOfBookingPrefixNumber)) {
              _tmpBookingPrefixNumber = null;
            } else {
              _tmpBookingPrefixNumber = _cursor.getString(_cursorIndexOfBookingPrefixNumber);
            }
            final List<SurveyAnswer> _tmpBookingAnswers;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBookingAnswers)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfBookingAnswers);
            }
            _tmpBookingAnswers = converters.parseSurveyAnswers(_tmp_1);
            final Date _tmpCreatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = converters.millisToDate(_tmp_2);
            final Date _tmpStartDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfStartDate);
            }
            _tmpStartDate = converters.millisToDate(_tmp_3);
            final Date _tmpEndDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfEndDate);
            }
            _tmpEndDate = converters.millisToDate(_tmp_4);
            final Date _tmpEndDateInclusive;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfEndDateInclusive)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfEndDateInclusive);
            }
            _tmpEndDateInclusive = converters.millisToDate(_tmp_5);
            final String _tmpFormattedDate;
            if (_cursor.isNull(_cursorIndexOfFormattedDate)) {
              _tmpFormattedDate = null;
            } else {
              _tmpFormattedDate = _cursor.getString(_cursorIndexOfFormattedDate);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final Account _tmpAccount;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfAccount);
            }
            _tmpAccount = converters.parseAccount(_tmp_6);
            final Company _tmpCompany;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCompany);
            }
            _tmpCompany = converters.parseCompany(_tmp_7);
            final Account _tmpFilledInByAccount;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfFilledInByAccount)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfFilledInByAccount);
            }
            _tmpFilledInByAccount = converters.parseAccount(_tmp_8);
            final Company _tmpFilledInByCompany;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfFilledInByCompany)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfFilledInByCompany);
            }
            _tmpFilledInByCompany = converters.parseCompany(_tmp_9);
            final String _tmpServiceId;
            if (_cursor.isNull(_cursorIndexOfServiceId)) {
              _tmpServiceId = null;
            } else {
              _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
            }
            final String _tmpCommunityId;
            if (_cursor.isNull(_cursorIndexOfCommunityId)) {
              _tmpCommunityId = null;
            } else {
              _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
            }
            final List<String> _tmpPermissions;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfPermissions);
            }
            _tmpPermissions = converters.parseStrings(_tmp_10);
            final MoneyAnswerValue _tmpPrice;
            // Price rebuild follows the same all-NULL rule as in the paging readers.
            if (!(_cursor.isNull(_cursorIndexOfPriceAmount) && _cursor.isNull(_cursorIndexOfPriceCurrency) && _cursor.isNull(_cursorIndexOfPriceFormattedValue) && _cursor.isNull(_cursorIndexOfPriceValue))) {
              final String _tmpAmount;
              if (_cursor.isNull(_cursorIndexOfPriceAmount)) {
                _tmpAmount = null;
              } else {
                _tmpAmount = _cursor.getString(_cursorIndexOfPriceAmount);
              }
              final Currency _tmpCurrency;
              final String _tmp_11;
              if (_cursor.isNull(_cursorIndexOfPriceCurrency)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getString(_cursorIndexOfPriceCurrency);
              }
              _tmpCurrency = converters.parseCurrency(_tmp_11);
              final String _tmpFormattedValue;
              if (_cursor.isNull(_cursorIndexOfPriceFormattedValue)) {
                _tmpFormattedValue = null;
              } else {
                _tmpFormattedValue = _cursor.getString(_cursorIndexOfPriceFormattedValue);
              }
              final String _tmpValue;
              if (_cursor.isNull(_cursorIndexOfPriceValue)) {
                _tmpValue = null;
              } else {
                _tmpValue = _cursor.getString(_cursorIndexOfPriceValue);
              }
              _tmpPrice = new MoneyAnswerValue(_tmpAmount,_tmpCurrency,_tmpFormattedValue,_tmpValue);
            } else {
              _tmpPrice = null;
            }
            // The single booking is built in constructor order, price fourteenth.
            _result = new Booking(_tmpId,_tmpApprovalState,_tmpBookable,_tmpBookingNumber,_tmpBookingPrefix,_tmpBookingPrefixNumber,_tmpBookingAnswers,_tmpCreatedAt,_tmpStartDate,_tmpEndDate,_tmpEndDateInclusive,_tmpFormattedDate,_tmpDuration,_tmpPrice,_tmpAccount,_tmpCompany,_tmpFilledInByAccount,_tmpFilledInByCompany,_tmpServiceId,_tmpCommunityId,_tmpPermissions);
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
        // The statement stays with the flow's callable for every re-run and is released only when
        // that callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public kotlinx.coroutines.flow.Flow<Bookable> observeBookable(final String bookableId) {
    // Looks up one bookable by id; a null bookableId binds NULL and matches nothing.
    final String _sql = "SELECT * FROM bookables WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookableId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookableId);
    }
    // Emits on collection and after each committed change to the bookables table, including
    // deletes, which then produce null.
    return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[] {"bookables"}, new Callable<Bookable>() {
      @Override
      public Bookable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCoverImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
          final int _cursorIndexOfLocation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfCapacity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
          final int _cursorIndexOfNote = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfPolicy = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "policy");
          final int _cursorIndexOfMedia = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "media");
          final int _cursorIndexOfAttachments = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfQuestions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "questions");
          final int _cursorIndexOfIsApprovalRequired = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isApprovalRequired");
          final int _cursorIndexOfIsCancelable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isCancelable");
          final int _cursorIndexOfHasPricing = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hasPricing");
          final int _cursorIndexOfPricing = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pricing");
          final int _cursorIndexOfUpcomingSlots = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "upcomingSlots");
          final int _cursorIndexOfServiceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfPermissions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfCategoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryid");
          final int _cursorIndexOfCategoryName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryname");
          final int _cursorIndexOfCategoryIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryicon");
          final int _cursorIndexOfSchemeMinSlots = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "schememinSlots");
          final int _cursorIndexOfSchemeMaxSlots = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "schememaxSlots");
          final int _cursorIndexOfSchemeInterval = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "schemeinterval");
          final Bookable _result;
          // At most one row is read; an id with no stored bookable yields null.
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
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final File _tmpCoverImage;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCoverImage)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCoverImage);
            }
            _tmpCoverImage = converters.parseFile(_tmp);
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final String _tmpCapacity;
            if (_cursor.isNull(_cursorIndexOfCapacity)) {
              _tmpCapacity = null;
            } else {
              _tmpCapacity = _cursor.getString(_cursorIndexOfCapacity);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpPolicy;
            if (_cursor.isNull(_cursorIndexOfPolicy)) {
              _tmpPolicy = null;
            } else {
              _tmpPolicy = _cursor.getString(_cursorIndexOfPolicy);
            }
            final List<File> _tmpMedia;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMedia)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMedia);
            }
            _tmpMedia = converters.parseFiles(_tmp_1);
            final List<File> _tmpAttachments;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAttachments)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAttachments);
            }
            _tmpAttachments = converters.parseFiles(_tmp_2);
            final List<SurveyQuestion> _tmpQuestions;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfQuestions)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfQuestions);
            }
            _tmpQuestions = converters.parseSurveyQuestions(_tmp_3);
            final boolean _tmpIsApprovalRequired;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsApprovalRequired);
            _tmpIsApprovalRequired = _tmp_4 != 0;
            final boolean _tmpIsCancelable;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsCancelable);
            _tmpIsCancelable = _tmp_5 != 0;
            final boolean _tmpHasPricing;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfHasPricing);
            _tmpHasPricing = _tmp_6 != 0;
            final BookablePricing _tmpPricing;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPricing)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPricing);
            }
            _tmpPricing = converters.parseBookablePricing(_tmp_7);
            final List<BookableSlot> _tmpUpcomingSlots;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfUpcomingSlots)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfUpcomingSlots);
            }
            _tmpUpcomingSlots = converters.parseBookableSlots(_tmp_8);
            final String _tmpServiceId_1;
            if (_cursor.isNull(_cursorIndexOfServiceId)) {
              _tmpServiceId_1 = null;
            } else {
              _tmpServiceId_1 = _cursor.getString(_cursorIndexOfServiceId);
            }
            final List<String> _tmpPermissions;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfPermissions);
            }
            _tmpPermissions = converters.parseStrings(_tmp_9);
            final BookableCategory _tmpCategory;
            // Same any-column-non-NULL rule for the category as in the list observers.
            if (!(_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfCategoryIcon))) {
              final String _tmpCategoryId;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
              }
              final String _tmpCategoryName;
              if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                _tmpCategoryName = null;
              } else {
                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
              }
              final String _tmpCategoryIcon;
              if (_cursor.isNull(_cursorIndexOfCategoryIcon)) {
                _tmpCategoryIcon = null;
              } else {
                _tmpCategoryIcon = _cursor.getString(_cursorIndexOfCategoryIcon);
              }
              _tmpCategory = new BookableCategory(_tmpCategoryId,_tmpCategoryName,_tmpCategoryIcon);
            } else {
              _tmpCategory = null;
            }
            final BookingScheme _tmpScheme;
            // Same scheme rule: minSlots is read without a null check, matching writers that
            // always fill it for a present scheme.
            if (!(_cursor.isNull(_cursorIndexOfSchemeMinSlots) && _cursor.isNull(_cursorIndexOfSchemeMaxSlots) && _cursor.isNull(_cursorIndexOfSchemeInterval))) {
              final int _tmpMinSlots;
              _tmpMinSlots = _cursor.getInt(_cursorIndexOfSchemeMinSlots);
              final Integer _tmpMaxSlots;
              if (_cursor.isNull(_cursorIndexOfSchemeMaxSlots)) {
                _tmpMaxSlots = null;
              } else {
                _tmpMaxSlots = _cursor.getInt(_cursorIndexOfSchemeMaxSlots);
              }
              final String _tmpInterval;
              if (_cursor.isNull(_cursorIndexOfSchemeInterval)) {
                _tmpInterval = null;
              } else {
                _tmpInterval = _cursor.getString(_cursorIndexOfSchemeInterval);
              }
              _tmpScheme = new BookingScheme(_tmpMinSlots,_tmpMaxSlots,_tmpInterval);
            } else {
              _tmpScheme = null;
            }
            // Built in constructor order, with category and scheme placed before serviceId and
            // permissions.
            _result = new Bookable(_tmpId,_tmpName,_tmpDescription,_tmpCoverImage,_tmpLocation,_tmpCapacity,_tmpNote,_tmpPolicy,_tmpMedia,_tmpAttachments,_tmpQuestions,_tmpIsApprovalRequired,_tmpIsCancelable,_tmpHasPricing,_tmpPricing,_tmpUpcomingSlots,_tmpCategory,_tmpScheme,_tmpServiceId_1,_tmpPermissions);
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
        // Released only at finalization, since every emission re-runs the same bound query.
        _statement.release();
      }
    });
  }

  @Override
  public kotlinx.coroutines.flow.Flow<List<BookableCategory>> getCategories(final String serviceId) {
    // DISTINCT applies to the id, name and icon together, so two bookables sharing a category id
    // but with different names yield two entries. NULL names sort first in ascending order in
    // SQLite.
    final String _sql = "SELECT DISTINCT categoryid AS id, categoryname AS name, categoryicon AS icon FROM bookables WHERE serviceId = ? ORDER BY categoryname ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serviceId);
    }
    // Re-queries after each committed change to bookables, so categories appear and disappear as
    // bookables for the service are replaced.
    return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[] {"bookables"}, new Callable<List<BookableCategory>>() {
      @Override
      public List<BookableCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A service with no bookables gives an empty list.
          final List<BookableCategory> _result = new ArrayList<BookableCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BookableCategory _item;
            final String _tmpId;
            // Columns are read by position, 0 for id, 1 for name and 2 for icon, matching the
            // order of the aliases in the SELECT.
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            final String _tmpIcon;
            if (_cursor.isNull(2)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(2);
            }
            // Unlike the entity readers, an all-NULL category row here still becomes a
            // BookableCategory with three null fields rather than null.
            _item = new BookableCategory(_tmpId,_tmpName,_tmpIcon);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released at finalization, because each re-run of the flow needs the same bound
        // serviceId.
        _statement.release();
      }
    });
  }

  // Maps each listed approval state to its constant name: PENDING gives "PENDING". A null state
  // returns null, so the column stores NULL.
  private String __BookingApprovalState_approvalStateToString(
      final Booking.ApprovalState _value) {
    if (_value == null) {
      return null;
    }
    // The null check comes first because switching on a null enum throws NullPointerException.
    switch (_value) {
      case PENDING: {
        return "PENDING";
      }
      case APPROVED: {
        return "APPROVED";
      }
      case DECLINED: {
        return "DECLINED";
      }
      case CANCELLED: {
        return "CANCELLED";
      }
      default: {
        // Any constant not listed above throws; adding a state to the enum requires adding a case
        // here and in the reverse mapping.
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Exact, case-sensitive match: "APPROVED" gives APPROVED, while "approved" or any other text
  // throws. NULL from the cursor gives a null state.
  private Booking.ApprovalState __Booking_ApprovalState_stringToApprovalState(
      final String _value) {
    if (_value == null) {
      return null;
    }
    // The null check comes first because switching on a null string throws NullPointerException.
    switch (_value) {
      case "PENDING": {
        return Booking.ApprovalState.PENDING;
      }
      case "APPROVED": {
        return Booking.ApprovalState.APPROVED;
      }
      case "DECLINED": {
        return Booking.ApprovalState.DECLINED;
      }
      case "CANCELLED": {
        return Booking.ApprovalState.CANCELLED;
      }
      default: {
        // Thrown while reading rows, so one unknown stored state fails the whole query that
        // returned it.
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // An empty list means the database supplies no converter instances to this DAO; the one it
    // uses is created in its own field.
    return Collections.emptyList();
  }
}
