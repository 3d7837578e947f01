package com.valnetec.baseinfo.business.Service;

import java.util.List;
import java.util.Map;

public interface BaseInfoPrivilegeService
{

    public String getPrivilegeJson( String moduleId, String system_id );

    public List<Map<String, Object>> getPrivilegeList( String moduleId, String roleId );

    public Map<String, Object> getPrivilegeMap( String privilegeId );

    public List<String> getPrivileges( String moduleId, String roleId );

}
