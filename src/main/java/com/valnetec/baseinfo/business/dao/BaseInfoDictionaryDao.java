/*
 * Builds SQL text for the base_sysdictionary table and runs it through the inherited BaseDao query
 * helpers. searchAllDic returns every row that matches optional type and label filters, and
 * searchOneDic fetches one row by type plus code value. Only rows whose status is null are
 * considered. Each caller-supplied value goes through escapeSql before it is placed inside a
 * quoted literal.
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
public class BaseInfoDictionaryDao extends BaseDao {

    /**
     * 该方法用来进行查询数据字典表，返回符合输入参数的记录行（List形式的Map）。
     * <p>
     * 输入条件为空时，不作为sql的条件
     * <p>
     * e.g.,columntype是字段名，等号右边值通过columnType来填充，下同。
     *
     * @param columnType 字段CODETYPE的参数
     * @param label      中文名称搜索关键字（模糊匹配）
     * @return List<Map < String, Object>> 所有记录
     */
    public List<Map<String, Object>> searchAllDic(String columnType, String label) {
        // The fixed status-is-null clause lets each optional filter be appended with a leading
        // and; with both arguments blank, every row whose status is null is returned.
        String sqlstr = "select * from base_sysdictionary where status is null ";
        if (StringUtils.isNotBlank(columnType)) {
            sqlstr += "and columntype = '" + StringEscapeUtils.escapeSql(columnType) + "' ";
        }
        if (StringUtils.isNotBlank(label)) {
            // The lable column is matched as a substring, so label ab becomes like '%ab%' and
            // matches any label containing ab.
            sqlstr += "AND lable like'%" + StringEscapeUtils.escapeSql(label) + "%' ";
        }

        return queryForList(sqlstr);
    }

    /**
     * 根据字典字段的
     * <p>
     * columnType,codeValue
     * <p>
     * 查询该唯一字典项（类型+key）
     *
     * @param columnType 字典类型
     * @param codeValue  字典项的key
     * @return Map<String, Object> 一条记录的表示形式
     */
    public Map<String, Object> searchOneDic(String columnType, String codeValue) {
        String sqlstr = "select * from base_sysdictionary where status is null ";
        // Both keys are required; if either is blank, an empty map is returned without querying,
        // so a type alone never selects a row.
        if (StringUtils.isBlank(columnType) || StringUtils.isBlank(codeValue)) {
            logger.info("id is null");
            return new HashMap<>();
        }
        if (StringUtils.isNotBlank(columnType) && StringUtils.isNotBlank(codeValue)) {
            sqlstr += "and columntype = '" + StringEscapeUtils.escapeSql(columnType) + "' ";
            sqlstr += "and codevalue = '" + StringEscapeUtils.escapeSql(codeValue) + "' ";
        }
        return queryForMap(sqlstr);
    }
}
