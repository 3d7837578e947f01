/*
 * Contract for region lookups by parent and region id, as JSON in the jsonType format or row maps,
 * plus one region by id.
 */
package com.valnetec.baseinfo.business.Service;

import java.util.List;
import java.util.Map;

public interface BaseInfoRegionService
{

    public String getRegionJson( String parentId, String regionId, String jsonType );

    public List<Map<String, Object>> getRegionList( String parentId, String regionId );

    public Map<String, Object> getRegionMap( String regionId );

}
