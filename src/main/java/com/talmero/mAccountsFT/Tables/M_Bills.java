/*
 * Reads and writes bill-wise records in the SQLite table m_bills, along with a separate
 * tally_m_bills table and the txn_details entries that carry no bill. The constructor must run
 * first, because it loads the company and year from the application's settings and builds the
 * filter that most queries reuse. Read methods return open cursors that the caller must close.
 * Several of them join os_view for debit and credit totals, and getOutstandingReport rebuilds the
 * view os_rep_view on every call. saveBills replaces a document's rows, and the queries rearrange
 * the stored dd/mm/yyyy dates with substr to sort and age them.
 */
package com.talmero.mAccountsFT.Tables;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Reports.AllLedgerOS;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Txn.BillRecord;

import java.util.ArrayList;

public class M_Bills extends Application{
    private MAccountsDbHelper dbHelper;
    M_Accounts accounts ;
    /**
     * Static and overwritten by every constructor call, so it holds the context of the most
     * recently built instance; getOutstandingReport passes it to M_Ledger.
     */
    public static Context appContext;
    Bundle settings;
    int primaryId;
    String companyFilter;
    SQLiteDatabase database;
    int companyId ;
	int companyYear;
	/**
	 * Index 0 is a placeholder entry. getBillType and getBillTypeIndex translate between positions
	 * and these labels, and saveBills and the statement queries compare bl_type against the text
	 * "Advance".
	 */
	public static final String[] billTypes = {"Select","Agst Ref","Advance"}; 
	  
    /**
     * The context's application object must be an M_Accounts, or the cast throws
     * ClassCastException. Its bundle supplies the COMPANY, YEAR and PRIMARY ints.
     */
    public M_Bills(Context context) {
        dbHelper = MAccountsDbHelper.getInstance(context);
        appContext = context;
        accounts = (M_Accounts) appContext.getApplicationContext();
		settings = accounts.toBundle();
	    companyId = settings.getInt("COMPANY");
    	companyYear = settings.getInt("YEAR");
        primaryId = settings.getInt("PRIMARY");
        // Example: company 3 and year 2 give "(bl_cocode='3' AND bl_coyear=2)". The company is
        // written as quoted text and the year as a bare number. Every method that appends this
        // filter sees only the rows of that company and year.
        companyFilter = "(bl_cocode='"+ companyId + "' AND " +
        		"bl_coyear=" + companyYear + ")";
    }
    
	
	/**
	 * Returns the highest bl_docno for the given document type within the current company and
	 * year, so callers can derive the next number.
	 */
	public long getMaxDocNo(String docType){
		long mx_doc_no = 0;
		database = dbHelper.getWritableDatabase();
		String sql = "SELECT max(bl_docno) as max_no FROM m_bills";
		sql = sql + " WHERE " + companyFilter;
		sql = sql + " AND bl_doctype =?" ;
		
		Cursor cursor = database.rawQuery(sql ,new String[]{String.valueOf(docType)});
		// An aggregate without GROUP BY always yields exactly one row, so this succeeds even when
		// nothing matches. In that case the column holds SQL NULL.
		if(cursor.moveToFirst()){
			mx_doc_no = cursor.getLong(cursor.getColumnIndex("max_no"));
		}
		cursor.close();
		return mx_doc_no;
	}
	/**
	 * Reads the whole tally_m_bills table with no company or year filter. The caller owns the
	 * returned cursor.
	 */
	public Cursor getTallyBills(){
		database = dbHelper.getWritableDatabase();
		String sql = "SELECT * FROM tally_m_bills" ;
		Cursor cursor = database.rawQuery(sql ,null);
		return cursor;
	}
	/**
	 * Takes the company and year as arguments instead of using companyFilter, so a caller can read
	 * opening rows (bl_isOpening 'Y') of any company, year and ledger.
	 */
	public Cursor getOpeningBills(int companyCode  ,int YearCode,long groupID){
		
		String sql = "SELECT * FROM m_bills";
		sql = sql + " WHERE bl_cocode =" + companyCode;
		sql = sql + " AND bl_coyear =" + YearCode;
		sql = sql + " AND bl_glcode =" + groupID;
		sql = sql + " AND bl_isOpening = 'Y'" ;
		
		database = dbHelper.getWritableDatabase();
		
		Cursor cursor =database.rawQuery(sql ,null);
		return cursor;
	}

