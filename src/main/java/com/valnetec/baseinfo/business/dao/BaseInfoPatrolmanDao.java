/*
 * Reads the organization and patrolman tree from VIEW_ORGPATROLMAN, limited by level and
 * optionally by region subtree, organization subtree and organization type, and reads a single
 * base_patrolmaninfo row by patrolid.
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
public class BaseInfoPatrolmanDao extends BaseDao {

  /**
   * 
   * @param orgId     部门ID
   * @param regionId   通过行政区划码过滤
   * @param orgType    查询的部门类型
   * @param lv         查询结果的级别
   */
  public List<Map<String,Object>> selectContractorAndPatrolman(String orgId,String regionId,String orgType,String lv){
    // lv is compared as a quoted literal against both the rows and their counted children, so
    // childcount counts only children that pass the same level limit; for example, with lv '2', a
    // node's level-3 children are not counted.
    String sqlstr="SELECT ou.*," +
            "( SELECT t.NAME FROM VIEW_ORGPATROLMAN t WHERE t.id=ou.parentid ) PARENTNAME," +
            "( SELECT COUNT(1) FROM VIEW_ORGPATROLMAN b WHERE b.parentid=ou.id AND b.lv<='"+StringEscapeUtils.escapeSql(lv)+"' ) "+
            "CHILDCOUNT FROM VIEW_ORGPATROLMAN ou WHERE LV<='"+StringEscapeUtils.escapeSql(lv)+"' ";
    if (StringUtils.isNotBlank(regionId)){
        // Region filtering walks VIEW_REGION downward from regionId, so rows in the given region
        // or any region beneath it are kept.
        sqlstr+="AND ou.REGIONID IN( SELECT REGIONID "+
                "from VIEW_REGION START WITH REGIONID= '"+StringEscapeUtils.escapeSql(regionId)+"' " +
                "CONNECT BY PRIOR REGIONID=PARENTID) ";
    }
    if (StringUtils.isNotBlank(orgId)){
      // Restricts rows to the given organization and every organization below it in base_organize,
      // found by walking connect by prior id=parentid downward from orgId.
      sqlstr+="and ou.orgid in(select id from base_organize start with id= '"+StringEscapeUtils.escapeSql(orgId)+"' " +
              "connect by prior id=parentid) ";
    }
    if (StringUtils.isNotBlank(orgType)){
      sqlstr+="AND ou.ORGTYPE ='"+StringEscapeUtils.escapeSql(orgType)+"' ";
    }
    sqlstr+="ORDER BY ou.REGIONID,ou.LV";
    return queryForList(sqlstr);
  }

  /**根据ID查询巡检员
   *
   * @param patrolId 巡检员id
   * @return Map<String, Object> 一条记录的表示形式
   */
  public Map<String, Object> selectOnePatrolman(String patrolId) {
    String sqlstr = "select * from base_patrolmaninfo t  where t.patrolid = ";
    Map<String, Object> originalRow = new HashMap<>();
    // A blank patrol id returns an empty map without querying.
    if (StringUtils.isBlank(patrolId)) {
      logger.info("id is null");
      return originalRow;
    } else {
      sqlstr += "'" + StringEscapeUtils.escapeSql(patrolId) + "' ";
      originalRow = queryForMap(sqlstr);
      return originalRow;
    }
  }


}
