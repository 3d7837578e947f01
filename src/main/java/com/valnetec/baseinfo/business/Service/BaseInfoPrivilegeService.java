/*
 * Contract for a user's privileges on a page URL, as JSON, row maps or plain strings, plus one
 * privilege by id.
 */
package com.valnetec.baseinfo.business.Service;

import java.util.List;
import java.util.Map;

public interface BaseInfoPrivilegeService
{

    public String getPrivilegeJson( String userId, String hrefUrl );

    public List<Map<String, Object>> getPrivilegeList( String userId, String hrefUrl );

    public Map<String, Object> getPrivilegeMap( String privilegeId );

    public List<String> getPrivileges( String userId, String hrefUrl );

}
