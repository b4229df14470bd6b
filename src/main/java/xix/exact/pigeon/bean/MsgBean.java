/*
 * Holds one message's id, user_id, title and link. user_id is the only field with a setter, so it
 * alone is meant to change after parsing.
 */
package xix.exact.pigeon.bean;

/** A message; user_id 0 marks a message for everyone. */
public class MsgBean {
    public int id;
    public int user_id;
    public String title;
    public String link_url;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink_url() {
        return link_url;
    }
}
