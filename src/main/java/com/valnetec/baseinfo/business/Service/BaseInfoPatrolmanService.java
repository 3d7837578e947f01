/*
 * Contract for patrolman lookups by region, organization type and lv, as JSON or row maps, plus
 * one by id.
 */
package com.valnetec.baseinfo.business.Service;

import java.util.List;
import java.util.Map;

public interface BaseInfoPatrolmanService
{

    public String getPatrolmanJson( String regionId, String orgType, String lv,
            String jsonType );

    public String getPatrolmanJson( String orgId, String regionId, String orgType,
            String lv, String jsonType );

    /**
     * Here lv comes before orgType, the reverse of both getPatrolmanJson forms.
     */
    public List<Map<String, Object>> getPatrolmanList( String regionId, String lv,
            String orgType );

    public Map<String, Object> getPatrolmanMap( String patrolmanId );
}
