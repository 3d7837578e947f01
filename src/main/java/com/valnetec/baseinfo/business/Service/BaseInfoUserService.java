package com.valnetec.baseinfo.business.Service;

import java.util.List;
import java.util.Map;

public interface BaseInfoUserService
{

    public String getOrgDepUserJson( String orgId, String orgCode, String user_id, String jsonType );

    public String getOrgDepUserJson( String orgId, String orgCode, String user_id, String jsonType,
            String providerId );

    public String getOrgDepUserJson( String orgId, String orgCode, String user_id, String jsonType,
            String providerId, String maintenanceId );

    public String getUserJson( String orgId, String orgCode, String user_id, String replaceUserId,
            String providerId );

    public List<Map<String, Object>> getUserList( String orgId, String orgCode, String user_id );

    public Map<String, Object> getUserMap( String userId );

}
