package com.valnetec.baseinfo.business.dao;

import com.valnetec.baseinfo.base.BaseDao;

import java.util.ArrayList;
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
public class BaseInfoPrivilegeDao extends BaseDao {
  /**
   * 该方法用来进行查询权限信息，返回符合输入参数的记录行（List形式的Map）。
   * <p>
   * 输入条件为空时，不作为sql的条件
   *
   * @param userId  搜索用户id
   * @param hrefUrl 搜索url
   * @return 所有记录
   */

    public List<Map<String, Object>> searchAllPrivilege(String userId,String hrefUrl) {
      // The values are bound as ? parameters. args must be added in the same order as the ?
      // markers appear in the string.
      String sqlstr = "SELECT * FROM view_resourceforuser WHERE 1=1 ";
      List<Object> args = new ArrayList<Object>();
      if (StringUtils.isNotBlank(userId)) {
        sqlstr += "and userid = ? ";
        args.add(userId);
      }
      if (StringUtils.isNotBlank(hrefUrl)){
        sqlstr += "and hrefurl = ? ";
        args.add(hrefUrl);
      }
      return queryForList(sqlstr, args.toArray());
    }

    /**
     * 查询单条权限信息，尚未实现。
     *
     * @param userId  搜索用户id
     * @param hrefUrl 搜索url
     * @return 始终返回null
     */

    public Map<String, Object> searchOnePrivilege(String userId,String hrefUrl) {

      return null;
    }

  /**
   * 根据权限表的「ID」，
   * <p>
   * 查询该唯一权限信息
   *
   * @param id 待查询项的[字段].id
   * @return Map<String, Object> 一条记录的表示形式
   */
  public Map<String, Object> searchOnePermission(String id) {
    // A blank id returns an empty map without running a query.
    if (StringUtils.isBlank(id)) {
      logger.info("id is null");
      return new HashMap<>();
    }
    return queryForMap("select * from base_permission t where t.id = ?", id);
  }

  /**
   * 该方法用来进行查询权限信息。
   * <p>
   * 输入条件为空时，不作为sql的条件
   * <p>
   * e.g.,userId等号右边值通过userId来填充，下同。
   *
   * @param userId  搜索用户id
   * @param hrefUrl 搜索url
   * @return 权限编码列表（小写）
   */
  public List<String>  searchPrivileges(String userId, String hrefUrl) {
    // The codes are lower-cased, so callers must compare against lower-case codes. If both
    // arguments are blank, the codes for every user and URL in the view are returned.
    String sqlstr = "SELECT lower(PERMISSIONCODE) as item FROM view_resourceforuser WHERE 1=1 ";
    if (StringUtils.isNotBlank(userId)) {
      sqlstr += "and userid = '" + StringEscapeUtils.escapeSql(userId) + "' ";
    }
    if (StringUtils.isNotBlank(hrefUrl)){
      sqlstr += "and hrefurl = '" + StringEscapeUtils.escapeSql(hrefUrl) + "' ";
    }
    List<String> priviList=queryForStringArray(sqlstr);
    return priviList;
  }
}
