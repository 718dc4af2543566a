/*
 * Manages account groups in m_group for the current primary company, whose id the constructor
 * reads from the application's bundle into company and companyFilter. Listing and search queries
 * use UNION ALL to combine non-default groups, labelled with their parent's name, with default
 * groups labelled 'PRIMARY GROUP'. The id lookups return the first matching _id or 0, and
 * saveGroup inserts or updates depending on _id. importTopLevelInternalGroups must run before
 * importSubInternalGroups, because the second copies internal_group sub-rows into m_group and
 * finds their parents by name through getGroupsByName.
 */
package com.talmero.mAccountsFT.Tables;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;

public class M_Group extends Application
{
    
	/**
	 * Static, so shared by every M_Group instance; each constructor call replaces it.
	 */
	public static Context context;
	
	SQLiteDatabase db;
	private MAccountsDbHelper dbHelper;
	M_Accounts accounts;
  	String[] columns = {"_id", "group_company",
  			"group_name", "group_type", "group_parent",
  			"group_default","group_internal", 
  			"group_root", "GROUP_SUBLEDGER","group_sort",
  			"reserved_name", "parent_name"};
  	
  	Bundle bundle;
	int company=0, year=0, primaryId=0;
	String companyFilter;
	
  	public M_Group(Context dbContext)
  	{
		dbHelper = MAccountsDbHelper.getInstance(dbContext);
		context = dbContext;
		accounts = ((M_Accounts)context.getApplicationContext());  	
	    bundle = accounts.toBundle();
	    company = bundle.getInt("COMPANY");
	    year = bundle.getInt("YEAR");
	    primaryId = bundle.getInt("PRIMARY");
	    // company is overwritten with primaryId whenever they differ, so all filters in this class
	    // use the primary company's id.
	    if (company !=primaryId)
	    	company = primaryId; 
		companyFilter = "(group_company='"+ company +"')";

	} 	
  	
	// Returns -1 while ledgers or child groups still use the group, 1 once it has been deleted
	public long deleteGroup(long grpkey) 
	{
		long no_rows_deleted  = 0;
		AppUtils appUtils = new AppUtils(context);
		db = dbHelper.getWritableDatabase();	
		// A group can be removed only when no ledger points at it and, checked second, no group
		// has it as group_parent.
		int cnt = appUtils.countRows("m_ledger", "led_group", (int) grpkey);
		if ( cnt >0)
			no_rows_deleted = -1;
		else
		{
			cnt = appUtils.countRows("m_group", "group_parent",  (int) grpkey);
			if ( cnt < 1)
			{
				String where = "_id ='"+grpkey+"'";
				db.delete("m_group", where, null);
				no_rows_deleted = 1;
			}
			else
				no_rows_deleted = -1;
		}
		return no_rows_deleted;
	}


	public  long saveGroup(ContentValues cv)
	{  	   
		db = dbHelper.getWritableDatabase();
		// cv must contain _id. A value of 0 inserts and returns the new row id; any other value
		// updates that row and returns how many rows changed (1 or 0).
		long id = cv.getAsLong("_id");
	  	  if (id == 0)
	  		{
	  		  cv.put("_id",(String)null);
	  		  id = db.insert("m_group", null, cv);
	  		}
	  	  else
	  		{
	  		  String where = "_id ="+id;
	  		  id = db.update("m_group", cv, where, null);
	  		}
	  	  return id;
	}


	public Cursor getAllGroups()
	{
		db = dbHelper.getWritableDatabase();
		// The self-join picks each non-default group with its parent's name as pg_desc, so a group
		// whose group_parent has no row is not listed.
		String query = "SELECT a.*, b.group_name pg_desc  FROM m_group a ,m_group b  WHERE a.group_parent = b._id AND a.group_default!= 'Y' ";
		String grpClause = " (a.group_company ='" +company+"')";
		query = query +" AND "+ grpClause;
		
		// Both branches read all m_group columns plus one label column, so the UNION ALL lines up;
		// the default branch puts the literal 'PRIMARY GROUP' in that column.
		query = query +" UNION ALL";
		String grpC = " SELECT c.*, 'PRIMARY GROUP' FROM  m_group c WHERE c.group_default = 'Y' ";
		String defaultGrpClause = " (c.group_company ='" +company+"')";
		
		query = query + grpC;
		query = query +" AND "+ defaultGrpClause;
		
		// ORDER BY applies to the whole union, sorting user and default groups together.
		String orderBy = " ORDER BY group_name";
		
		query = query + orderBy;

		return db.rawQuery(query, null);
	}


