/*
 * A click listener for one row that forwards the position it was built with to the adapter's
 * current themes listener.
 */
package app.ui.adapter;

import android.view.View;

public final class ThemeClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        adapter.themes.onThemeSelected(position);
    }

    public ThemeClickListener(ThemeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final ThemeAdapter adapter;
    public final int position;
}
