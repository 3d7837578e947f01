/*
 * Serves privilege data from BaseInfoPrivilegeDao, looked up by user id and href url or by
 * privilege id. getPrivilegeJson and getPrivileges share searchPrivileges, the first passing its
 * string list through BaseUtil.diversionJson, while getPrivilegeList uses searchAllPrivilege.
 */
package com.valnetec.baseinfo.business.Service.impl;

import com.valnetec.baseinfo.base.BaseUtil;
import com.valnetec.baseinfo.business.Service.BaseInfoPrivilegeService;
import com.valnetec.baseinfo.business.dao.BaseInfoPrivilegeDao;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service 
public class BaseInfoPrivilegeServiceImpl implements BaseInfoPrivilegeService {
    
    @Resource(name = "baseInfoPrivilegeDao")
    private BaseInfoPrivilegeDao baseInfoPrivilegeDao;
    
    @Override
    public String getPrivilegeJson(String userId, String hrefUrl) {
        // Both calls hand the same DAO method their two arguments: user id and href url.
        return BaseUtil.diversionJson(baseInfoPrivilegeDao.searchPrivileges(userId,hrefUrl));
    }

    @Override
    public List<Map<String, Object>> getPrivilegeList(String userId,
            String hrefUrl) {
        // Unlike getPrivileges, this returns whole rows as maps rather than a list of strings.
        return baseInfoPrivilegeDao.searchAllPrivilege(userId, hrefUrl);
    }

    @Override
    public Map<String, Object> getPrivilegeMap(String privilegeId) {
        return baseInfoPrivilegeDao.searchOnePermission(privilegeId);
    }
    
    @Override
    public List<String> getPrivileges(String userId,String hrefUrl){
        return baseInfoPrivilegeDao.searchPrivileges(userId,hrefUrl);
    }

}
