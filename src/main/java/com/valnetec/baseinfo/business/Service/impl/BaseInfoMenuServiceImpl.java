/*
 * Builds a menu tree from the roles of a login name. The user row gives an ID, the user's roles
 * give a quoted ID list, and the menus for those roles become the flat list that getRoleMenuTree
 * walks recursively from moduleNo as the root parent. The builder behind getMenuJson and the one
 * behind getMenuList differ only in whether the result map, holding roleinfos and menus, is passed
 * through BaseUtil.diversionJson. getMenuMap is a plain single-menu lookup.
 */
package com.valnetec.baseinfo.business.Service.impl;

import com.valnetec.baseinfo.base.BaseConfig;
import com.valnetec.baseinfo.base.BaseUtil;
import com.valnetec.baseinfo.business.Service.BaseInfoMenuService;
import com.valnetec.baseinfo.business.dao.BaseInfoMenuDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

/**
 * Tree building keeps per-call state in the fields oldList and level, so the builds on this single
 * instance are synchronized and each starts at level 0.
 */
@Service
public class BaseInfoMenuServiceImpl implements BaseInfoMenuService{
    
    @Resource(name = "baseInfoMenuDao")
    private BaseInfoMenuDao baseInfoMenuDao;
    
    /**
     * Holds the full flat menu list for the current build; converMenuList filters it by PARENTID
     * at every recursion level.
     */
    private List<Map<String,Object>> oldList;
    
    /**
     * Holds the depth of the running recursion: getRoleMenuTree raises it on entry and lowers it
     * on exit, so after a complete build it is back at its start value.
     */
    private int level;
    
    @Override
    public String getMenuJson(String loginName, String moduleNo, String levelCount, String type) {
        // The ID column of the user row is cast to String and used as the user id for the role
        // lookup.
        Map<String,Object> userMap = baseInfoMenuDao.searchOneLoginUser(loginName);
        return getRoleMenuTreeJson((String) userMap.get("ID"), moduleNo, levelCount, type);
    }

    @Override
    public Map<String, Object> getMenuList(String loginName, String moduleNo, String levelCount, String type) {
        Map<String,Object> userMap = baseInfoMenuDao.searchOneLoginUser(loginName);
        return getRoleMenuTreeList((String) userMap.get("ID"), moduleNo, levelCount, type);
    }

    @Override
    public Map<String, Object> getMenuMap(String menuId) {
        return baseInfoMenuDao.searchOneMenu(menuId);
    }
    
    private synchronized String getRoleMenuTreeJson(String userId, String moduleNo, String levelNum, String menuType) {
        Map<String,Object> jsonMap = new HashMap<String,Object>();
        // roleIds becomes a list of single-quoted IDs: for roles with IDs A and B the loop yields
        // 'A','B', which is handed to searchAllMenuForRole as one string.
        String roleIds = "";
        List<Map<String,Object>> roleList = baseInfoMenuDao.searchLoginRoleInfo(userId);
        if (roleList != null && roleList.size() > 0) {   
            for (int i = 0; i < roleList.size(); i++) {
                Map<String,Object> map = roleList.get(i);
                // Only the first ID is written without a leading comma.
                if (i > 0) {
                    roleIds += ",'" + map.get("ID") + "'";
                } else {
                    roleIds += "'" + map.get("ID") + "'";
                }
            }   
            // The role rows go into the result even when no menus are found; with no roles at all
            // the map stays empty.
            jsonMap.put("roleinfos", roleList);
            List<Map<String,Object>> menuList = baseInfoMenuDao.searchAllMenuForRole(roleIds, "");
            if (menuList != null && menuList.size() > 0) {
                // oldList must be set and level reset before the walk, because getRoleMenuTree
                // reads both fields rather than taking them as arguments.
                setOldList(menuList);
                level = 0;
                // moduleNo serves as the parent ID of the top-level entries, so only menus whose
                // PARENTID equals it appear at the first level.
                jsonMap.put("menus", getRoleMenuTree(moduleNo,menuType,levelNum));
            }
        }
        return BaseUtil.diversionJson(jsonMap); 
    }
    
    /**
     * Takes the same steps as getRoleMenuTreeJson but returns the map itself, with its roleinfos
     * and menus keys.
     */
    private synchronized Map<String,Object> getRoleMenuTreeList(String userId, String moduleNo, String levelNum, String menuType) {
        Map<String,Object> jsonMap = new HashMap<String,Object>();
        String roleIds = "";
        List<Map<String,Object>> roleList= baseInfoMenuDao.searchLoginRoleInfo(userId);
        if (roleList != null && roleList.size() > 0) {   
            for (int i = 0; i < roleList.size(); i++) {
                Map<String,Object> map = roleList.get(i);
                if (i > 0) {
                    roleIds += ",'" + map.get("ID") + "'";
                } else {
                    roleIds += "'" + map.get("ID") + "'";
                }
            }  
            jsonMap.put("roleinfos", roleList);
            List<Map<String,Object>> menuList = baseInfoMenuDao.searchAllMenuForRole(roleIds, "");
            if (menuList != null && menuList.size() > 0) {
                setOldList(menuList);
                level = 0;
                jsonMap.put("menus", getRoleMenuTree(moduleNo,menuType,levelNum));
            }
        }
        return jsonMap;
    }
    
    private void setOldList(List<Map<String,Object>> oldList) {
        this.oldList = oldList;
    }

