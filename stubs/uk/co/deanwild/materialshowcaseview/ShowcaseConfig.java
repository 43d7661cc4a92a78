// Stand-in for the MaterialShowcaseView library (uk.co.deanwild.materialshowcaseview):
// settings shared by the items of a MaterialShowcaseSequence.
package uk.co.deanwild.materialshowcaseview;

public class ShowcaseConfig {

    private long delay;

    /** Milliseconds to wait before showing each item. */
    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }
}
