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
    public String getPrivilegeJson(String roleId, String moduleId) {
        // Both calls hand the same DAO method their two arguments. Here they are role and module,
        // while getPrivileges passes login name and module number.
        return BaseUtil.diversionJson(baseInfoPrivilegeDao.searchPrivileges(roleId,moduleId));
    }

    @Override
    public List<Map<String, Object>> getPrivilegeList(String roleId,
            String moduleId) {
        return baseInfoPrivilegeDao.searchAllPrivilege(roleId, moduleId);
    }

    @Override
    public Map<String, Object> getPrivilegeMap(String privilegeId) {
        return baseInfoPrivilegeDao.searchOnePermission(privilegeId);
    }
    
    @Override
    public List<String> getPrivileges(String loginName,String moduleNo){
        return baseInfoPrivilegeDao.searchPrivileges(loginName,moduleNo);
    }

}
