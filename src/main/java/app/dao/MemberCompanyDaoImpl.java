/*
 * Stores and reads member companies in a Room-managed SQLite database by flattening each
 * MemberCompanyEntity, with its About, Contact, Address, Industry, SubIndustry and RetailType
 * parts, into the 41 columns of the memberCompanies table. The constructor builds reusable
 * statement adapters once. Insert and update then run one of them inside a transaction and bind
 * values by position, so the column list in each SQL string and the order of the bind calls must
 * stay in step. Reads go the other way: findLiveById rebuilds a whole entity from a row, and
 * findCompanyChainId fetches a single column. Lists, maps and enum-like values pass through one
 * shared converter instance in both directions and are stored as text.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.ixretec.ixretec.api.model.About;
import com.ixretec.ixretec.api.model.Address;
import com.ixretec.ixretec.api.model.ChainMeta;
import com.ixretec.ixretec.api.model.Contact;
import com.ixretec.ixretec.api.model.Industry;
import com.ixretec.ixretec.api.model.MemberCompanyEntity;
import com.ixretec.ixretec.api.model.RetailType;
import com.ixretec.ixretec.api.model.SubIndustry;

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

/**
 * Every method here works against the single database passed to the constructor, and each
 * statement adapter is tied to that same database, so writes and reads share its connections,
 * transactions and invalidation tracker.
 */
public final class MemberCompanyDaoImpl implements MemberCompanyDao {
  /**
   * Held for the life of this object; findLiveById keeps using it after it returns, each time the
   * LiveData runs its query again.
   */
  private final androidx.room.RoomDatabase database;

  private final EntityInsertionAdapter<ChainMeta> chainMetaInserter;

  /**
   * Built once and reused for each insert call; its bind method fills all 41 placeholders from one
   * entity, in the order of the column list in its SQL.
   */
  private final EntityInsertionAdapter<MemberCompanyEntity> memberCompanyInserter;

  /**
   * Updates the row whose id matches the entity's id; its bind method fills 42 placeholders, the
   * 41 SET values plus the id used in the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<MemberCompanyEntity> memberCompanyUpdater;

  private final SharedSQLiteStatement deleteMembersStatement;

  private final SharedSQLiteStatement deleteCompaniesStatement;

  /**
   * Shared by the write and read paths, so a value written through one conversion method is read
   * back by its matching parse method. For example, companyType goes out through
   * companyTypeToString and comes back through parseCompanyType, and both logo fields go out
   * through fileToJson and come back through parseFile.
   */
  private final ModelJsonConverter converters = new ModelJsonConverter();

