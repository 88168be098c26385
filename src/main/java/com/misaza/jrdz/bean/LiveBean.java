package com.misaza.jrdz.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * One page of live streams; each stream plays at HttpPath.PreLivePath + key.
 */
@Data
public class LiveBean implements Serializable {
    private int total;
    private List<ListBean> list;

    @Data
    public static class ListBean implements Serializable {
        private String key;
        private String nickname;
    }
}
