/*
 * Named dictionary whose own id and text both hold the dictionary code, with Dictionary as the
 * entry type; DictListBottomDialog shows the entries by their text.
 */
package com.dorrotor.hlbaselibrary.model.result;

import com.dorrotor.hlbaselibrary.model.BaseDictionary;

import java.util.List;

/**
 * A named dictionary (id and text are its code) with its entries.
 */
public class DictionaryResult extends BaseDictionary {

    public List<Dictionary> items;

    public DictionaryResult(String code, List<Dictionary> items) {
        // Passing the code twice makes getId and getText return the same value; for example
        // ("sex", items) gives id "sex" and text "sex".
        super(code, code);
        this.items = items;
    }

    public List<Dictionary> getItems() {
        return items;
    }

    public static class Dictionary extends BaseDictionary {

        public Dictionary(String id, String text) {
            super(id, text);
        }
    }
}
