// Small replacement written for this app: fills the swipe menu of each row.
package com.tool.myview.swipemenu;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