	public Cursor searchGroups(String key) 
	{
		db = dbHelper.getWritableDatabase();
		String query = "SELECT a.*, b.group_name pg_desc  FROM m_group a ,m_group b  WHERE a.group_parent = b._id AND a.group_default!= 'Y' ";
		String grpClause = " (a.group_company ='" +company+"')";
		query = query +" AND "+ grpClause;

		query = query +" AND a.group_name  LIKE ?";
		query = query +" UNION ALL";
    	String grpC = " SELECT c.*, 'PRIMARY GROUP' FROM  m_group c WHERE c.group_default = 'Y' ";
		String defaultGrpClause = " (c.group_company ='" +company+"')";
		query = query + grpC;
		query = query +" AND "+ defaultGrpClause;
		query = query +" AND c.group_name  LIKE ?";
		String orderBy = " ORDER BY group_name";
		query = query + orderBy;
		
		String pattern = key + "%";
		// The same prefix pattern is bound twice, once per branch; "Ca" becomes "Ca%" and matches
		// names such as Cash in both.
		return db.rawQuery(query, new String[] {pattern, pattern});
	}


	public Cursor getGroupTree() 
	{
		db = dbHelper.getWritableDatabase();
		String query = "SELECT a.*, b.group_name pg_desc  FROM m_group a ,m_group b  WHERE a.group_parent = b._id AND a.group_default!= 'Y' ";
		String grpClause = " (a.group_company ='" +company+"')";
		query = query +" AND "+ grpClause;
		query = query +" UNION ALL";
    	String grpC = " SELECT c.*, 'PRIMARY GROUP' FROM  m_group c WHERE c.group_default = 'Y' ";
    	String defaultGrpClause = " (c.group_company ='" +company+"')";
		query = query + grpC;
		query = query +" AND "+ defaultGrpClause;
		// The third branch adds every group with no reserved_name, labelled by its stored
		// parent_name.
		query = query +" UNION ALL ";
		query = query +"SELECT c.*, parent_name FROM  m_group c "+
				" WHERE c.reserved_name is null  and (c.group_company ='" +company+"')";
		// Sorting by group_parent places the children of each parent next to each other.
		String orderBy = " ORDER BY group_parent";
		query = query + orderBy;
		return db.rawQuery(query, null);
	}


	public Cursor getGroup(long key) 
	{
		db = dbHelper.getWritableDatabase();
		String etchClause = "_id ='"+key+"' AND " + companyFilter;
		String orderBy = "group_name";
		return db.query("m_group", columns, etchClause, null, null, null,
				orderBy);		
	}

	// Returns the reserved name of the named group, or the given name when it has none
	public String resolveReservedName(String reservedGroup) 
	{
		String grpname = "";
		
		String query = "SELECT reserved_name from m_group  WHERE " + companyFilter 
				+ " AND group_name =?"; 
		// When no group matches, the empty string is returned, not the given name.
		db = dbHelper.getWritableDatabase();
		// String.valueOf turns a null name into the text null rather than binding SQL NULL.
		Cursor mCursor = db.rawQuery(query, new String[] {String.valueOf(reservedGroup)});
		if (mCursor.moveToFirst())
			grpname = mCursor.getString(mCursor.getColumnIndex("reserved_name"));
		// getString gives null for a NULL reserved_name, and only in that case is the given name
		// substituted.
		grpname = (grpname != null) ? grpname : reservedGroup;
		mCursor.close();
		return grpname;	
	}


	public long countGroups() 
	{
		db = dbHelper.getWritableDatabase();
		// count(*) always yields one row, so the result is 0 for a company with no groups.
		String query = "SELECT count(*) as no_of_rows FROM m_group WHERE " + companyFilter;
		Cursor mCursor = db.rawQuery(query, null);
		long rowCnt =0;
		if (mCursor.moveToFirst())
			rowCnt =mCursor.getLong(mCursor.getColumnIndex("no_of_rows"));
		mCursor.close();
		return rowCnt;
	}

	public long findGroupIdByName(String groupName) 
	{
		db = dbHelper.getWritableDatabase();
		// Both sides are upper-cased, so "cash" finds a group named Cash; the first matching row's
		// _id is returned, or 0 when none matches.
		groupName = groupName.toUpperCase();
		String query = "SELECT a.* FROM m_group a ";
		query = query +" WHERE  "+ companyFilter;
		query = query +" AND UPPER(a.group_name) =?";
		Cursor mCursor = db.rawQuery(query, new String[] {groupName});
		
		long grpId =0;
		if (mCursor.moveToFirst())
			grpId =mCursor.getLong(mCursor.getColumnIndex("_id"));
		mCursor.close();
		return grpId;		
	}

