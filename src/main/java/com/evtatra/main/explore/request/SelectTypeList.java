/*
 * A list of SelectExploreTypeBean.Common entries that also carries item_title, item_sutitle and an
 * int item_type.
 */
package com.evtatra.main.explore.request;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class SelectTypeList extends ArrayList<SelectExploreTypeBean.Common> {

    private String item_title;

    private String item_sutitle;

    private int item_type;

    public String getItem_sutitle() {
        return item_sutitle;
    }

    public String getItem_title() {
        return item_title;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_sutitle(String item_sutitle) {
        this.item_sutitle = item_sutitle;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }
}
