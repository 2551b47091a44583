/*
 * A command-line driver that reads a database URL, a JDBC driver class and a date pattern from
 * ./cfg/reader.properties, then reads a table name from the console. It runs "select * from" that
 * name through DisconnectedQueryMaker and prints timestamps around connecting and querying. The
 * connection is closed once Data is filled, and every cell is then walked from memory. Any
 * exception ends in the outer catch, which prints it.
 */
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

// 
// Example of using DisconnectedQueryMaker: reads all rows of a table
// into memory and walks the results, printing timings.
//

class ExampleQueryMaker {
    public static void main (String[] args) {
        try {
            FileInputStream in = new FileInputStream("./cfg/reader.properties");
            ResourceBundle bundle;
            try {
                // Closing the stream in finally releases the file even if parsing fails; a missing
                // key later throws from getString.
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
            String query = ost.readLine();
            // The typed text is appended unchanged, so entering emp runs select * from emp.
            String realQuery = "select * from " + query;

            // Loading the driver class lets it register with DriverManager before getConnection is
            // called.
            Class.forName (driver);

            System.out.println("Before making connection: " + df.format(new java.util.Date()));

            // Connects with an empty user name and password.
            Connection conn = 
                DriverManager.getConnection(databasePath, "", "");

            System.out.println("After making connection: " + df.format(new java.util.Date()));

            if (conn == null) {
                System.out.println("Error in connection.") ;
                return;
            }

            
            DisconnectedQueryMaker dqm = new DisconnectedQueryMaker();
                    
            System.out.println("Before firing query: " + df.format(new java.util.Date()));

            Data data;
            try {
                // On failure the connection is closed here before rethrowing, because the later
                // close would otherwise be skipped.
                data =  dqm.runQuery(conn, realQuery);
            } catch (Exception e) {
                conn.close();
                throw e;
            }
            System.out.println("After firing query: " + df.format(new java.util.Date()));
            
            // Closing is possible here because the result is already copied into Data, and the
            // loops below read only from memory.
            conn.close();
            ArrayList header = data.getHeader();
            ArrayList rows = data.getRows();
            Cell cell;
            System.out.println("Header...." +  data.getColumnCount());
            for (int i = 1; i <= data.getColumnCount(); i++) {
            }

            System.out.println("Rows...." +  data.getRowCount());
            // getCell(i, j) and rows.get(i-1).get(j-1) address the same cell, one with 1-based
            // numbers and one with list positions.
            for (int i = 1; i <= data.getRowCount(); i++) {
		for (int j = 1; j <= data.getColumnCount(); j++) {
                    if (data.getCell(i, j).getValue() == null) {
                        cell = (Cell) ((ArrayList) (rows.get(i-1))).get(j-1);  
                    }
		}

            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
