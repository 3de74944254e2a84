/*
 * Checks LocalFileManager, which records files by absolute path with their modification time in
 * seconds and reads them back as a path-to-time map from getFileFromDB. One test takes a file
 * through insert, update and delete. The other shows that a "cache" database left at version 7
 * still gets the table when LocalFileManager first opens it.
 */
package com.norvidor.doctor.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The scanned-file list kept in the app's provider: a file is stored, found by its path, updated and removed. */
@RunWith(RobolectricTestRunner.class)
public class LocalFileManagerTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @After
    public void processEnds() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void scannedFileIsStoredFoundUpdatedAndDeleted() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "report.pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Times are set in milliseconds; the manager stores seconds, so 1_700_000_000_000 ms is
        // read back as 1_700_000_000.
        file.setLastModified(1_700_000_000_000L);
        LocalFileManager files = new LocalFileManager(app);

        files.insertMediaFile(file, "application/pdf");
        assertEquals(1_700_000_000L, files.getFileFromDB(null).get(file.getAbsolutePath()).longValue());

        file.setLastModified(1_700_000_100_000L);
        // 1_700_000_100_000 ms becomes 1_700_000_100 after the update.
        files.updateMediaFile(file);
        assertEquals(1_700_000_100L, files.getFileFromDB(null).get(file.getAbsolutePath()).longValue());

        // Called with null, the delete leaves no rows behind, as the next line checks.
        files.deleteMediaFile(null);
        assertTrue(files.getFileFromDB(null).isEmpty());
    }

    @Test
    public void installOfTheEarlierDatabaseVersionGainsTheFileTable() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // openOrCreateDatabase does not create missing parent directories, so the databases folder
        // is made first.
        app.getDatabasePath("cache").getParentFile().mkdirs();
        SQLiteDatabase earlier = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("cache"), null);
        // Closed after setting version 7 so LocalFileManager opens it as an older install.
        earlier.setVersion(7);
        earlier.close();

        // Inserts the files directory itself with a null MIME type; a second, new instance must
        // then find exactly that one row.
        new LocalFileManager(app).insertMediaFile(app.getFilesDir(), null);
        assertEquals(1, new LocalFileManager(app).getFileFromDB(null).size());
    }
}
