/*
 * Receives selection and expansion changes as two separate boolean callbacks.
 */
package n.a.a.listener;

public interface ToggleListener {
    void onSelectChanged(boolean isSelected);

    void onExpandChanged(boolean isExpanded);
}
