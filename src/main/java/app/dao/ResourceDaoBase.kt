package app.dao

import androidx.room.Dao

/** The DAO of the `resources` table (cached files and directories of a drive). */
@Dao
abstract class ResourceDaoBase
