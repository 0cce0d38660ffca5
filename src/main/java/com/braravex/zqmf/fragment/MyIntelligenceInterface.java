/*
 * Declares a callback that selects a fragment by index.
 */
package com.braravex.zqmf.fragment;

public interface MyIntelligenceInterface {

    void setFragment(int index);

}
