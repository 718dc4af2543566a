/*
 * Stand-in for SQLCipher for Android (net.zetetic:android-database-sqlcipher), whose native library
 * cannot load on the JVM that Robolectric runs on. This is not SQLCipher: it hands every call on to
 * android.database.sqlite and ignores the passphrase, so the data is stored unencrypted.
 * Only the members the app calls are here.
 */
package net.sqlcipher;

/** Thrown by the stand-in database for any SQL error of the framework database beneath it. */
public class SQLException extends android.database.SQLException {

    public SQLException(String message, Throwable cause) {
        super(message, cause);
    }
}
