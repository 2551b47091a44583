package com.zensavik.jdbc;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
  * A custom Timestamp class used by Odbc layer.
  *
  * Java Timestamp is difficult to work with when
  * translating between odbc and jdbc when transacting
  * dates BC. OdbcTimestamp keeps an additional flag
  * that indicates when we are in the BCE era so the
  * correct data could be recorded.
  */
class OdbcTimestamp
{
    /**
     * Records which constructor ran; toString branches on it.
     */
    enum ConstructorType
    {   TIMESTAMP,
        DATE,
        SECONDS_SINCE_1753
    };

    /*
        Fields broken out from Timestamp:
        [year, month, day, hour, minute, second, fraction]
     */
    private final int[] theFields = new int[7];

    /**
     * This flag is set if the date passed in to the constructor
     * was BCE.  Example, twenty years BC is passed in as the
     * year -20. We set this flag and store the negated year.
     */
    private boolean theBCEraFlag;

    /**
     * Set by the seconds-since-1753 constructor. Otherwise getTimestamp builds it on first call
     * and caches it.
     */
    private Timestamp theTimestamp;
    private final ConstructorType theConstructorType;

    /**
     * Date involves only year, month and day
     */
    public OdbcTimestamp(int a_year, int a_month, int a_day)
    {
        // Fields 3 to 6 stay zero, so toString prints 00:00:00 with no fraction.
        theFields[0] = a_year;
        theFields[1] = a_month;
        theFields[2] = a_day;
        theConstructorType = ConstructorType.DATE;
        // Year -20 is stored as 20 with the BC flag set. Year 0 is not negative and stays in the
        // AD era.
        if (theFields[0]<0)
        {
            theFields[0] = -theFields[0];
            theBCEraFlag = true;
        }
    }

    /**
     * Timestamp
     */
    public OdbcTimestamp(
                 int a_year,
                 int a_month,
                 int a_day,
                 int a_hour,
                 int a_minute,
                 int a_second,
                 int a_fraction)
    {
        theFields[0] = a_year;
        theFields[1] = a_month;
        theFields[2] = a_day;
        theFields[3] = a_hour;
        theFields[4] = a_minute;
        theFields[5] = a_second;
        theFields[6] = a_fraction;
        if (theFields[0]<0)
        {
            theFields[0] = -theFields[0];
            theBCEraFlag = true;
        }
        theConstructorType = ConstructorType.TIMESTAMP;
    }

    /**
     * Timestamp representing seconds past Jan 01, 1753.
     */
    public OdbcTimestamp(long a_timestamp, int a_fraction)
    {
    // 6847804800000 ms lie between Jan 01, 1753 and Jan 01, 1970
    theTimestamp = new Timestamp( 1000 * a_timestamp - 6847804800000L );
    // Example: 6847804800 seconds gives 0 ms, the Java epoch. setNanos replaces the sub-second
    // part, so a_fraction is in nanoseconds, 0 to 999999999, or setNanos throws.
    theTimestamp.setNanos(a_fraction);
    theConstructorType = ConstructorType.SECONDS_SINCE_1753;
    }

    /**
     * @return java.lang.String
     */
    public String toString()
    {
        if (theConstructorType==ConstructorType.SECONDS_SINCE_1753)
        {
            return convertTStoString(theTimestamp);
        }

        // normal construction
        GregorianCalendar cal =
            new GregorianCalendar(
                theFields[0], theFields[1]-1, theFields[2],
                theFields[3], theFields[4], theFields[5]);

        // yyyy prints the year without a sign, so BC is set on the calendar and marked by the
        // leading "-" below. For example, 20 BC prints as -0020-...
        if (theBCEraFlag)
        {
            cal.set(GregorianCalendar.ERA, GregorianCalendar.BC);
        }

        // Calendar and format both use the default time zone, so the stored wall-clock fields
        // print back unchanged.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String ts = fmt.format(cal.getTime());

        StringBuffer sb = new StringBuffer(32);

        if (theBCEraFlag)
        {
            sb.append("-");
        }

        sb.append(ts);

        // The fraction is printed as nine digits, keeping leading and trailing zeros: 5000 ns
        // gives .000005000.
        if (theFields[6]>0) // fraction
        {
            sb.append(".");
            sb.append(formatNanoSeconds(theFields[6]));
        }

        return sb.toString();
    }

    /**
     * Format nanos with trailing zeros
     */
    static char[] formatNanoSeconds(int a_nanoseconds)
    {
        char[] chars = new char[9];
        char zeroc = '0';
        int nanos = a_nanoseconds;

        // Fills from right to left. Values of 1e9 or more keep only their low nine digits.
        for (int i=8; i>=0; i--)
        {
            chars[i] = (char)(zeroc + (nanos%10));
            nanos/=10;
        }
        return chars;
    }

    public static String convertTStoString(Timestamp a_ts)
    {
        StringBuffer sb = new StringBuffer(32);

        // The ERA read from this calendar puts a "-" before BC dates.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(a_ts.getTime());

        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String ts = fmt.format(cal.getTime());
        int era = cal.get(GregorianCalendar.ERA);
        if (era == GregorianCalendar.BC)
        {
            sb.append("-");
        }
        sb.append(ts);

        int fraction = a_ts.getNanos();
        // Trailing zeros are stripped here, unlike in toString: 500000000 ns becomes "0.5",
        // printed as .5.
        if (fraction > 0 )
        {
        // convert the integer to fraction part.
        String f = BigDecimal.valueOf(fraction, 9).stripTrailingZeros().toPlainString();
        // Drops the leading 0 of the plain string.
        sb.append(f.substring(1));
        }

        return sb.toString();
    }

    public Timestamp getTimestamp() throws SQLException
    {
        // Returns the same instance on every call, so a caller that mutates it changes later
        // results.
        if ( theTimestamp != null )
            {
            return theTimestamp;
            }

        GregorianCalendar cal =
            new GregorianCalendar(
                theFields[0], theFields[1]-1, theFields[2],
                theFields[3], theFields[4], theFields[5]);

        if (theBCEraFlag)
        {
            cal.set(GregorianCalendar.ERA, GregorianCalendar.BC);
        }

        // The Timestamp is built from milliseconds, then setNanos overwrites the sub-second part
        // with the stored fraction.
        Timestamp t = new Timestamp(cal.getTimeInMillis());
        t.setNanos(theFields[6]);
        theTimestamp = t;
        return t;
    }
}
