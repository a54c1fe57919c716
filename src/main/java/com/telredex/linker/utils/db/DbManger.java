/*
 * Reads and writes rows of the file table through one writable SQLiteDatabase opened in the
 * constructor. Rows are written and read by column position, matching DatabaseHelper's create
 * order: 1 fileId, 2 fileName, 3 storePath, 4 fileSuffix, 5 fileSize, 6 currentSize, 7 finishTime,
 * 8 over, 9 userId. Inserts, updates, deletes and two of the queries use the user id from
 * AppConst.USER, so that user must be set before they are called. The over column holds "0" for a
 * new row and "1" once update has run.
 */
package com.telredex.linker.utils.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telredex.linker.config.AppConst;
import com.telredex.linker.utils.CreateTimeUtils;
import com.telredex.linker.utils.bean.File;

import java.util.ArrayList;
import java.util.List;

public class DbManger {

    private SQLiteDatabase db;

    /**
     * Static, so every DbManger constructor and every initTable call replaces the one shared
     * helper; the db field of an existing instance keeps the connection it already opened.
     */
    private static DatabaseHelper helper;

    public DbManger(Context context) {
        helper = new DatabaseHelper(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
        /**
         * 用于执行SQL语句
         */
        db = helper.getWritableDatabase();
    }

    /**
     * 初始化数据库
     */
    public static void initTable(Context context) {
        // Opening the database once makes SQLiteOpenHelper run onCreate early, so the table exists
        // before any DbManger query runs.
        helper = new DatabaseHelper(context);
        helper.getReadableDatabase();
    }

    /**
     * 插入数据
     */
    public void insert(File file) {
        // A missing size is stored as "0" rather than as a SQL null.
        if (file.getFileSize()==null){
            file.setFileSize("0");
        }
        // Positional values: the null id lets AUTOINCREMENT assign the key, currentSize starts as
        // "0", and the integer 0 for over is stored as the text "0" because of the column's text
        // affinity, which is why queryAllFiles("0") finds new rows.
        db.execSQL("insert into file values(?,?,?,?,?,?,?,?,?,?)", new Object[]{null, file.getId(), file.getFileName(), file.getStorePath(), file.getFileSuffix(),file.getFileSize(),"0"
            , file.getFinishTime(),0, AppConst.USER.getId()});
    }

    /**
     * 查询所有数据
     */
    public List<File> queryAllFiles() {
        List<File> datas = new ArrayList<File>();
        Cursor cursor = db.rawQuery("select * from file", null);
        while (cursor.moveToNext()) {
            File file=new File();
            // Index 1 is the fileId column, so File's id receives fileId, not the table's own id;
            // column 0 and userId (9) are never read back.
            file.setId(cursor.getString(1));
            file.setFileName(cursor.getString(2));
            file.setStorePath(cursor.getString(3));
            file.setFileSuffix(cursor.getString(4));
            file.setFileSize(cursor.getString(5));
            file.setCurrentSize(cursor.getString(6));
            file.setFinishTime(cursor.getString(7));
            file.setOver(cursor.getString(8));
            datas.add(file);
        }
        cursor.close();
        return datas;
    }


    public List<File> queryAllFiles(String over) {
        List<File> datas = new ArrayList<File>();
        Cursor cursor;
        try {
            // Any failure while running the query yields an empty list instead of an exception.
            cursor = db.rawQuery("select * from file where over = ? and userId = ?", new String[]{over, AppConst.USER.getId()});
        } catch (Exception e) {
            return datas;
        }
        while (cursor.moveToNext()) {
            try {
                File file=new File();
                file.setId(cursor.getString(1));
                file.setFileName(cursor.getString(2));
                file.setStorePath(cursor.getString(3));
                file.setFileSuffix(cursor.getString(4));
                file.setFileSize(cursor.getString(5));
                file.setCurrentSize(cursor.getString(6));
                file.setFinishTime(cursor.getString(7));
                file.setOver(cursor.getString(8));
                // A row that fails to map is logged and skipped; the remaining rows are still
                // returned.
                datas.add(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cursor.close();
        return datas;
    }

    /**
     * 查询是否下载过
     */
    public boolean checkFileById(String fileId) {
        Cursor queryTheCursor = db.rawQuery("Select * from file where fileId =? and userId = ?", new String[]{fileId, AppConst.USER.getId()});
        // True when at least one row exists for this fileId and the current user; duplicates count
        // the same as one.
        if (queryTheCursor.getCount() > 0) {
            queryTheCursor.close();
            return true;
        }
        queryTheCursor.close();
        return false;
    }

    /**
     * 删除数据
     */
    public void delete(String fileId) {
        // Removes every row with this fileId for the current user, duplicates included.
        db.execSQL("delete from file where fileId=? and userId=?", new String[]{fileId, AppConst.USER.getId()});
    }

    /**
     * 修改数据
     */
    public void update(File file) {
        // Marks every row of this fileId for the current user as finished, stamping the current
        // time; fields of the passed File other than its id are ignored.
        db.execSQL("update file set finishTime=?,over=? where fileId=? and userId=?", new Object[]{CreateTimeUtils.createCurrentTime_Min(), "1", file.getId(), AppConst.USER.getId()});
    }

    /**
     * Looks up by the table's autoincrement id, not fileId, and without the user filter; when
     * nothing matches it returns an empty File rather than null.
     */
    public File checkFileById_(String id) {
        Cursor cursor = null;
        File file = new File();
        cursor = db.rawQuery("select * from file where id= ?", new String[]{id});

        while (cursor.moveToNext()) {
            file.setId(cursor.getString(1));
            file.setFileName(cursor.getString(2));
            file.setStorePath(cursor.getString(3));
            file.setFileSuffix(cursor.getString(4));
            file.setFileSize(cursor.getString(5));
            file.setCurrentSize(cursor.getString(6));
            file.setFinishTime(cursor.getString(7));
            file.setOver(cursor.getString(8));
        }

        cursor.close();
        return file;
    }

}
