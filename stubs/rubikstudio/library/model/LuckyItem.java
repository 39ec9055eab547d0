/*
 * Stand-in for the LuckyWheel library's item (rubikstudio LuckyWheel, which no reachable registry
 * serves): one slice of the wheel.
 */
package rubikstudio.library.model;

public class LuckyItem {
    public String text;
    /** A drawable resource id; 0 for none. */
    public int icon;
    public int color;
}
