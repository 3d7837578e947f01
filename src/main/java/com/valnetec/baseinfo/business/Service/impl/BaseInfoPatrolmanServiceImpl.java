/*
 * Builds a nested tree of contractors and patrolmen from one flat DAO result in which each row
 * points to its parent through PARENTID. selectPatrolmanTree fetches the rows, stores them in
 * treeDataList and takes the first row's PARENTID as the root. getContractorAndPatrolmanTree then
 * picks the rows under each node through convertList, recursing into children. The JSON methods
 * wrap the tree with BaseUtil.diversionJson, while getPatrolmanList and getPatrolmanMap return DAO
 * results directly.
 */
package com.valnetec.baseinfo.business.Service.impl;

import com.valnetec.baseinfo.base.BaseUtil;
import com.valnetec.baseinfo.business.Service.BaseInfoPatrolmanService;
import com.valnetec.baseinfo.business.dao.BaseInfoPatrolmanDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service 
public class BaseInfoPatrolmanServiceImpl implements BaseInfoPatrolmanService {
    
    @Resource(name = "baseInfoPatrolmanDao")
    private BaseInfoPatrolmanDao baseInfoPatrolmanDao;

    /**
     * Per-call flat data shared with the recursion. The tree builds on this single instance are
     * synchronized so that concurrent calls don't overwrite each other's data.
     */
    private List<Map<String,Object>> treeDataList;
    
    @Override
    public String getPatrolmanJson(String regionId, String orgType, String lv,
            String type) {
        // An empty orgId is passed through to the DAO, so no organisation filter applies.
        return BaseUtil.diversionJson(selectPatrolmanTree("", regionId, orgType, lv, type));
    }

    @Override
    public String getPatrolmanJson(String orgId, String regionId,
            String orgType, String lv, String type) {
        return BaseUtil.diversionJson(selectPatrolmanTree(orgId, regionId, orgType, lv, type));
    }

    @Override
    public List<Map<String, Object>> getPatrolmanList(String regionId,
            String lv, String orgType) {
        // Passes an empty orgId, and hands its arguments to the DAO in the order regionId,
        // orgType, lv.
        return baseInfoPatrolmanDao.selectContractorAndPatrolman("", regionId, orgType, lv);
    }

    @Override
    public Map<String, Object> getPatrolmanMap(String patrolmanId) {
        return baseInfoPatrolmanDao.selectOnePatrolman(patrolmanId);
    }
    
    private synchronized List<Map<String, Object>> selectPatrolmanTree(String orgId,
            String regionId, String orgType, String lv, String type) {
        List<Map<String,Object>> dataList = baseInfoPatrolmanDao.selectContractorAndPatrolman(orgId, regionId, orgType, lv);
        List<Map<String,Object>> treeListData = new ArrayList<Map<String,Object>>(); 
        // A null or empty result returns the empty list and leaves treeDataList as it was.
        if (!(dataList == null || dataList.isEmpty())) {
            setTreeDataList(dataList);
            // The root is the PARENTID of the first row, so the DAO's order decides the root. For
            // example, rows A (PARENTID R), B (PARENTID A) and C (PARENTID X) give the tree R,
            // then A, then B, and C is left out.
            treeListData = getContractorAndPatrolmanTree((String) dataList.get(0).get("PARENTID"),type);
        } 
        return treeListData;
    }
    
    
    private List<Map<String, Object>> convertList(List<Map<String, Object>> oldList,
            String nodeId) {
        List<Map<String, Object>> newList = new ArrayList<Map<String, Object>>();
        if (oldList != null & oldList.size() > 0) {
            for (Map<String, Object> map : oldList) {
                // nodeId must not be null, since equals is called on it.
                if (nodeId.equals(map.get("PARENTID"))) {
                    newList.add(map);
                }
            }
        }
        return newList;
    }
    
    /**
     * Returns the nodes whose PARENTID equals nodeId, each with its subtree. Recursion stops at
     * rows whose CHILDCOUNT is zero or less, or whose children are not in treeDataList.
     */
    private List<Map<String, Object>> getContractorAndPatrolmanTree(String nodeId, String type) {
        List<Map<String, Object>> treeListData = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> newList = convertList(treeDataList, nodeId);
        if(!(newList == null || newList.isEmpty())){
            // Type "2" nodes carry text, id, objtype, orgid and attributes.pid, with expanded and
            // leaf flags set from CHILDCOUNT.
            if ("2".equals(type)) {
                for (Map<String, Object> map : newList){
                    Map<String, Object> json = new HashMap<String, Object>();
                    json.put("text", map.get("NAME"));
                    json.put("id", map.get("ID"));                  
                    json.put("objtype", map.get("OBJTYPE"));
                    json.put("orgid", map.get("ORGID"));
                    
                    Map<String, Object> attributes = new HashMap<String, Object>();
                    attributes.put("pid",map.get("PARENTID"));
                    json.put("attributes", attributes);
                    
                    if (BaseUtil.intValue(map.get("CHILDCOUNT")) > 0) {
                        json.put("expanded", true);
                        json.put("leaf", false);
                        json.put("children", getContractorAndPatrolmanTree((String) map.get("ID"), "2"));
                    } else {
                        json.put("leaf", true);
                        json.put("expanded", false);
                    }
                    treeListData.add(json);                
                } 
            } 
            // Type "1" nodes use name instead of text, add pid at top level, are always expanded,
            // carry no leaf flag, and get children only when CHILDCOUNT is positive. Any type
            // other than "1" or "2" yields an empty list.
            if ("1".equals(type)){
                for (Map<String, Object> map : newList){
                    Map<String, Object> json = new HashMap<String, Object>();
                    json.put("name", map.get("NAME"));
                    json.put("id", map.get("ID"));
                    json.put("pid", map.get("PARENTID"));
                    json.put("expanded", true);
                    json.put("orgid", map.get("ORGID"));
                    
                    Map<String, Object> attributes = new HashMap<String, Object>();
                    attributes.put("pid",map.get("PARENTID"));
                    json.put("attributes", attributes);
                    
                    if (BaseUtil.intValue(map.get("CHILDCOUNT")) > 0) {
                        json.put("children", getContractorAndPatrolmanTree((String) map.get("ID"), type));
                    } 
                    treeListData.add(json);                
                }   
            }        
        } 
        return treeListData;
    }
    
    private void setTreeDataList(List<Map<String, Object>> treeDataList){
        this.treeDataList = treeDataList;
    }
    
}
