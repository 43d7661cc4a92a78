// Stand-in for the MaterialShowcaseView library (uk.co.deanwild.materialshowcaseview):
// a full-screen, semi-transparent dark overlay, added to the activity's window
// decor view, that outlines its target (rectangle or circle) and shows a content
// text and a dismiss button. Clicking the dismiss button removes the overlay.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {

    private final TextView contentView;
    private final TextView dismissButton;
    private final LinearLayout textBox;
    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] location = new int[2];
    private View target;
    private boolean rectangle;
    private Runnable onDismissed;

    public MaterialShowcaseView(Context context) {
        super(context);
        setBackgroundColor(0xB3000000);
        // The overlay appears at once with no fade animation in this stub, unlike the library,
        // which fades its showcase in by default.
        setClickable(true); // keeps touches from reaching the views underneath
        setWillNotDraw(false);
        outline.setStyle(Paint.Style.STROKE);
        outline.setColor(Color.WHITE);
        outline.setStrokeWidth(dp(3));

        contentView = new TextView(context);
        contentView.setTextColor(Color.WHITE);
        contentView.setTextSize(18);
        dismissButton = new TextView(context);
        dismissButton.setTextSize(18);
        dismissButton.setPadding(0, dp(16), 0, 0);
        dismissButton.setOnClickListener(v -> dismiss());

        textBox = new LinearLayout(context);
        textBox.setOrientation(LinearLayout.VERTICAL);
        textBox.setPadding(dp(24), dp(24), dp(24), dp(24));
        textBox.addView(contentView);
        textBox.addView(dismissButton);
        addView(textBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public View getTarget() {
        return target;
    }

    public boolean isRectangleShape() {
        return rectangle;
    }

    public TextView getContentTextView() {
        return contentView;
    }

    public TextView getDismissButton() {
        return dismissButton;
    }

    /** Adds the overlay to the activity's decor view; onDismissed runs after it is removed. */
    void show(Activity activity, Runnable onDismissed) {
        this.onDismissed = onDismissed;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Keep the texts away from the target: at the top when it sits in the lower half.
        boolean targetLow = false;
        if (target != null) {
            target.getLocationInWindow(location);
            targetLow = location[1] + target.getHeight() / 2 > decor.getHeight() / 2;
        }
        ((LayoutParams) textBox.getLayoutParams()).gravity = targetLow ? Gravity.TOP : Gravity.BOTTOM;
        decor.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) return;
        parent.removeView(this);
        if (onDismissed != null) onDismissed.run();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (target == null || !target.isAttachedToWindow()) return;
        int[] own = new int[2];
        getLocationInWindow(own);
        target.getLocationInWindow(location);
        float left = location[0] - own[0];
        float top = location[1] - own[1];
        float right = left + target.getWidth();
        float bottom = top + target.getHeight();
        float pad = dp(8);
        // Draws a white stroke around the target over the dark background in this stub, where the
        // library instead cuts a see-through hole of the target's shape in the overlay.
        if (rectangle) {
            canvas.drawRect(left - pad, top - pad, right + pad, bottom + pad, outline);
        } else {
            float radius = (float) Math.hypot(target.getWidth(), target.getHeight()) / 2 + pad;
            canvas.drawCircle((left + right) / 2, (top + bottom) / 2, radius, outline);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public static class Builder {

        private final Activity activity;
        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            this.activity = activity;
            view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setContentText(int textRes) {
            view.contentView.setText(activity.getString(textRes));
            return this;
        }

        public Builder setDismissText(int textRes) {
            view.dismissButton.setText(activity.getString(textRes));
            return this;
        }

        public Builder setDismissTextColor(int color) {
            view.dismissButton.setTextColor(color);
            return this;
        }

        public Builder withRectangleShape(boolean rectangle) {
            view.rectangle = rectangle;
            return this;
        }

        public MaterialShowcaseView build() {
            return view;
        }
    }
}
