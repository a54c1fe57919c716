/*
 * Every setting is a plain field with accessors and no checks, so unset numbers read as 0, unset
 * flags as false and unset references as null. options and fileTypes are string lists, paraDict a
 * map of string keys to Object values and response a SimpleBean; the getters return the held
 * objects themselves, so changing a list obtained here changes these settings.
 */
package com.telredex.linker.functional.workflow.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Settings of one form field. maxlength may also be set from text, as the form screens do.
 */
public class PropsBean implements Serializable {
    private String placeholder;
    private int comType;
    private int precision;
    /**
     * Read by getMaxlength; either setter overwrites it, the later call winning.
     */
    private int maxlength;
    private int maxSize;
    private int sourceType;
    private List<String> fileTypes;
    private List<String> options;
    private String format;
    private String formType;
    private String modelKey;
    private boolean required;
    private String urlString;
    private String requestType;
    private String searchKey;
    /**
     * Values are typed Object, so numbers, strings or nested maps can sit side by side.
     */
    private Map<String, Object> paraDict;
    private SimpleBean response;

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public int getComType() {
        return comType;
    }

    public void setComType(int comType) {
        this.comType = comType;
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public int getMaxlength() {
        return maxlength;
    }

    public void setMaxlength(int maxlength) {
        this.maxlength = maxlength;
    }

    /**
     * Trims before parsing, so " 200 " yields 200; a null string throws NullPointerException and
     * text that is not a whole int, such as "20.5" or "abc", throws NumberFormatException, leaving
     * the old value in place.
     */
    public void setMaxlength(String maxlength) {
        this.maxlength = Integer.parseInt(maxlength.trim());
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public List<String> getFileTypes() {
        return fileTypes;
    }

    public void setFileTypes(List<String> fileTypes) {
        this.fileTypes = fileTypes;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getFormType() {
        return formType;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public String getModelKey() {
        return modelKey;
    }

    public void setModelKey(String modelKey) {
        this.modelKey = modelKey;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getUrlString() {
        return urlString;
    }

    public void setUrlString(String urlString) {
        this.urlString = urlString;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public Map<String, Object> getParaDict() {
        return paraDict;
    }

    public void setParaDict(Map<String, Object> paraDict) {
        this.paraDict = paraDict;
    }

    public SimpleBean getResponse() {
        return response;
    }

    public void setResponse(SimpleBean response) {
        this.response = response;
    }
}
