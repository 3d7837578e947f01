package com.valnetec.baseinfo.business.Service;

import java.util.List;
import java.util.Map;

public interface BaseInfoPatrolmanService
{

    public String getPatrolmanJson( String relateId, String patrolmanName, String jsonType,
            String all );

    public String getPatrolmanJson( String relateId, String patrolmanName, String jsonType,
            String all, String status );

    public List<Map<String, Object>> getPatrolmanList( String relateId, String relateType,
            String patrolmanName );

    public Map<String, Object> getPatrolmanMap( String patrolmanId );
}
