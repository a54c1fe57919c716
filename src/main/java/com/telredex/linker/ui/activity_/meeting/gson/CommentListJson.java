/*
 * Plain holder pairing a list of Comment entries with a Meta object in public fields.
 */
package com.telredex.linker.ui.activity_.meeting.gson;

import com.telredex.linker.ui.activity_.workreport.beans.Comment;
import com.telredex.linker.utils.gson.Meta;

import java.util.List;

public class CommentListJson {
    public List<Comment> data;
    public Meta meta;
}
