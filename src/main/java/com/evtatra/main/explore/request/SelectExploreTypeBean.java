/*
 * Groups entries of the nested Common type into three lists named official, common and friend,
 * next to a selectedAll flag, a spaceNum count and a list of id strings. It is a plain holder.
 * Setters store list references as given and getters return them uncopied. Nothing keeps spaceNum,
 * spaceIdList or selectedAll in step with the selected flags of the entries.
 */
package com.evtatra.main.explore.request;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class SelectExploreTypeBean {

    /**
     * Every field starts at its Java default, so all four lists are null until set, not empty.
     */
    private boolean selectedAll;

    private int spaceNum;

    private List<String> spaceIdList;

    private List<Common> official;

    private List<Common> common;

    private List<Common> friend;


    /**
     * One entry with an id, a spaceName and two flags; both flags are false on a new instance.
     */
    @Keep
    public static class Common {

        private String id;

        private String spaceName;

        private boolean isNew;

        private boolean selected;

        public String getId() {
            return id;
        }

        public boolean getSelected() {
            return selected;
        }

        public String getSpaceName() {
            return spaceName;
        }

        public boolean isNew() {
            return isNew;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsNew(boolean aNew) {
            isNew = aNew;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setSpaceName(String spaceName) {
            this.spaceName = spaceName;
        }
    }

    public List<Common> getCommon() {
        return common;
    }

    public List<Common> getFriend() {
        return friend;
    }

    public List<Common> getOfficial() {
        return official;
    }

    public boolean getSelectedAll() {
        return selectedAll;
    }

    public List<String> getSpaceIdList() {
        return spaceIdList;
    }

    public int getSpaceNum() {
        return spaceNum;
    }

    public void setCommon(List<Common> common) {
        this.common = common;
    }

    public void setFriend(List<Common> friend) {
        this.friend = friend;
    }

    public void setOfficial(List<Common> official) {
        this.official = official;
    }

    public void setSelectedAll(boolean selectedAll) {
        this.selectedAll = selectedAll;
    }

    public void setSpaceIdList(List<String> spaceIdList) {
        this.spaceIdList = spaceIdList;
    }

    public void setSpaceNum(int spaceNum) {
        this.spaceNum = spaceNum;
    }
}
