/*
 * Holds the string flags that pick which tree-node JSON shape AjaxTreeUtil builds.
 */
package com.valnetec.baseinfo.base;

public class BaseConfig {

    /*** json类型为1，表示json串中的节点采用easyui的json格式 ***/
    public static final String EASYUI_JSON_TYPE = "1";

    /*** json类型为2，表示json串中的节点采用extjs的json格式 ***/
    public static final String EXTJS_JSON_TYPE = "2";

}
