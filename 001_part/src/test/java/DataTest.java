/*
 * Builds a two-row, three-column Data in memory and checks its lookups: cells addressed by
 * one-based row and column with bounds on both, and column lookup by a label that two columns
 * share.
 */
import static org.junit.Assert.*;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class DataTest {

	/**
	 * Columns 2 and 3 both carry the label name, and the last cell of row 2 holds null, so the
	 * lookups meet a duplicate label and a null value.
	 */
	private Data twoRows() {
		ArrayList header = new ArrayList(Arrays.asList(new Column(Types.INTEGER, "id"),
				new Column(Types.VARCHAR, "name"), new Column(Types.VARCHAR, "name")));
		ArrayList rows = new ArrayList();
		rows.add(new ArrayList(Arrays.asList(new Cell(1), new Cell("a"), new Cell("b"))));
		rows.add(new ArrayList(Arrays.asList(new Cell(2), new Cell("c"), new Cell(null))));
		return new Data(rows, header);
	}

	@Test
	public void cellsAreOneBasedAndBounded() throws Exception {
		Data data = twoRows();
		assertEquals(1, data.getCell(1, 1).getValue());
		assertEquals("b", data.getCell(1, 3).getValue());
		assertNull(data.getCell(2, 3).getValue());
		// One pair per bound: row 0, column 0, row 3 of two rows, and column 4 of three; each must
		// throw with both numbers in its message.
		int[][] bad = { { 0, 1 }, { 1, 0 }, { 3, 1 }, { 1, 4 } };
		for (int[] rc : bad) {
			try {
				data.getCell(rc[0], rc[1]);
				fail(rc[0] + "," + rc[1]);
			} catch (Exception e) {
				assertEquals("Invalid request: " + rc[0] + " " + rc[1], e.getMessage());
			}
		}
	}

	@Test
	public void firstEqualLabelWinsAndUnknownNameThrows() throws Exception {
		Data data = twoRows();
		// The first column labelled name is column 2, and its first cell is row 1's value a.
		assertEquals(2, data.getColumnNumberFromName("name"));
		assertEquals("a", ((Cell) data.getColumn("name").get(0)).getValue());
		try {
			data.getColumnNumberFromName("missing");
			fail();
		} catch (Exception e) {
			assertEquals("Invalid request: missing", e.getMessage());
		}
	}
}
