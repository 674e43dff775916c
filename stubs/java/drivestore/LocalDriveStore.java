// Stand-in for the Google Drive app-data storage of the signed-in Google account (Google Drive and
// Google sign-in are not available here), written from the app's DriveRepositoryImpl: a local
// folder store. Files live under <filesDir>/drive-standin/appDataFolder; the store counts as
// signed in only after signIn(account) was called (kept in <filesDir>/drive-standin/account).
// The account's storage holds what this machine's disk can take, or less where setQuota gave it a
// size, as a Drive account's storage has one.
package drivestore;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class LocalDriveStore {

    private static LocalDriveStore instance;

    private final Context context;
    private final File root;
    private final File folder;
    private final File accountFile;
    private long quota = Long.MAX_VALUE;

    private LocalDriveStore(Context context) {
        this.context = context;
        root = new File(context.getFilesDir(), "drive-standin");
        folder = new File(root, "appDataFolder");
        accountFile = new File(root, "account");
    }

    public static synchronized LocalDriveStore getInstance(Context context) {
        // A new app (a new test's Application) gets its own store.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new LocalDriveStore(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void signIn(String account) throws IOException {
        root.mkdirs();
        try (OutputStream out = new FileOutputStream(accountFile)) {
            out.write(account.getBytes(StandardCharsets.UTF_8));
        }
    }

    public synchronized void signOut() {
        accountFile.delete();
    }

    /** The signed-in account, or null. */
    public synchronized String getAccount() {
        if (!accountFile.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(accountFile)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public synchronized boolean isSignedIn() {
        return accountFile.isFile();
    }

    public synchronized boolean exists(String name) throws IOException {
        return file(name).isFile();
    }

    /** The file's bytes, or null when the folder has no file of this name. */
    public synchronized byte[] read(String name) throws IOException {
        File f = file(name);
        if (!f.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(f)) {
            return in.readAllBytes();
        }
    }

    /** Creates or replaces the file. */
    public synchronized void write(String name, byte[] data) throws IOException {
        File f = file(name);
        folder.mkdirs();
        File tmp = new File(folder, name + ".part");
        try (OutputStream out = new FileOutputStream(tmp)) {
            out.write(data);
        }
        if (!tmp.renameTo(f)) {
            throw new IOException("Could not store " + name);
        }
    }

    public synchronized boolean delete(String name) throws IOException {
        return file(name).delete();
    }

    /** Bytes the storage can still take. */
    public synchronized long getFreeSpace() throws IOException {
        checkSignedIn();
        long used = 0;
        File[] files = folder.listFiles();
        if (files != null) {
            for (File f : files) {
                used += f.length();
            }
        }
        return Math.min(root.getParentFile().getUsableSpace(), Math.max(0, quota - used));
    }

    /** The size of the account's storage, in bytes. */
    public synchronized void setQuota(long bytes) {
        quota = bytes;
    }

    private File file(String name) throws IOException {
        checkSignedIn();
        return new File(folder, name);
    }

    private void checkSignedIn() throws IOException {
        if (!isSignedIn()) {
            throw new IOException("Not signed in to Drive");
        }
    }
}
