/*
 * Forwards SQLiteOpenHelper's create and upgrade callbacks to an OnSQLite listener, so schema code
 * lives outside this class. The listener must be set before the database is first opened, since
 * both callbacks run during that open. If it is still null then, the calls do nothing, yet the new
 * version is recorded, so they will not run again for that version.
 */
package com.telredex.linker.network.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteHelper extends SQLiteOpenHelper {

    private OnSQLite onSQLite;

    public void setOnSQLite(OnSQLite onSQLite) {
        this.onSQLite = onSQLite;
    }

    public SQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (onSQLite != null) {
            onSQLite.onCreate(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (onSQLite != null) {
            onSQLite.onUpgrade(db, oldVersion, newVersion);
        }
    }

    public interface OnSQLite {
        void onCreate(SQLiteDatabase db);

        void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
    }
}
