/* Stand-in for PictureSelector 2.x's LocalMedia (not served by any registry): one picked item. */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;

    public LocalMedia() {
    }

    public LocalMedia(String path) {
        this.path = path;
    }

    /** The picked Uri's path, or the Uri as a string when it has no path. */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
