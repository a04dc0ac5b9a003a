/*
 * Copies one file's bytes to another path, creating or overwriting the destination, and passes any
 * IO failure to the caller.
 */
package top.leve.datamap.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileCopyUtil {

    /**
     * 文件复制
     * @param srcFileName 待复制的文件
     * @param destFileName 目标文件
     */
    public static void copyFile(String srcFileName,String destFileName) throws IOException {
        try (FileInputStream fileInputStream = new FileInputStream(srcFileName);
        FileOutputStream fileOutputStream = new FileOutputStream(new File(destFileName))) {
        byte[] b = new byte[1024];
        int read;
        // read returns -1 at end of file, and only the bytes actually read are written, so a short
        // last chunk is not padded.
        while((read = fileInputStream.read(b)) != -1){
            fileOutputStream.write(b, 0, read);
        }
        fileOutputStream.flush();
        fileInputStream.close();
        fileOutputStream.close();
        }
    }
}
