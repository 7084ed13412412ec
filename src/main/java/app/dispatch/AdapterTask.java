package app.dispatch;

import android.widget.ListView;

import app.ui.adapter.OptionArrayAdapter;

/**
 * Posted to the main thread: shows the loaded entries in the list.
 */
public final class AdapterTask implements Runnable {
    public final ListView listView;
    public final OptionArrayAdapter adapter;

    public AdapterTask(ListView listView, OptionArrayAdapter adapter) {
        this.listView = listView;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        listView.setAdapter(adapter);
    }
}
