/*
 * Makes a bulk character read keep pulling from the underlying decoder until the caller's range is
 * full or the stream ends, rather than stopping after one partial read. The constructors only pass
 * the stream and charset choice to the superclass.
 */
package com.zensavik.jdbc;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

class ZensaVikClobReader extends InputStreamReader
{
    public ZensaVikClobReader(InputStream in, Charset cs)
    {
        super(in,cs);
    }

    public ZensaVikClobReader(InputStream in, CharsetDecoder dec)
    {
        super(in,dec);
    }

    public ZensaVikClobReader(InputStream in, String charsetName) throws UnsupportedEncodingException
    {
        super(in,charsetName);
    }

    public ZensaVikClobReader(InputStream in)
    {
        super(in);
    }

    /*
     * Keeps reading until the requested length is filled or the stream is exhausted.
     * Returns the number of characters read, or -1 if nothing could be read.
     */
    @Override
    public int read(final char[] cbuf, int offset, final int thelength) throws IOException
    {
        // Bounds are checked before any read, so a bad range throws without consuming input.
        if (offset < 0)
            throw new IndexOutOfBoundsException("Illegal offsetset value " + offset);

        if (thelength < 0)
            throw new IndexOutOfBoundsException("Illegal length value " + thelength);

        if (offset + thelength > cbuf.length)
            throw new IndexOutOfBoundsException(
            "Inadequate buffer, capacity = " + cbuf.length + " offset = " + offset + " length = " + thelength);
        // A zero-length request returns 0 without touching the stream.
        if (thelength == 0) return 0;

        // len counts characters still wanted. For example, a request for 10 that gets 4 and then 6
        // ends with len 0 and returns 10.
        int len = thelength;
        int totalBytesRead = 0;

    loop:
        for(;;)
        {
            if (len == 0)
                break loop;

            final int result = super.read(cbuf,offset,len);

            if (result == -1)
                break loop;

            totalBytesRead+=result;
            len-=result;
            // Advancing offset makes each pass write after the characters already stored.
            offset+=result;
        }

        // -1 comes back only when the first read already hit end of stream.
        return totalBytesRead == 0 ? -1 : totalBytesRead;
    }
}
