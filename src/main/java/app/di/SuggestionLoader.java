/*
 * Coroutine body that loads two lists of key/value pairs from SQLite into static fields of
 * AppClass. Each pass selects every row of the table named by a DatabaseManager's databaseName,
 * mapping the English column to key and the Hindi column to value. The first pass fills
 * tamilSuggestionList through getDbManager(); the second fills englishSuggestionList. The body has
 * no suspension points, so one call to invokeSuspend performs the whole load.
 */
package app.di;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.DatabaseManager;
import app.keyboard.models.KeyValueModel;

import com.allania.voicetyping.keyboard.speechtotext.converter.AppClass;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.allania.voicetyping.keyboard.speechtotext.converter.AppClass$onCreate$1$1", f = "AppClass.kt", l = {}, m = "invokeSuspend")
public final class SuggestionLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create; the body never reads it.
    public CoroutineScope scope;
    public final OnCreateOwner owner;

    public SuggestionLoader(OnCreateOwner onCreateOwner, Continuation completion) {
        super(2, completion);
        this.owner = onCreateOwner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkParameterIsNotNull(completion, "completion");
        SuggestionLoader suggestionLoader = new SuggestionLoader(this.owner, completion);
        suggestionLoader.scope = (CoroutineScope) value;
        return (Continuation) suggestionLoader;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Runs the body at once with Unit as the resume value, so the result is Unit.INSTANCE or
        // an exception from the load.
        return ((SuggestionLoader) (Continuation) create(value, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows if the coroutine was resumed with a failure, before any query starts.
        ResultKt.throwOnFailure(value);
        DatabaseManager dbManager = AppClass.getDbManager();
        if (dbManager == null) {
            // Throwing null raises a NullPointerException, so a missing manager ends the coroutine
            // before any query.
            throw null;
        }
        ArrayList<KeyValueModel> tamilSuggestions = new ArrayList<>();
        StringBuilder queryBuilder = new StringBuilder("select * from ");
        queryBuilder.append(dbManager.databaseName);
        String query = queryBuilder.toString();
        SQLiteDatabase readableDatabase = dbManager.dbHelper.getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery(query, null);
        // An empty table, or a cursor that cannot reach its first row, skips the loop and leaves
        // the list empty; that empty list is still published below.
        if (!(cursor.getCount() <= 0 || !cursor.moveToFirst())) {
            while (true) {
                KeyValueModel keyValueModel = new KeyValueModel();
                // the id column is read but not kept
                cursor.getInt(cursor.getColumnIndex("Id"));
                keyValueModel.key = cursor.getString(cursor.getColumnIndex("English"));
                keyValueModel.value = cursor.getString(cursor.getColumnIndex("Hindi"));
                tamilSuggestions.add(keyValueModel);
                // moveToNext returns false after the last row, ending the loop; for three rows the
                // list holds three models in cursor order.
                if (!cursor.moveToNext()) {
                    break;
                }
            }
        }
        cursor.close();
        readableDatabase.close();

        Intrinsics.checkExpressionValueIsNotNull(tamilSuggestions, "dbManager.tamilSuggestions");
        Intrinsics.checkParameterIsNotNull(tamilSuggestions, "<set-?>");

        // Replaces the list reference outright; earlier contents are not merged in.
        AppClass.tamilSuggestionList = tamilSuggestions;

        // This pass reads the AppClass.dbManager field, not getDbManager(). If the field is null
        // the load stops here, tamilSuggestionList stays set and englishSuggestionList keeps its
        // old value.
        DatabaseManager englishDbManager = AppClass.dbManager;
        if (englishDbManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dbManager");
            throw null;
        }
        ArrayList<KeyValueModel> englishSuggestions = new ArrayList<>();
        StringBuilder englishQueryBuilder = new StringBuilder("SELECT * FROM ");
        englishQueryBuilder.append(englishDbManager.databaseName);
        Cursor englishCursor = englishDbManager.dbHelper.getReadableDatabase().rawQuery(englishQueryBuilder.toString(), null);
        // No row count is checked here; moveToFirst returning false on an empty result is enough
        // to skip the loop.
        if (englishCursor.moveToFirst()) {
            do {
                KeyValueModel englishModel = new KeyValueModel();
                // the id column is read but not kept
                englishCursor.getInt(englishCursor.getColumnIndex("Id"));
                englishModel.key = englishCursor.getString(englishCursor.getColumnIndex("English"));
                englishModel.value = englishCursor.getString(englishCursor.getColumnIndex("Hindi"));
                englishSuggestions.add(englishModel);
            } while (englishCursor.moveToNext());
        }
        englishCursor.close();
        englishDbManager.dbHelper.close();
        Intrinsics.checkExpressionValueIsNotNull(englishSuggestions, "dbManager.englishSuggestion");
        AppClass.englishSuggestionList = englishSuggestions;
        return Unit.INSTANCE;
    }
}
