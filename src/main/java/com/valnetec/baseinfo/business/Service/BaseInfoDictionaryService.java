/*
 * Contract for reading dictionary entries of one type as JSON text or row maps, or one entry by
 * type and code.
 */
package com.valnetec.baseinfo.business.Service;

import java.util.List;
import java.util.Map;

public interface BaseInfoDictionaryService
{

    public String getDicJson( String dicType );

    public List<Map<String, Object>> getDicList( String dicType );

    public Map<String, Object> getDicMap( String dicType, String dicCode );

}
