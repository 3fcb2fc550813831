/*
 * Maps board ids to board names as filled by Gson; Gson turns JSON keys such as "12" into Long
 * keys.
 */
package com.pelmevex.android.base.model;

import java.util.Map;

public class AutogenBoardModel {

    /**
     * 板块id -> 板块名称
     */
    private Map<Long, String> boardMaps;

    public Map<Long, String> getBoardMaps() {
        return boardMaps;
    }
}
