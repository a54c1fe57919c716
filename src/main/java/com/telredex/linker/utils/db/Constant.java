/*
 * Holds the database file name and schema version used by DatabaseHelper, plus the table and
 * column names it assembles into its create statement; DbManger's SQL spells the same names
 * literally, so renaming one here means editing those strings as well.
 */
package com.telredex.linker.utils.db;

public class Constant {
    public static final String DATABASE_NAME = "linker.db";

    public static final int DATABASE_VERSION = 1;

    public static final String TABLE1_NAME = "TP_DATA";

    public static final String ID = "id";

    /**
     * Column names of the download table, listed in the same order DatabaseHelper creates them,
     * which is the positional order DbManger relies on when inserting and reading rows.
     */
    public static final String TABLE_FILEDOWNLOAD = "file";
    public static final String FILEID = "fileId";
    public static final String FILENAME = "fileName";
    public static final String STOREPATH = "storePath";
    public static final String FILESUFFIX = "fileSuffix";
    public static final String FILESIZE = "fileSize";
    public static final String CURRENTSIZE = "currentSize";
    public static final String FINISHTIME = "finishTime";
    public static final String OVER = "over";
    public static final String USERID = "userId";
    public static final String CITY = "city";


}
