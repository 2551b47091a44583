package com.zensavik.jdbc;

import java.sql.Blob;
import java.sql.Clob;
import java.sql.SQLException;

/**
 * Useful utility methods for validating states.
 */
class ZensaVikLobUtils {
    /**
     * Validates the cursor and throws an exception if needed.
     * 
     * @param pos
     *            the location for the call
     * @throws SQLException
     *             if position is invalid.
     */
    static void validateCursor(long pos) throws SQLException {
        // LOB positions are 1-based, so 0 and negatives are rejected.
        if (pos < 1) {
            throw new SQLException("Invalid argument(s) in call: 'pos' should not be < 1",
                    "S1009");
        }
    }

    /**
     * Validate the cursor and byte amount.
     * 
     * @param pos
     *            the cursor should not be less than 1
     * @param amount
     *            the number of bytes, should not be negative
     * @param theBlob
     *            Blob
     * @throws SQLException
     *             if pos < 1, amount < 0 or pos + amount - 1 exceeds the length
     */
    static void validate(long pos, long amount, Blob theBlob) throws SQLException {
        // Each validation calls length(), so the current length is fetched on every check.
        validateHelper(pos, amount, theBlob.length());
    }

    /**
     * Validate the cursor and char amount.
     * 
     * @param pos
     *            the cursor should not be less than 1
     * @param amount
     *            the number of characters, should not be negative
     * @param theClob
     *            Clob
     * @throws SQLException
     *             if pos < 1, amount < 0 or pos + amount - 1 exceeds the length
     */
    static void validate(long pos, long amount, Clob theClob) throws SQLException {
        validateHelper(pos, amount, theClob.length());
    }

    /**
     * Validates the cursor and throws an exception if needed.
     * 
     * @param pos
     *            the cursor should not be less than 1
     * @param amount
     *            the amount of the characters input
     * @param length
     *            the length of the LOB
     * @throws SQLException
     *             if pos < 1, amount < 0 or pos + amount - 1 exceeds the length
     */
    private static void validateHelper(long pos, long amount, long length) throws SQLException {
        validateCursor(pos);
        // An amount of zero passes this check; only negatives are rejected.
        if (amount < 0) {
            throw new SQLException(
                    "Invalid argument(s) in call: 'char/byte amount' should not be < 1", "S1009");
        }
        // The last position touched is pos + amount - 1. For length 10, pos 8 with amount 3
        // reaches 10 and passes, while amount 4 reaches 11 and fails. pos 11 with amount 0 also
        // passes.
        if (pos + amount - 1 > length) {
            throw new SQLException("Invalid argument(s) in call: 'length' cannot seek past "
                    + length, "S1009");
        }
    }
}
