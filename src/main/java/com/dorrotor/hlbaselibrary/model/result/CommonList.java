/*
 * One page of items plus a total; HlBaseListActivity reads only list and judges the end of the
 * data from its size, not from total.
 */
package com.dorrotor.hlbaselibrary.model.result;

import java.util.List;

/**
 * One page of a list: {"list":[...],"total":N}.
 */
public class CommonList<T> {

    public List<T> list;
    public int total;

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
