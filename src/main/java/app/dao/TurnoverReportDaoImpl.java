/*
 * Room data-access implementation that stores TurnoverReport objects in the turnover_reports
 * table. The nested scheme and period are flattened into prefixed columns, and dates, enums,
 * currency and nested model objects become longs or strings through one shared ModelJsonConverter.
 * Writes go through three entity adapters built in the constructor: inserts ignore conflicts,
 * while updates and deletes find a row by scheme_id, period_id and the company JSON text. Reads
 * return either LiveData, whose callable re-runs its query whenever turnover_reports is
 * invalidated, or a paging factory. Each read rebuilds objects column by column and treats an
 * embedded scheme or period as null only when every one of its columns is null. Every write runs
 * in a transaction that commits only if no exception escapes, and the upsert and save methods wrap
 * logic inherited from TurnoverDao in the same way.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.ixretec.ixretec.api.model.Account;
import com.ixretec.ixretec.api.model.Company;
import com.ixretec.ixretec.api.model.MoneyAnswer;
import com.ixretec.ixretec.api.model.OpenTurnoverReport;
import com.ixretec.ixretec.api.model.Revision;
import com.ixretec.ixretec.api.model.SurveyAnswer;
import com.ixretec.ixretec.api.model.SurveyQuestion;
import com.ixretec.ixretec.api.model.TurnoverDeltas;
import com.ixretec.ixretec.api.model.TurnoverField;
import com.ixretec.ixretec.api.model.TurnoverPeriod;
import com.ixretec.ixretec.api.model.TurnoverReport;
import com.ixretec.ixretec.api.model.TurnoverScheme;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.paging.LimitOffsetDataSource;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete subclass of the abstract TurnoverDao. It overrides the query and write methods with
 * hand-bound SQL and keeps TurnoverDao's own upsertReport, upsertReports and saveReports logic,
 * only wrapping those calls in a transaction. All SQL here names the turnover_reports table
 * directly, so a renamed column must be changed in the adapters, in each query string and in each
 * cursor-reading block together.
 */
public final class TurnoverReportDaoImpl extends TurnoverDao {
  /**
   * Database handle shared by every adapter, statement and query in this class. It supplies the
   * transactions, the invalidation tracker that drives the LiveData results, and the connection
   * for the paging data sources.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter built in the constructor; insertReport and insertReports use it. Its statement
   * uses INSERT OR IGNORE, so a row that clashes with an existing one is skipped rather than
   * replaced or raising an error.
   */
  private final EntityInsertionAdapter<TurnoverReport> __insertionAdapterOfTurnoverReport;

  /**
   * Delete adapter whose statement removes rows matching scheme_id, period_id and company. No
   * method in this class calls it, but it is kept in step with the entity columns like the other
   * adapters.
   */
  private final EntityDeletionOrUpdateAdapter<TurnoverReport> __deletionAdapterOfTurnoverReport;

  /**
   * Update adapter used by updateReport and updateReports. Its statement rewrites all 31 columns
   * of the row found by scheme_id, period_id and company, so every field of the entity, including
   * nulls, replaces what is stored.
   */
  private final EntityDeletionOrUpdateAdapter<TurnoverReport> __updateAdapterOfTurnoverReport;

  /**
   * Shared DELETE statement for finished reports. SharedSQLiteStatement compiles it once and hands
   * the same compiled statement back on each acquire while it is not in use, so
   * deleteFilledAndMissed must release it after every run.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFinished;

  /**
   * Single converter instance shared by all binding and reading code here. Whatever format it
   * writes for a date, enum, currency or JSON value is exactly what the matching parse method must
   * read back, and the WHERE clauses compare against the company JSON it produces.
   */
  private final ModelJsonConverter __modelJsonConverter = new ModelJsonConverter();

