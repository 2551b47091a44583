package com.zensavik.jdbc;

/**
*
* Static constants for new types added in ZensaVik
*
*/
public interface ZensaVikTypes{

    /**
     * Vendor type code for cursor values. Callers pass it as a plain int, so its value must stay
     * fixed.
     */
    public final static int CURSOR = -14;
        
    
}
