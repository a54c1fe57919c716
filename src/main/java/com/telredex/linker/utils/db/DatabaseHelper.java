/*
 * Creates the SQLite schema for downloaded-file records: SQLiteOpenHelper calls onCreate only when
 * the database file does not exist yet, and it builds one table from the names in Constant.
 * Opening adds nothing beyond the base behaviour and upgrading does nothing, so an existing table
 * keeps the columns it was first created with.
 */
package com.telredex.linker.utils.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telredex.linker.utils.LogUtils;

public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context, String name,
                          SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Uses the name and version from Constant; DbManger passes the same two values through the
     * four-argument constructor, so both paths open the same file.
     */
    public DatabaseHelper(Context context) {
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

        //表1
        StringBuilder create = new StringBuilder();
        // Column order is part of the contract: DbManger inserts with ten positional values and
        // reads rows by index (0 is the autoincrement id, 9 is userId). Every data column is text,
        // so sizes, times and the over flag are stored as strings.
        create.append("create table ").append(Constant.TABLE_FILEDOWNLOAD).append("(")
                .append("id INTEGER PRIMARY KEY AUTOINCREMENT ,")
                .append(Constant.FILEID).append(" varchar(200),")
                .append(Constant.FILENAME).append(" varchar(200),")
                .append(Constant.STOREPATH).append(" varchar(200),")
                .append(Constant.FILESUFFIX).append(" varchar(200),")
                .append(Constant.FILESIZE).append(" varchar(200),")
                .append(Constant.CURRENTSIZE).append(" varchar(200),")
                .append(Constant.FINISHTIME).append(" varchar(50),")
                .append(Constant.OVER).append(" varchar(50),")
                .append(Constant.USERID).append(" varchar(50)")
                .append(")");
        LogUtils.e(create.toString());
        db.execSQL(create.toString());
    }


    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        return;
    }

    /**
     * Left empty, so raising DATABASE_VERSION runs this without changing anything; a column added
     * to onCreate reaches only fresh installs, never an existing database.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        return;
    }
}
