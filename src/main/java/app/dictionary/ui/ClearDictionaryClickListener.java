/*
 * Handles the confirm button of a clear-dictionary dialog. onClick launches a ClearDictionaryTask
 * on the IO dispatcher in GlobalScope and, without waiting, hides the fragment's dictionary list
 * and shows its empty-state image. The task opens or reuses the shared Room history database,
 * stores it in HistoryDatabaseHolder.historyDatabaseBackup and deletes the dictionary rows through
 * the DAO. It then dismisses the dialog and posts an adapter refresh to the main thread, so the
 * fragment and dialog are touched from both threads.
 */
package app.dictionary.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import app.history.dao.HistoryDao;
import app.history.db.HistoryDatabaseHolder;

import com.allania.voicetyping.keyboard.speechtotext.converter.R;
import com.allania.voicetyping.keyboard.speechtotext.converter.roomdatabase.HistoryDatabase;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ClearDictionaryClickListener implements View.OnClickListener {
    public final DictionaryHistoryFragment fragment;
    /**
     * Dismissed by the task once the delete has run, not by onClick.
     */
    public final Dialog dialog;

    // Coroutine body that clears the stored dictionary history and refreshes the list
    @DebugMetadata(c = "com.allania.voicetyping.keyboard.speechtotext.converter.fragments.DictionaryHistory$alertDialogDic$2$1", f = "DictionaryHistory.kt", l = {}, m = "invokeSuspend")
    public final class ClearDictionaryTask extends SuspendLambda implements Function2<Object, Object, Object> {
        // Set from the receiver passed to create or invoke; invokeSuspend never reads it.
        public CoroutineScope scope;

        // Arity two matches Function2, a receiver plus a continuation. onClick passes a null
        // completion; launch starts the coroutine through create, which builds a fresh task with
        // the real one.
        public ClearDictionaryTask(Continuation completion) {
            super(2, completion);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // Each call returns a new task bound to the given scope and completion, leaving the
            // instance it was called on untouched.
            Intrinsics.checkParameterIsNotNull(completion, "completion");
            ClearDictionaryTask task = new ClearDictionaryTask(completion);
            task.scope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) task;
        }

        @Override
        public final Object invoke(Object value, Object continuation) {
            // Like create, builds a fresh task, then runs its body at once with Unit as the prior
            // result; with no suspension points in the body, the work is done before invoke
            // returns.
            Continuation completion = (Continuation) continuation;
            Intrinsics.checkParameterIsNotNull(completion, "completion");
            ClearDictionaryTask task = new ClearDictionaryTask(completion);
            task.scope = (CoroutineScope) value;
            Unit unit = Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // A null context, as when the fragment is detached, skips the delete, yet the dialog
            // is still dismissed and the adapter still refreshed.
            Context context = fragment.getContext();
            if (context != null) {
                // The view model is only checked for being set, never used; if it is unset the
                // task throws before the database is touched.
                if (fragment.historyViewModel != null) {
                    Intrinsics.checkExpressionValueIsNotNull(context, "it");
                    Intrinsics.checkParameterIsNotNull(context, "context");
                    Intrinsics.checkParameterIsNotNull(context, "context");
                    Intrinsics.checkParameterIsNotNull(context, "context");
                    Intrinsics.checkParameterIsNotNull(context, "context");
                    // Double-checked creation: the unlocked read skips the lock once the database
                    // exists, and the second read under the class lock stops two threads that both
                    // saw null from building two instances.
                    if (HistoryDatabase.instance == null) {
                        synchronized (HistoryDatabase.class) {
                            if (HistoryDatabase.instance == null) {
                                HistoryDatabase.instance = Room.databaseBuilder(context, HistoryDatabase.class, "History Database").build();
                            }
                        }
                    }
                    HistoryDatabase database = HistoryDatabase.instance;
                    HistoryDatabaseHolder.historyDatabaseBackup = database;
                    if (database != null) {
                        HistoryDao historyDao = database.historyDao();
                        if (historyDao != null) {
                            // Runs on an IO dispatcher thread, which keeps this blocking Room call
                            // off the main thread.
                            historyDao.clearDictionary();
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("historyViewModel");
                    throw null;
                }
            }
            // These steps come after the delete, inside the task. A null dicHistoryAdapter throws
            // after the rows are already gone. The task runs on the IO dispatcher: dismiss() posts
            // itself to the dialog's thread, and the adapter is notified on the main thread.
            dialog.dismiss();
            RecyclerView.Adapter adapter = fragment.dicHistoryAdapter;
            if (adapter != null) {
                // notifyDataSetChanged runs later on the UI thread, after this task has already
                // returned.
                new Handler(Looper.getMainLooper()).post(adapter::notifyDataSetChanged);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("dicHistoryAdapter");
            throw null;
        }
    }

    public ClearDictionaryClickListener(DictionaryHistoryFragment dictionaryHistoryFragment, Dialog dialog) {
        this.fragment = dictionaryHistoryFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The views below change immediately without waiting for the delete: the list is hidden
        // and the empty-state image shown.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ClearDictionaryTask(null));
        ViewGroup recyclerView = (RecyclerView) fragment.findViewCached(R.id.translation_history_rv_dic);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "translation_history_rv_dic");
        recyclerView.setVisibility(View.GONE);
        ImageView imageView = (ImageView) fragment.findViewCached(R.id.no_history_dic);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "no_history_dic");
        imageView.setVisibility(View.VISIBLE);
    }
}
