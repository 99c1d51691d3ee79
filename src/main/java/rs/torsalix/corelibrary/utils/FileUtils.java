/*
 * File-system helpers that create a named directory under the app's internal files directory,
 * check whether a path exists, copy a stream or file to a path, and read a text file into a list
 * of lines. The copy methods close both streams they open or receive.
 */
package rs.torsalix.corelibrary.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {

    /** Return the App Files Directory Or Create A New One*/
    public static File getAppFilesDir(Context context, String directoryName) throws IOException {

        // directoryName goes through StringHelper.trimStart with "/" before being joined to
        // getFilesDir() with a slash.
        String path = String.format("%s/%s", context.getFilesDir(), StringHelper.trimStart(directoryName, "/"));

        File appDirectory = new File(path);
        // createDir uses mkdirs, so a nested name such as "a/b" creates every missing level.
        if (!appDirectory.exists()) FileUtils.createDir(path);

        return appDirectory;
    }

    /** Create the directory at the specified path if it doesn't exist*/
    public static void createDir(String dirPath) throws IOException {
        File newFolder = new File(dirPath);

        if (newFolder.exists()) {
            // An existing directory is accepted silently; an existing plain file at the path is an
            // error.
            if (!newFolder.isDirectory()) {
                throw new IOException("Can't create directory, a file is in the way!");
            }
        } else {
            if (!newFolder.mkdirs()) {
                throw new IOException("Unable to create directory!");
            }
        }
    }

    /** Check if the file at the specified path exist*/
    public static boolean checkIfFileExists(String path) {
        File appDirectory = new File(path);
        return appDirectory.exists();
    }

    public static void copyFile(String pathOfInput, String pathOfOutput) throws IOException, NullPointerException {
        // The stream opened here is closed by the overload below.
        copyFile(Files.newInputStream(Paths.get(pathOfInput)), pathOfOutput);
    }

    public static void copyFile(InputStream in, String pathOfOutput) throws IOException {

        try {
            // Files.newOutputStream with no options creates the file or truncates an existing one.
            OutputStream out = Files.newOutputStream(Paths.get(pathOfOutput));
            try {
                byte[] buffer = new byte[1024];
                int length;

                // Copies in 1024-byte chunks until read returns -1 at end of stream.
                while ((length = in.read(buffer)) > 0){
                    out.write(buffer, 0, length);
                }

                out.flush();
            } finally {
                out.close();
            }
        } finally {
            // The input stream is closed even when the caller passed it in, so it cannot be reused
            // afterwards.
            in.close();
        }
    }

    public static List<String> readFileLines(String filePath) throws IOException {
        List<String> lineList = new ArrayList<>();
        File file = new File(filePath);

        // A missing path yields an empty list rather than an exception.
        if (file.exists()) {
            String line;
            FileInputStream fis = new FileInputStream(file);
            // Uses the platform default charset; closing the reader also closes fis.
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis));

            try {
                while ((line = reader.readLine()) != null) {
                    lineList.add(line);
                }
            } finally {
                reader.close();
            }
        }

        return lineList;
    }
}
