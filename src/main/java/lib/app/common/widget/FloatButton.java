/*
 * Builder collects the activity, view, position, size and draggable flag. build at once adds the
 * view to the activity's content FrameLayout, with (x, y) as its left and top margins. Dragging
 * changes only the view's translation, so its layout position stays at (x, y). The touch listener
 * lets the press through and consumes the gesture only after a real move, so a tap still clicks.
 */
package lib.app.common.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A view floated over the activity's content at (x, y) px with a square size in px; it can be dragged when
 * draggable, and a tap still reaches the view's click listener.
 */
public class FloatButton {

    private final View view;

    @SuppressLint("ClickableViewAccessibility")
    private FloatButton(Builder builder) {
        view = builder.view;
        // Width and height are both size, which is 0 when setSize was never called.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(builder.size, builder.size);
        params.leftMargin = builder.x;
        params.topMargin = builder.y;
        ((FrameLayout) builder.activity.findViewById(android.R.id.content)).addView(view, params);
        if (builder.draggable) {
            view.setOnTouchListener(new View.OnTouchListener() {
                // State of one gesture. down is the finger position minus the current translation,
                // so tx = raw - down keeps the view's offset under the finger. start is the
                // translation at press time.
                float downX, downY, startX, startY;
                boolean moved;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            downX = event.getRawX() - v.getTranslationX();
                            downY = event.getRawY() - v.getTranslationY();
                            startX = v.getTranslationX();
                            startY = v.getTranslationY();
                            moved = false;
                            // Returning false on press lets the view handle it, so a tap without
                            // movement still fires the click listener.
                            return false;
                        case MotionEvent.ACTION_MOVE:
                            float tx = event.getRawX() - downX, ty = event.getRawY() - downY;
                            // A drag starts once the Manhattan distance from the start translation
                            // exceeds 8 px. For example, dx 5 and dy 4 gives 9 > 8. After that,
                            // moved stays true for the rest of the gesture.
                            moved |= Math.abs(tx - startX) + Math.abs(ty - startY) > 8;
                            v.setTranslationX(tx);
                            v.setTranslationY(ty);
                            // Once moved is true, the move and the final up are consumed, so a
                            // drag doesn't also click. Smaller moves still shift the view but let
                            // the tap through.
                            return moved;
                        default:
                            return moved;
                    }
                }
            });
        }
    }

    public View getView() {
        return view;
    }

    public static class Builder {
        private Activity activity;
        private View view;
        private int x, y, size;
        /**
         * Dragging is on unless setDraggable(false) is called. Activity and view must be set
         * before build, which adds the view to the content frame at once.
         */
        private boolean draggable = true;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setX(int x) {
            this.x = x;
            return this;
        }

        public Builder setY(int y) {
            this.y = y;
            return this;
        }

        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public Builder setDraggable(boolean draggable) {
            this.draggable = draggable;
            return this;
        }

        public FloatButton build() {
            return new FloatButton(this);
        }
    }
}
