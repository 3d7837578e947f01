package com.valnetec.baseinfo.business.Service;

import java.util.List;
import java.util.Map;

public interface BaseInfoDictionaryService
{

    public String getDicJson( String whereStr );

    public List<Map<String, Object>> getDicList( String whereStr );

    public Map<String, Object> getDicMap( String id, String typeOrField );

}
