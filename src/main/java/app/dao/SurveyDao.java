/*
 * Stores survey submissions and their answers in the survey_submissions and survey_answers tables
 * through Room, converting dates, type values, companies, accounts and answer lists with one
 * shared ModelJsonConverter. The insert statements for both tables and a delete-all for
 * submissions are built once in the constructor. Writes run in transactions, and all of them
 * except upsertSubmissions refuse the main thread. Submissions for one message are observed as
 * LiveData over survey_submissions. Answers for a set of questions are read by joining each answer
 * to its submission, so every result row carries the answer together with the submitting company,
 * account and time, and the query runs again when either table changes.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixretec.ixretec.api.model.Account;
import com.ixretec.ixretec.api.model.Company;
import com.ixretec.ixretec.api.model.File;
import com.ixretec.ixretec.api.model.RowAnswer;
import com.ixretec.ixretec.api.model.SurveySubmission;
import com.ixretec.ixretec.db.CompleteSurveyAnswer;
import com.ixretec.ixretec.db.QuestionSubmissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class SurveyDao extends BaseSurveyDao {
    /**
     * Handle used for transactions, thread checks, queries and LiveData invalidation.
     */
    private final RoomDatabase database;

    /**
     * Writes the five submission columns with INSERT OR REPLACE.
     */
    private final EntityInsertionAdapter<SurveySubmission> submissionInsertionAdapter;

    /**
     * Writes the eleven answer columns with INSERT OR REPLACE. An answer is linked to its
     * submission only through the submissionId value it binds.
     */
    private final EntityInsertionAdapter<CompleteSurveyAnswer> answerInsertionAdapter;

    /**
     * Deletes every row of survey_submissions and leaves survey_answers untouched.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Shared by every bind and read path, so any format change here affects both writing and
     * reading.
     */
    private final ModelJsonConverter converters = new ModelJsonConverter();

    public SurveyDao(final RoomDatabase database) {
        this.database = database;
        this.submissionInsertionAdapter = new EntityInsertionAdapter<SurveySubmission>(database) {
            @Override
            public void bind(final SupportSQLiteStatement statement, final SurveySubmission entity) {
                // Parameters 1 to 5 follow the column list in createQuery, and nulls are bound as
                // NULL so the positions stay aligned.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                final Long _tmp = converters.dateToMillis(entity.getCreatedAt());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmp);
                }
                // messageId is bound as plain text, and it is the column that
                // getSubmissionsByMessage filters on.
                if (entity.getMessageId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMessageId());
                }
                final String _tmp_1 = converters.companyToJson(entity.getCompany());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
                final String _tmp_2 = converters.accountToJson(entity.getAccount());
                if (_tmp_2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_2);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `survey_submissions` (`id`,`createdAt`,`messageId`,`company`,`account`) VALUES (?,?,?,?,?)";
            }
        };
        this.answerInsertionAdapter = new EntityInsertionAdapter<CompleteSurveyAnswer>(database) {
            @Override
            public void bind(final SupportSQLiteStatement statement, final CompleteSurveyAnswer entity) {
                // Parameters 1 to 11 follow the survey_answers column list. Every answer variant
                // is written, each as NULL when it is absent, so one row can hold any kind of
                // answer.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                // Question and answer types are stored as the strings the converter produces.
                final String _tmp = converters.surveyQuestionTypeToString(entity.getQuestionType());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                final String _tmp_1 = converters.answerTypeToString(entity.getAnswerType());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp_1);
                }
                if (entity.getQuestionId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getQuestionId());
                }
                if (entity.getSubmissionId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getSubmissionId());
                }
                if (entity.getOpen_answer() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getOpen_answer());
                }
                // Multi, rating and upload answers are lists stored as JSON strings, and the join
                // query reads them back with parseIntegers, parseRowAnswers and parseFiles.
                final String _tmp_2 = converters.integersToJson(entity.getMulti_answer());
                if (_tmp_2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_2);
                }
                final String _tmp_3 = converters.rowAnswersToJson(entity.getRating_answer());
                if (_tmp_3 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_3);
                }
                if (entity.getSingle_answer() == null) {
                    statement.bindNull(9);
                } else {
                    // intValue unboxes only after the null check above, so a missing single answer
                    // becomes NULL instead of throwing NullPointerException.
                    statement.bindLong(9, entity.getSingle_answer().intValue());
                }
                final String _tmp_4 = converters.filesToJson(entity.getUpload_answer());
                if (_tmp_4 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp_4);
                }
                if (entity.getOther_answer() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getOther_answer());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `survey_answers` (`id`,`questionType`,`answerType`,`questionId`,`submissionId`,`open_answer`,`multi_answer`,`rating_answer`,`single_answer`,`upload_answer`,`other_answer`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM survey_submissions";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteAll() {
        // Throws on the main thread. The shared statement is released in finally even if the
        // delete fails, and a failed delete is rolled back.
        database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public LiveData<List<SurveySubmission>> getSubmissionsByMessage(final String messageId) {
        // A null messageId is bound as NULL, which `= ?` never matches, so the LiveData then emits
        // an empty list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM survey_submissions WHERE messageId = ?", 1);
        if (messageId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, messageId);
        }
        // Watches only survey_submissions, so changes to survey_answers do not trigger this query
        // again.
        return database.getInvalidationTracker().createLiveData(new String[] {"survey_submissions"}, false,
                new Callable<List<SurveySubmission>>() {
            @Override
            public List<SurveySubmission> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                final List<SurveySubmission> _result;
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
                    final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                    final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
                    // The list is sized from the row count, so no matches give an empty list, not
                    // null.
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        // The isNull check comes before getLong because getLong reads NULL as 0;
                        // this way a missing date stays null.
                        final Long _tmp = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreatedAt));
                        final Date _tmpCreatedAt = converters.millisToDate(_tmp);
                        final String _tmpMessageId = _cursor.isNull(_cursorIndexOfMessageId) ? null : _cursor.getString(_cursorIndexOfMessageId);
                        final String _tmp_1 = _cursor.isNull(_cursorIndexOfCompany) ? null : _cursor.getString(_cursorIndexOfCompany);
                        final Company _tmpCompany = converters.parseCompany(_tmp_1);
                        final String _tmp_2 = _cursor.isNull(_cursorIndexOfAccount) ? null : _cursor.getString(_cursorIndexOfAccount);
                        final Account _tmpAccount = converters.parseAccount(_tmp_2);
                        // The constructor order is id, createdAt, messageId, company, account.
                        _result.add(new SurveySubmission(_tmpId, _tmpCreatedAt, _tmpMessageId, _tmpCompany, _tmpAccount));
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<QuestionSubmissions>> getAnswersByQuestionIds(final List<String> questionIds) {
        // Builds the IN list at run time with one placeholder per id. For ids ["q1","q2","q3"] the
        // SQL ends with "IN (?,?,?)" and the ids are bound to arguments 1, 2 and 3 in list order;
        // an empty list adds no placeholders.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // survey_answers.id is qualified because both joined tables have an id column. createdAt,
        // company and account come from the submission, and the inner join drops answers that have
        // no matching submission.
        _stringBuilder.append("SELECT survey_answers.id, createdAt, questionId, open_answer, single_answer, multi_answer, upload_answer, rating_answer, other_answer, company, account FROM survey_answers JOIN survey_submissions ON survey_answers.submissionId = survey_submissions.id WHERE questionId IN (");
        final int _inputSize = questionIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // The argument count equals the list size. Duplicate ids each get their own placeholder
        // but match the same rows, so they add no extra results.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _inputSize + 0);
        int _argIndex = 1;
        for (String _item : questionIds) {
            // A null id is bound as NULL, which IN never matches.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Watches both tables because the result depends on the join, so a change to either one
        // runs the query again.
        return database.getInvalidationTracker()
                .createLiveData(new String[] {"survey_answers", "survey_submissions"}, false,
                new Callable<List<QuestionSubmissions>>() {
            @Override
            public List<QuestionSubmissions> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                final List<QuestionSubmissions> _result;
                try {
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Columns are read by position, so indexes 0 to 10 must keep matching the
                        // order of the SELECT list; reordering that list without updating these
                        // reads would put values into the wrong fields.
                        final String _tmpId = _cursor.isNull(0) ? null : _cursor.getString(0);
                        final Long _tmp = _cursor.isNull(1) ? null : Long.valueOf(_cursor.getLong(1));
                        final Date _tmpCreatedAt = converters.millisToDate(_tmp);
                        final String _tmpQuestionId = _cursor.isNull(2) ? null : _cursor.getString(2);
                        final String _tmpOpenAnswer = _cursor.isNull(3) ? null : _cursor.getString(3);
                        // single_answer is read with getInt after a null check, matching how it
                        // was bound from intValue.
                        final Integer _tmpSingleAnswer = _cursor.isNull(4) ? null : Integer.valueOf(_cursor.getInt(4));
                        final String _tmp_1 = _cursor.isNull(5) ? null : _cursor.getString(5);
                        final List<Integer> _tmpMultiAnswer = converters.parseIntegers(_tmp_1);
                        final String _tmp_2 = _cursor.isNull(6) ? null : _cursor.getString(6);
                        final List<File> _tmpUploadAnswer = converters.parseFiles(_tmp_2);
                        final String _tmp_3 = _cursor.isNull(7) ? null : _cursor.getString(7);
                        final List<RowAnswer> _tmpRatingAnswer = converters.parseRowAnswers(_tmp_3);
                        final String _tmpOtherAnswer = _cursor.isNull(8) ? null : _cursor.getString(8);
                        final String _tmp_4 = _cursor.isNull(9) ? null : _cursor.getString(9);
                        final Company _tmpCompany = converters.parseCompany(_tmp_4);
                        final String _tmp_5 = _cursor.isNull(10) ? null : _cursor.getString(10);
                        final Account _tmpAccount = converters.parseAccount(_tmp_5);
                        // The constructor takes multi, rating, single and upload in that order,
                        // which differs from the order in which the columns are read above.
                        _result.add(new QuestionSubmissions(_tmpId, _tmpCreatedAt, _tmpQuestionId, _tmpOpenAnswer,
                                _tmpMultiAnswer, _tmpRatingAnswer, _tmpSingleAnswer, _tmpUploadAnswer, _tmpOtherAnswer,
                                _tmpCompany, _tmpAccount));
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void upsertSubmissions(final List<SurveySubmission> submissions) {
        // Wraps the base upsert in one transaction so all its writes commit or roll back together.
        // This method does not check the calling thread.
        database.beginTransaction();
        try {
            super.upsertSubmissions(submissions);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertAnswers(final List<CompleteSurveyAnswer> answers) {
        // Answers are inserted as one batch in a single transaction, so a failing row rolls back
        // the whole batch.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            answerInsertionAdapter.insert(answers);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertSubmissions(final List<SurveySubmission> submissions) {
        // Submissions are inserted as one batch in a transaction on a background thread, and a row
        // with an existing key replaces the stored one.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            submissionInsertionAdapter.insert(submissions);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
