/**
 * Pairs a JDBC column type code with the column's label, as one header entry.
 */
public class Column {
    int type;
    String name;

    public Column(int type, String name) {
	this.type = type;
	this.name = name;
    }
}
