/*
 * Holds one comment on a work report and, through comments, the replies under it, so a thread is a
 * tree of Comment objects. The fields are public and also have getters and setters, and both reach
 * the same values. Each comment points back to its report, and a WorkReport holds its own list of
 * Comment, so the objects can form a cycle. Java serialization follows that cycle: writing one
 * comment also writes its report and every comment that report holds.
 */
package com.telredex.linker.ui.activity_.workreport.beans;

import java.io.Serializable;
import java.util.List;

public class Comment implements Serializable {
    public String replyUserId;
    public String commentId;
    public String replyUserName;
    public String parentUserName;
    /**
     * Kept as text; nothing here parses it or orders comments by it.
     */
    public String createDate;
    public String content;
    public String delType;
    public WorkReport report;
    public String parentId;
    /**
     * ups, isUp and customizeType are Integer, not int, so they are null when never set, and
     * unboxing a null one into an int throws a NullPointerException.
     */
    public Integer ups;
    public Integer isUp;
    public String id;
    public Integer customizeType;
    /**
     * Null unless set; each element is itself a Comment and may hold further replies.
     */
    public List<Comment> comments;

    public String getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public String getParentUserName() {
        return parentUserName;
    }

    public void setParentUserName(String parentUserName) {
        this.parentUserName = parentUserName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDelType() {
        return delType;
    }

    public void setDelType(String delType) {
        this.delType = delType;
    }

    public WorkReport getReport() {
        return report;
    }

    public void setReport(WorkReport report) {
        this.report = report;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public Integer getUps() {
        return ups;
    }

    public void setUps(Integer ups) {
        this.ups = ups;
    }

    public Integer getIsUp() {
        return isUp;
    }

    public void setIsUp(Integer isUp) {
        this.isUp = isUp;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getCustomizeType() {
        return customizeType;
    }

    public void setCustomizeType(Integer customizeType) {
        this.customizeType = customizeType;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

}
