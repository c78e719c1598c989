/*
 * Plain EventBus event: subscribers switch on what, and obj stays null when the one-argument
 * constructor is used. Some codes are passed as bare numbers, for example DebugActivity posts 37.
 */
package com.dorrotor.hlbaselibrary.model.events;

/**
 * EventBus message: what is the event code, obj the optional payload.
 */
public class MessageEvent {

    // Posted by FaceIdentifyActivity to ask for an invoice or a vehicle to be added.
    public static final int ACTION_ADD_INVOICE = 5001;
    public static final int ACTION_ADD_VEHICLE = 5002;

    public int what;
    public Object obj;

    public MessageEvent(int what) {
        this.what = what;
    }

    public MessageEvent(int what, Object obj) {
        this.what = what;
        this.obj = obj;
    }
}
