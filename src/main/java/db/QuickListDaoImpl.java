/*
 * Stores QuickList objects in the `quicklists` SQLite table through Room and reads them back as a
 * Flow of favorites or a LiveData for one list. Three binders turn a QuickList into positional
 * parameters: booleans become 1 or 0, the image, companies and accounts become JSON text through
 * one shared ModelJsonConverter, and EntityCounts is spread over four counts_ columns. The two
 * observer queries undo that mapping row by row. Every write runs inside a database transaction,
 * so an exception thrown partway leaves the table unchanged. replaceGroups and refreshGroup hand
 * the work to the base class and only add the transaction around it.
 */
package db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.dao.ModelJsonConverter;
import app.dao.QuickListDao;

import com.ixretec.ixretec.api.model.AccountsForCompanies;
import com.ixretec.ixretec.api.model.Company;
import com.ixretec.ixretec.api.model.EntityCounts;
import com.ixretec.ixretec.api.model.File;
import com.ixretec.ixretec.api.model.QuickList;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract QuickListDao against one RoomDatabase. The adapters and the shared
 * delete statement are built once in the constructor and reused on every call, so they hold no
 * per-call state.
 */
public final class QuickListDaoImpl extends QuickListDao {
   /**
    * Shared by all three binders and both readers. The JSON written by fileToJson, companiesToJson
    * and accountsForCompaniesToJson must stay readable by parseFile, parseCompanies and
    * parseAccountsForCompanies, or stored rows stop loading.
    */
   private final ModelJsonConverter converters = new ModelJsonConverter();
   /**
    * Used by insertGroups. INSERT OR REPLACE deletes an existing row whose key collides with the
    * new one and writes the new row in its place.
    */
   private final EntityInsertionAdapter<QuickList> __insertAdapterOfQuickList;
   /**
    * Used by insertGroup. INSERT OR IGNORE keeps an existing row with a colliding key untouched
    * and drops the new row without raising an error.
    */
   private final EntityInsertionAdapter<QuickList> __insertIgnoreAdapterOfQuickList;
   private final RoomDatabase __db;
   /**
    * Used by updateGroup to overwrite all fifteen columns of the row whose id matches the
    * QuickList's id.
    */
   private final EntityDeletionOrUpdateAdapter<QuickList> __updateAdapterOfQuickList;
   /**
    * The single prepared DELETE. Each acquire must be paired with a release, so that the compiled
    * statement can be handed out again on the next clear.
    */
   private final SharedSQLiteStatement clearGroup;

   public QuickListDaoImpl(RoomDatabase database) {
      this.__db = database;
      this.__insertIgnoreAdapterOfQuickList = new EntityInsertionAdapter<QuickList>(database) {
         @Override
         public String createQuery() {
            // The column order in this list fixes the parameter positions 1 to 15 used in bind.
            // Adding or moving a column means renumbering every bind call here, in the replace
            // binder and in the update binder.
            return "INSERT OR IGNORE INTO `quicklists` (`id`,`communityId`,`name`,`description`,`isPrivate`,`count`,`accountCount`,`isFavorite`,`image`,`companies`,`accounts`,`counts_community`,`counts_company`,`counts_household`,`counts_serviceProvider`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, QuickList quickList) {
            // A null field is bound as SQL NULL and non-null text is bound as it is. The readers
            // map NULL back to null, so a null name or description survives the round trip.
            if (quickList.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, quickList.getId());
            }

            if (quickList.getCommunityId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, quickList.getCommunityId());
            }

            if (quickList.getName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, quickList.getName());
            }