  public MemberCompanyDaoImpl(androidx.room.RoomDatabase __db) {
    // Each adapter receives this same database, so any statement it compiles runs on the
    // connections and transactions the DAO methods open.
    this.database = __db;
    this.chainMetaInserter = new EntityInsertionAdapter<ChainMeta>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `members` (`id`,`chainType`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChainMeta entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        final String _tmp = converters.chainTypeToString(entity.getChainType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
      }
    };
    // Room calls createQuery when the statement is first compiled and calls bind once for each
    // entity handed to insert, so bind must cover every placeholder in the query.
    this.memberCompanyInserter = new EntityInsertionAdapter<MemberCompanyEntity>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a new row that collides with a unique or primary-key constraint
        // makes SQLite delete the old row and write this one, so inserting an existing key
        // replaces every column instead of failing. The column order fixes the bind positions:
        // chainId is 1, id is 2, retailName is 41.
        return "INSERT OR REPLACE INTO `memberCompanies` (`chainId`,`id`,`name`,`companyType`,`entityType`,`isGroup`,`isDwelling`,`logoResource`,`logoResourceSquare`,`appUsers`,`covers`,`addressLine`,`aboutText`,`mission`,`founded`,`hours`,`specialHours`,`hoursComment`,`phone`,`website`,`isWebshop`,`email`,`remark`,`socialMedia`,`street`,`number`,`unit`,`zipcode`,`city`,`state`,`countryCode`,`latitude`,`longitude`,`geohash`,`indKey`,`indName`,`subindustries`,`subIndKey`,`subIndName`,`retailKey`,`retailName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MemberCompanyEntity entity) {
        // Positions are 1-based. A null Java value is bound as SQL NULL rather than skipped, so
        // every placeholder gets a value on each call.
        if (entity.getChainId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getChainId());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        // Values that are not plain strings go through the converter first, and a null result from
        // the converter is stored as NULL.
        final String _tmp = converters.companyTypeToString(entity.getCompanyType());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1 = converters.entityTypeToValue(entity.getEntityType());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        // A nullable Boolean keeps three states: null is stored as NULL, true as 1 and false as 0,
        // so the column can tell an unknown value from false.
        final Integer _tmp_2;
        if (entity.getGroup() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getGroup() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.getDwelling() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getDwelling() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_3);
        }
        // The regular logo and the square logo use the same conversion, so the read path parses
        // both columns with parseFile.
        final String _tmp_4 = converters.fileToJson(entity.getLogoResource());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_4);
        }
        final String _tmp_5 = converters.fileToJson(entity.getLogoResourceSquare());
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_5);
        }
        // App users and covers are converted to text as whole collections; each one fills a single
        // column, however many elements it holds.
        final String _tmp_6 = converters.appUsersToJson(entity.getAppUsers());
        if (_tmp_6 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_6);
        }
        final String _tmp_7 = converters.filesToJson(entity.getCovers());
        if (_tmp_7 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_7);
        }
        if (entity.getAddressLine() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAddressLine());
        }
        // The About part is spread over placeholders 13 to 18. When the About itself is null, all
        // six are bound NULL. Because the read path treats six NULL columns as a missing About, an
        // About with every field null also reads back as null.
        final About _tmp_8 = entity.getAbout();
        if (_tmp_8 != null) {
          if (_tmp_8.getAboutText() == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmp_8.getAboutText());
          }
          if (_tmp_8.getMission() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmp_8.getMission());
          }
          if (_tmp_8.getFounded() == null) {
            statement.bindNull(15);
          } else {
            // The founded value is bound with bindLong and read back with getInt, so this column
            // only ever holds whole numbers.
            statement.bindLong(15, _tmp_8.getFounded());
          }
          // Opening hours, as a map, and special hours, as a list, each become one text column
          // through the converter.
          final String _tmp_9 = converters.aboutHoursMapToJson(_tmp_8.getHours());
          if (_tmp_9 == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmp_9);
          }
          final String _tmp_10 = converters.aboutHoursListToJson(_tmp_8.getSpecialHours());
          if (_tmp_10 == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmp_10);
          }
          if (_tmp_8.getHoursComment() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmp_8.getHoursComment());
          }
        } else {
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
        }
        // The Contact part fills placeholders 19 to 24 in the same way; a null Contact binds all
        // six as NULL.
        final Contact _tmp_11 = entity.getContact();
        if (_tmp_11 != null) {
          if (_tmp_11.getPhone() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmp_11.getPhone());
          }
          if (_tmp_11.getWebsite() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmp_11.getWebsite());
          }
          // The webshop flag follows the same 1, 0 or NULL encoding as the group and dwelling
          // flags.
          final Integer _tmp_12;
          if (_tmp_11.getIsWebshop() == null) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _tmp_11.getIsWebshop() ? 1 : 0;
          }
          if (_tmp_12 == null) {
            statement.bindNull(21);
          } else {
            statement.bindLong(21, _tmp_12);
          }
          if (_tmp_11.getEmail() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmp_11.getEmail());
          }
          if (_tmp_11.getRemark() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmp_11.getRemark());
          }
          // The social media profiles become a single text column; a null result from the
          // converter leaves the column NULL.
          final String _tmp_13 = converters.socialMediaProfilesToJson(_tmp_11.getSocialMedia());
          if (_tmp_13 == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmp_13);
          }
        } else {
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
        }
        // The Address part fills placeholders 25 to 34. Latitude and longitude are bound as
        // doubles, and every other address field is bound as a string, including number and
        // zipcode. A null Address binds all ten as NULL.
        final Address _tmp_14 = entity.getAddress();
        if (_tmp_14 != null) {
          if (_tmp_14.getStreet() == null) {
            statement.bindNull(25);
          } else {
            statement.bindString(25, _tmp_14.getStreet());
          }
          if (_tmp_14.getNumber() == null) {
            statement.bindNull(26);
          } else {
            statement.bindString(26, _tmp_14.getNumber());
          }
          if (_tmp_14.getUnit() == null) {
            statement.bindNull(27);
          } else {
            statement.bindString(27, _tmp_14.getUnit());
          }
          if (_tmp_14.getZipcode() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _tmp_14.getZipcode());
          }
          if (_tmp_14.getCity() == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _tmp_14.getCity());
          }
          if (_tmp_14.getState() == null) {
            statement.bindNull(30);
          } else {
            statement.bindString(30, _tmp_14.getState());
          }
          if (_tmp_14.getCountryCode() == null) {
            statement.bindNull(31);
          } else {
            statement.bindString(31, _tmp_14.getCountryCode());
          }
          if (_tmp_14.getLatitude() == null) {
            statement.bindNull(32);
          } else {
            statement.bindDouble(32, _tmp_14.getLatitude());
          }
          if (_tmp_14.getLongitude() == null) {
            statement.bindNull(33);
          } else {
            statement.bindDouble(33, _tmp_14.getLongitude());
          }
          if (_tmp_14.getGeohash() == null) {
            statement.bindNull(34);
          } else {
            statement.bindString(34, _tmp_14.getGeohash());
          }
        } else {
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
        }
        // The sector, an Industry, fills placeholders 35 to 37 under the indKey, indName and
        // subindustries columns, with its sub-industry list stored as converted text.
        final Industry _tmp_15 = entity.getSector();
        if (_tmp_15 != null) {
          if (_tmp_15.getKey() == null) {
            statement.bindNull(35);
          } else {
            statement.bindString(35, _tmp_15.getKey());
          }
          if (_tmp_15.getName() == null) {
            statement.bindNull(36);
          } else {
            statement.bindString(36, _tmp_15.getName());
          }
          final String _tmp_16 = converters.subIndustriesToJson(_tmp_15.getSubindustries());
          if (_tmp_16 == null) {
            statement.bindNull(37);
          } else {
            statement.bindString(37, _tmp_16);
          }
        } else {
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
        }
        // The value from getBranche fills placeholders 38 and 39 under the subIndKey and
        // subIndName columns.
        final SubIndustry _tmp_17 = entity.getBranche();
        if (_tmp_17 != null) {
          if (_tmp_17.getKey() == null) {
            statement.bindNull(38);
          } else {
            statement.bindString(38, _tmp_17.getKey());
          }
          if (_tmp_17.getName() == null) {
            statement.bindNull(39);
          } else {
            statement.bindString(39, _tmp_17.getName());
          }
        } else {
          statement.bindNull(38);
          statement.bindNull(39);
        }
        // The retail type fills the last two placeholders, 40 and 41; a null RetailType leaves
        // both NULL.
        final RetailType _tmp_18 = entity.getRetail();
        if (_tmp_18 != null) {
          if (_tmp_18.getKey() == null) {
            statement.bindNull(40);
          } else {
            statement.bindString(40, _tmp_18.getKey());
          }
          if (_tmp_18.getName() == null) {
            statement.bindNull(41);
          } else {
            statement.bindString(41, _tmp_18.getName());
          }
        } else {
          statement.bindNull(40);
          statement.bindNull(41);
        }
      }
    };
    // Room calls this adapter's bind method once for each entity passed to handle. The SQL has one
    // placeholder more than the insert, for the WHERE clause.
    this.memberCompanyUpdater = new EntityDeletionOrUpdateAdapter<MemberCompanyEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops on a constraint violation and undoes this statement's changes. The
        // SET list rewrites all 41 columns, id included, and WHERE id = ? picks the row. If no row
        // has that id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `memberCompanies` SET `chainId` = ?,`id` = ?,`name` = ?,`companyType` = ?,`entityType` = ?,`isGroup` = ?,`isDwelling` = ?,`logoResource` = ?,`logoResourceSquare` = ?,`appUsers` = ?,`covers` = ?,`addressLine` = ?,`aboutText` = ?,`mission` = ?,`founded` = ?,`hours` = ?,`specialHours` = ?,`hoursComment` = ?,`phone` = ?,`website` = ?,`isWebshop` = ?,`email` = ?,`remark` = ?,`socialMedia` = ?,`street` = ?,`number` = ?,`unit` = ?,`zipcode` = ?,`city` = ?,`state` = ?,`countryCode` = ?,`latitude` = ?,`longitude` = ?,`geohash` = ?,`indKey` = ?,`indName` = ?,`subindustries` = ?,`subIndKey` = ?,`subIndName` = ?,`retailKey` = ?,`retailName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MemberCompanyEntity entity) {
        // The binds from here to placeholder 41 mirror the insert adapter position by position. A
        // column added to one must be added to both at the same position, and the WHERE id must
        // stay the last placeholder.
        if (entity.getChainId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getChainId());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        final String _tmp = converters.companyTypeToString(entity.getCompanyType());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1 = converters.entityTypeToValue(entity.getEntityType());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.getGroup() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getGroup() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.getDwelling() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getDwelling() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_3);
        }
        final String _tmp_4 = converters.fileToJson(entity.getLogoResource());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_4);
        }
        final String _tmp_5 = converters.fileToJson(entity.getLogoResourceSquare());
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_5);
        }
        final String _tmp_6 = converters.appUsersToJson(entity.getAppUsers());
        if (_tmp_6 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_6);
        }
        final String _tmp_7 = converters.filesToJson(entity.getCovers());
        if (_tmp_7 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_7);
        }
        if (entity.getAddressLine() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAddressLine());
        }
        final About _tmp_8 = entity.getAbout();
        if (_tmp_8 != null) {
          if (_tmp_8.getAboutText() == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmp_8.getAboutText());
          }
          if (_tmp_8.getMission() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmp_8.getMission());
          }
          if (_tmp_8.getFounded() == null) {
            statement.bindNull(15);
          } else {
            statement.bindLong(15, _tmp_8.getFounded());
          }
          final String _tmp_9 = converters.aboutHoursMapToJson(_tmp_8.getHours());
          if (_tmp_9 == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmp_9);
          }
          final String _tmp_10 = converters.aboutHoursListToJson(_tmp_8.getSpecialHours());
          if (_tmp_10 == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmp_10);
          }
          if (_tmp_8.getHoursComment() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmp_8.getHoursComment());
          }
        } else {
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
        }
        final Contact _tmp_11 = entity.getContact();
        if (_tmp_11 != null) {
          if (_tmp_11.getPhone() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmp_11.getPhone());
          }
          if (_tmp_11.getWebsite() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmp_11.getWebsite());
          }
          final Integer _tmp_12;
          if (_tmp_11.getIsWebshop() == null) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _tmp_11.getIsWebshop() ? 1 : 0;
          }
          if (_tmp_12 == null) {
            statement.bindNull(21);
          } else {
            statement.bindLong(21, _tmp_12);
          }
          if (_tmp_11.getEmail() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmp_11.getEmail());
          }
          if (_tmp_11.getRemark() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmp_11.getRemark());
          }
          final String _tmp_13 = converters.socialMediaProfilesToJson(_tmp_11.getSocialMedia());
          if (_tmp_13 == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmp_13);
          }
        } else {
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
        }
        final Address _tmp_14 = entity.getAddress();
        if (_tmp_14 != null) {
          if (_tmp_14.getStreet() == null) {
            statement.bindNull(25);
          } else {
            statement.bindString(25, _tmp_14.getStreet());
          }
          if (_tmp_14.getNumber() == null) {
            statement.bindNull(26);
          } else {
            statement.bindString(26, _tmp_14.getNumber());
          }
          if (_tmp_14.getUnit() == null) {
            statement.bindNull(27);
          } else {
            statement.bindString(27, _tmp_14.getUnit());
          }
          if (_tmp_14.getZipcode() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _tmp_14.getZipcode());
          }
          if (_tmp_14.getCity() == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _tmp_14.getCity());
          }
          if (_tmp_14.getState() == null) {
            statement.bindNull(30);
          } else {
            statement.bindString(30, _tmp_14.getState());
          }
          if (_tmp_14.getCountryCode() == null) {
            statement.bindNull(31);
          } else {
            statement.bindString(31, _tmp_14.getCountryCode());
          }
          if (_tmp_14.getLatitude() == null) {
            statement.bindNull(32);
          } else {
            statement.bindDouble(32, _tmp_14.getLatitude());
          }
          if (_tmp_14.getLongitude() == null) {
            statement.bindNull(33);
          } else {
            statement.bindDouble(33, _tmp_14.getLongitude());
          }
          if (_tmp_14.getGeohash() == null) {
            statement.bindNull(34);
          } else {
            statement.bindString(34, _tmp_14.getGeohash());
          }
        } else {
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
        }
        final Industry _tmp_15 = entity.getSector();
        if (_tmp_15 != null) {
          if (_tmp_15.getKey() == null) {
            statement.bindNull(35);
          } else {
            statement.bindString(35, _tmp_15.getKey());
          }
          if (_tmp_15.getName() == null) {
            statement.bindNull(36);
          } else {
            statement.bindString(36, _tmp_15.getName());
          }
          final String _tmp_16 = converters.subIndustriesToJson(_tmp_15.getSubindustries());
          if (_tmp_16 == null) {
            statement.bindNull(37);
          } else {
            statement.bindString(37, _tmp_16);
          }
        } else {
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
        }
        final SubIndustry _tmp_17 = entity.getBranche();
        if (_tmp_17 != null) {
          if (_tmp_17.getKey() == null) {
            statement.bindNull(38);
          } else {
            statement.bindString(38, _tmp_17.getKey());
          }
          if (_tmp_17.getName() == null) {
            statement.bindNull(39);
          } else {
            statement.bindString(39, _tmp_17.getName());
          }
        } else {
          statement.bindNull(38);
          statement.bindNull(39);
        }
        final RetailType _tmp_18 = entity.getRetail();
        if (_tmp_18 != null) {
          if (_tmp_18.getKey() == null) {
            statement.bindNull(40);
          } else {
            statement.bindString(40, _tmp_18.getKey());
          }
          if (_tmp_18.getName() == null) {
            statement.bindNull(41);
          } else {
            statement.bindString(41, _tmp_18.getName());
          }
        } else {
          statement.bindNull(40);
          statement.bindNull(41);
        }
        // binds the id used by the WHERE clause
        if (entity.getId() == null) {
          // If the id is null, the WHERE clause compares id = NULL, which is never true in SQL, so
          // no row is updated.
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.getId());
        }
      }
    };
    this.deleteMembersStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM members";
        return _query;
      }
    };
    this.deleteCompaniesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM memberCompanies";
        return _query;
      }
    };
  }

  /**
   * Reports no converter classes; all conversion in this class goes through the converters field
   * created with it.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Runs the insert in its own transaction. If the adapter throws, setTransactionSuccessful is
   * skipped and the endTransaction in the finally block rolls the write back. Called inside a
   * caller's transaction, it nests in it, and the outer transaction decides the final commit.
   */
  @Override
  public void insert(final MemberCompanyEntity company) {
    // Room's check that this blocking call is not made from a suspending transaction context; it
    // throws if it is.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The adapter compiles or reuses its statement, binds this one entity and executes it.
      memberCompanyInserter.insert(company);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Uses the same transaction pattern as insert. handle returns the number of changed rows, but
   * that count is not passed on, so a caller cannot tell from this method whether any row matched.
   */
  @Override
  public void update(final MemberCompanyEntity company) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      memberCompanyUpdater.handle(company);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns a LiveData that runs the query while it is observed and runs it again whenever Room
   * reports a write to memberCompanies. Each run emits a newly built entity, or null when no row
   * has the id.
   */
  @Override
  public LiveData<MemberCompanyEntity> findLiveById(final String companyId) {
    final String _sql = "SELECT * FROM memberCompanies WHERE id = ?";
    // Takes a pooled query with room for one argument. It is bound once here and reused for every
    // run, so it must not be released while the LiveData can still query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (companyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, companyId);
    }
    // The table list tells the invalidation tracker which writes start a new query. The false
    // argument means the query does not run inside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[] {"memberCompanies"}, false, new Callable<MemberCompanyEntity>() {
      @Override
      public MemberCompanyEntity call() throws Exception {
        // The false argument tells DBUtil not to copy the cursor into memory, and null means there
        // is no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Indexes are looked up by column name because SELECT * leaves column order to the table
          // definition. A missing column throws here, before any row is read.
          final int _cursorIndexOfChainId = CursorUtil.getColumnIndexOrThrow(_cursor, "chainId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(_cursor, "companyType");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entityType");
          final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
          final int _cursorIndexOfDwelling = CursorUtil.getColumnIndexOrThrow(_cursor, "isDwelling");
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
          // The three key and name pairs share field names, so their index variables carry
          // suffixes: Key and Name_1 are the sector's, Key_1 and Name_2 the branche's, and Key_2
          // and Name_3 the retail type's.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "indKey");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "indName");
          final int _cursorIndexOfSubindustries = CursorUtil.getColumnIndexOrThrow(_cursor, "subindustries");
          final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "subIndKey");
          final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "subIndName");
          final int _cursorIndexOfKey_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "retailKey");
          final int _cursorIndexOfName_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "retailName");
          final MemberCompanyEntity _result;
          // Only the first matching row is mapped; if there are none, the emitted value is null.
          if (_cursor.moveToFirst()) {
            final About _tmpAbout;
            // An About is built only when at least one of its six columns is non-null. For
            // example, a row with only mission set gives an About whose other five fields are
            // null.
            if ((_cursor.isNull(_cursorIndexOfAboutText) && _cursor.isNull(_cursorIndexOfMission) && _cursor.isNull(_cursorIndexOfFounded) && _cursor.isNull(_cursorIndexOfHours) && _cursor.isNull(_cursorIndexOfSpecialHours) && _cursor.isNull(_cursorIndexOfHoursComment))) {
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
                // getInt reads the founded column back as an int, matching how the insert stored
                // it as a whole number.
                _tmpFounded = _cursor.getInt(_cursorIndexOfFounded);
              }
              _tmpAbout.setFounded(_tmpFounded);
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfHours)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfHours);
              }
              // A NULL hours column passes null into parseAboutHoursMap, and whatever that method
              // returns for null becomes the About's hours.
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
            // A Contact is built only when at least one of its six columns is non-null; otherwise
            // the entity's contact stays null.
            if ((_cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfIsWebshop) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfRemark) && _cursor.isNull(_cursorIndexOfSocialMedia))) {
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
                // Any nonzero stored value reads as true, so 1 gives true and 0 gives false, and
                // NULL stays null.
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
            // An Address needs just one non-null column out of ten. A row holding only latitude
            // and longitude still yields an Address, with its street, city and other text fields
            // null.
            if ((_cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfZipcode) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfGeohash))) {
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
                // getDouble returns the stored REAL value, matching the bindDouble used on write.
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
            // The sector is rebuilt from indKey, indName and subindustries, and the sub-industry
            // list is parsed back from its text form.
            if ((_cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfSubindustries))) {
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
            // The Branche object comes back from the subIndKey and subIndName columns and is null
            // only when both are NULL.
            if ((_cursor.isNull(_cursorIndexOfKey_1) && _cursor.isNull(_cursorIndexOfName_2))) {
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
            // The retail type is null only when both retailKey and retailName are NULL.
            if ((_cursor.isNull(_cursorIndexOfKey_2) && _cursor.isNull(_cursorIndexOfName_3))) {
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
            // The top-level entity is created after its embedded parts and filled through setters;
            // the six parts are attached at the end.
            _result = new MemberCompanyEntity();
            final String _tmpChainId;
            if (_cursor.isNull(_cursorIndexOfChainId)) {
              _tmpChainId = null;
            } else {
              _tmpChainId = _cursor.getString(_cursorIndexOfChainId);
            }
            _result.setChainId(_tmpChainId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpName_3;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName_3 = null;
            } else {
              _tmpName_3 = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName_3);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCompanyType)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCompanyType);
            }
            // Company type and entity type are turned back from text into their model types by the
            // matching parse methods, with a NULL column passing null in.
            _result.setCompanyType(converters.parseCompanyType(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfEntityType)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfEntityType);
            }
            _result.setEntityType(converters.parseEntityType(_tmp_6));
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfGroup)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfGroup);
            }
            final Boolean _tmpIsGroup;
            if (_tmp_7 == null) {
              _tmpIsGroup = null;
            } else {
              // The group flag is decoded the same way as isWebshop: NULL stays null and any
              // nonzero value is true.
              _tmpIsGroup = _tmp_7 != 0;
            }
            _result.setGroup(_tmpIsGroup);
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDwelling)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfDwelling);
            }
            final Boolean _tmpIsDwelling;
            if (_tmp_8 == null) {
              _tmpIsDwelling = null;
            } else {
              _tmpIsDwelling = _tmp_8 != 0;
            }
            _result.setDwelling(_tmpIsDwelling);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfLogoResource)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfLogoResource);
            }
            // Both logo columns go through parseFile, the counterpart of the fileToJson used on
            // write.
            _result.setLogoResource(converters.parseFile(_tmp_9));
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfLogoResourceSquare)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfLogoResourceSquare);
            }
            _result.setLogoResourceSquare(converters.parseFile(_tmp_10));
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfAppUsers)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfAppUsers);
            }
            // App users and covers are parsed back into their collection types from the single
            // text column each one uses.
            _result.setAppUsers(converters.parseAppUsers(_tmp_11));
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfCovers)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfCovers);
            }
            _result.setCovers(converters.parseFiles(_tmp_12));
            final String _tmpAddressLine;
            if (_cursor.isNull(_cursorIndexOfAddressLine)) {
              _tmpAddressLine = null;
            } else {
              _tmpAddressLine = _cursor.getString(_cursorIndexOfAddressLine);
            }
            _result.setAddressLine(_tmpAddressLine);
            _result.setAbout(_tmpAbout);
            _result.setContact(_tmpContact);
            _result.setAddress(_tmpAddress);
            _result.setSector(_tmpSector);
            _result.setBranche(_tmpBranche);
            _result.setRetail(_tmpRetail);
          } else {
            // No matching row, including a null companyId, since id = NULL matches nothing, sends
            // null to observers.
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it after each run, even when mapping throws, while
          // the query object stays for later runs.
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is garbage-collected, because every
      // run of the LiveData reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads one company's chainId synchronously on the calling thread. It returns null both when no
   * row has the id and when that row's chainId is NULL, so the two cases look the same to the
   * caller.
   */
  @Override
  public String findCompanyChainId(final String companyId) {
    final String _sql = "SELECT chainId FROM memberCompanies WHERE id = ?";
    // Takes a pooled query with one argument slot; it is used for this one call and released in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (companyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, companyId);
    }
    // This read blocks the calling thread, so it is guarded by the same suspending-transaction
    // check as the writes.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        // Column index 0 is used directly because the query selects only chainId.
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
      // The query is released right after the cursor is closed, since nothing keeps it for a later
      // run, unlike in findLiveById.
      _statement.release();
    }
  }
}
