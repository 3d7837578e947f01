/*
 * Prints one property of a user record from a JSP custom tag. The container sets id,
 * displayProperty and displayBlank, then doStartTag loads the user's map from the service bean
 * baseInfoUserServiceImpl, picks the requested property and writes its text form.
 */
package com.valnetec.baseinfo.business.tags;

import java.util.Map;

import com.valnetec.baseinfo.base.BaseTag;
import com.valnetec.baseinfo.base.BaseUtil;
import com.valnetec.baseinfo.business.Service.BaseInfoUserService;

import javax.servlet.jsp.JspException;

/**
 * 显示用户名
 * 
 * @JSP_TAG_CLASS_NAME name="com.valnetec.baseinfo.business.tags.BaseInfoUserTag"
 * 
 */
@SuppressWarnings({ "unchecked", "deprecation" })
public class BaseInfoUserTag extends BaseTag {
    private static final long serialVersionUID = 1L;

    /**
     * 用户ID
     */
    private String id;

    /**
     * 需要返回的属性名
     */
    private String displayProperty;

    private String displayBlank;

    // The lookup key is BaseUtil.toUpperCase(displayProperty), not the attribute as written. The
    // value plus displayBlank go through BaseUtil.toString before print, and SKIP_BODY then stops
    // body evaluation.
    public int doStartTag() throws JspException {
        String showValue = "";
        // 用户map
        Map<String, Object> usermap = ((BaseInfoUserService) getBean("baseInfoUserServiceImpl")).getUserMap(id);
        // 要显示的属性值
        Object showValueObject = usermap.get(BaseUtil.toUpperCase(displayProperty));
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
