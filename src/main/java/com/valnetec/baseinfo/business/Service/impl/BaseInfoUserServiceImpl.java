/*
 * Builds nested organisation, department and staff trees from flat DAO rows linked by PARENTID and
 * returns them as JSON through BaseUtil.diversionJson. Two synchronized builders,
 * getorgdeptstafftree and getorgstafftree, differ only in their DAO query. Each stores its rows in
 * oldList and starts getOrgDeptStaffTree at the first row's PARENTID; getOrgDeptStaffTree then
 * selects child rows through converList and recurses. getUserList and getUserMap return DAO
 * results without conversion.
 */
package com.valnetec.baseinfo.business.Service.impl;

import com.valnetec.baseinfo.base.BaseConfig;
import com.valnetec.baseinfo.base.BaseUtil;
import com.valnetec.baseinfo.business.Service.BaseInfoUserService;
import com.valnetec.baseinfo.business.dao.BaseInfoUserDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

@Service 
public class BaseInfoUserServiceImpl implements BaseInfoUserService {
	
	@Resource(name = "baseInfoUserDao")
    private BaseInfoUserDao baseInfoUserDao;
	
	/**
	 * Flat rows shared with getOrgDeptStaffTree. They are overwritten on every call, so the tree
	 * builds on this single instance are synchronized.
	 */
	private List<Map<String,Object>> oldList;
	
	@Override
    public String getUserJson(String regionId, String orgType, String staffName,
            String type, String orgId) {
        return getorgstafftree(regionId, orgType, staffName, type, orgId);
    }

	@Override
    public String getOrgDepUserJson(String regionId, String orgType,
            String lv, String type) {
        // Empty orgId and objType are passed through to the DAO as blank, unfiltered
        // values.
        return getorgdeptstafftree("", regionId, "", orgType, lv, type);
    }

    @Override
    public String getOrgDepUserJson(String orgId, String regionId,
            String orgType, String lv, String type) {
        return getorgdeptstafftree(orgId, regionId, "", orgType, lv, type);
    }

    @Override
    public String getOrgDepUserJson(String orgId, String regionId,
            String objType, String orgType, String lv, String type) {
        return getorgdeptstafftree(orgId, regionId, objType, orgType, lv, type);
    }

    @Override
    public List<Map<String, Object>> getUserList(String regionId,
            String orgType, String lv) {
        // Passes empty orgId and objType, following the argument order of searchAllOrgDeptStaff:
        // orgId, regionId, objType, orgType, lv.
        return baseInfoUserDao.searchAllOrgDeptStaff("", regionId, "", orgType, lv);
    }

    @Override
    public Map<String, Object> getUserMap(String staffId) {
        return baseInfoUserDao.searchOneOrgDeptStaff(staffId);
    }
    
    private void setOldList(List<Map<String,Object>> oldList) {
        this.oldList = oldList;
    }
	
    private synchronized String getorgdeptstafftree(String orgId, String regionId, String objType,
            String orgType, String lv, String type) {
        // When the DAO finds no rows, the result is an empty string rather than JSON, and oldList
        // keeps the previous call's rows.
        String json = "";
        // The double negative means that a blank type becomes EASYUI_JSON_TYPE.
        if(!StringUtils.isNotBlank(type)) {
            type = BaseConfig.EASYUI_JSON_TYPE;
        }
        List<Map<String,Object>> treeDataList = baseInfoUserDao.searchAllOrgDeptStaff(orgId, regionId, objType, orgType, lv);
        if ((treeDataList != null) && (treeDataList.size() > 0)) {
            setOldList(treeDataList);
            // The root is the first row's PARENTID; only rows reachable from it through PARENTID
            // links appear in the tree.
            json = BaseUtil.diversionJson(getOrgDeptStaffTree((String) treeDataList.get(0).get("PARENTID"), type));
        }
        return json;
    }

    private synchronized String getorgstafftree(String regionId, String orgType, 
            String staffName, String type, String orgId) {
        String json = "";
        if(!StringUtils.isNotBlank(type)) {
            type = BaseConfig.EASYUI_JSON_TYPE;
        }
        // Unlike the department builder, rows come from searchAllOrgStaff, filtered by regionId,
        // orgType and orgId only.
        List<Map<String,Object>> treeDataList = baseInfoUserDao.searchAllOrgStaff(regionId, orgType, orgId);
        if  ((treeDataList != null) && (treeDataList.size() > 0)) {
            setOldList(treeDataList);
            json = BaseUtil.diversionJson(getOrgDeptStaffTree((String) treeDataList.get(0).get("PARENTID"), type));
        }
        return json;
    }
    
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> getOrgDeptStaffTree(String nodeId, String type) {
        List<Map<String,Object>> tree = new ArrayList<Map<String,Object>>();
        List<Map<String, Object>> newList = converList(oldList, nodeId);
        if ((newList != null) & (newList.size() > 0)) {
            // The EASYUI_JSON_TYPE form puts objtype and orgid both at top level and inside
            // attributes, and marks a node expanded only when it has children.
            if (BaseConfig.EASYUI_JSON_TYPE.equals(type)) {
                for (Map<String, Object> map : newList){
                    Map<String, Object> json = new HashMap<String, Object>();
                    json.put("text", map.get("NAME"));
                    json.put("id", map.get("ID"));
                    Map<String, Object> attributes = new HashMap<String, Object>();
                    
                    json.put("objtype", map.get("OBJTYPE"));
                    json.put("orgid", map.get("ORGID"));
                    
                    attributes.put("objtype", map.get("OBJTYPE"));
                    attributes.put("orgid", map.get("ORGID"));
                    json.put("attributes", attributes);
                    
                    if (BaseUtil.intValue(map.get("CHILDCOUNT")) > 0) {
                        json.put("expanded", true);
                        // Passing the constant explicitly keeps the whole subtree in this form.
                        json.put("children", getOrgDeptStaffTree((String) map.get("ID"),BaseConfig.EASYUI_JSON_TYPE));
                    } else {
                        json.put("expanded", false);
                    }
                    tree.add(json);                
                }
            } else {
                for (Map<String, Object> map : newList){
                    Map<String, Object> json = new HashMap<String, Object>();
                    json.put("text", map.get("NAME"));
                    json.put("id", map.get("ID"));
                    json.put("pid", map.get("PARENTID"));
                    json.put("orgid", map.get("ORGID"));
                    json.put("objtype", map.get("OBJTYPE"));
                    if (BaseUtil.intValue(map.get("CHILDCOUNT")) > 0) {
                        json.put("leaf", false);
                        json.put("expanded", true);
                        json.put("children", getOrgDeptStaffTree((String) map.get("ID"), null));
                    } else {
                        json.put("leaf", true);
                        json.put("expanded", false);
                    }
                    tree.add(json);                
                } 
            }
        }
        return tree;
    }
    
    /*
     * 根据父节点ID转换机构员工项
     */
    private List<Map<String, Object>> converList(List<Map<String, Object>> oldList,
            String nodeId) {
        List<Map<String,Object>> newList = new ArrayList<Map<String,Object>>();
        // Keeps the order of oldList; nodeId must not be null, since equals is called on it.
        if (oldList != null & oldList.size() > 0) {
            for (Map<String, Object> map : oldList) {
                if (nodeId.equals(map.get("PARENTID"))) {
                    newList.add(map);
                }
            }
        }
        return newList;
    }
	
}
