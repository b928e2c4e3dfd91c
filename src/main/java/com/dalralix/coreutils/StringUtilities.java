/*
 * Reads text from an app asset, a File or any InputStream into one String, writes a String to a
 * file line by line, and joins collection elements with a separator. The readers print and swallow
 * I/O errors, returning null or whatever text was read so far. Each reader closes the stream it
 * opened through StreamUtils.closeQuietly.
 */
package com.dalralix.coreutils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.Collection;
import java.util.Iterator;

public class StringUtilities {
    public static final boolean DLOG = false;
    public static final String TAG = "StringUtilities";

    public static String getString(Context context, String assetPath) {
        InputStream is = null;
        try {
            is = context.getAssets().open(assetPath);
            // Returns null only when opening the asset fails; a read error partway through is
            // absorbed by getString(InputStream) and yields partial text instead.
            return getString(is);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on both paths; is is still null if open threw.
            StreamUtils.closeQuietly(is);
        }
    }

    public static String getString(File f) {
        FileInputStream fis = null;
        String s = null;
        try {
            fis = new FileInputStream(f);
            // s stays null when the file cannot be opened, and that null is what the method
            // returns.
            s = getString(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            StreamUtils.closeQuietly(fis);
        }
        return s;
    }

    public static String getString(InputStream is) {
        // Decodes with the platform default charset and does not close is, leaving that to the
        // caller.
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        boolean needsNewLine = false;
        try {
            while (true) {
                String line = br.readLine();
                if (line == null) {
                    break;
                }
                // Puts \n only between lines, so CR or CRLF input is normalized and a final
                // terminator is dropped: "a\r\nb\n" becomes "a\nb".
                if (needsNewLine) {
                    sb.append("\n");
                }
                needsNewLine = true;
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static void writeToFile(String s, File file) {
        BufferedWriter out = null;
        // Creates any missing parent directories first so FileWriter can create the file.
        file.getParentFile().mkdirs();
        try {
            BufferedReader in = new BufferedReader(new StringReader(s));
            out = new BufferedWriter(new FileWriter(file));
            while (true) {
                String line = in.readLine();
                if (line == null) {
                    break;
                }
                out.write(line);
                // newLine writes the platform line separator after every line, including the last,
                // so "a\nb" is written as two terminated lines.
                out.newLine();
            }
            in.close();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Covers the path where writing threw before out.close ran.
            StreamUtils.closeQuietly(out);
        }
    }

    public static String join(Collection<?> collection, String separator) {
        StringBuilder result = new StringBuilder();
        Iterator<?> it = collection.iterator();
        while (it.hasNext()) {
            result.append(it.next());
            // Stops before adding a separator after the last element; an empty collection gives
            // "", and null elements appear as "null".
            if (!it.hasNext()) {
                break;
            }
            result.append(separator);
        }
        return result.toString();
    }
}