    /*
     * 根据父节点ID转换菜单项
     */
    private List<Map<String,Object>> converMenuList(List<Map<String,Object>> oldList, String nodeId) {
        // Keeps the order of oldList and returns an empty list when nothing matches; nodeId is
        // compared with equals, so only String PARENTID values can match.
        List<Map<String,Object>> newList = new ArrayList<Map<String,Object>>();
        if (oldList != null & oldList.size() > 0) {
            for (Map<String,Object> map : oldList) {
                if (nodeId.equals(map.get("PARENTID"))) {
                    newList.add(map);
                }
            }
        }
        return newList;
    }
    
    /*
     * levelNum - 级别数
     */
    @SuppressWarnings("unchecked")
    private List<Map<String,Object>> getRoleMenuTree(String moduleNo,String menuType,String levelNum) {
        List<Map<String, Object>> treeList = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> newList = converMenuList(oldList, moduleNo);
        // level now gives the depth of this call: 1 for the children of moduleNo, 2 for their
        // children, and so on.
        level ++;
        if ((newList != null) & (newList.size() > 0)) {
            // The EASYUI_JSON_TYPE form emits text, id and an optional attributes.url. Any other
            // menuType emits text, menuid, hrefurl, iconurl, pid and expanded.
            if (BaseConfig.EASYUI_JSON_TYPE.equals(menuType)) {
                // With levelNum set, rows are emitted only while level is below it. For example,
                // levelNum "3" gives nodes at levels 1 and 2; at level 2 the test level + 1 != 3
                // fails, so no children are requested. A non-numeric levelNum makes
                // Integer.parseInt throw NumberFormatException.
                if ((levelNum != null)&&(level < Integer.parseInt(levelNum))) {
                    for (Map<String, Object> map : newList){
                        Map<String, Object> json = new HashMap<String, Object>();
                        Map<String, Object> attributes = new HashMap<String, Object>();
                        json.put("text", map.get("TEXT"));
                        json.put("id", map.get("ID"));
                        // attributes is attached only when HREFURL is non-blank; the cast requires
                        // HREFURL to be a String or null.
                        if(StringUtils.isNotBlank((String)map.get("HREFURL"))) {
                            attributes.put("url",map.get("HREFURL"));
                            json.put("attributes",attributes);
                        }
                        // CHILDCOUNT decides whether to recurse; a row with a positive count but
                        // no matching child rows gets an empty children list.
                        if (BaseUtil.intValue(map.get("CHILDCOUNT")) > 0) {
                            if (level + 1 != Integer.parseInt(levelNum)) {
                                json.put("children", getRoleMenuTree((String) map.get("ID"),menuType,levelNum));
                            }
                        }
                        treeList.add(json);
                    }
                } else if (levelNum == null) {
                    for (Map<String, Object> map : newList){
                        Map<String, Object> json = new HashMap<String, Object>();
                        Map<String, Object> attributes = new HashMap<String, Object>();
                        json.put("text", map.get("TEXT"));
                        json.put("id", map.get("ID"));
                        if(StringUtils.isNotBlank((String)map.get("HREFURL"))) {
                            attributes.put("url",map.get("HREFURL"));
                            json.put("attributes",attributes);
                        }
                        if (BaseUtil.intValue(map.get("CHILDCOUNT")) > 0) {
                            json.put("children", getRoleMenuTree((String) map.get("ID"),menuType,levelNum));
                        }
                        treeList.add(json); 
                    }
                }   
            } else {
                // Applies the same depth rule as the EASYUI branch.
                if ((levelNum != null)&&(level < Integer.parseInt(levelNum))) {
                    for (Map<String, Object> map : newList){
                        Map<String, Object> json = new HashMap<String, Object>();
                        json.put("text", map.get("TEXT"));
                        json.put("menuid", map.get("ID"));
                        json.put("hrefurl", map.get("HREFURL"));
                        json.put("iconurl", map.get("ICONURL"));
                        json.put("pid", map.get("PARENTID"));
                        // Every node is marked expanded. leaf is added only when CHILDCOUNT is
                        // zero or less, so parents and nodes cut off by the depth limit carry no
                        // leaf key.
                        json.put("expanded", true); 
                        if (BaseUtil.intValue(map.get("CHILDCOUNT")) > 0) {
                            if (level + 1 != Integer.parseInt(levelNum)) {
                                json.put("children", getRoleMenuTree((String) map.get("ID"),menuType,levelNum));
                            }
                        } else {
                            json.put("leaf", true);
                        }
                        treeList.add(json);
                    }
                } else if (levelNum == null) {
                    for (Map<String, Object> map : newList){
                        Map<String, Object> json = new HashMap<String, Object>();
                        json.put("text", map.get("TEXT"));
                        json.put("menuid", map.get("ID"));
                        json.put("hrefurl", map.get("HREFURL"));
                        json.put("iconurl", map.get("ICONURL"));
                        json.put("pid", map.get("PARENTID"));
                        json.put("expanded", true); 
                        if (BaseUtil.intValue(map.get("CHILDCOUNT")) > 0) {
                            json.put("children", getRoleMenuTree((String) map.get("ID"),menuType,levelNum));
                        } else {
                            json.put("leaf", true);
                        }
                        treeList.add(json);      
                    }
                }
            }
        }
        // Restores the depth for the caller's remaining siblings; without this, each later sibling
        // subtree would be measured as deeper than it is.
        level --;
        return treeList;
    }

}
