/*
 * Groups a round's end time, the in-round flag and the individual bids; when unset, endDate reads
 * 0, inRound false and dtos null.
 */
package com.dorrotor.jpptbaselibrary.model;

import java.util.List;

/**
 * 竞价 state of a source: endDate is the round's end in epoch ms.
 */
public class BidInfo {

    public long endDate;
    public boolean inRound;
    public List<BidDetailInfo> dtos;

    public long getEndDate() {
        return endDate;
    }

    public boolean isInRound() {
        return inRound;
    }

    public List<BidDetailInfo> getDtos() {
        return dtos;
    }
}
