/*
 * Prints one property of a patrol inspector record from a JSP custom tag. The container first
 * assigns id, displayProperty and displayBlank through the setters; doStartTag then reads the
 * record's map from the inspector service and writes the chosen value.
 */
package com.valnetec.baseinfo.business.tags;

import java.util.Map;

import com.valnetec.baseinfo.base.BaseTag;
import com.valnetec.baseinfo.base.BaseUtil;
import com.valnetec.baseinfo.business.Service.BaseInfoPatrolmanService;

import javax.servlet.jsp.JspException;

/**
 * 显示巡检员名
 * 
 * @JSP_TAG_CLASS_NAME name="com.valnetec.baseinfo.business.tags.BaseInfoPatrolmanTag"
 * 
 */
@SuppressWarnings("deprecation")
public class BaseInfoPatrolmanTag extends BaseTag {
    private static final long serialVersionUID = 1L;

    /**
     * 巡检员ID
     */
    private String id;

    /**
     * 需要返回的属性名
     */
    private String displayProperty;

    /**
     * Passed to BaseUtil.toString alongside the looked-up value.
     */
    private String displayBlank;

    public int doStartTag() throws JspException {
        String showValue = "";
        // 巡检员map
        Map<String, Object> patrolmanmap = ((BaseInfoPatrolmanService) getBean("baseInfoPatrolmanServiceImpl"))
                .getPatrolmanMap(id);
        // 要显示的属性值
        Object showValueObject = patrolmanmap.get(BaseUtil.toUpperCase(displayProperty));
        // The value found under the upper-cased property key is converted with BaseUtil.toString,
        // which also receives displayBlank, and the result is printed; the body is then skipped.
        showValue = BaseUtil.toString(showValueObject, displayBlank);
        print(showValue);

        return SKIP_BODY;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplayProperty() {
        return displayProperty;
    }

    public void setDisplayProperty(String displayProperty) {
        this.displayProperty = displayProperty;
    }

    public String getDisplayBlank() {
        return displayBlank;
    }

    public void setDisplayBlank(String displayBlank) {
        this.displayBlank = displayBlank;
    }

}
