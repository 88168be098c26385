/*
 * Request holder with a builder but no generated accessors, so only url is public; hash and from
 * are visible only inside this package.
 */
package com.misaza.jrdz.bean.req;

import java.io.Serializable;

import lombok.Builder;

@Builder
public class KeyMode implements Serializable {
    public String url;
    String hash;
    String from;
}
