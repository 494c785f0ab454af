/*
 * Message cache access: abstract queries return cached messages as LiveData lists or single items,
 * and replaceForFilter swaps the stored set for one filter by running the matching delete before
 * inserting the new list.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import com.ixretec.ixretec.api.model.CompleteMessage;

import java.util.List;

public abstract class CompleteMessageDao extends BaseDao<CompleteMessage> {

    // Replaces the cached messages of the given filter with the given list
    public void replaceForFilter(List<CompleteMessage> messages, String filter) {
        // The names "all", "mytimeline", "scheduled" and "drafts" each select their own delete,
        // and any other value goes to deleteByFilter. A null filter throws NullPointerException
        // here, before anything is deleted.
        if (filter.equals("all")) {
            deleteAll();
        } else if (filter.equals("mytimeline")) {
            deleteTimeline();
        } else if (filter.equals("scheduled")) {
            deleteScheduled();
        } else if (filter.equals("drafts")) {
            deleteDrafts();
        } else {
            deleteByFilter(filter);
        }
        // The insert comes after the delete, so rows of this filter that are missing from the new
        // list are removed.
        insertList(messages);
    }

    /**
     * The channel id is used as the filter string, so a channel id equal to one of the four names
     * above takes that name's delete.
     */
    public void replaceMessages(List<CompleteMessage> messages, String channelId) {
        replaceForFilter(messages, channelId);
    }

    public abstract void deleteAll();

    public abstract void deleteByFilter(String filter);

    public abstract void deleteTimeline();

    public abstract void deleteDrafts();

    public abstract void deleteScheduled();

    public abstract LiveData<List<CompleteMessage>> observeByStatus(String status);

    public abstract LiveData<List<CompleteMessage>> observeByCompany(String companyId);

    public abstract LiveData<CompleteMessage> observeById(String id);

    public abstract LiveData<List<CompleteMessage>> observeByTypeAndStatus(String type, String status);

    public abstract LiveData<List<CompleteMessage>> observeByRecipient(String recipientId);

    public abstract LiveData<List<CompleteMessage>> observeByAccount(String accountId);

    public abstract int countByStatus(String status);

    public abstract void deleteById(String id);
}