            if (quickList.getDescription() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, quickList.getDescription());
            }

            // Booleans are stored as 1 or 0. The readers treat any nonzero value as true, and
            // observeGroups selects favorites with isFavorite = 1.
            statement.bindLong(5, (long)(quickList.isPrivate() ? 1 : 0));
            statement.bindLong(6, (long)quickList.getCount());
            statement.bindLong(7, (long)quickList.getAccountCount());
            statement.bindLong(8, (long)(quickList.isFavorite() ? 1 : 0));
            // The converter decides the stored text. When it returns null, the column is stored as
            // NULL. On read, a NULL column is passed to parseFile as null, so whatever parseFile
            // returns for null becomes the image.
            String json = QuickListDaoImpl.this.converters.fileToJson(quickList.getImage());
            if (json == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, json);
            }

            json = QuickListDaoImpl.this.converters.companiesToJson(quickList.getCompanies());
            if (json == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, json);
            }

            json = QuickListDaoImpl.this.converters.accountsForCompaniesToJson(quickList.getAccounts());
            if (json == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, json);
            }

            // A missing EntityCounts becomes four NULL columns, which the readers turn back into
            // null. When counts exists, counts_community is always bound as a number, so at least
            // one column is non-null and the readers rebuild an object. For example, counts (3,
            // null, null, null) is stored as 3, NULL, NULL, NULL and read back as community 3 with
            // three null Integers.
            EntityCounts counts = quickList.getEntityCounts();
            if (counts != null) {
               statement.bindLong(12, (long)counts.getCommunity());
               if (counts.getCompany() == null) {
                  statement.bindNull(13);
               } else {
                  statement.bindLong(13, (long)counts.getCompany());
               }

               if (counts.getHousehold() == null) {
                  statement.bindNull(14);
               } else {
                  statement.bindLong(14, (long)counts.getHousehold());
               }

               if (counts.getServiceProvider() == null) {
                  statement.bindNull(15);
               } else {
                  statement.bindLong(15, (long)counts.getServiceProvider());
               }
            } else {
               statement.bindNull(12);
               statement.bindNull(13);
               statement.bindNull(14);
               statement.bindNull(15);
            }

         }
      };
      // The binding is identical to the insert-ignore adapter; only the conflict clause in the SQL
      // differs. A change to one bind must be copied to this one and to the update binder.
      this.__insertAdapterOfQuickList = new EntityInsertionAdapter<QuickList>(database) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `quicklists` (`id`,`communityId`,`name`,`description`,`isPrivate`,`count`,`accountCount`,`isFavorite`,`image`,`companies`,`accounts`,`counts_community`,`counts_company`,`counts_household`,`counts_serviceProvider`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, QuickList quickList) {
            if (quickList.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, quickList.getId());
            }

            if (quickList.getCommunityId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, quickList.getCommunityId());
            }

            if (quickList.getName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, quickList.getName());
            }

            if (quickList.getDescription() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, quickList.getDescription());
            }

            statement.bindLong(5, (long)(quickList.isPrivate() ? 1 : 0));
            statement.bindLong(6, (long)quickList.getCount());
            statement.bindLong(7, (long)quickList.getAccountCount());
            statement.bindLong(8, (long)(quickList.isFavorite() ? 1 : 0));
            String json = QuickListDaoImpl.this.converters.fileToJson(quickList.getImage());
            if (json == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, json);
            }

            json = QuickListDaoImpl.this.converters.companiesToJson(quickList.getCompanies());
            if (json == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, json);
            }

            json = QuickListDaoImpl.this.converters.accountsForCompaniesToJson(quickList.getAccounts());
            if (json == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, json);
            }

            EntityCounts counts = quickList.getEntityCounts();
            if (counts != null) {
               statement.bindLong(12, (long)counts.getCommunity());
               if (counts.getCompany() == null) {
                  statement.bindNull(13);
               } else {
                  statement.bindLong(13, (long)counts.getCompany());
               }

               if (counts.getHousehold() == null) {
                  statement.bindNull(14);
               } else {
                  statement.bindLong(14, (long)counts.getHousehold());
               }

               if (counts.getServiceProvider() == null) {
                  statement.bindNull(15);
               } else {
                  statement.bindLong(15, (long)counts.getServiceProvider());
               }
            } else {
               statement.bindNull(12);
               statement.bindNull(13);
               statement.bindNull(14);
               statement.bindNull(15);
            }

         }
      };
      // Binds the same fifteen values in the same order, then binds the id again at position 16
      // for the WHERE clause.
      this.__updateAdapterOfQuickList = new EntityDeletionOrUpdateAdapter<QuickList>(database) {
         @Override
         public String createQuery() {
            // OR ABORT makes a constraint violation fail this statement and undo its changes. When
            // no row has the given id, the statement succeeds and changes nothing.
            return "UPDATE OR ABORT `quicklists` SET `id` = ?,`communityId` = ?,`name` = ?,`description` = ?,`isPrivate` = ?,`count` = ?,`accountCount` = ?,`isFavorite` = ?,`image` = ?,`companies` = ?,`accounts` = ?,`counts_community` = ?,`counts_company` = ?,`counts_household` = ?,`counts_serviceProvider` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, QuickList quickList) {
            if (quickList.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, quickList.getId());
            }

            if (quickList.getCommunityId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, quickList.getCommunityId());
            }

            if (quickList.getName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, quickList.getName());
            }

            if (quickList.getDescription() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, quickList.getDescription());
            }

            statement.bindLong(5, (long)(quickList.isPrivate() ? 1 : 0));
            statement.bindLong(6, (long)quickList.getCount());
            statement.bindLong(7, (long)quickList.getAccountCount());
            statement.bindLong(8, (long)(quickList.isFavorite() ? 1 : 0));
            String json = QuickListDaoImpl.this.converters.fileToJson(quickList.getImage());
            if (json == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, json);
            }

            json = QuickListDaoImpl.this.converters.companiesToJson(quickList.getCompanies());
            if (json == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, json);
            }

            json = QuickListDaoImpl.this.converters.accountsForCompaniesToJson(quickList.getAccounts());
            if (json == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, json);
            }

            EntityCounts counts = quickList.getEntityCounts();
            if (counts != null) {
               statement.bindLong(12, (long)counts.getCommunity());
               if (counts.getCompany() == null) {
                  statement.bindNull(13);
               } else {
                  statement.bindLong(13, (long)counts.getCompany());
               }

               if (counts.getHousehold() == null) {
                  statement.bindNull(14);
               } else {
                  statement.bindLong(14, (long)counts.getHousehold());
               }

               if (counts.getServiceProvider() == null) {
                  statement.bindNull(15);
               } else {
                  statement.bindLong(15, (long)counts.getServiceProvider());
               }
            } else {
               statement.bindNull(12);
               statement.bindNull(13);
               statement.bindNull(14);
               statement.bindNull(15);
            }

            // Position 16 feeds WHERE id = ?. A null id binds NULL, and in SQL id = NULL is never
            // true, so such an update touches no row.
            if (quickList.getId() == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, quickList.getId());
            }

         }
      };
      this.clearGroup = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            // Removes every row, across all communities, not only the rows of one communityId.
            return "DELETE FROM quicklists";
         }
      };
   }

   public static List<Class<?>> emptyClassList() {
      return Collections.emptyList();
   }

   // Runs the base implementation; used as the body of the Room transaction in replaceGroups.
   private Object insertAllUnwrapped(List quickLists, Continuation continuation) {
      // Calls super explicitly. Calling replaceGroups on this object would re-enter the override
      // below and open withTransaction again in an endless loop.
      return super.replaceGroups(quickLists, continuation);
   }

   @Override
   public Object clearGroups(Continuation<? super Unit> continuation) {
      // Passing true makes Room run the callable as transactional work on its own executor. The
      // callable still begins, commits and ends the transaction itself.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // The statement is acquired before the transaction begins and released in finally,
            // after endTransaction. That returns it to the shared statement even when the delete
            // throws.
            SupportSQLiteStatement statement = QuickListDaoImpl.this.clearGroup.acquire();
            QuickListDaoImpl.this.__db.beginTransaction();

            try {
               statement.executeUpdateDelete();
               QuickListDaoImpl.this.__db.setTransactionSuccessful();
               // Unit.INSTANCE is the value the suspending caller receives once the delete has
               // committed.
               Unit result = Unit.INSTANCE;
               return result;
            } finally {
               QuickListDaoImpl.this.__db.endTransaction();
               QuickListDaoImpl.this.clearGroup.release(statement);
            }
         }
      }, continuation);
   }

   @Override
   public Object replaceGroups(List<QuickList> quickLists, Continuation<? super Unit> continuation) {
      QuickListDaoImpl dao = this;
      // withTransaction keeps one transaction open across the suspending base implementation.
      // Everything that implementation does on this database commits together, or rolls back
      // together if it throws.
      return RoomDatabaseKt.withTransaction(
         this.__db, transactionContinuation -> dao.insertAllUnwrapped(quickLists, transactionContinuation), continuation
      );
   }

   @Override
   public Flow<List<QuickList>> observeGroups(String communityId) {
      // The query is acquired and bound once here. The flow reruns this same bound query on every
      // change, so the communityId is fixed for the life of the flow.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM quicklists WHERE communityId = ? AND isFavorite = 1", 1);
      // A null communityId binds NULL. communityId = NULL never matches, so the flow then emits
      // empty lists.
      if (communityId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, communityId);
      }

      // The flow reruns call whenever the quicklists table is invalidated and emits the fresh
      // list. The false flag means the read is not wrapped in a transaction.
      return CoroutinesRoom.createFlow(
         this.__db, false, new String[]{"quicklists"}, new Callable<List<QuickList>>() {
            // The pooled query is released only when the callable itself is garbage collected,
            // because the flow may call it again until then.
            @Override
            protected void finalize() {
               query.release();
            }

            @Override
            public List<QuickList> call() throws Exception {
               Cursor cursor = DBUtil.query(QuickListDaoImpl.this.__db, query, false, null);

               List<QuickList> result;
               try {
                  // Column positions are looked up by name once per run, before the loop. A
                  // renamed or missing column throws here, instead of silently reading the wrong
                  // field.
                  int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                  int indexOfCommunityId = CursorUtil.getColumnIndexOrThrow(cursor, "communityId");
                  int indexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                  int indexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                  int indexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(cursor, "isPrivate");
                  int indexOfCount = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                  int indexOfAccountCount = CursorUtil.getColumnIndexOrThrow(cursor, "accountCount");
                  int indexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                  int indexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                  int indexOfCompanies = CursorUtil.getColumnIndexOrThrow(cursor, "companies");
                  int indexOfAccounts = CursorUtil.getColumnIndexOrThrow(cursor, "accounts");
                  int indexOfCountsCommunity = CursorUtil.getColumnIndexOrThrow(cursor, "counts_community");
                  int indexOfCountsCompany = CursorUtil.getColumnIndexOrThrow(cursor, "counts_company");
                  int indexOfCountsHousehold = CursorUtil.getColumnIndexOrThrow(cursor, "counts_household");
                  int indexOfCountsServiceProvider = CursorUtil.getColumnIndexOrThrow(cursor, "counts_serviceProvider");
                  // The list is presized to the row count, so adding the rows never grows the
                  // backing array.
                  result = new ArrayList<>(cursor.getCount());

                  while (cursor.moveToNext()) {
                     String id = cursor.isNull(indexOfId) ? null : cursor.getString(indexOfId);
                     String listCommunityId = cursor.isNull(indexOfCommunityId) ? null : cursor.getString(indexOfCommunityId);
                     String name = cursor.isNull(indexOfName) ? null : cursor.getString(indexOfName);
                     String description = cursor.isNull(indexOfDescription) ? null : cursor.getString(indexOfDescription);
                     boolean isPrivate = cursor.getInt(indexOfIsPrivate) != 0;
                     int count = cursor.getInt(indexOfCount);
                     int accountCount = cursor.getInt(indexOfAccountCount);
                     boolean isFavorite = cursor.getInt(indexOfIsFavorite) != 0;
                     String imageJson;
                     if (cursor.isNull(indexOfImage)) {
                        imageJson = null;
                     } else {
                        imageJson = cursor.getString(indexOfImage);
                     }

                     File image = QuickListDaoImpl.this.converters.parseFile(imageJson);
                     String companiesJson = cursor.isNull(indexOfCompanies) ? null : cursor.getString(indexOfCompanies);
                     List<Company> companies = QuickListDaoImpl.this.converters.parseCompanies(companiesJson);
                     String accountsJson = cursor.isNull(indexOfAccounts) ? null : cursor.getString(indexOfAccounts);
                     List<AccountsForCompanies> accounts = QuickListDaoImpl.this.converters.parseAccountsForCompanies(accountsJson);
                     EntityCounts counts;
                     // counts is null only when all four columns are NULL, mirroring the binder's
                     // null case. Once any of them holds a value, counts_community is read without
                     // a null check.
                     if (cursor.isNull(indexOfCountsCommunity) && cursor.isNull(indexOfCountsCompany) && cursor.isNull(indexOfCountsHousehold) && cursor.isNull(indexOfCountsServiceProvider)) {
                        counts = null;
                     } else {
                        // Example: a row holding 5, NULL, 2, NULL in the four counts_ columns
                        // yields EntityCounts(5, null, 2, null). The three optional counts keep
                        // their nulls as Integer.
                        int community = cursor.getInt(indexOfCountsCommunity);
                        Integer company;
                        if (cursor.isNull(indexOfCountsCompany)) {
                           company = null;
                        } else {
                           company = cursor.getInt(indexOfCountsCompany);
                        }

                        Integer household;
                        if (cursor.isNull(indexOfCountsHousehold)) {
                           household = null;
                        } else {
                           household = cursor.getInt(indexOfCountsHousehold);
                        }

                        Integer serviceProvider;
                        if (cursor.isNull(indexOfCountsServiceProvider)) {
                           serviceProvider = null;
                        } else {
                           serviceProvider = cursor.getInt(indexOfCountsServiceProvider);
                        }

                        counts = new EntityCounts(community, company, household, serviceProvider);
                     }

                     // The constructor takes counts before isFavorite, which differs from the
                     // column order. Keep the arguments aligned with QuickList's constructor, not
                     // with the table layout.
                     result.add(new QuickList(id, listCommunityId, name, description, isPrivate, count, accountCount, counts, isFavorite, image, companies, accounts));
                  }
               } finally {
                  // The cursor is closed in finally, so an exception from a converter's parse
                  // method does not leave it open.
                  cursor.close();
               }

               return result;
            }
         }
      );
   }

   @Override
   public LiveData<QuickList> observeGroup(String id) {
      // Looks up a single row by id. The query is bound once and rerun on each change, just as in
      // observeGroups.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM quicklists WHERE id = ?", 1);
      if (id == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, id);
      }

      // The LiveData recomputes call whenever quicklists changes, and it releases the query
      // through finalize in the same way as the flow above.
      return this.__db.getInvalidationTracker().createLiveData(new String[]{"quicklists"}, false, new Callable<QuickList>() {
         @Override
         protected void finalize() {
            query.release();
         }

         @Override
         public QuickList call() throws Exception {
            Cursor cursor = DBUtil.query(QuickListDaoImpl.this.__db, query, false, null);

            QuickList result;
            try {
               int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int indexOfCommunityId = CursorUtil.getColumnIndexOrThrow(cursor, "communityId");
               int indexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int indexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
               int indexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(cursor, "isPrivate");
               int indexOfCount = CursorUtil.getColumnIndexOrThrow(cursor, "count");
               int indexOfAccountCount = CursorUtil.getColumnIndexOrThrow(cursor, "accountCount");
               int indexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
               int indexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
               int indexOfCompanies = CursorUtil.getColumnIndexOrThrow(cursor, "companies");
               int indexOfAccounts = CursorUtil.getColumnIndexOrThrow(cursor, "accounts");
               int indexOfCountsCommunity = CursorUtil.getColumnIndexOrThrow(cursor, "counts_community");
               int indexOfCountsCompany = CursorUtil.getColumnIndexOrThrow(cursor, "counts_company");
               int indexOfCountsHousehold = CursorUtil.getColumnIndexOrThrow(cursor, "counts_household");
               int indexOfCountsServiceProvider = CursorUtil.getColumnIndexOrThrow(cursor, "counts_serviceProvider");
               // Only the first row is read; any further rows with the same id are ignored. When
               // no row matches, the LiveData carries null rather than throwing.
               if (cursor.moveToFirst()) {
                  String listId = cursor.isNull(indexOfId) ? null : cursor.getString(indexOfId);
                  String communityId = cursor.isNull(indexOfCommunityId) ? null : cursor.getString(indexOfCommunityId);
                  String name = cursor.isNull(indexOfName) ? null : cursor.getString(indexOfName);
                  String description = cursor.isNull(indexOfDescription) ? null : cursor.getString(indexOfDescription);
                  boolean isPrivate = cursor.getInt(indexOfIsPrivate) != 0;
                  int count = cursor.getInt(indexOfCount);
                  int accountCount = cursor.getInt(indexOfAccountCount);
                  boolean isFavorite = cursor.getInt(indexOfIsFavorite) != 0;
                  String imageJson = cursor.isNull(indexOfImage) ? null : cursor.getString(indexOfImage);
                  File image = QuickListDaoImpl.this.converters.parseFile(imageJson);
                  String companiesJson = cursor.isNull(indexOfCompanies) ? null : cursor.getString(indexOfCompanies);
                  List<Company> companies = QuickListDaoImpl.this.converters.parseCompanies(companiesJson);
                  String accountsJson = cursor.isNull(indexOfAccounts) ? null : cursor.getString(indexOfAccounts);
                  List<AccountsForCompanies> accounts = QuickListDaoImpl.this.converters.parseAccountsForCompanies(accountsJson);
                  EntityCounts counts;
                  if (cursor.isNull(indexOfCountsCommunity) && cursor.isNull(indexOfCountsCompany) && cursor.isNull(indexOfCountsHousehold) && cursor.isNull(indexOfCountsServiceProvider)) {
                     counts = null;
                  } else {
                     int community = cursor.getInt(indexOfCountsCommunity);
                     Integer company = cursor.isNull(indexOfCountsCompany) ? null : Integer.valueOf(cursor.getInt(indexOfCountsCompany));
                     Integer household = cursor.isNull(indexOfCountsHousehold) ? null : Integer.valueOf(cursor.getInt(indexOfCountsHousehold));
                     Integer serviceProvider = cursor.isNull(indexOfCountsServiceProvider) ? null : Integer.valueOf(cursor.getInt(indexOfCountsServiceProvider));
                     counts = new EntityCounts(community, company, household, serviceProvider);
                  }

                  result = new QuickList(listId, communityId, name, description, isPrivate, count, accountCount, counts, isFavorite, image, companies, accounts);
               } else {
                  result = null;
               }
            } finally {
               cursor.close();
            }

            return result;
         }
      });
   }

   @Override
   protected void insertGroup(QuickList quickList) {
      // Room checks that this blocking call is not being made from inside a suspending transaction
      // before it opens its own.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // If a row with a conflicting key already exists, it stays as it was and this quick list
         // is dropped.
         this.__insertIgnoreAdapterOfQuickList.insert(quickList);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public Object insertGroups(final List<QuickList> quickLists, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            QuickListDaoImpl.this.__db.beginTransaction();

            try {
               // The whole list is written in one transaction. If any row throws, the earlier rows
               // of the batch are rolled back too. An empty list commits an empty transaction.
               QuickListDaoImpl.this.__insertAdapterOfQuickList.insert(quickLists);
               QuickListDaoImpl.this.__db.setTransactionSuccessful();
               Unit result = Unit.INSTANCE;
               return result;
            } finally {
               QuickListDaoImpl.this.__db.endTransaction();
            }
         }
      }, continuation);
   }

   @Override
   protected void updateGroup(QuickList quickList) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // handle returns the number of rows updated. That number is discarded here, so a missing
         // id goes unnoticed by the caller.
         this.__updateAdapterOfQuickList.handle(quickList);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void refreshGroup(QuickList quickList) {
      // Opens a plain transaction around the base implementation, so that all of its work commits
      // or rolls back as one. Unlike insertGroup and updateGroup, no suspending-transaction check
      // is made first.
      this.__db.beginTransaction();

      try {
         super.refreshGroup(quickList);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }
}