  /**
   * Builds the three entity adapters and the shared delete statement against the given database.
   * Nothing touches the database at this point: each adapter only compiles its SQL when it is
   * first used.
   */
  public TurnoverReportDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTurnoverReport = new EntityInsertionAdapter<TurnoverReport>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers used in bind below: 1 to 14 are the
        // report's own columns, 15 to 23 the scheme's and 24 to 31 the period's. Adding a column
        // means adding a placeholder and renumbering every later bind call.
        return "INSERT OR IGNORE INTO `turnover_reports` (`deadline`,`company`,`status`,`id`,`account`,`filledInByCompany`,`filledInByAccount`,`createdAt`,`lastEdit`,`turnoverFieldAnswers`,`turnoverQuestionAnswers`,`turnoverDeltas`,`revisions`,`companyId`,`scheme_id`,`scheme_communityId`,`scheme_currency`,`scheme_interval`,`scheme_name`,`scheme_policy`,`scheme_status`,`scheme_turnoverFields`,`scheme_turnoverQuestions`,`period_id`,`period_startDate`,`period_endDate`,`period_nameLong`,`period_nameMedium`,`period_nameShort`,`period_chartNameShort`,`period_chartNameLong`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TurnoverReport entity) {
        // The deadline is stored as the Long returned by dateToMillis. A null date, or a converter
        // result of null, binds SQL NULL, and the readers turn that NULL back into a null Date
        // through millisToDate.
        final Long _tmp = __modelJsonConverter.dateToMillis(entity.getDeadline());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, _tmp);
        }
        // The company object is serialized to JSON text. This same text is the third key in the
        // delete and update WHERE clauses, so a company whose JSON comes out differently, even
        // with the same content, will not match its stored row.
        final String _tmp_1 = __modelJsonConverter.companyToJson(entity.getCompany());
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_1);
        }
        final String _tmp_2 = __modelJsonConverter.turnoverReportStatusToString(entity.getStatus());
        if (_tmp_2 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_2);
        }
        // The report id is bound as plain text. Only getFilledReport looks rows up by this column;
        // all other lookups use the scheme, period and company columns.
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getId());
        }
        final String _tmp_3 = __modelJsonConverter.accountToJson(entity.getAccount());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_3);
        }
        final String _tmp_4 = __modelJsonConverter.companyToJson(entity.getFilledInByCompany());
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_4);
        }
        final String _tmp_5 = __modelJsonConverter.accountToJson(entity.getFilledInByAccount());
        if (_tmp_5 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_5);
        }
        final Long _tmp_6 = __modelJsonConverter.dateToMillis(entity.getCreatedAt());
        if (_tmp_6 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_6);
        }
        final Long _tmp_7 = __modelJsonConverter.dateToMillis(entity.getLastEdit());
        if (_tmp_7 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_7);
        }
        final String _tmp_8 = __modelJsonConverter.moneyAnswersToJson(entity.getTurnoverFieldAnswers());
        if (_tmp_8 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_8);
        }
        final String _tmp_9 = __modelJsonConverter.surveyAnswersToJson(entity.getTurnoverQuestionAnswers());
        if (_tmp_9 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_9);
        }
        final String _tmp_10 = __modelJsonConverter.turnoverDeltasToJson(entity.getTurnoverDeltas());
        if (_tmp_10 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_10);
        }
        final String _tmp_11 = __modelJsonConverter.revisionsToJson(entity.getRevisions());
        if (_tmp_11 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_11);
        }
        // companyId is a separate column from the company JSON. The filtered queries select on it
        // rather than on the JSON, and the readers restore it with setCompanyId because the
        // TurnoverReport constructor does not take it.
        if (entity.getCompanyId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCompanyId());
        }
        // The embedded scheme takes slots 15 to 23. When the scheme object exists, each field is
        // bound on its own, so a scheme with some null fields still stores those fields as NULL
        // alongside the non-null ones.
        final TurnoverScheme _tmpTurnoverScheme = entity.getScheme();
        if (_tmpTurnoverScheme != null) {
          if (_tmpTurnoverScheme.getId() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpTurnoverScheme.getId());
          }
          if (_tmpTurnoverScheme.getCommunityId() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpTurnoverScheme.getCommunityId());
          }
          // The currency is stored as the code string from currencyToCode, and the interval and
          // status enums as strings from their converters. parseCurrency, parseTurnoverInterval
          // and parseTurnoverStatus must accept exactly those strings when reading back.
          final String _tmp_12 = __modelJsonConverter.currencyToCode(_tmpTurnoverScheme.getCurrency());
          if (_tmp_12 == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmp_12);
          }
          final String _tmp_13 = __modelJsonConverter.turnoverIntervalToString(_tmpTurnoverScheme.getInterval());
          if (_tmp_13 == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmp_13);
          }
          if (_tmpTurnoverScheme.getName() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpTurnoverScheme.getName());
          }
          if (_tmpTurnoverScheme.getPolicy() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmpTurnoverScheme.getPolicy());
          }
          final String _tmp_14 = __modelJsonConverter.turnoverStatusToString(_tmpTurnoverScheme.getStatus());
          if (_tmp_14 == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmp_14);
          }
          final String _tmp_15 = __modelJsonConverter.turnoverFieldsToJson(_tmpTurnoverScheme.getTurnoverFields());
          if (_tmp_15 == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmp_15);
          }
          final String _tmp_16 = __modelJsonConverter.surveyQuestionsToJson(_tmpTurnoverScheme.getTurnoverQuestions());
          if (_tmp_16 == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmp_16);
          }
        } else {
          // A missing scheme binds all nine scheme slots to NULL. The readers treat a row whose
          // nine scheme columns are all NULL as having no scheme, so this round-trips to null. A
          // scheme whose nine fields are all null reads back as null too.
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
        }
        // The embedded period takes slots 24 to 31 and follows the same rule as the scheme: bound
        // field by field when present, all NULL when absent.
        final TurnoverPeriod _tmpPeriod = entity.getPeriod();
        if (_tmpPeriod != null) {
          if (_tmpPeriod.getId() == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmpPeriod.getId());
          }
          // Start and end dates go through dateToMillis like the deadline. The filled-report
          // queries order rows by period_endDate, so its stored Long decides which report comes
          // first.
          final Long _tmp_17 = __modelJsonConverter.dateToMillis(_tmpPeriod.getStartDate());
          if (_tmp_17 == null) {
            statement.bindNull(25);
          } else {
            statement.bindLong(25, _tmp_17);
          }
          final Long _tmp_18 = __modelJsonConverter.dateToMillis(_tmpPeriod.getEndDate());
          if (_tmp_18 == null) {
            statement.bindNull(26);
          } else {
            statement.bindLong(26, _tmp_18);
          }
          if (_tmpPeriod.getNameLong() == null) {
            statement.bindNull(27);
          } else {
            statement.bindString(27, _tmpPeriod.getNameLong());
          }
          if (_tmpPeriod.getNameMedium() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _tmpPeriod.getNameMedium());
          }
          if (_tmpPeriod.getNameShort() == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _tmpPeriod.getNameShort());
          }
          if (_tmpPeriod.getChartNameShort() == null) {
            statement.bindNull(30);
          } else {
            statement.bindString(30, _tmpPeriod.getChartNameShort());
          }
          if (_tmpPeriod.getChartNameLong() == null) {
            statement.bindNull(31);
          } else {
            statement.bindString(31, _tmpPeriod.getChartNameLong());
          }
        } else {
          // With no period, all eight period slots are NULL, and every reader maps that all-NULL
          // case back to a null TurnoverPeriod.
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
        }
      }
    };
    this.__deletionAdapterOfTurnoverReport = new EntityDeletionOrUpdateAdapter<TurnoverReport>(__db) {
      @Override
      public String createQuery() {
        // The delete key is the triple scheme_id, period_id and company. Placeholders are numbered
        // by their place in this string, so the bind method below fills 3 before 1 and 2 without
        // changing the meaning.
        return "DELETE FROM `turnover_reports` WHERE `scheme_id` = ? AND `period_id` = ? AND `company` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TurnoverReport entity) {
        // The company JSON goes into slot 3, the third placeholder. A null company binds NULL, and
        // since NULL never equals anything in SQL, such an entity deletes no row.
        final String _tmp = __modelJsonConverter.companyToJson(entity.getCompany());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        // The scheme id fills slot 1. A missing scheme and a scheme with a null id both bind NULL,
        // which matches no row.
        final TurnoverScheme _tmpTurnoverScheme = entity.getScheme();
        if (_tmpTurnoverScheme != null) {
          if (_tmpTurnoverScheme.getId() == null) {
            statement.bindNull(1);
          } else {
            statement.bindString(1, _tmpTurnoverScheme.getId());
          }
        } else {
          statement.bindNull(1);
        }
        // The period id fills slot 2 with the same null handling: a missing period, or one with no
        // id, makes the delete match nothing.
        final TurnoverPeriod _tmpPeriod = entity.getPeriod();
        if (_tmpPeriod != null) {
          if (_tmpPeriod.getId() == null) {
            statement.bindNull(2);
          } else {
            statement.bindString(2, _tmpPeriod.getId());
          }
        } else {
          statement.bindNull(2);
        }
      }
    };
    this.__updateAdapterOfTurnoverReport = new EntityDeletionOrUpdateAdapter<TurnoverReport>(__db) {
      @Override
      public String createQuery() {
        // The SET list repeats the insert column order, so slots 1 to 31 carry the same values as
        // an insert. The WHERE clause takes slots 32 to 34. OR ABORT makes a constraint violation
        // stop the statement with an exception, which rolls back the caller's transaction.
        return "UPDATE OR ABORT `turnover_reports` SET `deadline` = ?,`company` = ?,`status` = ?,`id` = ?,`account` = ?,`filledInByCompany` = ?,`filledInByAccount` = ?,`createdAt` = ?,`lastEdit` = ?,`turnoverFieldAnswers` = ?,`turnoverQuestionAnswers` = ?,`turnoverDeltas` = ?,`revisions` = ?,`companyId` = ?,`scheme_id` = ?,`scheme_communityId` = ?,`scheme_currency` = ?,`scheme_interval` = ?,`scheme_name` = ?,`scheme_policy` = ?,`scheme_status` = ?,`scheme_turnoverFields` = ?,`scheme_turnoverQuestions` = ?,`period_id` = ?,`period_startDate` = ?,`period_endDate` = ?,`period_nameLong` = ?,`period_nameMedium` = ?,`period_nameShort` = ?,`period_chartNameShort` = ?,`period_chartNameLong` = ? WHERE `scheme_id` = ? AND `period_id` = ? AND `company` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TurnoverReport entity) {
        // Slots 1 to 31 are bound exactly as in the insert adapter. Any change to one bind method
        // has to be copied to the other, or inserts and updates will store different formats.
        final Long _tmp = __modelJsonConverter.dateToMillis(entity.getDeadline());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, _tmp);
        }
        final String _tmp_1 = __modelJsonConverter.companyToJson(entity.getCompany());
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_1);
        }
        final String _tmp_2 = __modelJsonConverter.turnoverReportStatusToString(entity.getStatus());
        if (_tmp_2 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_2);
        }
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getId());
        }
        final String _tmp_3 = __modelJsonConverter.accountToJson(entity.getAccount());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_3);
        }
        final String _tmp_4 = __modelJsonConverter.companyToJson(entity.getFilledInByCompany());
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_4);
        }
        final String _tmp_5 = __modelJsonConverter.accountToJson(entity.getFilledInByAccount());
        if (_tmp_5 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_5);
        }
        final Long _tmp_6 = __modelJsonConverter.dateToMillis(entity.getCreatedAt());
        if (_tmp_6 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_6);
        }
        final Long _tmp_7 = __modelJsonConverter.dateToMillis(entity.getLastEdit());
        if (_tmp_7 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_7);
        }
        final String _tmp_8 = __modelJsonConverter.moneyAnswersToJson(entity.getTurnoverFieldAnswers());
        if (_tmp_8 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_8);
        }
        final String _tmp_9 = __modelJsonConverter.surveyAnswersToJson(entity.getTurnoverQuestionAnswers());
        if (_tmp_9 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_9);
        }
        final String _tmp_10 = __modelJsonConverter.turnoverDeltasToJson(entity.getTurnoverDeltas());
        if (_tmp_10 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_10);
        }
        final String _tmp_11 = __modelJsonConverter.revisionsToJson(entity.getRevisions());
        if (_tmp_11 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_11);
        }
        if (entity.getCompanyId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCompanyId());
        }
        // The scheme columns are overwritten too, including scheme_id. Because slot 15 and slot 32
        // come from the same scheme object, the row keeps its key unless the converter or getter
        // returns different values between the two calls.
        final TurnoverScheme _tmpTurnoverScheme = entity.getScheme();
        if (_tmpTurnoverScheme != null) {
          if (_tmpTurnoverScheme.getId() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpTurnoverScheme.getId());
          }
          if (_tmpTurnoverScheme.getCommunityId() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpTurnoverScheme.getCommunityId());
          }
          final String _tmp_12 = __modelJsonConverter.currencyToCode(_tmpTurnoverScheme.getCurrency());
          if (_tmp_12 == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmp_12);
          }
          final String _tmp_13 = __modelJsonConverter.turnoverIntervalToString(_tmpTurnoverScheme.getInterval());
          if (_tmp_13 == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmp_13);
          }
          if (_tmpTurnoverScheme.getName() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpTurnoverScheme.getName());
          }
          if (_tmpTurnoverScheme.getPolicy() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmpTurnoverScheme.getPolicy());
          }
          final String _tmp_14 = __modelJsonConverter.turnoverStatusToString(_tmpTurnoverScheme.getStatus());
          if (_tmp_14 == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmp_14);
          }
          final String _tmp_15 = __modelJsonConverter.turnoverFieldsToJson(_tmpTurnoverScheme.getTurnoverFields());
          if (_tmp_15 == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmp_15);
          }
          final String _tmp_16 = __modelJsonConverter.surveyQuestionsToJson(_tmpTurnoverScheme.getTurnoverQuestions());
          if (_tmp_16 == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmp_16);
          }
        } else {
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
        }
        // The period slots 24 to 31 are rewritten. A null period wipes all eight stored period
        // columns to NULL, and a null period also makes the WHERE on period_id match nothing, so
        // in that case nothing is changed.
        final TurnoverPeriod _tmpPeriod = entity.getPeriod();
        if (_tmpPeriod != null) {
          if (_tmpPeriod.getId() == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmpPeriod.getId());
          }
          final Long _tmp_17 = __modelJsonConverter.dateToMillis(_tmpPeriod.getStartDate());
          if (_tmp_17 == null) {
            statement.bindNull(25);
          } else {
            statement.bindLong(25, _tmp_17);
          }
          final Long _tmp_18 = __modelJsonConverter.dateToMillis(_tmpPeriod.getEndDate());
          if (_tmp_18 == null) {
            statement.bindNull(26);
          } else {
            statement.bindLong(26, _tmp_18);
          }
          if (_tmpPeriod.getNameLong() == null) {
            statement.bindNull(27);
          } else {
            statement.bindString(27, _tmpPeriod.getNameLong());
          }
          if (_tmpPeriod.getNameMedium() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _tmpPeriod.getNameMedium());
          }
          if (_tmpPeriod.getNameShort() == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _tmpPeriod.getNameShort());
          }
          if (_tmpPeriod.getChartNameShort() == null) {
            statement.bindNull(30);
          } else {
            statement.bindString(30, _tmpPeriod.getChartNameShort());
          }
          if (_tmpPeriod.getChartNameLong() == null) {
            statement.bindNull(31);
          } else {
            statement.bindString(31, _tmpPeriod.getChartNameLong());
          }
        } else {
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
        }
        // Arguments 32-34 bind the WHERE clause (scheme id, period id, company).
        final String _tmp_19 = __modelJsonConverter.companyToJson(entity.getCompany());
        // The company is converted to JSON a second time for the WHERE key. The row is found only
        // if this text equals the JSON stored by the earlier insert or update.
        if (_tmp_19 == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, _tmp_19);
        }
        // The scheme is read from the entity again rather than reusing the earlier local, so slot
        // 32 reflects the entity's current scheme id. A missing scheme binds NULL and the update
        // affects no row.
        final TurnoverScheme _tmpTurnoverScheme_1 = entity.getScheme();
        if (_tmpTurnoverScheme_1 != null) {
          if (_tmpTurnoverScheme_1.getId() == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _tmpTurnoverScheme_1.getId());
          }
        } else {
          statement.bindNull(32);
        }
        // The period id fills slot 33. Together with slots 32 and 34 it picks the single row to
        // rewrite; if any of the three is NULL, the update changes nothing.
        final TurnoverPeriod _tmpPeriod_1 = entity.getPeriod();
        if (_tmpPeriod_1 != null) {
          if (_tmpPeriod_1.getId() == null) {
            statement.bindNull(33);
          } else {
            statement.bindString(33, _tmpPeriod_1.getId());
          }
        } else {
          statement.bindNull(33);
        }
      }
    };
    // The statement that removes finished reports. It has no parameters, so it can be reused
    // without rebinding between runs.
    this.__preparedStmtOfDeleteFinished = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The status strings 'filled_in' and 'missed_deadline' must equal what
        // turnoverReportStatusToString writes. If the converter produces other text, this delete
        // removes nothing.
        final String _query = "DELETE FROM turnover_reports WHERE status = 'filled_in' OR status = 'missed_deadline'";
        return _query;
      }
    };
  }

  /**
   * Removes every report whose status is filled_in or missed_deadline, in one statement inside a
   * transaction. Open reports stay. Running it on an empty table does nothing, and the deleted-row
   * count is discarded.
   */
  @Override
  public void deleteFilledAndMissed() {
    // Room's check that this blocking call is not made while a suspending transaction is in
    // progress on the database.
    __db.assertNotSuspendingTransaction();
    // The compiled statement is taken from the shared holder before the transaction starts and
    // must go back in the finally block, or later acquires would compile a fresh copy each time.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFinished.acquire();
    // The transaction commits only if setTransactionSuccessful is reached. If executeUpdateDelete
    // throws, endTransaction rolls the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after endTransaction, so it stays in use until the
      // transaction is closed and then becomes available for the next call.
      __preparedStmtOfDeleteFinished.release(_stmt);
    }
  }

  /**
   * Returns LiveData with up to limit finished reports, either filled_in or missed_deadline, for
   * one community and company, newest period end first. The list is rebuilt from scratch each time
   * turnover_reports changes.
   */
  @Override
  public LiveData<List<TurnoverReport>> getFilledReports(final String communityId,
      final String companyId, final int limit) {
    // Filtering uses scheme_communityId and the companyId column, not the company JSON. If a null
    // communityId or companyId is passed, it binds NULL and `= NULL` matches no row, so the list
    // is empty.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM turnover_reports WHERE scheme_communityId = ? AND companyId = ? AND (status = 'filled_in' OR status = 'missed_deadline') ORDER BY period_endDate DESC LIMIT ?", 3);
    if (communityId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, communityId);
    }
    if (companyId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, companyId);
    }
    // The limit is bound as the third argument. For example, with five matching rows and limit 3,
    // the three with the largest period_endDate are returned. A limit of 0 gives an empty list,
    // and SQLite treats a negative limit as no upper bound.
    _statement.bindLong(3, limit);
    // The LiveData watches only turnover_reports and runs the callable outside a transaction. Any
    // insert, update or delete on that table triggers a new run that posts a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"turnover_reports"}, false, new Callable<List<TurnoverReport>>() {
      @Override
      public List<TurnoverReport> call() throws Exception {
        // Runs the bound statement without copying the cursor and without a cancellation signal.
        // The cursor is closed in the finally block even if converting a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop.
          // getColumnIndexOrThrow throws if the table lacks a column, so a schema missing any of
          // these 31 columns fails the whole query.
          final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfFilledInByCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "filledInByCompany");
          final int _cursorIndexOfFilledInByAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "filledInByAccount");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfLastEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEdit");
          final int _cursorIndexOfTurnoverFieldAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "turnoverFieldAnswers");
          final int _cursorIndexOfTurnoverQuestionAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "turnoverQuestionAnswers");
          final int _cursorIndexOfTurnoverDeltas = CursorUtil.getColumnIndexOrThrow(_cursor, "turnoverDeltas");
          final int _cursorIndexOfRevisions = CursorUtil.getColumnIndexOrThrow(_cursor, "revisions");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfSchemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_id");
          final int _cursorIndexOfSchemeCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_communityId");
          final int _cursorIndexOfSchemeCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_currency");
          final int _cursorIndexOfSchemeInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_interval");
          final int _cursorIndexOfSchemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_name");
          final int _cursorIndexOfSchemePolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_policy");
          final int _cursorIndexOfSchemeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_status");
          final int _cursorIndexOfSchemeTurnoverFields = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_turnoverFields");
          final int _cursorIndexOfSchemeTurnoverQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_turnoverQuestions");
          final int _cursorIndexOfPeriodId = CursorUtil.getColumnIndexOrThrow(_cursor, "period_id");
          final int _cursorIndexOfPeriodStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "period_startDate");
          final int _cursorIndexOfPeriodEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "period_endDate");
          final int _cursorIndexOfPeriodNameLong = CursorUtil.getColumnIndexOrThrow(_cursor, "period_nameLong");
          final int _cursorIndexOfPeriodNameMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "period_nameMedium");
          final int _cursorIndexOfPeriodNameShort = CursorUtil.getColumnIndexOrThrow(_cursor, "period_nameShort");
          final int _cursorIndexOfPeriodChartNameShort = CursorUtil.getColumnIndexOrThrow(_cursor, "period_chartNameShort");
          final int _cursorIndexOfPeriodChartNameLong = CursorUtil.getColumnIndexOrThrow(_cursor, "period_chartNameLong");
          // The list is sized from the cursor's row count up front. An empty result returns an
          // empty list, never null.
          final List<TurnoverReport> _result = new ArrayList<TurnoverReport>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TurnoverReport _item;
            final Long _tmp;
            // Each nullable column is first read into a boxed value so that NULL stays null, and
            // then passed to the converter. Reading getLong directly would turn NULL into 0.
            if (_cursor.isNull(_cursorIndexOfDeadline)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDeadline);
            }
            final Date _tmpDeadline = __modelJsonConverter.millisToDate(_tmp);
            final Company _tmpCompany;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCompany);
            }
            // The company comes back through parseCompany from the JSON text in the company
            // column. A NULL column passes null to the parser.
            _tmpCompany = __modelJsonConverter.parseCompany(_tmp_1);
            final TurnoverReport.Status _tmpStatus;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
            }
            // The report status is parsed from its stored string. It is the same text the WHERE
            // clause has just filtered on, so here it is either the filled_in or the
            // missed_deadline value.
            _tmpStatus = __modelJsonConverter.parseTurnoverReportStatus(_tmp_2);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Account _tmpAccount;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAccount);
            }
            _tmpAccount = __modelJsonConverter.parseAccount(_tmp_3);
            final Company _tmpFilledInByCompany;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfFilledInByCompany)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfFilledInByCompany);
            }
            _tmpFilledInByCompany = __modelJsonConverter.parseCompany(_tmp_4);
            final Account _tmpFilledInByAccount;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfFilledInByAccount)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfFilledInByAccount);
            }
            _tmpFilledInByAccount = __modelJsonConverter.parseAccount(_tmp_5);
            final Date _tmpCreatedAt;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __modelJsonConverter.millisToDate(_tmp_6);
            final Date _tmpLastEdit;
            final Long _tmp_7;
            if (_cursor.isNull(_cursorIndexOfLastEdit)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getLong(_cursorIndexOfLastEdit);
            }
            _tmpLastEdit = __modelJsonConverter.millisToDate(_tmp_7);
            final List<MoneyAnswer> _tmpTurnoverFieldAnswers;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfTurnoverFieldAnswers)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfTurnoverFieldAnswers);
            }
            _tmpTurnoverFieldAnswers = __modelJsonConverter.parseMoneyAnswers(_tmp_8);
            final List<SurveyAnswer> _tmpTurnoverQuestionAnswers;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfTurnoverQuestionAnswers)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfTurnoverQuestionAnswers);
            }
            _tmpTurnoverQuestionAnswers = __modelJsonConverter.parseSurveyAnswers(_tmp_9);
            final List<TurnoverDeltas> _tmpTurnoverDeltas;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfTurnoverDeltas)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfTurnoverDeltas);
            }
            _tmpTurnoverDeltas = __modelJsonConverter.parseTurnoverDeltas(_tmp_10);
            final List<Revision> _tmpRevisions;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfRevisions)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfRevisions);
            }
            _tmpRevisions = __modelJsonConverter.parseRevisions(_tmp_11);
            final TurnoverScheme _tmpScheme;
            // The scheme is treated as absent only if all nine scheme columns are NULL. If even
            // one is set, for example only scheme_name, a TurnoverScheme is built with null for
            // the other eight fields.
            if (_cursor.isNull(_cursorIndexOfSchemeId) && _cursor.isNull(_cursorIndexOfSchemeCommunityId) && _cursor.isNull(_cursorIndexOfSchemeCurrency) && _cursor.isNull(_cursorIndexOfSchemeInterval) && _cursor.isNull(_cursorIndexOfSchemeName) && _cursor.isNull(_cursorIndexOfSchemePolicy) && _cursor.isNull(_cursorIndexOfSchemeStatus) && _cursor.isNull(_cursorIndexOfSchemeTurnoverFields) && _cursor.isNull(_cursorIndexOfSchemeTurnoverQuestions)) {
              _tmpScheme = null;
            } else {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfSchemeId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfSchemeId);
              }
              final String _tmpCommunityId;
              if (_cursor.isNull(_cursorIndexOfSchemeCommunityId)) {
                _tmpCommunityId = null;
              } else {
                _tmpCommunityId = _cursor.getString(_cursorIndexOfSchemeCommunityId);
              }
              final Currency _tmpCurrency;
              final String _tmp_12;
              if (_cursor.isNull(_cursorIndexOfSchemeCurrency)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getString(_cursorIndexOfSchemeCurrency);
              }
              _tmpCurrency = __modelJsonConverter.parseCurrency(_tmp_12);
              final TurnoverScheme.Interval _tmpInterval;
              final String _tmp_13;
              if (_cursor.isNull(_cursorIndexOfSchemeInterval)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getString(_cursorIndexOfSchemeInterval);
              }
              _tmpInterval = __modelJsonConverter.parseTurnoverInterval(_tmp_13);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfSchemeName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfSchemeName);
              }
              final String _tmpPolicy;
              if (_cursor.isNull(_cursorIndexOfSchemePolicy)) {
                _tmpPolicy = null;
              } else {
                _tmpPolicy = _cursor.getString(_cursorIndexOfSchemePolicy);
              }
              final TurnoverScheme.Status _tmpStatus_1;
              final String _tmp_14;
              if (_cursor.isNull(_cursorIndexOfSchemeStatus)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getString(_cursorIndexOfSchemeStatus);
              }
              _tmpStatus_1 = __modelJsonConverter.parseTurnoverStatus(_tmp_14);
              final List<TurnoverField> _tmpTurnoverFields;
              final String _tmp_15;
              if (_cursor.isNull(_cursorIndexOfSchemeTurnoverFields)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getString(_cursorIndexOfSchemeTurnoverFields);
              }
              _tmpTurnoverFields = __modelJsonConverter.parseTurnoverFields(_tmp_15);
              final List<SurveyQuestion> _tmpTurnoverQuestions;
              final String _tmp_16;
              if (_cursor.isNull(_cursorIndexOfSchemeTurnoverQuestions)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getString(_cursorIndexOfSchemeTurnoverQuestions);
              }
              _tmpTurnoverQuestions = __modelJsonConverter.parseSurveyQuestions(_tmp_16);
              // The constructor order is id, communityId, currency, interval, name, policy,
              // status, fields and questions, which matches the column order in the insert
              // adapter.
              _tmpScheme = new TurnoverScheme(_tmpId_1,_tmpCommunityId,_tmpCurrency,_tmpInterval,_tmpName,_tmpPolicy,_tmpStatus_1,_tmpTurnoverFields,_tmpTurnoverQuestions);
            }
            final TurnoverPeriod _tmpPeriod;
            // The period uses the same all-NULL test over its eight columns, including both chart
            // names. A period with only chartNameLong stored is still rebuilt as an object.
            if (_cursor.isNull(_cursorIndexOfPeriodId) && _cursor.isNull(_cursorIndexOfPeriodStartDate) && _cursor.isNull(_cursorIndexOfPeriodEndDate) && _cursor.isNull(_cursorIndexOfPeriodNameLong) && _cursor.isNull(_cursorIndexOfPeriodNameMedium) && _cursor.isNull(_cursorIndexOfPeriodNameShort) && _cursor.isNull(_cursorIndexOfPeriodChartNameShort) && _cursor.isNull(_cursorIndexOfPeriodChartNameLong)) {
              _tmpPeriod = null;
            } else {
              final String _tmpId_2;
              if (_cursor.isNull(_cursorIndexOfPeriodId)) {
                _tmpId_2 = null;
              } else {
                _tmpId_2 = _cursor.getString(_cursorIndexOfPeriodId);
              }
              final Date _tmpStartDate;
              final Long _tmp_17;
              if (_cursor.isNull(_cursorIndexOfPeriodStartDate)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getLong(_cursorIndexOfPeriodStartDate);
              }
              _tmpStartDate = __modelJsonConverter.millisToDate(_tmp_17);
              final Date _tmpEndDate;
              final Long _tmp_18;
              if (_cursor.isNull(_cursorIndexOfPeriodEndDate)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = _cursor.getLong(_cursorIndexOfPeriodEndDate);
              }
              _tmpEndDate = __modelJsonConverter.millisToDate(_tmp_18);
              final String _tmpNameLong;
              if (_cursor.isNull(_cursorIndexOfPeriodNameLong)) {
                _tmpNameLong = null;
              } else {
                _tmpNameLong = _cursor.getString(_cursorIndexOfPeriodNameLong);
              }
              final String _tmpNameMedium;
              if (_cursor.isNull(_cursorIndexOfPeriodNameMedium)) {
                _tmpNameMedium = null;
              } else {
                _tmpNameMedium = _cursor.getString(_cursorIndexOfPeriodNameMedium);
              }
              final String _tmpNameShort;
              if (_cursor.isNull(_cursorIndexOfPeriodNameShort)) {
                _tmpNameShort = null;
              } else {
                _tmpNameShort = _cursor.getString(_cursorIndexOfPeriodNameShort);
              }
              final String _tmpChartNameShort;
              if (_cursor.isNull(_cursorIndexOfPeriodChartNameShort)) {
                _tmpChartNameShort = null;
              } else {
                _tmpChartNameShort = _cursor.getString(_cursorIndexOfPeriodChartNameShort);
              }
              final String _tmpChartNameLong;
              if (_cursor.isNull(_cursorIndexOfPeriodChartNameLong)) {
                _tmpChartNameLong = null;
              } else {
                _tmpChartNameLong = _cursor.getString(_cursorIndexOfPeriodChartNameLong);
              }
              _tmpPeriod = new TurnoverPeriod(_tmpId_2,_tmpStartDate,_tmpEndDate,_tmpNameLong,_tmpNameMedium,_tmpNameShort,_tmpChartNameShort,_tmpChartNameLong);
            }
            // The report constructor takes scheme, deadline and period first, then company and
            // status. Its argument order differs from the column order, so each value is passed by
            // its local variable, not by position.
            _item = new TurnoverReport(_tmpScheme,_tmpDeadline,_tmpPeriod,_tmpCompany,_tmpStatus,_tmpId,_tmpAccount,_tmpFilledInByCompany,_tmpFilledInByAccount,_tmpCreatedAt,_tmpLastEdit,_tmpTurnoverFieldAnswers,_tmpTurnoverQuestionAnswers,_tmpTurnoverDeltas,_tmpRevisions);
            final String _tmpCompanyId;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompanyId = null;
            } else {
              _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
            }
            // companyId is not a constructor parameter, so it is restored by the setter after
            // construction. Without this call, every loaded report would have a null companyId.
            _item.setCompanyId(_tmpCompanyId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path. The statement is not released here, because the
          // callable runs again on each invalidation and still needs it.
          _cursor.close();
        }
      }

      // Releasing the pooled statement is left until the callable is garbage-collected, because
      // the LiveData may re-run the same bound statement many times while it is observed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Paged version of getFilledReports without a LIMIT. The paging library asks for rows in slices,
   * and each data source the factory creates reads the same filtered, ordered query.
   */
  @Override
  public androidx.paging.DataSource.Factory<Integer, TurnoverReport> getFilledReportsFactory(
      final String communityId, final String companyId) {
    // Same filter and order as getFilledReports. The two arguments are bound once here, so every
    // page and every data source from this factory uses this community and company.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM turnover_reports WHERE scheme_communityId = ? AND companyId = ? AND (status = 'filled_in' OR status = 'missed_deadline') ORDER BY period_endDate DESC", 2);
    if (communityId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, communityId);
    }
    if (companyId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, companyId);
    }
    // Each create call builds a new data source over the one bound statement. The paging library
    // creates a new one after an invalidation to reload the data.
    return new androidx.paging.DataSource.Factory<Integer, TurnoverReport>() {
      @Override
      public androidx.room.paging.LimitOffsetDataSource<TurnoverReport> create() {
        // LimitOffsetDataSource wraps the query with LIMIT and OFFSET for each page and
        // invalidates itself when turnover_reports changes, which makes the factory produce a
        // fresh data source.
        return new LimitOffsetDataSource<TurnoverReport>(__db, _statement, false, true, "turnover_reports") {
          // Turns one page of rows into reports. The mapping is the same as in the
          // getFilledReports callable, so a change to the column handling there must be repeated
          // here.
          @Override
          protected List<TurnoverReport> convertRows(final Cursor _cursor) {
            final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline");
            final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
            final int _cursorIndexOfFilledInByCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "filledInByCompany");
            final int _cursorIndexOfFilledInByAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "filledInByAccount");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfLastEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEdit");
            final int _cursorIndexOfTurnoverFieldAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "turnoverFieldAnswers");
            final int _cursorIndexOfTurnoverQuestionAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "turnoverQuestionAnswers");
            final int _cursorIndexOfTurnoverDeltas = CursorUtil.getColumnIndexOrThrow(_cursor, "turnoverDeltas");
            final int _cursorIndexOfRevisions = CursorUtil.getColumnIndexOrThrow(_cursor, "revisions");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
            final int _cursorIndexOfSchemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_id");
            final int _cursorIndexOfSchemeCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_communityId");
            final int _cursorIndexOfSchemeCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_currency");
            final int _cursorIndexOfSchemeInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_interval");
            final int _cursorIndexOfSchemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_name");
            final int _cursorIndexOfSchemePolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_policy");
            final int _cursorIndexOfSchemeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_status");
            final int _cursorIndexOfSchemeTurnoverFields = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_turnoverFields");
            final int _cursorIndexOfSchemeTurnoverQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_turnoverQuestions");
            final int _cursorIndexOfPeriodId = CursorUtil.getColumnIndexOrThrow(_cursor, "period_id");
            final int _cursorIndexOfPeriodStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "period_startDate");
            final int _cursorIndexOfPeriodEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "period_endDate");
            final int _cursorIndexOfPeriodNameLong = CursorUtil.getColumnIndexOrThrow(_cursor, "period_nameLong");
            final int _cursorIndexOfPeriodNameMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "period_nameMedium");
            final int _cursorIndexOfPeriodNameShort = CursorUtil.getColumnIndexOrThrow(_cursor, "period_nameShort");
            final int _cursorIndexOfPeriodChartNameShort = CursorUtil.getColumnIndexOrThrow(_cursor, "period_chartNameShort");
            final int _cursorIndexOfPeriodChartNameLong = CursorUtil.getColumnIndexOrThrow(_cursor, "period_chartNameLong");
            // The page list is sized from this page's cursor. A page past the end of the data
            // returns an empty list.
            final List<TurnoverReport> _result = new ArrayList<TurnoverReport>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TurnoverReport _item;
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfDeadline)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfDeadline);
              }
              final Date _tmpDeadline = __modelJsonConverter.millisToDate(_tmp);
              final Company _tmpCompany;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfCompany)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfCompany);
              }
              _tmpCompany = __modelJsonConverter.parseCompany(_tmp_1);
              final TurnoverReport.Status _tmpStatus;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
              }
              _tmpStatus = __modelJsonConverter.parseTurnoverReportStatus(_tmp_2);
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final Account _tmpAccount;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfAccount)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfAccount);
              }
              _tmpAccount = __modelJsonConverter.parseAccount(_tmp_3);
              final Company _tmpFilledInByCompany;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfFilledInByCompany)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfFilledInByCompany);
              }
              _tmpFilledInByCompany = __modelJsonConverter.parseCompany(_tmp_4);
              final Account _tmpFilledInByAccount;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfFilledInByAccount)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfFilledInByAccount);
              }
              _tmpFilledInByAccount = __modelJsonConverter.parseAccount(_tmp_5);
              final Date _tmpCreatedAt;
              final Long _tmp_6;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = __modelJsonConverter.millisToDate(_tmp_6);
              final Date _tmpLastEdit;
              final Long _tmp_7;
              if (_cursor.isNull(_cursorIndexOfLastEdit)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getLong(_cursorIndexOfLastEdit);
              }
              _tmpLastEdit = __modelJsonConverter.millisToDate(_tmp_7);
              final List<MoneyAnswer> _tmpTurnoverFieldAnswers;
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfTurnoverFieldAnswers)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfTurnoverFieldAnswers);
              }
              _tmpTurnoverFieldAnswers = __modelJsonConverter.parseMoneyAnswers(_tmp_8);
              final List<SurveyAnswer> _tmpTurnoverQuestionAnswers;
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfTurnoverQuestionAnswers)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfTurnoverQuestionAnswers);
              }
              _tmpTurnoverQuestionAnswers = __modelJsonConverter.parseSurveyAnswers(_tmp_9);
              final List<TurnoverDeltas> _tmpTurnoverDeltas;
              final String _tmp_10;
              if (_cursor.isNull(_cursorIndexOfTurnoverDeltas)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getString(_cursorIndexOfTurnoverDeltas);
              }
              _tmpTurnoverDeltas = __modelJsonConverter.parseTurnoverDeltas(_tmp_10);
              final List<Revision> _tmpRevisions;
              final String _tmp_11;
              if (_cursor.isNull(_cursorIndexOfRevisions)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getString(_cursorIndexOfRevisions);
              }
              _tmpRevisions = __modelJsonConverter.parseRevisions(_tmp_11);
              final TurnoverScheme _tmpScheme;
              // The same all-NULL rule decides whether the scheme is null. A row written with a
              // null scheme comes back with a null scheme on every page.
              if (_cursor.isNull(_cursorIndexOfSchemeId) && _cursor.isNull(_cursorIndexOfSchemeCommunityId) && _cursor.isNull(_cursorIndexOfSchemeCurrency) && _cursor.isNull(_cursorIndexOfSchemeInterval) && _cursor.isNull(_cursorIndexOfSchemeName) && _cursor.isNull(_cursorIndexOfSchemePolicy) && _cursor.isNull(_cursorIndexOfSchemeStatus) && _cursor.isNull(_cursorIndexOfSchemeTurnoverFields) && _cursor.isNull(_cursorIndexOfSchemeTurnoverQuestions)) {
                _tmpScheme = null;
              } else {
                final String _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfSchemeId)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getString(_cursorIndexOfSchemeId);
                }
                final String _tmpCommunityId;
                if (_cursor.isNull(_cursorIndexOfSchemeCommunityId)) {
                  _tmpCommunityId = null;
                } else {
                  _tmpCommunityId = _cursor.getString(_cursorIndexOfSchemeCommunityId);
                }
                final Currency _tmpCurrency;
                final String _tmp_12;
                if (_cursor.isNull(_cursorIndexOfSchemeCurrency)) {
                  _tmp_12 = null;
                } else {
                  _tmp_12 = _cursor.getString(_cursorIndexOfSchemeCurrency);
                }
                _tmpCurrency = __modelJsonConverter.parseCurrency(_tmp_12);
                final TurnoverScheme.Interval _tmpInterval;
                final String _tmp_13;
                if (_cursor.isNull(_cursorIndexOfSchemeInterval)) {
                  _tmp_13 = null;
                } else {
                  _tmp_13 = _cursor.getString(_cursorIndexOfSchemeInterval);
                }
                _tmpInterval = __modelJsonConverter.parseTurnoverInterval(_tmp_13);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfSchemeName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfSchemeName);
                }
                final String _tmpPolicy;
                if (_cursor.isNull(_cursorIndexOfSchemePolicy)) {
                  _tmpPolicy = null;
                } else {
                  _tmpPolicy = _cursor.getString(_cursorIndexOfSchemePolicy);
                }
                final TurnoverScheme.Status _tmpStatus_1;
                final String _tmp_14;
                if (_cursor.isNull(_cursorIndexOfSchemeStatus)) {
                  _tmp_14 = null;
                } else {
                  _tmp_14 = _cursor.getString(_cursorIndexOfSchemeStatus);
                }
                _tmpStatus_1 = __modelJsonConverter.parseTurnoverStatus(_tmp_14);
                final List<TurnoverField> _tmpTurnoverFields;
                final String _tmp_15;
                if (_cursor.isNull(_cursorIndexOfSchemeTurnoverFields)) {
                  _tmp_15 = null;
                } else {
                  _tmp_15 = _cursor.getString(_cursorIndexOfSchemeTurnoverFields);
                }
                _tmpTurnoverFields = __modelJsonConverter.parseTurnoverFields(_tmp_15);
                final List<SurveyQuestion> _tmpTurnoverQuestions;
                final String _tmp_16;
                if (_cursor.isNull(_cursorIndexOfSchemeTurnoverQuestions)) {
                  _tmp_16 = null;
                } else {
                  _tmp_16 = _cursor.getString(_cursorIndexOfSchemeTurnoverQuestions);
                }
                _tmpTurnoverQuestions = __modelJsonConverter.parseSurveyQuestions(_tmp_16);
                _tmpScheme = new TurnoverScheme(_tmpId_1,_tmpCommunityId,_tmpCurrency,_tmpInterval,_tmpName,_tmpPolicy,_tmpStatus_1,_tmpTurnoverFields,_tmpTurnoverQuestions);
              }
              final TurnoverPeriod _tmpPeriod;
              // The period is rebuilt unless all eight of its columns, including the chart names,
              // are NULL.
              if (_cursor.isNull(_cursorIndexOfPeriodId) && _cursor.isNull(_cursorIndexOfPeriodStartDate) && _cursor.isNull(_cursorIndexOfPeriodEndDate) && _cursor.isNull(_cursorIndexOfPeriodNameLong) && _cursor.isNull(_cursorIndexOfPeriodNameMedium) && _cursor.isNull(_cursorIndexOfPeriodNameShort) && _cursor.isNull(_cursorIndexOfPeriodChartNameShort) && _cursor.isNull(_cursorIndexOfPeriodChartNameLong)) {
                _tmpPeriod = null;
              } else {
                final String _tmpId_2;
                if (_cursor.isNull(_cursorIndexOfPeriodId)) {
                  _tmpId_2 = null;
                } else {
                  _tmpId_2 = _cursor.getString(_cursorIndexOfPeriodId);
                }
                final Date _tmpStartDate;
                final Long _tmp_17;
                if (_cursor.isNull(_cursorIndexOfPeriodStartDate)) {
                  _tmp_17 = null;
                } else {
                  _tmp_17 = _cursor.getLong(_cursorIndexOfPeriodStartDate);
                }
                _tmpStartDate = __modelJsonConverter.millisToDate(_tmp_17);
                final Date _tmpEndDate;
                final Long _tmp_18;
                if (_cursor.isNull(_cursorIndexOfPeriodEndDate)) {
                  _tmp_18 = null;
                } else {
                  _tmp_18 = _cursor.getLong(_cursorIndexOfPeriodEndDate);
                }
                _tmpEndDate = __modelJsonConverter.millisToDate(_tmp_18);
                final String _tmpNameLong;
                if (_cursor.isNull(_cursorIndexOfPeriodNameLong)) {
                  _tmpNameLong = null;
                } else {
                  _tmpNameLong = _cursor.getString(_cursorIndexOfPeriodNameLong);
                }
                final String _tmpNameMedium;
                if (_cursor.isNull(_cursorIndexOfPeriodNameMedium)) {
                  _tmpNameMedium = null;
                } else {
                  _tmpNameMedium = _cursor.getString(_cursorIndexOfPeriodNameMedium);
                }
                final String _tmpNameShort;
                if (_cursor.isNull(_cursorIndexOfPeriodNameShort)) {
                  _tmpNameShort = null;
                } else {
                  _tmpNameShort = _cursor.getString(_cursorIndexOfPeriodNameShort);
                }
                final String _tmpChartNameShort;
                if (_cursor.isNull(_cursorIndexOfPeriodChartNameShort)) {
                  _tmpChartNameShort = null;
                } else {
                  _tmpChartNameShort = _cursor.getString(_cursorIndexOfPeriodChartNameShort);
                }
                final String _tmpChartNameLong;
                if (_cursor.isNull(_cursorIndexOfPeriodChartNameLong)) {
                  _tmpChartNameLong = null;
                } else {
                  _tmpChartNameLong = _cursor.getString(_cursorIndexOfPeriodChartNameLong);
                }
                _tmpPeriod = new TurnoverPeriod(_tmpId_2,_tmpStartDate,_tmpEndDate,_tmpNameLong,_tmpNameMedium,_tmpNameShort,_tmpChartNameShort,_tmpChartNameLong);
              }
              // The report is built with the same argument order as in getFilledReports, and its
              // companyId is set just after.
              _item = new TurnoverReport(_tmpScheme,_tmpDeadline,_tmpPeriod,_tmpCompany,_tmpStatus,_tmpId,_tmpAccount,_tmpFilledInByCompany,_tmpFilledInByAccount,_tmpCreatedAt,_tmpLastEdit,_tmpTurnoverFieldAnswers,_tmpTurnoverQuestionAnswers,_tmpTurnoverDeltas,_tmpRevisions);
              final String _tmpCompanyId;
              if (_cursor.isNull(_cursorIndexOfCompanyId)) {
                _tmpCompanyId = null;
              } else {
                _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
              }
              _item.setCompanyId(_tmpCompanyId);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns LiveData with the open and missed_deadline reports for one community and company, as
   * lighter OpenTurnoverReport objects that carry only the scheme, deadline, period, company,
   * status and companyId. The list is refreshed on every change to turnover_reports.
   */
  @Override
  public LiveData<List<OpenTurnoverReport>> getOpenReports(final String communityId,
      final String companyId) {
    // Columns are selected by name in a fixed order and read back by position: 0 is
    // timeToDeadline, 1 to 9 the scheme, 10 to 15 the period, then 16 deadline, 17 company, 18
    // companyId and 19 status. Since 'missed_deadline' sorts before 'open', missed reports come
    // first, then rows are ordered by timeToDeadline ascending.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT (deadline - CURRENT_TIMESTAMP) as 'timeToDeadline', scheme_id, scheme_communityId, scheme_currency, scheme_interval, scheme_name, scheme_policy, scheme_status, scheme_turnoverFields, scheme_turnoverQuestions, period_id, period_startDate, period_endDate, period_nameShort, period_nameMedium, period_nameLong, deadline, company, companyId, status FROM turnover_reports WHERE scheme_communityId = ? AND companyId = ? AND (status = 'open' OR status = 'missed_deadline') ORDER BY status ASC, timeToDeadline ASC", 2);
    if (communityId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, communityId);
    }
    if (companyId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, companyId);
    }
    // Like the other LiveData queries, it watches only turnover_reports and re-runs the callable
    // outside a transaction on each change.
    return __db.getInvalidationTracker().createLiveData(new String[] {"turnover_reports"}, false, new Callable<List<OpenTurnoverReport>>() {
      @Override
      public List<OpenTurnoverReport> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column 0, timeToDeadline, is never read. It exists only to order the rows, so every
          // index used below starts at 1.
          final List<OpenTurnoverReport> _result = new ArrayList<OpenTurnoverReport>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OpenTurnoverReport _item;
            final Date _tmpDeadline;
            final Long _tmp_9;
            // The deadline is at position 16, the seventeenth selected column. Reordering the
            // SELECT list means changing every numeric index in this loop.
            if (_cursor.isNull(16)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getLong(16);
            }
            _tmpDeadline = __modelJsonConverter.millisToDate(_tmp_9);
            final TurnoverScheme _tmpScheme;
            // The scheme is present unless positions 1 to 9 are all NULL, matching the nine scheme
            // columns in the SELECT.
            if (_cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9)) {
              _tmpScheme = null;
            } else {
              final String _tmpId;
              if (_cursor.isNull(1)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(1);
              }
              final String _tmpCommunityId;
              if (_cursor.isNull(2)) {
                _tmpCommunityId = null;
              } else {
                _tmpCommunityId = _cursor.getString(2);
              }
              final String _tmp;
              if (_cursor.isNull(3)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(3);
              }
              final Currency _tmpCurrency;
              // The currency string from position 3 is parsed in the same way as in the
              // full-report readers, so both paths give equal Currency values for the same row.
              _tmpCurrency = __modelJsonConverter.parseCurrency(_tmp);
              final String _tmp_1;
              if (_cursor.isNull(4)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(4);
              }
              final TurnoverScheme.Interval _tmpInterval;
              _tmpInterval = __modelJsonConverter.parseTurnoverInterval(_tmp_1);
              final String _tmpName;
              if (_cursor.isNull(5)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(5);
              }
              final String _tmpPolicy;
              if (_cursor.isNull(6)) {
                _tmpPolicy = null;
              } else {
                _tmpPolicy = _cursor.getString(6);
              }
              final String _tmp_2;
              if (_cursor.isNull(7)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(7);
              }
              final TurnoverScheme.Status _tmpStatus;
              _tmpStatus = __modelJsonConverter.parseTurnoverStatus(_tmp_2);
              final String _tmp_3;
              if (_cursor.isNull(8)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(8);
              }
              final List<TurnoverField> _tmpTurnoverFields;
              _tmpTurnoverFields = __modelJsonConverter.parseTurnoverFields(_tmp_3);
              final String _tmp_4;
              if (_cursor.isNull(9)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(9);
              }
              final List<SurveyQuestion> _tmpTurnoverQuestions;
              _tmpTurnoverQuestions = __modelJsonConverter.parseSurveyQuestions(_tmp_4);
              _tmpScheme = new TurnoverScheme(_tmpId,_tmpCommunityId,_tmpCurrency,_tmpInterval,_tmpName,_tmpPolicy,_tmpStatus,_tmpTurnoverFields,_tmpTurnoverQuestions);
            }
            final TurnoverPeriod _tmpPeriod;
            // Only six period columns are selected, so the all-NULL test covers positions 10 to
            // 15. A stored period that has only chart names therefore reads back as null here.
            if (_cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15)) {
              _tmpPeriod = null;
            } else {
              final String _tmpId_1;
              if (_cursor.isNull(10)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(10);
              }
              final Date _tmpStartDate;
              final Long _tmp_5;
              if (_cursor.isNull(11)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getLong(11);
              }
              _tmpStartDate = __modelJsonConverter.millisToDate(_tmp_5);
              final Date _tmpEndDate;
              final Long _tmp_6;
              if (_cursor.isNull(12)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getLong(12);
              }
              _tmpEndDate = __modelJsonConverter.millisToDate(_tmp_6);
              final String _tmpNameShort;
              if (_cursor.isNull(13)) {
                _tmpNameShort = null;
              } else {
                _tmpNameShort = _cursor.getString(13);
              }
              final String _tmpNameMedium;
              if (_cursor.isNull(14)) {
                _tmpNameMedium = null;
              } else {
                _tmpNameMedium = _cursor.getString(14);
              }
              final String _tmpNameLong;
              if (_cursor.isNull(15)) {
                _tmpNameLong = null;
              } else {
                _tmpNameLong = _cursor.getString(15);
              }
              // The SELECT lists short, medium and long names, but the constructor expects long,
              // medium and short, so the locals are passed in swapped order. The chart names are
              // not selected and are passed as null.
              _tmpPeriod = new TurnoverPeriod(_tmpId_1,_tmpStartDate,_tmpEndDate,_tmpNameLong,_tmpNameMedium,_tmpNameShort,null,null);
            }
            final Company _tmpCompany;
            final String _tmp_7;
            // The company JSON at position 17 is parsed into a Company; a NULL column passes null
            // to parseCompany.
            if (_cursor.isNull(17)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(17);
            }
            _tmpCompany = __modelJsonConverter.parseCompany(_tmp_7);
            final TurnoverReport.Status _tmpStatus_1;
            final String _tmp_8;
            // The report status comes from position 19, the last selected column, and is one of
            // the two values the WHERE clause allows.
            if (_cursor.isNull(19)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(19);
            }
            _tmpStatus_1 = __modelJsonConverter.parseTurnoverReportStatus(_tmp_8);
            _item = new OpenTurnoverReport(_tmpScheme,_tmpDeadline,_tmpPeriod,_tmpCompany,_tmpStatus_1);
            final String _tmpCompanyId;
            // companyId at position 18 is set after construction, because OpenTurnoverReport takes
            // it through a setter like the full report.
            if (_cursor.isNull(18)) {
              _tmpCompanyId = null;
            } else {
              _tmpCompanyId = _cursor.getString(18);
            }
            _item.setCompanyId(_tmpCompanyId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the other LiveData queries, the pooled statement is returned only when the callable
      // is collected, since each invalidation re-runs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns LiveData with the single open or missed_deadline report for one scheme and period, or
   * null when there is none. Unlike getOpenReports, the lookup ignores community and company.
   */
  @Override
  public LiveData<OpenTurnoverReport> getOpenReport(final String schemeId, final String periodId) {
    // There is no timeToDeadline column here, so positions shift down by one from getOpenReports:
    // 0 to 8 are the scheme, 9 to 14 the period, and 15 to 18 deadline, company, companyId and
    // status. No ORDER BY is given.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT scheme_id, scheme_communityId, scheme_currency, scheme_interval, scheme_name, scheme_policy, scheme_status, scheme_turnoverFields, scheme_turnoverQuestions, period_id, period_startDate, period_endDate, period_nameShort, period_nameMedium, period_nameLong, deadline, company, companyId, status FROM turnover_reports WHERE (status = 'open' OR status = 'missed_deadline') AND scheme_id = ? AND period_id = ? ", 2);
    if (schemeId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, schemeId);
    }
    if (periodId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, periodId);
    }
    // The result is refreshed on every change to turnover_reports, so it turns to null once the
    // report leaves the open and missed_deadline statuses.
    return __db.getInvalidationTracker().createLiveData(new String[] {"turnover_reports"}, false, new Callable<OpenTurnoverReport>() {
      @Override
      public OpenTurnoverReport call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final OpenTurnoverReport _result;
          // Only the first row is read. If several reports for different companies share this
          // scheme and period, the one returned is whichever SQLite yields first.
          if (_cursor.moveToFirst()) {
            final Date _tmpDeadline;
            final Long _tmp_9;
            // The deadline sits at position 15 here, not 16, because this query has no leading
            // timeToDeadline column.
            if (_cursor.isNull(15)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getLong(15);
            }
            _tmpDeadline = __modelJsonConverter.millisToDate(_tmp_9);
            final TurnoverScheme _tmpScheme;
            // Positions 0 to 8 hold the scheme, and it is null only if all nine are NULL.
            if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8)) {
              _tmpScheme = null;
            } else {
              final String _tmpId;
              if (_cursor.isNull(0)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(0);
              }
              final String _tmpCommunityId;
              if (_cursor.isNull(1)) {
                _tmpCommunityId = null;
              } else {
                _tmpCommunityId = _cursor.getString(1);
              }
              final String _tmp;
              if (_cursor.isNull(2)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(2);
              }
              final Currency _tmpCurrency;
              _tmpCurrency = __modelJsonConverter.parseCurrency(_tmp);
              final String _tmp_1;
              if (_cursor.isNull(3)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(3);
              }
              final TurnoverScheme.Interval _tmpInterval;
              _tmpInterval = __modelJsonConverter.parseTurnoverInterval(_tmp_1);
              final String _tmpName;
              if (_cursor.isNull(4)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(4);
              }
              final String _tmpPolicy;
              if (_cursor.isNull(5)) {
                _tmpPolicy = null;
              } else {
                _tmpPolicy = _cursor.getString(5);
              }
              final String _tmp_2;
              if (_cursor.isNull(6)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(6);
              }
              final TurnoverScheme.Status _tmpStatus;
              _tmpStatus = __modelJsonConverter.parseTurnoverStatus(_tmp_2);
              final String _tmp_3;
              if (_cursor.isNull(7)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(7);
              }
              final List<TurnoverField> _tmpTurnoverFields;
              _tmpTurnoverFields = __modelJsonConverter.parseTurnoverFields(_tmp_3);
              final String _tmp_4;
              if (_cursor.isNull(8)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(8);
              }
              final List<SurveyQuestion> _tmpTurnoverQuestions;
              _tmpTurnoverQuestions = __modelJsonConverter.parseSurveyQuestions(_tmp_4);
              _tmpScheme = new TurnoverScheme(_tmpId,_tmpCommunityId,_tmpCurrency,_tmpInterval,_tmpName,_tmpPolicy,_tmpStatus,_tmpTurnoverFields,_tmpTurnoverQuestions);
            }
            final TurnoverPeriod _tmpPeriod;
            // The period's six selected columns are at positions 9 to 14. The chart names are not
            // selected, so the test ignores them.
            if (_cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14)) {
              _tmpPeriod = null;
            } else {
              final String _tmpId_1;
              if (_cursor.isNull(9)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(9);
              }
              final Date _tmpStartDate;
              final Long _tmp_5;
              if (_cursor.isNull(10)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getLong(10);
              }
              _tmpStartDate = __modelJsonConverter.millisToDate(_tmp_5);
              final Date _tmpEndDate;
              final Long _tmp_6;
              if (_cursor.isNull(11)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getLong(11);
              }
              _tmpEndDate = __modelJsonConverter.millisToDate(_tmp_6);
              final String _tmpNameShort;
              if (_cursor.isNull(12)) {
                _tmpNameShort = null;
              } else {
                _tmpNameShort = _cursor.getString(12);
              }
              final String _tmpNameMedium;
              if (_cursor.isNull(13)) {
                _tmpNameMedium = null;
              } else {
                _tmpNameMedium = _cursor.getString(13);
              }
              final String _tmpNameLong;
              if (_cursor.isNull(14)) {
                _tmpNameLong = null;
              } else {
                _tmpNameLong = _cursor.getString(14);
              }
              // As in getOpenReports, the short and long names are passed in the constructor's
              // long, medium, short order, with the chart names set to null.
              _tmpPeriod = new TurnoverPeriod(_tmpId_1,_tmpStartDate,_tmpEndDate,_tmpNameLong,_tmpNameMedium,_tmpNameShort,null,null);
            }
            final Company _tmpCompany;
            final String _tmp_7;
            // The company JSON is at position 16, companyId at 17 and the status at 18.
            if (_cursor.isNull(16)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(16);
            }
            _tmpCompany = __modelJsonConverter.parseCompany(_tmp_7);
            final TurnoverReport.Status _tmpStatus_1;
            final String _tmp_8;
            if (_cursor.isNull(18)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(18);
            }
            _tmpStatus_1 = __modelJsonConverter.parseTurnoverReportStatus(_tmp_8);
            _result = new OpenTurnoverReport(_tmpScheme,_tmpDeadline,_tmpPeriod,_tmpCompany,_tmpStatus_1);
            final String _tmpCompanyId;
            // companyId is restored through the setter from position 17.
            if (_cursor.isNull(17)) {
              _tmpCompanyId = null;
            } else {
              _tmpCompanyId = _cursor.getString(17);
            }
            _result.setCompanyId(_tmpCompanyId);
          } else {
            // No matching row gives a null value, which the LiveData posts to observers just like
            // a found report.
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

  /**
   * Returns LiveData with the report that has this id, but only while its status is filled_in. A
   * missed_deadline report with the same id gives null, unlike getFilledReports, which includes
   * both statuses.
   */
  @Override
  public LiveData<TurnoverReport> getFilledReport(final String id) {
    // A null id binds NULL, and the equality test then matches nothing, so the LiveData posts
    // null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM turnover_reports WHERE status = 'filled_in' AND id = ?", 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"turnover_reports"}, false, new Callable<TurnoverReport>() {
      @Override
      public TurnoverReport call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The columns are resolved by name from SELECT *, as in the list queries, so this reader
          // stays correct if the table's column order changes.
          final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfFilledInByCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "filledInByCompany");
          final int _cursorIndexOfFilledInByAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "filledInByAccount");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfLastEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEdit");
          final int _cursorIndexOfTurnoverFieldAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "turnoverFieldAnswers");
          final int _cursorIndexOfTurnoverQuestionAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "turnoverQuestionAnswers");
          final int _cursorIndexOfTurnoverDeltas = CursorUtil.getColumnIndexOrThrow(_cursor, "turnoverDeltas");
          final int _cursorIndexOfRevisions = CursorUtil.getColumnIndexOrThrow(_cursor, "revisions");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfSchemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_id");
          final int _cursorIndexOfSchemeCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_communityId");
          final int _cursorIndexOfSchemeCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_currency");
          final int _cursorIndexOfSchemeInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_interval");
          final int _cursorIndexOfSchemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_name");
          final int _cursorIndexOfSchemePolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_policy");
          final int _cursorIndexOfSchemeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_status");
          final int _cursorIndexOfSchemeTurnoverFields = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_turnoverFields");
          final int _cursorIndexOfSchemeTurnoverQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_turnoverQuestions");
          final int _cursorIndexOfPeriodId = CursorUtil.getColumnIndexOrThrow(_cursor, "period_id");
          final int _cursorIndexOfPeriodStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "period_startDate");
          final int _cursorIndexOfPeriodEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "period_endDate");
          final int _cursorIndexOfPeriodNameLong = CursorUtil.getColumnIndexOrThrow(_cursor, "period_nameLong");
          final int _cursorIndexOfPeriodNameMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "period_nameMedium");
          final int _cursorIndexOfPeriodNameShort = CursorUtil.getColumnIndexOrThrow(_cursor, "period_nameShort");
          final int _cursorIndexOfPeriodChartNameShort = CursorUtil.getColumnIndexOrThrow(_cursor, "period_chartNameShort");
          final int _cursorIndexOfPeriodChartNameLong = CursorUtil.getColumnIndexOrThrow(_cursor, "period_chartNameLong");
          final TurnoverReport _result;
          // Only the first row is read. If several rows share the id, the one returned is
          // whichever SQLite yields first.
          if (_cursor.moveToFirst()) {
            final Date _tmpDeadline;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDeadline)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDeadline);
            }
            _tmpDeadline = __modelJsonConverter.millisToDate(_tmp);
            final Company _tmpCompany;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCompany);
            }
            _tmpCompany = __modelJsonConverter.parseCompany(_tmp_1);
            final TurnoverReport.Status _tmpStatus;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = __modelJsonConverter.parseTurnoverReportStatus(_tmp_2);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Account _tmpAccount;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAccount);
            }
            _tmpAccount = __modelJsonConverter.parseAccount(_tmp_3);
            final Company _tmpFilledInByCompany;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfFilledInByCompany)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfFilledInByCompany);
            }
            _tmpFilledInByCompany = __modelJsonConverter.parseCompany(_tmp_4);
            final Account _tmpFilledInByAccount;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfFilledInByAccount)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfFilledInByAccount);
            }
            _tmpFilledInByAccount = __modelJsonConverter.parseAccount(_tmp_5);
            final Date _tmpCreatedAt;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __modelJsonConverter.millisToDate(_tmp_6);
            final Date _tmpLastEdit;
            final Long _tmp_7;
            if (_cursor.isNull(_cursorIndexOfLastEdit)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getLong(_cursorIndexOfLastEdit);
            }
            _tmpLastEdit = __modelJsonConverter.millisToDate(_tmp_7);
            final List<MoneyAnswer> _tmpTurnoverFieldAnswers;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfTurnoverFieldAnswers)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfTurnoverFieldAnswers);
            }
            _tmpTurnoverFieldAnswers = __modelJsonConverter.parseMoneyAnswers(_tmp_8);
            final List<SurveyAnswer> _tmpTurnoverQuestionAnswers;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfTurnoverQuestionAnswers)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfTurnoverQuestionAnswers);
            }
            _tmpTurnoverQuestionAnswers = __modelJsonConverter.parseSurveyAnswers(_tmp_9);
            final List<TurnoverDeltas> _tmpTurnoverDeltas;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfTurnoverDeltas)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfTurnoverDeltas);
            }
            _tmpTurnoverDeltas = __modelJsonConverter.parseTurnoverDeltas(_tmp_10);
            final List<Revision> _tmpRevisions;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfRevisions)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfRevisions);
            }
            _tmpRevisions = __modelJsonConverter.parseRevisions(_tmp_11);
            final TurnoverScheme _tmpScheme;
            if (_cursor.isNull(_cursorIndexOfSchemeId) && _cursor.isNull(_cursorIndexOfSchemeCommunityId) && _cursor.isNull(_cursorIndexOfSchemeCurrency) && _cursor.isNull(_cursorIndexOfSchemeInterval) && _cursor.isNull(_cursorIndexOfSchemeName) && _cursor.isNull(_cursorIndexOfSchemePolicy) && _cursor.isNull(_cursorIndexOfSchemeStatus) && _cursor.isNull(_cursorIndexOfSchemeTurnoverFields) && _cursor.isNull(_cursorIndexOfSchemeTurnoverQuestions)) {
              _tmpScheme = null;
            } else {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfSchemeId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfSchemeId);
              }
              final String _tmpCommunityId;
              if (_cursor.isNull(_cursorIndexOfSchemeCommunityId)) {
                _tmpCommunityId = null;
              } else {
                _tmpCommunityId = _cursor.getString(_cursorIndexOfSchemeCommunityId);
              }
              final Currency _tmpCurrency;
              final String _tmp_12;
              if (_cursor.isNull(_cursorIndexOfSchemeCurrency)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getString(_cursorIndexOfSchemeCurrency);
              }
              _tmpCurrency = __modelJsonConverter.parseCurrency(_tmp_12);
              final TurnoverScheme.Interval _tmpInterval;
              final String _tmp_13;
              if (_cursor.isNull(_cursorIndexOfSchemeInterval)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getString(_cursorIndexOfSchemeInterval);
              }
              _tmpInterval = __modelJsonConverter.parseTurnoverInterval(_tmp_13);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfSchemeName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfSchemeName);
              }
              final String _tmpPolicy;
              if (_cursor.isNull(_cursorIndexOfSchemePolicy)) {
                _tmpPolicy = null;
              } else {
                _tmpPolicy = _cursor.getString(_cursorIndexOfSchemePolicy);
              }
              final TurnoverScheme.Status _tmpStatus_1;
              final String _tmp_14;
              if (_cursor.isNull(_cursorIndexOfSchemeStatus)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getString(_cursorIndexOfSchemeStatus);
              }
              _tmpStatus_1 = __modelJsonConverter.parseTurnoverStatus(_tmp_14);
              final List<TurnoverField> _tmpTurnoverFields;
              final String _tmp_15;
              if (_cursor.isNull(_cursorIndexOfSchemeTurnoverFields)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getString(_cursorIndexOfSchemeTurnoverFields);
              }
              _tmpTurnoverFields = __modelJsonConverter.parseTurnoverFields(_tmp_15);
              final List<SurveyQuestion> _tmpTurnoverQuestions;
              final String _tmp_16;
              if (_cursor.isNull(_cursorIndexOfSchemeTurnoverQuestions)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getString(_cursorIndexOfSchemeTurnoverQuestions);
              }
              _tmpTurnoverQuestions = __modelJsonConverter.parseSurveyQuestions(_tmp_16);
              _tmpScheme = new TurnoverScheme(_tmpId_1,_tmpCommunityId,_tmpCurrency,_tmpInterval,_tmpName,_tmpPolicy,_tmpStatus_1,_tmpTurnoverFields,_tmpTurnoverQuestions);
            }
            final TurnoverPeriod _tmpPeriod;
            if (_cursor.isNull(_cursorIndexOfPeriodId) && _cursor.isNull(_cursorIndexOfPeriodStartDate) && _cursor.isNull(_cursorIndexOfPeriodEndDate) && _cursor.isNull(_cursorIndexOfPeriodNameLong) && _cursor.isNull(_cursorIndexOfPeriodNameMedium) && _cursor.isNull(_cursorIndexOfPeriodNameShort) && _cursor.isNull(_cursorIndexOfPeriodChartNameShort) && _cursor.isNull(_cursorIndexOfPeriodChartNameLong)) {
              _tmpPeriod = null;
            } else {
              final String _tmpId_2;
              if (_cursor.isNull(_cursorIndexOfPeriodId)) {
                _tmpId_2 = null;
              } else {
                _tmpId_2 = _cursor.getString(_cursorIndexOfPeriodId);
              }
              final Date _tmpStartDate;
              final Long _tmp_17;
              if (_cursor.isNull(_cursorIndexOfPeriodStartDate)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getLong(_cursorIndexOfPeriodStartDate);
              }
              _tmpStartDate = __modelJsonConverter.millisToDate(_tmp_17);
              final Date _tmpEndDate;
              final Long _tmp_18;
              if (_cursor.isNull(_cursorIndexOfPeriodEndDate)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = _cursor.getLong(_cursorIndexOfPeriodEndDate);
              }
              _tmpEndDate = __modelJsonConverter.millisToDate(_tmp_18);
              final String _tmpNameLong;
              if (_cursor.isNull(_cursorIndexOfPeriodNameLong)) {
                _tmpNameLong = null;
              } else {
                _tmpNameLong = _cursor.getString(_cursorIndexOfPeriodNameLong);
              }
              final String _tmpNameMedium;
              if (_cursor.isNull(_cursorIndexOfPeriodNameMedium)) {
                _tmpNameMedium = null;
              } else {
                _tmpNameMedium = _cursor.getString(_cursorIndexOfPeriodNameMedium);
              }
              final String _tmpNameShort;
              if (_cursor.isNull(_cursorIndexOfPeriodNameShort)) {
                _tmpNameShort = null;
              } else {
                _tmpNameShort = _cursor.getString(_cursorIndexOfPeriodNameShort);
              }
              final String _tmpChartNameShort;
              if (_cursor.isNull(_cursorIndexOfPeriodChartNameShort)) {
                _tmpChartNameShort = null;
              } else {
                _tmpChartNameShort = _cursor.getString(_cursorIndexOfPeriodChartNameShort);
              }
              final String _tmpChartNameLong;
              if (_cursor.isNull(_cursorIndexOfPeriodChartNameLong)) {
                _tmpChartNameLong = null;
              } else {
                _tmpChartNameLong = _cursor.getString(_cursorIndexOfPeriodChartNameLong);
              }
              _tmpPeriod = new TurnoverPeriod(_tmpId_2,_tmpStartDate,_tmpEndDate,_tmpNameLong,_tmpNameMedium,_tmpNameShort,_tmpChartNameShort,_tmpChartNameLong);
            }
            // The full report is built with the same argument order as the list readers, and
            // companyId is set just after.
            _result = new TurnoverReport(_tmpScheme,_tmpDeadline,_tmpPeriod,_tmpCompany,_tmpStatus,_tmpId,_tmpAccount,_tmpFilledInByCompany,_tmpFilledInByAccount,_tmpCreatedAt,_tmpLastEdit,_tmpTurnoverFieldAnswers,_tmpTurnoverQuestionAnswers,_tmpTurnoverDeltas,_tmpRevisions);
            final String _tmpCompanyId;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompanyId = null;
            } else {
              _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
            }
            _result.setCompanyId(_tmpCompanyId);
          } else {
            // An empty cursor gives null, which observers receive as the current value.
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

  /**
   * Inserts one report and returns its new row id. Because the adapter uses INSERT OR IGNORE, a
   * row that conflicts with an existing one is skipped, and the returned id is then -1.
   */
  @Override
  public long insertReport(final TurnoverReport financeReport) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert runs inside the transaction, so an exception thrown while binding, for example
      // in a converter, skips setTransactionSuccessful and nothing is written.
      final long _result = __insertionAdapterOfTurnoverReport.insertAndReturnId(financeReport);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the reports in list order and returns one id per report, in the same order, with -1
   * for each skipped conflicting row. An empty list returns an empty list.
   */
  @Override
  public List<Long> insertReports(final List<TurnoverReport> financeMonitorings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All inserts share one transaction, so an exception part-way through rolls back the rows
      // already inserted in this call.
      final List<Long> _result = __insertionAdapterOfTurnoverReport.insertAndReturnIdsList(financeMonitorings);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row that matches this report's scheme id, period id and company JSON. If
   * nothing matches, no row changes and no error is raised, and the affected-row count is
   * discarded.
   */
  @Override
  public void updateReport(final TurnoverReport financeReport) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the 34 arguments described in the update adapter and runs the statement once.
      __updateAdapterOfTurnoverReport.handle(financeReport);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies the same update to each report in turn, all in one transaction. Reports without a
   * matching row are skipped silently, and an empty list does nothing.
   */
  @Override
  public void updateReports(final List<TurnoverReport> financeMonitorings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any update aborts on a constraint, the exception leaves the try block and every earlier
      // update from this call is rolled back.
      __updateAdapterOfTurnoverReport.handleMultiple(financeMonitorings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs TurnoverDao's upsertReport inside one transaction. Whatever inserts and updates it makes
   * commit together, and any transaction opened by the methods it calls nests inside this one.
   */
  @Override
  public void upsertReport(final TurnoverReport financeReport) {
    // The transaction starts before the inherited logic runs, so its reads and writes all see one
    // consistent state of the table.
    __db.beginTransaction();
    try {
      // The inherited method does the real work. If it throws, setTransactionSuccessful is skipped
      // and endTransaction rolls back all of its changes.
      super.upsertReport(financeReport);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps TurnoverDao's upsertReports in one transaction, so the whole list is applied together
   * or, if an exception escapes, not at all.
   */
  @Override
  public void upsertReports(final List<TurnoverReport> financeMonitorings) {
    __db.beginTransaction();
    try {
      super.upsertReports(financeMonitorings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps TurnoverDao's saveReports in one transaction. Any deletes, inserts or updates it makes
   * become visible to the LiveData readers only after the commit.
   */
  @Override
  public void saveReports(final List<TurnoverReport> reports) {
    __db.beginTransaction();
    try {
      // A failure anywhere in the inherited logic skips the commit, and endTransaction restores
      // the table as it was before the call.
      super.saveReports(reports);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list because this class uses its own ModelJsonConverter field for every
   * conversion, instead of converters supplied by the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
