// Stand-in for the MaterialShowcaseView library (uk.co.deanwild.materialshowcaseview):
// shows MaterialShowcaseView items one at a time, each after the configured delay
// (posted on the main looper); dismissing one schedules the next.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseSequence {

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<MaterialShowcaseView> items = new ArrayList<>();
    private ShowcaseConfig config = new ShowcaseConfig();
    private int next;

    public MaterialShowcaseSequence(Activity activity) {
        this.activity = activity;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView item) {
        items.add(item);
        return this;
    }

    public void start() {
        next = 0;
        showNext();
    }

    private void showNext() {
        if (next >= items.size()) return;
        final MaterialShowcaseView item = items.get(next++);
        handler.postDelayed(() -> {
            if (activity.isFinishing() || activity.isDestroyed()) return;
            item.show(activity, this::showNext);
        }, config.getDelay());
    }
}
