/*
 * Runs a SQL query over a JDBC connection and copies the whole result into a Data object, so it
 * can still be read after the statement is closed. Column types and labels are taken from the
 * result set metadata first. Each row is then read cell by cell by label, with the read method
 * chosen by the column's type code. The statement is closed in finally whether or not reading
 * succeeds, but the connection is left open for the caller to close.
 */
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;

public class DisconnectedQueryMaker {

    public Data runQuery(Connection conn, String query) throws Exception {
    Statement stmt = null;
    ResultSetMetaData metaData = null;
	
	ArrayList columns = new ArrayList(); 
	ArrayList rows = new ArrayList();
	
	// Temporary variables and test variables.
	String strVal;
	int intVal;
	Time timeVal;
	Timestamp timestampVal;
	
	int i, typ;
	
	try {
	    stmt = conn.createStatement();
	    ResultSet rset = null;
	    rset = stmt.executeQuery(query);
	    if (rset == null) {
		throw new Exception("Null result set returned.");
	    }
	    
	    metaData = rset.getMetaData();
	    if (metaData == null) {
		throw new Exception("Null result set meta data returned.");
	    }
	    
	    // Using column label is important, as people may intendedly
	    // rename the columns. 
	    for (i = 1; i <= metaData.getColumnCount(); i++) {
		// Header order follows metadata order, so header position i-1 matches result column i.
		Column column = new Column(metaData.getColumnType(i), 
					   metaData.getColumnLabel(i));
		columns.add(column);
		
	    }
	    while (rset.next()) {
		ArrayList row = new ArrayList();
		try {
		    for (i = 0; i < columns.size(); i++) {
			try {
			    Column column = (Column) (columns.get(i));
			    typ = column.type;
			    // Only INTEGER, VARCHAR, TIME and TIMESTAMP values are read; any other type gets a
			    // cell holding a fixed message instead of the value.
			    if (column.type == Types.INTEGER) {
				// getInt returns 0 for SQL NULL, so a null integer is stored as 0 rather than as
				// an empty cell.
				intVal = rset.getInt(column.name);
				row.add(new Cell(new Integer(intVal)));
			    } else if (column.type == Types.VARCHAR) {
				strVal = rset.getString(column.name);
				row.add(new Cell(strVal));
			    } else if (column.type == Types.TIME) {
				timeVal = rset.getTime(column.name);
				row.add(new Cell(timeVal));
			    } else if (column.type == Types.TIMESTAMP) {
				timestampVal = rset.getTimestamp(column.name);
				row.add(new Cell(timestampVal));
			    } else {
				row.add(new Cell("Unsupported type column"));
			    }
			} catch (Exception e) {
			    // A failed read adds an empty Cell, so this row keeps the header's width.
			    row.add(new Cell(null));
			    e.printStackTrace();
			    // continue
			}
		    }
		    
		} catch (Exception e) {
		    // Do nothing; the row is kept with whatever was read.
		}
		
		rows.add(row);
	    }
	    
	    // The row and header lists are passed to Data as they are.
	    return new Data(rows, columns);
	} catch (Exception e) {
	    // The stack trace is printed before rethrowing, and finally still closes the statement.
	    e.printStackTrace();
	    throw e;
	} finally {
	    if (stmt != null) {
		stmt.close();
	    }
	}
    }
}
