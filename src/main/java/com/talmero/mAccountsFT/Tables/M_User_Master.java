/*
 * Looks up users of the primary company in m_user_master and makes and checks password hashes. The
 * constructor replaces the company id with the primary id and builds companyFilter on um_company,
 * which all four queries use. Query results are ordered by um_name, except for the exact-name
 * lookup. The static helpers produce "salt:hash" strings and check a typed password against one,
 * falling back to a plain comparison for older rows.
 */
package com.talmero.mAccountsFT.Tables;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.KeySpec;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class M_User_Master extends Application {
	private MAccountsDbHelper dbHelper;
	public static Context appContext ;
	SQLiteDatabase database;
	M_Accounts accounts;
	String [] columns = {_ID, UM_COMPANY, UM_CODE, UM_NAME, UM_PASSWORD};	
	String whereClause;
	int companyId = 0 ;
	int year = 0 ;
	int primaryId =0;
	String companyFilter;

	public M_User_Master(Context context) {
		dbHelper = MAccountsDbHelper.getInstance(context);
		appContext = context;
		accounts = (M_Accounts) context.getApplicationContext();
		Bundle bundle = accounts.toBundle();
		companyId = bundle.getInt("COMPANY");
		year = bundle.getInt("YEAR");
		primaryId = bundle.getInt("PRIMARY");
		// For example, COMPANY 7 and PRIMARY 3 give the filter "(um_company='3')".
		if (companyId != primaryId) {
			companyId = primaryId ;
		}
		companyFilter= "(" + UM_COMPANY + "='" + String.valueOf(companyId) + "')";
	}

	private static final String TABLE_NAME = "m_user_master" ;	
	private static final String _ID= "_id";
	private static final String UM_NAME= "um_name" ;
	private static final String UM_CODE= "um_code" ;	
	private static final String UM_PASSWORD= "um_password";
	private static final String UM_COMPANY = "um_company";

	public Cursor getAll() {
		database = dbHelper.getWritableDatabase();
		whereClause= companyFilter;
		return database.query(TABLE_NAME, columns, whereClause, null, null, null, UM_NAME);
	}


	/**
	 * Prefix-matches the user code with a bound argument, so "AD" finds "ADMIN".
	 */
	public Cursor searchByCode(String code) {
		database = dbHelper.getWritableDatabase();
		whereClause= companyFilter + " AND ";
		whereClause+= UM_CODE + " like ?" ;
		return database.query(TABLE_NAME, columns, whereClause, new String[] {code + "%"}, null, null, UM_NAME);
	}

	public Cursor searchByName(String userName) {
		database = dbHelper.getWritableDatabase();
		whereClause= companyFilter + " AND ";
		whereClause+= UM_NAME + " like ?" ;
		return database.query(TABLE_NAME, columns, whereClause, new String[] {userName + "%"}, null, null, UM_NAME);
	}
	
	/**
	 * Matches the name exactly within the company. The cursor holds more than one row if names
	 * repeat.
	 */
	public Cursor getByExactName(String userName) {
		database = dbHelper.getWritableDatabase();
		String sql= companyFilter + " AND " ;
		sql += UM_NAME + " =?" ;
		return database.query(TABLE_NAME, columns, sql, new String[] {String.valueOf(userName)}, null, null, null);
	}

	/**
	 * A password as um_password stores it: a random salt and the PBKDF2 hash of the password with
	 * that salt, as "salt:hash" in hex.
	 */
	public static String hashPassword(String password) {
		// Draws 16 random bytes. Because BigInteger(1, …) is never negative, "%032x" always gives
		// exactly 32 lowercase hex digits, with leading zeros kept.
		byte[] salt = new byte[16];
		new SecureRandom().nextBytes(salt);
		return hashPassword(password, String.format("%032x", new BigInteger(1, salt)));
	}

	private static String hashPassword(String password, String salt) {
		try {
			// The salt is the UTF-8 bytes of the hex text, not the raw random bytes, so checking
			// must pass the same 32-character string. The 10000 iterations at 256 bits give a
			// 32-byte key, which prints as 64 hex digits.
			KeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes("UTF-8"), 10000, 256);
			byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
			return salt + ":" + String.format("%064x", new BigInteger(1, hash));
		} catch (Exception e) {
			// Any failure, such as the algorithm being unavailable, is rethrown unchecked, so
			// callers see an IllegalStateException.
			throw new IllegalStateException(e);
		}
	}

	/** True when the stored um_password is a salted hash made by hashPassword. */
	public static boolean isPasswordHash(String stored) {
		// Accepts only lowercase hex, in the form that String.format("%x") produces: 32 digits, a
		// colon, then 64 digits.
		return stored != null && stored.matches("[0-9a-f]{32}:[0-9a-f]{64}");
	}

	/**
	 * Checks a typed password against the stored um_password. A row saved before passwords were
	 * hashed holds the plain password and is compared as it is until the user is saved again.
	 */
	public static boolean checkPassword(String password, String stored) {
		// A stored value that isn't in hash form is compared directly, so a plain password still
		// matches.
		if (!isPasswordHash(stored)) return password.equals(stored);
		// Takes the first 32 characters as the salt, rebuilds the whole "salt:hash" string, and
		// compares it byte by byte with the stored value.
		return MessageDigest.isEqual(hashPassword(password, stored.substring(0, 32)).getBytes(), stored.getBytes());
	}

}
