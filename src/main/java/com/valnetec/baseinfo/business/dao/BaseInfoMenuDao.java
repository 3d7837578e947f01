/*
 * Reads login and menu data. searchOneLoginUser loads a user row together with its organization
 * name and staff real name, and searchLoginRoleInfo lists the roles linked to a user.
 * searchAllMenuForRole builds the menu set reachable from a comma-separated list of role ids,
 * which toQuotedList first turns into a literal list. searchOneMenu reads one menu row by id
 * through a bound parameter, while the other queries embed escaped values as quoted literals.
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
public class BaseInfoMenuDao extends BaseDao {

    /**
     * 该方法用来进行查询该用户所持有的角色信息。
     *
     * @param userId 用户id
     * @return 该用户拥有角色列表
     */
    public List<Map<String, Object>> searchLoginRoleInfo(String userId) {
        String sqlstr = "select distinct r.* from base_userrole rg join base_role r on rg.roleid=r.id ";
        if (StringUtils.isNotBlank(userId)) {
            sqlstr += "where rg.userid='" + StringEscapeUtils.escapeSql(userId) + "'";
        } else {
            // A blank user id yields the always-false condition 1=0, so no roles are returned
            // instead of every user's roles.
            sqlstr += "where 1=0";
        }
        return queryForList(sqlstr);
    }

    /**
     * 该方法用来进行查询该用户信息（登陆用）。
     *
     * @param userId 用户id
     * @return 单个用户信息
     */
    public Map<String, Object> searchOneLoginUser(String userId) {
        List<Map<String, Object>> userList;
        Map<String, Object> temp = new HashMap<>();
        String sqlstr = "select u.*,o.organizename orgname,"
                + "s.realname staffname from base_user u left join base_organize o on "
                + "u.orgid=o.id left join base_staff s on u.username=s.id "
                + "where u.userid= '" + StringEscapeUtils.escapeSql(userId) + "' and u.state is null ";
        userList = queryForList(sqlstr);
        // Only the first matching row is used; when no user matches, the empty map created above
        // is returned rather than null.
        if (userList.size() > 0) {
            temp = userList.get(0);
        }
        return temp;
    }

    /**
     * 该方法用来进行查询该用户「所拥有的」所有菜单权限。
     *
     * @param roleIds  角色id
     * @param parentId 上级菜单id
     * @return 该角色拥有所有菜单权限
     */
    public List<Map<String, Object>> searchAllMenuForRole(String roleIds, String parentId) {
        // The query starts from the menus that View_RoleMenuPermission grants to the given roles,
        // and connect by prior parentid=id walks upward to every ancestor, so a granted leaf also
        // brings in its parent menus. distinct drops ancestors reached from several leaves. Each
        // row gets its parent's text as parentname and its number of direct children as
        // childcount.
        String sqlstr = "select m.*,(select mp.text from base_menu mp "
                + "where mp.id=m.parentid) parentname,"
                + "(select count(1) from base_menu b where b.parentid=m.id) childcount "
                + "from (select distinct * from base_menu start with id in "
                + "(select rmp.TARGETID from View_RoleMenuPermission rmp where rmp.RESOURCEID in ";
        if (StringUtils.isNotBlank(roleIds)) {
            sqlstr += "(" + toQuotedList(roleIds) + ")  ";
        } else {
            // With no role ids the list becomes (null), and in (null) matches no row, so no menus
            // are returned.
            sqlstr += "(null) ";
        }
        sqlstr += ") connect by prior parentid=id)m where m.status is null  ";
        if (StringUtils.isNotBlank(parentId)) {
            sqlstr += " and m.parentid='" + StringEscapeUtils.escapeSql(parentId) + "'";
        }
        sqlstr += " order by m.ordernum ";
        return queryForList(sqlstr);
    }

    /**
     * 根据菜单表的「ID」，
     * <p>
     * 查询该唯一菜单信息
     *
     * @param id 待查询项的[字段].id
     * @return Map<String, Object> 一条记录的表示形式
     */
    public Map<String, Object> searchOneMenu(String id) {
        if (StringUtils.isBlank(id)) {
            logger.info("id is null");
            return new HashMap<>();
        }
        return queryForMap("select * from base_menu t where t.id = ?", id);
    }

    /**
     * Turns a comma-separated id string into a list of quoted SQL literals; for example, a, 'b'
     * splits into a and 'b', and the result is 'a','b'.
     */
    private static String toQuotedList(String ids) {
        StringBuilder sb = new StringBuilder();
        for (String id : ids.split(",")) {
            String item = id.trim();
            if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")) {
                // An item already wrapped in single quotes is unwrapped and its doubled quotes
                // collapsed, so it is not quoted twice once escapeSql doubles them again below.
                item = item.substring(1, item.length() - 1).replace("''", "'");
            }
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("'").append(StringEscapeUtils.escapeSql(item)).append("'");
        }
        return sb.toString();
    }
}
