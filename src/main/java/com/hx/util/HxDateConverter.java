package com.hx.util;

import java.util.Date;

import org.apache.commons.beanutils.converters.AbstractConverter;

/**
 * 自定义Date转换器，读取yyyy-MM-dd或yyyy-MM-dd HH:mm:ss格式
 */
public class HxDateConverter extends AbstractConverter {

    /**
     * {@inheritDoc}
     */
    @Override
    protected Class getDefaultType() {
        return Date.class;
    }

    /**
     * A Date passes through; text longer than yyyy-MM-dd is read as a date-time.
     */
    @Override
    protected Object convertToType(Class type, Object value) throws Throwable {
        if (value instanceof Date) {
            return value;
        }
        String text = value.toString().trim();
        if (text.length() > DateUtil.DEFAULT_DATE_FORMAT_PATTERN.length()) {
            return DateUtil.toDateTime(text);
        }
        return DateUtil.toDate(text);
    }

}
