/*
 * Stand-in for SQLCipher for Android (net.zetetic:android-database-sqlcipher), whose native library
 * cannot load on the JVM that Robolectric runs on. This is not SQLCipher: it hands every call on to
 * android.database.sqlite and ignores the passphrase, so the data is stored unencrypted.
 * Only the members the app calls are here.
 */
package net.sqlcipher;

/** The cursor type SQLCipher's rawQuery returns; here simply a framework cursor. */
public interface Cursor extends android.database.Cursor {
}
