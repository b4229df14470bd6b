/*
 * Holds one article's listing data: a cover reference with int width and height, title,
 * description, creation time, id and pv, all as public fields with plain accessors and no
 * validation. It implements Serializable, and since no serialVersionUID is declared, changing its
 * fields changes the derived serialization identity.
 */
package xix.exact.pigeon.bean;

import java.io.Serializable;

public class ArticleBean implements Serializable {

    public String cover;
    /**
     * cover_height and cover_width default to 0 when unset. An aspect ratio from integer division
     * truncates, so 300 / 400 gives 0, and a width of 0 throws ArithmeticException. Cast to float
     * and check for zero first.
     */
    public int cover_height;
    public int cover_width;
    public String title;
    /**
     * Kept as an unparsed String, so any date handling must parse it and handle unexpected
     * formats.
     */
    public String created_at;
    public String description;
    public String id;
    /**
     * pv and id are Strings, so numeric sorting or arithmetic needs parsing first.
     */
    public String pv;

    public String getCover() {
        return cover;
    }

    public int getCover_height() {
        return cover_height;
    }

    public int getCover_width() {
        return cover_width;
    }

    public String getTitle() {
        return title;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getPv() {
        return pv;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCover_height(int cover_height) {
        this.cover_height = cover_height;
    }

    public void setCover_width(int cover_width) {
        this.cover_width = cover_width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }
}
