/*
 * Checks the three query programs against one table of five columns and three rows, in which row 2
 * holds NULL in every column but id. ExampleQueryMaker and SimpleQueryMaker are run through their
 * main methods and judged by their printed output. DisconnectedQueryMaker is called directly, and
 * its Data is checked cell by cell. The table is created before the first test and dropped after
 * the last.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Runs the console programs as their user does: in 001_part, the query typed on standard input. */
public class QueryProgramsTest {
	private static final String URL = "jdbc:zensavik:direct:DSN=zensavik";

	private static Connection connect() throws Exception {
		Class.forName("com.zensavik.jdbc.ZensaVikDriver");
		return DriverManager.getConnection(URL, "", "");
	}

	@BeforeClass
	public static void createTable() throws Exception {
		try (Connection c = connect(); Statement s = c.createStatement()) {
			// Dropping first lets a run that stopped before dropTable start again from a fresh
			// table.
			s.execute("DROP TABLE IF EXISTS t_console");
			s.execute("CREATE TABLE t_console (id INTEGER, name VARCHAR(20), at TIME, stamp TIMESTAMP, amount NUMERIC(6,2))");
			s.execute("INSERT INTO t_console VALUES (1, 'one', '10:11:12', '2024-01-02 03:04:05', 1.5),"
					+ " (2, NULL, NULL, NULL, NULL), (3, 'three', '23:59:59', '1999-12-31 23:59:59', 2)");
		}
	}

	@AfterClass
	public static void dropTable() throws Exception {
		try (Connection c = connect(); Statement s = c.createStatement()) {
			s.execute("DROP TABLE t_console");
		}
	}

	/**
	 * Swaps standard input and output only while main runs, and restores both in finally so a
	 * failing program leaves the runner on its own streams. The appended newline ends the typed
	 * line. The print stream flushes on each println, so the buffer holds the output when main
	 * returns. main is static, so invoke gets a null receiver, and the empty array is cast to
	 * Object so it is passed as the one argument rather than spread as varargs.
	 */
	private static String run(String program, String input) throws Exception {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		try {
			System.setIn(new ByteArrayInputStream((input + "\n").getBytes()));
			System.setOut(new PrintStream(buf, true));
			Class.forName(program).getDeclaredMethod("main", String[].class).invoke(null, (Object) new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		return buf.toString();
	}

	@Test
	public void exampleQueryMakerReadsTheWholeTable() throws Exception {
		// The input is a bare table name, and the counts show that five header columns and three
		// rows came back.
		String out = run("ExampleQueryMaker", "t_console");
		assertTrue(out, out.startsWith("Enter Query: "));
		assertTrue(out, out.contains("Before making connection: "));
		assertTrue(out, out.contains("After firing query: "));
		assertTrue(out, out.contains("Header....5"));
		assertTrue(out, out.contains("Rows....3"));
	}

	@Test
	public void simpleQueryMakerReadsEveryRow() throws Exception {
		String out = run("SimpleQueryMaker", "select id, name, at, stamp from t_console");
		assertTrue(out, out.contains("Conn acd."));
		assertTrue(out, out.contains("After query: "));
		assertTrue(out, out.contains("Finish: "));
		assertFalse(out, out.contains("Unknown type column"));
	}

	@Test
	public void disconnectedRowsMapEachTypeAndMarkUnsupportedOnes() throws Exception {
		Data data;
		try (Connection c = connect()) {
			// amount is a NUMERIC column; its cell holds the marker text rather than a number.
			data = new DisconnectedQueryMaker().runQuery(c, "select id, name, at, stamp, amount from t_console order by id");
		}
		assertEquals(3, data.getRowCount());
		assertEquals(1, data.getCell(1, 1).getValue());
		assertEquals("one", data.getCell(1, 2).getValue());
		assertEquals(Time.valueOf("10:11:12"), data.getCell(1, 3).getValue());
		assertEquals(Timestamp.valueOf("2024-01-02 03:04:05"), data.getCell(1, 4).getValue());
		assertEquals("Unsupported type column", data.getCell(1, 5).getValue());
		// NULLs: getInt gives 0, the object getters null
		ArrayList row2 = data.getRow(2);
		// Row 2 still has five cells: a NULL value gives a cell holding null, not a missing cell.
		assertEquals(5, row2.size());
		assertNull(data.getCell(2, 2).getValue());
		assertNull(data.getCell(2, 4).getValue());
	}
}
