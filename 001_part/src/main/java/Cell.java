/**
 * One value of a row read into memory.
 */
public class Cell {

	private Object value;

	public Cell(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}
}
