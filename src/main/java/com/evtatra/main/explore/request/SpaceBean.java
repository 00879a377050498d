/*
 * Holds one space record made of an id, a name, an int type, an int openState and an int
 * isThemeSpace, with a getter and setter for each.
 */
package com.evtatra.main.explore.request;

import androidx.annotation.Keep;

@Keep
public class SpaceBean {

    /**
     * 空间id
     */
    public String id;
    /**
     * 空间名称
     */
    public String spaceName;
    public int spaceType;//空间类型
    /**
     * 打开方式
     */
    public int openState;

    /**
     * 是否为主题空间
     */
    private int isThemeSpace;

    public String getId() {
        return id;
    }

    /**
     * isThemeSpace is the only private field and can be reached only through this getter and its
     * setter; it is an int, so whatever number is set comes back unchanged.
     */
    public int getIsThemeSpace() {
        return isThemeSpace;
    }

    public int getOpenState() {
        return openState;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public int getSpaceType() {
        return spaceType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsThemeSpace(int isThemeSpace) {
        this.isThemeSpace = isThemeSpace;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public void setSpaceType(int spaceType) {
        this.spaceType = spaceType;
    }
}
