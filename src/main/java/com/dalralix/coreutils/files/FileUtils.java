package com.dalralix.coreutils.files;

import com.dalralix.coreutils.StreamUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;

public class FileUtils
{

    /**
     * Move a file.
     *
     * @param src The source file object.
     * @param dst The destination file object.
     */
    public static boolean renameOrCopy(File src, File dst)
    {
        boolean success = false;
        boolean renamed = false;
        boolean copied = false;
        File parent;

        if (src != null && dst != null)
        {
            try
            {
                // Parent folders and an empty target are created first so the copy fallback has
                // somewhere to write.
                if (!dst.exists())
                {
                    parent = dst.getParentFile();
                    if (parent != null && !parent.exists())
                    {
                        parent.mkdirs();
                    }
                    dst.createNewFile();

                }


                // renameTo may fail, for example across file systems; then the bytes are copied
                // instead.
                renamed = src.renameTo(dst);
                if (!renamed)
                {
                    copied = copyFile(src, dst);
                    // The source is deleted only once the copy has succeeded.
                    if (copied)
                    {
                        src.delete();
                    }
                }

            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        // Null arguments or an IOException leave both flags false, so the result is false.
        success = renamed || copied;
        return success;
    }

    /**
     * Copy a file.
     *
     * @param src The source file object.
     * @param dst The destination file object.
     * @return Return if the copy succeeded.
     */
    public static boolean copyFile(File src, File dst) throws IOException
    {
        if (!dst.exists())
            dst.createNewFile();

        // Both channels close on exit through try-with-resources, even when an exception is
        // thrown.
        try (FileChannel in = new FileInputStream(src).getChannel();
             FileChannel out = new FileOutputStream(dst).getChannel())
        {
            // Success means every byte moved, e.g. 4096 of 4096; a short transfer returns false.
            return out.transferFrom(in, 0, in.size()) == in.size();
        }
    }

    /**
     * Write a file using an input stream and writing to the target file
     *
     * @param src The source InputStream
     * @param dst The destination file object.
     */
    public static void writeFile(InputStream src, File dst)
    {
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        int i;
        try
        {
            bis = new BufferedInputStream(src);
            bos = new BufferedOutputStream(new FileOutputStream(dst));

            // Copies one byte at a time; the buffers keep this from touching the underlying
            // streams per byte.
            while ((i = bis.read()) != -1)
            {
                bos.write(i);
            }

            bos.flush();
            bos.close();
            // Closing bis also closes src, so the caller's stream cannot be reused afterwards.
            bis.close();
        } catch (IOException e)
        {
            e.printStackTrace();
        } finally
        {
            StreamUtils.closeQuietly(bos);
            StreamUtils.closeQuietly(bis);
        }

    }
}
