/*
 * Contract for user lookups as organization, department and user JSON, user JSON filtered by staff
 * name, row maps, or one user by id.
 */
package com.valnetec.baseinfo.business.Service;

import java.util.List;
import java.util.Map;

public interface BaseInfoUserService
{

    public String getOrgDepUserJson( String regionId, String orgType, String lv, String jsonType );

    /**
     * Each longer overload keeps the shorter one's parameters and adds orgId first, then objType.
     */
    public String getOrgDepUserJson( String orgId, String regionId, String orgType, String lv,
            String jsonType );

    public String getOrgDepUserJson( String orgId, String regionId, String objType, String orgType,
            String lv, String jsonType );

    /**
     * orgId is the last parameter here but the first in the getOrgDepUserJson overloads that take
     * it.
     */
    public String getUserJson( String regionId, String orgType, String staffName, String jsonType,
            String orgId );

    public List<Map<String, Object>> getUserList( String regionId, String orgType, String lv );

    public Map<String, Object> getUserMap( String userId );

}
