/*
 * Static helpers that convert query values: numbers to int, objects to JSON with Gson, and strings
 * with null or blank fallbacks.
 */
package com.valnetec.baseinfo.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.math.BigDecimal;

import org.apache.commons.lang.StringUtils;

public class BaseUtil
{
    public static int intValue( Object obj )
    {
        if ( null == obj )
        {
            return 0;
        }
        // Only a BigDecimal is accepted; any other non-null type throws ClassCastException, and
        // the fraction is dropped, e.g. 3.9 becomes 3.
        BigDecimal value = (BigDecimal)obj;
        return value.intValue();
    }

    public static String diversionJson( Object obj )
    {
        Gson gson = new GsonBuilder().create();
        return gson.toJson( obj );
    }

    public static String toString( Object obj, String defaultStr )
    {
        // A null, empty or whitespace-only default becomes "", so a null obj with default "  "
        // returns "".
        if ( StringUtils.isBlank( defaultStr ) )
        {
            defaultStr = "";
        }
        if ( null == obj )
        {
            return defaultStr;
        }
        return obj.toString();
    }

    public static String toUpperCase( String obj )
    {
        // Blank input, including whitespace such as "  ", returns "" rather than null.
        if ( StringUtils.isBlank( obj ) )
        {
            return "";
        }
        return obj.toUpperCase();
    }
}
