/*
 * Draws nothing; both constructor arguments are ignored.
 */
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for the divider decoration: RecyclerView's ListView draws the divider itself.
 */
public class DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
    }
}
