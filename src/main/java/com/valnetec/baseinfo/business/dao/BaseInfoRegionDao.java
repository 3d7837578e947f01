/*
 * Queries the base_region administrative-division table. searchAllRegion lists regions, each with
 * its parent's regionname and its number of direct children, filtered optionally by parent code
 * and region code. searchOneRegion reads one row by regionid. Rows whose status is not null are
 * left out of the list and of the child count, though not out of the single-row lookup.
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
public class BaseInfoRegionDao extends BaseDao {
    /**
     * 该方法用来进行查询行政区划表，返回符合输入参数的记录行（List形式的Map）。
     * <p>
     * 输入条件为空时，不作为sql的条件
     * <p>
     * e.g.,parentId等号右边值通过parentId来填充，下同。
     *
     * @param parentId 上级行政区划码
     * @param regionId 行政区划码
     * @return 所有记录
     */
    public List<Map<String, Object>> searchAllRegion(String parentId, String regionId) {

        // The left join keeps top-level regions whose parentid matches no row; their parentname is
        // null.
        String sqlstr = "select r1.*,r2.regionname parentname,"
                + "(select count(1) from base_region b where b.parentid=r1.regionid "
                + "and b.status is null) childcount "
                + "from base_region r1 left join base_region r2 on "
                + "r1.parentid=r2.regionid where r1.status is null ";
        // Passing a parentId lists one level only, the direct subdivisions of that code, each with
        // its own childcount for further expansion.
        if (StringUtils.isNotBlank(parentId)) {
            sqlstr += "AND r1.parentid='" + StringEscapeUtils.escapeSql(parentId) + "' ";
        }
        if (StringUtils.isNotBlank(regionId)) {
            sqlstr += "AND r1.regionid='"+StringEscapeUtils.escapeSql(regionId)+"' ";
        }
        sqlstr +="  Order by r1.regionid asc";
        return queryForList(sqlstr);
    }

    /**
     * 根据行政区划表的「ID」，
     * <p>
     * 查询该唯一行政区划信息
     *
     * @param id 待查询项的[字段].id
     * @return Map<String, Object> 一条记录的表示形式
     */
    public Map<String, Object> searchOneRegion(String id) {
        String sqlstr = "select * from base_region where regionid = ";
        Map<String, Object> originalRow = new HashMap<>();
        // A blank id returns an empty map and skips the query.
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