    public Cursor getBillsByLedgerName(long GlCode , String ledgerName){
        database = dbHelper.getWritableDatabase();
        // The fifth column has no alias. It is the day and month from characters 1–2 and 4–5 of
        // bl_date, shown as dd/mm, so callers must read it by position.
        String sql = "SELECT _id ,bl_doctype" +
                    ",bl_docno,bl_date," +
                "substr(bl_date,1,2)||'/'||substr(bl_date,4,2),bl_amount"
                + " FROM m_bills" ;
        // The ledger name is bound as a parameter, while the ledger code and company filter are
        // written into the text.
        sql = sql + " WHERE bl_name =?";
        sql = sql + " AND bl_glcode =" + GlCode +"" ;
        sql = sql + " AND " + companyFilter ;

        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(ledgerName)});
        return cursor;
    }

	/**
	 * The result joins each bill row to its os_view totals by company, year, name and ledger, and
	 * it adds outstanding as debit minus credit. mode must be non-null, and when mode is "NEW",
	 * pendingType must be too, or equals throws.
	 */
	public Cursor getDocumentOutstanding(long GlCode , String docType,int docNo,int srNo,String mode,boolean zeroOs,String pendingType){
		database = dbHelper.getWritableDatabase();
		String[] args = null;
		String sql = " SELECT a.*,b.debit,b.credit" +
				" , b.debit - b.credit as outstanding "+
                " FROM m_bills a,os_view b "+
                " WHERE a.bl_cocode = b.bl_cocode"+
                " AND a.bl_coyear = b.bl_coyear"+
                " AND a.bl_name = b.bl_name"+
                " AND a.bl_cocode ="+this.companyId + 
                " AND a.bl_coyear = " + this.companyYear +
				" AND a.bl_glcode = b.bl_glcode ";
		
		// NEW lists pending sale, purchase and opening bills. DR keeps bills with a positive
		// balance, CR keeps those with a negative one, and any other pendingType adds no sign
		// filter.
		if(mode.equals("NEW")){	
			sql = sql + " AND a.bl_doctype in ('SA','PU','OP') ";
			if(pendingType.equals("DR")){
				sql = sql + " AND outstanding > 0";
			}else if(pendingType.equals("CR")){
				sql = sql + " AND outstanding < 0";
			}			
		}else{
			// Any other mode narrows the result to one line of one document: type bound as the
			// only parameter, plus number and serial.
			sql = sql + " AND a.bl_doctype = ?" +
					" AND a.bl_docno = " + docNo +
					" AND a.bl_srno =" + srNo + " ";
			args = new String[]{String.valueOf(docType)};
		}

		sql = sql + " AND a.bl_glcode = " + GlCode ;


		database = dbHelper.getWritableDatabase();
		Cursor c = database.rawQuery(sql,args);
        return c;
	}
	/**
	 * Lists pending sale, purchase and opening bills of one ledger, oldest first. It can leave out
	 * names already chosen and can narrow to a name prefix. skipNames must be non-null and hold
	 * Strings, and pendingType must be non-null.
	 */
	public Cursor getOutstandingByName(long  GlCode , String docType,long docNo,long srNo,String name,ArrayList skipNames,String pendingType){

		String sql = "SELECT a.*,b.debit,b.credit"+
						" , b.debit - b.credit as outstanding "+
		               ", (substr(bl_date,7,4))||'/'"+
		               "||substr(bl_date,4,2)"+
                        "||'/'"+
                        "||substr(bl_date,1,2) "+
		               "  FROM m_bills a,OS_VIEW  b "+
		               " WHERE a.bl_cocode = b.bl_cocode"+
		               " AND a.bl_coyear = b.bl_coyear"+
		               " AND a.bl_name = b.bl_name"+
		               " AND a.bl_cocode = "+this.companyId + 
		               " AND a.bl_coyear = " + this.companyYear +
						" AND a.bl_glcode = b.bl_glcode "+
						" AND a.bl_doctype in ('SA','PU','OP') "+
						" AND a.bl_glcode =" + GlCode ;
		
			// This is the same sign rule as getDocumentOutstanding. DR keeps debit balances and CR
			// keeps credit balances.
			if(pendingType.equals("DR")){
				sql = sql + " AND outstanding > 0";
			}else if(pendingType.equals("CR")){
				sql = sql + " AND outstanding < 0";
			}
			
            String billNames = "";
            ArrayList<String> args = new ArrayList<String>();
	        
	        // This builds one placeholder per skipped name and adds the names to args in that
	        // order. Example: three names give "?,?,?", which is then wrapped as "(?,?,?)".
	        for(int i = 0; i < skipNames.size(); i++){
	        	String skipName = (String) skipNames.get(i);
	        	args.add(String.valueOf(skipName));
	        	if(i == skipNames.size( )-1 ){
	        		billNames = billNames + "?";	
	        	}else{
	        		billNames = billNames + "?,";
	        	}
	        }
	        if(skipNames.size( ) >0){
	        	billNames = "("+billNames+")";
	        }
	        // An empty skip list leaves billNames as "", so no NOT IN clause is added. One name
	        // already gives "(?)", which has length 3.
	        if(billNames.length() > 1){
	        	sql = sql + " AND a.bl_name NOT IN "+ billNames;
	        }
	        
	        // The prefix argument is appended after the skipped names because its placeholder
	        // comes after the NOT IN list in the SQL. Example: "INV" matches "INV%".
	        if(name != null){
	        	sql = sql + " AND a.bl_name like ? ";
	        	args.add(name + "%");
	        }
	        
			// Sorting on the date rebuilt as yyyy/mm/dd makes text order match calendar order.
			sql = sql + " ORDER BY "+ "(substr(bl_date,7,4))||'/'"+
										"||substr(bl_date,4,2)"+
										"||'/'"+
										"||substr(bl_date,1,2) ";
									
			database = dbHelper.getWritableDatabase();
			Cursor c = database.rawQuery(sql,args.toArray(new String[0]));
	        return c;
	}
	/**
	 * This builds the bill-wise outstanding statement for one ledger. ageRange picks an age
	 * bucket, subType "statement_sub_type_osbill" drops zero balances, and flgDt switches between
	 * bill rows plus advances (false) and bill rows plus transactions that have no bill (true).
	 */
	public Cursor getOutstandingStatement(long GlCode , String subType ,String ageRange, boolean flgDt){
		// Columns: _id, bl_doctype, bl_docno, bl_name, bl_type, rep_date, outstanding, opening, inv_date, date, os_days
		String sql = null;
		String whereString = null;
		boolean noRef = false;
		if (ageRange == null){
			ageRange = "";
		}
		// Null, empty and "ALL" leave whereString null, which means no age filter.
		if(ageRange.length() > 0 && !ageRange.equals("ALL")){
			// Example: "31 to 60 Days" loses its spaces and "Days" to become "31to60". Splitting
			// on "to" gives 31 and 60, so ages 31 through 60 inclusive are kept and advances are
			// left out. Text that does not parse throws NumberFormatException.
			if(ageRange.contains("to")){
				ageRange = ageRange.replace(" ","").replace("Days", "");
				String rnags[] = ageRange.split("to");
				int minDays = Integer.parseInt(rnags[0]);
				int maxDays = Integer.parseInt(rnags[1]);
				whereString =" and (os_days >= " + minDays + " and os_days <= "+maxDays + ") and "+
						"bl_type != 'Advance' " ;	
			}else{
				// -999 is the os_days value that the no-reference query assigns, so this filter
				// selects exactly those rows. noRef makes the flgDt path swap in that query.
				if(ageRange.contains("No Ref.")){
					whereString =" and (os_days =-999 ) ";	
					noRef = true;
				}else{
					// Example: "91+ Days" loses "+ Days" and becomes 91, which keeps ages of 91 or
					// more.
					if(ageRange.contains("+ Days")){
						ageRange = ageRange.replace("+ Days", "");	
					}
					if(ageRange.equals("Advance")){
						whereString =" and (bl_type = 'Advance') " ;	
					}else{
						int minDays = Integer.parseInt(ageRange);
						whereString =" and (os_days >= " + minDays + " and bl_type != 'Advance') " ;	
					}
				}
			}			
		}

			// database must be assigned here because the finished SQL is run on it at the end of
			// the method.
			database = dbHelper.getWritableDatabase();
										 
			// outstanding is a correlated subquery that returns debit minus credit with the sign
			// flipped. inv_date and date come from a subquery on the same bill name and ledger.
			sql = "SELECT b._id as _id,a.bl_doctype bl_doctype ,a.bl_docno bl_docno, a.bl_name bl_name,a.bl_type bl_type,"+
			"(substr(bl_date,7,4))||'/'||substr(bl_date,4,2)||'/'||substr(bl_date,1,2) as rep_date "+
			",(select "+"-(debit - credit) from  m_bills z where z.bl_cocode = b.bl_cocode and z.bl_coyear = b.bl_coyear and b.bl_name = z.bl_name ) as outstanding "+ 
            ",a.bl_amount as opening "+
			",(select b.bl_date from m_bills b where a.bl_cocode = b.bl_cocode and a.bl_coyear = b.bl_coyear and a.bl_name = b.bl_name and a.bl_glcode = b.bl_glcode) inv_date"+
			",(select substr(bl_date,1,2)"+"||'/'"+"||substr(bl_date,4,2) from m_bills b "+
			"where a.bl_cocode = b.bl_cocode and a.bl_coyear = b.bl_coyear and a.bl_name = b.bl_name and a.bl_glcode = b.bl_glcode) date "+
			", CASE "+
			" WHEN a.bl_duedate IS NOT NULL THEN "+
			" julianday(date('now')) - " + 
			" (julianday(substr(a.bl_duedate,7,4)||'-'||substr(a.bl_duedate,4,2)||'-'||substr(a.bl_duedate,1,2)))  "+ 
			" ELSE " +
			" julianday(date('now')) - "+ 
			" (SELECT (julianday(substr(min(c.bl_date),7,4)||'-'||substr(min(c.bl_date),4,2)||'-'||substr(min(c.bl_date),1,2))) from m_bills c where a.bl_cocode = c.bl_cocode and a.bl_coyear = c.bl_coyear and a.bl_name = c.bl_name ) "+
            " END os_days "+            
			 " FROM m_bills a,os_view b "+
			 " WHERE "+
			 " a.bl_cocode =" + this.companyId + " and a.bl_coyear =" + this.companyYear + 
			 " and a.bl_cocode = b.bl_cocode"+
			 " and a.bl_coyear = b.bl_coyear"+
			 " and a.bl_name = b.bl_name"+
			 " and a.bl_glcode = b.bl_glcode"+
			 " and a.bl_glcode = "+GlCode;
			

			// Without flgDt, only sale, purchase and opening bills are listed, and advances are
			// added by the union below.
			if(!flgDt){
				sql = sql +  " and a.bl_doctype in ('SA','PU','OP') ";
			}
			if(whereString != null){
				sql =sql + whereString;
			}
			
			// Each bill name within the ledger becomes one row. The optional HAVING on outstanding
			// is applied after this grouping.
			sql = sql + " GROUP BY "+ " a.bl_name,a.bl_glcode" ;
			if (subType != null){
				if(subType.equals("statement_sub_type_osbill")){
					sql = sql + " having outstanding != 0 " ;
				}
			}
			
			// The second branch sums the negated amounts of every row whose name appears among
			// advance rows (bl_isadvance 'Y'). It takes the same age filter, grouping and HAVING,
			// so both halves line up column for column.
			if(!flgDt){
				sql = sql + 
						" UNION ALL " +                      
						" SELECT a._id,a.bl_doctype,a.bl_docno,a.bl_name,a.bl_type, " + 
						"(substr(bl_date,7,4))||'/'||substr(bl_date,4,2)||'/'||substr(bl_date,1,2) " +
						",sum(-a.bl_amount) outstanding,sum(-a.bl_amount)" + " as opening," + 
						" (select b.bl_date from m_bills b where a.bl_cocode = b.bl_cocode and a.bl_coyear = b.bl_coyear " +   
						" and a.bl_name = b.bl_name and a.bl_glcode = b.bl_glcode) inv_date, " +  
						" (select substr(bl_date,1,2)||'/'||substr(bl_date,4,2) from m_bills b " +               
						" where a.bl_cocode = b.bl_cocode and a.bl_coyear = b.bl_coyear and a.bl_name = b.bl_name and a.bl_glcode = b.bl_glcode) date , " +   
						" CASE WHEN a.bl_duedate IS NOT NULL THEN  julianday(date('now')) -  (julianday(substr(a.bl_duedate,7,4)||'-'||substr(a.bl_duedate,4,2)||'-'||substr(a.bl_duedate,1,2)))   " +       
						" ELSE  julianday(date('now')) -  (julianday(substr(a.bl_date,7,4)||'-'||substr(a.bl_date,4,2)||'-'||substr(a.bl_date,1,2)))  END os_days " +   
						" FROM m_bills a " +
						" WHERE "+ this.companyFilter +
						" and bl_glcode = " + GlCode+" "+
						" and bl_name in (select bl_name from m_bills where  "+ this.companyFilter+ " " + 
						" and bl_isadvance = 'Y') ";
				if(whereString != null){
					sql =sql + whereString;
				}
				sql = sql + " GROUP BY  bl_name,bl_glcode "; 
				if (subType != null){
					if(subType.equals("statement_sub_type_osbill")){
						sql = sql + " having outstanding != 0 " ;
					}
				}
			}
			if(flgDt){

				// With a specific bucket, only "No Ref." replaces the whole query with the
				// no-reference transactions. Other buckets keep the bill query alone.
				if(!ageRange.equals("ALL") && whereString != null){
					if(noRef == true){				
						// transactions without any bill replace the bill query
						String noRefSql = " SELECT " +	
								" a._id as _id,a.tr_doctype bl_doctype,a.tr_docno bl_docno ,"+
								"a.tr_doctype || a.tr_docno as bl_name,"+
								"'No Ref.' as bl_type,(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2)  as rep_date,"+
								"-sum(a.tr_debit - a.tr_credit) outstanding,-sum(a.tr_debit - a.tr_credit) as opening, a.tr_docdate inv_date,"+
								"substr(a.tr_docdate,1,2)||'/'||substr(a.tr_docdate,4,2) ,-999 as os_days "+
								" FROM  txn_details a "+
								" WHERE tr_cocode =" + this.companyId +" AND tr_coyear = " + this.companyYear + " AND a.tr_glcode = " + GlCode+
								" AND (tr_doctype||tr_docno) not in (select bl_doctype||bl_docno "+  
								" FROM  m_bills where "+this.companyFilter+" and bl_glcode = "+GlCode +")";

						// This assignment discards the bill query built above, so the cursor holds
						// only transaction rows. Their -999 age puts them in the "No Ref." bucket.
						sql = noRefSql;
	
						// Grouping on type and number concatenated gives one row per transaction
						// document.
						sql = sql + " group by a.tr_doctype || a.tr_docno " ;	
						
						if (subType != null){
							if(subType.equals("statement_sub_type_osbill")){
								sql = sql + " having outstanding != 0 " ;
							}
						}
					}
				}else{
								// With no bucket or "ALL", the no-reference transactions are
								// appended to the bill rows. The unnamed columns are fine because
								// a UNION takes its column names from its first SELECT.
								String noRefSql = " SELECT " +	
										"a._id,"+
										" a.tr_doctype,"+
										"a.tr_docno,"+
										"a.tr_doctype || a.tr_docno,"+
										"'No Ref',"+
										
										"(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) "+
										"as rep_date,"+
										"-sum(a.tr_debit - a.tr_credit) outstanding,"+
										"-sum(a.tr_debit - a.tr_credit) as opening,"+
										" a.tr_docdate,"+
										"a.tr_docdate,"+
										"-999 "+
										" FROM  txn_details a "+
										" WHERE tr_cocode =" + this.companyId + " AND tr_coyear = " + this.companyYear + " AND a.tr_glcode = " + GlCode+
										" AND (tr_doctype||tr_docno) not in (select bl_doctype||bl_docno "+  
										" FROM  m_bills where "+this.companyFilter+" and bl_glcode = "+GlCode +")";

							// Transaction documents count as unreferenced when their type and
							// number concatenated do not match any bill of this ledger in the
							// current company and year.
							sql = sql + " UNION ALL "+ noRefSql;
							sql = sql + " group by a.tr_doctype || a.tr_docno " ;
							
							if (subType != null){
								if(subType.equals("statement_sub_type_osbill")){
									sql = sql + " having outstanding != 0 " ;
								}
							}
				}
			}
			
			// Both branches sort the whole compound result by the yyyy/mm/dd text in rep_date.
			if(GlCode > 0){
				sql = sql + " ORDER BY "+ "rep_date";
			}else{
				sql = sql + " ORDER BY "+ "rep_date";
			}

			
			Cursor c = database.rawQuery(sql,null);
			

	        return c;
	}
	/**
	 * Like getDocumentOutstanding's document mode but without a serial filter, so it can return
	 * one row per serial of the document.
	 */
	public Cursor getBillByDocNo(String docType,int docNo){
		String sql = "SELECT a.*,b.debit,b.credit"+
				" , b.debit - b.credit as outstanding "+
                " FROM m_bills a,OS_VIEW  b "+
                " WHERE a.bl_cocode = b.bl_cocode"+
                " AND a.bl_coyear = b.bl_coyear"+
                " AND a.bl_name = b.bl_name"+
                " AND a.bl_cocode = "+this.companyId + " " + 
                " AND a.bl_coyear = " + this.companyYear +
				" AND a.bl_glcode = b.bl_glcode "+
				" AND a.bl_doctype =?" +
				" AND a.bl_docno = " + docNo;
		database = dbHelper.getWritableDatabase();
		Cursor cursor = database.rawQuery(sql,new String[]{String.valueOf(docType)});
		
		return cursor;
	}
	public Cursor getBillsByDocument(String docType, long docNo, long srNo) {
        // bl_type is returned as empty text. Opening_Amount comes from a subquery over opening,
        // sale or purchase rows that share the name and ledger, and outstanding sums the
        // document's amounts per name.
        String sql = " SELECT a._id,"+
                     " a.bl_name," +
                     " a.bl_creditperiod," +
                     "'' as bl_type,"+
				     " (SELECT b.bl_amount  from m_bills b where a.bl_name = b.bl_name and "+
				     " b.bl_doctype in ('OP','SA','PU')" +
				     "and a.bl_glcode = b.bl_glcode) "+
				     " as 'Opening_Amount' , "+
                     "sum(a.bl_amount) outstanding ";
					 
        String sqlPriv = " FROM m_bills a ";
        sqlPriv = sqlPriv + " WHERE "+ " a.bl_doctype = ?" +
                         " AND   a.bl_docno   = " + docNo +
                         " AND   a.bl_srno =" + srNo +
                         " AND a.bl_name like '%'  ";
        sql = sql + sqlPriv;
        sql = sql + " AND a.bl_cocode = " + this.companyId +
        			" AND a.bl_coyear = " + this.companyYear;                                  
        // One row per bill name. When a name appears on several rows of the document, their
        // amounts are added together.
        sql = sql + " GROUP by bl_name  ";     
        sql = sql + " order by " + "(substr(bl_date,7,4))||'/'||substr(" +
                "bl_date,4,2)||'/'||substr(bl_date,1,2) ";
        database = dbHelper.getWritableDatabase();
        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(docType)});

        return cursor;
    }

	/**
	 * The first lookup matches on document type, number, serial and ledger. If it finds nothing,
	 * that cursor is closed and a second lookup matches on bl_sysid, serial and ledger. Neither
	 * lookup filters by company. The caller closes the cursor returned.
	 */
	public Cursor findTallyBill(String docType, long docNo, long srNo, long glcode ,String sysid) {
		database = dbHelper.getWritableDatabase();
		String sql = "SELECT * FROM tally_m_bills"+
					" WHERE bl_doctype=? AND " +
					"bl_docno="+ docNo + " AND " + 
					"bl_srno="+ srNo + " AND " +  
					"bl_glcode="+ glcode + " " ;
		Cursor cursor = database.rawQuery(sql,new String[]{String.valueOf(docType)});
		if(cursor.getCount() ==0){
			cursor.close();
			sql = "SELECT * FROM tally_m_bills"+
					" WHERE bl_sysid =? AND " +  
					"bl_srno="+ srNo + " AND " +  
					"bl_glcode="+ glcode + " " ;
			cursor =database.rawQuery(sql ,new String[]{String.valueOf(sysid)});
		}
		return cursor;
	}
    /**
     * Index 0 gives "Select". Indexes outside 0–2 throw ArrayIndexOutOfBoundsException.
     */
    public String getBillType(int index){
     return billTypes[index];
    }
    /**
     * Removes the opening rows (bl_isOpening 'Y') of one ledger in the current company and year
     * and leaves other documents' rows in place.
     */
    public void deleteOpeningBills(long groupId){
    	database = dbHelper.getWritableDatabase();
    	String sql  = "DELETE FROM m_bills";
    	sql = sql + " WHERE " + this.companyFilter;
     	sql = sql + " AND bl_glcode =" + groupId;
    	sql = sql + " AND bl_isOpening= 'Y'" ;
		database.execSQL(sql);
    }
    
    /**
     * This replaces every bill row of one document. All existing rows of that type and number in
     * the current company and year are deleted first, then one row is inserted per BillRecord.
     * billList must hold BillRecord objects. dt should use the dd/mm/yyyy layout that the
     * substr-based date handling in this class reads.
     */
    public void saveBills( ArrayList billList ,String dt, String docType, int docNo) {
		this.database = dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        String sql;
        // delete the existing bills of this document
        sql  = "DELETE FROM m_bills" ;
	    sql = sql + " WHERE " + this.companyFilter;
	    sql = sql + " AND bl_doctype=?";
	    sql = sql + " AND bl_docno =" + docNo;
	    database.execSQL(sql, new Object[]{String.valueOf(docType)});
        // insert one row per bill
       	
        int i = 0 ;
        // An empty list leaves the document with no bill rows after the delete.
        while (i < billList.size() ){
        	
        	// One ContentValues is reused, so it is cleared each pass. Without this, bl_isadvance
        	// from an advance row would carry over to the rows after it.
        	cv.clear();
        	long brGlcode = ((BillRecord) billList.get(i)).getLedgerCode();
        	int brSrNo = ((BillRecord) billList.get(i)).getSerialNo();
        	String brName = ((BillRecord) billList.get(i)).getBillName();
        	String brType = ((BillRecord) billList.get(i)).getBillType();        	
        	// Example: type "SA" and number 12 give "SA/12". findTallyBill can fall back to
        	// matching on this field.
        	String brSysId = docType + "/" + docNo;
        	String drCrFlag = ((BillRecord) billList.get(i)).getDrCr();
        	// A missing Dr/Cr flag counts as a debit for JV below.
        	if(drCrFlag == null){drCrFlag = "";}
        	// An empty name is stored as null, which keeps it out of the LIKE '%' queries.
        	if(brName != null){
        		if(brName.length() == 0){
        			brName = null;
        		}
        	}
      	
       	cv.put("bl_cocode" ,this.companyId);
    	cv.put("bl_coyear" ,this.companyYear);
       	cv.put("bl_date", dt);
       	cv.put("bl_doctype",docType); 
       	cv.put("bl_glcode", brGlcode);
       	cv.put("bl_docno", docNo);   
       	cv.put("bl_srno",brSrNo);
       	cv.put("bl_name",brName);
       	// JV debits and BP / PU amounts are stored negated
       	int trType = 1;
       	double amount = ((BillRecord) billList.get(i)).getClearedAmount();
       	if(docType.equals("JV")){
       		if(drCrFlag.equals("CR")){
       			trType = 1;
        	}else{
        		trType = -1;  
        		amount = amount*trType;
        	}
       	}else if(docType.equals("BP") ||
       			docType.equals("PU")){
       		trType = -1;  
       		amount = amount*trType;
       	}
       	cv.put("bl_amount",amount);

       	cv.put("bl_type",brType);
       	// brType must be non-null or this equals throws. An advance gets a generated name.
       	// Example: document 12, serial 2 gives "Adv12/2". It is also flagged with bl_isadvance
       	// 'Y', which getAdvanceBills and the statement's advance branch select on.
       	if(brType.equals("Advance")){
       		brName = "Adv"+docNo+"/"+brSrNo;
       		cv.put("bl_name",brName);
       		cv.put("bl_isadvance","Y");
       	}
       	cv.put("bl_sysid",brSysId);
       	database.insert ("m_bills", null, cv);
        	i++;	
        }
	}
