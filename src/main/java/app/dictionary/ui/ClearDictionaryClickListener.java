package app.dictionary.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.history.dao.HistoryDao;
import app.history.db.HistoryDatabaseHolder;

import com.allania.voicetyping.keyboard.speechtotext.converter.R;
import com.allania.voicetyping.keyboard.speechtotext.converter.roomdatabase.HistoryDatabase;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import i.a.a.m_2;

import k.n_2;
import k.q.d;
import k.q.j.a.e_2;
import k.q.j.a.h_2;
import k.s.a.p;
import k.s.b.g_2;

/**
 * Confirms clearing the dictionary history. onClick starts a coroutine that deletes the stored
 * rows, and it swaps the list for the empty-state image at once.
 */
public final class ClearDictionaryClickListener implements View.OnClickListener {
    public final DictionaryHistoryFragment fragment;
    public final Dialog dialog;

    // Coroutine body that clears the stored dictionary history and refreshes the list
    @e_2(c = "com.allania.voicetyping.keyboard.speechtotext.converter.fragments.DictionaryHistory$alertDialogDic$2$1", f = "DictionaryHistory.kt", l = {}, m = "invokeSuspend")
    public final class ClearDictionaryTask extends h_2 implements p {
        public CoroutineScope p$;

        public ClearDictionaryTask(d completion) {
            super(2, completion);
        }

        @Override
        public final d<n_2> a(Object value, d<?> completion) {
            g_2.f(completion, "completion");
            ClearDictionaryTask task = new ClearDictionaryTask(completion);
            task.p$ = (CoroutineScope) value;
            return (d<n_2>) (d) task;
        }

        @Override
        public final Object f(Object value, Object continuation) {
            d completion = (d) continuation;
            g_2.f(completion, "completion");
            ClearDictionaryTask task = new ClearDictionaryTask(completion);
            task.p$ = (CoroutineScope) value;
            n_2 unit = n_2.a;
            task.h(unit);
            return unit;
        }

        @Override
        public final Object h(Object result) {
            m_2.V(result);
            // Without a context the delete is skipped, but the dialog is still dismissed and the
            // adapter still notified.
            Context context = fragment.getContext();
            if (context != null) {
                if (fragment.historyViewModel != null) {
                    g_2.b(context, "it");
                    g_2.f(context, "context");
                    g_2.f(context, "context");
                    g_2.f(context, "context");
                    g_2.f(context, "context");
                    // Double-checked creation under the class lock, so callers racing here build
                    // the database only once.
                    if (HistoryDatabase.instance == null) {
                        synchronized (HistoryDatabase.class) {
                            if (HistoryDatabase.instance == null) {
                                HistoryDatabase.instance = (HistoryDatabase) g.o.e0.a.z(context, HistoryDatabase.class, "History Database").b();
                            }
                        }
                    }
                    HistoryDatabase database = HistoryDatabase.instance;
                    // The same instance is published to HistoryDatabaseHolder for other users of
                    // the database.
                    HistoryDatabaseHolder.historyDatabaseBackup = database;
                    if (database != null) {
                        HistoryDao historyDao = database.historyDao();
                        if (historyDao != null) {
                            historyDao.clearDictionary();
                        }
                    }
                } else {
                    g_2.j("historyViewModel");
                    throw null;
                }
            }
            // These steps come after the delete, inside the task. A null dicHistoryAdapter throws
            // after the rows are already gone. The task runs on the IO dispatcher: dismiss() posts
            // itself to the dialog's thread, and the adapter is notified on the main thread.
            dialog.dismiss();
            RecyclerView.Adapter adapter = fragment.dicHistoryAdapter;
            if (adapter != null) {
                new Handler(Looper.getMainLooper()).post(adapter::notifyDataSetChanged);
                return n_2.a;
            }
            g_2.j("dicHistoryAdapter");
            throw null;
        }
    }

    public ClearDictionaryClickListener(DictionaryHistoryFragment dictionaryHistoryFragment, Dialog dialog) {
        this.fragment = dictionaryHistoryFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The views below change immediately without waiting for the delete: 8 is GONE for the
        // list and 0 is VISIBLE for the empty-state image.
        m_2.B(GlobalScope.INSTANCE, Dispatchers.getIO(), 0, new ClearDictionaryTask(null), 2, null);
        ViewGroup recyclerView = (RecyclerView) fragment.findViewCached(R.id.translation_history_rv_dic);
        g_2.b(recyclerView, "translation_history_rv_dic");
        recyclerView.setVisibility(8);
        ImageView imageView = (ImageView) fragment.findViewCached(R.id.no_history_dic);
        g_2.b(imageView, "no_history_dic");
        imageView.setVisibility(0);
    }
}
