/*
 * Prints one property of a branch company record from a JSP custom tag. Once id, displayProperty
 * and displayBlank are set, doStartTag obtains the record's map from the branch service by id and
 * outputs the selected property as text.
 */
package com.valnetec.baseinfo.business.tags;

import java.util.Map;

import com.valnetec.baseinfo.base.BaseTag;
import com.valnetec.baseinfo.base.BaseUtil;
import com.valnetec.baseinfo.business.Service.BaseInfoRegionService;

import javax.servlet.jsp.JspException;

/**
 * 显示分公司名
 * 
 * @JSP_TAG_CLASS_NAME name="com.valnetec.baseinfo.business.tags.BaseInfoRegionTag"
 * 
 */
@SuppressWarnings("deprecation")
public class BaseInfoRegionTag extends BaseTag {
    private static final long serialVersionUID = 1L;

    /**
     * 分公司ID
     */
    private String id;

    /**
     * 需要返回的属性名
     */
    private String displayProperty;

    private String displayBlank;

    public int doStartTag() throws JspException {
        String showValue = "";
        // 分公司map
        Map<String, Object> regionmap = ((BaseInfoRegionService) getBean("baseInfoRegionServiceImpl"))
                .getRegionMap(id);
        // 要显示的属性值
        Object showValueObject = regionmap.get(BaseUtil.toUpperCase(displayProperty));
        // BaseUtil.toString receives both the value looked up under
        // BaseUtil.toUpperCase(displayProperty) and displayBlank, and its result is what gets
        // printed.
        showValue = BaseUtil.toString(showValueObject, displayBlank);
        print(showValue);

        // Returning SKIP_BODY leaves any tag body unevaluated.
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