/**
 * Lists the advance rows of one ledger with their balance as debit minus credit summed from the
 * matching os_view rows. Advances with a zero balance are dropped.
 */
public Cursor getAdvanceBills( long glCode){
	database = dbHelper.getWritableDatabase();
	String sql = "SELECT b._id," +
				"a.bl_doctype," +
				"a.bl_docno,"+
				" a.bl_name," +
				"sum(b.debit) - sum(b.credit) " +
                    " adv_amount ";     
     	sql = sql + " FROM m_bills a,os_view b " +
				" WHERE  " +		
         		" a.bl_cocode = " + this.companyId +
				" AND a.bl_coyear = " + this.companyYear+		
		      	" and a.bl_cocode = b.bl_cocode " +
        		" and a.bl_coyear = b.bl_coyear " +
        		" and a.bl_name = b.bl_name " +
				" and a.bl_glcode = "+glCode+" "+
		      	" and a.bl_isadvance = 'Y' "+
		      	" group by a._id," +
				"a.bl_doctype," +
				"a.bl_docno " +
		     	" having adv_amount != 0" ; 
		Cursor c = database.rawQuery(sql,null);
 
 	return c;	
}
/**
 * Builds the aged outstanding report. glcode above 0 reports that ledger. glcode 0 reports every
 * ledger under the creditor or debtor groups that type selects.
 */
