/*
 * Contract for organization lookups filtered by parent, object type, organization type and region,
 * as JSON in the jsonType format or as row maps, plus one by id.
 */
package com.valnetec.baseinfo.business.Service;

import java.util.List;
import java.util.Map;

public interface BaseInfoOrgService
{

    public String getOrgJson( String parentId, String objType, String orgType, String regionId,
            String jsonType );

    public List<Map<String, Object>> getOrgList( String parentId, String objType, String orgType,
            String regionId );

    public Map<String, Object> getOrgMap( String orgId );

}
