/*
 * Gives callers one Spring service bean that covers organizations, dictionaries, patrolmen,
 * regions, users, menus and privileges. Each method hands its arguments to one of seven service
 * interfaces injected by bean name and returns that result unchanged. Most methods pass every
 * argument through in the same order. getOrgList, getPatrolmanList and getUserList accept one more
 * argument than their delegate and drop it, so the extra value has no effect on the result.
 */
package com.valnetec.baseinfo.business.Service;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class BaseInfoProvider {

    @Resource(name = "baseInfoOrgServiceImpl")
    private BaseInfoOrgService baseInfoOrgService;
    @Resource(name = "baseInfoDictionaryServiceImpl")
    private BaseInfoDictionaryService baseInfoDictionaryService;
    @Resource(name = "baseInfoPatrolmanServiceImpl")
    private BaseInfoPatrolmanService baseInfoPatrolmanService;
    @Resource(name = "baseInfoRegionServiceImpl")
    private BaseInfoRegionService baseInfoRegionService;
    @Resource(name = "baseInfoUserServiceImpl")
    private BaseInfoUserService baseInfoUserService;
    @Resource(name = "baseInfoMenuServiceImpl")
    private BaseInfoMenuService baseInfoMenuService;
    @Resource(name = "baseInfoPrivilegeServiceImpl")
    private BaseInfoPrivilegeService baseInfoPrivilegeService;

    /**
     * jsonType is passed on, and it selects the node format in the returned JSON.
     */
    public String getOrgJson(String parentId, String objType, String orgType, String regionId,
            String jsonType) {
        return baseInfoOrgService.getOrgJson(parentId, objType, orgType, regionId, jsonType);
    }

    /**
     * The type argument never reaches the delegate, so any value gives the same list.
     */
    public List<Map<String, Object>> getOrgList(String parentId, String objType, String orgType, String regionId, String type) {
        return baseInfoOrgService.getOrgList(parentId, objType, orgType, regionId);
    }
    
    public Map<String, Object> getOrgMap(String orgId) {
        return baseInfoOrgService.getOrgMap(orgId);
    }

    public String getDicJson(String dicType) {
        return baseInfoDictionaryService.getDicJson(dicType);
    }

    public List<Map<String, Object>> getDicList(String dicType) {
        return baseInfoDictionaryService.getDicList(dicType);
    }
    
    public Map<String, Object> getDicMap(String dicType, String dicCode) {
        return baseInfoDictionaryService.getDicMap(dicType, dicCode);
    }

    /**
     * The two getPatrolmanJson forms differ only by the leading orgId, which the five-argument
     * form also passes on.
     */
    public String getPatrolmanJson(String regionId, String orgType, String lv,
            String jsonType) {
        return baseInfoPatrolmanService.getPatrolmanJson(regionId, orgType, lv, jsonType);
    }

    public String getPatrolmanJson(String orgId, String regionId, String orgType,
            String lv, String jsonType) {
        return baseInfoPatrolmanService.getPatrolmanJson(orgId, regionId, orgType, lv,
                jsonType);
    }

    /**
     * jsonType is dropped here; lv and orgType keep the delegate's order, which differs from
     * getPatrolmanJson.
     */
    public List<Map<String, Object>> getPatrolmanList(String regionId, String lv,
            String orgType, String jsonType) {
        return baseInfoPatrolmanService.getPatrolmanList(regionId, lv, orgType);
    }
    
    public Map<String, Object> getPatrolmanMap(String patrolmanId) {
        return baseInfoPatrolmanService.getPatrolmanMap(patrolmanId);
    }

    /**
     * Both parentId and regionId are passed on unchanged along with jsonType.
     */
    public String getRegionJson(String parentId, String regionId, String jsonType) {
        return baseInfoRegionService.getRegionJson(parentId, regionId, jsonType);
    }

    public List<Map<String, Object>> getRegionList(String parentId, String regionId) {
        return baseInfoRegionService.getRegionList(parentId, regionId);
    }
    
    public Map<String, Object> getRegionMap(String id) {
        return baseInfoRegionService.getRegionMap(id);
    }

    /**
     * The three getOrgDepUserJson forms add orgId first and then objType, and each maps to the
     * delegate overload with the same arguments.
     */
    public String getOrgDepUserJson(String regionId, String orgType, String lv,
            String jsonType) {
        return baseInfoUserService.getOrgDepUserJson(regionId, orgType, lv, jsonType);
    }

    public String getOrgDepUserJson(String orgId, String regionId, String orgType,
            String lv, String jsonType) {
        return baseInfoUserService.getOrgDepUserJson(orgId, regionId, orgType, lv, jsonType);
    }

    public String getOrgDepUserJson(String orgId, String regionId, String objType,
            String orgType, String lv, String jsonType) {
        return baseInfoUserService.getOrgDepUserJson(orgId, regionId, objType, orgType, lv,
                jsonType);
    }

    /**
     * Here orgId is the last argument, unlike the getOrgDepUserJson forms, where it comes first.
     */
    public String getUserJson(String regionId, String orgType, String staffName, String jsonType,
            String orgId) {
        return baseInfoUserService.getUserJson(regionId, orgType, staffName, jsonType, orgId);
    }

    /**
     * jsonType is accepted but only regionId, orgType and lv reach getUserList.
     */
    public List<Map<String, Object>> getUserList(String regionId, String orgType, String lv,
            String jsonType) {
        return baseInfoUserService.getUserList(regionId, orgType, lv);
    }
    
    public Map<String, Object> getUserMap(String userId) {
        return baseInfoUserService.getUserMap(userId);
    }
    
    public String getMenuJson(String loginName, String moduleNo, String levelCount, String jsonType) {
        return baseInfoMenuService.getMenuJson(loginName, moduleNo, levelCount, jsonType);
    }

    /**
     * Despite its name this returns one map from the delegate, and jsonType is passed on.
     */
    public Map<String, Object> getMenuList(String loginName, String moduleNo, String levelCount,
            String jsonType) {
        return baseInfoMenuService.getMenuList(loginName, moduleNo, levelCount, jsonType);
    }
    
    public Map<String, Object> getMenuMap(String menuId){
        return baseInfoMenuService.getMenuMap(menuId);
    }
    
    public String getPrivilegeJson(String userId, String hrefUrl) {
        return baseInfoPrivilegeService.getPrivilegeJson(userId, hrefUrl);
    }
    
    public List<Map<String, Object>> getPrivilegeList( String userId, String hrefUrl ) {
        return baseInfoPrivilegeService.getPrivilegeList(userId, hrefUrl);
    }
    
    public Map<String, Object> getPrivilegeMap( String privilegeId ) {
        return baseInfoPrivilegeService.getPrivilegeMap(privilegeId);
    }
    
    /**
     * Returns plain strings for the user and URL, unlike getPrivilegeList, which returns row maps.
     */
    public List<String> getPrivileges( String userId, String hrefUrl ) {
        return baseInfoPrivilegeService.getPrivileges(userId, hrefUrl);
    }
}
