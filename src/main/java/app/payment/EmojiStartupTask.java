/*
 * Serves two roles: a Volley error listener that prints the failure and shows a long toast about
 * resolving the account name, and an emoji2 metadata loader that hands the callback to an InitTask
 * on its own background executor.
 */
package app.payment;

import androidx.emoji2.text.MetadataRepoLoaderCallback;
import androidx.emoji2.text.InitTask;

import android.content.Context;
import android.widget.Toast;

import androidx.emoji2.text.MetadataRepoLoader;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EmojiStartupTask implements ErrorListener, MetadataRepoLoader {
    public final Context context;

    public EmojiStartupTask(Context context, int kind) {
        // kind 1 keeps only the application context
        switch (kind) {
            case 1:
                this.context = context.getApplicationContext();
                return;
            default:
                this.context = context;
                return;
        }
    }

    @Override
    public void load(MetadataRepoLoaderCallback callback) {
        androidx.emoji2.text.BackgroundThreadFactory threadFactory = new androidx.emoji2.text.BackgroundThreadFactory("EmojiCompatInitializer");
        // The pool has at most one thread, created on demand and ended after 15 idle seconds
        // because core threads may time out. The unbounded deque queues further tasks instead of
        // rejecting them.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new InitTask(this, callback, threadPoolExecutor, 1));
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();
        Toast.makeText(this.context, "Could not resolve account name.\nNon-mobile money number or no internet access.", Toast.LENGTH_LONG).show();
    }
}
