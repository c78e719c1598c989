/*
 * One process-wide map from dictionary code to entries. Writes arrive in bulk through putAll, and
 * reads return newly built DictionaryResult objects. Both methods lock the same instance, so a
 * read never sees a putAll half applied.
 */
package com.dorrotor.hlbaselibrary.util;

import com.dorrotor.hlbaselibrary.model.BaseDictionary;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dictionaries by code, filled by LoadConstantsService.
 */
public class DictHelper {

    private static final DictHelper INSTANCE = new DictHelper();

    private final Map<String, List<BaseDictionary>> dictionaries = new HashMap<>();

    public static DictHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void putAll(Map<String, List<BaseDictionary>> map) {
        // Codes already present are overwritten, and codes missing from map keep their old
        // entries.
        dictionaries.putAll(map);
    }

    /**
     * A fresh copy on every call, so callers may add or remove entries; null when not loaded.
     */
    public synchronized DictionaryResult get(String code) {
        List<BaseDictionary> entries = dictionaries.get(code);
        // Unknown code and not-yet-loaded code look the same to the caller.
        if (entries == null) {
            return null;
        }
        List<DictionaryResult.Dictionary> items = new ArrayList<>();
        for (BaseDictionary entry : entries) {
            // Only id and text are carried over into each item.
            items.add(new DictionaryResult.Dictionary(entry.getId(), entry.getText()));
        }
        return new DictionaryResult(code, items);
    }
}
