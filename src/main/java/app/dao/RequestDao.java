/*
 * Stores request forms and request submissions in two SQLite tables, request_forms and
 * request_submissions, through a Room database. Plain text fields are written as is. Nested
 * objects and lists become JSON text through one shared ModelJsonConverter, dates become epoch
 * milliseconds, booleans become 1 or 0, and WorkflowStatus becomes its constant name. Writes go
 * through insert, update and delete adapters built once in the constructor, each run inside a
 * transaction. Reads rebuild each object column by column, served as one-shot suspend calls, as
 * Flow or LiveData that re-query when their table changes, or as paging sources. Submission
 * queries, the update and deletes by service all filter on the isMySubmission flag.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixretec.ixretec.api.model.Account;
import com.ixretec.ixretec.api.model.Company;
import com.ixretec.ixretec.api.model.File;
import com.ixretec.ixretec.api.model.RequestForm;
import com.ixretec.ixretec.api.model.RequestSubmission;
import com.ixretec.ixretec.api.model.SurveyAnswer;
import com.ixretec.ixretec.api.model.SurveyQuestion;
import com.ixretec.ixretec.api.model.WorkflowStatus;
import com.ixretec.ixretec.api.model.WorkflowSubjectApprovalStep;
import com.ixretec.ixretec.api.model.WorkflowTransition;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements RequestFormDao directly against a RoomDatabase. For replaceForms and upsertSubmission
 * this class only opens a transaction and calls the interface's DefaultImpls body, so what those
 * two operations actually write is decided in the interface, not here.
 */
public final class RequestDao implements RequestFormDao {
    /**
     * Shared by every binder and row reader below. It turns nested models and lists into JSON text
     * and dates into milliseconds, then back again. Each column must be read with the parse method
     * that mirrors the write method used for it, or stored text will be read as the wrong type.
     */
    private final ModelJsonConverter converters = new ModelJsonConverter();
    /**
     * Every statement, query and transaction in this class runs against this one database, and
     * each adapter below is tied to it at construction.
     */
    private final RoomDatabase database;
    /**
     * Writes whole RequestForm rows with INSERT OR REPLACE; insertForms uses it.
     */
    private final EntityInsertionAdapter<RequestForm> formInsertionAdapter;
    /**
     * REPLACE variant used by insertSubmissions: a row that clashes with a stored one on a
     * uniqueness constraint removes the stored row first, so the incoming submission wins.
     */
    private final EntityInsertionAdapter<RequestSubmission> submissionInsertionAdapter;
    /**
     * IGNORE variant used by insertSubmission: on a clash nothing is written and the stored row
     * stays as it was, so the stored copy wins.
     */
    private final EntityInsertionAdapter<RequestSubmission> submissionInsertIgnoreAdapter;
    /**
     * Rewrites every column of a form row matched by its id.
     */
    private final EntityDeletionOrUpdateAdapter<RequestForm> formUpdateAdapter;
    /**
     * Rewrites every column of a submission row matched by both id and isMySubmission;
     * updateSubmission uses it.
     */
    private final EntityDeletionOrUpdateAdapter<RequestSubmission> submissionUpdateAdapter;
    /**
     * Reusable DELETE statements. A caller must acquire one, bind it, run it and release it, so
     * that the next call can take the same statement again.
     */
    private final SharedSQLiteStatement formDeleteByServiceAdapter;
    private final SharedSQLiteStatement submissionDeleteByServiceAdapter;

