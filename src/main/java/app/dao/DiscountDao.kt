/*
 * Stores discounts per community and serves them to paging through Room PagingSources, either all
 * of a community's discounts or only its favorites, in a sort order chosen by a string. Deletes
 * are scoped to one community, removing either all its rows or only the favorites.
 */
package app.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixretec.ixretec.api.model.Discount
import kotlinx.coroutines.flow.Flow

@Dao
interface DiscountDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDiscounts(repos: List<Discount>)

    @Update
    suspend fun updateDiscount(discount: Discount)

    /**
     * Each CASE yields NULL unless orderBy matches, so 'created_at' sorts newest first,
     * 'member_name' sorts by fromMember from A to Z, and any other value leaves the order unset.
     */
    @Query("SELECT * FROM discounts WHERE communityId = :communityId AND isFavorite = 1 ORDER BY CASE WHEN :orderBy = 'created_at' THEN createdAt END DESC, CASE WHEN :orderBy = 'member_name' THEN fromMember END ASC")
    fun getDiscountsPagingSource(communityId: String, orderBy: String): PagingSource<Int, Discount>

    @Query("SELECT * FROM discounts WHERE communityId = :communityId ORDER BY CASE WHEN :orderBy = 'created_at' THEN createdAt END DESC, CASE WHEN :orderBy = 'member_name' THEN fromMember END ASC")
    fun getOrderedDiscountsPagingSource(communityId: String, orderBy: String): PagingSource<Int, Discount>

    @Query("SELECT * FROM discounts WHERE id = :id")
    fun observeDiscount(id: String): Flow<Discount?>

    @Query("DELETE FROM discounts WHERE communityId = :communityId")
    suspend fun deleteDiscounts(communityId: String)

    @Query("DELETE FROM discounts WHERE communityId = :communityId")
    suspend fun clearDiscounts(communityId: String)

    @Query("DELETE FROM discounts WHERE communityId = :communityId AND isFavorite = 1")
    suspend fun clearFavoriteDiscounts(communityId: String)

    /**
     * Removes every discount of the community, favorites included.
     */
    suspend fun clearAllDiscounts(communityId: String) = deleteDiscounts(communityId)
}
