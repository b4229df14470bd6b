/*
 * Holds an id and three start/end pairs of ints named after seek bars, with getters, setters, a
 * full constructor, an empty one and a toString that prints every field. Nothing ties a start to
 * its end, so a pair may be stored with start above end.
 */
package xix.exact.pigeon.bean;

import java.io.Serializable;

public class ScopeBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps the stream class id stable, so adding a field still lets
     * copies written earlier load, with the new field at its default. Changing this number makes
     * those copies unreadable.
     */
    public static final long serialVersionUID = 8746847943642523619L;

    /**
     * id is a boxed Long and is null after the empty constructor, so unboxing it, as in long x =
     * getId(), throws NullPointerException.
     */
    public Long id;
    public  int seekBar_one_start;
    public  int seekBar_one_end;
    public  int seekBar_two_start;
    public  int seekBar_two_end ;
    public  int seekBar_three_start;
    public int seekBar_three_end  ;

    public ScopeBean(Long id, int seekBar_one_start, int seekBar_one_end, int seekBar_two_start, int seekBar_two_end, int seekBar_three_start, int seekBar_three_end) {
        this.id = id;
        this.seekBar_one_start = seekBar_one_start;
        this.seekBar_one_end = seekBar_one_end;
        this.seekBar_two_start = seekBar_two_start;
        this.seekBar_two_end = seekBar_two_end;
        this.seekBar_three_start = seekBar_three_start;
        this.seekBar_three_end = seekBar_three_end;
    }
    public Long getId() {
        return this.id;
    }
    public int getSeekBar_one_end() {
        return this.seekBar_one_end;
    }
    public int getSeekBar_one_start() {
        return this.seekBar_one_start;
    }
    public int getSeekBar_three_end() {
        return this.seekBar_three_end;
    }
    public int getSeekBar_three_start() {
        return this.seekBar_three_start;
    }
    public int getSeekBar_two_end() {
        return this.seekBar_two_end;
    }
    public int getSeekBar_two_start() {
        return this.seekBar_two_start;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setSeekBar_one_end(int seekBar_one_end) {
        this.seekBar_one_end = seekBar_one_end;
    }
    public void setSeekBar_one_start(int seekBar_one_start) {
        this.seekBar_one_start = seekBar_one_start;
    }
    public void setSeekBar_three_end(int seekBar_three_end) {
        this.seekBar_three_end = seekBar_three_end;
    }
    public void setSeekBar_three_start(int seekBar_three_start) {
        this.seekBar_three_start = seekBar_three_start;
    }
    public void setSeekBar_two_end(int seekBar_two_end) {
        this.seekBar_two_end = seekBar_two_end;
    }
    public void setSeekBar_two_start(int seekBar_two_start) {
        this.seekBar_two_start = seekBar_two_start;
    }

    @Override
    public String toString() {
        // For example, new ScopeBean(1L, 10, 20, 30, 40, 50, 60) prints ScopeBean{id=1,
        // seekBar_one_start=10, seekBar_one_end=20, ...}. A null id prints as id=null.
        return "ScopeBean{" +
                "id=" + id +
                ", seekBar_one_start=" + seekBar_one_start +
                ", seekBar_one_end=" + seekBar_one_end +
                ", seekBar_two_start=" + seekBar_two_start +
                ", seekBar_two_end=" + seekBar_two_end +
                ", seekBar_three_start=" + seekBar_three_start +
                ", seekBar_three_end=" + seekBar_three_end +
                '}';
    }

    public ScopeBean() {
    }
}
