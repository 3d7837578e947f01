/*
 * Queries organization data. searchAllOrg lists rows of VIEW_ORGUSER filtered by any combination
 * of parent, object type, organization type and region, and searchOneOrg reads a single
 * base_organize row by id. Each list row carries its parent's name and its count of direct
 * children, both computed with correlated subqueries against the same view.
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
public class BaseInfoOrgDao extends BaseDao {
    /**
     * 该方法用来进行查询符合输入参数的「机构信息」，返回List形式的Map。
     * <p>
     * 输入条件为空时，不作为sql的条件
     * <p>
     * e.g.,parentId等号右边值通过parentId来填充，下同。
     *
     * @param parentId 上级机构id
     * @param objType  对象类型
     * @param orgType  机构类型
     * @param regionId 机构所在区域id（行政区划码，下同）
     * @return 所有机构
     */
    public List<Map<String, Object>> searchAllOrg(String parentId, String objType, String orgType, String regionId) {
        // The clause where 1=1 lets every optional filter below start with and; with all four
        // arguments blank, every row of the view is returned.
        String sqlstr = "select ou.*,(select t.name from VIEW_ORGUSER t where t.id=ou.parentid) parentname,"
                + "(select count(1) from VIEW_ORGUSER b where b.parentid=ou.id) childcount from VIEW_ORGUSER ou where 1=1 ";
        if (StringUtils.isNotBlank(parentId)) {
            sqlstr += "and ou.parentid = '" + StringEscapeUtils.escapeSql(parentId) + "' ";
        }
        if (StringUtils.isNotBlank(objType)) {
            sqlstr += "and ou.objtype ='" + StringEscapeUtils.escapeSql(objType) + "' ";
        }
        if (StringUtils.isNotBlank(orgType)) {
            sqlstr += "and ou.orgtype ='" + StringEscapeUtils.escapeSql(orgType) + "' ";
        }
        if (StringUtils.isNotBlank(regionId)) {
            // The region filter covers the given region and all of its descendants: the
            // hierarchical query starts at regionId and follows connect by prior regionid=parentid
            // down the base_region tree.
            sqlstr += "and ou.regionid in(select regionid from base_region start with regionid= '"
                    + StringEscapeUtils.escapeSql(regionId) + "' connect by prior regionid=parentid)";
        }
        return queryForList(sqlstr);
    }

    /**
     * 根据机构表的「ID」，
     * <p>
     * 查询该唯一机构信息
     *
     * @param id 待查询项的[字段].id
     * @return Map<String, Object> 一条记录的表示形式
     */
    public Map<String, Object> searchOneOrg(String id) {
        String sqlstr = "select * from base_organize t  where t.id = ";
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
