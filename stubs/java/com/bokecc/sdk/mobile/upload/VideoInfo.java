/* Stand-in for the CC upload SDK's VideoInfo (not served by any registry): the details of a video to
 * upload. Nothing is uploaded by this class. */
package com.bokecc.sdk.mobile.upload;

public class VideoInfo {

    private String title;
    private String tags;
    private String description;
    private String filePath;
    private String categoryId;

    public VideoInfo() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
