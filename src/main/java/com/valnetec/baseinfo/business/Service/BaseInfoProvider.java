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

    public String getOrgJson(String id, String deep, String jsonType, String userId,
            String startOrgCode) {
        return baseInfoOrgService.getOrgJson(id, deep, jsonType, userId, startOrgCode);
    }

    public List<Map<String, Object>> getOrgList(String id, String code, String parentId, String level, String type) {
        return baseInfoOrgService.getOrgList(id, code, parentId, level);
    }
    
    public Map<String, Object> getOrgMap(String orgId) {
        return baseInfoOrgService.getOrgMap(orgId);
    }

    public String getDicJson(String whereStr) {
        return baseInfoDictionaryService.getDicJson(whereStr);
    }

    public List<Map<String, Object>> getDicList(String dicType) {
        return baseInfoDictionaryService.getDicList(dicType);
    }
    
    public Map<String, Object> getDicMap(String id, String typeOrField) {
        return baseInfoDictionaryService.getDicMap(id, typeOrField);
    }

    public String getPatrolmanJson(String relateId, String patrolmanName, String jsonType,
            String all) {
        return baseInfoPatrolmanService.getPatrolmanJson(relateId, patrolmanName, jsonType, all);
    }

    public String getPatrolmanJson(String relateId, String patrolmanName, String jsonType,
            String all, String status) {
        return baseInfoPatrolmanService.getPatrolmanJson(relateId, patrolmanName, jsonType, all,
                status);
    }

    public List<Map<String, Object>> getPatrolmanList(String relateId, String relateType,
            String patrolmanName, String jsonType) {
        return baseInfoPatrolmanService.getPatrolmanList(relateId, relateType, patrolmanName);
    }
    
    public Map<String, Object> getPatrolmanMap(String patrolmanId) {
        return baseInfoPatrolmanService.getPatrolmanMap(patrolmanId);
    }

    public String getRegionJson(String id, String deep, String jsonType) {
        return baseInfoRegionService.getRegionJson(id, deep, jsonType);
    }

    public List<Map<String, Object>> getRegionList(String id, String code) {
        return baseInfoRegionService.getRegionList(id, code);
    }
    
    public Map<String, Object> getRegionMap(String id) {
        return baseInfoRegionService.getRegionMap(id);
    }

    public String getOrgDepUserJson(String orgId, String depId, String patrolmanName,
            String jsonType) {
        return baseInfoUserService.getOrgDepUserJson(orgId, depId, patrolmanName, jsonType);
    }

    public String getOrgDepUserJson(String orgId, String depId, String patrolmanName,
            String jsonType, String status) {
        return baseInfoUserService.getOrgDepUserJson(orgId, depId, patrolmanName, jsonType, status);
    }

    public String getOrgDepUserJson(String orgId, String depId, String patrolmanName,
            String jsonType, String status, String emptyValue) {
        return baseInfoUserService.getOrgDepUserJson(orgId, depId, patrolmanName, jsonType, status,
                emptyValue);
    }

    public String getUserJson(String orgId, String depId, String patrolmanName, String eachUser,
            String status) {
        return baseInfoUserService.getUserJson(orgId, depId, patrolmanName, eachUser, status);
    }

    public List<Map<String, Object>> getUserList(String orgId, String depId, String userName,
            String jsonType) {
        return baseInfoUserService.getUserList(orgId, depId, userName);
    }
    
    public Map<String, Object> getUserMap(String patrolmanId) {
        return baseInfoUserService.getUserMap(patrolmanId);
    }
    
    public String getMenuJson(String moduleId, String userId, String parentId, String jsonType) {
        return baseInfoMenuService.getMenuJson(moduleId, userId, parentId, jsonType);
    }

    public Map<String, Object> getMenuList(String moduleId, String userId, String parentId,
            String jsonType) {
        return baseInfoMenuService.getMenuList(moduleId, userId, parentId, jsonType);
    }
    
    public Map<String, Object> getMenuMap(String menuId){
        return baseInfoMenuService.getMenuMap(menuId);
    }
    
    public String getPrivilegeJson(String moduleId, String system_id) {
        return baseInfoPrivilegeService.getPrivilegeJson(moduleId, system_id);
    }
    
    public List<Map<String, Object>> getPrivilegeList( String moduleId, String roleId ) {
        return baseInfoPrivilegeService.getPrivilegeList(moduleId, roleId);
    }
    
    public Map<String, Object> getPrivilegeMap( String privilegeId ) {
        return baseInfoPrivilegeService.getPrivilegeMap(privilegeId);
    }
    
    public List<String> getPrivileges( String moduleId, String roleId ) {
        return baseInfoPrivilegeService.getPrivileges(moduleId, roleId);
    }
}
