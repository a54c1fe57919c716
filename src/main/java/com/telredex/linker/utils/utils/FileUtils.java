/*
 * File helpers for the app's storage: checking whether a path exists, creating a single directory
 * level, reading a whole file into one string, deleting a directory tree with or without its root,
 * and clearing the photo and compression caches under the external cache directory.
 */
package com.telredex.linker.utils.utils;

import android.text.TextUtils;

import com.telredex.linker.config.LinkerApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtils {

    //判断文件是否存在
    public static boolean fileIsExists(String strFile)
    {
        // Any exception raised while checking, such as a security refusal, is reported as the file
        // not existing.
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }
        }
        catch (Exception e){
            return false;
        }
        return true;
    }

    public static void newDirectory(String filePath,String newDirectoryName){
        File file = new File(filePath+"/"+newDirectoryName);
        try {
            if (!file.exists()){
                // mkdir creates only the last path level, so the parent must already exist.
                file.mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void newDirectory(String dir) {
        File file = new File(dir);
        try {
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String readFile(String dir,String fileName){
        String str = "";
        // Lines are joined without separators, so a file holding a and b on two lines yields "ab".
        // Bytes are decoded with the platform default charset, and an I/O error returns whatever
        // was read before it.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(dir+"/"+fileName)))) {
            String st;
            while ((st = reader.readLine()) != null)
                str += st;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return str;
    }

    public static String readFile(String dirPath) {
        String str = "";
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(dirPath)))) {
            String st;
            while ((st = reader.readLine()) != null) {
                str += st;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return str;
    }

    /**
     * Deletes everything under the target depth first, then the target itself. The first child
     * that cannot be removed stops the walk with false, leaving earlier deletions in place, and a
     * plain file target is simply deleted.
     */
    public static boolean deleteThisDirAndFile(String target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        }

        File dir = new File(target);
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i=0; i<children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }

        if (dir.delete()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Children are removed before their parent because File.delete removes only empty directories.
     */
    public static boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i=0; i<children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // 目录此时为空，可以删除
        return dir.delete();
    }

    /**
     * 只删除这个目录内的东西，不删除这个目录
     * @param target
     * @return
     */
    public static boolean deleteThisDirAboutFile(String target) {
        // Same walk as deleteThisDirAndFile but without the final delete, so a target that is not
        // a directory, or does not exist, returns true with nothing removed.
        if (TextUtils.isEmpty(target)) {
            return false;
        }

        File dir = new File(target);
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i=0; i<children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }

        return true;
    }


    /**
     *  删除拍照时产生的文件
     */
    public static void deleteTakePhotoAboutFile(){
        // Both cache folders are emptied but kept in place, and the boolean results are not
        // checked.
        String linkerPhotoPath = LinkerApplication.getInstance().getExternalCacheDir().getAbsolutePath()+"/"+"linkerPhoto";
        FileUtils.deleteThisDirAboutFile(linkerPhotoPath);
        String disk_cache_aBlog = LinkerApplication.getInstance().getExternalCacheDir().getAbsolutePath()+"/"+"luban_disk_cache";
        FileUtils.deleteThisDirAboutFile(disk_cache_aBlog);
    }
}
