package com.valnetec.baseinfo.business.Service;

import java.util.List;
import java.util.Map;

public interface BaseInfoOrgService
{

    public String getOrgJson( String id, String level, String jsonType, String userId,
            String startOrgCode );

    public List<Map<String, Object>> getOrgList( String id, String code, String parentId,
            String level );

    public Map<String, Object> getOrgMap( String whereField );

}
