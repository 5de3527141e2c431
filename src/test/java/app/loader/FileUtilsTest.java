/*
 * Exercises the file helpers against real temporary files that a JUnit rule removes afterwards,
 * with Robolectric supplying the Context and its assets. Zip archives are built on the fly by zip,
 * whose entries hold their own names as content, so each extracted file can be checked against its
 * path. Each test covers both the true and the false return, including archive entries that climb
 * out of the target folder, missing sources and file descriptors left open.
 */
package app.loader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Writes each name as both the entry path and its UTF-8 content; leaving the try block closes
     * the stream, which finishes the archive before any test reads it.
     */
    private File zip(String... names) throws IOException {
        File zip = tmp.newFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : names) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes(StandardCharsets.UTF_8));
            }
        }
        return zip;
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void unzipFile() throws IOException {
        // dest does not exist yet, so unzipFile has to create it along with the nested a/b
        // folders.
        File dest = new File(tmp.getRoot(), "out");
        assertTrue(FileUtils.unzipFile(zip("a/b/c.txt", "d.txt").getPath(), dest.getPath()));
        assertEquals("a/b/c.txt", read(new File(dest, "a/b/c.txt")));
        assertEquals("d.txt", read(new File(dest, "d.txt")));

        // A missing archive must yield false rather than an exception.
        assertFalse(FileUtils.unzipFile(new File(tmp.getRoot(), "none.zip").getPath(), dest.getPath()));

        // The entry ../x would resolve beside dest inside the temporary root; the call must fail
        // and leave no file x there.
        assertFalse(FileUtils.unzipFile(zip("../x").getPath(), dest.getPath()));
        assertFalse(new File(tmp.getRoot(), "x").exists());
    }

    @Test
    public void unzipAsset() throws IOException {
        File dest = tmp.newFolder();
        // pack.zip must be present among the test assets, holding dir/a.txt and b.txt with these
        // exact lines.
        assertTrue(FileUtils.unzipAsset(context, "pack.zip", dest.getPath()));
        assertEquals("one\n", read(new File(dest, "dir/a.txt")));
        assertEquals("two\n", read(new File(dest, "b.txt")));
        assertFalse(FileUtils.unzipAsset(context, "none.zip", dest.getPath()));
    }

    @Test
    public void assetExists() {
        assertTrue(FileUtils.assetExists(context, "pack.zip"));
        assertFalse(FileUtils.assetExists(context, "none.zip"));
    }

    @Test
    public void isRegularFile() throws IOException {
        // A directory is not a regular file, so the second call must return false.
        assertTrue(FileUtils.isRegularFile(context, tmp.newFile().getPath()));
        assertFalse(FileUtils.isRegularFile(context, tmp.newFolder().getPath()));
    }

    @Test
    public void copyFileToPath() throws IOException {
        File source = tmp.newFile();
        Files.write(source.toPath(), new byte[]{1, 2, 3});
        File target = new File(tmp.getRoot(), "copy");
        assertTrue(FileUtils.copyFileToPath(context, source.getPath(), target.getPath()));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(target.toPath()));
        // A missing source must return false.
        assertFalse(FileUtils.copyFileToPath(context, new File(tmp.getRoot(), "none").getPath(), target.getPath()));

        // Counting entries in /proc/self/fd before and after catches a stream left open when
        // copying onto a directory fails; this relies on that Linux path existing.
        int open = new File("/proc/self/fd").list().length;
        assertFalse(FileUtils.copyFileToPath(context, source.getPath(), tmp.newFolder().getPath()));
        assertEquals(open, new File("/proc/self/fd").list().length);
    }

    @Test
    public void deleteRecursively() throws IOException {
        File root = tmp.newFolder();
        assertTrue(new File(root, "a/b").mkdirs());
        assertTrue(new File(root, "a/b/c.txt").createNewFile());
        // With false, everything inside root is removed but root itself stays as an empty
        // directory.
        FileUtils.deleteRecursively(root.getPath(), false);
        assertTrue(root.isDirectory());
        assertEquals(0, root.list().length);

        assertTrue(new File(root, "d.txt").createNewFile());
        // With true, root itself is deleted as well.
        FileUtils.deleteRecursively(root.getPath(), true);
        assertFalse(root.exists());
    }

    @Test
    public void replaceBytesInFile() throws IOException {
        File file = tmp.newFile();
        Files.write(file.toPath(), new byte[]{1});
        // The replacement must be as long as the pattern; two bytes against one throws.
        assertThrows(IllegalArgumentException.class,
                () -> FileUtils.replaceBytesInFile(file, new byte[]{1, 2}, new byte[]{3}));
        // The file holds only byte 1, so the pattern {1, 2} never matches: the count is 0 and the
        // content stays unchanged.
        assertEquals(0, FileUtils.replaceBytesInFile(file, new byte[]{1, 2}, new byte[]{3, 4}));
        assertArrayEquals(new byte[]{1}, Files.readAllBytes(file.toPath()));
    }
}
