package com.zensavik.jdbc;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.sql.SQLException;

public class JdbcOdbcObject {

    protected final static String directSubProtocolType = "direct";
    protected final static String clientSubProtocolType = "client";

    public static final long TT_JAVA_TIME_DIFFERENCE = 6847804800000L;

    protected final static String uidKey = "user";
    protected final static String pwdKey = "password";
    protected final static String xaConnKey = "xaConn";

    protected final static String oraclePWDKey = "oraclePassword";

    protected static boolean isDebug = false;

    static {
        // Integer.getInteger yields null when the property is absent or not an integer. So any
        // non-zero integer turns debug on, while a value like "true" leaves it off.
        Integer temp = Integer.getInteger("com.zensavik.jdbc.use.debug.native.libraries", null);
        if(temp!=null && temp.intValue()!=0)
            isDebug = true; // determine whether debug libraries are requested
    }

    protected JdbcOdbcObject() { }

    /** Test the exception chain to see if the connection may be broken
     */
    public static boolean isConnectionBroken(SQLException sqlException) {
        // A null argument skips the loop and returns false. The first matching link in the chain
        // ends the walk.
        SQLException addExcept=sqlException;
        while(addExcept!=null) { // walk through the exception chain
            int errCode = addExcept.getErrorCode();
            String sqlCode = addExcept.getSQLState();
            // Matches on either the vendor error code or the SQLSTATE; either one alone is enough.
            if (errCode == 994 ||
                errCode == 846 ||
                "08S01".equals(sqlCode) ||   // communication link failure
                "08003".equals(sqlCode) ||   // connection does not exist
                "S1001".equals(sqlCode)) {
                return true;
            }
            // next exception if there are more in the chain
            addExcept = addExcept.getNextException();
        }
        return false;
    }

    /** Pad hex-string with zeros to ensure proper length.
     *  The result is upper case.
     */
    public static String hexPad(String strToPad, int desiredLength) {

        // Only a lowercase "0x" prefix is recognised. Anything else, including "0X", comes back
        // unpadded and in its original case.
        if (!strToPad.startsWith("0x")) {
            return strToPad;
        }

        String returnString = strToPad.substring(2);
        int existingLength = returnString.length();

        // Too long keeps the low-order digits: ("0x12345", 4) gives "2345". Too short pads on the
        // left: ("0xab", 4) gives "00AB".
        if (existingLength > desiredLength) {
            returnString = returnString.substring(existingLength - desiredLength);
        } else if (existingLength < desiredLength) {
            // At most 16 zeros are available. A gap larger than 16 throws
            // StringIndexOutOfBoundsException.
            String padBy = "0000000000000000";
            returnString = padBy.substring(0,desiredLength - existingLength) + returnString;
        }
        return returnString.toUpperCase();
    }

    /** Convert int to hex String.
     */
    public static String toHex(int intToHex) {
        return Integer.toHexString(intToHex);
    }

    /** Convert hex string to byte array. Assumes hex is of even length.
     */
    public static byte[] hexStringToByteArray(String strToHex) throws NumberFormatException {

        // Rounds up, so an odd-length input makes the last substring run past the end. That throws
        // StringIndexOutOfBoundsException, not NumberFormatException.
        int hexLength = (strToHex.length() + 1) / 2;
        byte[] byteArray = new byte[hexLength];
        for (int i = 0; i < hexLength ; i++ ) {
            String twoHexDigits = strToHex.substring(2 * i, 2 * (i + 1));
            // The cast wraps values above 127: "0aFF" gives {10, -1}.
            byteArray[i] = (byte)hexPairToInt(twoHexDigits);
        }
        return byteArray;
    }

    /** Convert hex string (typically of length 2) to integer.
     */
    public static int hexPairToInt(String strToHex) throws NumberFormatException {
        String charList = "0123456789ABCDEF";
        int returnVal = 0;
        strToHex = strToHex.toUpperCase();

        // step down through the string, only considering first two if there are more..
        int sLength = strToHex.length();
        if(sLength>2)
            sLength=2;
        // A single character counts as the high digit, so "A" gives 160, not 10. An empty string
        // gives 0.
        for (int i = 0; i < sLength; i++) {
            String aChar = strToHex.substring(i,i+1);
            int charVal = charList.indexOf(aChar);
            if (charVal<0)
                throw new NumberFormatException();
            // digit in 16's place
            if (i == 0) {
                charVal = charVal * 16;
            }
            returnVal += charVal;
        }
        return returnVal;
    }

    /** Decodes a byte array to a String with the given character set.
     */
    public static String bytesToChars(String charsetName, byte[] bval)  throws CharacterCodingException {
        // An unknown charset name fails here with an unchecked exception, not
        // CharacterCodingException.
        CharsetDecoder dec = Charset.forName(charsetName).newDecoder();
        ByteBuffer bb = ByteBuffer.wrap(bval);
        dec.replaceWith("?");
        dec.onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);
        CharBuffer decCS = dec.decode(bb);

        return decCS.toString();
    }

    /** Converts character array to byte array by encoding it  with the given character set.
     */
    public static byte[] charsToBytes(String charset, char[] carray, boolean setNullEnd) throws CharacterCodingException {

        CharsetEncoder enc = Charset.forName(charset).newEncoder();
        enc.onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);
        try {
            enc.replaceWith(("?").getBytes(charset));
        } catch(UnsupportedEncodingException ue) {
            ; // if it does not work, continue anyway
        }
        
        // The backing array may be larger than the encoded data. Only the bytes up to limit are
        // copied.
        ByteBuffer eb = enc.encode(CharBuffer.wrap(carray));
        eb.position(0); // read from the start of the encoded buffer
        int elen = eb.limit();
        byte [] newBytes = null;

        if (setNullEnd) {
            // One extra byte holds the zero terminator written below.
            newBytes = new byte[elen + 1];
        } else {
            newBytes = new byte[elen];
        }

        eb.get(newBytes, 0, elen);

        if(setNullEnd)
            newBytes[elen] = 0; // term null
        return newBytes;
    }

    /**
     * Converts character array to byte array by encoding it with the given character set.
     * This method appends 0x00 at the end of byte-array.
     */
    public static byte[] charsToBytes(String charset, char[] carray) throws CharacterCodingException {
        return charsToBytes(charset, carray, true);
    }
} // end JdbcOdbcObject class
