/*
 * Pairs a category id with its display name, both set through the constructor and exposed as
 * public fields and getters.
 */
package xix.exact.pigeon.bean;

/** An article category tab. */
public class ArtTitle {
    public String id;
    public String name;

    public ArtTitle(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
