package com.talmero.mAccountsFT.util;

import android.os.Environment;

import b.a.a.a.b_2;
import b.a.a.a.c_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {

	private static String TAG = "ProcessFile";

	/**
	 * filename must be a directory, because its children are listed. A null zipPath puts the
	 * archive beside it, so /x/backup gives /x/backup.zip. Every failure returns silently, so
	 * callers can't tell whether the archive was written.
	 */
	public static void zipFile(String filename, String zipPath) {

		File f;
		ZipOutputStream zip_out;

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

			// Entries start with the folder's own name, as in "backup/data.csv".
			addToZip(filename, zip_out, entryName + File.separator);
			
			zip_out.close();

		} catch (NullPointerException e) {
			return;
		} catch (FileNotFoundException e) {
			return;
		} catch (IOException e) {
			return;
		}

	}

	private static void addToZip(String aInput, ZipOutputStream zip_out,
			String dir) throws IOException {
		File folder = new File(aInput);
		// list() returns null when aInput is not a directory; zipFile catches the
		// NullPointerException that follows.
		String[] children = folder.list();

		int BUFFER = 2156;
		int count;
		byte data[] = new byte[BUFFER];

		for (int i = 0; i < children.length; i++) {
			File incomingFile = new File(folder, children[i]);

			String entryName = dir + incomingFile.getName();

			// stop at the first entry whose name contains "zip"
			if(entryName.contains("zip")){
				return;
			}
			if (incomingFile.isDirectory()) {
				String newDirectoryPath = Environment.getExternalStorageDirectory()
						+ File.separator + "mAccounts" + File.separator
						+ dir + incomingFile.getName() + "/";
				
				addToZip(incomingFile.getPath(), zip_out,
						newDirectoryPath);
			} else {
				FileInputStream file_in = new FileInputStream(incomingFile);
				try {
					ZipEntry zip_entry = new ZipEntry((entryName));
					zip_out.putNextEntry(zip_entry);
					// Files are copied in chunks of up to 2156 bytes, and read returns -1 at end
					// of file.
					while ((count = file_in.read(data)) != -1) {
						zip_out.write(data, 0, count);
					}

				} catch (Exception ex) {
					ex.printStackTrace();
				} finally {
					// The input is closed even if writing the entry fails; that error is printed
					// and the loop moves on to the next child.
					file_in.close();
				}
			}
		}
	}

	/**
	 * First zips filename as zipFile does, then passes m_Accounts.db and pd.db from the app's
	 * private databases folder with password. Only an IOException gives false.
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

			b_2 parameters = new c_2();
			parameters.a(password, 0);

			b.a.a.a_2 z = new b.a.a.a_2(zipPath, parameters);

			FileInputStream databaseFile = new FileInputStream(
					"/data/data/com.talmero.mAccountsFT/databases/m_Accounts.db");
			z.a("/data/data/com.talmero.mAccountsFT/databases/m_Accounts.db",
					databaseFile, password);

			databaseFile = new FileInputStream(
					"/data/data/com.talmero.mAccountsFT/databases/pd.db");
			z.a("/data/data/com.talmero.mAccountsFT/databases/pd.db", databaseFile, password);

			z.a();

			File zipFile = new File(encryptedZipPath);
			File filetoAdd = new File(zipPath);

			// The result of renameTo is not checked, so true is returned whether or not
			// tempencrypted.zip was moved onto zipPath.
			zipFile.renameTo(filetoAdd);

			return true;

		} catch (IOException e) {
			e.printStackTrace();
			return false;

		}

	}


	public static boolean unzipFile(String zipFile, String zipPath,
			String password) {
		try {
			net.a.a.a.b_2 zipFile2 = null;
			zipFile2 = new net.a.a.a.b_2(zipFile);

			// password is supplied only when a() returns true.
			if (zipFile2.a()) {

				zipFile2.b(password);
			}

			zipFile2.a(zipPath);

		} catch (net.a.a.c.a_2 e) {
			return false;
		}
		return true;
	}
}
