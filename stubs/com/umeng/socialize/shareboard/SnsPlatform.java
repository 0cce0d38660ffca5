// Plain stand-in for an item of the Umeng share board.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    public String mShowWord;
}