public Cursor getOutstandingReport(long glcode,String type){
    String groupName = "";
    database = dbHelper.getWritableDatabase();
    M_Ledger groupData = new M_Ledger(appContext);

    // A type that matches neither constant leaves groupName empty. loadGroupPath is called before
    // the view that reads the path table is created.
    if(glcode == 0){
        if (type.equals(AllLedgerOS.payableType)){
            groupName = "Sundry Creditors";
        }else if(type.equals(AllLedgerOS.receivableType)){
            groupName = "Sundry Debtors";
        }
        groupData.loadGroupPath(groupName);
    }
    // The view is dropped and recreated on every call, so it always carries this call's company,
    // year and ledger filter. The report query below reads it, so this step must come first.
    database.execSQL("DROP VIEW if exists os_rep_view");
    String sql_os_view = "CREATE VIEW "+ "os_rep_view "+
			" AS "+
	        " SELECT a._id,c._id AS led_id,c.led_name" +
                    ",a.bl_name" + 
                    ",ifNull(a.bl_type,'') as bl_type"+
		    ",sum(a.bl_amount) outstanding" +        
		    ",  (select b.bl_amount from m_bills b where a.bl_cocode = b.bl_cocode" +
        	    "  and a.bl_coyear = b.bl_coyear" +
        	    " and a.bl_name = b.bl_name" +
        	    " and a.bl_glcode = b.bl_glcode) opening " +       	
        	    ",  CASE  " +
        		" WHEN a.bl_duedate IS NOT NULL THEN  julianday(date('now')) -  " +
				" (julianday(substr(a.bl_duedate,7,4)||'-'||substr(a.bl_duedate,4,2)||'-'||substr(a.bl_duedate,1,2))) "+ 
				" ELSE  julianday(date('now')) - ( julianday(substr(min(a.bl_date),7,4)||'-'||substr(min(a.bl_date),4,2)||'-'||substr(min(a.bl_date),1,2)))"+ 
				" END  os_days"+
        	    " FROM m_bills  a ," +             
				" m_ledger c " + "  " +                     
                " WHERE a.bl_cocode =" + this.companyId +
                " AND a.bl_coyear=" + this.companyYear +
        	" AND c.led_company = a.bl_cocode" + 
        	" AND c._id = a.bl_glcode  ";
    
    if(glcode > 0){
    	sql_os_view = sql_os_view + " AND  a.bl_glcode = " + glcode;
    }else{
    	// For all ledgers, the view keeps ledgers whose group is a non-root entry of path, or
    	// whose group's parent is such an entry.
    	sql_os_view = sql_os_view + " AND c._id in (select _id from m_ledger" +
    						" where led_group in "+
    									" (select distinct group_id from path where "+
                                                    "group_id != group_parent "+
    												"UNION " + 
    												" select " +                                                   
                                                    "_id from m_group where " +
    												"group_parent in " +
    												"(select group_id" +
                                                    " from path  where  " +
                                                                "group_parent != " +
                                                                "group_root" +
                                                    ")) "+                                                                                                         
    									")";
    }
    
	// One row per ledger and bill name. Bills whose outstanding plus opening is zero are dropped.
	sql_os_view = sql_os_view + " group by "+  
			"led_id,"+
    		"led_name,"+
			"a.bl_name " + 
			" having outstanding + opening != 0 ";
    // ledgers of the groups that have no bills are listed with zero amounts
	if(glcode == 0){
        // Ledgers of the path groups with no bills in this company and year are added with zero
        // amounts and empty name and type, so they still appear in the report.
        sql_os_view = sql_os_view + " UNION ALL "+
            "  " +
            "SELECT c._id,c._id AS led_id" +
            "," +
            "c.led_name" +
            ",'','',0 outstanding" +
            ",  0 opening " +
            ",  0 os_days" +
            " FROM m_ledger c" +
            "   WHERE c._id in (select _id from m_ledger  where led_group   in" +
            " (select distinct group_id from path)  )" +
            " and " +
            " c._id not in (select bl_glcode from m_bills" +
            " where bl_cocode = " + this.companyId + " " +
            " and bl_coyear = " + this.companyYear + ")" +
            "   " +
			" group by "+  
			"led_id,"+
    	    "led_name";


    }
    database.execSQL(sql_os_view);
    // The constant _id of 1 supplies the _id column that Android's CursorAdapter requires. Each
    // bucket sums non-advance rows by os_days, inclusive: 30 falls in the first bucket and 31 in
    // the second. Negative ages, from future due dates, count only in total_os. A bucket with no
    // rows yields NULL.
    String sql_os_rep = "select 1 AS _id,led_id,led_name," +
					"(select sum(b.outstanding) " + 
					"from os_rep_view b " +
					"where " +
					"a.led_name = b.led_name " +
					"and bl_type != 'Advance') total_os," +

					"(select sum(b.outstanding) " + 
					"from os_rep_view b " +
					"where " +
					"a.led_name = b.led_name " +
					"and b.os_days between 0 and 30 " +
					"and bl_type != 'Advance') os_0_to_30days," +

					"(select sum(b.outstanding) " + 
					"from os_rep_view b " + 
					"where " +
					"a.led_name = b.led_name " +
					"and b.os_days between 31 and 60 " +
					"and bl_type != 'Advance')" +
					"os_31_to_60days," +

					"(select sum(b.outstanding) " + 
					"from os_rep_view b " + 
					"where " +
					"a.led_name = b.led_name " +
					"and b.os_days between 61 and 90 " +
					"and bl_type != 'Advance')" +
					"os_61_to_90days," +

					"(select sum(b.outstanding) " + 
					"from os_rep_view b " + 
					"where " +
					"a.led_name = b.led_name " +
					"and b.os_days > 90 " +
					"and bl_type != 'Advance')" +
					"os_91_and_above , " +

                    "(select sum(b.outstanding) " +
                    "from os_rep_view b " +
                    "where " +
                    "a.led_name = b.led_name " +
                    "and bl_type = 'Advance') bl_advance " ;
    sql_os_rep += ",";

    // os_noref is the negated debit minus credit of this ledger's transactions whose type and
    // number match no bill of the ledger in the current company and year.
    sql_os_rep += "(SELECT -sum(b.tr_debit - b.tr_credit) outstanding " +
                    " FROM  txn_details b " +
                    " WHERE tr_cocode =" + this.companyId +
                    "  AND tr_coyear = " + this.companyYear + " " +
                    " AND b.tr_glcode = a.led_id " +
                    " AND (tr_doctype||tr_docno) not in (select bl_doctype||bl_docno "+
                            " FROM  m_bills c where bl_cocode ="  + this.companyId+""+
                                " and bl_coyear = "+this.companyYear+
                                " and c.bl_glcode = a.led_id)"+
                    ")  as os_noref";

    sql_os_rep += " FROM  os_rep_view a ";
	// For all ledgers, this collapses to one row per ledger, sorted by name. For a single ledger
	// there is no grouping, so the cursor has one row per view row, each carrying the same ledger
	// totals.
	if(glcode == 0){
		sql_os_rep = sql_os_rep + "  GROUP BY led_id ";
		sql_os_rep = sql_os_rep + " Order by led_name";
	}
	Cursor cosr = database.rawQuery(sql_os_rep  ,null);
	return cosr;
}
	

	/**
	 * Returns every column of one document line, one row per non-null bill name, ordered by bill
	 * date.
	 */
	public Cursor getBillDetails(String docType,long docNo,long srNo){
		String sql = " SELECT a.* FROM m_bills a ";
		
	        sql = sql + " WHERE " + " a.bl_doctype = ?" +
	                    " AND   a.bl_docno   = " + docNo +
	                    " AND   a.bl_srno =" + srNo +
	                    " AND a.bl_name like '%'  ";

	        sql = sql + " AND a.bl_cocode = " + this.companyId +
				" AND a.bl_coyear = " + this.companyYear;

	        sql = sql + " GROUP by bl_name  ";     
	        sql = sql + " order by " + "(substr(bl_date,7,4))||'/'||substr(" +
	                "bl_date,4,2)||'/'||substr(bl_date,1,2) ";
	        database = dbHelper.getWritableDatabase();
	        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(docType)});

	        return cursor;
	    }

   /**
    * Unlike deleteOpeningBills, this removes the opening rows of every ledger in the current
    * company and year.
    */
   public void deleteAllOpeningBills(){
   	this.database = dbHelper.getWritableDatabase();
   	// delete all opening bill entries
	    String sql  = "DELETE FROM m_bills" ;
		sql = sql + " WHERE " + this.companyFilter;
	    sql = sql + " AND bl_isOpening ='Y'";   	
	    database.execSQL(sql);
   }
   /**
    * Deletes every row with this bill name in the current company and year, across all ledgers and
    * document types.
    */
   public void deleteBillsByName(String ledgerName){
		database = dbHelper.getWritableDatabase();
		String sql = "DELETE FROM m_bills";
		sql = sql + " WHERE " + this.companyFilter + " AND bl_name =?";
		database.execSQL(sql, new Object[]{String.valueOf(ledgerName)});
   }
    /**
     * Deletes every serial of the document within the current company and year. saveBills does the
     * same delete before it inserts.
     */
    public void deleteBill(String docType,int docNo){
        database = dbHelper.getWritableDatabase();
        String sql  = " DELETE FROM m_bills" ;
        sql = sql + " WHERE " + this.companyFilter;
        sql = sql + " AND bl_doctype =?";
        sql = sql + " AND bl_docno =" + docNo;
        this.database.execSQL(sql, new Object[]{String.valueOf(docType)});
   }

    /**
     * Adds up the opening-document (OP) amounts of one ledger. Like getMaxDocNo, the aggregate row
     * always exists, and its value is SQL NULL when no OP rows match.
     */
    public double getOpeningAmount(long glCode){
        database = dbHelper.getWritableDatabase();
        double amount = 0.0;
        String sql = "SELECT sum(bl_amount) op_amount from m_bills" ;
        sql = sql + " WHERE " + this.companyFilter;
        sql = sql + " AND bl_doctype= 'OP'" ;
        sql = sql + " AND bl_glcode=" + glCode;

        Cursor cursor = database.rawQuery(sql,null);
        if(cursor.moveToFirst()){
            amount = cursor.getDouble(cursor.getColumnIndex("op_amount"));
        }
        cursor.close();
        return amount;
    }
    /**
     * Every column of every row with this bill name in the current company and year, with no
     * ledger filter.
     */
    public Cursor getBillsByName(String billName){
        database = dbHelper.getWritableDatabase();
        String sql = "SELECT * FROM m_bills" ;
        sql = sql + " WHERE bl_name =?";
        sql = sql + " AND " + this.companyFilter;

        Cursor cursor = database.rawQuery(sql,new String[]{String.valueOf(billName)});
        return cursor;
    }


	/* Bills stored under the cross reference document type "X/" + docType */
	public Cursor getBillsByCrossRef(String docType, long docNo, long srNo) {
        String sql = " SELECT a.* FROM m_bills a ";
		
        // Like getBillDetails, except the bound type carries the prefix. Example: "SA" is matched
        // as "X/SA".
        sql = sql + " WHERE " + " a.bl_doctype = ?" +
                    " AND   a.bl_docno   = " + docNo +
                    " AND   a.bl_srno =" + srNo +
                    " AND a.bl_name like '%'  ";

        sql = sql + " AND a.bl_cocode = " + this.companyId +
			" AND a.bl_coyear = " + this.companyYear;

        sql = sql + " GROUP by bl_name  ";     
        sql = sql + " order by " + "(substr(bl_date,7,4))||'/'||substr(" +
                "bl_date,4,2)||'/'||substr(bl_date,1,2) ";
        database = dbHelper.getWritableDatabase();
        Cursor cursor = database.rawQuery(sql, new String[]{"X/" + docType});

        return cursor;
    }

	
	 /**
	  * This scans every label and returns the index of the match, or -1 when none matches. The
	  * labels are distinct, so at most one matches. Example: "Advance" gives 2. A null desc throws
	  * NullPointerException.
	  */
	 public int getBillTypeIndex(String desc) {
	        int result=-1;
	    	for(int x=0;x<billTypes.length;x++) {
	    		if (desc.equals(billTypes[x])) {
	    			result = x;
	            }
	        }
	    	return result;
	    }
}
