/*
 * Serves region rows from BaseInfoRegionDao as a raw list, a single row, or a JSON string of tree
 * nodes. getRegionJson turns each row found for parentId and regionId into one node through
 * AjaxTreeUtil.obj2nodeMap; no nesting is built here.
 */
package com.valnetec.baseinfo.business.Service.impl;

import com.valnetec.baseinfo.base.AjaxTreeUtil;
import com.valnetec.baseinfo.base.BaseConfig;
import com.valnetec.baseinfo.base.BaseUtil;
import com.valnetec.baseinfo.business.Service.BaseInfoRegionService;
import com.valnetec.baseinfo.business.dao.BaseInfoRegionDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

@Service 
public class BaseInfoRegionServiceImpl implements BaseInfoRegionService {
    
    @Resource(name = "baseInfoRegionDao")
    private BaseInfoRegionDao baseInfoRegionDao;
    
    @Override
    public String getRegionJson(String parentId, String regionId, String type) {
        return getregiontree(parentId, regionId, type);
    }

    @Override
    public List<Map<String, Object>> getRegionList(String parentId,
            String regionId) {
        return baseInfoRegionDao.searchAllRegion(parentId, regionId);
    }

    @Override
    public Map<String, Object> getRegionMap(String regionId) {
        return baseInfoRegionDao.searchOneRegion(regionId);
    }
    
    @SuppressWarnings("unchecked")
    private String getregiontree(String parentId, String regionId, String type) {
        // A blank type falls back to EASYUI_JSON_TYPE before any node is built.
        if(StringUtils.isBlank(type)) {
            type = BaseConfig.EASYUI_JSON_TYPE;
        }
        // This is the same DAO query as getRegionList, so the JSON holds the same rows in the same
        // order.
        List<Map<String, Object>> dataList = baseInfoRegionDao.searchAllRegion(parentId, regionId);
        List<Map<String,Object>> treeListData = new ArrayList<Map<String,Object>>();
        for (Map<String, Object> map : dataList) {
            // REGIONID and REGIONNAME are passed as the key columns, and CHILDCOUNT, read through
            // BaseUtil.intValue, as each node's child count.
            treeListData.add(AjaxTreeUtil.obj2nodeMap(map,"REGIONID",
                    "REGIONNAME", BaseUtil.intValue(map.get("CHILDCOUNT")), type));
        }
        return BaseUtil.diversionJson(treeListData);
    }
    
}
