package com.valnetec.baseinfo.business.Service;

import java.util.List;
import java.util.Map;

public interface BaseInfoRegionService
{

    public String getRegionJson( String orgId, String orgCode, String jsonType );

    public List<Map<String, Object>> getRegionList( String orgId, String orgCode );

    public Map<String, Object> getRegionMap( String regionId );

}
