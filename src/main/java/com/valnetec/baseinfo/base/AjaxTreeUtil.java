/*
 * Turns one row map into a tree-node map for a browser tree widget, choosing the node fields by
 * comparing jsonType against the BaseConfig flags.
 */
package com.valnetec.baseinfo.base;

import java.util.HashMap;
import java.util.Map;

public class AjaxTreeUtil {

    /**
     * Passes isRadio and checked as false, so a node built through this form never gets a checked
     * entry.
     */
    public static Map<String, Object> obj2nodeMap(Map<String, Object> obj, String key1,
            String key2, int childNum, String jsonType) {

        return obj2nodeMap(obj, key1, key2, childNum, false, false, jsonType);
    }

    public static Map<String, Object> obj2nodeMap(Map<String, Object> obj, String key1,
            String key2, int childNum, boolean isRadio, boolean checked, String jsonType) {

        // Missing keys give null values, which HashMap stores as they are under id and text.
        Object value1 = obj.get(key1);
        Object value2 = obj.get(key2);
        Map<String, Object> node = new HashMap<String, Object>();
        node.put("id", value1);
        node.put("text", value2);
        // Calling equals on the constant means a null jsonType does not throw and simply takes the
        // else branch.
        if (BaseConfig.EASYUI_JSON_TYPE.equals(jsonType)) {
            if (childNum > 0) {
                node.put("state", "closed");
                node.put("iconCls", "con-folde");
            } else {
                node.put("iconCls", "tree-file");
            }
        } else {
            // leaf is 0 when childNum > 0 and 1 otherwise, e.g. childNum 3 gives 0 while 0 or a
            // negative count gives 1.
            node.put("leaf", childNum > 0 ? 0 : 1);
            if (isRadio) {
                node.put("checked", checked);
            }
        }
        return node;
    }
}
