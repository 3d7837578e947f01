package com.valnetec.baseinfo.business.Service;

import java.util.Map;

public interface BaseInfoMenuService
{

    public String getMenuJson( String moduleId, String userId, String parentId, String jsonType );

    public Map<String, Object> getMenuList( String moduleId, String userId, String parentId,
            String jsonType );

    public Map<String, Object> getMenuMap( String menuId );
}
