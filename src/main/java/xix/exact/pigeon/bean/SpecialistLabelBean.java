/*
 * Pairs a label string with a selection flag. The constructor sets only the label, so isSelect
 * starts as false until setSelect is called.
 */
package xix.exact.pigeon.bean;

import java.io.Serializable;

public class SpecialistLabelBean implements Serializable {
    public String label;
    public boolean isSelect;

    public SpecialistLabelBean(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
