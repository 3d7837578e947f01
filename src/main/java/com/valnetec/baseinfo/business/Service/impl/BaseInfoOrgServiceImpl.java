/*
 * Serves organisation rows from BaseInfoOrgDao as a raw list, a single row, or a JSON string of
 * tree nodes. getOrgJson turns each row returned for the given filters into one node through
 * AjaxTreeUtil.obj2nodeMap, passing that row's CHILDCOUNT along; no nested children are built
 * here.
 */
package com.valnetec.baseinfo.business.Service.impl;

import com.valnetec.baseinfo.base.AjaxTreeUtil;
import com.valnetec.baseinfo.base.BaseConfig;
import com.valnetec.baseinfo.base.BaseUtil;
import com.valnetec.baseinfo.business.Service.BaseInfoOrgService;
import com.valnetec.baseinfo.business.dao.BaseInfoOrgDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

@Service 
public class BaseInfoOrgServiceImpl implements BaseInfoOrgService {
     
    @Resource(name = "baseInfoOrgDao")
    private BaseInfoOrgDao baseInfoOrgDao;

    @Override
    public String getOrgJson(String parentId, String objType, String orgType,
            String regionId, String type) {
        return getorgusertree(parentId, objType, orgType, regionId, type);
    }

    @Override
    public List<Map<String, Object>> getOrgList(String parentId, String objType,
            String orgType, String regionId) {
        return baseInfoOrgDao.searchAllOrg(parentId, objType, orgType, regionId);
    }

    @Override
    public Map<String, Object> getOrgMap(String orgId) {
        return baseInfoOrgDao.searchOneOrg(orgId);
    }

    /**
     * 获取机构树
     */
    @SuppressWarnings("unchecked")
    private String getorgusertree(String parentId, String objType, String orgType,
            String regionId, String type) {
        // A blank type falls back to EASYUI_JSON_TYPE, so obj2nodeMap always receives a type.
        if(StringUtils.isBlank(type)) {
            type = BaseConfig.EASYUI_JSON_TYPE;
        }
        // This is the same DAO query as getOrgList, so the nodes follow the DAO's row order; the
        // loop below requires a non-null list.
        List<Map<String, Object>> oldList = baseInfoOrgDao.searchAllOrg(parentId, objType, orgType, regionId);
        List<Map<String,Object>> newList = new ArrayList<Map<String,Object>>();
        for (Map<String, Object> map : oldList) {
            newList.add(AjaxTreeUtil.obj2nodeMap(map,"id",
                    "name", BaseUtil.intValue(map.get("CHILDCOUNT")), type));
        }
        return BaseUtil.diversionJson(newList);
    }  
}
