/*
 * Notification cache access whose three public methods forward to the abstract observeAll,
 * observeCount and clearAll queries, giving callers LiveData of all notifications, a LiveData
 * count, or a full clear.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import com.ixretec.ixretec.api.model.Notification;

import java.util.List;

public abstract class NotificationDao extends BaseDao<Notification> {

    public abstract LiveData<List<Notification>> observeAll();

    public abstract LiveData<Integer> observeCount();

    public abstract void clearAll();

    public LiveData<List<Notification>> getAllNotifications() {
        return observeAll();
    }

    public LiveData<Integer> getUnreadCount() {
        return observeCount();
    }

    public void deleteAll() {
        clearAll();
    }
}
