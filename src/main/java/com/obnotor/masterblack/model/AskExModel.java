/*
 * One doctor circle post, Serializable so it can be passed whole to another screen. islikes is the
 * only field with a setter, so the like state can change locally without fetching the post again.
 */
package com.obnotor.masterblack.model;

import com.obnotor.masterblack.model.bean.ImgListBean;
import java.io.Serializable;
import java.util.List;

/**
 * One ask or experience post of the doctor circle.
 */
public class AskExModel implements Serializable {

    private String id;
    private String title;
    private String describes;
    private String showtime;
    private int likes;
    /**
     * setIslikes changes only this flag and not likes, so a count shown from getLikes keeps its
     * loaded value.
     */
    private int islikes;
    private int replyCount;
    private String category;
    private String publisher;
    private String publisherHeadImgUrl;
    /**
     * Serializing the post also serializes these images, so ImgListBean must be Serializable
     * whenever this list is not empty.
     */
    private List<ImgListBean> imglist;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribes() {
        return describes;
    }

    public String getShowtime() {
        return showtime;
    }

    public int getLikes() {
        return likes;
    }

    public int getIslikes() {
        return islikes;
    }

    public void setIslikes(int islikes) {
        this.islikes = islikes;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public String getCategory() {
        return category;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getPublisherHeadImgUrl() {
        return publisherHeadImgUrl;
    }

    public List<ImgListBean> getImglist() {
        return imglist;
    }
}
