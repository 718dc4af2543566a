package com.talmero.mAccountsFT.Tables;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Seeds the tax classification rows into the database and creates the path table with its trigger.
 */
public class AccountGroupSeeder {
    /**
     * Writes the fixed list of 1131 tax classification rows, with ids 1 to 1131 and no gaps. Every
     * statement is a positional INSERT with no column list. So m_tax_classification must have
     * exactly nine columns, in the order the values are written here: id, label, category, a
     * fourth string, three Yes/No values, the rate, and a last value that is 'N' on every row. The
     * fifth value is 'No' on every row as well. Adding, removing or reordering a column in the
     * table makes every one of these statements fail. Nothing is deleted first. Calling this on a
     * table that already holds the rows either inserts the same ids again or throws, depending on
     * how the table declares its first column. Labels are SQL string literals between single
     * quotes, so any label containing an apostrophe must have it doubled ('') or the statement
     * will not parse.
     */
    public void insertTaxClassifications(SQLiteDatabase dbb) {
        // Each execSQL is a separate statement. Unless the caller has begun a transaction, SQLite
        // commits after every one of the 1131 inserts, which is slow. An exception partway through
        // then leaves only the rows before it in the table. The eighth value is the rate as a
        // percentage number, not a fraction: '@ 0.5%' is stored as 0.5, and 0.5 on an amount of
        // 1000 is 5. Ids 1–6 are additional tax rows with 'VAT on URD' as the fourth value and No,
        // Yes, No in the flag positions.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1,'Additional Purchase Tax @ 0.5%','Additional Tax','VAT on URD','No','Yes','No',0.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(2,'Additional Purchase Tax @ 1%','Additional Tax','VAT on URD','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(3,'Additional Purchase Tax @ 2%','Additional Tax','VAT on URD','No','Yes','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(4,'Additional Purchase Tax @ 2.5%','Additional Tax','VAT on URD','No','Yes','No',2.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(5,'Additional Purchase Tax @ 3%','Additional Tax','VAT on URD','No','Yes','No',3,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(6,'Additional Purchase Tax @ 5%','Additional Tax','VAT on URD','No','Yes','No',5,'N')");
        // Ids 7–12 repeat the same six rates with an empty fourth value. '' is a stored empty
        // string, not NULL, so a query using IS NULL on that column will not match these rows.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(7,'Additional Tax @ 0.5% on CST','Additional Tax','','No','Yes','No',0.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(8,'Additional Tax @ 1% on CST','Additional Tax','','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(9,'Additional Tax @ 2% on CST','Additional Tax','','No','Yes','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(10,'Additional Tax @ 2.5% on CST','Additional Tax','','No','Yes','No',2.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(11,'Additional Tax @ 3% on CST','Additional Tax','','No','Yes','No',3,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(12,'Additional Tax @ 5% on CST','Additional Tax','','No','Yes','No',5,'N')");
        // Ids 13–17 carry 'Capital Goods' in the fourth value and have 'No' in the sixth value,
        // where ids 1–12 have 'Yes'.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(13,'Additional Tax on Purchase of Capital Goods @ 0.5%','Additional Tax','Capital Goods','No','No','No',0.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(14,'Additional Tax on Purchase of Capital Goods @ 1%','Additional Tax','Capital Goods','No','No','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(15,'Additional Tax on Purchase of Capital Goods @ 2%','Additional Tax','Capital Goods','No','No','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(16,'Additional Tax on Purchase of Capital Goods @ 2.5%','Additional Tax','Capital Goods','No','No','No',2.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(17,'Additional Tax on Purchase of Capital Goods @ 3%','Additional Tax','Capital Goods','No','No','No',3,'N')");
        // Zero-rate 'Exempt' rows carry 'CST' or 'VAT' in the fourth value. Rows whose category is
        // already VAT or CST mostly leave the fourth value empty.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(18,'Branch Transfer Inward (As Agent/Auctioneer)','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(19,'Branch Transfer Inward (Within West Bengal)','Exempt','VAT','No','No','No',0,'N')");
        // Ids 20–23 are the first rows with 'Yes' in the seventh value. Across the table, that
        // value is 'Yes' on most rows whose label mentions composition.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(20,'Composition Additional Tax @ 0.5%','Additional Tax','','No','No','Yes',0.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(21,'Composition Additional Tax @ 1%','Additional Tax','','No','No','Yes',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(22,'Composition Additional Tax @ 2%','Additional Tax','','No','No','Yes',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(23,'Composition Additional Tax @ 3%','Additional Tax','','No','No','Yes',3,'N')");
        // Ids 24–31 and ids 32–38 cover the same rates under two label styles. The first set has
        // 'Yes' in the seventh value and the second has 'No', so the rows are not interchangeable
        // even where rate and wording match.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(24,'Composition Tax @ 1% (Builders and Developers)','VAT','','No','Yes','Yes',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(25,'Composition Tax @ 12.5% (Motor Vehicle)','VAT','','No','Yes','Yes',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(26,'Composition Tax @ 4% (Baker)','VAT','','No','Yes','Yes',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(27,'Composition Tax @ 4% (Inter-State Baker)','VAT','','No','Yes','Yes',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(28,'Composition Tax @ 5% (Restaurant Etc.)','VAT','','No','Yes','Yes',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(29,'Composition Tax @ 5% (Retail)','VAT','','No','Yes','Yes',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(30,'Composition Tax @ 8% (Restaurant Etc.)','VAT','','No','Yes','Yes',8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(31,'Composition Tax @ 8% (Retail)','VAT','','No','Yes','Yes',8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(32,'Composition Tax - Baker @ 4%','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(33,'Composition Tax - Builders and Developers @ 1%','VAT','','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(34,'Composition Tax - Motor Vehicle @ 12.5%','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(35,'Composition Tax - Restaurant Etc @ 5%','VAT','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(36,'Composition Tax - Restaurant Etc @ 8%','VAT','','No','Yes','No',8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(37,'Composition Tax - Retail @ 5%','VAT','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(38,'Composition Tax - Retail @ 8%','VAT','','No','Yes','No',8,'N')");
        // Consignment and branch transfer rows all store rate 0. Inward rows have 'No' in the
        // sixth value and outward rows have 'Yes'.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(39,'Consignment/Branch Transfer-In the Course of Export','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(40,'Consignment/Branch Transfer Inward','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(41,'Consignment/Branch Transfer Inward (Mfd Goods)','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(42,'Consignment/Branch Transfer Inward (Non VATable)','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(43,'Consignment/Branch Transfer Inward (Within State)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(44,'Consignment/Branch Transfer Outward','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(45,'Consignment/Branch Transfer Outward - Exempt Goods','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(46,'Consignment/Branch Transfer Outward -Imported Goods','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(47,'Consignment/Branch Transfer Outward (Mfd Goods)','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(48,'Consignment/Branch Transfer Outward (Non VATable)','Exempt','CST','No','Yes','No',0,'N')");
        // Only single quotes need escaping inside these literals. Characters such as '>', '<',
        // '&', '/' and '%' are stored exactly as written.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(49,'Consignment/Branch Transfer Outward - Rate > 12.5%','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(50,'Consignment/Branch Transfer Outward -Tax Rate < 4%','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(51,'Consignment/Branch Transfer Outward (Within State)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(52,'Consignment/Branch Transfer-To Local Agents (Regd )','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(53,'Consignment Transfer Outward of 1% Taxable Purc','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(54,'Consignment Transfer Outward of 1% URD Purc','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(55,'Consignment Transfer Outward of 12.5% Taxable Purc','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(56,'Consignment Transfer Outward of 12.5% URD Purc','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(57,'Consignment Transfer Outward of 13.5% Taxable Purc','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(58,'Consignment Transfer Outward of 4% Taxable Purc','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(59,'Consignment Transfer Outward of 4% URD Purc','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(60,'Consignment Transfer Outward of 5% Taxable Purc','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(61,'Consignment Transfers Inward - Spl. Category Goods','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(62,'Consignment Transfers Outward - Spl. Category Goods','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(63,'Consignment Transfers Outward (Within State) - SCG','Exempt','VAT','No','Yes','No',0,'N')");
        // Ids 64–102 are CST rows ordered by label text, not by rate. That is why 'CST @ 10%'
        // precedes 'CST @ 12.5%', and 'CST @ 3%' comes after 'CST @ 28%'. Ids follow the same text
        // order, so an id says nothing about the size of its rate.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(64,'CST @ 0.50%','CST','','No','Yes','No',0.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(65,'CST @ 1%','CST','','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(66,'CST @ 10%','CST','','No','Yes','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(67,'CST @ 12.5%','CST','','No','Yes','No',12.5,'N')");
        // Labels ending in '(Addl.Tax @ n% Applicable)' store only the base rate, 12.5 here. The
        // additional percentage exists only in the label text, and no column of the row holds the
        // 2.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(68,'CST @ 12.5% (Addl.Tax @ 2% Applicable)','CST','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(69,'CST @ 12.5% (Addl.Tax @ 3% Applicable)','CST','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(70,'CST @ 12.5% (Addl.Tax @ 5% Applicable)','CST','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(71,'CST @ 13%','CST','','No','Yes','No',13,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(72,'CST @ 13.5%','CST','','No','Yes','No',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(73,'CST @ 14%','CST','','No','Yes','No',14,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(74,'CST @ 14.5%','CST','','No','Yes','No',14.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(75,'CST @ 15%','CST','','No','Yes','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(76,'CST @ 17%','CST','','No','Yes','No',17,'N')");
        // Some rates have two decimal places (17.23, 26.55). A column type or formatter that keeps
        // one decimal would show 17.2 instead of 17.23.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(77,'CST @ 17.23% (Non VATable)','CST','','No','Yes','No',17.23,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(78,'CST @ 18%','CST','','No','Yes','No',18,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(79,'CST @ 2% Against Form C','CST','','No','Yes','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(80,'CST @ 2% Against Form C (Non VATable)','CST','','No','Yes','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(81,'CST @ 20%','CST','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(82,'CST @ 20% (Non VATable)','CST','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(83,'CST @ 25%','CST','','No','Yes','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(84,'CST @ 26%','CST','','No','Yes','No',26,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(85,'CST @ 26.55% (Non VATable)','CST','','No','Yes','No',26.55,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(86,'CST @ 28%','CST','','No','Yes','No',28,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(87,'CST @ 3%','CST','','No','Yes','No',3,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(88,'CST @ 30%','CST','','No','Yes','No',30,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(89,'CST @ 32.5% (Non VATable)','CST','','No','Yes','No',32.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(90,'CST @ 3.84%','CST','','No','Yes','No',3.84,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(91,'CST @ 4%','CST','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(92,'CST @ 4% (Addl.Tax @ 1% Applicable)','CST','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(93,'CST @ 4% (Addl.Tax @ 2% Applicable)','CST','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(94,'CST @ 4% (Addl.Tax @ 3% Applicable)','CST','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(95,'CST @ 4% (Addl.Tax @ 5% Applicable)','CST','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(96,'CST @ 4% (Non VATable)','CST','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(97,'CST @ 40%','CST','','No','Yes','No',40,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(98,'CST @ 4.50%','CST','','No','Yes','No',4.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(99,'CST @ 5%','CST','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(100,'CST @ 50%','CST','','No','Yes','No',50,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(101,'CST @ 5.5%','CST','','No','Yes','No',5.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(102,'CST @ 8%','CST','','No','Yes','No',8,'N')");
        // Works contract rows in the CST category carry 'VAT on Works Contract' in the fourth
        // value. The fourth value is therefore not tied to the category in the third.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(103,'CST - Works Contract @ 1%','CST','VAT on Works Contract','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(104,'CST - Works Contract @ 12.5%','CST','VAT on Works Contract','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(105,'CST - Works Contract @ 14.5%','CST','VAT on Works Contract','No','Yes','No',14.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(106,'CST - Works Contract @ 2%','CST','VAT on Works Contract','No','Yes','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(107,'CST - Works Contract @ 20%','CST','VAT on Works Contract','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(108,'CST - Works Contract @ 4%','CST','VAT on Works Contract','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(109,'CST - Works Contract @ 5%','CST','VAT on Works Contract','No','Yes','No',5,'N')");
        // 'Exempted Purchases' and 'Exempt Purchases' are separate rows, and so are the two sales
        // rows that follow. They differ in the seventh value: 'No' on the Exempted pair and 'Yes'
        // on the Exempt pair.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(110,'Exempted Purchases','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(111,'Exempted Sales','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(112,'Exempt Purchases','Exempt','VAT','No','No','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(113,'Exempt Sales','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(114,'Exempt Sales - Lease (on Going)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(115,'Exempt Sales - Works Contract (on Going)','Exempt','VAT','No','Yes','No',0,'N')");
        // Ids 116–118 are 'Exempt' and ids 119–120 are 'Zero Rated'. Both categories store rate 0,
        // so only the category string tells them apart.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(116,'Exports','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(117,'Export Sales','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(118,'Exports - Spl. Category Goods','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(119,'Exports - With L/C','Zero Rated','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(120,'Exports - Without L/C','Zero Rated','CST','No','Yes','No',0,'N')");
        // For most rows, the sixth value follows the direction in the label: 'No' on purchase,
        // import and inward rows, and 'Yes' on sales, export and outward rows. It does not depend
        // on the category.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(121,'High Sea Purchases','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(122,'High Sea Sales','Exempt','CST','No','Yes','No',0,'N')");
        // This row and the next have the same category, fourth value, flags and rate, and differ
        // only in label wording. Each keeps its own id.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(123,'Imported Into State','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(124,'Imported Into the State','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(125,'Imports','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(126,'Imports - for Resale','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(127,'Imports - for Use Or Consumption in Manufacture','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(128,'Imports (High Seas)','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(129,'Imports - Spl. Category Goods','Exempt','CST','No','No','No',0,'N')");
        // Ids 130–135 cover the same six rates as the output additional tax rows at ids 332–337.
        // They differ in the sixth value, which is 'No' here and 'Yes' there.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(130,'Input Additional Tax @ 0.5%','Additional Tax','','No','No','No',0.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(131,'Input Additional Tax @ 1%','Additional Tax','','No','No','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(132,'Input Additional Tax @ 2%','Additional Tax','','No','No','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(133,'Input Additional Tax @ 2.5%','Additional Tax','','No','No','No',2.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(134,'Input Additional Tax @ 3%','Additional Tax','','No','No','No',3,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(135,'Input Additional Tax @ 5%','Additional Tax','','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(136,'Input Additional Tax on URD Purchases @ 0.5%','Additional Tax','VAT on URD','No','No','No',0.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(137,'Input Additional Tax on URD Purchases @ 1%','Additional Tax','VAT on URD','No','No','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(138,'Input Additional Tax on URD Purchases @ 2%','Additional Tax','VAT on URD','No','No','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(139,'Input Additional Tax on URD Purchases @ 2.5%','Additional Tax','VAT on URD','No','No','No',2.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(140,'Input Additional Tax on URD Purchases @ 3%','Additional Tax','VAT on URD','No','No','No',3,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(141,'Input Additional Tax on URD Purchases @ 5%','Additional Tax','VAT on URD','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(142,'Input Credit Purchase','Exempt','','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(143,'Input NHIL @ 2.5%','Additional Tax','','No','No','No',2.5,'N')");
        // 'Cess On VAT' is the category for these input rows, for the output rows at ids 339–341,
        // and for the CST surcharge rows at ids 1074–1075.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(144,'Input Social Security Cess @ 1%','Cess On VAT','','No','No','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(145,'Input Surcharge @ 10%','Cess On VAT','','No','No','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(146,'Input Surcharge @ 5%','Cess On VAT','','No','No','No',5,'N')");
        // Several rates repeat under different label suffixes; ids 148–151 all store 12.5, for
        // example. A lookup by rate alone returns more than one row, so the id is the only unique
        // handle here.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(147,'Input Tax Credit on Purchase From URDs @ 1%','VAT','VAT on URD','No','No','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(148,'Input Tax Credit on Purchase From URDs @ 12.5%','VAT','VAT on URD','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(149,'Input Tax Credit on Purchase From URDs @ 12.5% (Addl.Tax @ 2% Applicable)','VAT','VAT on URD','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(150,'Input Tax Credit on Purchase From URDs @ 12.5% (Addl.Tax @ 3% Applicable)','VAT','VAT on URD','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(151,'Input Tax Credit on Purchase From URDs @ 12.5% (Addl.Tax @ 5% Applicable)','VAT','VAT on URD','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(152,'Input Tax Credit on Purchase From URDs @ 13.5%','VAT','VAT on URD','No','No','No',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(153,'Input Tax Credit on Purchase From URDs @ 14%','VAT','VAT on URD','No','No','No',14,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(154,'Input Tax Credit on Purchase From URDs @ 14.5%','VAT','VAT on URD','No','No','No',14.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(155,'Input Tax Credit on Purchase From URDs @ 15%','VAT','VAT on URD','No','No','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(156,'Input Tax Credit on Purchase From URDs @ 16%','VAT','VAT on URD','No','No','No',16,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(157,'Input Tax Credit on Purchase From URDs @ 17%','VAT','VAT on URD','No','No','No',17,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(158,'Input Tax Credit on Purchase From URDs @ 2%','VAT','VAT on URD','No','No','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(159,'Input Tax Credit on Purchase From URDs @ 20%','VAT','VAT on URD','No','No','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(160,'Input Tax Credit on Purchase From URDs @ 22.5%','VAT','VAT on URD','No','No','No',22.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(161,'Input Tax Credit on Purchase From URDs @ 25%','VAT','VAT on URD','No','No','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(162,'Input Tax Credit on Purchase From URDs @ 4%','VAT','VAT on URD','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(163,'Input Tax Credit on Purchase From URDs @ 4% (Addl.Tax @ 1% Applicable)','VAT','VAT on URD','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(164,'Input Tax Credit on Purchase From URDs @ 4% (Addl.Tax @ 2% Applicable)','VAT','VAT on URD','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(165,'Input Tax Credit on Purchase From URDs @ 4% (Addl.Tax @ 3% Applicable)','VAT','VAT on URD','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(166,'Input Tax Credit on Purchase From URDs @ 4% (Addl.Tax @ 5% Applicable)','VAT','VAT on URD','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(167,'Input Tax Credit on Purchase From URDs @ 5%','VAT','VAT on URD','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(168,'Input Tax Credit on Purchase From URDs @ 5.5%','VAT','VAT on URD','No','No','No',5.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(169,'Input Tax Credit on Purchase From URDs @ 60%','VAT','VAT on URD','No','No','No',60,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(170,'Input Tax Credit on Purchases From URDs @4%(Sch-H)','VAT','VAT on URD','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(171,'Input Tax Credit on Purchases From URDs @5%(Sch-H)','VAT','VAT on URD','No','No','No',5,'N')");
        // In the input VAT rows at ids 172–269, the fourth value is empty except on JobWork rows,
        // which carry 'VAT on Works Contract', and on id 181, which carries 'Capital Goods'.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(172,'Input VAT 12% on Services Rendered by Non-Residents','VAT','','No','No','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(173,'Input VAT @ 1%','VAT','','No','No','No',1,'N')");
        // This label has two spaces before '(Industrial Input)' and is stored that way. An
        // exact-match lookup must include both spaces.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(174,'Input VAT @ 1%  (Industrial Input)','VAT','','No','No','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(175,'Input VAT @ 1% - (JobWork)','VAT','VAT on Works Contract','No','No','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(176,'Input VAT @ 1% (Lease)','VAT','','No','No','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(177,'Input VAT @ 10%','VAT','','No','No','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(178,'Input VAT @ 10% (All Types of IMFL & Country Liquor)','VAT','','No','No','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(179,'Input VAT @ 11%','VAT','','No','No','No',11,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(180,'Input VAT @ 12%','VAT','','No','No','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(181,'Input VAT @ 12% (Capital Goods)','VAT','Capital Goods','No','No','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(182,'Input VAT @ 12% on Capital Imports','VAT','','No','No','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(183,'Input VAT @ 12% on Goods','VAT','','No','No','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(184,'Input VAT @ 12% on Imports','VAT','','No','No','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(185,'Input VAT @ 12% on Services','VAT','','No','No','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(186,'Input VAT @ 12.5%','VAT','','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(187,'Input VAT @ 12.5% (Addl.Tax @ 1% Applicable)','VAT','','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(188,'Input VAT @ 12.5% (Addl.Tax @ 2% Applicable)','VAT','','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(189,'Input VAT @ 12.5% (Addl.Tax @ 3% Applicable)','VAT','','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(190,'Input VAT @ 12.5% (Addl.Tax @ 5% Applicable)','VAT','','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(191,'Input VAT @ 12.5% - (JobWork)','VAT','VAT on Works Contract','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(192,'Input VAT @ 12.5% (Lease)','VAT','','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(193,'Input VAT @ 12.5% on Imports','VAT','','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(194,'Input VAT @ 13%','VAT','','No','No','No',13,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(195,'Input VAT @ 13.25%','VAT','','No','No','No',13.25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(196,'Input VAT @ 13.5%','VAT','','No','No','No',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(197,'Input VAT @ 13.5% - (JobWork)','VAT','VAT on Works Contract','No','No','No',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(198,'Input VAT @ 13.75%','VAT','','No','No','No',13.75,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(199,'Input VAT @ 14%','VAT','','No','No','No',14,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(200,'Input VAT @ 14% (Lease)','VAT','','No','No','No',14,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(201,'Input VAT @ 14.5%','VAT','','No','No','No',14.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(202,'Input VAT @ 14.5% - (JobWork)','VAT','VAT on Works Contract','No','No','No',14.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(203,'Input VAT @ 15%','VAT','','No','No','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(204,'Input VAT @ 15% (Lease)','VAT','','No','No','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(205,'Input VAT @ 15% on Imports','VAT','','No','No','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(206,'Input VAT @ 15% - Service','VAT','','No','No','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(207,'Input VAT @ 16%','VAT','','No','No','No',16,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(208,'Input VAT @ 16% on Imports','VAT','','No','No','No',16,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(209,'Input VAT @ 17%','VAT','','No','No','No',17,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(210,'Input VAT @ 17.5%','VAT','','No','No','No',17.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(211,'Input VAT @ 18%','VAT','','No','No','No',18,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(212,'Input VAT @ 18% Special Rate','VAT','','No','No','No',18,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(213,'Input VAT @ 2%','VAT','','No','No','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(214,'Input VAT @ 20%','VAT','','No','No','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(215,'Input VAT @ 20% - (JobWork)','VAT','VAT on Works Contract','No','No','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(216,'Input VAT @ 20% (Other Than HSD & Petro Products)','VAT','','No','No','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(217,'Input VAT @ 20% Special Rate','VAT','','No','No','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(218,'Input VAT @ 21%','VAT','','No','No','No',21,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(219,'Input VAT @ 22%','VAT','','No','No','No',22,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(220,'Input VAT @ 22% (All Types of IMFL & Foreign Liquor)','VAT','','No','No','No',22,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(221,'Input VAT @ 22.5%','VAT','','No','No','No',22.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(222,'Input VAT @ 23%','VAT','','No','No','No',23,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(223,'Input VAT @ 23% Special Rate','VAT','','No','No','No',23,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(224,'Input VAT @ 24%','VAT','','No','No','No',24,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(225,'Input VAT @ 25%','VAT','','No','No','No',25,'N')");
        // The label's '2.50%' is stored as 2.5. Label text and stored rate can differ in trailing
        // zeros, so rates should be compared as numbers and not by parsing or formatting the
        // label.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(226,'Input VAT @ 2.50%','VAT','','No','No','No',2.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(227,'Input VAT @ 26%','VAT','','No','No','No',26,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(228,'Input VAT @ 26% Special Rate','VAT','','No','No','No',26,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(229,'Input VAT @ 27% Special Rate','VAT','','No','No','No',27,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(230,'Input VAT @ 27.5%','VAT','','No','No','No',27.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(231,'Input VAT @ 28% Special Rate','VAT','','No','No','No',28,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(232,'Input VAT @ 3%','VAT','','No','No','No',3,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(233,'Input VAT @ 3% - (Industrial Input)','VAT','','No','No','No',3,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(234,'Input VAT @ 30%','VAT','','No','No','No',30,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(235,'Input VAT @ 32.5%','VAT','','No','No','No',32.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(236,'Input VAT @ 35%','VAT','','No','No','No',35,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(237,'Input VAT @ 3.50%','VAT','','No','No','No',3.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(238,'Input VAT @ 38%','VAT','','No','No','No',38,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(239,'Input VAT @ 3.84%','VAT','','No','No','No',3.84,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(240,'Input VAT @ 4%','VAT','','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(241,'Input VAT @ 4% (Addl.Tax @ 1% Applicable)','VAT','','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(242,'Input VAT @ 4% (Addl.Tax @ 2% Applicable)','VAT','','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(243,'Input VAT @ 4% (Addl.Tax @ 3% Applicable)','VAT','','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(244,'Input VAT @ 4% (Addl.Tax @ 5% Applicable)','VAT','','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(245,'Input VAT @ 4% - (Industrial Input)','VAT','','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(246,'Input VAT @ 4% - (JobWork)','VAT','VAT on Works Contract','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(247,'Input VAT @ 4% (Lease)','VAT','','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(248,'Input VAT @ 4% - Others','VAT','','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(249,'Input VAT @ 40% Special Rate','VAT','','No','No','No',40,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(250,'Input VAT @ 4.4%','VAT','','No','No','No',4.4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(251,'Input VAT @ 4.5%','VAT','','No','No','No',4.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(252,'Input VAT @ 4.75%','VAT','','No','No','No',4.75,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(253,'Input VAT @ 5%','VAT','','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(254,'Input VAT @ 5% - (Industrial Input)','VAT','','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(255,'Input VAT @ 5% - (JobWork)','VAT','VAT on Works Contract','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(256,'Input VAT @ 5% (Lease)','VAT','','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(257,'Input VAT @ 50%','VAT','','No','No','No',50,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(258,'Input VAT @ 50% Special Rate','VAT','','No','No','No',50,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(259,'Input VAT @ 5.5%','VAT','','No','No','No',5.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(260,'Input VAT @ 6%','VAT','','No','No','No',6,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(261,'Input VAT @ 60%','VAT','','No','No','No',60,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(262,'Input VAT @ 8%','VAT','','No','No','No',8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(263,'Input VAT @ 8% (All Types of CFL Bulbs and Tubes)','VAT','','No','No','No',8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(264,'Input VAT @ 8% on Works Contract','VAT','','No','No','No',8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(265,'Input VAT @ 8.25%','VAT','','No','No','No',8.25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(266,'Input VAT @ 8.8%','VAT','','No','No','No',8.8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(267,'Input VAT @ 9.70%','VAT','','No','No','No',9.7,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(268,'Input VAT @ 9.75%','VAT','','No','No','No',9.75,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(269,'Input VAT @ 9.8%','VAT','','No','No','No',9.8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(270,'Input VAT - Works Contract @ 1%','VAT','VAT on Works Contract','No','No','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(271,'Input VAT - Works Contract @ 12.5%','VAT','VAT on Works Contract','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(272,'Input VAT - Works Contract @ 13.5%','VAT','VAT on Works Contract','No','No','No',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(273,'Input VAT - Works Contract @ 14%','VAT','VAT on Works Contract','No','No','No',14,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(274,'Input VAT - Works Contract @ 14.5%','VAT','VAT on Works Contract','No','No','No',14.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(275,'Input VAT - Works Contract @ 4%','VAT','VAT on Works Contract','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(276,'Input VAT - Works Contract @ 5%','VAT','VAT on Works Contract','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(277,'Input VAT - Works Contract @ 5% (Construction)','VAT','','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(278,'Input VAT - Works Contract @ 5.5%','VAT','VAT on Works Contract','No','No','No',5.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(279,'Input VAT - Works Contract @ 8%','VAT','VAT on Works Contract','No','No','No',8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(280,'Input VAT - Works Contract @ 8% (Others)','VAT','','No','No','No',8,'N')");
        // Hyphenation varies across labels: 'Inter-State', 'Interstate', 'Inter State' and 'Inter-
        // State' all appear. A label search for one spelling misses the others.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(281,'Inter-State Purchases','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(282,'Interstate Purchases @ 1%','CST','','No','No','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(283,'Interstate Purchases @ 10%','CST','','No','No','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(284,'Interstate Purchases @ 12.5%','CST','','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(285,'Interstate Purchases @ 13%','CST','','No','No','No',13,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(286,'Interstate Purchases @ 13.5%','CST','','No','No','No',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(287,'Interstate Purchases @ 14%','CST','','No','No','No',14,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(288,'Interstate Purchases @ 14.5%','CST','','No','No','No',14.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(289,'Interstate Purchases @ 15%','CST','','No','No','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(290,'Interstate Purchases @ 17%','CST','','No','No','No',17,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(291,'Interstate Purchases @ 18%','CST','','No','No','No',18,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(292,'Interstate Purchases @ 2% Against Form C','CST','','No','No','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(293,'Interstate Purchases @ 20%','CST','','No','No','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(294,'Interstate Purchases @ 25%','CST','','No','No','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(295,'Interstate Purchases @ 2.50%','CST','','No','No','No',2.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(296,'Interstate Purchases @ 30%','CST','','No','No','No',30,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(297,'Interstate Purchases @ 3.84%','CST','','No','No','No',3.84,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(298,'Interstate Purchases @ 4%','CST','','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(299,'Interstate Purchases @ 40%','CST','','No','No','No',40,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(300,'Interstate Purchases @ 4.5%','CST','','No','No','No',4.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(301,'Interstate Purchases @ 5%','CST','','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(302,'Interstate Purchases @ 5.5%','CST','','No','No','No',5.5,'N')");
        // The Form E1 and E2 rows are 'CST' with rate 0 and an empty fourth value. A rate of 0 on
        // its own does not mean the category is 'Exempt'.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(303,'Inter State Purchases Against Form - E1','CST','','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(304,'Inter State Purchases Against Form - E2','CST','','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(305,'Inter-State Purchases (Baker)','Exempt','CST','No','No','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(306,'Inter-State Purchases - Baker (Composition)','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(307,'Inter-State Purchases (Capital Goods)','Exempt','Capital Goods','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(308,'Inter-State Purchases - Exempted','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(309,'Inter-State Purchases  (Schedule IV Goods)','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(310,'Inter-State Purchases - Spl. Category Goods','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(311,'Interstate Sale on Indemnity Bond','Exempt','CST','No','Yes','No',0,'N')");
        // Most inter-state sales rows keep category 'CST' with rate 0. Id 316 is 'Exempt' with
        // 'CST' in the fourth value and 'Yes' in the seventh.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(312,'Inter-State Sales','CST','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(313,'Inter State Sales Against Form - E1','CST','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(314,'Inter State Sales Against Form - E2','CST','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(315,'Interstate Sales at Lower Rate','CST','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(316,'Inter-State Sales (Composition)','Exempt','CST','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(317,'Inter- State Sales - Exempted','CST','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(318,'Inter-State Sales - Spl. Category Goods','CST','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(319,'Inter- State Sales - Tax Free','CST','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(320,'Inter State Sales - to URDs','CST','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(321,'Labour Charges (Interstate)','CST','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(322,'Labour, Job Work & Other Charges Paid','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(323,'Labour, Service, Job Work & Other Charges','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(324,'Non-Creditable Purchases','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(325,'Non Creditable Purchases U/s 13(5)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(326,'Non Creditable Purchases U/s 22','Exempt','VAT','No','No','No',0,'N')");
        // Like ids 671, 741 and 742, this label carries no percentage, yet the row stores a
        // non-zero rate of 4. The rate cannot be read from the label.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(327,'Notional ITC','VAT','','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(328,'Other Exempt Purchases','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(329,'Other Exempt Sales','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(330,'Other Exempt Sales (Composition)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(331,'Other Exempt Sales - Spl. Category Goods','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(332,'Output Additional Tax @ 0.5%','Additional Tax','','No','Yes','No',0.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(333,'Output Additional Tax @ 1%','Additional Tax','','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(334,'Output Additional Tax @ 2%','Additional Tax','','No','Yes','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(335,'Output Additional Tax @ 2.5%','Additional Tax','','No','Yes','No',2.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(336,'Output Additional Tax @ 3%','Additional Tax','','No','Yes','No',3,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(337,'Output Additional Tax @ 5%','Additional Tax','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(338,'Output NHIL @ 2.5%','Additional Tax','','No','Yes','No',2.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(339,'Output Social Security Cess @ 1%','Cess On VAT','','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(340,'Output Surcharge @ 10%','Cess On VAT','','No','Yes','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(341,'Output Surcharge @ 5%','Cess On VAT','','No','Yes','No',5,'N')");
        // The '(Non VATable)' output rows store their full rate under category 'VAT'. The
        // similarly named sales rows at ids 944–956 are 'Exempt' with rate 0.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(342,'Output Tax @ 16.16% (Non VATable)','VAT','','No','Yes','No',16.16,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(343,'Output Tax @ 17.23% (Non VATable)','VAT','','No','Yes','No',17.23,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(344,'Output Tax @ 20% (Non VATable)','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(345,'Output Tax @ 21% (Non VATable)','VAT','','No','Yes','No',21,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(346,'Output Tax @ 23.62% (Non VATable)','VAT','','No','Yes','No',23.62,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(347,'Output Tax @ 26% (Non VATable)','VAT','','No','Yes','No',26,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(348,'Output Tax @ 26.55% (Non VATable)','VAT','','No','Yes','No',26.55,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(349,'Output Tax @ 32.5% (Non VATable)','VAT','','No','Yes','No',32.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(350,'Output Tax @ 4% (Non VATable)','VAT','','No','Yes','No',4,'N')");
        // Output VAT rows at ids 351–537 are in label-text order, so the variants of one rate sit
        // together. Among these, 'VAT on URD' appears in the fourth value only on the 'to URDs'
        // and 'Unregistered Dealers' variants.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(351,'Output VAT @ 0.5% on Fuel','VAT','','No','Yes','No',0.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(352,'Output VAT @ 0.5% (Spl.Category)','VAT','','No','Yes','No',0.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(353,'Output VAT @ 1%','VAT','','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(354,'Output VAT @ 1%  (Industrial Input)','VAT','','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(355,'Output VAT @ 1% (of Purc Outside State)','VAT','','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(356,'Output VAT @ 1% on Works Contract','VAT','','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(357,'Output VAT @ 1% (Schedule IV Items)','VAT','','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(358,'Output VAT @ 1%  to URDs','VAT','VAT on URD','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(359,'Output VAT @ 10%','VAT','','No','Yes','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(360,'Output VAT @ 10% (All Types of IMFL & Country Liquor)','VAT','','No','Yes','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(361,'Output VAT @ 10% on Works Contract','VAT','','No','Yes','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(362,'Output VAT @ 10% (Spl.Category)','VAT','','No','Yes','No',10,'N')");
        // The space inside '10 %' is part of the stored label.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(363,'Output VAT @ 10 % - Unregistered Dealers','VAT','VAT on URD','No','Yes','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(364,'Output VAT @ 11%','VAT','','No','Yes','No',11,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(365,'Output VAT @ 12%','VAT','','No','Yes','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(366,'Output VAT @ 12% (Capital Goods)','VAT','Capital Goods','No','Yes','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(367,'Output VAT @ 12% on Goods','VAT','','No','Yes','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(368,'Output VAT @ 12% on Goods (Govt)','VAT','','No','Yes','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(369,'Output VAT @ 12% on Services','VAT','','No','Yes','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(370,'Output VAT @ 12% on Services (Govt)','VAT','','No','Yes','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(371,'Output VAT @ 12% (Schedule IV Items)','VAT','','No','Yes','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(372,'Output VAT @ 12.5%','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(373,'Output VAT @ 12.5% (Addl.Tax @ 1% Applicable)','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(374,'Output VAT @ 12.5% (Addl.Tax @ 2% Applicable)','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(375,'Output VAT @ 12.5% (Addl.Tax @ 3% Applicable)','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(376,'Output VAT @ 12.5% (Addl.Tax @ 5% Applicable)','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(377,'Output VAT @ 12.5% (of Purc Outside State)','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(378,'Output VAT @ 12.5% on Diesel','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(379,'Output VAT @ 12.5% on Transfer of Right to Use','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(380,'Output VAT @ 12.5% on Works Contract','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(381,'Output VAT @ 12.5% (Schedule IV Items)','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(382,'Output VAT @ 12.5% Special Rate','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(383,'Output VAT @ 12.5% - Spl. Category Goods','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(384,'Output VAT @ 12.5%  to URDs','VAT','VAT on URD','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(385,'Output VAT @ 13%','VAT','','No','Yes','No',13,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(386,'Output VAT @ 13.25%','VAT','','No','Yes','No',13.25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(387,'Output VAT @ 13.5%','VAT','','No','Yes','No',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(388,'Output VAT @ 13.5% (of Purc Outside State)','VAT','','No','Yes','No',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(389,'Output VAT @ 13.5% on Transfer of Right to Use','VAT','','No','Yes','No',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(390,'Output VAT @ 13.5% (Schedule IV Items)','VAT','','No','Yes','No',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(391,'Output VAT @ 13.5% Special Rate','VAT','','No','Yes','No',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(392,'Output VAT @ 13.5%  to URDs','VAT','VAT on URD','No','Yes','No',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(393,'Output VAT @ 13.75%','VAT','','No','Yes','No',13.75,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(394,'Output VAT @ 14%','VAT','','No','Yes','No',14,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(395,'Output VAT @ 14.5%','VAT','','No','Yes','No',14.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(396,'Output VAT @ 15%','VAT','','No','Yes','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(397,'Output VAT @ 15% - Service','VAT','','No','Yes','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(398,'Output VAT @ 15.5% (Schedule IV Items)','VAT','','No','Yes','No',15.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(399,'Output VAT @ 16%','VAT','','No','Yes','No',16,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(400,'Output VAT @ 16% Special Rate','VAT','','No','Yes','No',16,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(401,'Output VAT @ 16.5% (Schedule IV Items)','VAT','','No','Yes','No',16.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(402,'Output VAT @ 17%','VAT','','No','Yes','No',17,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(403,'Output VAT @ 17.5%','VAT','','No','Yes','No',17.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(404,'Output VAT @ 18%','VAT','','No','Yes','No',18,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(405,'Output VAT @ 18% on Diesel','VAT','','No','Yes','No',18,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(406,'Output VAT @ 18% Special Rate','VAT','','No','Yes','No',18,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(407,'Output VAT @ 18% to Another Oil Company - Diesel','VAT','','No','Yes','No',18,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(408,'Output VAT @ 2%','VAT','','No','Yes','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(409,'Output VAT @ 2% (Schedule IV Items)','VAT','','No','Yes','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(410,'Output VAT @ 2% (Spl.Category)','VAT','','No','Yes','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(411,'Output VAT @ 20%','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(412,'Output VAT @ 20% (of Purc Outside State)','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(413,'Output VAT @ 20% (of Purc Outside State) - SCG','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(414,'Output VAT @ 20% on ATF','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(415,'Output VAT @ 20% on Aviation Gasoline','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(416,'Output VAT @ 20% on Aviation Spirit','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(417,'Output VAT @ 20% on Country Liquor','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(418,'Output VAT @ 20% on Diesel','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(419,'Output VAT @ 20% on IMFL / IFL','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(420,'Output VAT @ 20% on Motor Spirit','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(421,'Output VAT @ 20% on Natural Gas','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(422,'Output VAT @ 20% on Petrol','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(423,'Output VAT @ 20% on Works Contract','VAT','','No','Yes','No',20,'N')");
        // The 'OutPut' capitalisation on this row and on ids 429–431 is part of the stored text.
        // SQLite's = compares text case-sensitively unless the column uses a case-insensitive
        // collation, so a match on 'Output' misses these rows. LIKE ignores case for ASCII
        // letters.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(424,'OutPut VAT @ 20% - Other Goods','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(425,'Output VAT @ 20% (Other Than HSD & Petro Products)','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(426,'Output VAT @ 20% (Schedule IV Items)','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(427,'Output VAT @ 20% Special Rate','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(428,'Output VAT @ 20% - Spl. Category Goods','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(429,'OutPut VAT @ 20% to Another Oil Company - ATF','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(430,'OutPut VAT @ 20% to Another Oil Company - Diesel','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(431,'OutPut VAT @ 20% to Another Oil Company - Petrol','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(432,'Output VAT @ 20%  to URDs','VAT','VAT on URD','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(433,'Output VAT @ 21%','VAT','','No','Yes','No',21,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(434,'Output VAT @ 21% - (of Purc Outside State) - SCG','VAT','','No','Yes','No',21,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(435,'Output VAT @ 21% - Spl. Category Goods','VAT','','No','Yes','No',21,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(436,'Output VAT @ 21.33% Special Rate','VAT','','No','Yes','No',21.33,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(437,'Output VAT @ 22%','VAT','','No','Yes','No',22,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(438,'Output VAT @ 22% (All Types of IMFL & Foreign Liquor)','VAT','','No','Yes','No',22,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(439,'Output VAT @ 22% (Schedule IV Items)','VAT','','No','Yes','No',22,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(440,'Output VAT @ 22.25% Special Rate','VAT','','No','Yes','No',22.25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(441,'Output VAT @ 22.5%','VAT','','No','Yes','No',22.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(442,'Output VAT @ 23%','VAT','','No','Yes','No',23,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(443,'Output VAT @ 23% Special Rate','VAT','','No','Yes','No',23,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(444,'Output VAT @ 24%','VAT','','No','Yes','No',24,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(445,'Output VAT @ 24% on Petrol','VAT','','No','Yes','No',24,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(446,'Output VAT @ 24% (Schedule IV Items)','VAT','','No','Yes','No',24,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(447,'Output VAT @ 25%','VAT','','No','Yes','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(448,'Output VAT @ 25% - (of Purc Outside State) - SCG','VAT','','No','Yes','No',25,'N')");
        // '2.5%' sorts among the 25% rows because ordering is by text. Ids 449 and 451 both store
        // 2.5 under different labels.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(449,'Output VAT @ 2.5% (Spl.Category)','VAT','','No','Yes','No',2.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(450,'Output VAT @ 25% - Spl. Category Goods','VAT','','No','Yes','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(451,'Output VAT @ 2.50%','VAT','','No','Yes','No',2.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(452,'Output VAT @ 25.3% Special Rate','VAT','','No','Yes','No',25.3,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(453,'Output VAT @ 25.75% (Schedule IV Items)','VAT','','No','Yes','No',25.75,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(454,'Output VAT @ 26%','VAT','','No','Yes','No',26,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(455,'Output VAT @ 26% Special Rate','VAT','','No','Yes','No',26,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(456,'Output VAT @ 27% on Motor Spirit','VAT','','No','Yes','No',27,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(457,'Output VAT @ 27% on Petrol','VAT','','No','Yes','No',27,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(458,'Output VAT @ 27% (Schedule IV Items)','VAT','','No','Yes','No',27,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(459,'Output VAT @ 27% Special Rate','VAT','','No','Yes','No',27,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(460,'Output VAT @ 27.5%','VAT','','No','Yes','No',27.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(461,'Output VAT @ 27.5% (Schedule IV Items)','VAT','','No','Yes','No',27.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(462,'Output VAT @ 28% Special Rate','VAT','','No','Yes','No',28,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(463,'Output VAT @ 28.75% Special Rate','VAT','','No','Yes','No',28.75,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(464,'Output VAT @ 29% on ATF','VAT','','No','Yes','No',29,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(465,'Output VAT @ 3%','VAT','','No','Yes','No',3,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(466,'Output VAT @ 3% (Industrial Input)','VAT','','No','Yes','No',3,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(467,'Output VAT @ 30%','VAT','','No','Yes','No',30,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(468,'Output VAT @ 30% (Schedule IV Items)','VAT','','No','Yes','No',30,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(469,'Output VAT @ 31% Special Rate','VAT','','No','Yes','No',31,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(470,'Output VAT @ 32.5%','VAT','','No','Yes','No',32.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(471,'Output VAT @ 32.5% (of Purc Outside State)','VAT','','No','Yes','No',32.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(472,'Output VAT @ 32.5% (of Purc Outside State) - SCG','VAT','','No','Yes','No',32.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(473,'Output VAT @ 32.5% - Spl. Category Goods','VAT','','No','Yes','No',32.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(474,'Output VAT @ 32.55% Special Rate','VAT','','No','Yes','No',32.55,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(475,'Output VAT @ 33% Special Rate','VAT','','No','Yes','No',33,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(476,'Output VAT @ 34% on Country Liquor','VAT','','No','Yes','No',34,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(477,'Output VAT @ 34% Special Rate','VAT','','No','Yes','No',34,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(478,'Output VAT @ 35%','VAT','','No','Yes','No',35,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(479,'Output VAT @ 35% on Country Liquor','VAT','','No','Yes','No',35,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(480,'Output VAT @ 35% on IMFL / IFL','VAT','','No','Yes','No',35,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(481,'Output VAT @ 3.50%','VAT','','No','Yes','No',3.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(482,'Output VAT @ 38%','VAT','','No','Yes','No',38,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(483,'Output VAT @ 3.84%','VAT','','No','Yes','No',3.84,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(484,'Output VAT @ 4%','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(485,'Output VAT @ 4% (Addl.Tax @ 1% Applicable)','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(486,'Output VAT @ 4% (Addl.Tax @ 2% Applicable)','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(487,'Output VAT @ 4% (Addl.Tax @ 3% Applicable)','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(488,'Output VAT @ 4% (Addl.Tax @ 5% Applicable)','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(489,'Output VAT @ 4% (Capital Goods)','VAT','Capital Goods','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(490,'Output VAT @ 4% (Industrial Input)','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(491,'Output VAT @ 4% (of Purc Outside State)','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(492,'Output VAT @ 4% on MRP (Drugs on Composition)','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(493,'Output VAT @ 4% on Transfer of Right to Use','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(494,'Output VAT @ 4% on Works Contract','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(495,'Output VAT @ 4% (Schedule IV Items)','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(496,'Output VAT @ 4% Special Rate','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(497,'Output VAT @ 4%  to URDs','VAT','VAT on URD','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(498,'Output VAT @ 40% Special Rate','VAT','','No','Yes','No',40,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(499,'Output VAT @ 41% on IMFL / IFL','VAT','','No','Yes','No',41,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(500,'Output VAT @ 4.4%','VAT','','No','Yes','No',4.4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(501,'Output VAT @ 4.5%','VAT','','No','Yes','No',4.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(502,'Output VAT @ 4.5% (of Purc Outside State)','VAT','','No','Yes','No',4.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(503,'Output VAT @ 46% Special Rate','VAT','','No','Yes','No',46,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(504,'Output VAT @ 4.75%','VAT','','No','Yes','No',4.75,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(505,'Output VAT @ 5%','VAT','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(506,'Output VAT @ 5% (Capital Goods)','VAT','Capital Goods','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(507,'Output VAT @ 5% (Industrial Input)','VAT','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(508,'Output VAT @ 5% (of Purc Outside State)','VAT','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(509,'Output VAT @ 5% on MRP (Drugs on Composition)','VAT','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(510,'Output VAT @ 5% on Transfer of Right to Use','VAT','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(511,'Output VAT @ 5% on Works Contract','VAT','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(512,'Output VAT @ 5% on Works Contract (Construction)','VAT','VAT on Works Contract','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(513,'Output VAT @ 5% (Schedule IV Items)','VAT','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(514,'Output VAT @ 5%  to URDs','VAT','VAT on URD','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(515,'Output VAT @ 50%','VAT','','No','Yes','No',50,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(516,'Output VAT @ 50% on Country Liquor','VAT','','No','Yes','No',50,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(517,'Output VAT @ 50% on IMFL / IFL','VAT','','No','Yes','No',50,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(518,'Output VAT @ 50% Special Rate','VAT','','No','Yes','No',50,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(519,'Output VAT @ 5.5%','VAT','','No','Yes','No',5.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(520,'Output VAT @ 6%','VAT','','No','Yes','No',6,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(521,'Output VAT @ 6% (Schedule IV Items)','VAT','','No','Yes','No',6,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(522,'Output VAT @ 6% Special Rate','VAT','','No','Yes','No',6,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(523,'Output VAT @ 60%','VAT','','No','Yes','No',60,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(524,'Output VAT @ 6.25% (Spl.Category)','VAT','','No','Yes','No',6.25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(525,'Output VAT @ 6.75% (Spl.Category)','VAT','','No','Yes','No',6.75,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(526,'Output VAT @ 70% Special Rate','VAT','','No','Yes','No',70,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(527,'Output VAT @ 8%','VAT','','No','Yes','No',8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(528,'Output VAT @ 8% (All Types of CFL Bulbs and Tubes)','VAT','','No','Yes','No',8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(529,'Output VAT @ 8% (of Purc Outside State)','VAT','','No','Yes','No',8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(530,'Output VAT @ 8% (of Purc Outside State) - SCG','VAT','','No','Yes','No',8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(531,'Output VAT @ 8% on Works Contract','VAT','VAT on Works Contract','No','Yes','No',8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(532,'Output VAT @ 8% - Spl. Category Goods','VAT','','No','Yes','No',8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(533,'Output VAT @ 8.25%','VAT','','No','Yes','No',8.25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(534,'Output VAT @ 8.8%','VAT','','No','Yes','No',8.8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(535,'Output VAT @ 9% (Schedule IV Items)','VAT','','No','Yes','No',9,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(536,'Output VAT @ 9.70%','VAT','','No','Yes','No',9.7,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(537,'Output VAT @ 9.75%','VAT','','No','Yes','No',9.75,'N')");
        // The '(on Going)' lease and works-contract rows leave the fourth value empty. The plain
        // works-contract rows at ids 554–566 carry 'VAT on Works Contract'.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(538,'Output VAT - Lease @ 1.5% (on Going)','VAT','','No','Yes','No',1.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(539,'Output VAT - Lease @ 4% (on Going)','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(540,'Output VAT (Retail) @ 1%','VAT','','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(541,'Output VAT (Retail) @ 12.5%','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(542,'Output VAT (Retail) @ 12.5% (Addl.Tax @ 2% Applicable)','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(543,'Output VAT (Retail) @ 12.5% (Addl.Tax @ 3% Applicable)','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(544,'Output VAT (Retail) @ 12.5% (Addl.Tax @ 5% Applicable)','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(545,'Output VAT (Retail) @ 13.5%','VAT','','No','Yes','No',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(546,'Output VAT (Retail) @ 25%','VAT','','No','Yes','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(547,'Output VAT (Retail) @ 30%','VAT','','No','Yes','No',30,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(548,'Output VAT (Retail) @ 4%','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(549,'Output VAT (Retail) @ 4% (Addl.Tax @ 1% Applicable)','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(550,'Output VAT (Retail) @ 4% (Addl.Tax @ 2% Applicable)','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(551,'Output VAT (Retail) @ 4% (Addl.Tax @ 3% Applicable)','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(552,'Output VAT (Retail) @ 4% (Addl.Tax @ 5% Applicable)','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(553,'Output VAT (Retail) @ 5%','VAT','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(554,'Output VAT - Works Contract @ 1%','VAT','VAT on Works Contract','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(555,'Output VAT - Works Contract @ 1% (on Going)','VAT','','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(556,'Output VAT - Works Contract @ 12.5%','VAT','VAT on Works Contract','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(557,'Output VAT - Works Contract @ 12.5% (on Going)','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(558,'Output VAT - Works Contract @ 13.5%','VAT','VAT on Works Contract','No','Yes','No',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(559,'Output VAT - Works Contract @ 14%','VAT','VAT on Works Contract','No','Yes','No',14,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(560,'Output VAT - Works Contract @ 14.5%','VAT','VAT on Works Contract','No','Yes','No',14.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(561,'Output VAT - Works Contract @ 15% (on Going)','VAT','','No','Yes','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(562,'Output VAT - Works Contract @ 20%','VAT','VAT on Works Contract','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(563,'Output VAT - Works Contract @ 4%','VAT','VAT on Works Contract','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(564,'Output VAT - Works Contract @ 4% (on Going)','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(565,'Output VAT - Works Contract @ 5%','VAT','VAT on Works Contract','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(566,'Output VAT - Works Contract @ 5.5%','VAT','VAT on Works Contract','No','Yes','No',5.5,'N')");
        // Ids 567–576 cover the same ten rates as the sales rows at ids 938–955 named '@ n% Tax
        // Rate', with 'No' in the sixth value instead of 'Yes'.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(567,'Purchase @ 1% Tax Rate','VAT','','No','No','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(568,'Purchase @ 10% Tax Rate','VAT','','No','No','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(569,'Purchase @ 12% Tax Rate','VAT','','No','No','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(570,'Purchase @ 12.5% Tax Rate','VAT','','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(571,'Purchase @ 15% Tax Rate','VAT','','No','No','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(572,'Purchase @ 20% Tax Rate','VAT','','No','No','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(573,'Purchase @ 25% Tax Rate','VAT','','No','No','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(574,'Purchase @ 4% Tax Rate','VAT','','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(575,'Purchase @ 5% Tax Rate','VAT','','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(576,'Purchase @ 8.8% Tax Rate','VAT','','No','No','No',8.8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(577,'Purchase-Allowable Deduction','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(578,'Purchase Capital Goods','Exempt','Capital Goods','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(579,'Purchased in the Course of Export Out of India','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(580,'Purchased in the Course of Import Into India','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(581,'Purchased in the Course of Inter-State Trade','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(582,'Purchased in the Course of Inter-State Trade @ 1%','CST','','No','No','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(583,'Purchased in the Course of Inter-State Trade @ 12.5%','CST','','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(584,'Purchased in the Course of Inter-State Trade @ 2% Against Form C','CST','','No','No','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(585,'Purchased in the Course of Inter-State Trade @ 20%','CST','','No','No','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(586,'Purchased in the Course of Inter-State Trade @ 25%','CST','','No','No','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(587,'Purchased in the Course of Inter-State Trade @ 4%','CST','','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(588,'Purchased in the Course of Inter-State Trade @ 5%','CST','','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(589,'Purchased Outside the State (for Sale Outside)','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(590,'Purchased Outside the State (for Sale Outside) @ 1%','CST','','No','No','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(591,'Purchased Outside the State (for Sale Outside) @ 12.5%','CST','','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(592,'Purchased Outside the State (for Sale Outside) @ 2% Against Form C','CST','','No','No','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(593,'Purchased Outside the State (for Sale Outside) @ 20%','CST','','No','No','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(594,'Purchased Outside the State (for Sale Outside) @ 25%','CST','','No','No','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(595,'Purchased Outside the State (for Sale Outside) @ 4%','CST','','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(596,'Purchased Outside the State (for Sale Outside) @ 5%','CST','','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(597,'Purchase From Ex. UP (Non VATable)','Exempt','CST','No','No','No',0,'N')");
        // These URD capital goods rows carry 'Capital Goods' in the fourth value, not 'URD
        // Purchases'.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(598,'Purchase From URDs - Capital Goods @ 12.5%','VAT','Capital Goods','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(599,'Purchase From URDs - Capital Goods @ 4%','VAT','Capital Goods','No','No','No',4,'N')");
        // Ids 600–603 name a rate in the label but store 0 and category 'Exempt', with 'Yes' in
        // the seventh value. The stored rate is the value to use, not the label text.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(600,'Purchase From URDs - Composition Tax @ 1%','Exempt','VAT','No','No','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(601,'Purchase From URDs - Composition Tax @ 12.5%','Exempt','VAT','No','No','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(602,'Purchase From URDs - Composition Tax @ 2%','Exempt','VAT','No','No','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(603,'Purchase From URDs - Composition Tax @ 4%','Exempt','VAT','No','No','Yes',0,'N')");
        // From here, URD purchase rows use 'URD Purchases' in the fourth value. The input tax
        // credit rows at ids 147–171 and the purchase tax rows at ids 814–883 use 'VAT on URD'.
        // These are two different stored strings.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(604,'Purchase From URDs - Exempted','Exempt','URD Purchases','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(605,'Purchase From URDs - Exempt Goods (Composition)','Exempt','URD Purchases','No','No','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(606,'Purchase From URDs - MRP Based (Composition)','Exempt','URD Purchases','No','No','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(607,'Purchase From URDs - Non Taxable Goods @ 16.16%','VAT','URD Purchases','No','No','No',16.16,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(608,'Purchase From URDs - Non Taxable Goods @ 17.23%','VAT','URD Purchases','No','No','No',17.23,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(609,'Purchase From URDs - Non Taxable Goods @ 20%','VAT','URD Purchases','No','No','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(610,'Purchase From URDs - Non Taxable Goods @ 21%','VAT','URD Purchases','No','No','No',21,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(611,'Purchase From URDs - Non Taxable Goods @ 23.62%','VAT','URD Purchases','No','No','No',23.62,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(612,'Purchase From URDs - Non Taxable Goods @ 26%','VAT','URD Purchases','No','No','No',26,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(613,'Purchase From URDs - Non Taxable Goods @ 26.55%','VAT','URD Purchases','No','No','No',26.55,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(614,'Purchase From URDs - Non Taxable Goods @ 32.5%','VAT','URD Purchases','No','No','No',32.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(615,'Purchase From URDs - Other Goods (Box 15E)','Exempt','URD Purchases','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(616,'Purchase From URDs - SCG @ 12.5%','VAT','URD Purchases','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(617,'Purchase From URDs - SCG @ 20%','VAT','URD Purchases','No','No','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(618,'Purchase From URDs - SCG @ 21%','VAT','URD Purchases','No','No','No',21,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(619,'Purchase From URDs - SCG @ 25%','VAT','URD Purchases','No','No','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(620,'Purchase From URDs - SCG @ 32.5%','VAT','URD Purchases','No','No','No',32.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(621,'Purchase From URDs - SCG @ 8%','VAT','URD Purchases','No','No','No',8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(622,'Purchase From URDs - Special Rate @ 18%','VAT','URD Purchases','No','No','No',18,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(623,'Purchase From URDs - Special Rate @ 20%','VAT','URD Purchases','No','No','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(624,'Purchase From URDs - Special Rate @ 23%','VAT','URD Purchases','No','No','No',23,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(625,'Purchase From URDs - Special Rate @ 25.3%','VAT','URD Purchases','No','No','No',25.3,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(626,'Purchase From URDs - Special Rate @ 26%','VAT','URD Purchases','No','No','No',26,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(627,'Purchase From URDs - Special Rate @ 27%','VAT','URD Purchases','No','No','No',27,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(628,'Purchase From URDs - Special Rate @ 28%','VAT','URD Purchases','No','No','No',28,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(629,'Purchase From URDs - Special Rate @ 28.75%','VAT','URD Purchases','No','No','No',28.75,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(630,'Purchase From URDs - Special Rate @ 40%','VAT','URD Purchases','No','No','No',40,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(631,'Purchase From URDs - Special Rate @ 46%','VAT','URD Purchases','No','No','No',46,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(632,'Purchase From URDs - Special Rate @ 50%','VAT','URD Purchases','No','No','No',50,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(633,'Purchase From URDs - Taxable Goods @ 1%','VAT','URD Purchases','No','No','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(634,'Purchase From URDs - Taxable Goods @ 10%','VAT','URD Purchases','No','No','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(635,'Purchase From URDs - Taxable Goods @ 12.5%','VAT','URD Purchases','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(636,'Purchase From URDs - Taxable Goods @ 13%','VAT','URD Purchases','No','No','No',13,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(637,'Purchase From URDs - Taxable Goods @ 13.5%','VAT','URD Purchases','No','No','No',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(638,'Purchase From URDs - Taxable Goods @ 14%','VAT','URD Purchases','No','No','No',14,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(639,'Purchase From URDs - Taxable Goods @ 14.5%','VAT','URD Purchases','No','No','No',14.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(640,'Purchase From URDs - Taxable Goods @ 15%','VAT','URD Purchases','No','No','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(641,'Purchase From URDs - Taxable Goods @ 16%','VAT','URD Purchases','No','No','No',16,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(642,'Purchase From URDs - Taxable Goods @ 17%','VAT','URD Purchases','No','No','No',17,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(643,'Purchase From URDs - Taxable Goods @ 2%','VAT','URD Purchases','No','No','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(644,'Purchase From URDs - Taxable Goods @ 20%','VAT','URD Purchases','No','No','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(645,'Purchase From URDs - Taxable Goods @ 22%','VAT','URD Purchases','No','No','No',22,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(646,'Purchase From URDs - Taxable Goods @ 22.5%','VAT','URD Purchases','No','No','No',22.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(647,'Purchase From URDs - Taxable Goods @ 25%','VAT','URD Purchases','No','No','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(648,'Purchase From URDs - Taxable Goods @ 2.50%','VAT','URD Purchases','No','No','No',2.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(649,'Purchase From URDs - Taxable Goods @ 27.5%','VAT','URD Purchases','No','No','No',27.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(650,'Purchase From URDs - Taxable Goods @ 30%','VAT','URD Purchases','No','No','No',30,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(651,'Purchase From URDs - Taxable Goods @ 32.5%','VAT','URD Purchases','No','No','No',32.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(652,'Purchase From URDs - Taxable Goods @ 35%','VAT','URD Purchases','No','No','No',35,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(653,'Purchase From URDs - Taxable Goods @ 3.84%','VAT','URD Purchases','No','No','No',3.84,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(654,'Purchase From URDs - Taxable Goods @ 4%','VAT','URD Purchases','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(655,'Purchase From URDs - Taxable Goods @ 4.5%','VAT','URD Purchases','No','No','No',4.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(656,'Purchase From URDs - Taxable Goods @ 5%','VAT','URD Purchases','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(657,'Purchase From URDs - Taxable Goods @ 5.5%','VAT','URD Purchases','No','No','No',5.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(658,'Purchase From URDs - Taxable Goods @ 60%','VAT','URD Purchases','No','No','No',60,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(659,'Purchase From URDs - Taxable Goods @ 8%','VAT','URD Purchases','No','No','No',8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(660,'Purchase From URDs - Taxable Goods @ 8.25%','VAT','URD Purchases','No','No','No',8.25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(661,'Purchase From URDs - Taxable Goods @ 8.8%','VAT','URD Purchases','No','No','No',8.8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(662,'Purchase From URDs - Taxable Goods (Composition)','Exempt','URD Purchases','No','No','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(663,'Purchase in the Course of Export Out of India','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(664,'Purchase in the Course of Inter-State Trade','Exempt','CST','No','No','No',0,'N')");
        // Ids 665 and 666 are category 'VAT' with rate 0. The category alone does not imply a
        // non-zero rate.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(665,'Purchase of Capital Goods From Outside the State','VAT','Capital Goods','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(666,'Purchase of Capital Goods in Course of Import','VAT','Capital Goods','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(667,'Purchase of Goods at Lower Rate of Tax - 4%','VAT','','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(668,'Purchase of Goods at Lower Rate of Tax - 5%','VAT','','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(669,'Purchase of Goods From Lumpsum Dealers','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(670,'Purchase of Goods From Unregistered Dealers','Exempt','URD Purchases','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(671,'Purchase of Raw Jute - by Millers','VAT','','No','No','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(672,'Purchase of Raw Jute - by Shippers','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(673,'Purchase Outside the State (for Sale Outside)','Exempt','CST','No','No','No',0,'N')");
        // From here to id 712, the Schedule IV and 'Special Rate' purchase rows are 'Exempt' with
        // rate 0, whatever percentage the label names. The '(Non VATable)' and 'ST10' rows in the
        // same run are 'VAT' and store the labelled rate. Label order interleaves the two kinds.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(674,'Purchases @ 1% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(675,'Purchases @ 10% - ST10','VAT','','No','No','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(676,'Purchases @ 12% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(677,'Purchases @ 12.5% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(678,'Purchases @ 12.5% Special Rate','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(679,'Purchases @ 13.5% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(680,'Purchases @ 13.5% Special Rate','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(681,'Purchases @ 15.5% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(682,'Purchases @ 16% Special Rate','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(683,'Purchases @ 16.16% (Non VATable)','VAT','','No','No','No',16.16,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(684,'Purchases @ 16.5% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(685,'Purchases @ 17.23% (Non VATable)','VAT','','No','No','No',17.23,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(686,'Purchases @ 2% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(687,'Purchases @ 20% (Non VATable)','VAT','','No','No','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(688,'Purchases @ 20% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(689,'Purchases @ 20% Special Rate','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(690,'Purchases @ 21% (Non VATable)','VAT','','No','No','No',21,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(691,'Purchases @ 21.33% Special Rate','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(692,'Purchases @ 22% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(693,'Purchases @ 23.62% (Non VATable)','VAT','','No','No','No',23.62,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(694,'Purchases @ 24% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(695,'Purchases @ 25.75% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(696,'Purchases @ 26% (Non VATable)','VAT','','No','No','No',26,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(697,'Purchases @ 26.55% (Non VATable)','VAT','','No','No','No',26.55,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(698,'Purchases @ 27% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(699,'Purchases @ 27.5% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(700,'Purchases @ 30% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(701,'Purchases @ 32.5% (Non VATable)','VAT','','No','No','No',32.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(702,'Purchases @ 32.55% Special Rate','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(703,'Purchases @ 34% Special Rate','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(704,'Purchases @ 4% (Non VATable)','VAT','','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(705,'Purchases @ 4% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(706,'Purchases @ 4% Special Rate','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(707,'Purchases @ 5% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(708,'Purchases @ 5% - ST10','VAT','','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(709,'Purchases @ 6% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(710,'Purchases @ 6% Special Rate','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(711,'Purchases @ 70% Special Rate','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(712,'Purchases @ 9% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(713,'Purchases(Against Form - H Deemed Export)','Exempt','CST','No','No','No',0,'N')");
        // Ids 714 and 813 are the purchase rows with category 'Zero Rated'. Both store rate 0,
        // like the Exempt rows around them.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(714,'Purchases Against Form I - Zero Rated','Zero Rated','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(715,'Purchases - Capital Goods @ 1%','VAT','Capital Goods','No','No','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(716,'Purchases - Capital Goods @ 12.5%','VAT','Capital Goods','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(717,'Purchases - Capital Goods @ 12.5% (Addl.Tax @ 2% Applicable)','VAT','Capital Goods','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(718,'Purchases - Capital Goods @ 12.5% (Addl.Tax @ 3% Applicable)','VAT','Capital Goods','No','No','No',12.5,'N')");
        // The 'Schedule D' capital goods rows (ids 719, 723, 734 and 738) are 'Exempt' with rate
        // 0, although their labels name 12.5, 13.5, 4 and 5.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(719,'Purchases - Capital Goods @ 12.5% Schedule D','Exempt','Capital Goods','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(720,'Purchases - Capital Goods @ 13%','VAT','Capital Goods','No','No','No',13,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(721,'Purchases - Capital Goods @ 13.25%','VAT','Capital Goods','No','No','No',13.25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(722,'Purchases - Capital Goods @ 13.5%','VAT','Capital Goods','No','No','No',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(723,'Purchases - Capital Goods @ 13.5% Schedule D','Exempt','Capital Goods','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(724,'Purchases - Capital Goods @ 13.75%','VAT','Capital Goods','No','No','No',13.75,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(725,'Purchases - Capital Goods @ 14%','VAT','Capital Goods','No','No','No',14,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(726,'Purchases - Capital Goods @ 14.5%','VAT','Capital Goods','No','No','No',14.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(727,'Purchases - Capital Goods @ 15%','VAT','Capital Goods','No','No','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(728,'Purchases - Capital Goods @ 25%','VAT','Capital Goods','No','No','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(729,'Purchases - Capital Goods @ 4%','VAT','Capital Goods','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(730,'Purchases - Capital Goods @ 4% (Addl.Tax @ 1% Applicable)','VAT','Capital Goods','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(731,'Purchases - Capital Goods @ 4% (Addl.Tax @ 2% Applicable)','VAT','Capital Goods','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(732,'Purchases - Capital Goods @ 4% (Addl.Tax @ 3% Applicable)','VAT','Capital Goods','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(733,'Purchases - Capital Goods @ 4% (Notional)','VAT','Capital Goods','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(734,'Purchases - Capital Goods @ 4% Schedule D','Exempt','Capital Goods','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(735,'Purchases - Capital Goods @ 4.5%','VAT','Capital Goods','No','No','No',4.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(736,'Purchases - Capital Goods @ 4.75%','VAT','Capital Goods','No','No','No',4.75,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(737,'Purchases - Capital Goods @ 5%','VAT','Capital Goods','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(738,'Purchases - Capital Goods @ 5% Schedule D','Exempt','Capital Goods','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(739,'Purchases - Capital Goods @ 5.5%','VAT','Capital Goods','No','No','No',5.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(740,'Purchases - Capital Goods Consumed in Mining','Exempt','Capital Goods','No','No','No',0,'N')");
        // Ids 741 and 742 differ only in label text and both store 12.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(741,'Purchases - Capital Goods Greater Than P1M','VAT','Capital Goods','No','No','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(742,'Purchases - Capital Goods Less Than P1M','VAT','Capital Goods','No','No','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(743,'Purchases - Capital Goods Used for Mfg Exempt Goods','Exempt','Capital Goods','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(744,'Purchases - Capital Goods Used In Power Generation','Exempt','Capital Goods','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(745,'Purchases - Capital Goods Used In Telecom Network','Exempt','Capital Goods','No','No','No',0,'N')");
        // The composition purchase rows at ids 746–762 have 'Yes' in the seventh value. Their
        // rates run as high as 32.5 on the '(Non VATable)' variants.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(746,'Purchases - Composition (Retail)','Exempt','VAT','No','No','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(747,'Purchases - Composition Tax @ 1%','VAT','','No','No','Yes',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(748,'Purchases - Composition Tax @ 12.5%','VAT','','No','No','Yes',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(749,'Purchases - Composition Tax @ 12.5% (Addl.Tax @ 2% Applicable)','VAT','','No','No','Yes',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(750,'Purchases - Composition Tax @ 12.5% (Addl.Tax @ 3% Applicable)','VAT','','No','No','Yes',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(751,'Purchases - Composition Tax @ 16.16% (Non VATable)','VAT','','No','No','Yes',16.16,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(752,'Purchases - Composition Tax @ 17.23% (Non VATable)','VAT','','No','No','Yes',17.23,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(753,'Purchases - Composition Tax @ 20% (Non VATable)','VAT','','No','No','Yes',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(754,'Purchases - Composition Tax @ 21% (Non VATable)','VAT','','No','No','Yes',21,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(755,'Purchases - Composition Tax @ 23.62% (Non VATable)','VAT','','No','No','Yes',23.62,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(756,'Purchases - Composition Tax @ 26% (Non VATable)','VAT','','No','No','Yes',26,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(757,'Purchases - Composition Tax @ 26.55% (Non VATable)','VAT','','No','No','Yes',26.55,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(758,'Purchases - Composition Tax @ 32.5% (Non VATable)','VAT','','No','No','Yes',32.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(759,'Purchases - Composition Tax @ 4%','VAT','','No','No','Yes',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(760,'Purchases - Composition Tax @ 4% (Addl.Tax @ 1% Applicable)','VAT','','No','No','Yes',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(761,'Purchases - Composition Tax @ 4% (Addl.Tax @ 2% Applicable)','VAT','','No','No','Yes',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(762,'Purchases - Composition Tax @ 4% (Addl.Tax @ 3% Applicable)','VAT','','No','No','Yes',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(763,'Purchases - Exempt','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(764,'Purchases - Exempt (Composition)','Exempt','','No','No','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(765,'Purchases - Exempt (Entry Tax Paid)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(766,'Purchases - Exempt (Inter State)','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(767,'Purchases - Exempt (Non VATable)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(768,'Purchases - Exempt (Schedule IV Goods)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(769,'Purchases From Composition Dealers','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(770,'Purchases From Eligible Units','Exempt','','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(771,'Purchases From Eligible Units (Capital Goods)','Exempt','','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(772,'Purchases - From Exempt Units','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(773,'Purchases - From Exempt Units (Composition)','Exempt','','No','No','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(774,'Purchases - From Local Agents','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(775,'Purchases From Registered Dealers - No Tax Paid','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(776,'Purchases From TOT/Casual Dealer','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(777,'Purchases - From Unregistered Dealers','VAT','URD Purchases','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(778,'Purchases From Unregistered Dealers (Capital Goods)','Exempt','','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(779,'Purchases From Unregistered Dealers (Inter State)','Exempt','','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(780,'Purchases in the Course of Import Into India','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(781,'Purchases (Lease) @ 1%','VAT','','No','No','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(782,'Purchases (Lease) @ 12.5%','VAT','','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(783,'Purchases (Lease) @ 4%','VAT','','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(784,'Purchases - Motor Vehicle (Composition)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(785,'Purchases - MRP Based','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(786,'Purchases - MRP Based (Composition)','Exempt','VAT','No','No','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(787,'Purchases - MRP Based - Spl. Category Goods','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(788,'Purchases - Non Taxable (Retail)','Exempt','VAT','No','No','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(789,'Purchases - Not Qualified for Input Tax','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(790,'Purchases-Other Goods-Disposed Otherwise Than Sale','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(791,'Purchases - Other Goods - Exported Out of State','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(792,'Purchases - Other Goods - for Telecom/Mining/Power','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(793,'Purchases - Other Goods - Left in Stock','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(794,'Purchases-Other Goods - Used in Mfg of Exempt Goods','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(795,'Purchases-Other Goods-Used in Pkg-Disp O/w by Sale','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(796,'Purchases-Other Goods - Used in Pkg of Export Goods','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(797,'Purchases - Others','VAT','','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(798,'Purchases - Others (Composition)','Exempt','','No','No','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(799,'Purchases - Others (Non VATable)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(800,'Purchases - Paddy - for Export Out of India','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(801,'Purchases - Petroleum Based Fuels, Natural Gas, Etc','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(802,'Purchases - Rice - for Export Out of India','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(803,'Purchases - Schedule C Items @ 10%','VAT','','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(804,'Purchases - Schedule C Items @ 18%','VAT','','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(805,'Purchases - Schedule C Items @ 20%','VAT','','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(806,'Purchases - Schedule C Items @ 25%','VAT','','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(807,'Purchases - Schedule C Items (Composition)','Exempt','VAT','No','No','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(808,'Purchases - Schedule H Items','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(809,'Purchases - Taxable Goods (Composition)','VAT','','No','No','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(810,'Purchases - Tax Free','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(811,'Purchases - Tax Free (Composition)','Exempt','VAT','No','No','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(812,'Purchases - URD(Not Subject to Purchase Tax)','Exempt','URD Purchases','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(813,'Purchases - Zero Rated','Zero Rated','VAT','No','No','No',0,'N')");
        // The purchase tax rows at ids 814–883 have 'Yes' in the sixth value, unlike the other
        // purchase rows, and carry 'VAT on URD'. Their '(Composition)' variants also have 'Yes' in
        // the seventh value.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(814,'Purchase Tax @ 1%','VAT','VAT on URD','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(815,'Purchase Tax @ 1% (Composition)','VAT','VAT on URD','No','Yes','Yes',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(816,'Purchase Tax @ 10%','VAT','VAT on URD','No','Yes','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(817,'Purchase Tax @ 10% (Composition)','VAT','VAT on URD','No','Yes','Yes',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(818,'Purchase Tax @ 12%','VAT','VAT on URD','No','Yes','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(819,'Purchase Tax @ 12.5%','VAT','VAT on URD','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(820,'Purchase Tax @ 12.5% (Addl.Tax @ 1% Applicable)','VAT','VAT on URD','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(821,'Purchase Tax @ 12.5% (Addl.Tax @ 2% Applicable)','VAT','VAT on URD','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(822,'Purchase Tax @ 12.5% (Addl.Tax @ 3% Applicable)','VAT','VAT on URD','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(823,'Purchase Tax @ 12.5% (Addl.Tax @ 5% Applicable)','VAT','VAT on URD','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(824,'Purchase Tax @ 12.5% (Composition)','VAT','VAT on URD','No','Yes','Yes',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(825,'Purchase Tax @ 13%','VAT','VAT on URD','No','Yes','No',13,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(826,'Purchase Tax @ 13.5%','VAT','VAT on URD','No','Yes','No',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(827,'Purchase Tax @ 13.5% (Composition)','VAT','VAT on URD','No','Yes','Yes',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(828,'Purchase Tax @ 14%','VAT','VAT on URD','No','Yes','No',14,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(829,'Purchase Tax @ 14.5%','VAT','VAT on URD','No','Yes','No',14.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(830,'Purchase Tax @ 15%','VAT','VAT on URD','No','Yes','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(831,'Purchase Tax @ 15.5%','VAT','VAT on URD','No','Yes','No',15.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(832,'Purchase Tax @ 16%','VAT','VAT on URD','No','Yes','No',16,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(833,'Purchase Tax @ 16.16% (Non VATable)','VAT','VAT on URD','No','Yes','No',16.16,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(834,'Purchase Tax @ 16.5%','VAT','VAT on URD','No','Yes','No',16.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(835,'Purchase Tax @ 17%','VAT','VAT on URD','No','Yes','No',17,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(836,'Purchase Tax @ 17.23% (Non VATable)','VAT','VAT on URD','No','Yes','No',17.23,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(837,'Purchase Tax @ 18%','VAT','VAT on URD','No','Yes','No',18,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(838,'Purchase Tax @ 18% (Composition)','VAT','VAT on URD','No','Yes','Yes',18,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(839,'Purchase Tax @ 2%','VAT','VAT on URD','No','Yes','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(840,'Purchase Tax @ 20%','VAT','VAT on URD','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(841,'Purchase Tax @ 20% (Composition)','VAT','VAT on URD','No','Yes','Yes',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(842,'Purchase Tax @ 20% (Non VATable)','VAT','VAT on URD','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(843,'Purchase Tax @ 21% (Non VATable)','VAT','VAT on URD','No','Yes','No',21,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(844,'Purchase Tax @ 22%','VAT','VAT on URD','No','Yes','No',22,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(845,'Purchase Tax @ 22.5%','VAT','VAT on URD','No','Yes','No',22.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(846,'Purchase Tax @ 23.62% (Non VATable)','VAT','VAT on URD','No','Yes','No',23.62,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(847,'Purchase Tax @ 24%','VAT','VAT on URD','No','Yes','No',24,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(848,'Purchase Tax @ 25%','VAT','VAT on URD','No','Yes','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(849,'Purchase Tax @ 25% (Composition)','VAT','VAT on URD','No','Yes','Yes',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(850,'Purchase Tax @ 2.50%','VAT','VAT on URD','No','Yes','No',2.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(851,'Purchase Tax @ 25.75%','VAT','VAT on URD','No','Yes','No',25.75,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(852,'Purchase Tax @ 26%','VAT','VAT on URD','No','Yes','No',26,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(853,'Purchase Tax @ 26% (Non VATable)','VAT','VAT on URD','No','Yes','No',26,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(854,'Purchase Tax @ 26.55% (Non VATable)','VAT','VAT on URD','No','Yes','No',26.55,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(855,'Purchase Tax @ 27%','VAT','VAT on URD','No','Yes','No',27,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(856,'Purchase Tax @ 27.5%','VAT','VAT on URD','No','Yes','No',27.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(857,'Purchase Tax @ 28%','VAT','VAT on URD','No','Yes','No',28,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(858,'Purchase Tax @ 30%','VAT','VAT on URD','No','Yes','No',30,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(859,'Purchase Tax @ 32.5% (Non VATable)','VAT','VAT on URD','No','Yes','No',32.5,'N')");
        // Ids 859 and 860 both store 32.5. One label says '(Non VATable)' and the other writes the
        // rate as '32.50%'.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(860,'Purchase Tax @ 32.50%','VAT','VAT on URD','No','Yes','No',32.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(861,'Purchase Tax @ 35%','VAT','VAT on URD','No','Yes','No',35,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(862,'Purchase Tax @ 4%','VAT','VAT on URD','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(863,'Purchase Tax @ 4% (Addl.Tax @ 1% Applicable)','VAT','VAT on URD','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(864,'Purchase Tax @ 4% (Addl.Tax @ 2% Applicable)','VAT','VAT on URD','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(865,'Purchase Tax @ 4% (Addl.Tax @ 3% Applicable)','VAT','VAT on URD','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(866,'Purchase Tax @ 4% (Addl.Tax @ 5% Applicable)','VAT','VAT on URD','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(867,'Purchase Tax @ 4% (Composition)','VAT','VAT on URD','No','Yes','Yes',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(868,'Purchase Tax @ 40%','VAT','VAT on URD','No','Yes','No',40,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(869,'Purchase Tax @ 4.50%','VAT','VAT on URD','No','Yes','No',4.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(870,'Purchase Tax @ 5%','VAT','VAT on URD','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(871,'Purchase Tax @ 50%','VAT','VAT on URD','No','Yes','No',50,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(872,'Purchase Tax @ 5.5%','VAT','VAT on URD','No','Yes','No',5.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(873,'Purchase Tax @ 6%','VAT','VAT on URD','No','Yes','No',6,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(874,'Purchase Tax @ 60%','VAT','VAT on URD','No','Yes','No',60,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(875,'Purchase Tax @ 8%','VAT','VAT on URD','No','Yes','No',8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(876,'Purchase Tax @ 8.25%','VAT','VAT on URD','No','Yes','No',8.25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(877,'Purchase Tax @ 8.8%','VAT','VAT on URD','No','Yes','No',8.8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(878,'Purchase Tax @ 9%','VAT','VAT on URD','No','Yes','No',9,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(879,'Purchase Tax - Special Rate @ 23%','VAT','VAT on URD','No','Yes','No',23,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(880,'Purchase Tax - Special Rate @ 25.3%','VAT','VAT on URD','No','Yes','No',25.3,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(881,'Purchase Tax - Special Rate @ 27%','VAT','VAT on URD','No','Yes','No',27,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(882,'Purchase Tax - Special Rate @ 28.75%','VAT','VAT on URD','No','Yes','No',28.75,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(883,'Purchase Tax - Special Rate @ 46%','VAT','VAT on URD','No','Yes','No',46,'N')");
        // Ids 884–886 name 20% in the label but are 'Exempt' with rate 0.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(884,'Purchase to Another Oil Company -ATF @ 20%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(885,'Purchase to Another Oil Company -Diesel @ 20%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(886,'Purchase to Another Oil Company -Petrol @ 20%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(887,'Purchase - Works Contract @ 12.5% Tax Rate','VAT','VAT on Works Contract','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(888,'Purchase - Works Contract @ 4% Tax Rate','VAT','VAT on Works Contract','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(889,'Purchase - Works Contract @ 5% Tax Rate','VAT','VAT on Works Contract','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(890,'Received for Sale From Dealers Regd Under VAT','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(891,'Resale of MRP Purchases','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(892,'Sale @ 10%','VAT','','No','Yes','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(893,'Sale @ 5%','VAT','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(894,'Sale in the Course of Export Out of India','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(895,'Sale in the Course of Export Out of India - 5(1)','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(896,'Sale in the Course of Export Out of India - 5(3)','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(897,'Sale in the Course of Import Into India','Exempt','CST','No','Yes','No',0,'N')");
        // Ids 898 and 908 are CST sales rows without a percentage and store 0. The rows between
        // them store the labelled rate.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(898,'Sale in the Course of Inter-State Trade','CST','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(899,'Sale in the Course of Inter-State Trade @ 1%','CST','','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(900,'Sale in the Course of Inter-State Trade @ 12%','CST','','No','Yes','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(901,'Sale in the Course of Inter-State Trade @ 12.5%','CST','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(902,'Sale in the Course of Inter-State Trade @ 2% Against Form C','CST','','No','Yes','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(903,'Sale in the Course of Inter-State Trade @ 20%','CST','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(904,'Sale in the Course of Inter-State Trade @ 25%','CST','','No','Yes','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(905,'Sale in the Course of Inter-State Trade @ 4%','CST','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(906,'Sale in the Course of Inter-State Trade @ 5%','CST','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(907,'Sale in the Course of Inter-State Trade @ 8.8%','CST','','No','Yes','No',8.8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(908,'Sale in the Course of Inter-State Trade Or Commerce','CST','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(909,'Sale of ATF - Exempted','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(910,'Sale of Drug at MRP','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(911,'Sale of Goods at Lower Rate of Tax - 4%','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(912,'Sale of Goods at Lower Rate of Tax - 5%','VAT','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(913,'Sale of Goods to UNICEF and WHO','Exempt','CST','No','Yes','No',0,'N')");
        // The sales to unregistered dealers at ids 914–925 leave the fourth value empty. The
        // output 'to URDs' rows carry 'VAT on URD', so a query on the fourth value finds only the
        // latter.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(914,'Sale of Goods to Unregistered Dealers @ 1% Rate','VAT','','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(915,'Sale of Goods to Unregistered Dealers @ 10% Rate','VAT','','No','Yes','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(916,'Sale of Goods to Unregistered Dealers @ 12% Rate','VAT','','No','Yes','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(917,'Sale of Goods to Unregistered Dealers @ 12.5% Rate','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(918,'Sale of Goods to Unregistered Dealers @ 15% Rate','VAT','','No','Yes','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(919,'Sale of Goods to Unregistered Dealers @ 20% Rate','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(920,'Sale of Goods to Unregistered Dealers @ 25% Rate','VAT','','No','Yes','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(921,'Sale of Goods to Unregistered Dealers @4%Lower Rate','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(922,'Sale of Goods to Unregistered Dealers @ 4% Rate','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(923,'Sale of Goods to Unregistered Dealers @5%Lower Rate','VAT','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(924,'Sale of Goods to Unregistered Dealers @ 5% Rate','VAT','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(925,'Sale of Goods to Unregistered Dealers @ 8.8% Rate','VAT','','No','Yes','No',8.8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(926,'Sale of Goods Under KGST Act 1963','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(927,'Sale of LPG at MRP','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(928,'Sale Outside the State (of Purc Outside State)','CST','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(929,'Sale Outside the State (of Purc Outside State) @ 1%','CST','','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(930,'Sale Outside the State (of Purc Outside State) @ 12%','CST','','No','Yes','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(931,'Sale Outside the State (of Purc Outside State) @ 12.5%','CST','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(932,'Sale Outside the State (of Purc Outside State) @ 2% Against Form C','CST','','No','Yes','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(933,'Sale Outside the State (of Purc Outside State) @ 20%','CST','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(934,'Sale Outside the State (of Purc Outside State) @ 25%','CST','','No','Yes','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(935,'Sale Outside the State (of Purc Outside State) @ 4%','CST','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(936,'Sale Outside the State (of Purc Outside State) @ 5%','CST','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(937,'Sale Outside the State (of Purc Outside State) @ 8.8%','CST','','No','Yes','No',8.8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(938,'Sales @ 1% Tax Rate','VAT','','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(939,'Sales @ 10% Tax Rate','VAT','','No','Yes','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(940,'Sales @ 12% Tax Rate','VAT','','No','Yes','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(941,'Sales @ 12.5% Tax Rate','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(942,'Sales @ 15% Tax Rate','VAT','','No','Yes','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(943,'Sales @ 20% Tax Rate','VAT','','No','Yes','No',20,'N')");
        // The '(Non VATable)' sales rows at ids 944–956 are 'Exempt' with rate 0, even where the
        // label names 22.49, 41 or 90. Only the '@ n% Tax Rate' rows in this run store a rate.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(944,'Sales @ 22.49% (Non VATable)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(945,'Sales @ 24.69% (Non VATable)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(946,'Sales @ 25% (Non VATable)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(947,'Sales @ 25% Tax Rate','VAT','','No','Yes','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(948,'Sales @ 26.03% (Non VATable)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(949,'Sales @ 29.01% (Non VATable)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(950,'Sales @ 4% Tax Rate','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(951,'Sales @ 41% (Non VATable)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(952,'Sales @ 5% Tax Rate','VAT','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(953,'Sales @ 60% (Non VATable)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(954,'Sales @ 85% (Non VATable)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(955,'Sales @ 8.8% Tax Rate','VAT','','No','Yes','No',8.8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(956,'Sales @ 90% (Non VATable)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(957,'Sales(Against Form-H Deemed Export)','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(958,'Sales - As an Exempted Unit','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(959,'Sales - As an Exempted Unit (Inter State)','Exempt','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(960,'Sales Baker @ 4% (Composition)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(961,'Sales Builders and Developers @ 1% (Composition)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(962,'Sales - Bullion/Sarafa Dealers (Composition)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(963,'Sales - Composition @ 1% (Builders and Developers)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(964,'Sales - Composition @ 1% (Retail)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(965,'Sales - Composition @ 12.5% (Motor Vehicle)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(966,'Sales - Composition @ 12.5% (Retail)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(967,'Sales - Composition @ 20% (Retail)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(968,'Sales - Composition @ 4% (Baker)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(969,'Sales - Composition @ 4% (Retail)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(970,'Sales - Composition @ 5% (Restaurant Etc.)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(971,'Sales - Composition @ 5% (Retail)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(972,'Sales - Composition @ 8% (Restaurant Etc.)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(973,'Sales - Composition at Slab Rate','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(974,'Sales - Composition (Non VATable)','Exempt','VAT','No','Yes','Yes',0,'N')");
        // 0.05 is the smallest non-zero rate in the table. A formatter that keeps one decimal
        // shows it as 0.1.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(975,'Sales - Composition Tax @ 0.05%','VAT','','No','Yes','Yes',0.05,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(976,'Sales - Composition Tax @ 0.25%','VAT','','No','Yes','Yes',0.25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(977,'Sales - Composition Tax @ 0.5%','VAT','','No','Yes','Yes',0.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(978,'Sales - Composition Tax @ 1%','VAT','','No','Yes','Yes',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(979,'Sales - Composition Tax @ 10%','VAT','','No','Yes','Yes',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(980,'Sales - Composition Tax @ 1.25%','VAT','','No','Yes','Yes',1.25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(981,'Sales - Composition Tax @ 15%','VAT','','No','Yes','Yes',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(982,'Sales - Composition Tax @ 18%','VAT','','No','Yes','Yes',18,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(983,'Sales - Composition Tax @ 2%','VAT','','No','Yes','Yes',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(984,'Sales - Composition Tax @ 3%','VAT','','No','Yes','Yes',3,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(985,'Sales - Composition Tax @ 30%','VAT','','No','Yes','Yes',30,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(986,'Sales - Composition Tax @ 4%','VAT','','No','Yes','Yes',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(987,'Sales - Composition Tax @ 5%','VAT','','No','Yes','Yes',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(988,'Sales - Composition Tax @ 6%','VAT','','No','Yes','Yes',6,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(989,'Sales - Composition Tax @ 7%','VAT','','No','Yes','Yes',7,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(990,'Sales - Composition Tax @ 8%','VAT','','No','Yes','Yes',8,'N')");
        // Id 991 is the only composition sales row with category 'Zero Rated'.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(991,'Sales - Composition Tax (Zero Rated)','Zero Rated','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(992,'Sales - Composition U/s 15(4)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(993,'Sales - Exempt','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(994,'Sales - Exempt (As Per Notification)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(995,'Sales - Exempt (Non VATable)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(996,'Sales - Exempt (Schedule IV Goods)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(997,'Sales - Exempt (Switch Over)','Exempt','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(998,'Sales - Imported Goods (Composition) @ 12.5%','VAT','','No','Yes','Yes',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(999,'Sales - Imported Goods (Composition) @ 4%','VAT','','No','Yes','Yes',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1000,'Sales in the Course of Import Into India','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1001,'Sales - Manufactured Goods','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1002,'Sales Motor Vehicle @ 12.5% (Composition)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1003,'Sales MRP Based','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1004,'Sales - MRP Based (Composition)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1005,'Sales - MRP Based - Spl. Category Goods','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1006,'Sales - MRP (Composition Tax)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1007,'Sales - Non Taxable (Retail)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1008,'Sales of Tax Paid Goods','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1009,'Sales on Which Tax Paid by the Principal','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1010,'Sales - Others','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1011,'Sales - Others (Inter State)','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1012,'Sales - Others (Non VATable)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1013,'Sales Outside the State (of Purc Outside State)','CST','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1014,'Sales - Purc From Other State (Composition) @ 12.5%','VAT','','No','Yes','Yes',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1015,'Sales - Purc From Other State (Composition) @ 4%','VAT','','No','Yes','Yes',4,'N')");
        // 'Compostion' in labels 1016 and 1017 is stored as written, so a label search for
        // 'Composition' misses them.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1016,'Sales - Restaurant Etc @ 5% (Compostion)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1017,'Sales - Restaurant Etc @ 8% (Compostion)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1018,'Sales Retail @ 5% (Composition)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1019,'Sales Retail @ 8% (Composition)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1020,'Sales Retail Tax - Free (Composition)','Exempt','VAT','No','Yes','No',0,'N')");
        // The Schedule C sales rows are 'Zero Rated' with rate 0. Their '(Composition)'
        // counterparts at ids 1023 and 1025 are 'VAT', store the labelled rate and have 'Yes' in
        // the seventh value.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1021,'Sales - Schedule C Items @ 10%','Zero Rated','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1022,'Sales - Schedule C Items @ 18%','Zero Rated','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1023,'Sales - Schedule C Items @ 18% (Composition)','VAT','','No','Yes','Yes',18,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1024,'Sales - Schedule C Items @ 20%','Zero Rated','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1025,'Sales - Schedule C Items @ 20% (Composition)','VAT','','No','Yes','Yes',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1026,'Sales - Schedule C Items @ 25%','Zero Rated','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1027,'Sales - Schedule C Items (Composition)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1028,'Sales - Tax Free','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1029,'Sales - Tax Free (Composition)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1030,'Sales - Tax Paid Turnover (Non VATable)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1031,'Sales Through Auctioneers / Agents','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1032,'Sales - Through Broker (Private Treaty Sale)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1033,'Sales to A Dealer Under SEZ/STP/EHTP','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1034,'Sales to A EOU','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1035,'Sales to Diplomatic Missions & U.N. Etc.','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1036,'Sales to Diplomatic Missions & U.N. Etc. - SCG','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1037,'Sales to Exemption Units','Exempt','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1038,'Sales to Exporters (Against VAT - 15)','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1039,'Sales - To Licensed Manufacturer','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1040,'Sales - to Local Agents','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1041,'Sales - to Local Agents - Spl. Category Goods','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1042,'Sales to Other Oil Company - ATF','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1043,'Sales to Other Oil Company - Diesel','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1044,'Sales to Other Oil Company - Motor Spirit','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1045,'Sales to Other Oil Company - Natural Gas','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1046,'Sales to URDs - MRP Based','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1047,'Sales - Traded Goods (Composition) @ 12.5%','VAT','','No','Yes','Yes',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1048,'Sales - Traded Goods (Composition) @ 4%','VAT','','No','Yes','Yes',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1049,'Sales - Transfer of Right to Use','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1050,'Sales - U/S 2(x)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1051,'Sales - Works Contract @ 12.5% Tax Rate','VAT','VAT on Works Contract','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1052,'Sales - Works Contract @ 4% Tax Rate','VAT','VAT on Works Contract','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1053,'Sales - Works Contract @ 5% Tax Rate','VAT','VAT on Works Contract','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1054,'Sales - Works Contract Composition @ 2% (on Going)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1055,'Sales - Works Contract Composition @ 4%','VAT','VAT on Works Contract','No','Yes','Yes',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1056,'Sales - Works Contract Composition @ 4% (on Going)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1057,'Sales - Works Contract Composition @ 8% (on Going)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1058,'Sales - Zero Rated','Zero Rated','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1059,'Sales - Zero Rated (Foreign Aid)','Zero Rated','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1060,'Sales - Zero Rated (Inter State)','Zero Rated','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1061,'Sales - Zero Rated (Others)','Zero Rated','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1062,'Stock Transfer Inwards','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1063,'Stock Transfer Outwards','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1064,'Sub Works Contract','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1065,'Supplementary Duty @ 10% - On Services','Additional Tax','','No','Yes','No',10,'N')");
        // This row and the 250 and 350 rows below store rates above 100. The rate column has no
        // 0–100 bound, and any code that checks or clamps a percentage must allow these values.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1066,'Supplementary Duty @ 100% - On Goods','Additional Tax','','No','Yes','No',100,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1067,'Supplementary Duty @ 15% - On Goods','Additional Tax','','No','Yes','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1068,'Supplementary Duty @ 15% - On Services','Additional Tax','','No','Yes','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1069,'Supplementary Duty @ 25% - On Goods','Additional Tax','','No','Yes','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1070,'Supplementary Duty @ 250% - On Goods','Additional Tax','','No','Yes','No',250,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1071,'Supplementary Duty @ 35% - On Services','Additional Tax','','No','Yes','No',35,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1072,'Supplementary Duty @ 350% - On Goods','Additional Tax','','No','Yes','No',350,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1073,'Supplementary Duty @ 65% - On Goods','Additional Tax','','No','Yes','No',65,'N')");
        // The CST surcharge rows use category 'Cess On VAT', the same as the input and output
        // surcharge rows.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1074,'Surcharge @ 10% on CST','Cess On VAT','','No','Yes','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1075,'Surcharge @ 5% on CST','Cess On VAT','','No','Yes','No',5,'N')");
        // The taxable and tax-paid fuel, liquor and other goods rows at ids 1076–1104 are 'Exempt'
        // with rate 0, whatever rate the label names.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1076,'Taxable Purchase - ATF @ 20%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1077,'Taxable Purchase - Country Liquor @ 35%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1078,'Taxable Purchase-Diesel @ 18%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1079,'Taxable Purchase-Diesel @ 20%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1080,'Taxable Purchase - IMFL @ 35%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1081,'Taxable Purchase - IMFL @ 50%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1082,'Taxable Purchase - Other Goods @ 20%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1083,'Taxable Purchase-Petrol @ 20%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1084,'Taxable Purc Not Applicable for Input Tax Credit','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1085,'Tax Paid Purchase - ATF @ 20%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1086,'Tax Paid Purchase - Country Liquor @ 35%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1087,'Tax Paid Purchase-Diesel @ 18%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1088,'Tax Paid Purchase-Diesel @ 20%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1089,'Tax Paid Purchase - IMFL @ 35%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1090,'Tax Paid Purchase - IMFL @ 50%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1091,'Tax Paid Purchase - Other Goods @ 20%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1092,'Tax Paid Purchase-Petrol @ 20%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1093,'Tax Paid Sales - ATF','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1094,'Tax Paid Sales-ATF @ 20%','Exempt','VAT','No','Yes','No',0,'N')");
        // 'Conuntry' is part of the stored label, so a label search for 'Country' misses this row.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1095,'Tax Paid Sales-Conuntry Liquor @ 35%','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1096,'Tax Paid Sales - Diesel','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1097,'Tax Paid Sales-Diesel @ 18%','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1098,'Tax Paid Sales-Diesel @ 20%','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1099,'Tax Paid Sales-IMFL @ 35%','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1100,'Tax Paid Sales-IMFL @ 50%','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1101,'Tax Paid Sales - Motor Spirit','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1102,'Tax Paid Sales - Natural Gas','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1103,'Tax Paid Sales-Other Goods @ 20%','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1104,'Tax Paid Sales-Petrol @ 20%','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1105,'Transfer of Rights Inward @ 1%','VAT','','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1106,'Transfer of Rights Inward @ 12.5%','VAT','','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1107,'Transfer of Rights Inward @ 13.5%','VAT','','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1108,'Transfer of Rights Inward @ 4%','VAT','','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1109,'Transfer of Rights Inward @ 5%','VAT','','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1110,'Value of Goods Disposed Off Otherwise Than by Sale','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1111,'Value of Goods Exported Out of State (Consgn. Trfs)','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1112,'Value of Goods Sent for Sale to Local Agents','Exempt','VAT','No','Yes','No',0,'N')");
        // Id 1113 is the only row with 'Works Contract' as the fourth value. Other works-contract
        // rows use 'VAT on Works Contract', 'VAT', or leave it empty.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1113,'Works Contract','Exempt','Works Contract','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1114,'Works Contract - Composition','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1115,'Works Contract - Composition Tax @ 0.25%','VAT','','No','Yes','Yes',0.25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1116,'Works Contract - Composition Tax @ 0.5%','VAT','','No','Yes','Yes',0.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1117,'Works Contract - Composition Tax @ 0.6%','VAT','','No','Yes','Yes',0.6,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1118,'Works Contract - Composition Tax @ 1%','VAT','','No','Yes','Yes',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1119,'Works Contract - Composition Tax @ 2%','VAT','','No','Yes','Yes',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1120,'Works Contract - Composition Tax @ 2% (on Going)','VAT','','No','Yes','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1121,'Works Contract - Composition Tax @ 4%','VAT','','No','Yes','Yes',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1122,'Works Contract - Composition Tax @ 4% (on Going)','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1123,'Works Contract - Composition Tax @ 8% (on Going)','VAT','','No','Yes','No',8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1124,'Works Contract - Exempt','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1125,'Works Contract - Expenses','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1126,'Works Contract - Interstate','CST','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1127,'Works Contract - Labour/Other Charges','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1128,'Works Contract - Transfer of Right to Use','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1129,'Works Contract - Tr. in the Form of Goods','VAT','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1130,'Works Contract-Value of Goods Tr. Ascertainable','VAT','','No','Yes','No',0,'N')");
        // The last id is 1131. Rows appended after it leave every existing id unchanged. Placing a
        // new label in its alphabetical position would instead mean renumbering every later id.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1131,'Works Contract-Value of Goods Tr. Not Ascertainable','VAT','','No','Yes','No',0,'N')");
    }

