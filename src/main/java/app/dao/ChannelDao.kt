/*
 * Gives Room access to channels, each found by id together with communityId, with an isSelected
 * flag and message columns. Selection changes go through clearSelected, which clears the flag on
 * every row, before one channel is flagged. Observers read a community's channels, its writable
 * ones, the selected channel, and messages stored in channel columns. The open wrappers at the end
 * forward to these queries.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.ixretec.ixretec.api.model.Channel
import com.ixretec.ixretec.api.model.Message
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ChannelDao {
    /** Marks the given channel as the selected one, clearing the previous selection. */
    @Transaction
    open suspend fun setSelectedInTransaction(communityId: String, channelId: String) {
        // Clearing covers all communities, not just communityId. If setSelected then matches no
        // row, nothing stays selected.
        clearSelected()
        setSelected(communityId, channelId)
    }

    /** Inserts the channel, or updates it when it is already stored. */
    @Transaction
    open suspend fun insertChannelInTransaction(channel: Channel) {
        // The IGNORE insert adds the row only when it is new. The update then writes the channel's
        // fields either way, so an existing row is refreshed in place.
        insertIgnoreChannel(channel)
        updateChannel(channel)
    }

    /** Replaces the channels of a community and selects the given channel. */
    @Transaction
    open suspend fun replaceChannels(communityId: String, channels: List<Channel>, selectedChannelId: String) {
        // Order matters. The community's old rows go first, the selection is cleared everywhere,
        // and the new list is written. Only then is selectedChannelId flagged, so an id not in the
        // list leaves nothing selected.
        deleteByCommunity(communityId)
        clearSelected()
        insertAll(channels)
        setSelected(communityId, selectedChannelId)
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract suspend fun insertIgnoreChannel(channel: Channel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(channels: List<Channel>)

    /**
     * Matches on both id and community, so the same channel id in another community is untouched.
     */
    @Query("UPDATE channels SET isSelected = 1 WHERE id = :channelId AND communityId = :communityId")
    abstract suspend fun setSelected(communityId: String, channelId: String)

    @Query("UPDATE channels SET isSelected = 0 WHERE isSelected = 1")
    abstract suspend fun clearSelected()

    @Query("DELETE FROM channels WHERE communityId = :communityId")
    abstract fun deleteByCommunity(communityId: String)

    /**
     * Filters on id alone, so a channel id shared by several communities is reset in all of them.
     */
    @Query("UPDATE channels SET newCount = 0 WHERE id = :channelId")
    abstract fun resetNewCount(channelId: String)

    @Query("UPDATE channels SET pinnedMessage = :pinnedMessage WHERE id = :channelId AND communityId = :communityId")
    abstract fun updatePinnedMessage(communityId: String, channelId: String, pinnedMessage: Message?)

    @Update
    abstract fun updateChannelBlocking(channel: Channel)

    @Update
    abstract suspend fun updateChannel(channel: Channel)

    @Query("SELECT * FROM channels WHERE id = :channelId AND communityId = :communityId")
    abstract suspend fun getChannel(communityId: String, channelId: String): Channel?

    @Query("SELECT * FROM channels WHERE communityId = :communityId")
    abstract fun observeChannels(communityId: String): LiveData<List<Channel>>

    @Query("SELECT * FROM channels WHERE communityId = :communityId AND canWrite = 1 ORDER BY id ASC")
    abstract fun observeWritableChannels(communityId: String): LiveData<List<Channel>>

    /**
     * With no selected row, the LiveData value is null.
     */
    @Query("SELECT * FROM  channels WHERE isSelected = 1")
    abstract fun observeSelectedChannel(): LiveData<Channel>

    @Query("SELECT upcomingMessage FROM  channels WHERE isSelected = 1")
    abstract fun observeUpcomingMessage(): LiveData<Message>

    @Query("SELECT pinnedMessage FROM channels WHERE id = :channelId AND communityId = :communityId")
    abstract fun observePinnedMessage(channelId: String, communityId: String): Flow<Message>

    open suspend fun upsert(channel: Channel) = insertChannelInTransaction(channel)

    open suspend fun setActive(communityId: String, channelId: String) = setSelectedInTransaction(communityId, channelId)

    open fun getActiveChannel(): LiveData<Channel> = observeSelectedChannel()

    open fun getLatestMessage(): LiveData<Message> = observeUpcomingMessage()

    open fun markRead(channelId: String) = resetNewCount(channelId)

    /**
     * Emits the community's writable channels, ordered by id.
     */
    open fun observeChannelsWithActive(communityId: String): LiveData<List<Channel>> = observeWritableChannels(communityId)

    open fun saveChannels(channels: List<Channel>) = insertAll(channels)

    open fun observeMessages(channelId: String, communityId: String): Flow<Message> = observePinnedMessage(channelId, communityId)
}