    /**
     * Builds every write adapter once, up front. Each adapter keeps its SQL and hands out a
     * reusable statement, so a DAO call only binds values. Nothing here reads or writes the
     * database until a DAO method runs.
     */
    public RequestDao(RoomDatabase database) {
        this.database = database;

        // ── Insert ──────────────────────────────────────────────────────────────

        formInsertionAdapter = new EntityInsertionAdapter<RequestForm>(database) {
            // Binds a form in the exact order of the column list in createQuery, positions 1 to
            // 12. Moving a column in one place but not the other would silently write values into
            // the wrong columns. Any null string field is bound as SQL NULL rather than failing.
            @Override
            public void bind(SupportSQLiteStatement statement, RequestForm form) {
                if (form.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, form.getId());
                }
                if (form.getServiceId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, form.getServiceId());
                }
                if (form.getCommunityId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, form.getCommunityId());
                }
                if (form.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, form.getName());
                }
                if (form.getSummary() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, form.getSummary());
                }
                if (form.getDescription() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, form.getDescription());
                }
                if (form.getIcon() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, form.getIcon());
                }
                // Cover image, questions, policies and permissions are stored as JSON text;
                // whenever the converter yields null for one of them, that column is stored as
                // NULL rather than as text.
                String coverImageJson = converters.fileToJson(form.getCoverImage());
                if (coverImageJson == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, coverImageJson);
                }
                String questionsJson = converters.surveyQuestionsToJson(form.getQuestions());
                if (questionsJson == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, questionsJson);
                }
                String policiesJson = converters.stringsToJson(form.getPolicies());
                if (policiesJson == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, policiesJson);
                }
                // Stored as 1 or 0; every reader in this class treats any nonzero value as true.
                statement.bindLong(11, (long) (form.isApprovalRequired() ? 1 : 0));
                String permissionsJson = converters.stringsToJson(form.getPermissions());
                if (permissionsJson == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, permissionsJson);
                }
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, inserting a form that clashes with a stored row on a uniqueness
                // constraint deletes the stored row and writes this one. Repeated inserts of the
                // same forms therefore overwrite them instead of throwing.
                return "INSERT OR REPLACE INTO `request_forms` (`id`,`serviceId`,`communityId`,`name`,`summary`,`description`,`icon`,`coverImage`,`questions`,`policies`,`isApprovalRequired`,`permissions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds a submission into 19 positions that mirror the column list in its createQuery.
        // This binder, the IGNORE binder and the first 19 positions of the update binder must stay
        // identical in order.
        submissionInsertionAdapter = new EntityInsertionAdapter<RequestSubmission>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, RequestSubmission submission) {
                if (submission.getId() == null) {
                    statement.bindNull(1);
                } else {
                    // A null id is stored as NULL. Lookups by id that bind NULL compare with =
                    // NULL, which is never true in SQL, so such a row cannot be found by id.
                    statement.bindString(1, submission.getId());
                }
                if (submission.getCommunityId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, submission.getCommunityId());
                }
                if (submission.getServiceId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, submission.getServiceId());
                }
                // The form is embedded whole as JSON inside the submission row, and readers parse
                // it from that row. A submission therefore keeps the form copy it was stored with,
                // even if the request_forms row later changes.
                String requestFormJson = converters.requestFormToJson(submission.getRequestForm());
                if (requestFormJson == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, requestFormJson);
                }
                // submissionNumber is a primitive int, so it has no NULL branch; it widens to a
                // long here and is read back with getInt.
                statement.bindLong(5, submission.getSubmissionNumber());
                if (submission.getSubmissionPrefix() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, submission.getSubmissionPrefix());
                }
                if (submission.getSubmissionPrefixNumber() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, submission.getSubmissionPrefixNumber());
                }
                String answersJson = converters.surveyAnswersToJson(submission.getSubmissionAnswers());
                if (answersJson == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, answersJson);
                }
                // Status is stored as the constant's name, which is what the literal 'PENDING' and
                // 'USER_INPUT' filters in the paging queries compare against. A null status is
                // stored as NULL, and those filters never match it.
                if (submission.getStatus() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, workflowStatusToString(submission.getStatus()));
                }
                // Stored as epoch milliseconds so that ORDER BY createdAt sorts by time as plain
                // numbers; for example 1000 sorts before 2000. When the converter yields null the
                // column is NULL, and SQLite sorts NULL before every number in ascending order.
                Long createdAtMillis = converters.dateToMillis(submission.getCreatedAt());
                if (createdAtMillis == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, createdAtMillis);
                }
                // account and filledInByAccount go through the same converter, as do company and
                // filledInByCompany; within each pair, only the target column differs.
                String accountJson = converters.accountToJson(submission.getAccount());
                if (accountJson == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, accountJson);
                }
                String companyJson = converters.companyToJson(submission.getCompany());
                if (companyJson == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, companyJson);
                }
                String filledInByAccountJson = converters.accountToJson(submission.getFilledInByAccount());
                if (filledInByAccountJson == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, filledInByAccountJson);
                }
                String filledInByCompanyJson = converters.companyToJson(submission.getFilledInByCompany());
                if (filledInByCompanyJson == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, filledInByCompanyJson);
                }
                String permissionsJson = converters.stringsToJson(submission.getPermissions());
                if (permissionsJson == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, permissionsJson);
                }
                String transitionsJson = converters.workflowTransitionsToJson(submission.getTransitions());
                if (transitionsJson == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, transitionsJson);
                }
                // isAssigned and isMySubmission go in as 1 or 0. pendingSubmissionsPagingSource
                // requires isAssigned = 1 and isMySubmission = 0, so only a submission bound with
                // true and false respectively can appear there.
                statement.bindLong(17, (long) (submission.isAssigned() ? 1 : 0));
                String approvalFlowJson = converters.approvalStepsToJson(submission.getApprovalFlow());
                if (approvalFlowJson == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, approvalFlowJson);
                }
                statement.bindLong(19, (long) (submission.isMySubmission() ? 1 : 0));
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes insertSubmissions overwrite any stored submission that clashes,
                // including its isMySubmission flag. The IGNORE variant below keeps the stored row
                // instead.
                return "INSERT OR REPLACE INTO `request_submissions` (`id`,`communityId`,`serviceId`,`requestForm`,`submissionNumber`,`submissionPrefix`,`submissionPrefixNumber`,`submissionAnswers`,`status`,`createdAt`,`account`,`company`,`filledInByAccount`,`filledInByCompany`,`permissions`,`transitions`,`isAssigned`,`approvalFlow`,`isMySubmission`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Same binding as submissionInsertionAdapter, position for position. Only the conflict
        // clause in createQuery differs, so any change to the column set has to be made in both
        // binders.
        submissionInsertIgnoreAdapter = new EntityInsertionAdapter<RequestSubmission>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, RequestSubmission submission) {
                if (submission.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, submission.getId());
                }
                if (submission.getCommunityId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, submission.getCommunityId());
                }
                if (submission.getServiceId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, submission.getServiceId());
                }
                String requestFormJson = converters.requestFormToJson(submission.getRequestForm());
                if (requestFormJson == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, requestFormJson);
                }
                statement.bindLong(5, submission.getSubmissionNumber());
                if (submission.getSubmissionPrefix() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, submission.getSubmissionPrefix());
                }
                if (submission.getSubmissionPrefixNumber() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, submission.getSubmissionPrefixNumber());
                }
                String answersJson = converters.surveyAnswersToJson(submission.getSubmissionAnswers());
                if (answersJson == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, answersJson);
                }
                if (submission.getStatus() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, workflowStatusToString(submission.getStatus()));
                }
                Long createdAtMillis = converters.dateToMillis(submission.getCreatedAt());
                if (createdAtMillis == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, createdAtMillis);
                }
                String accountJson = converters.accountToJson(submission.getAccount());
                if (accountJson == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, accountJson);
                }
                String companyJson = converters.companyToJson(submission.getCompany());
                if (companyJson == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, companyJson);
                }
                String filledInByAccountJson = converters.accountToJson(submission.getFilledInByAccount());
                if (filledInByAccountJson == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, filledInByAccountJson);
                }
                String filledInByCompanyJson = converters.companyToJson(submission.getFilledInByCompany());
                if (filledInByCompanyJson == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, filledInByCompanyJson);
                }
                String permissionsJson = converters.stringsToJson(submission.getPermissions());
                if (permissionsJson == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, permissionsJson);
                }
                String transitionsJson = converters.workflowTransitionsToJson(submission.getTransitions());
                if (transitionsJson == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, transitionsJson);
                }
                statement.bindLong(17, (long) (submission.isAssigned() ? 1 : 0));
                String approvalFlowJson = converters.approvalStepsToJson(submission.getApprovalFlow());
                if (approvalFlowJson == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, approvalFlowJson);
                }
                // Position 19, the last one, matches the final column in the list below; the
                // statement has exactly 19 placeholders, one per bound value.
                statement.bindLong(19, (long) (submission.isMySubmission() ? 1 : 0));
            }

            @Override
            public String createQuery() {
                // OR IGNORE turns a uniqueness clash into a silent no-op: no row is written and no
                // exception is raised. insertSubmission relies on this to keep an existing row.
                return "INSERT OR IGNORE INTO `request_submissions` (`id`,`communityId`,`serviceId`,`requestForm`,`submissionNumber`,`submissionPrefix`,`submissionPrefixNumber`,`submissionAnswers`,`status`,`createdAt`,`account`,`company`,`filledInByAccount`,`filledInByCompany`,`permissions`,`transitions`,`isAssigned`,`approvalFlow`,`isMySubmission`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };

        // ── Update ──────────────────────────────────────────────────────────────

        formUpdateAdapter = new EntityDeletionOrUpdateAdapter<RequestForm>(database) {
            // Positions 1 to 12 set every column from the form, including id itself, and position
            // 13 is the WHERE key. Because the same id is bound into both, the key of the matched
            // row does not change.
            @Override
            public void bind(SupportSQLiteStatement statement, RequestForm form) {
                if (form.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, form.getId());
                }
                if (form.getServiceId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, form.getServiceId());
                }
                if (form.getCommunityId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, form.getCommunityId());
                }
                if (form.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, form.getName());
                }
                if (form.getSummary() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, form.getSummary());
                }
                if (form.getDescription() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, form.getDescription());
                }
                if (form.getIcon() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, form.getIcon());
                }
                String coverImageJson = converters.fileToJson(form.getCoverImage());
                if (coverImageJson == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, coverImageJson);
                }
                String questionsJson = converters.surveyQuestionsToJson(form.getQuestions());
                if (questionsJson == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, questionsJson);
                }
                String policiesJson = converters.stringsToJson(form.getPolicies());
                if (policiesJson == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, policiesJson);
                }
                statement.bindLong(11, (long) (form.isApprovalRequired() ? 1 : 0));
                String permissionsJson = converters.stringsToJson(form.getPermissions());
                if (permissionsJson == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, permissionsJson);
                }
                // WHERE `id` = ?
                if (form.getId() == null) {
                    // With a null id the WHERE clause compares with NULL, which is never true in
                    // SQL, so the update matches no row and changes nothing.
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, form.getId());
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail the statement with an exception
                // instead of replacing or skipping rows; the caller's transaction then rolls back.
                return "UPDATE OR ABORT `request_forms` SET `id` = ?,`serviceId` = ?,`communityId` = ?,`name` = ?,`summary` = ?,`description` = ?,`icon` = ?,`coverImage` = ?,`questions` = ?,`policies` = ?,`isApprovalRequired` = ?,`permissions` = ? WHERE `id` = ?";
            }
        };
        // Positions 1 to 19 rewrite the row exactly as the insert binders write it. Positions 20
        // and 21 form the WHERE key from the same submission.
        submissionUpdateAdapter = new EntityDeletionOrUpdateAdapter<RequestSubmission>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, RequestSubmission submission) {
                if (submission.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, submission.getId());
                }
                if (submission.getCommunityId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, submission.getCommunityId());
                }
                if (submission.getServiceId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, submission.getServiceId());
                }
                String requestFormJson = converters.requestFormToJson(submission.getRequestForm());
                if (requestFormJson == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, requestFormJson);
                }
                statement.bindLong(5, submission.getSubmissionNumber());
                if (submission.getSubmissionPrefix() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, submission.getSubmissionPrefix());
                }
                if (submission.getSubmissionPrefixNumber() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, submission.getSubmissionPrefixNumber());
                }
                String answersJson = converters.surveyAnswersToJson(submission.getSubmissionAnswers());
                if (answersJson == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, answersJson);
                }
                if (submission.getStatus() == null) {
                    statement.bindNull(9);
                } else {
                    // Uses the same status mapping as the inserts. An update can therefore change
                    // a row's status and move it into or out of the PENDING and USER_INPUT paging
                    // sources.
                    statement.bindString(9, workflowStatusToString(submission.getStatus()));
                }
                Long createdAtMillis = converters.dateToMillis(submission.getCreatedAt());
                if (createdAtMillis == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, createdAtMillis);
                }
                String accountJson = converters.accountToJson(submission.getAccount());
                if (accountJson == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, accountJson);
                }
                String companyJson = converters.companyToJson(submission.getCompany());
                if (companyJson == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, companyJson);
                }
                String filledInByAccountJson = converters.accountToJson(submission.getFilledInByAccount());
                if (filledInByAccountJson == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, filledInByAccountJson);
                }
                String filledInByCompanyJson = converters.companyToJson(submission.getFilledInByCompany());
                if (filledInByCompanyJson == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, filledInByCompanyJson);
                }
                String permissionsJson = converters.stringsToJson(submission.getPermissions());
                if (permissionsJson == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, permissionsJson);
                }
                String transitionsJson = converters.workflowTransitionsToJson(submission.getTransitions());
                if (transitionsJson == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, transitionsJson);
                }
                // Setting isAssigned from true to false drops the row out of
                // pendingSubmissionsPagingSource, which requires isAssigned = 1.
                statement.bindLong(17, (long) (submission.isAssigned() ? 1 : 0));
                String approvalFlowJson = converters.approvalStepsToJson(submission.getApprovalFlow());
                if (approvalFlowJson == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, approvalFlowJson);
                }
                statement.bindLong(19, (long) (submission.isMySubmission() ? 1 : 0));
                // WHERE `id` = ? AND `isMySubmission` = ?
                if (submission.getId() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, submission.getId());
                }
                // The stored row must already carry the same flag. Updating a submission whose
                // isMySubmission is true touches only a row with that id stored as 1; a row with
                // that id stored as 0 stays as it was. Because the SET at position 19 writes the
                // same value the WHERE clause requires, an update can never flip a row's flag.
                statement.bindLong(21, (long) (submission.isMySubmission() ? 1 : 0));
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `request_submissions` SET `id` = ?,`communityId` = ?,`serviceId` = ?,`requestForm` = ?,`submissionNumber` = ?,`submissionPrefix` = ?,`submissionPrefixNumber` = ?,`submissionAnswers` = ?,`status` = ?,`createdAt` = ?,`account` = ?,`company` = ?,`filledInByAccount` = ?,`filledInByCompany` = ?,`permissions` = ?,`transitions` = ?,`isAssigned` = ?,`approvalFlow` = ?,`isMySubmission` = ? WHERE `id` = ? AND `isMySubmission` = ?";
            }
        };

        // ── Delete ──────────────────────────────────────────────────────────────

        formDeleteByServiceAdapter = new SharedSQLiteStatement(database) {
            // Removes every form of one service in a single statement; deleteFormsByService binds
            // the service id at call time.
            @Override
            public String createQuery() {
                return "DELETE FROM request_forms WHERE serviceId = ?";
            }
        };
        submissionDeleteByServiceAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes only one side of the isMySubmission split for a service. With the flag
                // bound to 1, rows stored with 0 for the same service remain.
                return "DELETE FROM request_submissions WHERE serviceId = ? AND isMySubmission = ?";
            }
        };
    }

    /** This DAO needs no type converters from the database. */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /** Runs the interface's default upsert body; called inside a database transaction. */
    private Object upsertSubmissionInTransaction(RequestSubmission submission, Continuation continuation) {
        // Receives the continuation of the withTransaction block from upsertSubmission, not the
        // original caller's, so the default body runs as part of that block.
        return RequestFormDao.DefaultImpls.upsertSubmission(this, submission, continuation);
    }

    // ── WorkflowStatus enum ↔ String converters ─────────────────────────────

    private String workflowStatusToString(WorkflowStatus status) {
        // Write side of the status mapping. The text produced must stay identical to what
        // stringToWorkflowStatus accepts and to the literals in the paging queries, or stored rows
        // stop round-tripping. For example, IN_PROGRESS is stored as "IN_PROGRESS" and read back
        // as the same constant.
        if (status == null) {
            return null;
        }
        switch (status) {
            case APPROVED:
                return "APPROVED";
            case DECLINED:
                return "DECLINED";
            case PENDING:
                return "PENDING";
            case CANCELLED:
                return "CANCELLED";
            case USER_INPUT:
                return "USER_INPUT";
            case OPEN:
                return "OPEN";
            case IN_PROGRESS:
                return "IN_PROGRESS";
            case RESOLVED:
                return "RESOLVED";
            case CLOSED:
                return "CLOSED";
            default:
                // Reached only by a constant not listed above. Adding a WorkflowStatus value
                // without a case here makes binding any submission with that status throw, which
                // rolls back the write transaction around it.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + status);
        }
    }

    private WorkflowStatus stringToWorkflowStatus(String value) {
        // The readers pass the status column straight from getString with no isNull check, so this
        // branch is what turns a NULL status into a null field whenever getString yields null for
        // it.
        if (value == null) {
            return null;
        }
        switch (value) {
            case "CANCELLED":
                return WorkflowStatus.CANCELLED;
            case "USER_INPUT":
                return WorkflowStatus.USER_INPUT;
            case "IN_PROGRESS":
                return WorkflowStatus.IN_PROGRESS;
            case "OPEN":
                return WorkflowStatus.OPEN;
            case "PENDING":
                return WorkflowStatus.PENDING;
            case "RESOLVED":
                return WorkflowStatus.RESOLVED;
            case "DECLINED":
                return WorkflowStatus.DECLINED;
            case "APPROVED":
                return WorkflowStatus.APPROVED;
            case "CLOSED":
                return WorkflowStatus.CLOSED;
            default:
                // Any stored text outside the nine names throws. Because the readers call this for
                // every row, one such row fails the whole page, Flow emission or getSubmission
                // call instead of skipping the row. Matching uses String equality, so "pending" in
                // lower case also throws.
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    @Override
    public void insertForms(List<RequestForm> forms) {
        // Room check that throws if this blocking call is made from a coroutine context inherited
        // from a suspending transaction while the thread is not inside that transaction.
        database.assertNotSuspendingTransaction();
        // All forms go in under one transaction. An exception on any row skips
        // setTransactionSuccessful, so endTransaction rolls back every row of the list.
        database.beginTransaction();
        try {
            formInsertionAdapter.insert(forms);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public PagingSource<Integer, RequestSubmission> pendingSubmissionsPagingSource(String serviceId) {
        // Lists pending, assigned rows not flagged isMySubmission, oldest first. A row stored with
        // isMySubmission 1 never appears here, even when it is pending and assigned.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM request_submissions WHERE serviceId = ? AND status = 'PENDING' AND isAssigned = 1 AND isMySubmission = 0 ORDER BY createdAt ASC",
                1);
        // A null serviceId binds NULL, and serviceId = NULL is never true in SQL, so the source
        // then yields no rows.
        if (serviceId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, serviceId);
        }
        // Hands the bound query, the database and the table name to LimitOffsetPagingSource.
        // convertRows is the part this DAO supplies: it turns one page's cursor into submissions.
        return new LimitOffsetPagingSource<RequestSubmission>(query, database, "request_submissions") {
            @Override
            protected List<RequestSubmission> convertRows(Cursor cursor) {
                // Columns are looked up by name, so the column order of SELECT * does not matter;
                // a missing column throws before any row is read.
                int idx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int communityIdx = CursorUtil.getColumnIndexOrThrow(cursor, "communityId");
                int serviceIdx = CursorUtil.getColumnIndexOrThrow(cursor, "serviceId");
                int requestFormIdx = CursorUtil.getColumnIndexOrThrow(cursor, "requestForm");
                int snIdx = CursorUtil.getColumnIndexOrThrow(cursor, "submissionNumber");
                int spIdx = CursorUtil.getColumnIndexOrThrow(cursor, "submissionPrefix");
                int spnIdx = CursorUtil.getColumnIndexOrThrow(cursor, "submissionPrefixNumber");
                int ansIdx = CursorUtil.getColumnIndexOrThrow(cursor, "submissionAnswers");
                int statusIdx = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                int createdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                int accountIdx = CursorUtil.getColumnIndexOrThrow(cursor, "account");
                int companyIdx = CursorUtil.getColumnIndexOrThrow(cursor, "company");
                int filledAcctIdx = CursorUtil.getColumnIndexOrThrow(cursor, "filledInByAccount");
                int filledCompIdx = CursorUtil.getColumnIndexOrThrow(cursor, "filledInByCompany");
                int permIdx = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
                int transIdx = CursorUtil.getColumnIndexOrThrow(cursor, "transitions");
                int assignedIdx = CursorUtil.getColumnIndexOrThrow(cursor, "isAssigned");
                int flowIdx = CursorUtil.getColumnIndexOrThrow(cursor, "approvalFlow");
                int isMyIdx = CursorUtil.getColumnIndexOrThrow(cursor, "isMySubmission");
                // Sized from this page's row count.
                List<RequestSubmission> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String id = cursor.isNull(idx) ? null : cursor.getString(idx);
                    String communityId = cursor.isNull(communityIdx) ? null : cursor.getString(communityIdx);
                    String serviceId = cursor.isNull(serviceIdx) ? null : cursor.getString(serviceIdx);
                    String requestFormJson = cursor.isNull(requestFormIdx) ? null : cursor.getString(requestFormIdx);
                    // Each JSON column is parsed with the converter method that mirrors the one
                    // used to write it; a NULL column reaches the parser as null.
                    RequestForm requestForm = converters.parseRequestForm(requestFormJson);
                    // Read without an isNull check because the field is a primitive int.
                    int submissionNumber = cursor.getInt(snIdx);
                    String submissionPrefix = cursor.isNull(spIdx) ? null : cursor.getString(spIdx);
                    String submissionPrefixNumber = cursor.isNull(spnIdx) ? null : cursor.getString(spnIdx);
                    String answersJson = cursor.isNull(ansIdx) ? null : cursor.getString(ansIdx);
                    List<SurveyAnswer> submissionAnswers = converters.parseSurveyAnswers(answersJson);
                    WorkflowStatus status = stringToWorkflowStatus(cursor.getString(statusIdx));
                    // Boxed to Long so that a NULL column reaches millisToDate as null rather than
                    // as 0L.
                    Long createdAtMillis = cursor.isNull(createdIdx) ? null : Long.valueOf(cursor.getLong(createdIdx));
                    Date createdAt = converters.millisToDate(createdAtMillis);
                    String accountJson = cursor.isNull(accountIdx) ? null : cursor.getString(accountIdx);
                    Account account = converters.parseAccount(accountJson);
                    String companyJson = cursor.isNull(companyIdx) ? null : cursor.getString(companyIdx);
                    Company company = converters.parseCompany(companyJson);
                    String filledInByAccountJson = cursor.isNull(filledAcctIdx) ? null : cursor.getString(filledAcctIdx);
                    Account filledInByAccount = converters.parseAccount(filledInByAccountJson);
                    String filledInByCompanyJson = cursor.isNull(filledCompIdx) ? null : cursor.getString(filledCompIdx);
                    Company filledInByCompany = converters.parseCompany(filledInByCompanyJson);
                    String permissionsJson = cursor.isNull(permIdx) ? null : cursor.getString(permIdx);
                    List<String> permissions = converters.parseStrings(permissionsJson);
                    String transitionsJson = cursor.isNull(transIdx) ? null : cursor.getString(transIdx);
                    List<WorkflowTransition> transitions = converters.parseWorkflowTransitions(transitionsJson);
                    // Any nonzero integer counts as true, so the stored 1 reads back true and 0
                    // reads false.
                    boolean isAssigned = cursor.getInt(assignedIdx) != 0;
                    String approvalFlowJson = cursor.isNull(flowIdx) ? null : cursor.getString(flowIdx);
                    List<WorkflowSubjectApprovalStep> approvalFlow = converters.parseApprovalSteps(approvalFlowJson);
                    boolean isMySubmission = cursor.getInt(isMyIdx) != 0;
                    // The constructor takes its arguments by position in the same 19-column order
                    // as the binders. Swapping two same-typed arguments, such as account and
                    // filledInByAccount, would still compile and silently mix them up.
                    result.add(new RequestSubmission(id, communityId, serviceId, requestForm, submissionNumber,
                            submissionPrefix, submissionPrefixNumber, submissionAnswers, status, createdAt, account,
                            company, filledInByAccount, filledInByCompany, permissions, transitions, isAssigned,
                            approvalFlow, isMySubmission));
                }
                // A page with no rows returns an empty list, never null.
                return result;
            }
        };
    }

    @Override
    public void replaceForms(List<RequestForm> forms, String serviceId) {
        // Wraps the interface's default replaceForms body in one transaction, so a failure partway
        // makes endTransaction roll back everything it wrote. Any beginTransaction calls inside
        // that body nest in this outer transaction and commit only with it.
        database.beginTransaction();
        try {
            RequestFormDao.DefaultImpls.replaceForms(this, forms, serviceId);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Object findSubmissionId(String id, Continuation<? super String> continuation) {
        // Selects only the id with LIMIT 1, which makes this an existence check: the result is the
        // id when a row matches, and null otherwise. A null id binds NULL and never matches.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT id FROM request_submissions WHERE id = ? LIMIT 1", 1);
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        // Lets the running query be cancelled when the calling coroutine is cancelled.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, new Callable<String>() {
            @Override
            public String call() throws Exception {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // A missing row and a NULL id column both produce null, so callers cannot tell
                    // the two apart.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
                } finally {
                    cursor.close();
                    // Released right after its single run because this suspend call never reuses
                    // the query; the Flow and LiveData readers release theirs in finalize instead.
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public PagingSource<Integer, RequestSubmission> userInputSubmissionsPagingSource(String serviceId) {
        // Lists rows flagged isMySubmission = 1 whose status is USER_INPUT, oldest first. Unlike
        // the pending source, this one does not filter on isAssigned.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM request_submissions WHERE serviceId = ? AND status = 'USER_INPUT' AND isMySubmission = 1 ORDER BY createdAt ASC",
                1);
        if (serviceId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, serviceId);
        }
        // Same row mapping as pendingSubmissionsPagingSource; only the WHERE clause differs. A
        // column change must therefore be mirrored in every convertRows copy and in the single-row
        // readers.
        return new LimitOffsetPagingSource<RequestSubmission>(query, database, "request_submissions") {
            @Override
            protected List<RequestSubmission> convertRows(Cursor cursor) {
                int idx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int communityIdx = CursorUtil.getColumnIndexOrThrow(cursor, "communityId");
                int serviceIdx = CursorUtil.getColumnIndexOrThrow(cursor, "serviceId");
                int requestFormIdx = CursorUtil.getColumnIndexOrThrow(cursor, "requestForm");
                int snIdx = CursorUtil.getColumnIndexOrThrow(cursor, "submissionNumber");
                int spIdx = CursorUtil.getColumnIndexOrThrow(cursor, "submissionPrefix");
                int spnIdx = CursorUtil.getColumnIndexOrThrow(cursor, "submissionPrefixNumber");
                int ansIdx = CursorUtil.getColumnIndexOrThrow(cursor, "submissionAnswers");
                int statusIdx = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                int createdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                int accountIdx = CursorUtil.getColumnIndexOrThrow(cursor, "account");
                int companyIdx = CursorUtil.getColumnIndexOrThrow(cursor, "company");
                int filledAcctIdx = CursorUtil.getColumnIndexOrThrow(cursor, "filledInByAccount");
                int filledCompIdx = CursorUtil.getColumnIndexOrThrow(cursor, "filledInByCompany");
                int permIdx = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
                int transIdx = CursorUtil.getColumnIndexOrThrow(cursor, "transitions");
                int assignedIdx = CursorUtil.getColumnIndexOrThrow(cursor, "isAssigned");
                int flowIdx = CursorUtil.getColumnIndexOrThrow(cursor, "approvalFlow");
                int isMyIdx = CursorUtil.getColumnIndexOrThrow(cursor, "isMySubmission");
                List<RequestSubmission> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String id = cursor.isNull(idx) ? null : cursor.getString(idx);
                    String communityId = cursor.isNull(communityIdx) ? null : cursor.getString(communityIdx);
                    // This local shadows the method's serviceId parameter. Inside the loop it
                    // holds the row's value, which matched the bound one through the WHERE clause.
                    String serviceId = cursor.isNull(serviceIdx) ? null : cursor.getString(serviceIdx);
                    String requestFormJson = cursor.isNull(requestFormIdx) ? null : cursor.getString(requestFormIdx);
                    RequestForm requestForm = converters.parseRequestForm(requestFormJson);
                    int submissionNumber = cursor.getInt(snIdx);
                    String submissionPrefix = cursor.isNull(spIdx) ? null : cursor.getString(spIdx);
                    String submissionPrefixNumber = cursor.isNull(spnIdx) ? null : cursor.getString(spnIdx);
                    String answersJson = cursor.isNull(ansIdx) ? null : cursor.getString(ansIdx);
                    List<SurveyAnswer> submissionAnswers = converters.parseSurveyAnswers(answersJson);
                    WorkflowStatus status = stringToWorkflowStatus(cursor.getString(statusIdx));
                    Long createdAtMillis = cursor.isNull(createdIdx) ? null : Long.valueOf(cursor.getLong(createdIdx));
                    Date createdAt = converters.millisToDate(createdAtMillis);
                    String accountJson = cursor.isNull(accountIdx) ? null : cursor.getString(accountIdx);
                    Account account = converters.parseAccount(accountJson);
                    String companyJson = cursor.isNull(companyIdx) ? null : cursor.getString(companyIdx);
                    Company company = converters.parseCompany(companyJson);
                    String filledInByAccountJson = cursor.isNull(filledAcctIdx) ? null : cursor.getString(filledAcctIdx);
                    Account filledInByAccount = converters.parseAccount(filledInByAccountJson);
                    String filledInByCompanyJson = cursor.isNull(filledCompIdx) ? null : cursor.getString(filledCompIdx);
                    Company filledInByCompany = converters.parseCompany(filledInByCompanyJson);
                    String permissionsJson = cursor.isNull(permIdx) ? null : cursor.getString(permIdx);
                    List<String> permissions = converters.parseStrings(permissionsJson);
                    String transitionsJson = cursor.isNull(transIdx) ? null : cursor.getString(transIdx);
                    List<WorkflowTransition> transitions = converters.parseWorkflowTransitions(transitionsJson);
                    boolean isAssigned = cursor.getInt(assignedIdx) != 0;
                    String approvalFlowJson = cursor.isNull(flowIdx) ? null : cursor.getString(flowIdx);
                    List<WorkflowSubjectApprovalStep> approvalFlow = converters.parseApprovalSteps(approvalFlowJson);
                    boolean isMySubmission = cursor.getInt(isMyIdx) != 0;
                    result.add(new RequestSubmission(id, communityId, serviceId, requestForm, submissionNumber,
                            submissionPrefix, submissionPrefixNumber, submissionAnswers, status, createdAt, account,
                            company, filledInByAccount, filledInByCompany, permissions, transitions, isAssigned,
                            approvalFlow, isMySubmission));
                }
                return result;
            }
        };
    }

    @Override
    public Flow<RequestSubmission> observeSubmission(String id) {
        // Only the cursor's first row is mapped, so each emission is a single submission or null.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM request_submissions WHERE id = ?", 1);
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        // createFlow re-runs the callable whenever Room reports a change to request_submissions.
        // Any write to that table therefore triggers a fresh query, even one that does not touch
        // this id.
        return CoroutinesRoom.createFlow(database, false, new String[]{"request_submissions"}, new Callable<RequestSubmission>() {
            @Override
            public RequestSubmission call() throws Exception {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                RequestSubmission submission;
                try {
                    int idx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int communityIdx = CursorUtil.getColumnIndexOrThrow(cursor, "communityId");
                    int serviceIdx = CursorUtil.getColumnIndexOrThrow(cursor, "serviceId");
                    int requestFormIdx = CursorUtil.getColumnIndexOrThrow(cursor, "requestForm");
                    int snIdx = CursorUtil.getColumnIndexOrThrow(cursor, "submissionNumber");
                    int spIdx = CursorUtil.getColumnIndexOrThrow(cursor, "submissionPrefix");
                    int spnIdx = CursorUtil.getColumnIndexOrThrow(cursor, "submissionPrefixNumber");
                    int ansIdx = CursorUtil.getColumnIndexOrThrow(cursor, "submissionAnswers");
                    int statusIdx = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int createdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int accountIdx = CursorUtil.getColumnIndexOrThrow(cursor, "account");
                    int companyIdx = CursorUtil.getColumnIndexOrThrow(cursor, "company");
                    int filledAcctIdx = CursorUtil.getColumnIndexOrThrow(cursor, "filledInByAccount");
                    int filledCompIdx = CursorUtil.getColumnIndexOrThrow(cursor, "filledInByCompany");
                    int permIdx = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
                    int transIdx = CursorUtil.getColumnIndexOrThrow(cursor, "transitions");
                    int assignedIdx = CursorUtil.getColumnIndexOrThrow(cursor, "isAssigned");
                    int flowIdx = CursorUtil.getColumnIndexOrThrow(cursor, "approvalFlow");
                    int isMyIdx = CursorUtil.getColumnIndexOrThrow(cursor, "isMySubmission");
                    // When no row has the id the flow emits null rather than completing, and it
                    // emits the row once a later write stores it.
                    if (cursor.moveToFirst()) {
                        String id = cursor.isNull(idx) ? null : cursor.getString(idx);
                        String communityId = cursor.isNull(communityIdx) ? null : cursor.getString(communityIdx);
                        String serviceId = cursor.isNull(serviceIdx) ? null : cursor.getString(serviceIdx);
                        String requestFormJson = cursor.isNull(requestFormIdx) ? null : cursor.getString(requestFormIdx);
                        RequestForm requestForm = converters.parseRequestForm(requestFormJson);
                        int submissionNumber = cursor.getInt(snIdx);
                        String submissionPrefix = cursor.isNull(spIdx) ? null : cursor.getString(spIdx);
                        String submissionPrefixNumber = cursor.isNull(spnIdx) ? null : cursor.getString(spnIdx);
                        String answersJson = cursor.isNull(ansIdx) ? null : cursor.getString(ansIdx);
                        List<SurveyAnswer> submissionAnswers = converters.parseSurveyAnswers(answersJson);
                        // An unknown status text throws out of call(), and that exception reaches
                        // the collector as a failure of the flow rather than as a null emission.
                        WorkflowStatus status = stringToWorkflowStatus(cursor.getString(statusIdx));
                        Long createdAtMillis = cursor.isNull(createdIdx) ? null : Long.valueOf(cursor.getLong(createdIdx));
                        Date createdAt = converters.millisToDate(createdAtMillis);
                        String accountJson = cursor.isNull(accountIdx) ? null : cursor.getString(accountIdx);
                        Account account = converters.parseAccount(accountJson);
                        String companyJson = cursor.isNull(companyIdx) ? null : cursor.getString(companyIdx);
                        Company company = converters.parseCompany(companyJson);
                        String filledInByAccountJson = cursor.isNull(filledAcctIdx) ? null : cursor.getString(filledAcctIdx);
                        Account filledInByAccount = converters.parseAccount(filledInByAccountJson);
                        String filledInByCompanyJson = cursor.isNull(filledCompIdx) ? null : cursor.getString(filledCompIdx);
                        Company filledInByCompany = converters.parseCompany(filledInByCompanyJson);
                        String permissionsJson = cursor.isNull(permIdx) ? null : cursor.getString(permIdx);
                        List<String> permissions = converters.parseStrings(permissionsJson);
                        String transitionsJson = cursor.isNull(transIdx) ? null : cursor.getString(transIdx);
                        List<WorkflowTransition> transitions = converters.parseWorkflowTransitions(transitionsJson);
                        boolean isAssigned = cursor.getInt(assignedIdx) != 0;
                        String approvalFlowJson = cursor.isNull(flowIdx) ? null : cursor.getString(flowIdx);
                        List<WorkflowSubjectApprovalStep> approvalFlow = converters.parseApprovalSteps(approvalFlowJson);
                        boolean isMySubmission = cursor.getInt(isMyIdx) != 0;
                        submission = new RequestSubmission(id, communityId, serviceId, requestForm, submissionNumber,
                                submissionPrefix, submissionPrefixNumber, submissionAnswers, status, createdAt, account,
                                company, filledInByAccount, filledInByCompany, permissions, transitions, isAssigned,
                                approvalFlow, isMySubmission);
                    } else {
                        submission = null;
                    }
                } finally {
                    // Only the cursor is closed here; the bound query is kept for the next re-run.
                    cursor.close();
                }
                return submission;
            }

            // The query is reused for every emission, so it is released only when the callable is collected.
            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public void deleteFormsByService(String serviceId) {
        // Same Room guard against use from an inherited suspending-transaction context as in
        // insertForms.
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound before the transaction starts and released in
        // finally after endTransaction, so it goes back for reuse whether the delete succeeds or
        // throws.
        SupportSQLiteStatement statement = formDeleteByServiceAdapter.acquire();
        if (serviceId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, serviceId);
        }
        database.beginTransaction();
        try {
            // A null serviceId binds NULL and deletes nothing, since serviceId = NULL matches no
            // row.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            formDeleteByServiceAdapter.release(statement);
        }
    }

    @Override
    public void insertSubmissions(List<RequestSubmission> submissions) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Uses the REPLACE adapter: stored submissions that clash are overwritten, and the
            // whole list commits together or not at all.
            submissionInsertionAdapter.insert(submissions);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Object upsertSubmission(RequestSubmission submission, Continuation<? super Unit> continuation) {
        // withTransaction holds one database transaction open for the whole suspend block. The
        // reads and writes of the default upsert body therefore see one consistent table state and
        // roll back together if it throws.
        return RoomDatabaseKt.withTransaction(database,
                transactionContinuation -> upsertSubmissionInTransaction(submission, transactionContinuation),
                continuation);
    }

    @Override
    public Object insertSubmission(RequestSubmission submission, Continuation<? super Long> continuation) {
        // Passing true makes Room run this callable on its transaction dispatcher; the transaction
        // itself is opened inside call().
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    // Returns the new row's id. When OR IGNORE skips a clashing row, Android
                    // reports -1, which is how a caller can tell the submission was already
                    // stored.
                    long rowId = submissionInsertIgnoreAdapter.insertAndReturnId(submission);
                    database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public PagingSource<Integer, RequestSubmission> forwardSubmissionsPagingSource(String serviceId, boolean isMySubmission) {
        // Has no ORDER BY, so the SQL sets no row order. The isMySubmission flag chooses which
        // side of the split is listed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM request_submissions WHERE serviceId = ? AND isMySubmission = ?", 2);
        if (serviceId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, serviceId);
        }
        // The boolean is bound as 1 or 0 to match how the binders store it; binding true lists
        // only rows stored with 1.
        query.bindLong(2, (long) (isMySubmission ? 1 : 0));
        return new LimitOffsetPagingSource<RequestSubmission>(query, database, "request_submissions") {
            @Override
            protected List<RequestSubmission> convertRows(Cursor cursor) {
                int idx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int communityIdx = CursorUtil.getColumnIndexOrThrow(cursor, "communityId");
                int serviceIdx = CursorUtil.getColumnIndexOrThrow(cursor, "serviceId");
                int requestFormIdx = CursorUtil.getColumnIndexOrThrow(cursor, "requestForm");
                int snIdx = CursorUtil.getColumnIndexOrThrow(cursor, "submissionNumber");
                int spIdx = CursorUtil.getColumnIndexOrThrow(cursor, "submissionPrefix");
                int spnIdx = CursorUtil.getColumnIndexOrThrow(cursor, "submissionPrefixNumber");
                int ansIdx = CursorUtil.getColumnIndexOrThrow(cursor, "submissionAnswers");
                int statusIdx = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                int createdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                int accountIdx = CursorUtil.getColumnIndexOrThrow(cursor, "account");
                int companyIdx = CursorUtil.getColumnIndexOrThrow(cursor, "company");
                int filledAcctIdx = CursorUtil.getColumnIndexOrThrow(cursor, "filledInByAccount");
                int filledCompIdx = CursorUtil.getColumnIndexOrThrow(cursor, "filledInByCompany");
                int permIdx = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
                int transIdx = CursorUtil.getColumnIndexOrThrow(cursor, "transitions");
                int assignedIdx = CursorUtil.getColumnIndexOrThrow(cursor, "isAssigned");
                int flowIdx = CursorUtil.getColumnIndexOrThrow(cursor, "approvalFlow");
                int isMyIdx = CursorUtil.getColumnIndexOrThrow(cursor, "isMySubmission");
                // Sized from this page's row count; a page with no rows yields an empty list, not
                // null.
                List<RequestSubmission> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String id = cursor.isNull(idx) ? null : cursor.getString(idx);
                    String communityId = cursor.isNull(communityIdx) ? null : cursor.getString(communityIdx);
                    String serviceId = cursor.isNull(serviceIdx) ? null : cursor.getString(serviceIdx);
                    String requestFormJson = cursor.isNull(requestFormIdx) ? null : cursor.getString(requestFormIdx);
                    RequestForm requestForm = converters.parseRequestForm(requestFormJson);
                    int submissionNumber = cursor.getInt(snIdx);
                    String submissionPrefix = cursor.isNull(spIdx) ? null : cursor.getString(spIdx);
                    String submissionPrefixNumber = cursor.isNull(spnIdx) ? null : cursor.getString(spnIdx);
                    String answersJson = cursor.isNull(ansIdx) ? null : cursor.getString(ansIdx);
                    List<SurveyAnswer> submissionAnswers = converters.parseSurveyAnswers(answersJson);
                    WorkflowStatus status = stringToWorkflowStatus(cursor.getString(statusIdx));
                    Long createdAtMillis = cursor.isNull(createdIdx) ? null : Long.valueOf(cursor.getLong(createdIdx));
                    Date createdAt = converters.millisToDate(createdAtMillis);
                    String accountJson = cursor.isNull(accountIdx) ? null : cursor.getString(accountIdx);
                    Account account = converters.parseAccount(accountJson);
                    String companyJson = cursor.isNull(companyIdx) ? null : cursor.getString(companyIdx);
                    Company company = converters.parseCompany(companyJson);
                    String filledInByAccountJson = cursor.isNull(filledAcctIdx) ? null : cursor.getString(filledAcctIdx);
                    Account filledInByAccount = converters.parseAccount(filledInByAccountJson);
                    String filledInByCompanyJson = cursor.isNull(filledCompIdx) ? null : cursor.getString(filledCompIdx);
                    Company filledInByCompany = converters.parseCompany(filledInByCompanyJson);
                    String permissionsJson = cursor.isNull(permIdx) ? null : cursor.getString(permIdx);
                    List<String> permissions = converters.parseStrings(permissionsJson);
                    String transitionsJson = cursor.isNull(transIdx) ? null : cursor.getString(transIdx);
                    List<WorkflowTransition> transitions = converters.parseWorkflowTransitions(transitionsJson);
                    boolean isAssigned = cursor.getInt(assignedIdx) != 0;
                    String approvalFlowJson = cursor.isNull(flowIdx) ? null : cursor.getString(flowIdx);
                    List<WorkflowSubjectApprovalStep> approvalFlow = converters.parseApprovalSteps(approvalFlowJson);
                    boolean isMySubmission = cursor.getInt(isMyIdx) != 0;
                    result.add(new RequestSubmission(id, communityId, serviceId, requestForm, submissionNumber,
                            submissionPrefix, submissionPrefixNumber, submissionAnswers, status, createdAt, account,
                            company, filledInByAccount, filledInByCompany, permissions, transitions, isAssigned,
                            approvalFlow, isMySubmission));
                }
                // Rows are returned in whatever order SQLite produced, because the query has no
                // ORDER BY.
                return result;
            }
        };
    }

    @Override
    public Object updateSubmission(RequestSubmission submission, Continuation<? super Unit> continuation) {
        // Runs on Room's transaction dispatcher and opens its own transaction, so an update that
        // throws leaves the stored row as it was.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Binds the submission and runs the UPDATE once. If no row matches both id and
                    // isMySubmission, nothing changes and no error is raised, because an UPDATE
                    // that matches zero rows is not an error.
                    submissionUpdateAdapter.handle(submission);
                    database.setTransactionSuccessful();
                    // The suspend signature expects Kotlin Unit, so the Unit instance is returned
                    // instead of Java null.
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getSubmission(String id, Continuation<? super RequestSubmission> continuation) {
        // One-shot read by id with LIMIT 1, mapped the same way as observeSubmission; it returns
        // null when no row matches.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM request_submissions WHERE id = ? LIMIT 1", 1);
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, new Callable<RequestSubmission>() {
            @Override
            public RequestSubmission call() throws Exception {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                RequestSubmission submission;
                try {
                    // The column lookups run before the cursor moves, even when no row matches, so
                    // a renamed column throws instead of quietly returning null.
                    int idx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int communityIdx = CursorUtil.getColumnIndexOrThrow(cursor, "communityId");
                    int serviceIdx = CursorUtil.getColumnIndexOrThrow(cursor, "serviceId");
                    int requestFormIdx = CursorUtil.getColumnIndexOrThrow(cursor, "requestForm");
                    int snIdx = CursorUtil.getColumnIndexOrThrow(cursor, "submissionNumber");
                    int spIdx = CursorUtil.getColumnIndexOrThrow(cursor, "submissionPrefix");
                    int spnIdx = CursorUtil.getColumnIndexOrThrow(cursor, "submissionPrefixNumber");
                    int ansIdx = CursorUtil.getColumnIndexOrThrow(cursor, "submissionAnswers");
                    int statusIdx = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int createdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int accountIdx = CursorUtil.getColumnIndexOrThrow(cursor, "account");
                    int companyIdx = CursorUtil.getColumnIndexOrThrow(cursor, "company");
                    int filledAcctIdx = CursorUtil.getColumnIndexOrThrow(cursor, "filledInByAccount");
                    int filledCompIdx = CursorUtil.getColumnIndexOrThrow(cursor, "filledInByCompany");
                    int permIdx = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
                    int transIdx = CursorUtil.getColumnIndexOrThrow(cursor, "transitions");
                    int assignedIdx = CursorUtil.getColumnIndexOrThrow(cursor, "isAssigned");
                    int flowIdx = CursorUtil.getColumnIndexOrThrow(cursor, "approvalFlow");
                    int isMyIdx = CursorUtil.getColumnIndexOrThrow(cursor, "isMySubmission");
                    if (cursor.moveToFirst()) {
                        String id = cursor.isNull(idx) ? null : cursor.getString(idx);
                        String communityId = cursor.isNull(communityIdx) ? null : cursor.getString(communityIdx);
                        String serviceId = cursor.isNull(serviceIdx) ? null : cursor.getString(serviceIdx);
                        String requestFormJson = cursor.isNull(requestFormIdx) ? null : cursor.getString(requestFormIdx);
                        RequestForm requestForm = converters.parseRequestForm(requestFormJson);
                        int submissionNumber = cursor.getInt(snIdx);
                        String submissionPrefix = cursor.isNull(spIdx) ? null : cursor.getString(spIdx);
                        String submissionPrefixNumber = cursor.isNull(spnIdx) ? null : cursor.getString(spnIdx);
                        String answersJson = cursor.isNull(ansIdx) ? null : cursor.getString(ansIdx);
                        List<SurveyAnswer> submissionAnswers = converters.parseSurveyAnswers(answersJson);
                        WorkflowStatus status = stringToWorkflowStatus(cursor.getString(statusIdx));
                        Long createdAtMillis = cursor.isNull(createdIdx) ? null : Long.valueOf(cursor.getLong(createdIdx));
                        Date createdAt = converters.millisToDate(createdAtMillis);
                        String accountJson = cursor.isNull(accountIdx) ? null : cursor.getString(accountIdx);
                        Account account = converters.parseAccount(accountJson);
                        String companyJson = cursor.isNull(companyIdx) ? null : cursor.getString(companyIdx);
                        Company company = converters.parseCompany(companyJson);
                        String filledInByAccountJson = cursor.isNull(filledAcctIdx) ? null : cursor.getString(filledAcctIdx);
                        Account filledInByAccount = converters.parseAccount(filledInByAccountJson);
                        String filledInByCompanyJson = cursor.isNull(filledCompIdx) ? null : cursor.getString(filledCompIdx);
                        Company filledInByCompany = converters.parseCompany(filledInByCompanyJson);
                        String permissionsJson = cursor.isNull(permIdx) ? null : cursor.getString(permIdx);
                        List<String> permissions = converters.parseStrings(permissionsJson);
                        String transitionsJson = cursor.isNull(transIdx) ? null : cursor.getString(transIdx);
                        List<WorkflowTransition> transitions = converters.parseWorkflowTransitions(transitionsJson);
                        boolean isAssigned = cursor.getInt(assignedIdx) != 0;
                        String approvalFlowJson = cursor.isNull(flowIdx) ? null : cursor.getString(flowIdx);
                        List<WorkflowSubjectApprovalStep> approvalFlow = converters.parseApprovalSteps(approvalFlowJson);
                        boolean isMySubmission = cursor.getInt(isMyIdx) != 0;
                        submission = new RequestSubmission(id, communityId, serviceId, requestForm, submissionNumber,
                                submissionPrefix, submissionPrefixNumber, submissionAnswers, status, createdAt, account,
                                company, filledInByAccount, filledInByCompany, permissions, transitions, isAssigned,
                                approvalFlow, isMySubmission);
                    } else {
                        submission = null;
                    }
                } finally {
                    cursor.close();
                    // Released in finally, so the query goes back even when mapping a row throws,
                    // for example on an unknown status text.
                    statement.release();
                }
                return submission;
            }
        }, continuation);
    }

    @Override
    public Flow<RequestForm> observeForms(String id) {
        // Watches a single form by id and emits a RequestForm, or null when no row has that id.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM request_forms WHERE id = ?", 1);
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        // Only request_forms is watched, so writes to submissions never re-run this query.
        return CoroutinesRoom.createFlow(database, false, new String[]{"request_forms"}, new Callable<RequestForm>() {
            @Override
            public RequestForm call() throws Exception {
                // Starts as null so an absent row emits null; it is set only when moveToFirst
                // finds a row.
                RequestForm form = null;
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(cursor, "serviceId");
                    int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(cursor, "communityId");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(cursor, "summary");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(cursor, "coverImage");
                    int _cursorIndexOfQuestions = CursorUtil.getColumnIndexOrThrow(cursor, "questions");
                    int _cursorIndexOfPolicies = CursorUtil.getColumnIndexOrThrow(cursor, "policies");
                    int _cursorIndexOfIsApprovalRequired = CursorUtil.getColumnIndexOrThrow(cursor, "isApprovalRequired");
                    int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
                    if (cursor.moveToFirst()) {
                        String id = cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId);
                        String serviceId = cursor.isNull(_cursorIndexOfServiceId) ? null : cursor.getString(_cursorIndexOfServiceId);
                        String communityId = cursor.isNull(_cursorIndexOfCommunityId) ? null : cursor.getString(_cursorIndexOfCommunityId);
                        String name = cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName);
                        String summary = cursor.isNull(_cursorIndexOfSummary) ? null : cursor.getString(_cursorIndexOfSummary);
                        String description = cursor.isNull(_cursorIndexOfDescription) ? null : cursor.getString(_cursorIndexOfDescription);
                        String icon = cursor.isNull(_cursorIndexOfIcon) ? null : cursor.getString(_cursorIndexOfIcon);
                        String coverImageJson = cursor.isNull(_cursorIndexOfCoverImage) ? null : cursor.getString(_cursorIndexOfCoverImage);
                        // Cover image, questions, policies and permissions are parsed back from
                        // JSON with the methods that mirror the binders' write methods.
                        File coverImage = converters.parseFile(coverImageJson);
                        String questionsJson = cursor.isNull(_cursorIndexOfQuestions) ? null : cursor.getString(_cursorIndexOfQuestions);
                        List<SurveyQuestion> questions = converters.parseSurveyQuestions(questionsJson);
                        String policiesJson = cursor.isNull(_cursorIndexOfPolicies) ? null : cursor.getString(_cursorIndexOfPolicies);
                        List<String> policies = converters.parseStrings(policiesJson);
                        boolean isApprovalRequired = cursor.getInt(_cursorIndexOfIsApprovalRequired) != 0;
                        String permissionsJson = cursor.isNull(_cursorIndexOfPermissions) ? null : cursor.getString(_cursorIndexOfPermissions);
                        List<String> permissions = converters.parseStrings(permissionsJson);
                        // The constructor takes its arguments by position in the table's column
                        // order. Swapping same-typed strings such as name and summary would still
                        // compile and store them crosswise.
                        form = new RequestForm(id, serviceId, communityId, name, summary, description, icon, coverImage,
                                questions, policies, isApprovalRequired, permissions);
                    }
                } finally {
                    cursor.close();
                }
                return form;
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public LiveData<List<RequestForm>> observeFormsLive(String serviceId) {
        // Returns all forms of one service as LiveData. A null serviceId binds NULL, which matches
        // no row, so the emitted list is empty rather than null.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM request_forms WHERE serviceId = ?", 1);
        if (serviceId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, serviceId);
        }
        // The invalidation tracker re-runs the callable when request_forms changes while the
        // LiveData is observed. Passing false means the query runs outside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"request_forms"}, false, new Callable<List<RequestForm>>() {
            @Override
            public List<RequestForm> call() throws Exception {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                List<RequestForm> result;
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(cursor, "serviceId");
                    int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(cursor, "communityId");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(cursor, "summary");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(cursor, "coverImage");
                    int _cursorIndexOfQuestions = CursorUtil.getColumnIndexOrThrow(cursor, "questions");
                    int _cursorIndexOfPolicies = CursorUtil.getColumnIndexOrThrow(cursor, "policies");
                    int _cursorIndexOfIsApprovalRequired = CursorUtil.getColumnIndexOrThrow(cursor, "isApprovalRequired");
                    int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
                    // Always a fresh list, so an empty table or no match produces an empty list,
                    // never null.
                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId);
                        // This local shadows the serviceId parameter with the row's own value.
                        String serviceId = cursor.isNull(_cursorIndexOfServiceId) ? null : cursor.getString(_cursorIndexOfServiceId);
                        String communityId = cursor.isNull(_cursorIndexOfCommunityId) ? null : cursor.getString(_cursorIndexOfCommunityId);
                        String name = cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName);
                        String summary = cursor.isNull(_cursorIndexOfSummary) ? null : cursor.getString(_cursorIndexOfSummary);
                        String description = cursor.isNull(_cursorIndexOfDescription) ? null : cursor.getString(_cursorIndexOfDescription);
                        String icon = cursor.isNull(_cursorIndexOfIcon) ? null : cursor.getString(_cursorIndexOfIcon);
                        String coverImageJson = cursor.isNull(_cursorIndexOfCoverImage) ? null : cursor.getString(_cursorIndexOfCoverImage);
                        File coverImage = converters.parseFile(coverImageJson);
                        String questionsJson = cursor.isNull(_cursorIndexOfQuestions) ? null : cursor.getString(_cursorIndexOfQuestions);
                        List<SurveyQuestion> questions = converters.parseSurveyQuestions(questionsJson);
                        String policiesJson = cursor.isNull(_cursorIndexOfPolicies) ? null : cursor.getString(_cursorIndexOfPolicies);
                        List<String> policies = converters.parseStrings(policiesJson);
                        boolean isApprovalRequired = cursor.getInt(_cursorIndexOfIsApprovalRequired) != 0;
                        String permissionsJson = cursor.isNull(_cursorIndexOfPermissions) ? null : cursor.getString(_cursorIndexOfPermissions);
                        List<String> permissions = converters.parseStrings(permissionsJson);
                        result.add(new RequestForm(id, serviceId, communityId, name, summary, description, icon,
                                coverImage, questions, policies, isApprovalRequired, permissions));
                    }
                } finally {
                    // The cursor is closed after every run, while the bound query stays for the
                    // next re-run and is released in finalize below.
                    cursor.close();
                }
                return result;
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public void deleteSubmissionsByService(String serviceId, boolean isMySubmission) {
        database.assertNotSuspendingTransaction();
        // Acquired and bound before the transaction and released in finally after it, as in
        // deleteFormsByService.
        SupportSQLiteStatement statement = submissionDeleteByServiceAdapter.acquire();
        if (serviceId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, serviceId);
        }
        // Only the part of the service's submissions that matches this flag is removed. For
        // example, service S with the flag false deletes S's rows stored with 0 and keeps those
        // stored with 1.
        statement.bindLong(2, (long) (isMySubmission ? 1 : 0));
        database.beginTransaction();
        try {
            // The count of removed rows is dropped; matching no row is not an error.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            submissionDeleteByServiceAdapter.release(statement);
        }
    }

    @Override
    public PagingSource<Integer, RequestSubmission> forwardSubmissionsPagingSourceLimited(String serviceId, boolean isMySubmission, int limit) {
        // Lists rows newest first, capped at limit rows. For example, limit 20 returns at most the
        // 20 most recent rows for the service and flag. SQLite reads a negative LIMIT as no limit,
        // and 0 returns no rows. Rows with NULL createdAt sort last under DESC.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM request_submissions WHERE serviceId = ? AND isMySubmission = ? ORDER BY createdAt DESC LIMIT ?",
                3);
        if (serviceId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, serviceId);
        }
        query.bindLong(2, (long) (isMySubmission ? 1 : 0));
        // The int limit widens to a long for binding.
        query.bindLong(3, limit);
        // Same row mapping as the other paging sources; only the query handed in differs.
        return new LimitOffsetPagingSource<RequestSubmission>(query, database, "request_submissions") {
            @Override
            protected List<RequestSubmission> convertRows(Cursor cursor) {
                int idx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int communityIdx = CursorUtil.getColumnIndexOrThrow(cursor, "communityId");
                int serviceIdx = CursorUtil.getColumnIndexOrThrow(cursor, "serviceId");
                int requestFormIdx = CursorUtil.getColumnIndexOrThrow(cursor, "requestForm");
                int snIdx = CursorUtil.getColumnIndexOrThrow(cursor, "submissionNumber");
                int spIdx = CursorUtil.getColumnIndexOrThrow(cursor, "submissionPrefix");
                int spnIdx = CursorUtil.getColumnIndexOrThrow(cursor, "submissionPrefixNumber");
                int ansIdx = CursorUtil.getColumnIndexOrThrow(cursor, "submissionAnswers");
                int statusIdx = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                int createdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                int accountIdx = CursorUtil.getColumnIndexOrThrow(cursor, "account");
                int companyIdx = CursorUtil.getColumnIndexOrThrow(cursor, "company");
                int filledAcctIdx = CursorUtil.getColumnIndexOrThrow(cursor, "filledInByAccount");
                int filledCompIdx = CursorUtil.getColumnIndexOrThrow(cursor, "filledInByCompany");
                int permIdx = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
                int transIdx = CursorUtil.getColumnIndexOrThrow(cursor, "transitions");
                int assignedIdx = CursorUtil.getColumnIndexOrThrow(cursor, "isAssigned");
                int flowIdx = CursorUtil.getColumnIndexOrThrow(cursor, "approvalFlow");
                int isMyIdx = CursorUtil.getColumnIndexOrThrow(cursor, "isMySubmission");
                List<RequestSubmission> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String id = cursor.isNull(idx) ? null : cursor.getString(idx);
                    String communityId = cursor.isNull(communityIdx) ? null : cursor.getString(communityIdx);
                    String serviceId = cursor.isNull(serviceIdx) ? null : cursor.getString(serviceIdx);
                    String requestFormJson = cursor.isNull(requestFormIdx) ? null : cursor.getString(requestFormIdx);
                    RequestForm requestForm = converters.parseRequestForm(requestFormJson);
                    int submissionNumber = cursor.getInt(snIdx);
                    String submissionPrefix = cursor.isNull(spIdx) ? null : cursor.getString(spIdx);
                    String submissionPrefixNumber = cursor.isNull(spnIdx) ? null : cursor.getString(spnIdx);
                    String answersJson = cursor.isNull(ansIdx) ? null : cursor.getString(ansIdx);
                    List<SurveyAnswer> submissionAnswers = converters.parseSurveyAnswers(answersJson);
                    WorkflowStatus status = stringToWorkflowStatus(cursor.getString(statusIdx));
                    Long createdAtMillis = cursor.isNull(createdIdx) ? null : Long.valueOf(cursor.getLong(createdIdx));
                    Date createdAt = converters.millisToDate(createdAtMillis);
                    String accountJson = cursor.isNull(accountIdx) ? null : cursor.getString(accountIdx);
                    Account account = converters.parseAccount(accountJson);
                    String companyJson = cursor.isNull(companyIdx) ? null : cursor.getString(companyIdx);
                    Company company = converters.parseCompany(companyJson);
                    String filledInByAccountJson = cursor.isNull(filledAcctIdx) ? null : cursor.getString(filledAcctIdx);
                    Account filledInByAccount = converters.parseAccount(filledInByAccountJson);
                    String filledInByCompanyJson = cursor.isNull(filledCompIdx) ? null : cursor.getString(filledCompIdx);
                    Company filledInByCompany = converters.parseCompany(filledInByCompanyJson);
                    String permissionsJson = cursor.isNull(permIdx) ? null : cursor.getString(permIdx);
                    List<String> permissions = converters.parseStrings(permissionsJson);
                    String transitionsJson = cursor.isNull(transIdx) ? null : cursor.getString(transIdx);
                    List<WorkflowTransition> transitions = converters.parseWorkflowTransitions(transitionsJson);
                    boolean isAssigned = cursor.getInt(assignedIdx) != 0;
                    String approvalFlowJson = cursor.isNull(flowIdx) ? null : cursor.getString(flowIdx);
                    List<WorkflowSubjectApprovalStep> approvalFlow = converters.parseApprovalSteps(approvalFlowJson);
                    boolean isMySubmission = cursor.getInt(isMyIdx) != 0;
                    result.add(new RequestSubmission(id, communityId, serviceId, requestForm, submissionNumber,
                            submissionPrefix, submissionPrefixNumber, submissionAnswers, status, createdAt, account,
                            company, filledInByAccount, filledInByCompany, permissions, transitions, isAssigned,
                            approvalFlow, isMySubmission));
                }
                // Returns this page's submissions in cursor order, which here is newest first.
                return result;
            }
        };
    }
}