    /**
     * Rebuilds Path from empty and re-creates the find_path trigger on it. Any rows already in
     * Path are lost, so a caller must insert its starting groups again after this runs. Path has
     * no primary key and no unique constraint, so the same group can be stored more than once.
     */
    public void createPathTable(SQLiteDatabase db) {
        // In SQLite, dropping a table also drops every trigger attached to it. So whenever Path
        // existed, find_path is already gone after this statement.
        db.execSQL("DROP TABLE IF EXISTS Path;");
        // Trigger names are case-insensitive in SQLite, so 'find_Path' here and 'find_path' in the
        // CREATE TRIGGER below name the same trigger. IF EXISTS makes this a no-op when the table
        // drop above has already removed it.
        db.execSQL("DROP TRIGGER IF EXISTS find_Path;");
        // Column order here must match the trigger's SELECT, which fills Path by position from
        // group_company, _id, group_parent and group_root of m_group. So cocode receives
        // group_company and group_id receives _id. Adding, removing or moving a column in this
        // statement without changing the trigger makes every insert into Path fail once the
        // trigger fires.
        String q = "CREATE  TABLE Path (cocode INTEGER,group_id INTEGER, group_parent INTEGER, group_root INTEGER )";
        // The table has to exist before the trigger is created, because CREATE TRIGGER names it in
        // its ON clause.
        db.execSQL(q);

        // Each inserted row pulls in its parent group, so the table fills up with the whole ancestor chain
        q = " CREATE TRIGGER find_path AFTER INSERT ON Path BEGIN \tINSERT INTO Path SELECT group_company ,_id,group_parent,group_root FROM m_group WHERE  _id = new.group_parent;END;";

        db.execSQL(q);
        Log.v("CreateTables", "In PAth");

    }

}