	public Cursor getGroupOfLedger(long ledgerId) 
	{
		db = dbHelper.getWritableDatabase();	
		// Not filtered by company; when the ledger id has no row the subquery gives NULL and the
		// cursor is empty.
		String selectQuery = " SELECT * from m_group where _id = (select led_group from m_ledger where _id = "
				+ ledgerId + ")";
		Cursor mCursor = db.rawQuery(selectQuery, null);
		return mCursor;
	}
	
	public long findGroupIdByReservedOrName(String groupName) 
	{
		db = dbHelper.getWritableDatabase();
		String query = "SELECT a.* FROM m_group a ";
		query = query +" WHERE  "+ companyFilter;
		query = query +" AND a.group_name =?";
		// Both conditions must hold, so a row matches only when group_name and reserved_name both
		// equal the given name.
		query = query +" AND a.reserved_name =?";
		String name = String.valueOf(groupName);
		Cursor mCursor = db.rawQuery(query, new String[] {name, name});
		
		long grpId =0;
		if (mCursor.moveToFirst())
			grpId =mCursor.getLong(mCursor.getColumnIndex("_id"));
		mCursor.close();
		return grpId;		
	}

	public Cursor getCompanyGroups() 
	{
		db = dbHelper.getWritableDatabase();
		
		String query = "SELECT * FROM m_group WHERE " + companyFilter;
		
		return db.rawQuery(query, null);		
	}

	public Cursor getUnsetGroup() 
	{
		// When the constructor found no company, it is taken from accounts.getCompanyCode() and
		// primaryId defaults to it. companyFilter is then rebuilt, so later calls on this instance
		// use that company too.
		if (company == 0){ company = accounts.getCompanyCode(); 
							if (primaryId == 0) primaryId = company;}
		companyFilter = "(group_company='"+ company +"')";
		db = dbHelper.getWritableDatabase();
		String query = "SELECT a.* FROM m_group a ";
		query = query +" WHERE  group_company =" +company+" ";
		query = query +" AND a.group_name =\"Group Not Set\"";
		Cursor mCursor = db.rawQuery(query, null);
		return mCursor;
	}

	public Cursor getGroupsByName(String groupName) 
	{
		if (company == 0){ company = accounts.getCompanyCode(); 
							if (primaryId == 0) primaryId = company;}
		companyFilter = "(group_company='"+ company +"')";
		db = dbHelper.getWritableDatabase();
		String query = "SELECT a.* FROM m_group a ";
		query = query +" WHERE  group_company =" +company+" ";
		// This is a plain = comparison, so under SQLite's default collation the match is
		// case-sensitive, unlike findGroupIdByName; the caller must close the cursor.
		query = query +" AND a.group_name =?";
		Cursor mCursor = db.rawQuery(query, new String[] {String.valueOf(groupName)});
		return mCursor;
	}
	
	/** One primary group per internal group type, for a company (pg_cocode) and its primary (pg_primary). */
	public static final String PRIMARY_GROUP_INSERT = "INSERT INTO primary_group(pg_cocode,pg_desc,pg_type,pg_primary)"
			+ " SELECT ?,MIN(ig_name),ig_internaltype,? FROM internal_group GROUP BY ig_internaltype";

