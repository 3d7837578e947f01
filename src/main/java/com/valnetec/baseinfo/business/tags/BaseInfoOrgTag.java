/*
 * Prints one property of an organisation record from a JSP custom tag. After the container sets
 * id, displayProperty and displayBlank, doStartTag fetches the record's map from the organisation
 * service, selects the property and writes its text form to the page.
 */
package com.valnetec.baseinfo.business.tags;

import java.util.Map;

import com.valnetec.baseinfo.base.BaseTag;
import com.valnetec.baseinfo.base.BaseUtil;
import com.valnetec.baseinfo.business.Service.BaseInfoOrgService;

import javax.servlet.jsp.JspException;

/**
 * 显示机构名
 * 
 * @JSP_TAG_CLASS_NAME name="com.valnetec.baseinfo.business.tags.BaseInfoOrgTag"
 * 
 */
@SuppressWarnings("deprecation")
public class BaseInfoOrgTag extends BaseTag {
    private static final long serialVersionUID = 1L;

    /**
     * 机构ID
     */
    private String id;

    /**
     * 需要返回的属性名
     */
    private String displayProperty;

    private String displayBlank;

    /**
     * The service bean is found by the name baseInfoOrgServiceImpl. The map key is
     * BaseUtil.toUpperCase applied to displayProperty, so the map's keys must match that form
     * rather than the name as written in the page.
     */
    public int doStartTag() throws JspException {
        String showValue = "";
        // 机构map
        Map<String, Object> orgmap = ((BaseInfoOrgService) getBean("baseInfoOrgServiceImpl")).getOrgMap(id);
        // 要显示的属性值
        Object showValueObject = orgmap.get(BaseUtil.toUpperCase(displayProperty));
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
