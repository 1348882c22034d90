/*
 * Orientation is fixed vertical; the context is ignored.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the linear layout manager: rows one under the other, as RecyclerView's ListView
 * lays them out.
 */
public class LinearLayoutManager {

    public LinearLayoutManager(Context context) {
    }

    public int getOrientation() {
        return LinearLayout.VERTICAL;
    }
}
