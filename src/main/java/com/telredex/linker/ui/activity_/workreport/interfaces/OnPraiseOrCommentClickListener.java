/*
 * Only onCommentClick must be implemented; onPraiseClick and onCommentContentClick have empty
 * default bodies, so implementers override them only when needed.
 */
package com.telredex.linker.ui.activity_.workreport.interfaces;

import com.telredex.linker.ui.activity_.workreport.beans.Comment;
import com.telredex.linker.ui.activity_.workreport.beans.WorkReport;

public interface OnPraiseOrCommentClickListener {
    default void onPraiseClick(int position) {
    }

    void onCommentClick(int position, WorkReport workReport, Comment comment);

    default void onCommentContentClick(int position, WorkReport workReport, Comment comment) {
    }
}