	// Copies the top-level internal groups into the company's groups, each being its own parent and root
	// (and seeds the company's primary groups, one per internal group type)
	public void importTopLevelInternalGroups() 
	{	
		db = dbHelper.getWritableDatabase();
		if (company == 0) { company = accounts.getCompanyCode();
							}
		if (primaryId == 0) primaryId = company;
		companyFilter = "(group_company='"+ company +"')";
		// Binds company to pg_cocode and primaryId to pg_primary. pg_desc is the lowest ig_name of
		// each type by SQLite comparison, so a type holding Bank and Cash gets Bank.
		db.execSQL(PRIMARY_GROUP_INSERT, new Object[]{company, primaryId});
	 	// One ContentValues is reused for every row, and each key is set again on each pass, so
	 	// nothing from the previous row carries over.
	 	ContentValues initialValues = new ContentValues();							
		String selectQuery = "SELECT * from internal_group WHERE ig_parent is null";		
		Cursor cursor = db.rawQuery(selectQuery, null);
		if  (cursor.moveToFirst())
		{
			do
				{   
					String groupName = cursor.getString(cursor.getColumnIndex("ig_name"));
			    	String groupType = cursor.getString(cursor.getColumnIndex("ig_type"));
			    	String groupInternal = cursor.getString(cursor.getColumnIndex("ig_internaltype"));
			    	String parent = cursor.getString(cursor.getColumnIndex("ig_parent"));
			    	long sort = cursor.getLong(cursor.getColumnIndex("ig_sortid"));
					
			    	initialValues.put("group_company", company);
			    	initialValues.put("group_primary", primaryId);
			    	initialValues.put("group_name",groupName);
			    	initialValues.put("group_type",groupType);
			    	initialValues.put("group_internal",groupInternal);
			    	initialValues.put("group_default","Y");
			    	// ig_parent is always null here because of the query's filter, so parent_name
			    	// is stored as NULL.
			    	initialValues.put("parent_name",parent);
			    	initialValues.put("reserved_name",groupName);
			    	initialValues.put("group_sort", sort);
			    	initialValues.put("GROUP_SUBLEDGER", "N");
			    	long id = 0;
					// An existing company group with this name keeps its _id, so saveGroup updates
					// it instead of inserting a second copy on a repeat run.
					Cursor grpCheck = getGroupsByName(groupName);			
					  if  (grpCheck.moveToFirst())
					   {
						id =grpCheck.getLong(grpCheck.getColumnIndex("_id"));
						}
					  grpCheck.close();
					  initialValues.put("_id",id);
			    	saveGroup(initialValues);
			    	cursor.moveToNext();
			   }while (cursor.isAfterLast() == false);    
			// Applies to every group of the company, not only the ones just imported, so this must
			// run before importSubInternalGroups sets real parents.
			selectQuery = "UPDATE m_group set group_parent = _id  WHERE group_company=" + company ;
			db.execSQL(selectQuery);
			selectQuery = "UPDATE m_group set group_root = _id  WHERE group_company=" + company ;
			db.execSQL(selectQuery);
		   }	
		cursor.close();
	}

	// Copies the internal sub-groups into the company's groups under their imported parents
	public void importSubInternalGroups() 
	{
		db = dbHelper.getWritableDatabase();
		if (company == 0){ company = accounts.getCompanyCode(); 
									}
		if (primaryId == 0) primaryId = company;
		companyFilter = "(group_company='"+ company +"')";
		
		String selectQuery = "SELECT * from internal_group WHERE ig_parent is not null";		
		Cursor cursor = db.rawQuery(selectQuery, null);
		ContentValues initialValues = new ContentValues();
		if  (cursor.moveToFirst())
		{
			do
				{
					long parent_id = 0;
					String groupName = cursor.getString(cursor.getColumnIndex("ig_name"));
			    	String groupType = cursor.getString(cursor.getColumnIndex("ig_type"));
			    	String groupInternal = cursor.getString(cursor.getColumnIndex("ig_internaltype"));
			    	String  parent = cursor.getString(cursor.getColumnIndex("ig_parent"));
			    	long  sort = cursor.getLong(cursor.getColumnIndex("ig_sortid"));
					
			    	initialValues.put("group_company", company);
			    	initialValues.put("group_primary", primaryId);
			    	initialValues.put("group_name",groupName);
			    	initialValues.put("group_type",groupType);
			    	initialValues.put("group_internal",groupInternal);
			    	initialValues.put("group_default","Y");
			    	initialValues.put("parent_name",parent);
			    	initialValues.put("reserved_name",groupName);
			    	initialValues.put("GROUP_SUBLEDGER", "N");
			    	initialValues.put("group_sort", sort);      	
			    	
					// The parent is found by name among the company's groups, so it must already
					// be in m_group; with no match, parent_id stays 0.
					Cursor grpCheck = getGroupsByName(parent);			
					  if  (grpCheck.moveToFirst())
					   {
						parent_id =grpCheck.getLong(grpCheck.getColumnIndex("_id"));
					   }
					  grpCheck.close();
					  // _id 0 makes saveGroup insert every sub-group as a new row.
					  initialValues.put("_id",0);
					  initialValues.put("group_parent", parent_id);
					  // group_root gets the direct parent's id, so a sub-group two levels down has
					  // its immediate parent, not the top group, as root.
					  initialValues.put("group_root", parent_id);
			    	saveGroup(initialValues);
			    	cursor.moveToNext();
			   }while (cursor.isAfterLast() == false);    
		   }	
		cursor.close();

	}

}
