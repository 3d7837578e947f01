package com.valnetec.baseinfo.business.dao;

import com.valnetec.baseinfo.base.BaseDao;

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
   * 查询权限信息，尚未实现。
   *
   * @param userId  搜索用户id
   * @param hrefUrl 搜索url
   * @return 始终返回null
   */

    public List<Map<String, Object>> searchAllPrivilege(String userId,String hrefUrl) {

      return null;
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
