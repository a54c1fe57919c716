/*
 * A single instance, made lazily from the application context, opens the database writable once
 * and keeps it for the process. Every public method is synchronized, so a delete and its following
 * insert are not interleaved with another call on this instance. Both tables avoid duplicates the
 * same way: the matching row is deleted and a new one inserted with the highest _id, which
 * queryCompanies orders by to list the latest first.
 */
package com.telredex.linker.greendao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.ui.activity_.main.greendao.Company;
import com.telredex.linker.ui.activity_.main.greendao.Customer;

import java.util.ArrayList;
import java.util.List;

/**
 * Local store (SQLite database company_history.db) of the company accounts logged in on this device and of
 * the customers given feedback to.
 */
public class GreenDaoManager {

    private static final String DB_NAME = "company_history.db";
    private static final String T_COMPANY = "company";
    private static final String T_CUSTOMER = "fb_customer";

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile GreenDaoManager instance;
    private final SQLiteDatabase db;

    private GreenDaoManager(Context context) {
        // Runs Helper.onCreate on first use, creating both tables.
        db = new Helper(context).getWritableDatabase();
    }

    public static GreenDaoManager getInstance() {
        // Checked again inside the lock so two first callers do not build two instances.
        if (instance == null) {
            synchronized (GreenDaoManager.class) {
                if (instance == null) {
                    instance = new GreenDaoManager(LinkerApplication.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Saves a company account. An account with the same onlyValue is replaced, so the list shows
     * each account once, the latest login first.
     */
    public synchronized void add(Company company) {
        ContentValues v = new ContentValues();
        v.put("onlyValue", company.getOnlyValue());
        v.put("companyLogo", company.getCompanyLogo());
        v.put("companyName", company.getCompanyName());
        v.put("companyId", company.getCompanyId());
        v.put("companyCode", company.getCompanyCode());
        v.put("tenantId", company.getTenantId());
        v.put("userId", company.getUserId());
        v.put("loginName", company.getLoginName());
        v.put("password", company.getPassword());
        v.put("loginJson", company.getLoginJson());
        // Booleans are stored as 1 or 0; queryCompanies reads 1 as true and anything else as
        // false.
        v.put("login", company.getLogin() ? 1 : 0);
        v.put("remember", company.getRemember() ? 1 : 0);
        // Example: saving an account whose onlyValue is already stored as _id 4 removes row 4 and
        // inserts it anew with a higher _id, so it moves to the top.
        db.delete(T_COMPANY, "onlyValue = ?", new String[]{String.valueOf(company.getOnlyValue())});
        // insert returns the new row id, or -1 when the row cannot be written; the Company passed
        // in gets that id.
        company.setId(db.insert(T_COMPANY, null, v));
    }

    public synchronized void delCompany(Long id) {
        // A null id deletes nothing.
        if (id == null) {
            return;
        }
        db.delete(T_COMPANY, "_id = ?", new String[]{String.valueOf(id)});
    }

    /** All saved accounts, the latest first. */
    public synchronized List<Company> queryCompanyList() {
        return queryCompanies(null, null);
    }

    /** The saved companies of one login name, the latest first. */
    public synchronized List<Company> queryCompanys(String loginName) {
        return queryCompanies("loginName = ?", new String[]{String.valueOf(loginName)});
    }

    private List<Company> queryCompanies(String where, String[] args) {
        List<Company> list = new ArrayList<>();
        // With AUTOINCREMENT ids only grow, so _id DESC puts the newest row first;
        // try-with-resources closes the cursor.
        try (Cursor c = db.query(T_COMPANY, null, where, args, null, null, "_id DESC")) {
            while (c.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing,
                // rather than reading the wrong one.
                list.add(new Company(
                        c.getLong(c.getColumnIndexOrThrow("_id")),
                        str(c, "onlyValue"), str(c, "companyLogo"), str(c, "companyName"),
                        str(c, "companyId"), str(c, "companyCode"), str(c, "tenantId"),
                        str(c, "userId"), str(c, "loginName"), str(c, "password"), str(c, "loginJson"),
                        c.getInt(c.getColumnIndexOrThrow("login")) == 1,
                        c.getInt(c.getColumnIndexOrThrow("remember")) == 1));
            }
        }
        return list;
    }

    /** Records a feedback customer; the same customer, user and day is stored once. */
    public synchronized void addFbCustomer(Customer customer) {
        String[] args = {String.valueOf(customer.getCusId()), String.valueOf(customer.getUserId()),
                String.valueOf(customer.getSaveDate())};
        // Example: recording customer C for user U twice on one saveDate leaves one row, the
        // second, with the higher _id.
        db.delete(T_CUSTOMER, "cusId = ? AND userId = ? AND saveDate = ?", args);
        ContentValues v = new ContentValues();
        v.put("cusId", customer.getCusId());
        v.put("orgId", customer.getOrgId());
        v.put("userId", customer.getUserId());
        v.put("saveDate", customer.getSaveDate());
        customer.setId(db.insert(T_CUSTOMER, null, v));
    }

    public synchronized List<Customer> getFbCustomers() {
        List<Customer> list = new ArrayList<>();
        // Ordered by _id ascending, so the oldest record comes first, the reverse of the company
        // lists.
        try (Cursor c = db.query(T_CUSTOMER, null, null, null, null, null, "_id")) {
            while (c.moveToNext()) {
                list.add(new Customer(c.getLong(c.getColumnIndexOrThrow("_id")), str(c, "cusId"),
                        str(c, "orgId"), str(c, "userId"), str(c, "saveDate")));
            }
        }
        return list;
    }

    private static String str(Cursor c, String column) {
        return c.getString(c.getColumnIndexOrThrow(column));
    }

    private static class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            // Version 1 with an empty onUpgrade, so schema edits reach only databases created
            // after them.
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // AUTOINCREMENT keeps ids of deleted rows from being reused, which the latest-first
            // order relies on.
            db.execSQL("CREATE TABLE " + T_COMPANY + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, onlyValue TEXT,"
                    + " companyLogo TEXT, companyName TEXT, companyId TEXT, companyCode TEXT, tenantId TEXT,"
                    + " userId TEXT, loginName TEXT, password TEXT, loginJson TEXT, login INTEGER, remember INTEGER)");
            db.execSQL("CREATE TABLE " + T_CUSTOMER + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, cusId TEXT,"
                    + " orgId TEXT, userId TEXT, saveDate TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
