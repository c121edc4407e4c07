package com.valmerix.datamodels;

/** A document, video or test the user opened recently; type is "f" (file), "t"/"p" (docs), "PRACTICE", or another content type. */
public class RecentlyViewed {

    private long conId;
    private String title;
    private String type;
    private String pageNo;

    public long getConId() {
        return conId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getPageNo() {
        return pageNo;
    }
}
