/*
 * Gives each list adapter its RecyclerView plumbing: onCreateViewHolder inflates the subclass's
 * layout into a plain holder, and onBindViewHolder passes the item at that position and the
 * language stored at bind time to the subclass's bind. The row count is read live from the list.
 */
package uz.pdp.starphonetrading.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uz.pdp.starphonetrading.utils.SharePreference;

/**
 * The part the list adapters share: one row layout an item, bound with the item and the stored
 * language. color is the operator colour the rows show.
 */
public abstract class RowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<T> data;
    private final int layout;
    /**
     * Boxed so that NewsAdapter can pass null. A subclass that passes null must never call
     * setTextColor(color), because that call unboxes it.
     */
    protected final Integer color;

    RowAdapter(ArrayList<T> data, Integer color, int layout) {
        this.data = data;
        this.color = color;
        this.layout = layout;
    }

    protected abstract void bind(View row, T item, String lang);

    /**
     * Returns the TextView so that bind can chain setTextColor onto it.
     */
    protected static TextView text(View row, int id, String text) {
        TextView textView = row.findViewById(id);
        textView.setText(text);
        return textView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View row = holder.itemView;
        bind(row, data.get(position), SharePreference.getInstance(row.getContext()).getLang());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
