package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds rows in an ArrayList. Subclasses create and bind the views.
 */
public abstract class BaseListAdapter<Model> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Dataset
    public ArrayList<Model> items = new ArrayList<>();

    // Listeners
    public OnItemClickListener itemClickListener;

    /**
     * Inflate and return a view using the inflater.
     *
     * @see LayoutInflater#inflate(int, ViewGroup, boolean)
     */
    public View inflateItemView(ViewGroup parent, @LayoutRes int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the view itself, and the parent still
        // supplies the layout params.
        return inflater.inflate(layoutId, parent, false);
    }

    /**
     * Called when constructing each row, which requires a layout view using a layout id.
     * Return a {@link RecyclerView.ViewHolder} from this (using the layout.)
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemViewType) {
        return createItemViewHolder(parent, itemViewType);
    }

    /**
     * Called when constructing each row, which requires a layout view using a layout id.
     *
     * @return {@link RecyclerView.ViewHolder} constructed with the
     * layout view.
     */
    @NonNull
    public abstract RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int itemViewType);

    /**
     * Called for each row, on scrolling, with {@code position}.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Used to set the appearance of the view.
        bindItem(holder, position);
    }

    /**
     * Called for each row, on scrolling, with {@code position}.
     */
    public abstract void bindItem(RecyclerView.ViewHolder holder, int position);

    /**
     * Returns the number of items
     */
    @Override
    public int getItemCount() {
        // The count is the live size of items, so changing items directly needs a matching notify.
        return items.size();
    }

    public Model getItem(int position) {
        return items.get(position);
    }

    /**
     * Notifies a removal of all old rows and then an insertion of all new ones, with no item diff.
     */
    public void replaceItems(ArrayList<Model> items) {
        int offsetStart = 0;
        int oldItemCount = getItemCount();
        this.items.clear();
        // The removal is announced after the clear, so the count matches the list's empty state.
        notifyItemRangeRemoved(offsetStart, oldItemCount);
        this.items.addAll(items);
        int addedItemCount = items.size();
        notifyItemRangeInserted(offsetStart, addedItemCount);
    }

    /**
     * Same as replaceItems, but accepts any List.
     */
    public void replaceItemList(List<Model> items) {
        int offsetStart = 0;
        int oldItemCount = getItemCount();
        this.items.clear();
        notifyItemRangeRemoved(offsetStart, oldItemCount);
        this.items.addAll(items);
        int addedItemCount = items.size();
        notifyItemRangeInserted(offsetStart, addedItemCount);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
