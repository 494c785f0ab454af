/*
 * Caches chat channels and their messages locally, feeding list and detail screens through
 * LiveData queries ordered by activity or creation time. Bulk refreshes wipe the channel table and
 * save the new list inside one transaction, and a message edit is a delete followed by an insert.
 * The on-my-way list of a channel is read as objects, extended, then written back as a JSON string
 * into its column.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.ChatChannel
import com.ixretec.ixretec.api.model.ChatChannelListItem
import com.ixretec.ixretec.api.model.ChatMessage
import com.ixretec.ixretec.api.utils.ConfiguredGsonBuilder

@Dao
abstract class ChatDao {
    @Transaction
    @Query("SELECT * FROM chat_messages WHERE channelId = :channelId ORDER BY createdAt ASC")
    abstract fun observeMessages(channelId: String): LiveData<List<ChatMessage>>

    @Query("SELECT * FROM chats ORDER BY lastActivity DESC")
    abstract fun observeChannelList(): LiveData<List<ChatChannelListItem>>

    @Transaction
    @Query("SELECT * FROM chats WHERE id = :id ORDER BY lastActivity DESC")
    abstract fun observeChannel(id: String): LiveData<ChatChannel>

    @Transaction
    @Query("SELECT * FROM chats WHERE id = :id")
    abstract suspend fun getChannel(id: String): ChatChannel?

    @Query("DELETE FROM chats")
    abstract fun deleteAllChannels()

    @Query("DELETE FROM chats WHERE id = :chatId")
    abstract suspend fun deleteChannel(chatId: String)

    @Query("UPDATE chats SET onMyWay = :onMyWay WHERE id = :chatId")
    abstract suspend fun updateOnMyWay(chatId: String, onMyWay: String)

    // Appends the account to the channel's "on my way" list and stores it as JSON.
    open suspend fun addOnMyWay(chatId: String, account: Account) {
        // If no channel has this id, the let block is skipped and nothing is written.
        val channel = getChannel(chatId)
        channel?.let {
            val onMyWay = it.onMyWay.toMutableList()
            onMyWay.add(account)

            // The whole extended list, not just the new account, is serialized and overwrites the
            // column.
            val gson = ConfiguredGsonBuilder().builder.create()
            updateOnMyWay(chatId, gson.toJson(onMyWay))
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertChannels(vararg chat: ChatChannel)

    /**
     * Unlike the REPLACE inserts, which delete a clashing row and insert anew, an upsert updates
     * an existing row in place.
     */
    @Upsert
    abstract suspend fun upsertChannels(vararg chat: ChatChannel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveChannels(chats: List<ChatChannel>)

    @Transaction
    open fun refreshChannels(chats: List<ChatChannel>) {
        // Both steps run in one transaction, so channels absent from the new list are removed and
        // a failure keeps the old set.
        deleteAllChannels()
        saveChannels(chats)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveMessages(messages: List<ChatMessage>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertMessage(chatMessage: ChatMessage)

    @Transaction
    open suspend fun updateMessage(old: ChatMessage, chatMsg: ChatMessage) {
        // Deleting by the old message's primary key before inserting lets the new message carry a
        // different key, and the transaction keeps readers from seeing a state with neither.
        deleteMessage(old)
        insertMessage(chatMsg)
    }

    @Delete
    abstract suspend fun deleteMessage(chatMessage: ChatMessage)

    @Delete
    abstract suspend fun removeMessage(chatMsg: ChatMessage)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun updateChannel(chat: ChatChannel)
}
