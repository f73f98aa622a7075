/*
 * Deletes a single file or a whole directory tree named by a path, and reports the outcome as a
 * boolean.
 */
package com.ly.teacher.lyteacher.utils;

import java.io.File;

public class FileUtils {

    public static boolean deleteFile(String filePath) {
        // True whenever the path names an existing regular file and no SecurityException is
        // thrown. An empty path or a directory gives false, and a null path throws
        // NullPointerException.
        boolean flag = false;
        SecurityManager checker = new SecurityManager();

        if (!filePath.equals("")) {
            File file = new File(filePath);
            checker.checkDelete(file.toString());
            if (file.isFile()) {
                try {
                    file.delete();
                    flag = true;
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        }

        return flag;
    }

    /**
     * Deletes the directory with everything in it. Gives false when the directory could not be
     * deleted, e.g. because it does not exist.
     */
    public static boolean deleteDirectory(String dirPath) {
        File dir = new File(dirPath);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Children are removed first because File.delete removes only empty
                    // directories. A child that stays makes the final delete of this directory
                    // return false.
                    deleteDirectory(file.getPath());
                } else {
                    file.delete();
                }
            }
        }
        return dir.delete();
    }

}
