package app.di;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.DatabaseManager;
import app.keyboard.models.KeyValueModel;

import com.allania.voicetyping.keyboard.speechtotext.converter.AppClass;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

import k.n_2;
import k.q.d;
import k.q.j.a.h_2;
import k.s.a.p;
import k.s.b.g_2;

@k.q.j.a.e_2(c = "com.allania.voicetyping.keyboard.speechtotext.converter.AppClass$onCreate$1$1", f = "AppClass.kt", l = {}, m = "invokeSuspend")
public final class SuggestionLoader extends h_2 implements p {
    public CoroutineScope scope;
    public final OnCreateOwner owner;

    public SuggestionLoader(OnCreateOwner onCreateOwner, d completion) {
        super(2, completion);
        this.owner = onCreateOwner;
    }

    @Override
    public final d<n_2> a(Object obj, d<?> completion) {
        g_2.f(completion, "completion");
        SuggestionLoader suggestionLoader = new SuggestionLoader(this.owner, completion);
        suggestionLoader.scope = (CoroutineScope) obj;
        return (d) suggestionLoader;
    }

    @Override
    public final Object f(Object obj, Object completion) {
        return ((SuggestionLoader) (d) a(obj, (d<?>) completion)).h(n_2.a);
    }

    @Override
    public final Object h(Object obj) {
        i.a.a.m_2.V(obj);
        DatabaseManager dbManager = AppClass.getDbManager();
        if (dbManager == null) {
            throw null;
        }
        // Each row becomes one KeyValueModel, with the English column as key and the Hindi column
        // as value, in cursor order.
        ArrayList<KeyValueModel> banglaSuggestions = new ArrayList<>();
        StringBuilder queryBuilder = new StringBuilder("select * from ");
        queryBuilder.append(dbManager.databaseName);
        String query = queryBuilder.toString();
        SQLiteDatabase readableDatabase = dbManager.dbHelper.getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery(query, null);
        // An empty table leaves the list empty, never null. The loop starts only once moveToFirst
        // has succeeded.
        if (!(cursor.getCount() <= 0 || !cursor.moveToFirst())) {
            while (true) {
                KeyValueModel keyValueModel = new KeyValueModel();
                // the id column is read but not kept
                cursor.getInt(cursor.getColumnIndex("Id"));
                keyValueModel.key = cursor.getString(cursor.getColumnIndex("English"));
                keyValueModel.value = cursor.getString(cursor.getColumnIndex("Hindi"));
                banglaSuggestions.add(keyValueModel);
                if (!cursor.moveToNext()) {
                    break;
                }
            }
        }
        // Rows have to be copied out before the cursor and database are closed.
        cursor.close();
        readableDatabase.close();

        g_2.b(banglaSuggestions, "dbManager.banglaSuggestions");
        g_2.f(banglaSuggestions, "<set-?>");

        // The list is published only after the whole table is read, so readers never see a
        // half-filled list from this run.
        AppClass.banglaSuggestionList = banglaSuggestions;

        // This pass reads the AppClass.dbManager field, not getDbManager(). If the field is null
        // the load stops here, banglaSuggestionList stays set and englishSuggestionList keeps its
        // old value.
        DatabaseManager englishDbManager = AppClass.dbManager;
        if (englishDbManager == null) {
            g_2.j("dbManager");
            throw null;
        }
        ArrayList<KeyValueModel> englishSuggestions = new ArrayList<>();
        StringBuilder englishQueryBuilder = new StringBuilder("SELECT * FROM ");
        englishQueryBuilder.append(englishDbManager.databaseName);
        Cursor englishCursor = englishDbManager.dbHelper.getReadableDatabase().rawQuery(englishQueryBuilder.toString(), null);
        // With no rows the do-while body never runs and the list stays empty.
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
        g_2.b(englishSuggestions, "dbManager.englishSuggestion");
        AppClass.englishSuggestionList = englishSuggestions;
        return n_2.a;
    }
}
