/*
 * Packs a directory tree into a zip, builds an AES-encrypted zip holding two database files from
 * that directory, and extracts zips that may be password protected. zipAndEncrypt first calls
 * zipFile, then writes through the winzipaes encrypter, while unzipFile uses zip4j. I/O failures
 * come back as a false result or are dropped without a result, rather than being thrown.
 */
package com.talmero.mAccountsFT.util;

import de.idyl.winzipaes.AesZipFileEncrypter;
import de.idyl.winzipaes.impl.AESEncrypter;
import de.idyl.winzipaes.impl.AESEncrypterJCA;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {

	private static String TAG = "ProcessFile";

	public static void zipFile(String filename, String zipPath) {

		File f;
		ZipOutputStream zip_out = null;

		// Without an output path the zip goes next to the input, so filename "/sdcard/backup"
		// gives "/sdcard/backup.zip".
		if (zipPath == null) {
			f = new File(filename);
			String fileName = f.getName();
			String dir = f.getAbsoluteFile().getParent();
			zipPath = dir + File.separator + fileName + ".zip";
		}

		try {

			zip_out = new ZipOutputStream(new FileOutputStream(zipPath));

			f = new File(filename);
			String entryName = f.getName();

			// Entries sit under the input's own name as a top folder, so a file a.db inside backup
			// becomes entry "backup/a.db".
			addToZip(filename, zip_out, entryName + File.separator);
			
			zip_out.close();

		} catch (NullPointerException e) {
			return;
		} catch (FileNotFoundException e) {
			return;
		} catch (IOException e) {
			return;
		} finally {
			if (zip_out != null) {
				try {
					zip_out.close();
				} catch (IOException e) {
				}
			}
		}

	}

	/**
	 * Writes every file under aInput into zip_out with dir prefixed to each entry name. It
	 * recurses into subfolders with the prefix extended by the folder name and "/".
	 */
	private static void addToZip(String aInput, ZipOutputStream zip_out,
			String dir) throws IOException {
		File folder = new File(aInput);
		String[] children = folder.list();

		int BUFFER = 2156;
		int count;
		byte data[] = new byte[BUFFER];

		for (int i = 0; i < children.length; i++) {
			File incomingFile = new File(folder, children[i]);

			String entryName = dir + incomingFile.getName();

			// skip any entry whose name contains "zip"
			if(entryName.contains("zip")){
				continue;
			}
			if (incomingFile.isDirectory()) {
				String newDirectoryPath = dir + incomingFile.getName() + "/";
				
				addToZip(incomingFile.getPath(), zip_out,
						newDirectoryPath);
			} else {
				FileInputStream file_in = new FileInputStream(incomingFile);
				try {
					ZipEntry zip_entry = new ZipEntry((entryName));
					zip_out.putNextEntry(zip_entry);
					while ((count = file_in.read(data)) != -1) {
						zip_out.write(data, 0, count);
					}

				} catch (Exception ex) {
					ex.printStackTrace();
				} finally {
					file_in.close();
				}
			}
		}
	}

	/**
	 * First zips filename as zipFile does, then writes m_Accounts.db and pd.db, as copied into
	 * filename by MAccountsDbHelper.backupDatabases, AES-encrypted with password into zipPath
	 * under their entry names in the app's private databases folder. Only an IOException gives
	 * false.
	 */
	public static boolean zipAndEncrypt(String filename, String zipPath,
			String password) {

		File f;

		if (zipPath == null) {
			f = new File(filename);
			String fileName = f.getName();
			String dir = f.getAbsoluteFile().getParent();
			zipPath = dir + File.separator + fileName + ".zip";
		}

		zipFile(filename, zipPath);

		f = new File(filename);

		String encryptedDir = f.getAbsoluteFile().getParent();

		String encryptedFileName = "tempencrypted.zip";

		String encryptedZipPath = encryptedDir + File.separator
				+ encryptedFileName;

		try {

			AESEncrypter parameters = new AESEncrypterJCA();
			parameters.init(password, 256);

			AesZipFileEncrypter z = new AesZipFileEncrypter(zipPath, parameters);

			try {
				// Both databases are read from inside filename, so a missing m_Accounts.db or
				// pd.db raises FileNotFoundException, which is an IOException and gives false.
				// Each stream closes before the next opens, and z closes even when an add fails.
				FileInputStream databaseFile = new FileInputStream(
						new File(filename, "m_Accounts.db"));
				try {
					z.add("/data/data/com.talmero.mAccountsFT/databases/m_Accounts.db",
							databaseFile, password);
				} finally {
					databaseFile.close();
				}

				databaseFile = new FileInputStream(
						new File(filename, "pd.db"));
				try {
					z.add("/data/data/com.talmero.mAccountsFT/databases/pd.db", databaseFile, password);
				} finally {
					databaseFile.close();
				}
			} finally {
				z.close();
			}

			File zipFile = new File(encryptedZipPath);
			File filetoAdd = new File(zipPath);

			zipFile.renameTo(filetoAdd);

			return true;

		} catch (IOException e) {
			e.printStackTrace();
			return false;

		}

	}


	/**
	 * Extracts all entries of zipFile into the directory zipPath; only a ZipException gives false.
	 */
	public static boolean unzipFile(String zipFile, String zipPath,
			String password) {
		try {
			ZipFile archive = null;
			archive = new ZipFile(zipFile);

			// password is supplied only when isEncrypted() returns true.
			if (archive.isEncrypted()) {

				archive.setPassword(password);
			}

			archive.extractAll(zipPath);

		} catch (ZipException e) {
			return false;
		}
		return true;
	}
}
