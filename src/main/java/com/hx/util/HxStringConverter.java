package com.hx.util;

import java.sql.Timestamp;
import java.util.Date;

import org.apache.commons.beanutils.converters.AbstractConverter;

/**
 * 自定义String转换器，日期转换为yyyy-MM-dd格式
 */
public class HxStringConverter extends AbstractConverter {

    /**
     * Create a {@link org.apache.commons.beanutils.Converter} that will throw a {@link org.apache.commons.beanutils.ConversionException}
     * if a conversion error occurs.
     */
    public HxStringConverter() {
        super();
    }

    /**
     * Create a {@link org.apache.commons.beanutils.Converter} that will return <code>defaultValue</code> if a
     * conversion error occurs.
     * @param defaultValue The default value to be returned if the value being converted
     * cannot be converted (set to <code>null</code> to force a ConversionException to be thrown)
     */
    public HxStringConverter(Object defaultValue) {
        super(defaultValue);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Class getDefaultType() {
        return String.class;
    }

    /**
     * Date targets give yyyy-MM-dd text and Timestamp targets give the date-time text. Any other
     * target falls back to toString.
     */
    @Override
    protected Object convertToType(Class type, Object value) throws Throwable {

        if (Date.class == type) {
            return DateUtil.formatDate((Date)value);
        }
        if (Timestamp.class == type) {
            return DateUtil.formatDateTime((Date)value);
        }
        return value.toString();
    }
    
    /**
     * Plain Dates lose their time of day here, while Timestamps keep it.
     */
    @Override
    protected String convertToString(Object value) throws Throwable {
        // Timestamp is a subclass of Date, so it has to be checked first
        if (value instanceof Timestamp) {
            return DateUtil.formatDateTime((Date)value);
        }
        if (value instanceof Date) {
            return DateUtil.formatDate((Date)value);
        }
        return value.toString();
    }
    
}
