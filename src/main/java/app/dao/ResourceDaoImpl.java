/*
 * Keeps the RoomDatabase it is given and reports no required converters. It runs no queries of its
 * own.
 */
package app.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ResourceDaoImpl extends ResourceDaoBase {
  private final RoomDatabase __db;

  public ResourceDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
