/*
 * Contract for menu lookups by login name and module, limited by levelCount; getMenuList returns a
 * single map, not a list.
 */
package com.valnetec.baseinfo.business.Service;

import java.util.Map;

public interface BaseInfoMenuService
{

    public String getMenuJson( String loginName, String moduleNo, String levelCount, String jsonType );

    public Map<String, Object> getMenuList( String loginName, String moduleNo, String levelCount,
            String jsonType );

    public Map<String, Object> getMenuMap( String menuId );
}
