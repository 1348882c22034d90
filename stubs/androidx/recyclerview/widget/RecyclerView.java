/*
 * A ListView subclass, not a ViewGroup of its own, and its Adapter has no getItemViewType or
 * notify methods.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * Stand-in for the recycler view: the framework's ListView, which scrolls and draws a divider
 * between rows, shows one row per item of the adapter, reusing the rows' view holders.
 */
public class RecyclerView extends ListView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** ListView lays its rows out vertically, as the only layout manager the app uses does. */
    public void setLayoutManager(LinearLayoutManager layoutManager) {
    }

    /** ListView draws its own divider between rows. */
    public void addItemDecoration(DividerItemDecoration decoration) {
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter<? extends ViewHolder> adapter) {
        Adapter<ViewHolder> rows = (Adapter<ViewHolder>) adapter;
        super.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return rows.getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The view type is always 0 here, where RecyclerView passes the adapter's
                // getItemViewType.
                ViewHolder holder = (convertView == null) ? rows.onCreateViewHolder(parent, 0) : (ViewHolder) convertView.getTag();
                holder.itemView.setTag(holder);
                holder.position = position;
                rows.onBindViewHolder(holder, position);
                return holder.itemView;
            }
        });
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);
    }

    public abstract static class ViewHolder {
        public final View itemView;
        private int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The position of the item this row shows. */
        public final int getAdapterPosition() {
            return position;
        }
    }
}
