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

    @Query("SELECT * FROM discounts_table WHERE communityId = :communityId ORDER BY CASE WHEN :orderBy = 'startsAt * 1 DESC' THEN startsAt END DESC, CASE WHEN :orderBy = 'startsAt * 1 ASC' THEN startsAt END ASC")
    fun getDiscountsPagingSource(communityId: String, orderBy: String): PagingSource<Int, Discount>

    @Query("SELECT * FROM discounts_table WHERE communityId = :communityId ORDER BY CASE WHEN :orderBy = 'created_at * 1 DESC' THEN created_at END DESC, CASE WHEN :orderBy = 'created_at * 1 ASC' THEN created_at END ASC")
    fun getOrderedDiscountsPagingSource(communityId: String, orderBy: String): PagingSource<Int, Discount>

    @Query("SELECT * FROM discounts_table WHERE id = :id")
    fun observeDiscount(id: String): Flow<Discount?>

    @Query("DELETE FROM discounts_table WHERE communityId = :communityId")
    suspend fun deleteDiscounts(communityId: String)

    @Query("DELETE FROM discounts_table WHERE communityId = :communityId")
    suspend fun clearDiscounts(communityId: String)
}
