/*
 * Lists rows of the organization, department and staff views for tree display, and reads single
 * staff entries. searchAllOrgDeptStaff filters view_orgdeptstaff by level plus optional object
 * type, organization type, organization subtree and region subtree. searchAllOrgStaff filters
 * view_orguser by organization type, region subtree and exact organization id.
 * searchOneOrgDeptStaff fetches one level-3 row by id. Each list row carries its parent's name and
 * a direct-child count, and results are ordered by region code.
 */
package com.valnetec.baseinfo.business.dao;

import com.valnetec.baseinfo.base.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

/**
 * 子项目: 基础信息模块(含登陆)dao
 */
@Repository
public class BaseInfoUserDao extends BaseDao {
    /**
     * 该方法用来进行查询符合输入参数的机构、部门及人员信息，返回List形式的Map。
     * <p>
     * 输入条件为空时，不作为sql的条件
     * <p>
     * @param orgId    机构id
     * @param regionId 行政区划码
     * @param objType  对象类型
     * @param orgType  机构类型
     * @param lv       查询结果的级别
     */
    public List<Map<String,Object>> searchAllOrgDeptStaff(String orgId,String regionId,String objType,String orgType,String lv){
        // lv is a quoted string compared with <=, and it limits both the returned rows and the
        // children counted in childcount, so a node's childcount covers only children that pass
        // the same level limit.
        String sqlstr = "select ou.*,(select t.name from view_orgdeptstaff t where t.id=ou.parentid) parentname,"
                            +"(select count(1) from view_orgdeptstaff b where b.parentid=ou.id and b.lv<='"+StringEscapeUtils.escapeSql(lv)+"') "
           +"childcount from view_orgdeptstaff ou where lv <='"+StringEscapeUtils.escapeSql(lv)+"' ";
        if (StringUtils.isNotBlank(objType)){
            sqlstr+="and ou.objtype ='"+StringEscapeUtils.escapeSql(objType)+"' ";
        }
        if (StringUtils.isNotBlank(orgType)){
            sqlstr+="and ou.orgtype ='"+StringEscapeUtils.escapeSql(orgType)+"' ";
        }
        if (StringUtils.isNotBlank(orgId)){
            // orgId selects that organization and all its descendants in base_organize, whereas
            // searchAllOrgStaff matches orgid exactly.
            sqlstr+="and ou.orgid in(select id from base_organize start with id= '"+StringEscapeUtils.escapeSql(orgId)+"' " +
                    "connect by prior id=parentid) ";
        }
        if (StringUtils.isNotBlank(regionId)){
            // Region filtering starts at regionId and follows connect by prior regionid=parentid
            // downward, keeping rows in that region or any region beneath it.
            sqlstr+="and ou.regionid in(select regionid from base_region start with regionid= '"
                    +StringEscapeUtils.escapeSql(regionId)+"' connect by prior regionid=parentid) ";
        }
        sqlstr+="order by ou.regionid,ou.lv";
        System.out.println(" ---- "+sqlstr);
        return queryForList(sqlstr);
    }

    /**
     *
     * @param regionId          行政区划码
     * @param orgType           机构类型
     * @param orgId             机构Id
     */
    public List<Map<String,Object>> searchAllOrgStaff(String regionId,String orgType,String orgId){
        // No level limit applies here, so childcount counts every direct child in view_orguser.
        String sqlstr="select ou.*,(select t.name from view_orguser t " +
                "where t.id=ou.parentid) parentname,(select count(1) from " +
                "view_orguser  b where b.parentid=ou.id )childcount from view_orguser ou where 1=1 ";
        if (StringUtils.isNotBlank(orgType)){
            sqlstr+="and ou.orgtype ='"+StringEscapeUtils.escapeSql(orgType)+"' ";
        }if (StringUtils.isNotBlank(regionId)){
            sqlstr+="and ou.regionid in(select regionid from base_region start with regionid= '"+
                    StringEscapeUtils.escapeSql(regionId)+"' connect by prior regionid=parentid) ";
        }
        if (StringUtils.isNotBlank(orgId)){
            // Only rows whose orgid equals orgId are kept; sub-organizations are not included,
            // unlike the subtree match in searchAllOrgDeptStaff.
            sqlstr+="and ou.orgid='"+StringEscapeUtils.escapeSql(orgId)+"' ";
        }
        sqlstr+="order by ou.regionid ";
        return queryForList(sqlstr);
    }

    /**根据ID查询用户或人员
     *
     * @param id 待查询项的[字段].id
     * @return Map<String, Object> 一条记录的表示形式
     */
    public Map<String, Object> searchOneOrgDeptStaff(String id) {
        // Only rows at level '3' are searched, so an id that exists only at another level of the
        // view matches no row.
        String sqlstr = "select * from view_orgdeptstaff t " +
                " where t.lv='3' and t.id = ";
        Map<String, Object> originalRow = new HashMap<>();
        // A blank id returns an empty map without querying.
        if (StringUtils.isBlank(id)) {
            logger.info("id is null");
            return originalRow;
        } else {
            sqlstr += "'" + StringEscapeUtils.escapeSql(id) + "' ";
            originalRow = queryForMap(sqlstr);
            return originalRow;
        }
    }
}
