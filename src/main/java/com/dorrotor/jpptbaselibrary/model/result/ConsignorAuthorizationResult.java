/*
 * Carries the single string flag biddingAuth, which stays null until a value is written.
 */
package com.dorrotor.jpptbaselibrary.model.result;

/**
 * 货方授权: biddingAuth "0" means the member may only post 挂价 sources.
 */
public class ConsignorAuthorizationResult {

    public String biddingAuth;

    public String getBiddingAuth() {
        return biddingAuth;
    }
}
