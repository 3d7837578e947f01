/*
 * Serves dictionary entries from BaseInfoDictionaryDao in three forms: the DAO's row list for a
 * type, that same list passed through BaseUtil.diversionJson, or the single row for a type and
 * code. The class keeps no state of its own.
 */
package com.valnetec.baseinfo.business.Service.impl;

import com.valnetec.baseinfo.base.BaseUtil;
import com.valnetec.baseinfo.business.Service.BaseInfoDictionaryService;
import com.valnetec.baseinfo.business.dao.BaseInfoDictionaryDao;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service 
public class BaseInfoDictionaryServiceImpl implements BaseInfoDictionaryService {
    @Resource(name = "baseInfoDictionaryDao")
    private BaseInfoDictionaryDao baseInfoDictionaryDao;
    
    @Override
    public String getDicJson(String dicType) {
        // Both list methods pass an empty second argument to searchAllDic, so they return the same
        // rows.
        return BaseUtil.diversionJson(baseInfoDictionaryDao.searchAllDic(dicType, ""));
    }

    @Override
    public List<Map<String, Object>> getDicList(String dicType) {
        return baseInfoDictionaryDao.searchAllDic(dicType, "");
    }

    @Override
    public Map<String, Object> getDicMap(String dicType, String dicCode) {
        return baseInfoDictionaryDao.searchOneDic(dicType, dicCode);
    }
    
}
