package app.widget.popup;

/** One row of a PopupMenu: its text and whether it is the chosen row. */
public class PopupMenuItem {

    private final String text;
    private boolean selected;

    public PopupMenuItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
