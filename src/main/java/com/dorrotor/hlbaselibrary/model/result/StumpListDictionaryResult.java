/*
 * Tree node for dictionaries whose fields are named dictCode and dictName. getId and getText are
 * overridden to return these, so code written for BaseDictionary works on the node while the
 * inherited id and text stay null. Child nodes live in items, and chosen is plain state that
 * callers flip.
 */
package com.dorrotor.hlbaselibrary.model.result;

import com.dorrotor.hlbaselibrary.model.BaseDictionary;

import java.util.ArrayList;
import java.util.List;

/**
 * Tree dictionary entry: {"dictCode":"..","dictName":"..","items":[...]}; chosen is screen state.
 */
public class StumpListDictionaryResult extends BaseDictionary {

    public String dictCode;
    public String dictName;
    /**
     * Starts as an empty list, so a leaf can be iterated without a null check unless setItems
     * replaces the list.
     */
    public List<StumpListDictionaryResult> items = new ArrayList<>();
    public boolean chosen;

    public StumpListDictionaryResult() {
    }

    public StumpListDictionaryResult(String dictCode, String dictName, boolean chosen) {
        this.dictCode = dictCode;
        this.dictName = dictName;
        this.chosen = chosen;
    }

    @Override
    public String getId() {
        // Returns dictCode instead of the inherited id field, which no constructor here sets.
        return dictCode;
    }

    @Override
    public String getText() {
        return dictName;
    }

    public String getDictCode() {
        return dictCode;
    }

    public String getDictName() {
        return dictName;
    }

    public List<StumpListDictionaryResult> getItems() {
        return items;
    }

    public void setItems(List<StumpListDictionaryResult> items) {
        this.items = items;
    }

    public boolean isChosen() {
        return chosen;
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }
}
