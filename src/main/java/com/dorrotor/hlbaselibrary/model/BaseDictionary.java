/*
 * Plain id/text pair that serves as the common shape of dictionary entries; subclasses may
 * override getId and getText to map other field names, as StumpListDictionaryResult does.
 */
package com.dorrotor.hlbaselibrary.model;

/**
 * One dictionary entry as the backend sends it: {"id":"..","text":".."}.
 */
public class BaseDictionary {

    public String id;
    public String text;

    public BaseDictionary() {
    }

    public BaseDictionary(String id, String text) {
        this.id = id;
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
