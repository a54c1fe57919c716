/*
 * Serializable video fields. sort and duration are boxed, so they stay null when never set.
 */
package com.telredex.linker.utils.bean;

import java.io.Serializable;

public  class VideoItem implements Serializable {
    public String adress,activityInfoId,enclosureSize,upType,accessUrl,createDate,updateDate,id,
            name;
    public Integer sort,duration;
}
