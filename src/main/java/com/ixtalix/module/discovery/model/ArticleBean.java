/*
 * Carries one article record from the server's article list. Its fields are named exactly like the
 * JSON keys, so fastjson can fill it through the snake_case setters; for example, setArticle_id
 * fills "article_id". DiscoveryPresenter builds a list of these from the reply's "items" array and
 * hands it to the view. Being Serializable, an instance can also travel in an Intent or Bundle.
 * Values are stored as received, with no parsing or checks.
 */
package com.ixtalix.module.discovery.model;

import com.ixtalix.adapter.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 文章对象
 */

public class ArticleBean extends BaseEntity implements Serializable {

    private String id;
    private String article_id;
    /**
     * The boolean getter uses the "is" prefix, but the name after it still reads del_flag,
     * matching the setter and the JSON key.
     */
    private boolean del_flag;
    private String title;
    private boolean sticky;
    private String cover;
    private String thumbnail;
    private String page;
    /**
     * Tags arrive in two shapes, this single string and tags_list below. Nothing here derives one
     * from the other, so each holds only what the JSON supplied.
     */
    private String tags;
    /**
     * Stays 0 when the JSON has no attitude_count, because a primitive int cannot hold null.
     */
    private int attitude_count;
    private String created_at;
    private String owner_id;
    private List<String> tags_list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public boolean isDel_flag() {
        return del_flag;
    }

    public void setDel_flag(boolean del_flag) {
        this.del_flag = del_flag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSticky() {
        return sticky;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getAttitude_count() {
        return attitude_count;
    }

    public void setAttitude_count(int attitude_count) {
        this.attitude_count = attitude_count;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public List<String> getTags_list() {
        return tags_list;
    }

    public void setTags_list(List<String> tags_list) {
        this.tags_list = tags_list;
    }
}
