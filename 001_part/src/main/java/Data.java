/*
 * Holds a query result in memory as a list of rows, each row a list of Cell objects, together with
 * a header list of Column entries. Rows, cells and columns are addressed by 1-based numbers, and
 * column positions line up with header positions. getColumn walks every row through getCell. Name
 * lookups go through getColumnNumberFromName, which scans the header in order. Out-of-range
 * numbers and null or empty names raise a plain Exception.
 */
import java.util.ArrayList;

public class Data {
    private ArrayList rows; // header, type mapping is done by
				// column number.
    private ArrayList header;
    // ex: {"phone" Types.INTEGER, "extension" Types.VARCHAR}
    
    public Data (ArrayList rows, ArrayList header) {
	this.rows = rows;
	this.header = header;
    }
    
    public int getRowCount() {
	return rows.size();
    }
    
    public int getColumnCount() {
	return header.size();
    }
    
    public ArrayList getHeader() {
	return header;
    }
    
    public ArrayList getRows() {
	return rows;
    }
    
    // Indices start at 1.
    public Cell getCell(int row, int column) throws Exception {
	Cell cell = null;
	// Column bounds are checked against the header's width, which relies on every row holding
	// exactly one cell per header entry.
	if ((row < 1) || (column < 1) || row > rows.size() || column > header.size()) {
	    throw new Exception("Invalid request: " + row + " " + column);
	}
	
	// Converts 1-based numbers to list positions, so getCell(1, 1) reads rows.get(0).get(0).
	return (Cell) (getRow(row).get(column-1));
    }
    
    public ArrayList getRow(int row) throws Exception {
	if ((row < 1) || row > rows.size()) {
	    throw new Exception("Invalid request: " + row);
	}
	
	return (ArrayList) (rows.get(row-1));
    }
    
    public String getColumnNameFromNumber(int column) throws Exception {
	if ((column < 1) || column > header.size()) {
	    throw new Exception("Invalid request: " + column);
	}
	
	return ((Column) header.get(column-1)).name;
    }
    
    public int getColumnNumberFromName(String columnName) throws Exception {
	int i;
	String str;
	if (columnName == null || columnName.length() == 0) {
	    throw new Exception("Invalid request: " + columnName);
	}
	
	// Returns the first match, so with duplicate labels the earlier column wins; the comparison
	// uses equals and is case-sensitive.
	for (i = 1; i <= getColumnCount(); i++) {
	    str = getColumnNameFromNumber(i);
	    if (columnName.equals(str)) {
		return i;
	    }
	}
	
	// Reached only when no header name equals the given name.
	throw new Exception("Invalid request: " + columnName);
    }
    
    public ArrayList getColumn(int column) throws Exception {
	Cell cell;
	ArrayList columnData = new ArrayList();
	int i;
	if ((column < 1) || column > header.size()) {
	    throw new Exception("Invalid request: " + column);
	}
	
	// With no rows the loop does not run and an empty list is returned.
	for (i = 1; i <= getRowCount(); i++) {
	    cell = getCell(i, column);
	    columnData.add(cell);
	}
	
	return columnData;
    }
    
    public ArrayList getColumn(String columnName) throws Exception {
	int column;
	ArrayList columnData = new ArrayList();
	int i;
	if ((columnName == null) || columnName.length() == 0) {
	    throw new Exception("Invalid request: " + columnName);
	}
	
	// An unknown name throws from getColumnNumberFromName; the catch rethrows it unchanged.
	try {
	    column = getColumnNumberFromName(columnName);
	    for (i = 1; i <= getRowCount(); i++) {
		columnData.add(getCell(i, column));
	    }
	} catch (Exception e) {
	    throw e;
	}
	
	return columnData;
    }
}
