/*
 * Runs a query typed on the console directly against the database, using the same settings file,
 * and times executing it and reading the full result. Unlike DisconnectedQueryMaker it keeps no
 * values. Each cell is read by label into a local variable according to its type code, and the
 * next row overwrites it. A failed cell read is wrapped in RuntimeException and stops the whole
 * read. The outer catch then prints it, and finally closes the connection.
 */
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.sql.Types;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

// 
// Fires a query typed on the console, reads every row of the result
// and prints timings.
//

class SimpleQueryMaker {
    public static void main (String[] args) {
        Connection conn = null;
        try {
            // The properties file is read from a path relative to the working directory.
            FileInputStream in = new FileInputStream("./cfg/reader.properties");
            ResourceBundle bundle;
            try {
                bundle = new PropertyResourceBundle(in);
            } finally {
                in.close();
            }

            String databasePath = bundle.getString("DATABASE");
            String driver = bundle.getString("DRIVER");
            String dateFormat = bundle.getString("FORMAT");

            DateFormat df =  new SimpleDateFormat(new String(dateFormat));
            
            BufferedReader ost = new BufferedReader (new InputStreamReader(System.in));
            System.out.println("Enter Query: ");
            // The whole query is typed, not just a table name as in ExampleQueryMaker.
            String query = ost.readLine();

            Class.forName (driver);

            conn = 
                DriverManager.getConnection(databasePath, "", "");

            // This only reports success; a null connection is not stopped here and fails at
            // createStatement, ending in the outer catch.
            if (conn != null) {
                System.out.println("Conn acd.") ;
            }

            Statement stmt;
            ResultSetMetaData metaData = null;

            // Temporary variables and test variables.
            String strVal;
            int intVal;

            java.sql.Time timeVal;
            java.sql.Timestamp timestampVal;

            stmt = conn.createStatement();
            ResultSet rset = null;

            System.out.println("Before query: " + df.format(new java.util.Date()));

            // The time between "Before query" and "After query" covers execution only; reading the
            // rows is timed up to "Finish".
            rset = stmt.executeQuery(query);

            System.out.println("After query: " + df.format(new java.util.Date()));

            metaData = rset.getMetaData();
            ArrayList columns = new ArrayList();

            // Using column label is important, as people may intendedly
            // rename the columns.
            for (int i = 1; i <= metaData.getColumnCount(); i++) {
                // Labels are used here because values are read by label below.
                Column column = new Column(metaData.getColumnType(i),
                                           metaData.getColumnLabel(i));
                columns.add(column);
            }

            while (rset.next()) {
                try {
                    for (int i = 0; i < columns.size(); i++) {
                        try {
                            Column column = (Column) (columns.get(i));
                            String name = column.name;
                            int typ = column.type;
                            // Only four types are read; any other type prints a message once for
                            // every row.
                            if (column.type == Types.INTEGER) {
                                intVal = rset.getInt(column.name);
                            } else if (column.type == Types.VARCHAR) {
                                strVal = rset.getString(column.name);
                            } else if (column.type == Types.TIME) {
                                timeVal = rset.getTime(column.name);
                            } else if (column.type == Types.TIMESTAMP) {
                                timestampVal = rset.getTimestamp(column.name);
                            }  else {
                                System.out.println("Unknown type column");
                            }
                        } catch (Exception e) {
                            // Wrapping turns a checked SQLException into an unchecked one, so it
                            // passes the RuntimeException rethrow below and reaches the outer
                            // catch.
                            throw new RuntimeException(e);
                        }
                    }
                    
                } catch (RuntimeException e) {
                    throw e;
                }
            }

            // The connection is closed on success here, and finally closes it again, which JDBC
            // defines as a no-op on a closed connection.
            conn.close();
            System.out.println("Finish: " + df.format(new java.util.Date()));

            return;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Errors while closing are printed, not thrown, so they do not replace an exception
            // already being handled.
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
