package app.loader;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {

    /**
     * 解压Asset包
     *
     * @param context     上下文
     * @param assetPath   zip格式的asset包路径
     * @param destination 解压到哪个目录
     */
    public static boolean unzipAsset(Context context, String assetPath,
                                     String destination) {
        try (InputStream assetsInputStream = context.getAssets().open(assetPath)) {
            return unzipStream(assetsInputStream, destination);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 解压文件
     *
     * @param zipPath     zip文件路径
     * @param destination 解压到哪个目录
     */
    public static boolean unzipFile(String zipPath,
                                    String destination) {
        File file = new File(zipPath);
        if (!file.exists()) {
            return false;
        }

        try (InputStream fileInputStream = new FileInputStream(file)) {
            return unzipStream(fileInputStream, destination);
        } catch (IOException e) {
            return false;
        }

    }

    /**
     * 在Assets中检查文件是否存在
     *
     * @param context 上下文
     * @param path    检查文件路径
     */
    public static boolean assetExists(Context context, String path) {
        AssetManager assetManager = context.getAssets();
        try {
            assetManager.open(path).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean isRegularFile(Context context, String path) {
        File file = new File(path);
        return file.exists() && file.isFile();
    }

    /**
     * 替换二进制数组特征值
     *
     * @param file        要替换特征值的文件
     * @param lookFor     特征值
     * @param replaceWith 替换的值
     * @return 替换的次数
     * @throws IOException
     */
    public static int replaceBytesInFile(File file, byte[] lookFor, byte[] replaceWith) throws IOException {

        if (lookFor.length != replaceWith.length) {
            throw new IllegalArgumentException(StringTable.getString(-2456145528452L));
        }

        int count = 0;
        long sizeLong = file.length();
        if (sizeLong < lookFor.length) {
            return count;
        }

        try (RandomAccessFile raf = new RandomAccessFile(file, StringTable.getString(-2632239187588L))) {
            int size = (int) sizeLong;
            byte[] buffer = new byte[size];

            raf.readFully(buffer);

            int i = 0;
            while (i <= size - lookFor.length) {
                boolean match = true;

                for (int j = 0; j < lookFor.length; j++) {
                    if (buffer[i + j] != lookFor[j]) {
                        match = false;
                        break;
                    }
                }

                if (match) {
                    // 只替换匹配处的第二个字节
                    buffer[i + 1] = replaceWith[1];
                    count++;
                    i += lookFor.length - 1;
                }

                i++;
            }

            if (count > 0) {
                raf.seek(0);
                raf.write(buffer);
            }
        }

        return count;
    }

    /**
     * 解压zip输入流
     *
     * @param arch        zip格式的输入流
     * @param destination 解压到哪个目录
     */
    public static boolean unzipStream(InputStream arch,
                                      String destination) {
        File destinationDir = new File(destination);
        if (!destinationDir.exists()) {
            // 如果目标目录不存在，创建它
            if (!destinationDir.mkdirs()) {
                return false;
            }
        }

        try (ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(arch))) {
            byte[] buffer = new byte[1024];
            String destinationPath = destinationDir.getCanonicalPath();
            ZipEntry entry;

            // 遍历ZIP文件中的每个条目
            while ((entry = zipInputStream.getNextEntry()) != null) {
                // 解压每个条目到目标目录
                File outputFile = new File(destinationDir, entry.getName());

                // 拒绝指向目标目录之外的条目
                String outputPath = outputFile.getCanonicalPath();
                if (!outputPath.equals(destinationPath)
                        && !outputPath.startsWith(destinationPath + File.separator)) {
                    return false;
                }

                // 如果条目是一个目录，创建它
                if (entry.isDirectory()) {
                    if (!outputFile.exists()) {
                        if (!outputFile.mkdirs()) {
                            return false;
                        }
                    }
                } else {
                    // 如果条目是文件，创建文件并解压缩内容
                    File parentDir = outputFile.getParentFile();
                    if (parentDir != null && !parentDir.exists()) {
                        if (!parentDir.mkdirs()) {
                            return false;
                        }
                    }

                    try (OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(outputFile))) {
                        int bytesRead;
                        while ((bytesRead = zipInputStream.read(buffer)) > 0) {
                            outputStream.write(buffer, 0, bytesRead);
                        }
                    } catch (IOException e) {
                        if (outputFile.exists()) {
                            outputFile.delete();
                        }
                        return false;
                    }

                    // 关闭当前条目，准备处理下一个条目
                    zipInputStream.closeEntry();
                }
            }
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    public static void deleteRecursively(String path, boolean deleteRootToo) {
        if (!TextUtils.isEmpty(path)) {
            try {
                File root = new File(path);
                if (root.exists()) {
                    if (root.isDirectory()) {
                        File[] files = root.listFiles();
                        for (int i = 0; i < files.length; i++) {
                            deleteRecursively(files[i].getAbsolutePath(), true);
                        }
                    }
                    if (deleteRootToo) {
                        if (!root.isDirectory() || root.listFiles().length == 0) {
                            root.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean copyAssetToDir(Context context, String assetPath, String targetPath) {
        File targetDir = new File(targetPath);
        if (!targetDir.exists()) {
            if (!targetDir.mkdirs()) {
                return false;
            }
        }
        File targetFile = new File(targetPath + StringTable.getString(-2645124089476L) + assetPath);
        try (InputStream is = context.getAssets().open(assetPath);
             OutputStream os = new FileOutputStream(targetFile)) {
            byte[] buffer = new byte[8192];
            int bytesRead;
            while ((bytesRead = is.read(buffer)) != -1) {
                os.write(buffer, 0, bytesRead);
            }
        } catch (IOException e) {
            return false;
        }
        try {
            LogUtils.log(StringTable.getString(-2653714024068L) + replaceBytesInFile(targetFile, new byte[]{}, new byte[]{}) + StringTable.getString(-2692368729732L));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static boolean copyFileToPath(Context context, String sourcePath, String targetPath) {
        try (InputStream input = new FileInputStream(sourcePath);
             OutputStream output = new FileOutputStream(targetPath)) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = input.read(buffer)) != -1) {
                output.write(buffer, 0, length);
            }

            return true;
        } catch (Exception ignored) {

        }
        return false;
    }
}
