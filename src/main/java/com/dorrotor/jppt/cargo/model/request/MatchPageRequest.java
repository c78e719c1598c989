/*
 * Builds a paged query for matched cargo, adding transport type and match status filters to the
 * page and page size inherited from BasePageRequest.
 */
package com.dorrotor.jppt.cargo.model.request;

import com.dorrotor.hlbaselibrary.model.request.BasePageRequest;

/**
 * 查询撮合货源请求
 */
public class MatchPageRequest extends BasePageRequest {

    public String transportType;
    public String cargoMatchStatus;

    public MatchPageRequest(int page, int pageSize, String transportType, String cargoMatchStatus) {
        this.page = page;
        this.pageSize = pageSize;
        this.transportType = transportType;
        this.cargoMatchStatus = cargoMatchStatus;
    }

    public MatchPageRequest() {
    }
}
