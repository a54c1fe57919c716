package com.telredex.linker.network.core;

import android.content.Context;

import com.telredex.linker.network.util.SQLiteHelper;

/**
 * The framework's database helper (net.db); tables are made by whoever sets its OnSQLite.
 */
public class SQLiteServer implements AppServer {

    private SQLiteHelper mHelper;

    @Override
    public void initServer(Context context) {
        mHelper = new SQLiteHelper(context, "net.db", null, 1);
    }
}
