package app.members.list;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretec.ixretec.api.utils.ContentComparable;
import com.ixretec.ixretec.api.utils.ContentComparableChanges;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * An adapter over a list of items. A new list is compared with the shown one (by
 * {@link ContentComparable} where the items are, else by equality) and only the changes are
 * dispatched, with the payloads of {@link ContentComparableChanges}.
 */
public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected final Context context;
    protected final LayoutInflater inflater;
    /**
     * Replaced only on the main thread, by the task that setItems posts.
     */
    private List<T> items = new ArrayList<>();
    /**
     * Numbers each setItems call; only the task of the latest call applies its list.
     */
    private int generation;

    public BaseListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    protected LayoutInflater getLayoutInflater() {
        return inflater;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> newItems) {
        // as AsyncListDiffer: the list is compared and applied on the main thread after the current pass (a bind may set answers);
        // a list that a newer one followed is dropped (applied late, a stale answer's bind would set it again)
        final int listGeneration = ++generation;
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
        // If setItems ran twice before the first task, that task holds 1 while generation is 2,
        // and it returns.
        if (listGeneration != generation) return;
        final List<T> oldItems = items;
        // Copying keeps the caller's later changes out of the shown list; null shows as empty.
        final List<T> nextItems = newItems == null ? new ArrayList<>() : new ArrayList<>(newItems);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return nextItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                T oldItem = oldItems.get(oldPosition);
                T newItem = nextItems.get(newPosition);
                // Without ContentComparable, identity and contents both use equals, so a changed
                // item counts as a removal plus an insertion.
                if (oldItem instanceof ContentComparable && newItem instanceof ContentComparable)
                    return ((ContentComparable) oldItem).areIdsEqual((ContentComparable) newItem);
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                T oldItem = oldItems.get(oldPosition);
                T newItem = nextItems.get(newPosition);
                if (oldItem instanceof ContentComparable && newItem instanceof ContentComparable)
                    return ((ContentComparable) oldItem).areContentsEqual((ContentComparable) newItem);
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public Object getChangePayload(int oldPosition, int newPosition) {
                T oldItem = oldItems.get(oldPosition);
                T newItem = nextItems.get(newPosition);
                // A null payload makes the holder rebind in full.
                if (oldItem instanceof ContentComparableChanges && newItem instanceof ContentComparable)
                    return ((ContentComparableChanges) oldItem).getChangePayload((ContentComparable) newItem);
                return null;
            }
        });
        // Set before dispatch, so the adapter's callbacks already read the new list.
        items = nextItems;
        diff.dispatchUpdatesTo(this);
        });
    }

    public void submitList(List<T> newItems) {
        setItems(newItems);
    }

    public T getItem(int position) {
        // Out-of-range positions yield null rather than throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public T getItemAt(int position) {
        return getItem(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
