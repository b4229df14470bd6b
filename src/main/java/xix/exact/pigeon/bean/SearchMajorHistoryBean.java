/*
 * Holds one search-history entry: an optional Long id and the searched word. Equality and hashing
 * use only the word, so two entries with different ids but the same word count as the same entry
 * in a HashSet, a contains check or a remove call.
 */
package xix.exact.pigeon.bean;

import java.util.Objects;

public class SearchMajorHistoryBean  {
    public Long id;

    public String word;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || SearchMajorHistoryBean.class != o.getClass()) return false;
        SearchMajorHistoryBean that = (SearchMajorHistoryBean) o;
        // Objects.equals also treats two null words as equal, so two beans built with the
        // no-argument constructor are equal.
        return Objects.equals(word, that.word);
    }

    public Long getId() {
        return id;
    }

    /**
     * getTv and setTv read and write the same word field as getWord and setWord, so the two pairs
     * always agree.
     */
    public String getTv() {
        return word;
    }

    public String getWord() {
        return word;
    }

    @Override
    public int hashCode() {
        return Objects.hash( word);
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTv(String word) {
        this.word = word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public SearchMajorHistoryBean(String word) {
        this.word = word;
    }

    public SearchMajorHistoryBean(Long id, String word) {
        this.id = id;
        this.word = word;
    }

    public SearchMajorHistoryBean() {
    }
}
