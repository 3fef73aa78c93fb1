/*
 * Describes a single code option with its group name and value, option name and value, a parent
 * value, integer state and parent markers, and a checked flag. It has no logic beyond getters and
 * setters, so defaults are null for the strings and parent, 0 for the ints and false for the flag.
 */
package com.cydadex.libvid.entity;

public class BaseDataItem {
    private String cGuid;
    private String codeGroupName;
    private String codeGroupValue;
    private String codeOptionName;
    private String codeOptionValue;
    /**
     * Typed as Object, so the setter accepts a value of any type and callers must cast what the
     * getter returns.
     */
    private Object valueParent;
    private int state;
    /**
     * Stored as an int rather than a boolean, so the meaning of each number is left to the code
     * that reads it.
     */
    private int isParent;
    /**
     * Read through isCheck() but written through setIsCheck(), so the getter and setter do not
     * share one property name.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public String getCGuid() {
        return cGuid;
    }

    public void setCGuid(String cGuid) {
        this.cGuid = cGuid;
    }

    public String getCodeGroupName() {
        return codeGroupName;
    }

    public void setCodeGroupName(String codeGroupName) {
        this.codeGroupName = codeGroupName;
    }

    public String getCodeGroupValue() {
        return codeGroupValue;
    }

    public void setCodeGroupValue(String codeGroupValue) {
        this.codeGroupValue = codeGroupValue;
    }

    public String getCodeOptionName() {
        return codeOptionName;
    }

    public void setCodeOptionName(String codeOptionName) {
        this.codeOptionName = codeOptionName;
    }

    public String getCodeOptionValue() {
        return codeOptionValue;
    }

    public void setCodeOptionValue(String codeOptionValue) {
        this.codeOptionValue = codeOptionValue;
    }

    public Object getValueParent() {
        return valueParent;
    }

    public void setValueParent(Object valueParent) {
        this.valueParent = valueParent;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsParent() {
        return isParent;
    }

    public void setIsParent(int isParent) {
        this.isParent = isParent;
    }


}
